<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Entrar</h2>
<html:errors/>
<html:form action="/convencional/login/login" focus="login">
  <table>
    <tr><td>E-mail (login)</td><td><html:text property="login" size="30" maxlength="100"/></td></tr>
    <tr><td>Senha</td><td><html:password property="password" size="15" maxlength="15"/></td></tr>
    <tr><td></td><td><html:submit value="Entrar"/></td></tr>
  </table>
</html:form>
<p>
  <html:link page="/convencional/mail/esqueciSenha.jsp">Esqueceu a senha?</html:link> |
  <html:link page="/convencional/cliente/pessoaFisica/cadastro.fc">Ainda não é cliente? Cadastre-se</html:link>
</p>
<%@ include file="/convencional/layout/rodape.jsp" %>
