<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Alterar produto</h1>
<html:errors/>
<html:form action="/administracao/produto/produto/altera" enctype="multipart/form-data" acceptCharset="ISO-8859-1">
  <html:hidden property="produto.id_Produt"/>
  <html:hidden property="produto.id_Imagem1"/>
  <html:hidden property="produto.id_Imagem2"/>
  <html:hidden property="produto.id_Imagem3"/>
  <html:hidden property="produto.id_Imagem4"/>
  <html:hidden property="produto.id_Imagem5"/>
  <html:hidden property="quantidadeEstoque"/>
  <table>
<%@ include file="/administracao/produto/produto/campos.jspf" %>
    <tr><td>Foto 1</td><td>
      <logic:greaterThan name="ProdutoForm" property="produto.id_Imagem1" value="0">
        <html:img page="/imagem.jsp" paramId="id" paramName="ProdutoForm" paramProperty="produto.id_Imagem1" height="80"/>
        <html:link page="/administracao/produto/produto/excluiFoto.fc?imagem=1" paramId="produto.id_Produt" paramName="ProdutoForm" paramProperty="produto.id_Produt">Excluir foto</html:link>
      </logic:greaterThan>
      <html:file property="imagem1"/></td></tr>
    <tr><td>Foto 2</td><td>
      <logic:greaterThan name="ProdutoForm" property="produto.id_Imagem2" value="0">
        <html:img page="/imagem.jsp" paramId="id" paramName="ProdutoForm" paramProperty="produto.id_Imagem2" height="80"/>
        <html:link page="/administracao/produto/produto/excluiFoto.fc?imagem=2" paramId="produto.id_Produt" paramName="ProdutoForm" paramProperty="produto.id_Produt">Excluir foto</html:link>
      </logic:greaterThan>
      <html:file property="imagem2"/></td></tr>
    <tr><td>Foto 3</td><td>
      <logic:greaterThan name="ProdutoForm" property="produto.id_Imagem3" value="0">
        <html:img page="/imagem.jsp" paramId="id" paramName="ProdutoForm" paramProperty="produto.id_Imagem3" height="80"/>
        <html:link page="/administracao/produto/produto/excluiFoto.fc?imagem=3" paramId="produto.id_Produt" paramName="ProdutoForm" paramProperty="produto.id_Produt">Excluir foto</html:link>
      </logic:greaterThan>
      <html:file property="imagem3"/></td></tr>
    <tr><td>Foto 4</td><td>
      <logic:greaterThan name="ProdutoForm" property="produto.id_Imagem4" value="0">
        <html:img page="/imagem.jsp" paramId="id" paramName="ProdutoForm" paramProperty="produto.id_Imagem4" height="80"/>
        <html:link page="/administracao/produto/produto/excluiFoto.fc?imagem=4" paramId="produto.id_Produt" paramName="ProdutoForm" paramProperty="produto.id_Produt">Excluir foto</html:link>
      </logic:greaterThan>
      <html:file property="imagem4"/></td></tr>
    <tr><td>Foto 5</td><td>
      <logic:greaterThan name="ProdutoForm" property="produto.id_Imagem5" value="0">
        <html:img page="/imagem.jsp" paramId="id" paramName="ProdutoForm" paramProperty="produto.id_Imagem5" height="80"/>
        <html:link page="/administracao/produto/produto/excluiFoto.fc?imagem=5" paramId="produto.id_Produt" paramName="ProdutoForm" paramProperty="produto.id_Produt">Excluir foto</html:link>
      </logic:greaterThan>
      <html:file property="imagem5"/></td></tr>
  </table>

  <logic:present name="listaDeCaracterisiticas">
  <h2>Características</h2>
  <table border="1">
    <tr><th>Título</th><th>Descrição</th><th>Destaque</th><th></th></tr>
    <logic:iterate id="caracteristica" name="listaDeCaracterisiticas">
    <tr>
      <td><input type="hidden" name="id_Carac" value="<bean:write name="caracteristica" property="id_Carac"/>">
        <input type="hidden" name="id_Produt" value="<bean:write name="caracteristica" property="id_Produt"/>">
        <input type="text" name="des_Titulo" size="25" maxlength="25" value="<bean:write name="caracteristica" property="des_Titulo"/>"></td>
      <td><input type="text" name="des_Carac" size="50" maxlength="255" value="<bean:write name="caracteristica" property="des_Carac"/>"></td>
      <td><select name="idc_Destaq">
        <option value="false">Não</option>
        <option value="true" <logic:equal name="caracteristica" property="idc_Destaq" value="true">selected</logic:equal>>Sim</option>
      </select></td>
      <td><a href="<html:rewrite page="/administracao/produto/caracteristica/exclui.fc"/>?id_Carac=<bean:write name="caracteristica" property="id_Carac"/>&amp;produto.id_Produt=<bean:write name="caracteristica" property="id_Produt"/>">Excluir</a></td>
    </tr>
    </logic:iterate>
  </table>
  </logic:present>
  <p><html:submit value="Gravar"/></p>
</html:form>

<h2>Nova característica</h2>
<html:form action="/administracao/produto/caracteristica/insere">
  <input type="hidden" name="produto.id_Produt" value="<bean:write name="ProdutoForm" property="produto.id_Produt"/>">
  <table>
    <tr><td>Título</td><td><html:text property="caracteristica.des_Titulo" size="25" maxlength="25"/></td></tr>
    <tr><td>Descrição</td><td><html:text property="caracteristica.des_Carac" size="50" maxlength="255"/></td></tr>
    <tr><td>Destaque</td><td>
      <html:select property="caracteristica.idc_Destaq"><html:option value="false">Não</html:option><html:option value="true">Sim</html:option></html:select>
    </td></tr>
    <tr><td></td><td><html:submit value="Incluir característica"/></td></tr>
  </table>
</html:form>

<h2>Estoque</h2>
<html:form action="/administracao/produto/movimentacaoEstoque/altera">
  <input type="hidden" name="produto.id_Produt" value="<bean:write name="ProdutoForm" property="produto.id_Produt"/>">
  <input type="hidden" name="id_Produt" value="<bean:write name="ProdutoForm" property="produto.id_Produt"/>">
  <table>
    <tr><td>Quantidade em estoque</td><td><input type="text" name="quantidade_Estoque" size="10" value="<bean:write name="ProdutoForm" property="produto.quantidade_Estoque"/>"></td></tr>
    <tr><td>Quantidade mínima</td><td><input type="text" name="quantidade_Minima" size="10" value="<bean:write name="ProdutoForm" property="produto.quantidade_Minima"/>"></td></tr>
    <tr><td>Quantidade limite por cliente</td><td><input type="text" name="quantidade_Limite" size="10" value="<bean:write name="ProdutoForm" property="produto.quantidade_Limite"/>"></td></tr>
    <tr><td>Entrada (+) ou saída (-)</td><td><input type="text" name="quantidade_Adicionar" size="10" value=""></td></tr>
    <tr><td></td><td><html:submit value="Movimentar estoque"/></td></tr>
  </table>
</html:form>

<p><html:link page="/administracao/produto/produto/exclui.fc" paramId="produto.id_Produt" paramName="ProdutoForm" paramProperty="produto.id_Produt">Excluir este produto</html:link>
 | <html:link page="/administracao/produto/produto/lista.fc">Voltar à lista</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
