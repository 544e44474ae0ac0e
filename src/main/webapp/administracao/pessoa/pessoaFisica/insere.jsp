<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Nova pessoa física</h1>
<html:errors/>
<html:form action="/administracao/pessoa/pessoaFisica/insere">
  <input type="hidden" name="tipoCadastro" value="1">
  <table>
    <tr><td>Senha</td><td><html:password property="pessoaFisica.id_Senha" size="15" maxlength="15"/></td></tr>
    <tr><td>Confirmação da senha</td><td><html:password property="confirmacaoSenha" size="15" maxlength="15"/></td></tr>
  </table>
  <%@ include file="campos.jspf" %>
  <html:submit value="Incluir"/>
</html:form>
<p><html:link page="/administracao/pessoa/pessoaFisica/lista.fc">Voltar às pessoas físicas</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
