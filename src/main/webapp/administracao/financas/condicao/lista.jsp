<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Condições de pagamento</h1>
<html:errors/>
<p><html:link page="/administracao/financas/condicao/novo.fc">Nova condição de pagamento</html:link></p>
<table border="1">
  <tr><th>Entidade financeira</th><th>Forma de pagamento</th><th>Parcelamento</th><th>Disponível</th><th></th></tr>
  <logic:iterate id="cond" name="listaDeCondicoes">
  <tr>
    <td><bean:write name="cond" property="nom_Entid_Financ"/></td>
    <td><bean:write name="cond" property="nom_Forma_Pagto"/></td>
    <td><bean:write name="cond" property="des_Parcel"/></td>
    <td><logic:equal name="cond" property="idc_Dispon" value="true">sim</logic:equal><logic:notEqual name="cond" property="idc_Dispon" value="true">não</logic:notEqual></td>
    <td>
      <html:link page="/administracao/financas/condicao/pesquisa.fc" paramId="id_Condic" paramName="cond" paramProperty="id_Condic">Alterar</html:link> |
      <html:link page="/administracao/financas/condicao/exclui.fc" paramId="condicao.id_Condic" paramName="cond" paramProperty="id_Condic">Excluir</html:link>
    </td>
  </tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
