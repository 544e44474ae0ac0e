<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Entidades financeiras</h1>
<html:errors/>
<p>
  <html:link page="/administracao/financas/entidadeFinanceira/novo.fc">Nova entidade financeira</html:link> |
  <html:link page="/administracao/financas/entidadeFinanceira/listaInsere.fc">Boleto de teste</html:link>
</p>
<table border="1">
  <tr><th>Nome</th><th>Tipo</th><th>Banco</th><th>Agência</th><th>Conta</th><th>Carteira</th><th></th></tr>
  <logic:iterate id="ef" name="listaDeEntidadeFinanceiras">
  <tr>
    <td><bean:write name="ef" property="nom_Entid"/></td>
    <td><bean:write name="ef" property="tipo_Entid"/></td>
    <td><bean:write name="ef" property="num_Banco"/></td>
    <td><bean:write name="ef" property="num_Agenc"/>-<bean:write name="ef" property="dig_Agencia"/></td>
    <td><bean:write name="ef" property="num_Conta"/>-<bean:write name="ef" property="dig_Conta"/></td>
    <td><bean:write name="ef" property="num_Cart"/></td>
    <td>
      <html:link page="/administracao/financas/entidadeFinanceira/pesquisa.fc" paramId="id_Entid_Financ" paramName="ef" paramProperty="id_Entid_Financ">Alterar</html:link> |
      <html:link page="/administracao/financas/entidadeFinanceira/exclui.fc" paramId="entidadeFinanceira.id_Entid_Financ" paramName="ef" paramProperty="id_Entid_Financ">Excluir</html:link>
    </td>
  </tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
