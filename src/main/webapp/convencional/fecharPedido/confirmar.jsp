<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Fechar pedido: confirmação</h2>
<html:errors/>
<h3>Produtos</h3>
<table border="1" cellpadding="4">
  <tr><th>Produto</th><th>Quantidade</th><th>Total</th></tr>
  <logic:iterate id="item" name="carrinho" property="itens" scope="session">
  <tr>
    <td><bean:write name="item" property="produto.nom_Produt"/></td>
    <td><bean:write name="item" property="quantidadeFormatada"/></td>
    <td align="right"><bean:write name="Loja" property="sim_Moeda" scope="session"/> <bean:write name="item" property="precoTotalFormatado"/></td>
  </tr>
  </logic:iterate>
  <tr><th align="left">Produtos</th><td></td><td align="right"><bean:write name="Loja" property="sim_Moeda" scope="session"/> <bean:write name="carrinho" property="precoTotalFormatado" scope="session"/></td></tr>
  <tr><th align="left">Frete (<bean:write name="frete" property="info" scope="session"/>)</th><td></td>
    <td align="right"><bean:write name="Loja" property="sim_Moeda" scope="session"/> <bean:write name="FecharPedidoForm" property="pedido.val_FreteFormatado" scope="session"/></td></tr>
</table>
<h3>Entrega</h3>
<p><bean:write name="FecharPedidoForm" property="pedido.nom_Destno_Entreg" scope="session"/><br>
  <bean:write name="FecharPedidoForm" property="pedido.des_Ender_Entreg" scope="session"/> <bean:write name="FecharPedidoForm" property="pedido.des_Complm_Entreg" scope="session"/>
  - <bean:write name="FecharPedidoForm" property="pedido.nom_Bairro_Entreg" scope="session"/><br>
  <bean:write name="FecharPedidoForm" property="pedido.nom_Cidade_Entreg" scope="session"/>/<bean:write name="FecharPedidoForm" property="pedido.sig_Estado_Entreg" scope="session"/>
  - <bean:write name="FecharPedidoForm" property="pedido.nom_Pais_Entreg" scope="session"/> - CEP <bean:write name="FecharPedidoForm" property="pedido.num_Cep_Entreg" scope="session"/></p>
<h3>Pagamento</h3>
<%@ include file="/convencional/fecharPedido/parcelas.jsp" %>
<logic:equal name="condicao" property="idc_Forma_Pagto" value="C" scope="session">
  <p>Cartão <bean:write name="FecharPedidoForm" property="nomCartaoCredito" scope="session"/> de
    <bean:write name="FecharPedidoForm" property="pedido.nom_Usuar_Cartao" scope="session"/>, validade
    <bean:write name="FecharPedidoForm" property="pedido.dt_Valid" scope="session"/>.</p>
</logic:equal>
<logic:equal name="condicao" property="idc_Forma_Pagto" value="D" scope="session">
  <p>Faça o depósito em <bean:write name="entidadeFinanceira" property="nom_Entid" scope="session"/>:
    banco <bean:write name="entidadeFinanceira" property="num_Banco" scope="session"/>,
    agência <bean:write name="entidadeFinanceira" property="num_Agenc" scope="session"/>,
    conta <bean:write name="entidadeFinanceira" property="num_Conta" scope="session"/>.</p>
</logic:equal>
<logic:equal name="condicao" property="idc_Forma_Pagto" value="B" scope="session">
  <p>Depois de confirmar, imprima o boleto de cada parcela na página do pedido.</p>
</logic:equal>
<form action="<%= request.getContextPath() %>/convencional/fecharPedido/fecharPedido.fc" method="post">
<logic:notEqual name="condicao" property="idc_Forma_Pagto" value="C" scope="session">
  <%-- o form da sessão guarda o cartão de uma condição escolhida antes neste pedido: sem cartão, ele é apagado --%>
  <input type="hidden" name="pedido.num_Cartao" value="">
  <input type="hidden" name="pedido.cod_Identf" value="">
  <input type="hidden" name="pedido.dt_Valid" value="">
  <input type="hidden" name="pedido.nom_Usuar_Cartao" value="">
  <input type="hidden" name="pedido.dt_Nasc" value="">
</logic:notEqual>
<p><input type="submit" value="Confirmar o pedido"></p>
</form>
<p><html:link page="/convencional/fecharPedido/listarCondicoes.fc">Escolher outra condição de pagamento</html:link></p>
<%@ include file="/convencional/layout/rodape.jsp" %>
