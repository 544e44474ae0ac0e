<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Excluir autorização de compra</h1>
<p><bean:write name="PessoaFisicaForm" property="pessoaFisica.nom_Client"/> não poderá mais comprar para
  <bean:write name="AutorizacaoCompraForm" property="autorizacaoCompra.nom_Empres"/>
  (CNPJ <bean:write name="AutorizacaoCompraForm" property="autorizacaoCompra.num_Cnpj"/>).</p>
<html:form action="/administracao/pessoa/autorizacaoCompra/exclui">
  <html:hidden property="autorizacaoCompra.id_Pessoa"/>
  <html:hidden property="autorizacaoCompra.id_Comprador"/>
  <input type="hidden" name="pessoaFisica.id_Pessoa" value="<bean:write name="PessoaFisicaForm" property="pessoaFisica.id_Pessoa"/>">
  <html:submit value="Excluir"/>
</html:form>
<p><html:link page="/administracao/pessoa/autorizacaoCompra/listaPorComprador.fc" paramId="pessoaFisica.id_Pessoa" paramName="PessoaFisicaForm" paramProperty="pessoaFisica.id_Pessoa">Voltar</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
