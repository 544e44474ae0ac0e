<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Excluir autorização de compra</h2>
<html:errors/>
<p>Cliente: <b><bean:write name="PessoaFisicaForm" property="pessoaFisica.nom_Client"/></b></p>
<p>Deseja deixar de comprar para a empresa
  <b><bean:write name="AutorizacaoCompraForm" property="autorizacaoCompra.nom_Empres"/></b>
  (CNPJ <bean:write name="AutorizacaoCompraForm" property="autorizacaoCompra.cnpjFormatado"/>)?</p>
<html:form action="/convencional/cliente/autorizacaoCompra/exclui">
  <html:hidden property="autorizacaoCompra.id_Comprador"/>
  <html:hidden property="autorizacaoCompra.id_Pessoa"/>
  <html:submit value="Excluir"/> <html:cancel value="Cancelar"/>
</html:form>
<%@ include file="/convencional/layout/rodape.jsp" %>
