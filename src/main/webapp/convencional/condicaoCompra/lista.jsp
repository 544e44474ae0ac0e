<%@ include file="/convencional/layout/topo.jsp" %>
<h2>Condições de compra</h2>
<logic:present name="listaEmpresa">
<logic:notEmpty name="listaEmpresa" property="des_Venda">
  <p style="white-space: pre-line"><bean:write name="listaEmpresa" property="des_Venda"/></p>
</logic:notEmpty>
<logic:empty name="listaEmpresa" property="des_Venda">
  <p>A loja ainda não publicou as suas condições de compra.</p>
</logic:empty>
<p>Dúvidas: <bean:write name="listaEmpresa" property="des_EMail"/>
<logic:notEmpty name="listaEmpresa" property="num_Telef1"> - <bean:write name="listaEmpresa" property="num_Telef1"/></logic:notEmpty></p>
</logic:present>
<%@ include file="/convencional/layout/rodape.jsp" %>
