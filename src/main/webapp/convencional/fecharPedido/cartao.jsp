<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Fechar pedido: cartão <bean:write name="FecharPedidoForm" property="nomCartaoCredito" scope="session"/></h2>
<html:errors/>
<%@ include file="/convencional/fecharPedido/parcelas.jsp" %>
<html:form action="/convencional/fecharPedido/valida">
<input type="hidden" name="dadosCartaoValidation" value="1">
<table>
  <tr><td>Titular *</td><td><html:text property="pedido.nom_Usuar_Cartao" size="40" maxlength="100"/></td></tr>
  <tr><td>Nascimento do titular *</td><td><html:text property="pedido.dt_Nasc" size="10" maxlength="10"/></td></tr>
  <tr><td>Número do cartão *</td><td><input type="text" name="pedido.num_Cartao" size="20" maxlength="20" value=""></td></tr>
  <tr><td>Código de segurança</td><td><input type="text" name="pedido.cod_Identf" size="4" maxlength="4" value=""></td></tr>
  <tr><td>Validade *</td><td>
    <html:select property="mes">
      <html:option value="00">mês</html:option>
      <% for (int m = 1; m <= 12; m++) { String mm = (m < 10 ? "0" : "") + m; %><html:option value="<%= mm %>"><%= mm %></html:option><% } %>
    </html:select> /
    <html:select property="ano">
      <html:option value="0000">ano</html:option>
      <% int ano = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
         for (int a = ano; a <= ano + 10; a++) { String aa = String.valueOf(a); %><html:option value="<%= aa %>"><%= aa %></html:option><% } %>
    </html:select></td></tr>
</table>
<p><html:submit value="Continuar"/></p>
</html:form>
<p><html:link page="/convencional/fecharPedido/listarCondicoes.fc">Escolher outra condição de pagamento</html:link></p>
<%@ include file="/convencional/layout/rodape.jsp" %>
