<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Meu cadastro</h2>
<html:errors/>
<%-- o botão Salvar vai para a alteração; os outros botões passam pelo redirecionamento com o nome do destino em "forward" --%>
<html:form action="/convencional/cliente/pessoaFisica/redirect">
  <input type="hidden" name="tipoCadastro" value="0">
  <html:hidden property="pessoaFisica.id_Pessoa"/>
  <html:hidden property="pessoaFisica.id_Login"/>
  <html:hidden property="pessoaFisica.idc_Acesso"/>
  <table>
    <tr><td>E-mail (login)</td><td><bean:write name="PessoaFisicaForm" property="pessoaFisica.id_Login"/></td></tr>
<%@ include file="/convencional/cliente/pessoaFisica/campos.jsp" %>
    <tr><td></td><td>
      <button type="submit" formaction="<%= request.getContextPath() %>/convencional/cliente/pessoaFisica/altera.fc">Salvar</button>
      <button type="submit" name="forward" value="alterarSenha">Alterar senha</button>
    </td></tr>
  </table>

  <h3>Empresas para as quais compro</h3>
  <logic:present name="listaDeAutorizacoesCompra" scope="session">
  <logic:empty name="listaDeAutorizacoesCompra" scope="session"><p>Nenhuma empresa cadastrada.</p></logic:empty>
  <logic:notEmpty name="listaDeAutorizacoesCompra" scope="session">
  <table border="1" cellspacing="0" cellpadding="3">
    <tr><th></th><th>Empresa</th><th>CNPJ</th></tr>
    <logic:iterate id="aut" name="listaDeAutorizacoesCompra" scope="session">
    <tr>
      <td><input type="radio" name="idPessoaJuridica" value="<bean:write name="aut" property="id_Pessoa"/>"></td>
      <td><bean:write name="aut" property="nom_Empres"/></td>
      <td><bean:write name="aut" property="cnpjFormatado"/></td>
    </tr>
    </logic:iterate>
  </table>
  </logic:notEmpty>
  </logic:present>
  <p>
    <button type="submit" name="forward" value="cadastrarPessoaJuridica">Adicionar empresa</button>
    <button type="submit" name="forward" value="editarPessoaJuridica">Alterar a empresa marcada</button>
    <button type="submit" name="forward" value="excluirAutorizacaoCompra">Excluir a autorização marcada</button>
  </p>
  <%-- por último: o botão clicado vem antes e prevalece; a troca de estado preenche este campo --%>
  <input type="hidden" name="forward" id="forward" value="">
</html:form>
<%@ include file="/convencional/layout/rodape.jsp" %>
