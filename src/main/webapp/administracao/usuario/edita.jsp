<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Usuário <bean:write name="UsuarioForm" property="usuario.id_Login"/></h1>
<html:errors/>
<html:form action="/administracao/usuario/altera">
  <input type="hidden" name="tipoCadastro" value="0">
  <html:hidden property="usuario.id_Login"/>
  <table>
    <tr><td>Nome</td><td><html:text property="usuario.nom_Usuar" size="50" maxlength="50"/></td></tr>
    <tr><td>E-mail</td><td><html:text property="usuario.des_EMail" size="50" maxlength="100"/></td></tr>
    <tr><td></td><td><html:submit value="Salvar"/></td></tr>
  </table>
</html:form>

<h2>Trocar a senha</h2>
<html:form action="/administracao/usuario/altera">
  <input type="hidden" name="tipoCadastro" value="2">
  <html:hidden property="usuario.id_Login"/>
  <html:hidden property="usuario.nom_Usuar"/>
  <html:hidden property="usuario.des_EMail"/>
  <table>
    <tr><td>Nova senha</td><td><html:password property="usuario.id_Senha" size="15" maxlength="15" redisplay="false"/></td></tr>
    <tr><td>Confirmação da senha</td><td><html:password property="confirmacaoSenha" size="15" maxlength="15" redisplay="false"/></td></tr>
    <tr><td></td><td><html:submit value="Trocar a senha"/></td></tr>
  </table>
</html:form>
<p><html:link page="/administracao/usuario/exclui.fc" paramId="usuario.id_Login" paramName="UsuarioForm" paramProperty="usuario.id_Login">Excluir</html:link> |
  <html:link page="/administracao/usuario/lista.fc">Voltar</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
