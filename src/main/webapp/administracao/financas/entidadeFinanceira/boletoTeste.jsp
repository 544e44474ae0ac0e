<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Boleto de teste</h1>
<html:errors/>
<p>Bancos que emitem boleto (237 Bradesco, 356 Real, 641 BBV, 341 Itaú, 104 Caixa, 001 Banco do Brasil).
O boleto de teste tem o valor de 1,00 e a loja como cedente e sacado.</p>
<table border="1">
  <tr><th>Nome</th><th>Banco</th><th>Agência</th><th>Conta</th><th></th></tr>
  <logic:iterate id="ef" name="listaDeEntidadeFinanceiras">
  <tr>
    <td><bean:write name="ef" property="nom_Entid"/></td>
    <td><bean:write name="ef" property="num_Banco"/></td>
    <td><bean:write name="ef" property="num_Agenc"/></td>
    <td><bean:write name="ef" property="num_Conta"/></td>
    <td>
      <logic:equal name="ef" property="podeEmitir" value="true">
        <html:link page="/administracao/financas/entidadeFinanceira/geraBoleto.fc" paramId="id_Entid_Financ" paramName="ef" paramProperty="id_Entid_Financ" target="_blank">Gerar boleto</html:link>
      </logic:equal>
      <logic:notEqual name="ef" property="podeEmitir" value="true">faltam dados para emitir o boleto</logic:notEqual>
    </td>
  </tr>
  </logic:iterate>
</table>
<p><html:link page="/administracao/financas/entidadeFinanceira/lista.fc">Voltar</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
