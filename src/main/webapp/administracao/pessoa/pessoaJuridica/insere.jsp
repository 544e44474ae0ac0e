<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Nova pessoa jurídica</h1>
<html:errors/>
<html:form action="/administracao/pessoa/pessoaJuridica/insere">
  <%@ include file="campos.jspf" %>
  <html:submit value="Incluir"/>
</html:form>
<p><html:link page="/administracao/pessoa/pessoaJuridica/lista.fc">Voltar às pessoas jurídicas</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
