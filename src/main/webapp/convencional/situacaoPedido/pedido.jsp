<%@ include file="/convencional/layout/topo.jsp" %>
<bean:define id="pedido" name="visualizarPedido" scope="session"/>
<h2>Pedido <bean:write name="pedido" property="num_Pedido"/></h2>
<logic:present name="itensCarrinho" scope="request">
  <p><b>Pedido registrado.</b></p>
</logic:present>
<table>
  <tr><td>Data</td><td><bean:write name="pedido" property="dat_Pedido.strData"/></td></tr>
  <tr><td>Situação</td><td><%@ include file="/convencional/situacaoPedido/situacao.jsp" %></td></tr>
  <tr><td>Entrega</td><td><bean:write name="pedido" property="nom_Destno_Entreg"/>,
    <bean:write name="pedido" property="des_Ender_Entreg"/> <bean:write name="pedido" property="des_Complm_Entreg"/>,
    <bean:write name="pedido" property="nom_Bairro_Entreg"/>, <bean:write name="pedido" property="nom_Cidade_Entreg"/>/<bean:write name="pedido" property="sig_Estado_Entreg"/>,
    CEP <bean:write name="pedido" property="num_Cep_Entreg"/></td></tr>
  <tr><td>Frete</td><td><bean:write name="pedido" property="frete.info"/></td></tr>
  <tr><td>Pagamento</td><td><bean:write name="pedido" property="condicaoPagamento.info"/>
    <logic:present name="juros" scope="request">(juros de <bean:write name="juros" scope="request"/>)</logic:present></td></tr>
</table>
<h3>Itens</h3>
<table border="1" cellpadding="4">
  <tr><th>Produto</th><th>Quantidade</th><th>Preço</th><th>Total</th></tr>
  <logic:iterate id="item" name="pedido" property="itensPedido">
  <tr>
    <td><bean:write name="item" property="nom_Produt"/></td>
    <td><bean:write name="item" property="quantidadeFormatada"/></td>
    <td align="right"><bean:write name="item" property="precoProdutoFormatado"/></td>
    <td align="right"><bean:write name="item" property="precoTotalFormatado"/></td>
  </tr>
  </logic:iterate>
  <tr><th align="left">Produtos</th><td></td><td></td><td align="right"><bean:write name="pedido" property="precoTotalFormatado"/></td></tr>
  <logic:present name="valFrete" scope="request">
  <tr><th align="left">Frete</th><td></td><td></td><td align="right"><bean:write name="valFrete" scope="request"/></td></tr>
  </logic:present>
  <tr><th align="left">Total</th><td></td><td></td><td align="right"><b><bean:write name="Loja" property="sim_Moeda" scope="session"/> <bean:write name="valorTotalPedido" scope="request"/></b></td></tr>
</table>
<logic:present name="parcelas" scope="request">
<h3>Parcelas</h3>
<table border="1" cellpadding="4">
  <tr><th>Parcela</th><th>Vencimento</th><th>Valor</th><logic:equal name="pedido" property="condicaoPagamento.idc_Forma_Pagto" value="B"><th>Boleto</th></logic:equal></tr>
  <logic:iterate id="parcela" name="parcelas" scope="request" indexId="np">
  <tr>
    <td><%= np.intValue() + 1 %></td>
    <td><bean:write name="parcela" property="dataParcelaFormatada"/></td>
    <td align="right"><bean:write name="parcela" property="val_ParcelFormatado"/></td>
    <logic:equal name="pedido" property="condicaoPagamento.idc_Forma_Pagto" value="B">
    <td><html:link page="/convencional/boleto/gerar.fc" paramId="data" paramName="parcela" paramProperty="dataParcelaFormatada" target="_blank">Imprimir o boleto</html:link></td>
    </logic:equal>
  </tr>
  </logic:iterate>
</table>
</logic:present>
<logic:equal name="pedido" property="condicaoPagamento.idc_Forma_Pagto" value="D">
  <p>Depósito em <bean:write name="entidadeFinanceira" property="nom_Entid" scope="session"/>:
    banco <bean:write name="entidadeFinanceira" property="num_Banco" scope="session"/>,
    agência <bean:write name="entidadeFinanceira" property="num_Agenc" scope="session"/>,
    conta <bean:write name="entidadeFinanceira" property="num_Conta" scope="session"/>.</p>
</logic:equal>
<p><html:link page="/convencional/situacaoPedido/lista.fc">Meus pedidos</html:link></p>
<%@ include file="/convencional/layout/rodape.jsp" %>
