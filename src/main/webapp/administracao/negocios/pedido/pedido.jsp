<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Pedido <bean:write name="PedidoForm" property="pedidoDetalhado.num_Pedido"/></h1>
<html:errors/>
<table>
  <tr><td>Data</td><td><bean:write name="PedidoForm" property="pedidoDetalhado.dat_Pedido.strData"/> <bean:write name="PedidoForm" property="pedidoDetalhado.hora_Pedido.strHora"/></td></tr>
  <tr><td>Cliente</td><td><bean:write name="nomePessoa" ignore="true"/></td></tr>
  <tr><td>Frete</td><td><bean:write name="PedidoForm" property="pedidoDetalhado.frete.info"/> (<bean:write name="pedido" property="val_FreteFormatado"/>)</td></tr>
  <tr><td>Pagamento</td><td><bean:write name="PedidoForm" property="pedidoDetalhado.formaPagamento.des_Forma_Pagto"/>,
    <bean:write name="PedidoForm" property="pedidoDetalhado.parcelamento.des_Parcel"/>,
    <bean:write name="PedidoForm" property="pedidoDetalhado.entidadeFinanceira.nom_Entid"/></td></tr>
  <tr><td>Cartão</td><td><bean:write name="PedidoForm" property="pedidoDetalhado.num_Cartao"/>
    <bean:write name="PedidoForm" property="pedidoDetalhado.nom_Usuar_Cartao"/>
    <bean:write name="PedidoForm" property="pedidoDetalhado.dt_Valid"/></td></tr>
  <tr><td>Entrega</td><td><bean:write name="PedidoForm" property="pedidoDetalhado.nom_Destno_Entreg"/>,
    <bean:write name="PedidoForm" property="pedidoDetalhado.des_Ender_Entreg"/>
    <bean:write name="PedidoForm" property="pedidoDetalhado.des_Complm_Entreg"/>,
    <bean:write name="PedidoForm" property="pedidoDetalhado.nom_Bairro_Entreg"/>,
    <bean:write name="PedidoForm" property="pedidoDetalhado.nom_Cidade_Entreg"/>/<bean:write name="PedidoForm" property="pedidoDetalhado.sig_Estado_Entreg"/>,
    <bean:write name="PedidoForm" property="pedidoDetalhado.num_Cep_Entreg"/></td></tr>
  <tr><td>Produtos</td><td><bean:write name="PedidoForm" property="pedidoDetalhado.precoTotalFormatado"/></td></tr>
  <tr><td>Total com frete</td><td><bean:write name="valorPedidoComFrete"/></td></tr>
</table>

<h2>Itens</h2>
<html:form action="/administracao/negocios/pedido/altera">
  <html:hidden property="pedidoDetalhado.num_Pedido"/>
  <table border="1">
    <tr><th>Código</th><th>Produto</th><th>Fabricante</th><th>Quantidade</th><th>Preço</th><th>Total</th><th>Situação</th></tr>
    <logic:iterate id="item" name="ItensPedido">
    <tr>
      <td><bean:write name="item" property="cod_Produt"/></td>
      <td><bean:write name="item" property="nom_Produt"/></td>
      <td><bean:write name="item" property="nom_Fabric"/></td>
      <td><bean:write name="item" property="quantidadeFormatada"/></td>
      <td><bean:write name="item" property="precoProdutoFormatado"/></td>
      <td><bean:write name="item" property="precoTotalFormatado"/></td>
      <td>
        <html:select name="item" property="sit_Item">
          <html:option value="N">Não atendido</html:option>
          <html:option value="P">Pendente</html:option>
          <html:option value="A">Atendido</html:option>
          <html:option value="C">Cancelado</html:option>
        </html:select>
        <html:hidden name="item" property="oldSit_Item"/>
        <html:hidden name="item" property="seq_Item"/>
        <html:hidden name="item" property="id_Produt"/>
        <html:hidden name="item" property="pre_Produt"/>
        <html:hidden name="item" property="qtd_Produt"/>
        <html:hidden name="item" property="tip_Moeda"/>
      </td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit value="Salvar situação dos itens"/>
</html:form>
<p><html:link page="/administracao/negocios/pedido/lista.fc">Pedidos</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
