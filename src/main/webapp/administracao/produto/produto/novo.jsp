<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Novo produto</h1>
<html:errors/>
<html:form action="/administracao/produto/produto/insere" enctype="multipart/form-data" acceptCharset="ISO-8859-1">
  <input type="hidden" name="id_Login" value="<bean:write name="usuarioInfo" property="id_Login" scope="session"/>">
  <table>
<%@ include file="/administracao/produto/produto/campos.jspf" %>
    <tr><td>Quantidade em estoque</td><td><html:text property="quantidadeEstoque" size="10"/></td></tr>
    <tr><td>Foto 1</td><td><html:file property="imagem1"/></td></tr>
    <tr><td>Foto 2</td><td><html:file property="imagem2"/></td></tr>
    <tr><td>Foto 3</td><td><html:file property="imagem3"/></td></tr>
    <tr><td>Foto 4</td><td><html:file property="imagem4"/></td></tr>
    <tr><td>Foto 5</td><td><html:file property="imagem5"/></td></tr>
    <tr><td></td><td><html:submit value="Incluir"/></td></tr>
  </table>
</html:form>
<p><html:link page="/administracao/produto/produto/lista.fc">Voltar à lista</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
