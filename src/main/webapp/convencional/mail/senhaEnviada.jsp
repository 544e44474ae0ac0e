<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Senha enviada</h2>
<p>Uma nova senha foi enviada para <b><bean:write name="EsqueceuSenhaForm" property="login"/></b>.</p>
<p><html:link page="/convencional/login/login.jsp">Entrar com a nova senha</html:link></p>
<%@ include file="/convencional/layout/rodape.jsp" %>
