<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Novo parcelamento (1 de 2: o plano)</h1>
<html:errors/>
<html:form action="/administracao/financas/parcelamento/calculaParcela">
  <table>
    <tr><td>Descrição</td><td><html:text property="parcelamento.des_Parcel" size="20" maxlength="20"/></td></tr>
    <tr><td>Juros (%)</td><td><html:text property="val_Juros" size="6"/></td></tr>
    <tr><td>Número de parcelas</td><td><html:text property="num_Parcel" size="3"/></td></tr>
    <tr><td>Disponível</td><td><html:select property="idc_Dispon">
      <html:option value="true">sim</html:option>
      <html:option value="false">não</html:option>
    </html:select></td></tr>
    <tr><td></td><td><html:submit value="Calcular parcelas"/> <html:cancel value="Cancelar"/></td></tr>
  </table>
</html:form>
<%@ include file="/administracao/layout/rodape.jsp" %>
