<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Alterar frete</h1>
<html:errors/>
<html:form action="/administracao/negocios/frete/altera">
  <html:hidden property="frete.id_Frete"/>
  <table>
    <tr><td>Transportadora</td><td><html:text property="frete.nom_Empres" size="50" maxlength="100"/></td></tr>
    <tr><td>Serviço</td><td><html:text property="frete.nom_Servic" size="50" maxlength="50"/></td></tr>
    <tr><td>Disponível</td>
      <td><html:select property="frete.idc_Dispon">
        <html:option value="true">Sim</html:option>
        <html:option value="false">Não</html:option>
      </html:select></td></tr>
    <tr><td></td><td><html:submit value="Salvar"/></td></tr>
  </table>
</html:form>
<p><html:link page="/administracao/negocios/frete/lista.fc">Voltar</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
