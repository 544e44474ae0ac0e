<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Movimentação de estoque</h1>
<p style="color:red">As quantidades devem ser números. O estoque não foi alterado.</p>
<bean:parameter id="idProduto" name="produto.id_Produt" value=""/>
<p><html:link page="/administracao/produto/produto/pesquisa.fc" paramId="produto.id_Produt" paramName="idProduto">Voltar ao produto</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
