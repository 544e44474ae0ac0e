<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Formas de pagamento</h1>
<html:errors/>
<p><html:link page="/administracao/financas/formaPagamento/novo.fc">Nova forma de pagamento</html:link></p>
<table border="1">
  <tr><th>Descrição</th><th>Tipo</th><th></th></tr>
  <logic:iterate id="fp" name="listaDeFormasPagamento">
  <tr>
    <td><bean:write name="fp" property="des_Forma_Pagto"/></td>
    <td><bean:write name="fp" property="idc_Forma_Pagto"/></td>
    <td>
      <html:link page="/administracao/financas/formaPagamento/pesquisa.fc?acao=atualizacao" paramId="formaPagamento.id_Forma_Pagto" paramName="fp" paramProperty="id_Forma_Pagto">Alterar</html:link>
      <logic:equal name="fp" property="idc_Forma_Pagto" value="O">
      | <html:link page="/administracao/financas/formaPagamento/exclui.fc" paramId="formaPagamento.id_Forma_Pagto" paramName="fp" paramProperty="id_Forma_Pagto">Excluir</html:link>
      </logic:equal>
    </td>
  </tr>
  </logic:iterate>
</table>
<p>Tipos: B boleto, C cartão de crédito, D depósito (formas básicas, não podem ser alteradas); O outras.</p>
<%@ include file="/administracao/layout/rodape.jsp" %>
