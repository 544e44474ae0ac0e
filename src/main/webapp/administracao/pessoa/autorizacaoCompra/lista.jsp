<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Autorizações de compra de <bean:write name="PessoaFisicaForm" property="pessoaFisica.nom_Client"/></h1>
<html:errors/>
<logic:equal name="semAutorizacao" value="0">
  <p><html:link page="/administracao/pessoa/autorizacaoCompra/cadastro.fc" paramId="pessoaFisica.id_Pessoa" paramName="PessoaFisicaForm" paramProperty="pessoaFisica.id_Pessoa">Nova autorização</html:link></p>
</logic:equal>
<logic:equal name="semAutorizacao" value="1">
  <p>Não há outra pessoa jurídica para autorizar.</p>
</logic:equal>
<table border="1">
  <tr><th>Empresa</th><th>CNPJ</th><th>Endereço</th><th></th></tr>
  <logic:iterate id="autorizacao" name="listadeAutorizacoesCompra">
  <tr>
    <td><bean:write name="autorizacao" property="nom_Empres"/></td>
    <td><bean:write name="autorizacao" property="num_Cnpj"/></td>
    <td><bean:write name="autorizacao" property="des_Ender"/></td>
    <td><a href="<html:rewrite page="/administracao/pessoa/autorizacaoCompra/pesquisa.fc"/>?autorizacaoCompra.id_Pessoa=<bean:write name="autorizacao" property="id_Pessoa"/>&amp;autorizacaoCompra.id_Comprador=<bean:write name="autorizacao" property="id_Comprador"/>">Excluir</a></td>
  </tr>
  </logic:iterate>
</table>
<p><html:link page="/administracao/pessoa/autorizacaoCompra/lista.fc">Outros compradores</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
