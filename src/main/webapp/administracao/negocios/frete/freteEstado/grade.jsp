<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Tabela de preços do frete <bean:write name="FreteForm" property="frete.info"/></h1>
<p>
  <logic:notEmpty name="FreteForm" property="frete.estado">Estado: <bean:write name="FreteForm" property="frete.estado"/></logic:notEmpty>
  <logic:notEmpty name="FreteForm" property="frete.peso">Peso: <bean:write name="FreteForm" property="frete.peso"/> kg</logic:notEmpty>
</p>
<html:errors/>
<logic:notPresent name="listaDeFretesEstado">
  <p>Nenhum preço cadastrado para esta consulta.</p>
</logic:notPresent>
<logic:present name="listaDeFretesEstado">
<p>Um preço em branco fica -1 (sem entrega); prazos em dias.</p>
<html:form action="/administracao/negocios/frete/freteEstado/altera">
  <html:hidden property="frete.id_Frete"/>
  <html:hidden property="frete.estado"/>
  <html:hidden property="frete.peso"/>
  <table border="1">
    <tr><th>Estado</th><th>Peso até (kg)</th><th>Capital</th><th>Interior</th><th>Prazo capital</th><th>Prazo interior</th></tr>
    <logic:iterate id="fe" name="listaDeFretesEstado">
    <tr>
      <td><bean:write name="fe" property="nom_Estado_Destin"/>
        <html:hidden name="fe" property="id_Frete"/>
        <html:hidden name="fe" property="nom_Estado_Destin"/>
        <html:hidden name="fe" property="pes_Produt"/></td>
      <td><bean:write name="fe" property="pes_Produt"/></td>
      <td><html:text name="fe" property="valorFreteCapital" size="10"/></td>
      <td><html:text name="fe" property="valorFreteInterior" size="10"/></td>
      <td><html:text name="fe" property="tempoEntregaCapital" size="4"/></td>
      <td><html:text name="fe" property="tempoEntregaInterior" size="4"/></td>
    </tr>
    </logic:iterate>
  </table>
  <html:submit value="Salvar"/>
</html:form>
</logic:present>
<p>
  <html:link page="/administracao/negocios/frete/freteEstado/pesquisa.fc" paramId="frete.id_Frete" paramName="FreteForm" paramProperty="frete.id_Frete">Outra consulta ou novo preço</html:link> |
  <html:link page="/administracao/negocios/frete/lista.fc">Fretes</html:link>
</p>
<%@ include file="/administracao/layout/rodape.jsp" %>
