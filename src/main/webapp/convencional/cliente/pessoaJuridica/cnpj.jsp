<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Adicionar empresa</h2>
<p>Informe o CNPJ da empresa para a qual você compra.</p>
<html:errors/>
<html:form action="/convencional/cliente/pessoaJuridica/pesquisaCnpj" focus="num_Cnpj">
  <table>
    <tr><td>CNPJ</td><td><html:text property="num_Cnpj" size="18" maxlength="18"/></td></tr>
    <tr><td></td><td><html:submit value="Continuar"/></td></tr>
  </table>
</html:form>
<p><html:link page="/convencional/cliente/pessoaFisica/pesquisa.fc">Voltar ao meu cadastro</html:link></p>
<%@ include file="/convencional/layout/rodape.jsp" %>
