<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Alterar empresa</h1>
<html:errors/>
<html:form action="/administracao/pessoa/empresa/altera" focus="empresa.nom_Empres">
  <html:hidden property="empresa.id_Empres"/>
  <table>
    <tr><td>Nome</td><td><html:text property="empresa.nom_Empres" size="50" maxlength="100"/></td></tr>
    <tr><td>Nome fantasia</td><td><html:text property="empresa.nom_Fantas" size="50" maxlength="100"/></td></tr>
    <tr><td></td><td><html:submit value="Salvar"/></td></tr>
  </table>
</html:form>
<p><html:link page="/administracao/pessoa/lista.fc">Voltar aos clientes</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
