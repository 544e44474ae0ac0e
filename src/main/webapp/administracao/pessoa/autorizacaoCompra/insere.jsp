<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Nova autorização de compra para <bean:write name="PessoaFisicaForm" property="pessoaFisica.nom_Client"/></h1>
<html:form action="/administracao/pessoa/autorizacaoCompra/insere">
  <input type="hidden" name="pessoaFisica.id_Pessoa" value="<bean:write name="PessoaFisicaForm" property="pessoaFisica.id_Pessoa"/>">
  Comprar para:
  <select name="pessoaJuridica.id_Pessoa">
    <logic:iterate id="pj" name="listaDePessoasJuridicas">
    <option value="<bean:write name="pj" property="id_Pessoa"/>"><bean:write name="pj" property="nom_Empres"/> - CNPJ <bean:write name="pj" property="num_Cnpj"/> (<bean:write name="pj" property="nom_Cidade"/>)</option>
    </logic:iterate>
  </select>
  <html:submit value="Autorizar"/>
</html:form>
<p><html:link page="/administracao/pessoa/autorizacaoCompra/listaPorComprador.fc" paramId="pessoaFisica.id_Pessoa" paramName="PessoaFisicaForm" paramProperty="pessoaFisica.id_Pessoa">Voltar</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
