<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Fabricantes</h1>
<html:errors/>
<p><html:link page="/administracao/produto/fabricante/novo.jsp">Novo fabricante</html:link></p>
<table border="1">
  <tr><th>Código</th><th>Nome</th><th></th></tr>
  <logic:iterate id="fabricante" name="listaDeFabricantes" scope="session">
  <tr>
    <td><bean:write name="fabricante" property="id_Fabric"/></td>
    <td><bean:write name="fabricante" property="nom_Fabric"/></td>
    <td>
      <html:link page="/administracao/produto/fabricante/pesquisa.fc" paramId="fabricante.id_Fabric" paramName="fabricante" paramProperty="id_Fabric">Alterar</html:link>
      <html:link page="/administracao/produto/fabricante/exclui.fc" paramId="fabricante.id_Fabric" paramName="fabricante" paramProperty="id_Fabric">Excluir</html:link>
    </td>
  </tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
