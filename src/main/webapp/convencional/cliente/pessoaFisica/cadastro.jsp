<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Cadastro de cliente</h2>
<html:errors/>
<html:form action="/convencional/cliente/pessoaFisica/insere">
  <input type="hidden" name="tipoCadastro" value="1">
  <input type="hidden" name="forward" id="forward" value="">
  <table>
<%@ include file="/convencional/cliente/pessoaFisica/campos.jsp" %>
    <tr><td>E-mail (será o seu login) *</td><td><html:text property="pessoaFisica.id_Login" size="40" maxlength="100"/></td></tr>
    <tr><td>Senha *</td><td><html:password property="pessoaFisica.id_Senha" size="15" maxlength="15" redisplay="false"/></td></tr>
    <tr><td>Confirme a senha *</td><td><html:password property="confirmacaoSenha" size="15" maxlength="15" redisplay="false"/></td></tr>
    <tr><td>CNPJ da sua empresa (opcional)</td><td><html:text property="num_Cnpj" size="18" maxlength="18"/></td></tr>
    <tr><td></td><td><html:submit value="Cadastrar"/></td></tr>
  </table>
</html:form>
<%@ include file="/convencional/layout/rodape.jsp" %>
