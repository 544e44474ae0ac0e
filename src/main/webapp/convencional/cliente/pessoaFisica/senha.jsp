<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Alterar senha</h2>
<html:errors/>
<html:form action="/convencional/cliente/pessoaFisica/alteraSenha" focus="senhaAtual">
  <input type="hidden" name="tipoCadastro" value="2">
  <html:hidden property="pessoaFisica.id_Pessoa"/>
  <html:hidden property="pessoaFisica.id_Login"/>
  <table>
    <tr><td>Senha atual</td><td><html:password property="senhaAtual" size="15" maxlength="15" redisplay="false"/></td></tr>
    <tr><td>Nova senha</td><td><html:password property="pessoaFisica.id_Senha" size="15" maxlength="15" redisplay="false"/></td></tr>
    <tr><td>Confirme a nova senha</td><td><html:password property="confirmacaoSenha" size="15" maxlength="15" redisplay="false"/></td></tr>
    <tr><td></td><td><html:submit value="Alterar senha"/> <html:cancel value="Cancelar"/></td></tr>
  </table>
</html:form>
<%@ include file="/convencional/layout/rodape.jsp" %>
