<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Clientes de <bean:write name="LojaForm" property="loja.nom_Loja"/></h1>
<html:errors/>
<p>
  <html:link page="/administracao/pessoa/pessoaFisica/lista.fc">Pessoas físicas</html:link> |
  <html:link page="/administracao/pessoa/pessoaJuridica/lista.fc">Pessoas jurídicas</html:link> |
  <html:link page="/administracao/pessoa/autorizacaoCompra/lista.fc">Autorizações de compra</html:link>
</p>

<h2>Empresas</h2>
<p><html:link page="/administracao/pessoa/empresa/insere.jsp">Nova empresa</html:link></p>
<table border="1">
  <tr><th>Empresa</th><th>Nome fantasia</th><th>Pessoas jurídicas (CNPJ)</th><th>Compradores autorizados</th><th></th></tr>
  <logic:iterate id="empresa" name="listaDeEmpresas">
  <tr>
    <td><bean:write name="empresa" property="nom_Empres"/></td>
    <td><bean:write name="empresa" property="nom_Fantas"/></td>
    <td><logic:iterate id="pj" name="empresa" property="pessoaJuridica">
      <html:link page="/administracao/pessoa/pessoaJuridica/pesquisa.fc" paramId="id_Pessoa" paramName="pj" paramProperty="id_Pessoa"><bean:write name="pj" property="num_Cnpj"/></html:link>
      (<bean:write name="pj" property="nom_Cidade"/>/<bean:write name="pj" property="sig_Estado"/>)<br>
    </logic:iterate></td>
    <td><logic:iterate id="pf" name="empresa" property="pessoaFisica">
      <html:link page="/administracao/pessoa/autorizacaoCompra/listaPorComprador.fc" paramId="pessoaFisica.id_Pessoa" paramName="pf" paramProperty="id_Pessoa"><bean:write name="pf" property="nom_Client"/></html:link><br>
    </logic:iterate></td>
    <td>
      <html:link page="/administracao/pessoa/empresa/pesquisa.fc" paramId="id_Empres" paramName="empresa" paramProperty="id_Empres">Alterar</html:link>
      <html:link page="/administracao/pessoa/empresa/exclui.fc" paramId="empresa.id_Empres" paramName="empresa" paramProperty="id_Empres">Excluir</html:link>
    </td>
  </tr>
  </logic:iterate>
</table>

<h2>Pessoas físicas que compram só para si</h2>
<table border="1">
  <tr><th>Nome</th><th>Login</th><th>Cidade</th><th></th></tr>
  <logic:iterate id="pf" name="listaDePessoasFisicas">
  <tr>
    <td><bean:write name="pf" property="nom_Client"/></td>
    <td><bean:write name="pf" property="id_Login"/></td>
    <td><bean:write name="pf" property="nom_Cidade"/>/<bean:write name="pf" property="sig_Estado"/></td>
    <td><html:link page="/administracao/pessoa/pessoaFisica/pesquisa.fc" paramId="pessoaFisica.id_Pessoa" paramName="pf" paramProperty="id_Pessoa">Alterar</html:link></td>
  </tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
