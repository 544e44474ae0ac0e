package br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.util.TDate;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Struts form for a pessoa física. What validate checks depends on tipoCadastro (one of the three
 * codes below) and on forward.
 */
public class PessoaFisicaForm extends ActionForm
{
	private PessoaFisicaValue 	pessoaFisica = null;
	private String 		 		confirmacaoSenha = null;
	private String 				senhaAtual = null;
	private String      		data = null;
	private String 		 		num_Cnpj = null;
	private Integer 			idPessoaJuridica = null;
	private String        		forward = null;
	private Integer     		tipoCadastro;
	/**
	 * Modes are compared by intValue, so any Integer holding 0, 1 or 2 selects the matching mode.
	 */
	public  static final Integer ALTERAR_PESSOAFISICA		   	 = new Integer(0);
	public  static final Integer ADICIONAR_PESSOAFISICA		   	 = new Integer(1);
	public  static final Integer ALTERAR_SENHA_PESSOAFISICA     = new Integer(2);

	/**
	 * The strings start empty, so validate can call trim and length on them without a null check.
	 */
	public PessoaFisicaForm()
	{
		pessoaFisica = new PessoaFisicaValue();
		confirmacaoSenha = new String();
		senhaAtual = new String();
		data	 = new String(); 
 	}
 	
 	public PessoaFisicaForm(PessoaFisicaValue pessoaFisica)
 	{
		if(pessoaFisica == null)
		{
			this.pessoaFisica = new PessoaFisicaValue();
			confirmacaoSenha = new String();
			senhaAtual = new String();
			data = new String();	
		}
		else
		{
			this.pessoaFisica = pessoaFisica;
			// The password on the given value is blanked, so the add and change-password modes
			// need it typed again.
			this.pessoaFisica.setId_Senha(new String());
			// This needs getDt_Nascim() to be non-null on the given value.
			data = pessoaFisica.getDt_Nascim().getStrData();
			confirmacaoSenha = new String();
			senhaAtual = new String();
		}
 	}
 	
	public String getData() 
	{
		return data;
	}
	
	public void setData(String data)
	{
		this.data = data;
	}
	
	public String getConfirmacaoSenha()
	{
		return confirmacaoSenha;
	}
	
	public void setConfirmacaoSenha(String confirmacaoSenha)
	{
		this.confirmacaoSenha = confirmacaoSenha;
	}
	
	public String getSenhaAtual()
	{
		return senhaAtual;
	}
	
	public void setSenhaAtual(String senhaAtual)
	{
		this.senhaAtual = senhaAtual;
	}
	
	public Integer getTipoCadastro()
	{
		return tipoCadastro;
	}
	
	public void setTipoCadastro(Integer tipoCadastro)
	{
		this.tipoCadastro = tipoCadastro;
	}

	public String getNum_Cnpj()
	{
		return num_Cnpj;
	}
	
	public void setNum_Cnpj(String num_Cnpj)
	{
		this.num_Cnpj = num_Cnpj;
	}
	
	public Integer getIdPessoaJuridica()
	{
		return idPessoaJuridica;
	}
	
	public void setIdPessoaJuridica(Integer idPessoaJuridica)
	{
		this.idPessoaJuridica = idPessoaJuridica;
	}

	public String getForward()
	{
		return forward;
	}
	
	public void setForward(String forward)
	{
		this.forward = forward;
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
	 * Struts calls this before it fills the form from a request. Only pessoaFisica is replaced;
	 * the other fields keep their earlier values.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) 
	{
		pessoaFisica = new PessoaFisicaValue();
	}

    /**
     * Validate the properties that have been set from this HTTP request,
     * and return an <code>ActionErrors</code> object that encapsulates any
     * validation errors that have been found.  If no errors are found, an
     * <code>ActionErrors</code> object with no recorded error messages is
     * returned.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
		// tipoCadastro must be non-null unless forward is "listarCidades", since every other path
		// calls intValue on it.
		ActionErrors errors = new ActionErrors();

		/* QUANDO A OPERAÇÃO É listarCidades, NÃO VALIDAR OS DADOS
		   DO FORMULÁRIO */
		if(!"listarCidades".equals(this.forward))
		{

			/* VALIDAÇÃO DOS DADOS DE SENHA USADOS NO CADASTRO OU NA MUDANÇA DE SENHA DA PESSOA FÍSICA */
			if(tipoCadastro.intValue() == ADICIONAR_PESSOAFISICA.intValue() || tipoCadastro.intValue() == ALTERAR_SENHA_PESSOAFISICA.intValue())
			{
		      	/* ID SENHA */
				if(pessoaFisica.getId_Senha().trim().length() == 0)
				{
					/* TANHO 0 PARA O CAMPO SENHA */
					errors.add("erroSenha", new ActionError("errors.pessoaFisica.cadastro.senhaAusente"));
				}
				else
				{
					// Lengths are measured after trim: 15 is the largest allowed password.
					if(pessoaFisica.getId_Senha().trim().length() > 15) /* TANHO MÁXIMO PARA O CAMPO SENHA */
						errors.add("erroSenha", new ActionError("errors.pessoaFisica.cadastro.senhaTamanhoInvalido"));
		    	}
				
				/* CONFIRMAÇÃO DE SENHA - ID SENHA CONFIRM */
				if(confirmacaoSenha.trim().length() == 0)
				{
					/* TAMANHO 0 PARA O CAMPO CONFIRMAÇÃO DE SENHA */
					errors.add("erroConfirmacao", new ActionError("errors.pessoaFisica.cadastro.confirmacaoAusente"));
				}
				else
				{	
					// Length is checked before the match. The match compares the untrimmed
					// strings, so "abc " does not equal "abc".
					if(confirmacaoSenha.trim().length() > 15) /* TANHO MÁXIMO PARA O CAMPO CONFIRMAÇÃO DE SENHA */
						errors.add("erroConfirmacao", new ActionError("errors.pessoaFisica.cadastro.senhaTamanhoInvalido"));
					else
						if (pessoaFisica.getId_Senha().equals(confirmacaoSenha) == false) /* VERIFICAÇÃO DE CORRESPONDÊNCIA */
							errors.add("erroConfirmacao", new ActionError("errors.pessoaFisica.cadastro.confirmacaoInvalida"));
				}
			}
		
			/* se o tipo do cadastro é de mudança de senha, então validamos a senha */
			if(tipoCadastro.intValue() == ALTERAR_SENHA_PESSOAFISICA.intValue())
			{
		      	/* SENHA ATUAL */
				if(senhaAtual.trim().length() == 0)
				{
					/* TANHO 0 PARA O CAMPO SENHA */
					errors.add("erroSenhaAtual", new ActionError("errors.pessoaFisica.cadastro.senhaAusente"));
				}
				else
				{
					// Only the change-password mode checks the current password, and that mode
					// skips all the data checks in the else branch.
					if(senhaAtual.trim().length() > 15) /* TANHO MÁXIMO PARA O CAMPO SENHA */
						errors.add("erroSenhaAtual", new ActionError("errors.pessoaFisica.cadastro.senhaTamanhoInvalido"));
		    	}
			}		
			else  /* SENÃO VALIDAÇÃO DOS DADOS CADASTRAIS */
			{	
				/* dados cadastrais da pessoa fisica */
		      	
		      	/* NOME */
				if(pessoaFisica.getNom_Client().trim().length() == 0)
				{
					/* TANHO 0 PARA O CAMPO NOM_CLIENT */
					errors.add("erroNomeCliente", new ActionError("errors.pessoaFisica.cadastro.nomeClienteAusente"));
				}
				else
				{
					// Names longer than 50 characters after trim are rejected.
					if(pessoaFisica.getNom_Client().trim().length() > 50) /* TANHO MÁXIMO PARA O CAMPO NOM_CLIENT */
						errors.add("erroNomeCliente", new ActionError("errors.pessoaFisica.cadastro.nomeClienteTamanhoInvalido"));
		    	}
				
				/* LOGIN */
				if(pessoaFisica.getId_Login().trim().length() == 0)
				{
					/* TANHO 0 PARA O CAMPO ID LOGIN */
					errors.add("erroIdLogin", new ActionError("errors.pessoaFisica.cadastro.idLoginAusente"));
				}
				else
				{
					// Logins longer than 100 characters after trim are rejected.
					if(pessoaFisica.getId_Login().trim().length() > 100) /* TANHO MÁXIMO PARA O CAMPO ID LOGIN */
						errors.add("erroIdLogin", new ActionError("errors.pessoaFisica.cadastro.idLoginTamanhoInvalido"));
		    	}
				
				/* CPF */
				pessoaFisica.setNum_Cpf(pessoaFisica.getNum_Cpf().trim());
				
				// The CPF is written back trimmed before it is checked, so the trimmed value is
				// the one that gets stored.
				if(pessoaFisica.getNum_Cpf().length() == 0)
					errors.add("erroCpf", new ActionError("errors.pessoaFisica.cadastro.cpfAusente"));
				else if(pessoaFisica.getNum_Cpf().length() > 0)
						if(Validacao.validaCpf(pessoaFisica.getNum_Cpf()) == false)
						errors.add("erroCpf", new ActionError("errors.pessoaFisica.cadastro.cpfFormatoInvalido"));
		    	
				/* DATA DE NASCIMENTO */
				
				if(data.length() != 0)
				{
					// An empty birth date is allowed. dt_Nascim is replaced only when the text
					// parses; otherwise the earlier date stays in place.
					if(TDate.eData(data) == false)
						errors.add("erroDataNascimento", new ActionError("errors.pessoaFisica.cadastro.dataNacimentoInvalida"));
					else
						pessoaFisica.setDt_Nascim(new TDate(data));
				}
					
				/* LIMITES DE CAMPOS */
					/* ENDEREÇO FATURAMENTO */
					
				if(pessoaFisica.getDes_Ender().trim().length() > 0)
				{
					// The address is required and may be at most 100 characters after trim.
					if(pessoaFisica.getDes_Ender().trim().length() > 100)
					errors.add("erroEnderecoFaturamento", new ActionError("errors.pessoaFisica.cadastro.enderecoTamanhoInvalido"));
				}
				else
					errors.add("erroEnderecoFaturamento", new ActionError("errors.pessoaFisica.cadastro.enderecoAusente"));
					
				/* BAIRRO FATURAMENTO */
				
				if(pessoaFisica.getNom_Bairro().trim().length() > 0)
				{          
					// The bairro is required and may be at most 25 characters after trim.
					if(pessoaFisica.getNom_Bairro().trim().length() > 25)
					errors.add("erroBairroFaturamento", new ActionError("errors.pessoaFisica.cadastro.bairroTamanhoInvalido"));
				}
				else
					errors.add("erroBairroFaturamento", new ActionError("errors.pessoaFisica.cadastro.bairroAusente"));
					
				/* CEP FATURAMENTO */
				
				if(pessoaFisica.getNum_Cep().trim().length() == 0)
					errors.add("erroCepFaturamento", new ActionError("errors.pessoaFisica.cadastro.cepAusente"));
				else
						/* CEP MÁXIMO DE 9 */
						if(pessoaFisica.getNum_Cep().trim().length() > 0  && pessoaFisica.getNum_Cep().trim().length() > 9)
							errors.add("erroCepFaturamento", new ActionError("errors.pessoaFisica.cadastro.cepTamanhoInvalido"));
						
				/* CIDADE FATURAMENTO */
							
				if(pessoaFisica.getNom_Cidade().trim().length() == 0)
					errors.add("erroCidadeFaturamento", new ActionError("errors.pessoaFisica.cadastro.cidadeAusente"));
				else
						if(pessoaFisica.getNom_Cidade().trim().length() > 0  && pessoaFisica.getNom_Cidade().trim().length() > 25)
							errors.add("erroCidadeFaturamento", new ActionError("errors.pessoaFisica.cadastro.cidadeTamanhoInvalido"));
				/* estado */							
				if(pessoaFisica.getSig_Estado().trim().length() == 0)
					errors.add("erroEstadoFaturamento", new ActionError("errors.pessoaFisica.cadastro.estadoAusente"));
				else
						if(pessoaFisica.getSig_Estado().trim().length() > 0  && pessoaFisica.getSig_Estado().trim().length() != 2)
							errors.add("erroEstadoFaturamento", new ActionError("errors.pessoaFisica.cadastro.estadoTamanhoInvalido"));
						
				/* pais FATURAMENTO */
				if(pessoaFisica.getNom_Pais().trim().length() > 0  && pessoaFisica.getNom_Pais().trim().length() > 25)
					errors.add("erroPaisFaturamento", new ActionError("errors.pessoaFisica.cadastro.paisTamanhoInvalido"));
						
				/* telefone */
						
				if(pessoaFisica.getNum_Telef1().trim().length() == 0)
					errors.add("erroTelefone", new ActionError("errors.pessoaFisica.cadastro.telefoneAusente"));
				else
					if(pessoaFisica.getNum_Telef1().trim().length() > 0  && pessoaFisica.getNum_Telef1().trim().length() > 20)
							errors.add("erroTelefone", new ActionError("errors.pessoaFisica.cadastro.telefoneTamanhoInvalido"));
						
				/* celular */
				if(pessoaFisica.getNum_Celula().trim().length() > 0  && pessoaFisica.getNum_Celula().trim().length() > 20)
					errors.add("erroCelular", new ActionError("errors.pessoaFisica.cadastro.celularTamanhoInvalido"));
			
				/* LIMITES DE CAMPOS OPCIONAIS */
				if(pessoaFisica.getNum_Fax().trim().length() > 0  && pessoaFisica.getNum_Fax().trim().length() > 20)
					errors.add("erroFax", new ActionError("errors.pessoaFisica.cadastro.faxTamanhoInvalido"));
				
				/* VALIDAÇÃO DO CAMPO CNPJ */
				if(num_Cnpj != null)
				{
					// The CNPJ is optional: null or blank skips the check.
					if(num_Cnpj.trim().length() > 0)
					{
						// The trimmed CNPJ is kept in the field, so it is what later code reads.
						num_Cnpj = num_Cnpj.trim();
						
						// Only a non-blank, trimmed CNPJ reaches this check.
						if(Validacao.validaCnpj(num_Cnpj) == false)
							errors.add("erroCnpj", new ActionError("errors.pessoaFisica.cadastro.cnpjFormatoInvalido"));
					}
			
				}
						
				/* DADOS DE ENDEETO DE COBRANÇA */
						
				pessoaFisica.setDes_Ender_Cobran(pessoaFisica.getDes_Ender());
				// The billing fields always copy the main address, replacing any submitted values.
				// This runs even when errors were recorded above, so the value is changed whatever
				// the result.
				pessoaFisica.setNom_Pais_Cobran(pessoaFisica.getNom_Pais());
				pessoaFisica.setNom_Cidade_Cobran(pessoaFisica.getNom_Cidade());
				pessoaFisica.setSig_Estado_Cobran(pessoaFisica.getSig_Estado());
				pessoaFisica.setNom_Bairro_Cobran(pessoaFisica.getNom_Bairro());
				pessoaFisica.setNum_Cep_Cobran(pessoaFisica.getNum_Cep());
				pessoaFisica.setDes_Complm_Cobran(pessoaFisica.getDes_Complm());
				// Telef3 gets the main phone along with the billing address.
				pessoaFisica.setNum_Telef3(pessoaFisica.getNum_Telef1());
						
				/* DADOS DE ENDEETO DE entrega */
						
				pessoaFisica.setDes_Ender_Entreg(pessoaFisica.getDes_Ender());
				// The delivery fields copy the main address in the same way and are also
				// overwritten.
				pessoaFisica.setNom_Pais_Entreg(pessoaFisica.getNom_Pais());
				pessoaFisica.setNom_Cidade_Entreg(pessoaFisica.getNom_Cidade());
				pessoaFisica.setSig_Estado_Entreg(pessoaFisica.getSig_Estado());
				pessoaFisica.setNom_Bairro_Entreg(pessoaFisica.getNom_Bairro());
				pessoaFisica.setNum_Cep_Entreg(pessoaFisica.getNum_Cep());
				pessoaFisica.setDes_Complm_Entreg(pessoaFisica.getDes_Complm());
				// Telef2 gets the main phone along with the delivery address.
				pessoaFisica.setNum_Telef2(pessoaFisica.getNum_Telef1());

				// idPessoaJuridica is required only when forward is "editarPessoaJuridica" or
				// "excluirAutorizacaoCompra".
				if(this.forward != null)
				{
					/* VALIDAÇÃO DO ID DA PESSOA_JURIDICA SE A OPÇÃO É PARA EDITAR OU EXCLUIR
					   AUTORIZAÇÃO DE COMPRA */
					if((forward.equals("editarPessoaJuridica") || forward.equals("excluirAutorizacaoCompra")) 
					    && idPessoaJuridica == null)
						errors.add("erroPessoaJuridica", new ActionError("errors.pessoaFisica.cadastro.pessoaJuridicaAusente"));
				}
			}
		}
		// An empty ActionErrors means the form passed. The "listarCidades" forward always ends
		// here with no errors.
		return errors;
    }

}
