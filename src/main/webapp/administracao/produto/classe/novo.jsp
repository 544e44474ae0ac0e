<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Nova classe</h1>
<html:errors/>
<html:form action="/administracao/produto/classe/insere">
  <table>
    <tr><td>Subclasse de</td><td>
      <html:select property="classe.cod_Classe">
        <html:option value="0">Selecione</html:option>
        <html:option value="">(nenhuma: classe principal)</html:option>
        <html:options collection="listaDeClasses" property="cod_Classe" labelProperty="des_Classe"/>
      </html:select>
    </td></tr>
    <tr><td>Descrição</td><td><html:text property="classe.des_Classe" size="50" maxlength="255"/></td></tr>
    <tr><td></td><td><html:submit value="Incluir"/></td></tr>
  </table>
</html:form>
<p><html:link page="/administracao/produto/classe/lista.fc">Voltar à lista</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
