<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Classes</h1>
<html:errors/>
<p><html:link page="/administracao/produto/classe/novo.fc">Nova classe</html:link></p>
<table border="1">
  <tr><th>Código</th><th>Descrição</th><th></th></tr>
  <logic:iterate id="classe" name="listaDeClasses" scope="session">
  <tr>
    <td><bean:write name="classe" property="cod_Classe"/></td>
    <td><bean:write name="classe" property="des_Classe"/></td>
    <td>
      <html:link page="/administracao/produto/classe/pesquisa.fc" paramId="classe.cod_Classe" paramName="classe" paramProperty="cod_Classe">Alterar</html:link>
      <html:link page="/administracao/produto/classe/exclui.fc" paramId="classe.cod_Classe" paramName="classe" paramProperty="cod_Classe">Excluir</html:link>
    </td>
  </tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
