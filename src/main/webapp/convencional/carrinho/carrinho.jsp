<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Carrinho de compras</h2>
<html:errors/>
<logic:empty name="carrinho" property="itens" scope="session">
  <p>Seu carrinho está vazio.</p>
</logic:empty>
<logic:notEmpty name="carrinho" property="itens" scope="session">
<form action="<%= request.getContextPath() %>/convencional/carrinho/atualizar.fc" method="post">
<table border="1" cellpadding="4">
  <tr><th>Produto</th><th>Preço</th><th>Quantidade</th><th>Total</th><th></th></tr>
<logic:iterate id="item" name="carrinho" property="itens" scope="session" indexId="i">
  <tr>
    <td><html:link page="/convencional/produtos/detalhe.fc" paramId="id_Produt" paramName="item" paramProperty="produto.id_Produt"><bean:write name="item" property="produto.nom_Produt"/></html:link>
      <logic:equal name="item" property="emOferta" value="true"> (oferta)</logic:equal></td>
    <td align="right"><bean:write name="Loja" property="sim_Moeda" scope="session"/>
      <logic:equal name="item" property="emOferta" value="true"><bean:write name="item" property="produto.preco_Oferta"/></logic:equal>
      <logic:notEqual name="item" property="emOferta" value="true"><bean:write name="item" property="produto.preco_Produto"/></logic:notEqual></td>
    <td><input type="text" name="quantidadeFormatada" size="10" value="<bean:write name="item" property="quantidadeFormatada"/>"></td>
    <td align="right"><bean:write name="Loja" property="sim_Moeda" scope="session"/> <bean:write name="item" property="precoTotalFormatado"/></td>
    <td><a href="<%= request.getContextPath() %>/convencional/carrinho/remover.fc?item=<%= i %>">Remover</a></td>
  </tr>
</logic:iterate>
  <tr>
    <th align="left">Total</th><td></td>
    <td><bean:write name="carrinho" property="quantidadeTotalFormatada" scope="session"/></td>
    <td align="right"><b><bean:write name="Loja" property="sim_Moeda" scope="session"/> <bean:write name="carrinho" property="precoTotalFormatado" scope="session"/></b></td>
    <td></td>
  </tr>
</table>
<p>Peso total: <bean:write name="carrinho" property="pesoTotalFormatado" scope="session"/> kg</p>
<input type="submit" value="Atualizar quantidades">
<html:link page="/convencional/carrinho/limpar.fc">Esvaziar o carrinho</html:link>
</form>
</logic:notEmpty>
<form action="<%= request.getContextPath() %>/convencional/carrinho/redirect.fc" method="post">
  <button type="submit" name="forward" value="continuar comprando">Continuar comprando</button>
  <button type="submit" name="forward" value="fechar pedido">Fechar pedido</button>
</form>
<%@ include file="/convencional/layout/rodape.jsp" %>
