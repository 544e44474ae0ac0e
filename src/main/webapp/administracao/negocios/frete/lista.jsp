<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Fretes</h1>
<html:errors/>
<p><html:link page="/administracao/negocios/frete/novo.jsp">Novo frete</html:link></p>
<table border="1">
  <tr><th>Código</th><th>Transportadora</th><th>Serviço</th><th>Disponível</th><th></th></tr>
  <logic:iterate id="frete" name="listaDeFretes" scope="session">
  <tr>
    <td><bean:write name="frete" property="id_Frete"/></td>
    <td><bean:write name="frete" property="nom_Empres"/></td>
    <td><bean:write name="frete" property="nom_Servic"/></td>
    <td><logic:equal name="frete" property="idc_Dispon" value="true">Sim</logic:equal><logic:notEqual name="frete" property="idc_Dispon" value="true">Não</logic:notEqual></td>
    <td>
      <html:link page="/administracao/negocios/frete/pesquisa.fc" paramId="id_Frete" paramName="frete" paramProperty="id_Frete">Alterar</html:link> |
      <html:link page="/administracao/negocios/frete/freteEstado/pesquisa.fc" paramId="frete.id_Frete" paramName="frete" paramProperty="id_Frete">Tabela de preços</html:link> |
      <html:link page="/administracao/negocios/frete/exclui.fc" paramId="frete.id_Frete" paramName="frete" paramProperty="id_Frete">Excluir</html:link>
    </td>
  </tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
