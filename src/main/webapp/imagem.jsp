<%@ page session="false" import="br.com.valnorio.freecommerce.logic.services.imagem.ServicosImagem, br.com.valnorio.freecommerce.logic.entities.imagem.value.ImagemValue" %><%
ImagemValue imagem = new ServicosImagem().encontrarImagemPorId(new Integer(request.getParameter("id")));
response.setContentType(imagem.getTipo_Imagem());
response.getOutputStream().write(imagem.getImagem());
%>