<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Fechar pedido: endereço de entrega e pagamento</h2>
<html:errors/>
<table>
  <tr><td>Produtos</td><td><bean:write name="Loja" property="sim_Moeda" scope="session"/> <bean:write name="carrinho" property="precoTotalFormatado" scope="session"/></td></tr>
  <tr><td>Frete</td><td><bean:write name="frete" property="info" scope="session"/>:
    <bean:write name="Loja" property="sim_Moeda" scope="session"/> <bean:write name="FecharPedidoForm" property="pedido.val_FreteFormatado" scope="session"/></td></tr>
  <tr><td>Total com frete</td><td><b><bean:write name="Loja" property="sim_Moeda" scope="session"/> <bean:write name="valorPedidoFrete" scope="session"/></b></td></tr>
</table>
<html:form action="/convencional/fecharPedido/calcularPedido">
<input type="hidden" name="dadosEntregaCondicaoPagamentoValidation" value="1">
<h3>Entrega em <bean:write name="FecharPedidoForm" property="pedido.nom_Cidade_Entreg" scope="session"/>/<bean:write name="FecharPedidoForm" property="pedido.sig_Estado_Entreg" scope="session"/></h3>
<table>
  <tr><td>Destinatário</td><td><html:text property="pedido.nom_Destno_Entreg" size="40" maxlength="100"/></td></tr>
  <tr><td>Endereço *</td><td><html:text property="pedido.des_Ender_Entreg" size="50" maxlength="100"/></td></tr>
  <tr><td>Complemento</td><td><html:text property="pedido.des_Complm_Entreg" size="30" maxlength="100"/></td></tr>
  <tr><td>Bairro</td><td><html:text property="pedido.nom_Bairro_Entreg" size="25" maxlength="100"/></td></tr>
  <tr><td>CEP *</td><td><html:text property="pedido.num_Cep_Entreg" size="9" maxlength="10"/></td></tr>
  <tr><td>Referência</td><td><html:text property="pedido.des_Refer" size="50" maxlength="255"/></td></tr>
</table>
<h3>Condição de pagamento</h3>
<table border="1" cellpadding="4">
  <tr><th></th><th>Forma de pagamento</th><th>Entidade</th><th>Parcelamento</th></tr>
  <logic:iterate id="cond" name="condicoes">
  <tr>
    <td><html:radio property="pedido.id_Condic" idName="cond" value="id_Condic"/></td>
    <td><bean:write name="cond" property="nom_Forma_Pagto"/></td>
    <td><bean:write name="cond" property="nom_Entid_Financ"/></td>
    <td><bean:write name="cond" property="des_Parcel"/></td>
  </tr>
  </logic:iterate>
</table>
<p><html:submit value="Continuar"/></p>
</html:form>
<p><html:link page="/convencional/fecharPedido/listarLocalidade.fc">Voltar ao frete</html:link></p>
<%@ include file="/convencional/layout/rodape.jsp" %>
