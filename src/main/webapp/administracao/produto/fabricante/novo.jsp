<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Novo fabricante</h1>
<html:errors/>
<html:form action="/administracao/produto/fabricante/insere">
  <table>
    <tr><td>Nome</td><td><html:text property="fabricante.nom_Fabric" size="50" maxlength="100"/></td></tr>
    <tr><td></td><td><html:submit value="Incluir"/></td></tr>
  </table>
</html:form>
<p><html:link page="/administracao/produto/fabricante/lista.fc">Voltar à lista</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
