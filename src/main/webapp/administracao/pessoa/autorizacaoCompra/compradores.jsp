<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Autorizações de compra</h1>
<p>Escolha o comprador (pessoa física) para ver as empresas para as quais ele pode comprar.</p>
<table border="1">
  <tr><th>Comprador</th><th>Login</th><th>CPF</th></tr>
  <logic:iterate id="pf" name="listaDePessoasFisicas">
  <tr>
    <td><html:link page="/administracao/pessoa/autorizacaoCompra/listaPorComprador.fc" paramId="pessoaFisica.id_Pessoa" paramName="pf" paramProperty="id_Pessoa"><bean:write name="pf" property="nom_Client"/></html:link></td>
    <td><bean:write name="pf" property="id_Login"/></td>
    <td><bean:write name="pf" property="num_Cpf"/></td>
  </tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
