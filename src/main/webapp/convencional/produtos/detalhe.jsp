<%@ include file="/convencional/layout/topo.jsp" %>
<h2 class="titulo"><bean:write name="produto" property="nom_Produt"/></h2>
<table>
  <tr>
    <td valign="top">
      <logic:present name="produto" property="id_Imagem1">
        <img src="<%= request.getContextPath() %>/imagem.jsp?id=<bean:write name="produto" property="id_Imagem1"/>" height="200">
      </logic:present>
    </td>
    <td valign="top">
      <p><bean:write name="produto" property="des_Produt"/></p>
      <p>Código: <bean:write name="produto" property="cod_Produt"/><br>
         Classe: <bean:write name="produto" property="des_Classe"/><br>
         Fabricante: <bean:write name="produto" property="nom_Fabric"/><br>
         Unidade: <bean:write name="produto" property="des_Unid"/>
         <logic:notEmpty name="produto" property="quantidade_Limite">
           <br>Limite por cliente: <bean:write name="produto" property="quantidade_Limite"/>
         </logic:notEmpty>
      </p>
      <p class="preco">
      <logic:equal name="produto" property="emOferta" value="true">
        De <s><bean:write name="produto" property="sim_Moeda"/> <bean:write name="produto" property="preco_Produto"/></s>
        por <b><bean:write name="produto" property="sim_Moeda"/> <bean:write name="produto" property="preco_Oferta"/></b>
        até <bean:write name="produto" property="dt_Valid.strData"/>
      </logic:equal>
      <logic:notEqual name="produto" property="emOferta" value="true">
        <b><bean:write name="produto" property="sim_Moeda"/> <bean:write name="produto" property="preco_Produto"/></b>
      </logic:notEqual>
      </p>
      <form action="<%= request.getContextPath() %>/convencional/carrinho/adicionarQuantidade.fc" method="post">
        <input type="hidden" name="id_Produt" value="<bean:write name="produto" property="id_Produt"/>">
        Quantidade: <input type="text" name="quantidade" value="1" size="6">
        <input type="submit" value="Comprar">
      </form>
    </td>
  </tr>
</table>
<logic:notEmpty name="caracteristicasDoProduto">
<h3>Características</h3>
<table border="1" cellpadding="4">
<logic:iterate id="caracteristica" name="caracteristicasDoProduto">
  <tr><th align="left"><bean:write name="caracteristica" property="des_Titulo"/></th><td><bean:write name="caracteristica" property="des_Carac"/></td></tr>
</logic:iterate>
</table>
</logic:notEmpty>
<logic:present name="listaFotosProdutos" scope="session">
<h3>Fotos</h3>
<p>
<logic:iterate id="foto" name="listaFotosProdutos" scope="session">
  <img src="<%= request.getContextPath() %>/imagem.jsp?id=<bean:write name="foto"/>" height="150">
</logic:iterate>
</p>
</logic:present>
<%@ include file="/convencional/layout/rodape.jsp" %>
