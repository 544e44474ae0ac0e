<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Alterar forma de pagamento</h1>
<html:errors/>
<html:form action="/administracao/financas/formaPagamento/altera">
  <html:hidden property="formaPagamento.id_Forma_Pagto"/>
  <html:hidden property="formaPagamento.idc_Forma_Pagto"/>
  <table>
    <tr><td>Tipo</td><td><bean:write name="FormaPagamentoForm" property="formaPagamento.idc_Forma_Pagto"/></td></tr>
    <tr><td>Descrição</td><td><html:text property="formaPagamento.des_Forma_Pagto" size="50" maxlength="50"/></td></tr>
    <tr><td></td><td><html:submit value="Salvar"/> <html:cancel value="Cancelar"/></td></tr>
  </table>
</html:form>
<%@ include file="/administracao/layout/rodape.jsp" %>
