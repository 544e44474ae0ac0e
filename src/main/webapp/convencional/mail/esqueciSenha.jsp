<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Esqueceu a senha?</h2>
<p>Informe o seu login (o seu e-mail): enviaremos uma nova senha para ele.</p>
<html:errors/>
<html:form action="/convencional/mail/enviar" focus="login">
  <table>
    <tr><td>E-mail (login)</td><td><html:text property="login" size="30" maxlength="100"/></td></tr>
    <tr><td></td><td><html:submit value="Enviar nova senha"/></td></tr>
  </table>
</html:form>
<p><html:link page="/convencional/login/login.jsp">Voltar ao login</html:link></p>
<%@ include file="/convencional/layout/rodape.jsp" %>
