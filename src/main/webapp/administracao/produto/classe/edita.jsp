<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Alterar classe</h1>
<html:errors/>
<html:form action="/administracao/produto/classe/altera">
  <html:hidden property="classe.cod_Classe"/>
  <table>
    <tr><td>Código</td><td><bean:write name="ClasseForm" property="classe.cod_Classe"/></td></tr>
    <tr><td>Descrição</td><td><html:text property="classe.des_Classe" size="50" maxlength="255"/></td></tr>
    <tr><td></td><td><html:submit value="Gravar"/></td></tr>
  </table>
</html:form>
<p><html:link page="/administracao/produto/classe/lista.fc">Voltar à lista</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
