/*
 * Struts form carrying a purchase authorization together with the person it belongs to. The
 * no-argument constructor and reset always create both values empty, so nested fields can be
 * filled from the request. Each one-argument constructor sets only its own value, replacing null
 * with an empty one. Validation never reports an error.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.autorizacaoCompra;

import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class AutorizacaoCompraForm extends ActionForm
{
	private AutorizacaoCompraValue autorizacaoCompra = null;
	private PessoaFisicaValue pessoaFisica = null;
	
	public AutorizacaoCompraForm()
	{
		autorizacaoCompra = new AutorizacaoCompraValue();
		pessoaFisica = new PessoaFisicaValue();
	}
	
	/**
	 * Only autorizacaoCompra is set here, and pessoaFisica stays null until the setter or reset
	 * runs.
	 */
	public AutorizacaoCompraForm(AutorizacaoCompraValue autorizacaoCompra)
	{
		if(autorizacaoCompra == null)
		{
			this.autorizacaoCompra = new AutorizacaoCompraValue();
		} else {
			this.autorizacaoCompra = autorizacaoCompra;
		}
	}
	
	/**
	 * Only pessoaFisica is set here, and autorizacaoCompra stays null until the setter or reset
	 * runs.
	 */
	public AutorizacaoCompraForm(PessoaFisicaValue pessoaFisica)
	{
		if(pessoaFisica == null)
		{
			this.pessoaFisica = new PessoaFisicaValue();
		} else {
			this.pessoaFisica = pessoaFisica;
		}
	}
	
	public AutorizacaoCompraValue getAutorizacaoCompra()
	{
		return autorizacaoCompra;
	}
	
	public void setAutorizacaoCompra(AutorizacaoCompraValue autorizacaoCompra)
	{
		this.autorizacaoCompra = autorizacaoCompra;
	}
	
	public PessoaFisicaValue getPessoaFisica()
	{
		return pessoaFisica;
	}	
	
	public void setPessoaFisica(PessoaFisicaValue pessoaFisica)
	{
		this.pessoaFisica = pessoaFisica;
	}
	
	/**
	 * Struts calls reset before filling the form, so any earlier values are always dropped and
	 * replaced with empty ones.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		autorizacaoCompra = new AutorizacaoCompraValue();
		pessoaFisica = new PessoaFisicaValue();
	}
	
	/**
	 * Always returns an empty ActionErrors, so input never fails validation here.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		
		
		
		return errors;
	}
}
