<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/tags/convencional" prefix="fc" %>
<fc:carregaLoja/>
<html>
<head><title><bean:write name="Loja" property="nom_Loja" scope="session"/></title>
<%-- as cores da configuração da loja; uma cor vazia deixa a do navegador --%>
<style>
  .logo { background-color: <bean:write name="Loja" property="cor_Fundo_Logo" scope="session"/>; }
  .menu { background-color: <bean:write name="Loja" property="cor_Fundo_Menu" scope="session"/>; }
  a { color: <bean:write name="Loja" property="cor_Link" scope="session"/>; }
  .titulo { color: <bean:write name="Loja" property="cor_Titulo_Produto" scope="session"/>; }
  .preco { color: <bean:write name="Loja" property="cor_Preco_Produto" scope="session"/>; }
</style></head>
<body>
<table width="100%">
  <tr>
    <td class="logo"><h1><html:link page="/convencional/index.fc"><logic:greaterThan name="Loja" property="id_Imagem" value="0" scope="session">
      <html:img page="/imagem.jsp" paramId="id" paramName="Loja" paramProperty="id_Imagem" paramScope="session" alt="logotipo"/></logic:greaterThan>
      <bean:write name="Loja" property="nom_Loja" scope="session"/></html:link></h1></td>
    <td align="right">
      <logic:present name="nomeCliente" scope="session">
        Olá, <bean:write name="nomeCliente" scope="session"/> |
        <html:link page="/convencional/cliente/pessoaFisica/pesquisa.fc">Meu cadastro</html:link> |
        <html:link page="/convencional/situacaoPedido/lista.fc">Meus pedidos</html:link> |
        <html:link page="/convencional/logout/logout.fc">Sair</html:link>
      </logic:present>
      <logic:notPresent name="nomeCliente" scope="session">
        <html:link page="/convencional/login/login.jsp">Entrar</html:link> |
        <html:link page="/convencional/cliente/pessoaFisica/cadastro.fc">Cadastre-se</html:link>
      </logic:notPresent>
      | <html:link page="/convencional/carrinho/carrinho.jsp">Carrinho</html:link>:
      <bean:write name="Loja" property="sim_Moeda" scope="session"/> <bean:write name="valorDoCarrinho" scope="session"/>
    </td>
  </tr>
</table>
<p class="menu">
  <html:link page="/convencional/index.fc">Início</html:link> |
  <html:link page="/convencional/oferta/lista.fc">Ofertas</html:link> |
  <html:link page="/convencional/infoEmpresa/lista.fc">A empresa</html:link> |
  <html:link page="/convencional/condicaoCompra/lista.fc">Condições de compra</html:link>
</p>
<form action="<%= request.getContextPath() %>/convencional/produtos/lista.fc" method="post">
  <input type="text" name="palavraDigitada" size="20">
  <select name="classeEscolhida">
    <option value="0">Todas as classes</option>
    <logic:iterate id="classe" name="listaDeClasses">
      <option value="<bean:write name="classe" property="cod_Classe"/>"><bean:write name="classe" property="des_Classe"/></option>
    </logic:iterate>
  </select>
  <input type="submit" value="Buscar">
</form>
<table width="100%"><tr>
<td valign="top" width="180">
  <ul>
  <logic:iterate id="classe1" name="listaDeClassesNivel1">
    <li><html:link page="/convencional/produtos/menu.fc" paramId="cod_Classe" paramName="classe1" paramProperty="cod_Classe"><bean:write name="classe1" property="des_Classe"/></html:link>
      <ul>
      <logic:iterate id="classe2" name="classe1" property="sub_Classe">
        <li><html:link page="/convencional/produtos/menu.fc" paramId="cod_Classe" paramName="classe2" paramProperty="cod_Classe"><bean:write name="classe2" property="des_Classe"/></html:link>
          <ul>
          <logic:iterate id="classe3" name="classe2" property="sub_Classe">
            <li><html:link page="/convencional/produtos/menu.fc" paramId="cod_Classe" paramName="classe3" paramProperty="cod_Classe"><bean:write name="classe3" property="des_Classe"/></html:link></li>
          </logic:iterate>
          </ul>
        </li>
      </logic:iterate>
      </ul>
    </li>
  </logic:iterate>
  </ul>
</td>
<td valign="top">
