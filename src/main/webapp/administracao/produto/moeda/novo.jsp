<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Nova moeda</h1>
<html:errors/>
<html:form action="/administracao/produto/moeda/insere">
  <table>
    <tr><td>Moeda</td><td><html:text property="moeda.tip_Moeda" size="8" maxlength="8"/></td></tr>
    <tr><td>Símbolo</td><td><html:text property="moeda.sim_Moeda" size="4" maxlength="4"/></td></tr>
    <tr><td>Cotação</td><td><html:text property="cotacao" size="15"/></td></tr>
    <tr><td>Data da cotação (dd/mm/aaaa)</td><td><html:text property="data" size="10" maxlength="10"/></td></tr>
    <tr><td></td><td><html:submit value="Incluir"/></td></tr>
  </table>
</html:form>
<p><html:link page="/administracao/produto/moeda/lista.fc">Voltar à lista</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
