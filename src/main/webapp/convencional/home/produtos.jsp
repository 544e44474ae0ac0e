<%-- lista de produtos em request "listaHome", incluída pelas páginas da home --%>
<table>
<logic:iterate id="produto" name="listaHome">
  <tr>
    <td>
      <logic:present name="produto" property="id_Imagem1">
        <img src="<%= request.getContextPath() %>/imagem.jsp?id=<bean:write name="produto" property="id_Imagem1"/>" height="80">
      </logic:present>
    </td>
    <td>
      <html:link page="/convencional/produtos/detalhe.fc" paramId="id_Produt" paramName="produto" paramProperty="id_Produt"><b class="titulo"><bean:write name="produto" property="nom_Produt"/></b></html:link><br>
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
