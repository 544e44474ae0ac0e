<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Alterar parcelamento</h1>
<html:errors/>
<html:form action="/administracao/financas/parcelamento/altera">
  <html:hidden property="parcelamento.id_Parcel"/>
  <html:hidden property="num_Parcel"/>
  <table>
    <tr><td>Descrição</td><td><html:text property="parcelamento.des_Parcel" size="20" maxlength="20"/></td></tr>
    <tr><td>Juros (%)</td><td><html:text property="val_Juros" size="6"/></td></tr>
    <tr><td>Disponível</td><td><html:select property="idc_Dispon">
      <html:option value="true">sim</html:option>
      <html:option value="false">não</html:option>
    </html:select></td></tr>
    <tr><td></td><td><html:submit value="Salvar"/> <html:cancel value="Cancelar"/></td></tr>
  </table>
</html:form>
<h2>Parcelas</h2>
<table border="1">
  <tr><th>Dias</th><th>Porcentagem</th></tr>
  <logic:iterate id="parcela" name="listaDeParcelas" scope="session">
  <tr><td><bean:write name="parcela" property="num_Dias"/></td><td><bean:write name="parcela" property="percentoParcela"/></td></tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
