<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Usuários da administração</h1>
<html:errors/>
<p><html:link page="/administracao/usuario/novo.jsp">Novo usuário</html:link></p>
<table border="1">
  <tr><th>Login</th><th>Nome</th><th>E-mail</th><th></th></tr>
  <logic:iterate id="usuario" name="listaDeUsuarios">
  <tr>
    <td><bean:write name="usuario" property="id_Login"/></td>
    <td><bean:write name="usuario" property="nom_Usuar"/></td>
    <td><bean:write name="usuario" property="des_EMail"/></td>
    <td>
      <html:link page="/administracao/usuario/pesquisa.fc" paramId="id_Login" paramName="usuario" paramProperty="id_Login">Alterar</html:link>
    </td>
  </tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
