<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Moedas</h1>
<html:errors/>
<p><html:link page="/administracao/produto/moeda/novo.jsp">Nova moeda</html:link></p>
<table border="1">
  <tr><th>Moeda</th><th>Símbolo</th><th>Cotação</th><th>Data da cotação</th><th></th></tr>
  <logic:iterate id="moeda" name="listaDeMoedas" scope="session">
  <tr>
    <td><bean:write name="moeda" property="tip_Moeda"/></td>
    <td><bean:write name="moeda" property="sim_Moeda"/></td>
    <td><bean:write name="moeda" property="cot_Moeda"/></td>
    <td><bean:write name="moeda" property="dt_Cotacao.strData"/></td>
    <td>
      <html:link page="/administracao/produto/moeda/pesquisa.fc" paramId="moeda.id_Moeda" paramName="moeda" paramProperty="id_Moeda">Alterar</html:link>
      <html:link page="/administracao/produto/moeda/exclui.fc" paramId="moeda.id_Moeda" paramName="moeda" paramProperty="id_Moeda">Excluir</html:link>
    </td>
  </tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
