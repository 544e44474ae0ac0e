<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Meus pedidos</h2>
<html:errors/>
<logic:empty name="situacaoDosPedidos"><p>Você ainda não fez pedidos.</p></logic:empty>
<logic:notEmpty name="situacaoDosPedidos">
<table border="1" cellpadding="4">
  <tr><th>Pedido</th><th>Data</th><th>Valor</th><th>Situação</th></tr>
  <logic:iterate id="pedido" name="situacaoDosPedidos">
  <tr>
    <td><html:link page="/convencional/situacaoPedido/visualizar.fc" paramId="num_Pedido" paramName="pedido" paramProperty="num_Pedido"><bean:write name="pedido" property="num_Pedido"/></html:link></td>
    <td><bean:write name="pedido" property="dat_Pedido.strData"/></td>
    <td align="right"><bean:write name="Loja" property="sim_Moeda" scope="session"/> <bean:write name="pedido" property="valorPedidoFormatado"/></td>
    <td><%@ include file="/convencional/situacaoPedido/situacao.jsp" %></td>
  </tr>
  </logic:iterate>
</table>
</logic:notEmpty>
<%@ include file="/convencional/layout/rodape.jsp" %>
