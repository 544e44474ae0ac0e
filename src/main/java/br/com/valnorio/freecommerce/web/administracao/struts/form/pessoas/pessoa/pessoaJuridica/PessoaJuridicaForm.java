/*
 * Struts form bean that carries a legal-entity record between the registration pages and the
 * actions. Its data lives in a PessoaJuridicaValue, while the company id is kept apart as text in
 * empresa and only turned into an Integer during validate. validate checks the billing fields
 * first, then the charge and delivery address groups, filling either group from the billing
 * address when all of its key fields are blank. The forward field lets a request skip validation,
 * and validate clears it at the end, so it must be sent again on each request that needs it.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.form.pessoas.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class PessoaJuridicaForm extends ActionForm
{
	/**
	 * Value object bound to the page fields; validate reads it and may write to it, so after a
	 * successful validate it holds the trimmed CNPJ, the parsed company id and any copied
	 * addresses.
	 */
	private PessoaJuridicaValue pessoaJuridica = null;
	/**
	 * Company id as text; it is parsed into the value object's Id_Empres only inside validate, and
	 * a blank value adds an error instead.
	 */
	private String empresa = null;
	/**
	 * When this equals "listarCidades", validate returns no errors, which lets a page reload its
	 * city list without the rest of the form being complete.
	 */
	private String forward = null;
	/**
	 * Stored and returned as given; no other member here reads it.
	 */
	private String tipoPessoa;
	/**
	 * Método construtor da classe.
	 */
	public PessoaJuridicaForm()
	{
		// Every field starts as a non-null empty value, so validate can call equals and trim on
		// them without null checks.
		pessoaJuridica = new PessoaJuridicaValue();
		empresa = new String();
		forward = new String();
		tipoPessoa = new String();
	}
	/**
	 * Método construtor da classe.
	 * @param pj Objeto PessoaJuridicaValue
	 */
	public PessoaJuridicaForm(PessoaJuridicaValue pj)
	{
		// A null argument gives the same empty state as the no-argument constructor.
		if (pj == null) {
			pessoaJuridica = new PessoaJuridicaValue();
			empresa = new String();
			forward = new String();
			tipoPessoa = new String();
		}
		else {
			pessoaJuridica = pj;
			// A null company id becomes "" rather than "null", so a later validate reports the
			// company as missing.
			if (pj.getId_Empres() == null)
				empresa = "";
			else
				empresa = pj.getId_Empres().toString();
			
			forward = new String();
			tipoPessoa = new String();
		}
	}
	/**
	 * @return Returns the tipoPessoa.
	 */
	public String getTipoPessoa() {
		return tipoPessoa;
	}
	/**
	 * @param tipoPessoa The tipoPessoa to set.
	 */
	public void setTipoPessoa(String tipoPessoa) {
		this.tipoPessoa = tipoPessoa;
	}
	/**
	 * @return Returns the forward.
	 */
	public String getForward() {
		return forward;
	}
	/**
	 * @param forward The forward to set.
	 */
	public void setForward(String forward) {
		this.forward = forward;
	}
	/**
	 * @return Returns the pessoaJuridica.
	 */
	public PessoaJuridicaValue getPessoaJuridica() {
		return pessoaJuridica;
	}
	/**
	 * @param pessoaJuridica The pessoaJuridica to set.
	 */
	public void setPessoaJuridica(PessoaJuridicaValue pessoaJuridica) {
		this.pessoaJuridica = pessoaJuridica;
	}
	/**
	 * @return Returns the empresa.
	 */
	public String getEmpresa() {
		return empresa;
	}
	/**
	 * @param empresa The empresa to set.
	 */
	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}
	
	/**
	 * This method is called on every request. It is used to initialize fields
	 * when outside the scope of an action. E.g. Checkboxes that wont be in the
	 * request if the user deselects a previously checked boxes, or simply to
	 * clear out the ActionForm for its next usage.
	 * 
	 * @param mapping
	 *            The ActionMapping for this ActionForm
	 * @param request
	 *            The HttpServletRequest being processed
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		// Only the value object and the company id are cleared; forward and tipoPessoa keep their
		// values across reset, and validate is what empties forward.
		pessoaJuridica = new PessoaJuridicaValue();
		empresa = new String();
	}
	/**
	 * Método que verifica se os dados informados pelo usuário são válidos.
	 * 
	 * @param mapping
	 *            Action Mapping
	 * @param request
	 *            Requisição HTTP Servlet
	 * @return Mensagem com o erro encontrado.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// Each check adds at most one error per property key, but several checks share a key, such
		// as erroTelefone for the three phone numbers, so a key can hold more than one message.
		ActionErrors errors = new ActionErrors();
		if (!forward.equals("listarCidades")) {
			// The length test uses the trimmed text, but parsing uses the raw text, so an input
			// such as " 7" passes this test and then new Integer throws NumberFormatException out
			// of validate.
			if (empresa.trim().length() == 0)
				errors.add("erroEmpresa", new ActionError("errors.pessoaJuridica.cadastro.empresaAusente"));
			else
				pessoaJuridica.setId_Empres(new Integer(empresa));
			// The CNPJ is written back trimmed, unlike the other fields, which are trimmed only
			// for the checks and stored as typed. Length is checked before format, so a
			// 17-character value reports a size error and validaCnpj is never called.
			pessoaJuridica.setNum_Cnpj(pessoaJuridica.getNum_Cnpj().trim());
			if (pessoaJuridica.getNum_Cnpj().length() == 0)
				errors.add("erroCnpj", new ActionError("errors.pessoaJuridica.cadastro.cnpjAusente"));
			else if (pessoaJuridica.getNum_Cnpj().length() > 16)
				errors.add("erroCnpj", new ActionError("errors.pessoaJuridica.cadastro.cnpjTamanhoInvalido"));
			else if (!Validacao.validaCnpj(pessoaJuridica.getNum_Cnpj()))
				errors.add("erroCnpj", new ActionError("errors.pessoaJuridica.cadastro.cnpjFormatoInvalido"));
			// Each required field follows the same pattern: empty after trim gives the absent
			// message, and text over the limit gives the size message. For example, a 21-character
			// state registration fails the size check.
			if (pessoaJuridica.getInsc_Est().trim().length() == 0)
				errors.add("erroInscricaoEstadual", new ActionError("errors.pessoaJuridica.cadastro.InscricaoEstadualAusente"));
			else if (pessoaJuridica.getInsc_Est().trim().length() > 20)
				errors.add("erroInscricaoEstadual", new ActionError("errors.pessoaJuridica.cadastro.InscricaoEstadualTamanhoInvalido"));
			if (pessoaJuridica.getDes_Ender().trim().length() == 0)
				errors.add("erroEnderecoFaturamento", new ActionError("errors.pessoa.cadastro.enderecoAusente"));
			else if (pessoaJuridica.getDes_Ender().trim().length() > 100)
				errors.add("erroEnderecoFaturamento", new ActionError("errors.pessoa.cadastro.enderecoTamanhoInvalido"));
			// The district is optional; only a non-empty value over 25 characters is an error.
			if (pessoaJuridica.getNom_Bairro().trim().length() > 0)
				if (pessoaJuridica.getNom_Bairro().trim().length() > 25)
					errors.add("erroEnderecoFaturamento", new ActionError("errors.pessoa.cadastro.bairroTamanhoInvalido"));
			if (pessoaJuridica.getNum_Cep().trim().length() == 0)
				errors.add("erroCepFaturamento", new ActionError("errors.pessoa.cadastro.cepAusente"));
			else if (pessoaJuridica.getNum_Cep().trim().length() > 9)
				errors.add("erroCepFaturamento", new ActionError("errors.pessoa.cadastro.cepTamanhoInvalido"));
			if (pessoaJuridica.getNum_Telef1().trim().length() == 0)
				errors.add("erroTelefone", new ActionError("errors.pessoa.cadastro.telefoneAusente"));
			else if (pessoaJuridica.getNum_Telef1().trim().length() > 20)
				errors.add("erroTelefone", new ActionError("errors.pessoa.cadastro.telefoneTamanhoInvalido"));
			if (pessoaJuridica.getNom_Cidade().trim().length() == 0)
				errors.add("erroCidadeFaturamento", new ActionError("errors.pessoa.cadastro.cidadeAusente"));
			else if (pessoaJuridica.getNom_Cidade().trim().length() > 25)
				errors.add("erroCidadeFaturamento", new ActionError("errors.pessoa.cadastro.cidadeTamanhoInvalido"));
			// The state must be exactly two characters after trim, so "S" or "SPA" gives
			// estadoTamanhoInvalido.
			if (pessoaJuridica.getSig_Estado().trim().length() == 0)
				errors.add("erroEstadoFaturamento", new ActionError("errors.pessoa.cadastro.estadoAusente"));
			else if (pessoaJuridica.getSig_Estado().trim().length() != 2)
				errors.add("erroEstadoFaturamento", new ActionError("errors.pessoa.cadastro.estadoTamanhoInvalido"));
			if (pessoaJuridica.getNom_Pais().trim().length() == 0)
				errors.add("erroPaisFaturamento", new ActionError("errors.pessoa.cadastro.paisAusente"));
			else if (pessoaJuridica.getNom_Pais().trim().length() > 25)
				errors.add("erroPaisFaturamento", new ActionError("errors.pessoa.cadastro.paisTamanhoInvalido"));
			// The charge address counts as left blank when address, city, state, district and
			// postal code are all empty after trim. Country is not part of this test, so a charge
			// country typed alone is overwritten with the billing country. In that case the
			// billing address, complement and first phone are copied over, and the charge fields
			// are not checked again.
			if ((pessoaJuridica.getDes_Ender_Cobran().trim().length() == 0) && (pessoaJuridica.getNom_Cidade_Cobran().trim().length() == 0) && (pessoaJuridica.getSig_Estado_Cobran().trim().length() == 0) && (pessoaJuridica.getNom_Bairro_Cobran().trim().length() == 0) && (pessoaJuridica.getNum_Cep_Cobran().trim().length() == 0)) {
				pessoaJuridica.setDes_Ender_Cobran(pessoaJuridica.getDes_Ender());
				pessoaJuridica.setNom_Pais_Cobran(pessoaJuridica.getNom_Pais());
				pessoaJuridica.setNom_Cidade_Cobran(pessoaJuridica.getNom_Cidade());
				pessoaJuridica.setSig_Estado_Cobran(pessoaJuridica.getSig_Estado());
				pessoaJuridica.setNom_Bairro_Cobran(pessoaJuridica.getNom_Bairro());
				pessoaJuridica.setNum_Cep_Cobran(pessoaJuridica.getNum_Cep());
				pessoaJuridica.setDes_Complm_Cobran(pessoaJuridica.getDes_Complm());
				pessoaJuridica.setNum_Telef3(pessoaJuridica.getNum_Telef1());
				System.out.println("\n\nCOBRANÇA: NENHUM CAMPO FOI PREENCHIDO.\n");
			} else {
				// The charge phone is optional; only a non-empty value over 20 characters adds an
				// error, under the same key as the main phone.
				if (pessoaJuridica.getNum_Telef3().trim().length() > 0)
					if (pessoaJuridica.getNum_Telef3().trim().length() > 20)
						errors.add("erroTelefone", new ActionError("errors.pessoa.cadastro.telefoneTamanhoInvalido"));
				if (pessoaJuridica.getDes_Ender_Cobran().trim().length() == 0)
					errors.add("erroEnderecoCobranca", new ActionError("errors.pessoa.cadastro.enderecoAusente"));
				else if (pessoaJuridica.getDes_Ender_Cobran().trim().length() > 100)
					errors.add("erroEnderecoCobranca", new ActionError("errors.pessoa.cadastro.enderecoTamanhoInvalido"));
				if (pessoaJuridica.getNom_Bairro_Cobran().trim().length() > 0)
					if (pessoaJuridica.getNom_Bairro_Cobran().trim().length() > 25)
						errors.add("erroBairroCobranca", new ActionError("errors.pessoa.cadastro.bairroTamanhoInvalido"));
				if (pessoaJuridica.getNum_Cep_Cobran().trim().length() == 0)
					errors.add("erroCepCobranca", new ActionError("errors.pessoa.cadastro.cepAusente"));
				else if (pessoaJuridica.getNum_Cep_Cobran().trim().length() > 9)
					errors.add("erroCepCobranca", new ActionError("errors.pessoa.cadastro.cepTamanhoInvalido"));
				if (pessoaJuridica.getNom_Cidade_Cobran().trim().length() == 0)
					errors.add("erroCidadeCobranca", new ActionError("errors.pessoa.cadastro.cidadeAusente"));
				else if (pessoaJuridica.getNom_Cidade_Cobran().trim().length() > 25)
					errors.add("erroCidadeCobranca", new ActionError("errors.pessoa.cadastro.cidadeTamanhoInvalido"));
				if (pessoaJuridica.getSig_Estado_Cobran().trim().length() == 0)
					errors.add("erroEstadoCobranca", new ActionError("errors.pessoa.cadastro.estadoAusente"));
				else if (pessoaJuridica.getSig_Estado_Cobran().trim().length() != 2)
					errors.add("erroEstadoCobranca", new ActionError("errors.pessoa.cadastro.estadoTamanhoInvalido"));
				if (pessoaJuridica.getNom_Pais_Cobran().trim().length() == 0)
					errors.add("erroPaisCobranca", new ActionError("errors.pessoa.cadastro.paisAusente"));
				else if (pessoaJuridica.getNom_Pais_Cobran().trim().length() > 25)
					errors.add("erroPaisCobranca", new ActionError("errors.pessoa.cadastro.paisTamanhoInvalido"));
			}
			// Delivery uses the same all-blank rule as the charge address, copying from the
			// billing address with the first phone going into the second phone. The copy takes the
			// billing fields as typed, untrimmed, and does not depend on whether they passed their
			// own checks.
			if ((pessoaJuridica.getDes_Ender_Entreg().trim().length() == 0) && (pessoaJuridica.getNom_Cidade_Entreg().trim().length() == 0) && (pessoaJuridica.getSig_Estado_Entreg().trim().length() == 0) && (pessoaJuridica.getNom_Bairro_Entreg().trim().length() == 0) && (pessoaJuridica.getNum_Cep_Entreg().trim().length() == 0)) {
				pessoaJuridica.setDes_Ender_Entreg(pessoaJuridica.getDes_Ender());
				pessoaJuridica.setNom_Pais_Entreg(pessoaJuridica.getNom_Pais());
				pessoaJuridica.setNom_Cidade_Entreg(pessoaJuridica.getNom_Cidade());
				pessoaJuridica.setSig_Estado_Entreg(pessoaJuridica.getSig_Estado());
				pessoaJuridica.setNom_Bairro_Entreg(pessoaJuridica.getNom_Bairro());
				pessoaJuridica.setNum_Cep_Entreg(pessoaJuridica.getNum_Cep());
				pessoaJuridica.setDes_Complm_Entreg(pessoaJuridica.getDes_Complm());
				pessoaJuridica.setNum_Telef2(pessoaJuridica.getNum_Telef1());
				System.out.println("\n\nCOBRANÇA: NENHUM CAMPO FOI PREENCHIDO.\n");
			} else {
				// The delivery phone is optional with a 20-character limit and reports under the
				// shared erroTelefone key.
				if (pessoaJuridica.getNum_Telef2().trim().length() > 0)
					if (pessoaJuridica.getNum_Telef2().trim().length() > 20)
						errors.add("erroTelefone", new ActionError("errors.pessoa.cadastro.telefoneTamanhoInvalido"));
				if (pessoaJuridica.getDes_Ender_Entreg().trim().length() == 0)
					errors.add("erroEnderecoEntrega", new ActionError("errors.pessoa.cadastro.enderecoAusente"));
				else if (pessoaJuridica.getDes_Ender_Entreg().trim().length() > 100)
					errors.add("erroEnderecoEntrega", new ActionError("errors.pessoa.cadastro.enderecoTamanhoInvalido"));
				if (pessoaJuridica.getNom_Bairro_Entreg().trim().length() > 0)
					if (pessoaJuridica.getNom_Bairro_Entreg().trim().length() > 25)
						errors.add("erroBairroEntrega", new ActionError("errors.pessoa.cadastro.bairroTamanhoInvalido"));
				if (pessoaJuridica.getNum_Cep_Entreg().trim().length() == 0)
					errors.add("erroCepEntrega", new ActionError("errors.pessoa.cadastro.cepAusente"));
				else if (pessoaJuridica.getNum_Cep_Entreg().trim().length() > 9)
					errors.add("erroCepEntrega", new ActionError("errors.pessoa.cadastro.cepTamanhoInvalido"));
				if (pessoaJuridica.getNom_Cidade_Entreg().trim().length() == 0)
					errors.add("erroCidadeEntrega", new ActionError("errors.pessoa.cadastro.cidadeAusente"));
				else if (pessoaJuridica.getNom_Cidade_Entreg().trim().length() > 25)
					errors.add("erroCidadeEntrega", new ActionError("errors.pessoa.cadastro.cidadeTamanhoInvalido"));
				if (pessoaJuridica.getSig_Estado_Entreg().trim().length() == 0)
					errors.add("erroEstadoEntrega", new ActionError("errors.pessoa.cadastro.estadoAusente"));
				else if (pessoaJuridica.getSig_Estado_Entreg().trim().length() != 2)
					errors.add("erroEstadoEntrega", new ActionError("errors.pessoa.cadastro.estadoTamanhoInvalido"));
				if (pessoaJuridica.getNom_Pais_Entreg().trim().length() == 0)
					errors.add("erroPaisEntrega", new ActionError("errors.pessoa.cadastro.paisAusente"));
				else if (pessoaJuridica.getNom_Pais_Entreg().trim().length() > 25)
					errors.add("erroPaisEntrega", new ActionError("errors.pessoa.cadastro.paisTamanhoInvalido"));
			}
		}
		// Clearing forward here, on every path including the skip path, means the next validate
		// runs the full checks unless the request sets forward again.
		forward = new String("");
		return errors;
	}
}
