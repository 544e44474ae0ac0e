<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Parcelamentos</h1>
<html:errors/>
<p><html:link page="/administracao/financas/parcelamento/novo.fc">Novo parcelamento</html:link></p>
<table border="1">
  <tr><th>Descrição</th><th>Juros (%)</th><th>Parcelas</th><th>Disponível</th><th></th></tr>
  <logic:iterate id="parc" name="listaDeParcelamentos">
  <tr>
    <td><bean:write name="parc" property="des_Parcel"/></td>
    <td><bean:write name="parc" property="juros"/></td>
    <td><bean:write name="parc" property="num_Parcelas"/></td>
    <td><logic:equal name="parc" property="idc_Dispon" value="true">sim</logic:equal><logic:notEqual name="parc" property="idc_Dispon" value="true">não</logic:notEqual></td>
    <td>
      <html:link page="/administracao/financas/parcelamento/pesquisa.fc" paramId="id_Parcel" paramName="parc" paramProperty="id_Parcel">Alterar</html:link> |
      <html:link page="/administracao/financas/parcelamento/exclui.fc" paramId="parcelamento.id_Parcel" paramName="parc" paramProperty="id_Parcel">Excluir</html:link>
    </td>
  </tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
