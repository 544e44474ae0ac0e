<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Tabela de preços do frete <bean:write name="FreteForm" property="frete.info"/></h1>
<html:errors/>

<h2>Consultar</h2>
<p>Escolha um estado (todos os pesos) ou informe um peso (todos os estados).</p>
<html:form action="/administracao/negocios/frete/freteEstado/redireciona">
  <html:hidden property="frete.id_Frete"/>
  <table>
    <tr><td>Estado</td>
      <td><html:select property="frete.estado">
        <html:option value="">--</html:option>
        <html:options collection="listaDeEstados" property="sig_Estado" labelProperty="nom_Estado"/>
      </html:select></td></tr>
    <tr><td>Peso (kg)</td><td><html:text property="frete.peso" size="5"/></td></tr>
    <tr><td></td><td><html:submit value="Consultar"/></td></tr>
  </table>
</html:form>

<h2>Novo preço</h2>
<html:form action="/administracao/negocios/frete/freteEstado/insere">
  <html:hidden name="FreteForm" property="frete.id_Frete"/>
  <table>
    <tr><td>Estado</td>
      <td><html:select property="freteEstado.nom_Estado_Destin">
        <html:option value="">--</html:option>
        <html:options collection="listaDeEstados" property="sig_Estado" labelProperty="nom_Estado"/>
      </html:select></td></tr>
    <tr><td>Peso até (kg)</td><td><html:text property="peso" size="8"/></td></tr>
    <tr><td>Frete para a capital</td><td><html:text property="valorFreteCapital" size="10"/></td></tr>
    <tr><td>Frete para o interior</td><td><html:text property="valorFreteInterior" size="10"/></td></tr>
    <tr><td>Prazo na capital (dias)</td><td><html:text property="tempoEntregaCapital" size="4"/></td></tr>
    <tr><td>Prazo no interior (dias)</td><td><html:text property="tempoEntregaInterior" size="4"/></td></tr>
    <tr><td></td><td><html:submit value="Incluir"/></td></tr>
  </table>
</html:form>
<p><html:link page="/administracao/negocios/frete/lista.fc">Fretes</html:link></p>
<%@ include file="/administracao/layout/rodape.jsp" %>
