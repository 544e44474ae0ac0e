/*
 * Collects the input for closing an order over several steps and checks only the step chosen by
 * validationMode. Struts fills the form from request parameters. A parameter bound to one of the
 * set...Validation setters picks the mode, and its value is ignored. validate() then checks either
 * this form's own strings or fields already held in the shared PedidoValue. Afterwards it puts the
 * mode back to NONE, so each submission that needs checks must set the mode again.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.form.fecharPedido;

import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.util.TDate;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import java.util.Date;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class FecharPedidoForm extends ActionForm {

	/**
	 * Shared order value. validate reads the delivery and card fields from it, and the
	 * AUTORIZACOES step writes the parsed authorization id into it.
	 */
	PedidoValue pedido = new PedidoValue();

	private String id_Forma_Pagto = "";
	private String mes = "";
	private String ano = "";
	private String nom_Cartao = "";

	/**
	 * Mode codes for the switch in validate. NONE, and any number not listed here, match no case,
	 * so no checks run.
	 */
	private static final int NONE = 0;
	private static final int AUTORIZACOES = 1;
	private static final int PAISESTADOCIDADEFRETE = 2;
	private static final int DADOSENTREGACONDICAOPAGAMENTO = 3;
	private static final int DADOSCARTAO = 4;

	private int validationMode = NONE;

	public void setValidationMode(int mode) {
		System.out.println("Mode: " + mode + "  .....  ");
		validationMode = mode;
	}

	/**
	 * The argument is unused. Binding any value to the property noneValidation is enough to select
	 * the mode, and the sibling setters below work the same way.
	 */
	public void setNoneValidation(String value) {
		setValidationMode(NONE);
	}

	public void setAutorizacoesValidation(String value) {
		setValidationMode(AUTORIZACOES);
	}

	public void setPaisEstadoCidadeFreteValidation(String value) {
		setValidationMode(PAISESTADOCIDADEFRETE);
	}

	public void setDadosEntregaCondicaoPagamentoValidation(String value) {
		setValidationMode(DADOSENTREGACONDICAOPAGAMENTO);
	}

	public void setDadosCartaoValidation(String value) {
		setValidationMode(DADOSCARTAO);
	}

	public PedidoValue getPedido() {
		return pedido;
	}
	public void setPedido(PedidoValue pedido) {
		this.pedido = pedido;
	}

	private String id_Aut_Compra = new String();
	public void setId_Aut_Compra(String value) {
		id_Aut_Compra = value;
	}

	public String getId_Aut_Compra() {
		return id_Aut_Compra;
	}

	private String id_Condic = new String();

	public void setId_Condic(String value) {
		System.out.println("Definido condição .... " + value);
		id_Condic = value;
	}

	public String getId_Condic() {
		return id_Condic;
	}

	public void setId_Forma_Pagto(String id_Forma_Pagto) {
		this.id_Forma_Pagto = id_Forma_Pagto;
	}

	public String getId_Forma_Pagto() {
		return id_Forma_Pagto;
	}

	private String id_Frete = new String();
	public void setId_Frete(String value) {
		id_Frete = value;
	}
	public String getId_Frete() {
		return id_Frete;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public String getMes() {
		return mes;
	}

	/**
	 * Joins month and year with a slash: mes "07" and ano "2030" give "07/2030", and the initial
	 * empty fields give "/".
	 */
	public String getDataValidade() {
		String data = mes + "/" + ano;
		return data;
	}

	public void setAno(String ano) {
		this.ano = ano;
	}

	public String getAno() {
		return ano;
	}

	/**
	 * The bean property is nomCartaoCredito, not the field name, so pages must bind that name.
	 */
	public void setNomCartaoCredito(String nom_Cartao) {
		this.nom_Cartao = nom_Cartao;
	}

	public String getNomCartaoCredito() {
		return nom_Cartao;
	}

	/**
	 * An empty ActionErrors means the step is valid. The current date is read once here, but it is
	 * used only by the card step.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();

		Date data = new Date(System.currentTimeMillis());
		TDate dt_Valid = new TDate(data);

		switch (validationMode) {
			case AUTORIZACOES :
				if (id_Aut_Compra.length() == 0) {
					errors.add("erroAutorizacaoCompra", new ActionError("errors.pedido.fecharPedido.autorizacaoCompraAusente"));
				} else {
					// Non-numeric text adds the same error.
					try {
						pedido.setId_Aut_Compra(new Integer(id_Aut_Compra));
					} catch (NumberFormatException e) {
						errors.add("erroAutorizacaoCompra", new ActionError("errors.pedido.fecharPedido.autorizacaoCompraAusente"));
					}
				}
				break;
			case PAISESTADOCIDADEFRETE :
				if (pedido.getNom_Pais_Entreg().trim().length() == 0) {
					errors.add("erroPais", new ActionError("errors.pedido.fecharPedido.paisAusente"));
				}
				if (pedido.getSig_Estado_Entreg().trim().length() == 0) {
					errors.add("erroEstado", new ActionError("errors.pedido.fecharPedido.estadoAusente"));
				}
				if (pedido.getNom_Cidade_Entreg().trim().length() == 0) {
					errors.add("erroCidade", new ActionError("errors.pedido.fecharPedido.cidadeAusente"));
				}

				// A freight id of 0 is treated as no freight chosen. Condition id 0 below is
				// handled the same way.
				if (pedido.getId_Frete().intValue() == 0)
					errors.add("erroFrete", new ActionError("errors.pedido.fecharPedido.freteAusente"));

				break;
			case DADOSENTREGACONDICAOPAGAMENTO :
				if (pedido.getId_Condic().intValue() == 0) {
					errors.add("erroCondicaoPagamento", new ActionError("errors.pedido.fecharPedido.condicaoPagamentoAusente"));
				}

				if (pedido.getDes_Ender_Entreg().trim().length() == 0)
					errors.add("erroEndEntrega", new ActionError("errors.pedido.fecharPedido.endEntregaAusente"));

				if (pedido.getNum_Cep_Entreg().trim().length() == 0)
					errors.add("erroCepEntrega", new ActionError("errors.pedido.fecharPedido.cepEntregaAusente"));

				break;
			case DADOSCARTAO :
				// formataData() devolve a data como dd/MM/yyyy
				String mesAtual = dt_Valid.formataData().substring(3, 5);
				String anoAtual = dt_Valid.formataData().substring(6, 10);

				if (pedido.getNom_Usuar_Cartao().trim().length() == 0)
					errors.add("erroUsuarCartao", new ActionError("errors.pedido.fecharPedido.nomUsuarAusente"));

				if (pedido.getDt_Nasc().trim().length() == 0)
					errors.add("erroDtNascUsuar", new ActionError("errors.pedido.fecharPedido.dtNascAusente"));

				if (pedido.getNum_Cartao().trim().length() == 0)
					errors.add("erroNumCartao", new ActionError("errors.pedido.fecharPedido.numCartaoAusente"));
				// Only length is checked. A security code longer than 4 characters after trimming
				// is rejected, and an empty one passes.
				if (pedido.getCod_Identf().trim().length() > 4) {
					System.out.println("FECHAR PEDIDO FORM ESTOU DENTRO DO IF COD_IDENTF");
					errors.add("erroCodIdentf", new ActionError("errors.pedido.fecharPedido.codIdentfTamanhoInvalido"));
				}
				// "00" and "00" + "00" mean no selection. The chain reports at most one expiry
				// error. The expiry test rejects an earlier year, or the same year with an earlier
				// month. With the current month at 5, month 4 of the same year fails and month 5
				// passes. Non-numeric mes or ano adds the expiry error.
				if (mes.equals("00"))
					errors.add("erroMesValidade", new ActionError("errors.pedido.fecharPedido.mesValidadeAusente"));
				else if (ano.equals("0000"))
					errors.add("erroAnoValidade", new ActionError("errors.pedido.fecharPedido.anoValidadeAusente"));
				else {
					try {
						// A later year passes for any month. For example, with the current month
						// 5, mes 3 and ano one above the current year fail both clauses and are
						// accepted.
						if (Integer.valueOf(mes).intValue() < Integer.valueOf(mesAtual).intValue() && Integer.valueOf(ano).intValue() <= Integer.valueOf(anoAtual).intValue() || Integer.valueOf(mes).intValue() >= Integer.valueOf(mesAtual).intValue() && Integer.valueOf(ano).intValue() < Integer.valueOf(anoAtual).intValue()) {
							System.out.println("FECHAR PEDIDO FORM ESTOU DENTRO DO IF VALIDA");
							errors.add("erroValidade", new ActionError("errors.pedido.fecharPedido.validadeInvalida"));
						}
					} catch (NumberFormatException e) {
						errors.add("erroValidade", new ActionError("errors.pedido.fecharPedido.validadeInvalida"));
					}
				}

				break;


		}

		// Runs on every path, including when errors were found.
		this.setNoneValidation("true");

		return errors;
	}

	/**
	 * Requires length 10 and slashes at indexes 2 and 5. Short-circuit evaluation reads the three
	 * slash-separated tokens only after those checks pass, and Validacao.isInteger must accept
	 * each token.
	 */
	public boolean validarData(String data) {
		StringTokenizer st = new StringTokenizer(data, "/");
		return (data.length() == 10) && (data.charAt(2) == '/') && (data.charAt(5) == '/') && Validacao.isInteger(st.nextToken()) && Validacao.isInteger(st.nextToken()) && Validacao.isInteger(st.nextToken());
	}

}
