/*
 * A Struts form for a payment condition, keeping three identifiers as text for the page alongside
 * a CondicaoValue. The value-taking constructor turns the value's three ids into those strings.
 * validate goes the other way: it trims and parses each string, writes the number back into the
 * held value, and records a field-keyed error for blank or non-numeric text.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.form.financas.condicao;

import br.com.valnorio.freecommerce.logic.entities.financas.condicao.value.CondicaoValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class CondicaoForm extends ActionForm {

	private CondicaoValue condicao = null;
	private String entidadeFinanceira = null;
	private String formaPagamento = null;
	private String parcelamento = null;

	public CondicaoForm() {
		this.condicao = new CondicaoValue();
		this.entidadeFinanceira = new String();
		this.formaPagamento = new String();
		this.parcelamento = new String();
	}

	/**
	 * A null argument gives the same empty state as the no-argument constructor. Otherwise each of
	 * the three ids is read with toString, so all three must be set.
	 */
	public CondicaoForm(CondicaoValue condicao) {
		if (condicao == null) {
			this.condicao = new CondicaoValue();
			this.entidadeFinanceira = new String();
			this.formaPagamento = new String();
			this.parcelamento = new String();
		} else {
			// The caller's object itself is kept, so validate later writes parsed ids into it.
			this.condicao = condicao;
			this.entidadeFinanceira = condicao.getId_Entid_Financ().toString();
			this.formaPagamento = condicao.getId_Forma_Pagto().toString();
			this.parcelamento = condicao.getId_Parcel().toString();
		}
	}

	public CondicaoValue getCondicao() {
		return condicao;
	}

	public void setCondicao(CondicaoValue condicao) {
		this.condicao = condicao;
	}

	public String getEntidadeFinanceira() {
		return entidadeFinanceira;
	}

	/**
	 * The text is stored untrimmed. validate calls trim on it, so it must not be null by then.
	 */
	public void setEntidadeFinanceira(String id_Entid_Financ) {
		this.entidadeFinanceira = id_Entid_Financ;
	}

	public String getFormaPagamento() {
		return formaPagamento;
	}

	public void setFormaPagamento(String id_Forma_Pagto) {
		this.formaPagamento = id_Forma_Pagto;
	}

	public String getParcelamento() {
		return parcelamento;
	}

	public void setParcelamento(String id_Parcel) {
		this.parcelamento = id_Parcel;
	}

	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		// An empty collection means the form passed. The three fields are checked independently,
		// so one request can yield all three errors.
		ActionErrors errors = new ActionErrors();
		/*----------Entidade Financeira----------*/
		if (entidadeFinanceira.trim().length() == 0) {
			errors.add("erroEntidadeFinanceira", new ActionError(
					"errors.condicao.cadastro.entidadeFinanceiraAusente"));
		} else {
			// The trimmed text is parsed; anything but a plain integer adds the same error.
			try {
				// The setter runs only when parsing succeeds. A failed field leaves the value's
				// previous id in place, for example " 7 " becomes 7 while "7a" keeps the old id.
				condicao.setId_Entid_Financ(new Integer(entidadeFinanceira.trim()));
			} catch (NumberFormatException e) {
				errors.add("erroEntidadeFinanceira", new ActionError(
						"errors.condicao.cadastro.entidadeFinanceiraAusente"));
			}
		}
		/*----------Forma de Pagamento----------*/
		if (formaPagamento.trim().length() == 0) {
			errors.add("erroFormaPagamento", new ActionError(
					"errors.condicao.cadastro.formaPagamentoAusente"));
		} else {
			try {
				condicao.setId_Forma_Pagto(new Integer(formaPagamento.trim()));
			} catch (NumberFormatException e) {
				errors.add("erroFormaPagamento", new ActionError(
						"errors.condicao.cadastro.formaPagamentoAusente"));
			}
		}
		/*----------Parcelamento----------*/
		if (parcelamento.trim().length() == 0) {
			errors.add("erroParcelamento", new ActionError(
					"errors.condicao.cadastro.parcelamentoAusente"));
		} else {
			try {
				condicao.setId_Parcel(new Integer(parcelamento.trim()));
			} catch (NumberFormatException e) {
				errors.add("erroParcelamento", new ActionError(
						"errors.condicao.cadastro.parcelamentoAusente"));
			}
		}
		// The errors are returned even when empty.
		return errors;
	}

}
