<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Fechar pedido: local de entrega e frete</h2>
<html:errors/>
<p>Entrega para: <bean:write name="FecharPedidoForm" property="pedido.nom_Destno_Entreg" scope="session"/></p>
<%-- a troca de estado relista as cidades e os fretes do estado --%>
<html:form action="/convencional/fecharPedido/listarCidades">
  Estado
  <html:select property="pedido.sig_Estado_Entreg" onchange="this.form.submit()">
    <html:option value="">--</html:option>
    <html:optionsCollection name="estados" value="sig_Estado" label="nom_Estado"/>
  </html:select>
  <html:submit value="Mudar o estado"/>
</html:form>
<html:form action="/convencional/fecharPedido/calcularFrete">
<html:hidden property="pedido.sig_Estado_Entreg"/>
<input type="hidden" name="pedido.val_Frete" value="0">
<input type="hidden" name="paisEstadoCidadeFreteValidation" value="1">
<table>
  <tr><td>País</td><td>
    <html:select property="pedido.nom_Pais_Entreg">
      <html:option value="">--</html:option>
      <html:optionsCollection name="paises" value="nom_Pais" label="nom_Pais"/>
    </html:select></td></tr>
  <tr><td>Cidade</td><td>
    <html:select property="pedido.nom_Cidade_Entreg">
      <html:option value="">--</html:option>
      <html:optionsCollection name="cidades" value="nom_Cidade" label="nom_Cidade"/>
    </html:select></td></tr>
</table>
<h3>Frete</h3>
<logic:empty name="fretes"><p>Nenhum frete para este estado.</p></logic:empty>
<logic:notEmpty name="fretes">
<table border="1" cellpadding="4">
  <tr><th></th><th>Transportadora</th><th>Serviço</th></tr>
  <logic:iterate id="frete" name="fretes">
  <tr>
    <td><html:radio property="pedido.id_Frete" idName="frete" value="id_Frete"/></td>
    <td><bean:write name="frete" property="nom_Empres"/></td>
    <td><bean:write name="frete" property="nom_Servic"/></td>
  </tr>
  </logic:iterate>
</table>
</logic:notEmpty>
<p><html:submit value="Continuar"/></p>
</html:form>
<p><html:link page="/convencional/carrinho/carrinho.jsp">Voltar ao carrinho</html:link></p>
<%@ include file="/convencional/layout/rodape.jsp" %>
