<%@ include file="/administracao/layout/topo.jsp" %>
<h1><bean:write name="listaLoja" property="nom_Loja"/></h1>
<html:errors/>
<table border="1">
  <tr><td>Empresa</td><td><bean:write name="listaLoja" property="nom_Empres"/></td></tr>
  <tr><td>Loja ativa</td><td><bean:write name="listaLoja" property="loj_Ativa"/></td></tr>
  <tr><td>Moeda</td><td><bean:write name="listaLoja" property="tip_Moeda"/> (<bean:write name="listaLoja" property="sim_Moeda"/>)</td></tr>
  <tr><td>Produtos por página</td><td><bean:write name="listaLoja" property="prod_Pagina"/></td></tr>
  <tr><td>Produtos sem estoque</td><td><bean:write name="infoProduto"/></td></tr>
  <tr><td>Pedidos pendentes</td><td><bean:write name="infoPedido"/></td></tr>
  <tr><td>Acessos de clientes</td><td><bean:write name="logsComprador"/></td></tr>
</table>

<h2>Catálogo</h2>
<ul>
  <li><html:link page="/administracao/produto/fabricante/lista.fc">Fabricantes</html:link></li>
  <li><html:link page="/administracao/produto/classe/lista.fc">Classes</html:link></li>
  <li><html:link page="/administracao/produto/unidadeMedida/lista.fc">Unidades de medida</html:link></li>
  <li><html:link page="/administracao/produto/moeda/lista.fc">Moedas</html:link></li>
  <li><html:link page="/administracao/produto/produto/lista.fc">Produtos</html:link></li>
</ul>

<h2>Finanças</h2>
<ul>
  <li><html:link page="/administracao/financas/formaPagamento/lista.fc">Formas de pagamento</html:link></li>
  <li><html:link page="/administracao/financas/entidadeFinanceira/lista.fc">Entidades financeiras</html:link></li>
  <li><html:link page="/administracao/financas/parcelamento/lista.fc">Parcelamentos</html:link></li>
  <li><html:link page="/administracao/financas/condicao/lista.fc">Condições de pagamento</html:link></li>
</ul>

<h2>Negócios</h2>
<ul>
  <li><html:link page="/administracao/loja/pesquisa.fc">Configurações da loja</html:link></li>
  <li><html:link page="/administracao/negocios/frete/lista.fc">Fretes</html:link></li>
  <li><html:link page="/administracao/negocios/pedido/lista.fc">Pedidos</html:link></li>
  <li><html:link page="/administracao/usuario/lista.fc">Usuários</html:link></li>
</ul>

<h2>Clientes</h2>
<ul>
  <li><html:link page="/administracao/pessoa/lista.fc">Clientes</html:link></li>
  <li><html:link page="/administracao/pessoa/pessoaFisica/lista.fc">Pessoas físicas</html:link></li>
  <li><html:link page="/administracao/pessoa/pessoaJuridica/lista.fc">Pessoas jurídicas</html:link></li>
  <li><html:link page="/administracao/pessoa/autorizacaoCompra/lista.fc">Autorizações de compra</html:link></li>
</ul>
<%@ include file="/administracao/layout/rodape.jsp" %>
