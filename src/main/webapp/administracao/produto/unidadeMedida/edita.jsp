<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Alterar unidade de medida</h1>
<html:errors/>
<html:form action="/administracao/produto/unidadeMedida/altera">
  <html:hidden property="unidadeMedida.id_Unid"/>
  <table>
    <tr><td>Código</td><td><html:text property="unidadeMedida.cod_Unid" size="8" maxlength="8"/></td></tr>
    <tr><td>Descrição</td><td><html:text property="unidadeMedida.des_Unid" size="25" maxlength="25"/></td></tr>
    <tr><td></td><td><html:submit value="Gravar"/></td></tr>
  </table>
</html:form>
<p><html:link page="/administracao/produto/unidadeMedida/lista.fc">Voltar à lista</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
