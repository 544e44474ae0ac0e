<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/tags/administracao" prefix="adm" %>
<adm:logado/>
<html>
<head><title>Administração da loja</title></head>
<body>
<p>
  <html:link page="/administracao/loja/lista.fc">Início</html:link> |
  Usuário: <bean:write name="usuarioInfo" property="id_Login" scope="session"/> |
  <html:link page="/administracao/logout/logout.fc">Sair</html:link>
</p>
<hr>
