<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Alterar condição de pagamento</h1>
<html:errors/>
<html:form action="/administracao/financas/condicao/altera">
  <html:hidden property="condicao.id_Condic"/>
  <html:hidden property="entidadeFinanceira"/>
  <html:hidden property="formaPagamento"/>
  <html:hidden property="parcelamento"/>
  <table>
    <tr><td>Entidade financeira</td><td><bean:write name="CondicaoForm" property="condicao.nom_Entid_Financ"/></td></tr>
    <tr><td>Forma de pagamento</td><td><bean:write name="CondicaoForm" property="condicao.nom_Forma_Pagto"/></td></tr>
    <tr><td>Parcelamento</td><td><bean:write name="CondicaoForm" property="condicao.des_Parcel"/></td></tr>
    <tr><td>Disponível</td><td><html:select property="condicao.idc_Dispon">
      <html:option value="true">sim</html:option>
      <html:option value="false">não</html:option>
    </html:select></td></tr>
    <tr><td></td><td><html:submit value="Salvar"/> <html:cancel value="Cancelar"/></td></tr>
  </table>
</html:form>
<%@ include file="/administracao/layout/rodape.jsp" %>
