<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Nova forma de pagamento</h1>
<html:errors/>
<html:form action="/administracao/financas/formaPagamento/insere">
  <html:hidden property="formaPagamento.idc_Forma_Pagto" value="O"/>
  <table>
    <tr><td>Descrição</td><td><html:text property="formaPagamento.des_Forma_Pagto" size="50" maxlength="50"/></td></tr>
    <tr><td></td><td><html:submit value="Incluir"/></td></tr>
  </table>
</html:form>
<p><html:link page="/administracao/financas/formaPagamento/lista.fc">Voltar</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
