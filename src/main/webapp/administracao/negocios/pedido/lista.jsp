<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Pedidos</h1>
<html:errors/>
<form action="<html:rewrite page="/administracao/negocios/pedido/seleciona.fc"/>" method="post">
  Situação
  <select name="situacao">
    <option value="">--</option>
    <option value="-2">Todas</option>
    <option value="0">Não atendido</option>
    <option value="1">Parcialmente atendido</option>
    <option value="2">Atendido</option>
    <option value="-1">Cancelado</option>
  </select>
  Mês
  <select name="mes">
    <option value="">--</option>
    <option value="01">01</option><option value="02">02</option><option value="03">03</option>
    <option value="04">04</option><option value="05">05</option><option value="06">06</option>
    <option value="07">07</option><option value="08">08</option><option value="09">09</option>
    <option value="10">10</option><option value="11">11</option><option value="12">12</option>
  </select>
  <input type="submit" value="Selecionar">
</form>
<table border="1">
  <tr><th>Número</th><th>Data</th><th>Cliente</th><th>Valor</th><th>Situação</th></tr>
  <logic:iterate id="pedido" name="listaDePedidos">
  <tr>
    <td><html:link page="/administracao/negocios/pedido/pesquisa.fc" paramId="num_Pedido" paramName="pedido" paramProperty="num_Pedido"><bean:write name="pedido" property="num_Pedido"/></html:link></td>
    <td><bean:write name="pedido" property="dat_Pedido.strData"/></td>
    <td><bean:write name="pedido" property="pessoaFisica.nom_Client"/></td>
    <td><bean:write name="pedido" property="valorPedidoFormatado"/></td>
    <td>
      <logic:equal name="pedido" property="situacaoPedido" value="-1">Cancelado</logic:equal>
      <logic:equal name="pedido" property="situacaoPedido" value="0">Não atendido</logic:equal>
      <logic:equal name="pedido" property="situacaoPedido" value="1">Parcialmente atendido</logic:equal>
      <logic:equal name="pedido" property="situacaoPedido" value="2">Atendido</logic:equal>
    </td>
  </tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
