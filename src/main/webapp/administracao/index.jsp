<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>Administração da loja - login</title></head>
<body>
<h1>Administração da loja</h1>
<html:errors/>
<html:form action="/administracao/login/login" focus="login">
  <table>
    <tr><td>Login</td><td><html:text property="login" size="15" maxlength="15"/></td></tr>
    <tr><td>Senha</td><td><html:password property="password" size="15" maxlength="15"/></td></tr>
    <tr><td></td><td><html:submit value="Entrar"/></td></tr>
  </table>
</html:form>
</body>
</html>
