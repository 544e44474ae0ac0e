<%@ include file="/convencional/layout/topo.jsp" %>
<h2>A empresa</h2>
<logic:present name="listaEmpresa">
<h3><bean:write name="listaEmpresa" property="nom_Empres"/></h3>
<logic:notEmpty name="listaEmpresa" property="des_Info_Inicial">
  <p style="white-space: pre-line"><bean:write name="listaEmpresa" property="des_Info_Inicial"/></p>
</logic:notEmpty>
<table>
  <logic:notEmpty name="listaEmpresa" property="des_Ender">
  <tr><th align="left">Endereço</th><td><bean:write name="listaEmpresa" property="des_Ender"/> <bean:write name="listaEmpresa" property="des_Complm"/>
    - <bean:write name="listaEmpresa" property="nom_Bairro"/> - CEP <bean:write name="listaEmpresa" property="num_Cep"/><br>
    <bean:write name="listaEmpresa" property="nom_Cidade"/> / <bean:write name="listaEmpresa" property="sig_Estado"/> - <bean:write name="listaEmpresa" property="nom_Pais"/></td></tr>
  </logic:notEmpty>
  <logic:notEmpty name="listaEmpresa" property="num_Telef1">
  <tr><th align="left">Telefone</th><td><bean:write name="listaEmpresa" property="num_Telef1"/> <bean:write name="listaEmpresa" property="num_Telef2"/></td></tr>
  </logic:notEmpty>
  <logic:notEmpty name="listaEmpresa" property="num_Fax">
  <tr><th align="left">Fax</th><td><bean:write name="listaEmpresa" property="num_Fax"/></td></tr>
  </logic:notEmpty>
  <tr><th align="left">E-mail</th><td><bean:write name="listaEmpresa" property="des_EMail"/></td></tr>
  <logic:notEmpty name="listaEmpresa" property="site_Empres">
  <tr><th align="left">Site</th><td><bean:write name="listaEmpresa" property="site_Empres"/></td></tr>
  </logic:notEmpty>
  <logic:notEmpty name="listaEmpresa" property="num_Cnpj">
  <tr><th align="left">CNPJ</th><td><bean:write name="listaEmpresa" property="num_Cnpj"/></td></tr>
  </logic:notEmpty>
</table>
<logic:notEmpty name="listaEmpresa" property="des_Acesso">
  <h3>Como chegar</h3>
  <p style="white-space: pre-line"><bean:write name="listaEmpresa" property="des_Acesso"/></p>
</logic:notEmpty>
</logic:present>
<%@ include file="/convencional/layout/rodape.jsp" %>
