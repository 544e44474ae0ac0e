<%-- condição escolhida, parcelas e total do pedido (da sessão, postos por CalcularPedidoAction) --%>
<table>
  <tr><td>Pagamento</td><td><bean:write name="condicao" property="info" scope="session"/></td></tr>
  <tr><td>Total com frete e juros</td><td><b><bean:write name="Loja" property="sim_Moeda" scope="session"/> <bean:write name="valorDoPedidoComJuros" scope="session"/></b></td></tr>
</table>
<table border="1" cellpadding="4">
  <tr><th>Parcela</th><th>Vencimento</th><th>Valor</th></tr>
  <logic:iterate id="parcela" name="parcelas" scope="session" indexId="np">
  <tr>
    <td><%= np.intValue() + 1 %></td>
    <td><bean:write name="parcela" property="dataParcelaFormatada"/></td>
    <td align="right"><bean:write name="Loja" property="sim_Moeda" scope="session"/> <bean:write name="parcela" property="val_ParcelFormatado"/></td>
  </tr>
  </logic:iterate>
</table>
