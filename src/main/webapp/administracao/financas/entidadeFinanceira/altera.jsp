<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Alterar entidade financeira</h1>
<html:errors/>
<html:form action="/administracao/financas/entidadeFinanceira/altera">
  <html:hidden property="entidadeFinanceira.id_Entid_Financ"/>
<%@ include file="/administracao/financas/entidadeFinanceira/campos.jsp" %>
  <p><html:submit value="Salvar"/> <html:cancel value="Cancelar"/></p>
</html:form>
<%@ include file="/administracao/layout/rodape.jsp" %>
