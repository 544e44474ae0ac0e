<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Operação não permitida</h1>
<p>Você não tem permissão para esta operação: só o usuário master altera os dados de outro usuário,
e o usuário master não pode ser excluído.</p>
<p><html:link page="/administracao/usuario/lista.fc">Usuários</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
