<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Produtos</h1>
<html:errors/>
<p><html:link page="/administracao/produto/produto/novo.fc">Novo produto</html:link></p>
<form action="<html:rewrite page="/administracao/produto/produto/seleciona.fc"/>" method="get">
  <select name="selecionaProduto">
    <option value="nome">Nome</option>
    <option value="classe">Classe</option>
    <option value="fabricante">Fabricante</option>
    <option value="online">Disponíveis</option>
    <option value="offline">Indisponíveis</option>
  </select>
  <input type="text" name="busca" size="30">
  <input type="submit" value="Filtrar">
  <html:link page="/administracao/produto/produto/lista.fc">Todos</html:link>
</form>
<table border="1">
  <tr><th>Código</th><th>Nome</th><th>Classe</th><th>Fabricante</th><th>Preço</th><th>Estoque</th><th>Disponível</th><th></th></tr>
  <logic:present name="listaDeProdutos">
  <logic:iterate id="produto" name="listaDeProdutos">
  <tr>
    <td><bean:write name="produto" property="cod_Produt"/></td>
    <td><bean:write name="produto" property="nom_Produt"/></td>
    <td><bean:write name="produto" property="des_Classe"/></td>
    <td><bean:write name="produto" property="nom_Fabric"/></td>
    <td><bean:write name="produto" property="sim_Moeda"/> <bean:write name="produto" property="preco_Produto"/></td>
    <td><bean:write name="produto" property="quantidade_Estoque"/></td>
    <td><logic:equal name="produto" property="idc_Dispon" value="true">Sim</logic:equal><logic:notEqual name="produto" property="idc_Dispon" value="true">Não</logic:notEqual></td>
    <td>
      <html:link page="/administracao/produto/produto/pesquisa.fc" paramId="produto.id_Produt" paramName="produto" paramProperty="id_Produt">Alterar</html:link>
      <html:link page="/administracao/produto/produto/exclui.fc" paramId="produto.id_Produt" paramName="produto" paramProperty="id_Produt">Excluir</html:link>
    </td>
  </tr>
  </logic:iterate>
  </logic:present>
</table>
<adm:pager/>
<%@ include file="/administracao/layout/rodape.jsp" %>
