<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Novo usuário</h1>
<html:errors/>
<html:form action="/administracao/usuario/insere" focus="usuario.id_Login">
  <input type="hidden" name="tipoCadastro" value="1">
  <table>
    <tr><td>Login</td><td><html:text property="usuario.id_Login" size="15" maxlength="15"/></td></tr>
    <tr><td>Nome</td><td><html:text property="usuario.nom_Usuar" size="50" maxlength="50"/></td></tr>
    <tr><td>E-mail</td><td><html:text property="usuario.des_EMail" size="50" maxlength="100"/></td></tr>
    <tr><td>Senha</td><td><html:password property="usuario.id_Senha" size="15" maxlength="15" redisplay="false"/></td></tr>
    <tr><td>Confirmação da senha</td><td><html:password property="confirmacaoSenha" size="15" maxlength="15" redisplay="false"/></td></tr>
    <tr><td></td><td><html:submit value="Salvar"/></td></tr>
  </table>
</html:form>
<p><html:link page="/administracao/usuario/lista.fc">Voltar</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
