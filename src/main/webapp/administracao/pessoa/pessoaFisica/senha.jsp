<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Senha de <bean:write name="PessoaFisicaForm" property="pessoaFisica.nom_Client"/></h1>
<html:errors/>
<html:form action="/administracao/pessoa/pessoaFisica/alteraSenha">
  <html:hidden property="pessoaFisica.id_Pessoa"/>
  <html:hidden property="pessoaFisica.nom_Client"/>
  <input type="hidden" name="tipoCadastro" value="2">
  <input type="hidden" name="forward" value="">
  <table>
    <tr><td>Nova senha</td><td><html:password property="pessoaFisica.id_Senha" size="15" maxlength="15" redisplay="false"/></td></tr>
    <tr><td>Confirmação da senha</td><td><html:password property="confirmacaoSenha" size="15" maxlength="15" redisplay="false"/></td></tr>
    <tr><td></td><td><html:submit value="Alterar a senha"/></td></tr>
  </table>
</html:form>
<p><html:link page="/administracao/pessoa/pessoaFisica/lista.fc">Voltar às pessoas físicas</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
