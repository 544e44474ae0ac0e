/*
 * Struts form holding the product class and manufacturer chosen in the shop, plus the button that
 * submitted it. Its validation only blocks closing the order when the session cart has no items.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.form.carrinho;

import br.com.valnorio.freecommerce.web.convencional.carrinho.Carrinho;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class SelectionForm extends ActionForm 
{
	/**
	 * The starting values "" and "-1" are what the getters return when the request never sets
	 * these fields.
	 */
	String classeEscolhida="";
	String fabricanteEscolhido="-1";
	
	private String forward = null;
	
	public String getClasseEscolhida() 
	{
		return classeEscolhida;
	}
	public String getFabricanteEscolhido()
	{
		return fabricanteEscolhido;
	}
	public void setClasseEscolhida(String classe)
	{
		this.classeEscolhida = classe;		
	}
	public void setFabricanteEscolhido(String fabricante)
	{
		this.fabricanteEscolhido = fabricante;		
	}
	
	
	public String getForward()
	{
		return forward;
	}

	public void setForward(String string)
	{
		forward = string;
	}
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		// getSession() creates a session if none exists. The cart is dereferenced only when
		// forward equals "fechar pedido", because && short-circuits.
		Carrinho carrinho = (Carrinho)((HttpServletRequest)request).getSession().getAttribute("carrinho");
		if ("fechar pedido".equals(forward) && carrinho.getItens().isEmpty())
		{
        // Stored under "erroCarrinho" with message key "errors.carrinho.carrinhoVazio", so the
        // page can show it by that property.
        errors.add("erroCarrinho", new ActionError("errors.carrinho.carrinhoVazio"));
		}
		return errors;
	}
}
