package br.com.valnorio.freecommerce.web.administracao.interfaces.business.servlet;

import br.com.valnorio.freecommerce.web.administracao.interfaces.business.servicos.GerenciaServicos;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet criada para receber e responder as interacoes de B2B.
 */
public class BusinessServlet extends HttpServlet
{

	public void init() throws ServletException
	{
	}


	public void destroy()
	{
	}




	/**
	 * Caixa 'doPost()':
	 * 
	 * Repassa a URI e o corpo da requisicao ao GerenciaServicos
	 * e devolve a resposta como XML.
	 * 
	 * @param request
	 * @param response
	 * @exception ServletException
	 * @exception IOException
	 */
	public void doPost( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException
	{
		ArrayList al = null;
		InputStream in = request.getInputStream();
		PrintWriter out = response.getWriter();
		System.out.println( "BUSINESS SERVLET " );
		response.setContentType( "text/xml;charset=ISO-8859-1" );

		String entidadeServico = request.getRequestURI();
		String resposta = GerenciaServicos.gerencia( entidadeServico, in, request );
		out.println( resposta );
		System.out.println( resposta );
	}


}
