<%@ include file="/administracao/layout/topo.jsp" %>
<h1>Nova condição de pagamento</h1>
<html:errors/>
<html:form action="/administracao/financas/condicao/insere">
  <table>
    <tr><td>Forma de pagamento</td><td><html:select property="formaPagamento">
      <html:option value="">Selecione</html:option>
      <html:options collection="listaDeFormasPagamento" property="id_Forma_Pagto" labelProperty="des_Forma_Pagto"/>
    </html:select></td></tr>
    <tr><td>Entidade financeira</td><td><html:select property="entidadeFinanceira">
      <html:option value="">Selecione</html:option>
      <html:options collection="listaDeEntidadeFinanceiras" property="id_Entid_Financ" labelProperty="nom_Entid"/>
    </html:select></td></tr>
    <tr><td>Parcelamento</td><td><html:select property="parcelamento">
      <html:option value="">Selecione</html:option>
      <html:options collection="listaDeParcelamentos" property="id_Parcel" labelProperty="des_Parcel"/>
    </html:select></td></tr>
    <tr><td>Disponível</td><td><html:select property="condicao.idc_Dispon">
      <html:option value="true">sim</html:option>
      <html:option value="false">não</html:option>
    </html:select></td></tr>
    <tr><td></td><td><html:submit value="Incluir"/> <html:cancel value="Cancelar"/></td></tr>
  </table>
</html:form>
<%@ include file="/administracao/layout/rodape.jsp" %>
