<%@ include file="/convencional/layout/topo.jsp" %>
<%-- a mesma página inclui (empresa nova ou encontrada pelo CNPJ) e altera (empresa escolhida em "meu cadastro",
     que PessoaJuridicaPesquisaAction reconhece por id_PessoaJuridica na sessão) --%>
<% String acao = session.getAttribute("id_PessoaJuridica") != null
     ? "/convencional/cliente/pessoaJuridica/altera" : "/convencional/cliente/pessoaJuridica/insere"; %>
<logic:present name="id_PessoaJuridica" scope="session"><h2>Alterar empresa</h2></logic:present>
<logic:notPresent name="id_PessoaJuridica" scope="session"><h2>Adicionar empresa</h2></logic:notPresent>
<html:errors/>
<html:form action="<%= acao %>">
  <html:hidden property="inserirEmpresa"/>
  <html:hidden property="inserirPessoaJuridica"/>
  <html:hidden property="empresa.id_Empres"/>
  <html:hidden property="pessoaJuridica.id_Pessoa"/>
  <html:hidden property="pessoaJuridica.id_Empres"/>
  <input type="hidden" name="forward" id="forward" value="">
  <table>
    <tr><td>Razão social *</td><td><html:text property="empresa.nom_Empres" size="40" maxlength="100"/></td></tr>
    <tr><td>Nome fantasia</td><td><html:text property="empresa.nom_Fantas" size="40" maxlength="100"/></td></tr>
    <tr><td>CNPJ *</td><td><html:text property="pessoaJuridica.num_Cnpj" size="18" maxlength="16"/></td></tr>
    <tr><td>Inscrição estadual *</td><td><html:text property="pessoaJuridica.insc_Est" size="20" maxlength="20"/></td></tr>
    <tr><th colspan="2" align="left">Endereço</th></tr>
    <tr><td>Endereço *</td><td><html:text property="pessoaJuridica.des_Ender" size="50" maxlength="100"/></td></tr>
    <tr><td>Complemento</td><td><html:text property="pessoaJuridica.des_Complm" size="30" maxlength="100"/></td></tr>
    <tr><td>Bairro</td><td><html:text property="pessoaJuridica.nom_Bairro" size="25" maxlength="25"/></td></tr>
    <tr><td>CEP *</td><td><html:text property="pessoaJuridica.num_Cep" size="9" maxlength="9"/></td></tr>
    <tr><td>Estado *</td><td>
      <html:select property="pessoaJuridica.sig_Estado" onchange="document.getElementById('forward').value='listarCidades'; this.form.submit();">
        <html:option value="">--</html:option>
        <html:optionsCollection name="listaDeEstados" value="sig_Estado" label="nom_Estado"/>
      </html:select></td></tr>
    <tr><td>Cidade *</td><td>
      <html:select property="pessoaJuridica.nom_Cidade">
        <html:option value="">--</html:option>
        <html:optionsCollection name="listaDeCidadesFaturamento" value="nom_Cidade" label="nom_Cidade"/>
      </html:select></td></tr>
    <tr><td>País *</td><td>
      <html:select property="pessoaJuridica.nom_Pais">
        <html:optionsCollection name="listaDePaises" value="nom_Pais" label="nom_Pais"/>
      </html:select></td></tr>
    <tr><td>Telefone</td><td><html:text property="pessoaJuridica.num_Telef1" size="20" maxlength="20"/></td></tr>
    <tr><td>Fax</td><td><html:text property="pessoaJuridica.num_Fax" size="20" maxlength="20"/></td></tr>

    <tr><th colspan="2" align="left">Endereço de cobrança (em branco: o mesmo endereço)</th></tr>
    <tr><td>Endereço</td><td><html:text property="pessoaJuridica.des_Ender_Cobran" size="50" maxlength="100"/></td></tr>
    <tr><td>Complemento</td><td><html:text property="pessoaJuridica.des_Complm_Cobran" size="30" maxlength="100"/></td></tr>
    <tr><td>Bairro</td><td><html:text property="pessoaJuridica.nom_Bairro_Cobran" size="25" maxlength="25"/></td></tr>
    <tr><td>CEP</td><td><html:text property="pessoaJuridica.num_Cep_Cobran" size="9" maxlength="9"/></td></tr>
    <tr><td>Estado</td><td>
      <html:select property="pessoaJuridica.sig_Estado_Cobran" onchange="document.getElementById('forward').value='listarCidades'; this.form.submit();">
        <html:option value="">--</html:option>
        <html:optionsCollection name="listaDeEstados" value="sig_Estado" label="nom_Estado"/>
      </html:select></td></tr>
    <tr><td>Cidade</td><td>
      <html:select property="pessoaJuridica.nom_Cidade_Cobran">
        <html:option value="">--</html:option>
        <html:optionsCollection name="listaDeCidadesCobranca" value="nom_Cidade" label="nom_Cidade"/>
      </html:select></td></tr>
    <tr><td>País</td><td>
      <html:select property="pessoaJuridica.nom_Pais_Cobran">
        <html:option value="">--</html:option>
        <html:optionsCollection name="listaDePaises" value="nom_Pais" label="nom_Pais"/>
      </html:select></td></tr>
    <tr><td>Telefone</td><td><html:text property="pessoaJuridica.num_Telef3" size="20" maxlength="20"/></td></tr>

    <tr><th colspan="2" align="left">Endereço de entrega (em branco: o mesmo endereço)</th></tr>
    <tr><td>Endereço</td><td><html:text property="pessoaJuridica.des_Ender_Entreg" size="50" maxlength="100"/></td></tr>
    <tr><td>Complemento</td><td><html:text property="pessoaJuridica.des_Complm_Entreg" size="30" maxlength="100"/></td></tr>
    <tr><td>Bairro</td><td><html:text property="pessoaJuridica.nom_Bairro_Entreg" size="25" maxlength="25"/></td></tr>
    <tr><td>CEP</td><td><html:text property="pessoaJuridica.num_Cep_Entreg" size="9" maxlength="9"/></td></tr>
    <tr><td>Estado</td><td>
      <html:select property="pessoaJuridica.sig_Estado_Entreg" onchange="document.getElementById('forward').value='listarCidades'; this.form.submit();">
        <html:option value="">--</html:option>
        <html:optionsCollection name="listaDeEstados" value="sig_Estado" label="nom_Estado"/>
      </html:select></td></tr>
    <tr><td>Cidade</td><td>
      <html:select property="pessoaJuridica.nom_Cidade_Entreg">
        <html:option value="">--</html:option>
        <html:optionsCollection name="listaDeCidadesEntrega" value="nom_Cidade" label="nom_Cidade"/>
      </html:select></td></tr>
    <tr><td>País</td><td>
      <html:select property="pessoaJuridica.nom_Pais_Entreg">
        <html:option value="">--</html:option>
        <html:optionsCollection name="listaDePaises" value="nom_Pais" label="nom_Pais"/>
      </html:select></td></tr>
    <tr><td>Telefone</td><td><html:text property="pessoaJuridica.num_Telef2" size="20" maxlength="20"/></td></tr>
    <tr><td>Referência para a entrega</td><td><html:text property="pessoaJuridica.des_Refer_Entreg" size="50" maxlength="255"/></td></tr>
    <tr><td></td><td><html:submit value="Salvar"/> <html:cancel value="Cancelar"/></td></tr>
  </table>
</html:form>
<%@ include file="/convencional/layout/rodape.jsp" %>
