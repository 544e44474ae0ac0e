<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Nova entidade financeira</h1>
<html:errors/>
<html:form action="/administracao/financas/entidadeFinanceira/insere">
<%@ include file="/administracao/financas/entidadeFinanceira/campos.jsp" %>
  <p><html:submit value="Incluir"/> <html:cancel value="Cancelar"/></p>
</html:form>
<%@ include file="/administracao/layout/rodape.jsp" %>
