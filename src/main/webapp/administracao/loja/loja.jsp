<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Configurações da loja</h1>
<html:errors/>
<html:form action="/administracao/loja/altera" method="post" enctype="multipart/form-data" acceptCharset="ISO-8859-1">
  <html:hidden property="loja.id_Loja"/>
  <html:hidden property="loja.id_Imagem"/>
  <html:hidden property="forward"/>
  <table>
    <tr><th colspan="2" align="left">Loja</th></tr>
    <tr><td>Nome</td><td><html:text property="loja.nom_Loja" size="50" maxlength="50"/></td></tr>
    <tr><td>Tipo</td>
      <td><html:select property="loja.tip_Loja">
        <html:option value="C">C - convencional</html:option>
        <html:option value="D">D - integrada</html:option>
      </html:select></td></tr>
    <tr><td>Moeda</td>
      <td><html:select property="loja.id_Moeda">
        <html:options collection="listaDeMoedasLoja" property="id_Moeda" labelProperty="tip_Moeda"/>
      </html:select></td></tr>
    <tr><td>Loja ativa</td>
      <td><html:select property="loja.loj_Ativa">
        <html:option value="true">Sim</html:option>
        <html:option value="false">Não</html:option>
      </html:select></td></tr>
    <tr><td>Vende com estoque negativo</td>
      <td><html:select property="loja.idc_Estoq_Neg">
        <html:option value="true">Sim</html:option>
        <html:option value="false">Não</html:option>
      </html:select></td></tr>
    <tr><td>Apagar número do cartão</td>
      <td><html:select property="loja.apagar_Num_Cartao">
        <html:option value="true">Sim</html:option>
        <html:option value="false">Não</html:option>
      </html:select></td></tr>
    <tr><td>Taxa de embalagem para presente</td><td><html:text property="txa_Presen" size="10"/></td></tr>
    <tr><td>Produtos por página</td><td><html:text property="produtoPagina" size="5"/></td></tr>
    <tr><td>Logotipo</td>
      <td>
        <logic:greaterThan name="LojaForm" property="loja.id_Imagem" value="0">
          <html:img page="/imagem.jsp" paramId="id" paramName="LojaForm" paramProperty="loja.id_Imagem" alt="logotipo"/>
          <html:link page="/administracao/loja/excluiFoto.fc" paramId="loja.id_Loja" paramName="LojaForm" paramProperty="loja.id_Loja">Excluir logotipo</html:link><br>
        </logic:greaterThan>
        <html:file property="sim_Empres"/>
      </td></tr>

    <tr><th colspan="2" align="left">Empresa</th></tr>
    <tr><td>Nome da empresa</td><td><html:text property="loja.nom_Empres" size="50" maxlength="100"/></td></tr>
    <tr><td>CNPJ</td><td><html:text property="loja.num_Cnpj" size="18" maxlength="18"/></td></tr>
    <tr><td>Endereço</td><td><html:text property="loja.des_Ender" size="50" maxlength="100"/></td></tr>
    <tr><td>Complemento</td><td><html:text property="loja.des_Complm" size="25" maxlength="25"/></td></tr>
    <tr><td>Bairro</td><td><html:text property="loja.nom_Bairro" size="25" maxlength="25"/></td></tr>
    <tr><td>Estado</td>
      <td><html:select property="loja.sig_Estado" onchange="this.form.forward.value='listarCidades'; this.form.submit();">
        <html:option value="">--</html:option>
        <html:options collection="listaDeEstados" property="sig_Estado" labelProperty="nom_Estado"/>
      </html:select></td></tr>
    <tr><td>Cidade</td>
      <td><html:select property="loja.nom_Cidade">
        <html:option value="">--</html:option>
        <html:options collection="listaDeCidadesCobranca" property="nom_Cidade" labelProperty="nom_Cidade"/>
      </html:select></td></tr>
    <tr><td>País</td>
      <td><html:select property="loja.nom_Pais">
        <html:option value="">--</html:option>
        <html:options collection="listaDePaises" property="nom_Pais" labelProperty="nom_Pais"/>
      </html:select></td></tr>
    <tr><td>CEP</td><td><html:text property="loja.num_Cep" size="10" maxlength="10"/></td></tr>
    <tr><td>Telefone 1</td><td><html:text property="loja.num_Telef1" size="25" maxlength="25"/></td></tr>
    <tr><td>Telefone 2</td><td><html:text property="loja.num_Telef2" size="25" maxlength="25"/></td></tr>
    <tr><td>Fax</td><td><html:text property="loja.num_Fax" size="25" maxlength="25"/></td></tr>
    <tr><td>E-mail</td><td><html:text property="loja.des_EMail" size="50" maxlength="100"/></td></tr>
    <tr><td>Site</td><td><html:text property="loja.site_Empres" size="50" maxlength="255"/></td></tr>

    <tr><th colspan="2" align="left">Envio de e-mail</th></tr>
    <tr><td>Servidor SMTP</td><td><html:text property="loja.smtp_Endereco" size="50" maxlength="100"/></td></tr>
    <tr><td>Senha SMTP</td><td><html:password property="loja.smtp_Senha" size="20" redisplay="true"/></td></tr>

    <tr><th colspan="2" align="left">Textos</th></tr>
    <tr><td>Condições de venda</td><td><html:textarea property="loja.des_Venda" rows="4" cols="60"/></td></tr>
    <tr><td>Informações de acesso</td><td><html:textarea property="loja.des_Acesso" rows="4" cols="60"/></td></tr>
    <tr><td>Texto da página inicial</td><td><html:textarea property="loja.des_Info_Inicial" rows="4" cols="60"/></td></tr>

    <tr><th colspan="2" align="left">Cores</th></tr>
    <tr><td>Fundo do logotipo</td><td><html:text property="loja.cor_Fundo_Logo" size="10" maxlength="20"/></td></tr>
    <tr><td>Fundo do menu</td><td><html:text property="loja.cor_Fundo_Menu" size="10" maxlength="20"/></td></tr>
    <tr><td>Links</td><td><html:text property="loja.cor_Link" size="10" maxlength="20"/></td></tr>
    <tr><td>Preço do produto</td><td><html:text property="loja.cor_Preco_Produto" size="10" maxlength="20"/></td></tr>
    <tr><td>Título do produto</td><td><html:text property="loja.cor_Titulo_Produto" size="10" maxlength="20"/></td></tr>

    <tr><td></td><td><html:submit value="Salvar"/></td></tr>
  </table>
</html:form>
<%@ include file="/administracao/layout/rodape.jsp" %>
