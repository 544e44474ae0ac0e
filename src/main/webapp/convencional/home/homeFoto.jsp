<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Ofertas em destaque</h2>
<%@ include file="/convencional/home/produtos.jsp" %>
<%@ include file="/convencional/layout/rodape.jsp" %>
