<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Pessoas físicas</h1>
<html:errors/>
<form method="post" action="<html:rewrite page="/administracao/pessoa/pessoaFisica/seleciona.fc"/>">
  Nome: <input type="text" name="nom_Client" size="30"> <input type="submit" value="Procurar">
  <html:link page="/administracao/pessoa/pessoaFisica/lista.fc">Todas</html:link>
</form>
<p><html:link page="/administracao/pessoa/pessoaFisica/cadastro.fc">Nova pessoa física</html:link></p>
<table border="1">
  <tr><th>Nome</th><th>Login</th><th>CPF</th><th>Cidade</th><th>Telefone</th><th></th></tr>
  <logic:iterate id="pf" name="listaDePessoasFisicas">
  <tr>
    <td><bean:write name="pf" property="nom_Client"/></td>
    <td><bean:write name="pf" property="id_Login"/></td>
    <td><bean:write name="pf" property="num_Cpf"/></td>
    <td><bean:write name="pf" property="nom_Cidade"/>/<bean:write name="pf" property="sig_Estado"/></td>
    <td><bean:write name="pf" property="num_Telef1"/></td>
    <td>
      <html:link page="/administracao/pessoa/pessoaFisica/pesquisa.fc" paramId="pessoaFisica.id_Pessoa" paramName="pf" paramProperty="id_Pessoa">Alterar</html:link>
      <html:link page="/administracao/pessoa/autorizacaoCompra/listaPorComprador.fc" paramId="pessoaFisica.id_Pessoa" paramName="pf" paramProperty="id_Pessoa">Autorizações</html:link>
      <html:link page="/administracao/pessoa/pessoaFisica/exclui.fc" paramId="pessoaFisica.id_Pessoa" paramName="pf" paramProperty="id_Pessoa">Excluir</html:link>
    </td>
  </tr>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
