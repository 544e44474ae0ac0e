<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Ofertas</h2>
<p><html:link page="/convencional/oferta/listaFoto.fc">Ver todas as ofertas com fotos</html:link></p>
<logic:empty name="listaDeOfertas">
  <p>Nenhuma oferta no momento.</p>
</logic:empty>
<logic:notEmpty name="listaDeOfertas">
<table border="1" cellpadding="4">
  <tr><th>Produto</th><th>Preço</th><th>Oferta</th><th>Válida até</th><th></th></tr>
<logic:iterate id="produto" name="listaDeOfertas">
  <tr>
    <td><html:link page="/convencional/produtos/detalhe.fc" paramId="id_Produt" paramName="produto" paramProperty="id_Produt"><span class="titulo"><bean:write name="produto" property="nom_Produt"/></span></html:link></td>
    <td class="preco"><s><bean:write name="produto" property="sim_Moeda"/> <bean:write name="produto" property="preco_Produto"/></s></td>
    <td class="preco"><b><bean:write name="produto" property="sim_Moeda"/> <bean:write name="produto" property="preco_Oferta"/></b></td>
    <td><bean:write name="produto" property="dt_Valid.strData"/></td>
    <td><html:link page="/convencional/carrinho/adicionar.fc" paramId="id_Produt" paramName="produto" paramProperty="id_Produt">Comprar</html:link></td>
  </tr>
</logic:iterate>
</table>
<fc:pager/>
</logic:notEmpty>
<%@ include file="/convencional/layout/rodape.jsp" %>
