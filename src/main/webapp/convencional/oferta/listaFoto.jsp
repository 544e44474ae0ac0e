<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Ofertas</h2>
<p><html:link page="/convencional/oferta/lista.fc">Ver as ofertas em lista</html:link></p>
<logic:empty name="listaDeOfertas">
  <p>Nenhuma oferta no momento.</p>
</logic:empty>
<table>
<logic:iterate id="produto" name="listaDeOfertas">
  <tr>
    <td>
      <logic:present name="produto" property="id_Imagem1">
        <img src="<%= request.getContextPath() %>/imagem.jsp?id=<bean:write name="produto" property="id_Imagem1"/>" height="80">
      </logic:present>
    </td>
    <td>
      <html:link page="/convencional/produtos/detalhe.fc" paramId="id_Produt" paramName="produto" paramProperty="id_Produt"><b class="titulo"><bean:write name="produto" property="nom_Produt"/></b></html:link><br>
      <span class="preco">De <s><bean:write name="produto" property="sim_Moeda"/> <bean:write name="produto" property="preco_Produto"/></s>
      por <bean:write name="produto" property="sim_Moeda"/> <bean:write name="produto" property="preco_Oferta"/></span>
      (até <bean:write name="produto" property="dt_Valid.strData"/>)
      <br><html:link page="/convencional/carrinho/adicionar.fc" paramId="id_Produt" paramName="produto" paramProperty="id_Produt">Comprar</html:link>
    </td>
  </tr>
</logic:iterate>
</table>
<%@ include file="/convencional/layout/rodape.jsp" %>
