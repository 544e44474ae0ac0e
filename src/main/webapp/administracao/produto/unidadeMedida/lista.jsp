<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Unidades de medida</h1>
<html:errors/>
<p><html:link page="/administracao/produto/unidadeMedida/novo.jsp">Nova unidade de medida</html:link></p>
<table border="1">
  <tr><th>Código</th><th>Descrição</th><th></th></tr>
  <logic:iterate id="unidade" name="listaDeUnidadeMedidas" scope="session">
  <tr>
    <td><bean:write name="unidade" property="cod_Unid"/></td>
    <td><bean:write name="unidade" property="des_Unid"/></td>
    <td>
      <html:link page="/administracao/produto/unidadeMedida/pesquisa.fc" paramId="unidadeMedida.id_Unid" paramName="unidade" paramProperty="id_Unid">Alterar</html:link>
      <html:link page="/administracao/produto/unidadeMedida/exclui.fc" paramId="unidadeMedida.id_Unid" paramName="unidade" paramProperty="id_Unid">Excluir</html:link>
    </td>
  </tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
