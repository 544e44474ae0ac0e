<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Novo parcelamento (2 de 2: as parcelas)</h1>
<html:errors/>
<p><bean:write name="Parcelamento" property="des_Parcel" scope="session"/>,
juros de <bean:write name="Parcelamento" property="juros" scope="session"/>%.
Cada parcela vence no número de dias indicado; as porcentagens devem somar 100.</p>
<html:form action="/administracao/financas/parcelamento/insere">
  <table border="1">
    <tr><th>Parcela</th><th>Dias</th><th>Porcentagem</th></tr>
    <logic:iterate id="parcela" name="Parcelamento" property="parcelas" scope="session" indexId="i">
    <tr>
      <td><%= i.intValue() + 1 %></td>
      <td><html:text name="parcela" property="num_Dias" size="4"/></td>
      <td><html:text name="parcela" property="percentoParcela" size="6"/></td>
    </tr>
    </logic:iterate>
  </table>
  <p><html:submit value="Incluir"/> <html:cancel value="Cancelar"/></p>
</html:form>
<%@ include file="/administracao/layout/rodape.jsp" %>
