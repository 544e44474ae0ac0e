<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Produtos</h2>
<html:errors/>
<logic:present name="listaDeProdutos" scope="session">
<p><bean:write name="itensListados" scope="session"/> produto(s) encontrado(s).</p>
<table>
<logic:iterate id="produto" name="listaDeProdutos" scope="session">
  <tr>
    <td>
      <logic:present name="produto" property="id_Imagem1">
        <img src="<%= request.getContextPath() %>/imagem.jsp?id=<bean:write name="produto" property="id_Imagem1"/>" height="60">
      </logic:present>
    </td>
    <td>
      <html:link page="/convencional/produtos/detalhe.fc" paramId="id_Produt" paramName="produto" paramProperty="id_Produt"><b class="titulo"><bean:write name="produto" property="nom_Produt"/></b></html:link>
      (<bean:write name="produto" property="des_Classe"/>)<br>
      <span class="preco"><logic:equal name="produto" property="emOferta" value="true">
        De <s><bean:write name="produto" property="sim_Moeda"/> <bean:write name="produto" property="preco_Produto"/></s>
        por <bean:write name="produto" property="sim_Moeda"/> <bean:write name="produto" property="preco_Oferta"/>
      </logic:equal>
      <logic:notEqual name="produto" property="emOferta" value="true">
        <bean:write name="produto" property="sim_Moeda"/> <bean:write name="produto" property="preco_Produto"/>
      </logic:notEqual></span>
      <br><html:link page="/convencional/carrinho/adicionar.fc" paramId="id_Produt" paramName="produto" paramProperty="id_Produt">Comprar</html:link>
    </td>
  </tr>
</logic:iterate>
</table>
</logic:present>
<%@ include file="/convencional/layout/rodape.jsp" %>
