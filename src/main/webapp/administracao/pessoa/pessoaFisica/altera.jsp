<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Alterar pessoa física</h1>
<html:errors/>
<html:form action="/administracao/pessoa/pessoaFisica/altera">
  <html:hidden property="pessoaFisica.id_Pessoa"/>
  <input type="hidden" name="tipoCadastro" value="0">
  <%@ include file="campos.jspf" %>
  <html:submit value="Salvar"/>
</html:form>
<p>
  <html:link page="/administracao/pessoa/pessoaFisica/pesquisaSenha.fc" paramId="pessoaFisica.id_Pessoa" paramName="PessoaFisicaForm" paramProperty="pessoaFisica.id_Pessoa">Alterar a senha</html:link> |
  <html:link page="/administracao/pessoa/pessoaFisica/lista.fc">Voltar às pessoas físicas</html:link>
</p>
<%@ include file="/administracao/layout/rodape.jsp" %>
