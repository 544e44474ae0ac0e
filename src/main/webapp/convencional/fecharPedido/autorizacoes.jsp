<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Fechar pedido: para quem é a compra?</h2>
<html:errors/>
<form action="<%= request.getContextPath() %>/convencional/fecharPedido/defineAutCompra.fc" method="post">
<input type="hidden" name="autorizacoesValidation" value="1">
<table border="1" cellpadding="4">
  <tr><th></th><th>Comprador</th><th>CNPJ</th></tr>
  <logic:present name="autorizacao" scope="session">
  <tr>
    <td><input type="radio" name="id_Aut_Compra" value="<bean:write name="autorizacao" property="id_Aut_Compra" scope="session"/>"></td>
    <td>Para mim (<bean:write name="pessoaFisica" property="nom_Client" scope="session"/>)</td>
    <td></td>
  </tr>
  </logic:present>
  <logic:iterate id="aut" name="autorizacoes" scope="session">
  <tr>
    <td><input type="radio" name="id_Aut_Compra" value="<bean:write name="aut" property="id_Aut_Compra"/>"></td>
    <td><bean:write name="aut" property="nom_Empres"/></td>
    <td><bean:write name="aut" property="cnpjFormatado"/></td>
  </tr>
  </logic:iterate>
</table>
<p><input type="submit" value="Continuar"></p>
</form>
<p><html:link page="/convencional/carrinho/carrinho.jsp">Voltar ao carrinho</html:link></p>
<%@ include file="/convencional/layout/rodape.jsp" %>
