<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Alterar pessoa jurídica</h1>
<html:errors/>
<html:form action="/administracao/pessoa/pessoaJuridica/altera">
  <html:hidden property="pessoaJuridica.id_Pessoa"/>
  <%@ include file="campos.jspf" %>
  <html:submit value="Salvar"/>
</html:form>
<p><html:link page="/administracao/pessoa/pessoaJuridica/lista.fc">Voltar às pessoas jurídicas</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
