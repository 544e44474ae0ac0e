<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Ofertas em destaque</h2>
<p><html:link page="/convencional/home/listaFoto.fc">Ver todas com fotos</html:link></p>
<%@ include file="/convencional/home/produtos.jsp" %>
<fc:pager/>
<%@ include file="/convencional/layout/rodape.jsp" %>
