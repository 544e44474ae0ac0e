<%-- Boleto para impressão: um recibo do sacado e uma ficha de compensação para cada
     web.boleto.BoletoImpresso da lista "boletos" (atributo do request). Usado pelo boleto de teste
     da administração (EntidadeFinanceiraGeraBoletoAction) e pode ser usado pelo da loja
     (GerarBoletosAction), que põe o mesmo atributo. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<% String imagens = request.getContextPath() + "/images/"; %>
<html>
<head><title>Boleto bancário</title></head>
<body>
<logic:notPresent name="boletos"><p>Nenhum boleto.</p></logic:notPresent>
<logic:present name="boletos">
<logic:iterate id="boleto" name="boletos" type="br.com.valnorio.freecommerce.web.boleto.BoletoImpresso">
<p><small>Imprima em folha A4 ou Carta e corte nas linhas indicadas. Não dobre nem rasure o código de barras.</small></p>

<table width="640" border="0" cellspacing="0" cellpadding="0">
  <tr>
    <td><img src="<%= imagens %>banco_<bean:write name="boleto" property="banco"/>.gif" alt="" border="0"> <b><bean:write name="boleto" property="banco"/></b></td>
    <td align="right"><b>RECIBO DO SACADO</b></td>
  </tr>
</table>
<table width="640" border="1" cellspacing="0" cellpadding="2">
  <tr>
    <td><small>Cedente</small><br><b><bean:write name="boleto" property="nomeCedente"/></b> <small>CNPJ: <bean:write name="boleto" property="CPFCedente"/></small></td>
    <td><small>Agência/Código do cedente</small><br><b><bean:write name="boleto" property="agencia"/>-<bean:write name="boleto" property="DVAgencia"/>/<bean:write name="boleto" property="codCedente"/>-<bean:write name="boleto" property="DVCodCedente"/></b></td>
    <td><small>Data de emissão</small><br><b><bean:write name="boleto" property="dataEmissao"/></b></td>
    <td align="right"><small>Vencimento</small><br><b><bean:write name="boleto" property="data"/></b></td>
  </tr>
  <tr>
    <td><small>Sacado</small><br><b><bean:write name="boleto" property="nomeSacado"/></b></td>
    <td><small>Nosso número</small><br><b><bean:write name="boleto" property="nossoNumero"/>-<bean:write name="boleto" property="DVNossoNumero"/></b></td>
    <td><small>Número do documento</small><br><b><bean:write name="boleto" property="numDoc"/></b></td>
    <td align="right"><small>Valor do documento</small><br><b><bean:write name="boleto" property="valorT"/></b></td>
  </tr>
</table>
<p align="right"><small>Autenticação mecânica</small></p>
<img src="<%= imagens %>cortar.gif" alt="" width="640" height="1" border="0"><hr width="640" align="left">

<table width="640" border="0" cellspacing="0" cellpadding="0">
  <tr>
    <td><img src="<%= imagens %>banco_<bean:write name="boleto" property="banco"/>.gif" alt="" border="0"> <b><bean:write name="boleto" property="banco"/></b></td>
    <td align="right"><b><bean:write name="boleto" property="linhaDig"/></b></td>
  </tr>
</table>
<table width="640" border="1" cellspacing="0" cellpadding="2">
  <tr>
    <td colspan="5"><small>Local de pagamento</small><br>Pagável em qualquer banco até o vencimento</td>
    <td align="right"><small>Vencimento</small><br><b><bean:write name="boleto" property="data"/></b></td>
  </tr>
  <tr>
    <td colspan="5"><small>Cedente</small><br><b><bean:write name="boleto" property="nomeCedente"/></b></td>
    <td align="right"><small>Agência/Código do cedente</small><br><b><bean:write name="boleto" property="agencia"/>-<bean:write name="boleto" property="DVAgencia"/>/<bean:write name="boleto" property="codCedente"/>-<bean:write name="boleto" property="DVCodCedente"/></b></td>
  </tr>
  <tr>
    <td><small>Data do documento</small><br><bean:write name="boleto" property="dataEmissao"/></td>
    <td><small>N&ordm; do documento</small><br><bean:write name="boleto" property="numDoc"/></td>
    <td><small>Espécie doc.</small><br><bean:write name="boleto" property="especieDoc"/></td>
    <td><small>Aceite</small><br><bean:write name="boleto" property="aceite"/></td>
    <td><small>Data do processamento</small><br><bean:write name="boleto" property="dataEmissao"/></td>
    <td align="right"><small>Nosso número</small><br><b><bean:write name="boleto" property="nossoNumero"/>-<bean:write name="boleto" property="DVNossoNumero"/></b></td>
  </tr>
  <tr>
    <td><small>Pedido</small><br><bean:write name="boleto" property="numPedido"/></td>
    <td><small>Carteira</small><br><bean:write name="boleto" property="carteira"/>/<bean:write name="boleto" property="subCarteira"/></td>
    <td><small>Espécie moeda</small><br><bean:write name="boleto" property="espMoeda"/></td>
    <td><small>Quantidade</small><br>&nbsp;</td>
    <td><small>Valor</small><br>&nbsp;</td>
    <td align="right"><small>(=) Valor do documento</small><br><b><bean:write name="boleto" property="valorT"/></b></td>
  </tr>
  <tr>
    <td colspan="5" valign="top"><small>Instruções (texto de responsabilidade do cedente)</small><br><bean:write name="boleto" property="instrucao"/></td>
    <td><small>(-) Descontos/Abatimento<br>(-) Outras deduções<br>(+) Mora/Multa<br>(+) Outros acréscimos<br>(=) Valor cobrado</small></td>
  </tr>
  <tr>
    <td colspan="6"><small>Sacado</small><br><bean:write name="boleto" property="nomeSacado"/> &nbsp; <bean:write name="boleto" property="CPFSacado"/><br>
      <bean:write name="boleto" property="endereco"/><br>
      <bean:write name="boleto" property="CEP"/> &nbsp; <bean:write name="boleto" property="bairro"/> &nbsp; <bean:write name="boleto" property="cidade"/>/<bean:write name="boleto" property="estado"/></td>
  </tr>
</table>
<table width="640" border="0" cellspacing="0" cellpadding="0">
  <tr>
    <td><logic:iterate id="barra" name="boleto" property="codigoBarras" type="java.lang.String"><img src="<%= imagens + barra.charAt(0) %>.gif" width="<%= barra.substring(1) %>" height="50" border="0"></logic:iterate></td>
    <td align="right" valign="top"><small>Autenticação mecânica - Ficha de compensação</small></td>
  </tr>
</table>
<img src="<%= imagens %>cortar.gif" alt="" width="640" height="1" border="0"><hr width="640" align="left">
</logic:iterate>
</logic:present>
</body>
</html>
