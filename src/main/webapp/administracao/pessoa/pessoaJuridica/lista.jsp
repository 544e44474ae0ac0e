<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Pessoas jurídicas</h1>
<html:errors/>
<p>
  <html:link page="/administracao/pessoa/pessoaJuridica/cadastro.fc">Nova pessoa jurídica</html:link> |
  <html:link page="/administracao/pessoa/lista.fc">Empresas e clientes</html:link>
</p>
<table border="1">
  <tr><th>Empresa</th><th>CNPJ</th><th>Inscrição estadual</th><th>Endereço</th><th>Cidade</th><th>Telefone</th><th></th></tr>
  <logic:iterate id="empresa" name="listaDeEmpresas">
  <logic:iterate id="pj" name="empresa" property="pessoaJuridica">
  <tr>
    <td><bean:write name="empresa" property="nom_Empres"/></td>
    <td><bean:write name="pj" property="num_Cnpj"/></td>
    <td><bean:write name="pj" property="insc_Est"/></td>
    <td><bean:write name="pj" property="des_Ender"/></td>
    <td><bean:write name="pj" property="nom_Cidade"/>/<bean:write name="pj" property="sig_Estado"/></td>
    <td><bean:write name="pj" property="num_Telef1"/></td>
    <td>
      <html:link page="/administracao/pessoa/pessoaJuridica/pesquisa.fc" paramId="id_Pessoa" paramName="pj" paramProperty="id_Pessoa">Alterar</html:link>
      <html:link page="/administracao/pessoa/pessoaJuridica/exclui.fc" paramId="pessoaJuridica.id_Pessoa" paramName="pj" paramProperty="id_Pessoa">Excluir</html:link>
    </td>
  </tr>
  </logic:iterate>
  </logic:iterate>
</table>
<%@ include file="/administracao/layout/rodape.jsp" %>
