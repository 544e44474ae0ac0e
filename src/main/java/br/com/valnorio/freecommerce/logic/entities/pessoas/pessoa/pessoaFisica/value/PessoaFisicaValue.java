/*
 * Holds the individual-person data layered on the PessoaValue base: identity documents, name,
 * birth date, contact details, login credentials and several Boolean flags. Objects of this type
 * are read and written by PessoaFisicaDAO and wrapped by PessoaFisica. The copy constructor and
 * clone() build a new object field by field through the setters. toString() produces a labelled
 * multi-line dump that masks the password.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.value.PessoaValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.io.Serializable;

public class PessoaFisicaValue extends PessoaValue implements Serializable
{

	//	ATRIBUTOS Pessoa Fisica
	private String		num_Cpf  			=  null;		
	private String 		nom_Client 			=  null;	
	private String 		num_Ident 			=  null;	
    private TDate 		dt_Nascim 			=  null;
	/**
	 * The three Boolean flags start as true, so a value built with the no-argument constructor has
	 * sex, mail opt-in and access set to true until a setter changes them.
	 */
	private Boolean 	tip_Sexo 			=  new Boolean(true);
	private String 		stt_Estado_Civil 	=  null;
	private Boolean 	idc_Recebt_Mail 	=  new Boolean(true);
	private String 		num_Celula 			=  null;
	private String 		id_Login 			=  null;	
	private Boolean		idc_Acesso	 		=  new Boolean(true);
	private String 		id_Senha			=  null;

	public PessoaFisicaValue(){}
	public PessoaFisicaValue(PessoaFisicaValue value)
	{
		// The base PessoaValue fields are copied first, then each subclass field through its
		// setter; dt_Nascim is assigned by reference, so the copy and the source share one TDate
		// instance.
		super(value);
		this.setNum_Cpf(value.getNum_Cpf());
		this.setNom_Client(value.getNom_Client());
		this.setNum_Ident(value.getNum_Ident());
		this.setDt_Nascim(value.getDt_Nascim());
		this.setTip_Sexo(value.getTip_Sexo());
		this.setStt_Estado_Civil(value.getStt_Estado_Civil());
		this.setIdc_Recebt_Mail(value.getIdc_Recebt_Mail());
		this.setNum_Celula(value.getNum_Celula());
		this.setId_Login(value.getId_Login());
		this.setId_Senha(value.getId_Senha());
		this.setIdc_Acesso(value.getIdc_Acesso());
	}
    public String getCpfFormatado()
    {
        // A null or empty CPF yields an empty string, so Formatacao.formataCpf only receives a
        // non-empty value.
        if (num_Cpf != null && !num_Cpf.equals(""))
		{
			return Formatacao.formataCpf(num_Cpf);

		}
		else
		{
			return "";
		}
	}
	public void setNum_Cpf(String num_Cpf)
	{
		this.num_Cpf = num_Cpf; 
	}


	public String getNum_Cpf()
	{
		return num_Cpf;
	}

	public void setNom_Client(String nom_Client)
	{
		this.nom_Client = nom_Client; 
	}


	public String getNom_Client()
	{
		return nom_Client;
	}

	public void setNum_Ident(String num_Ident)
	{
		this.num_Ident = num_Ident; 
	}


	public String getNum_Ident()
	{
		return num_Ident;
	}

	public void setDt_Nascim(TDate dt_Nascim)
	{
		this.dt_Nascim = dt_Nascim; 
	}


	public TDate getDt_Nascim()
	{
		return dt_Nascim;
	}

	public void setTip_Sexo(Boolean tip_Sexo)
	{
		this.tip_Sexo = tip_Sexo; 
	}


	public Boolean getTip_Sexo()
	{
		return tip_Sexo;
	}

	public void setStt_Estado_Civil(String stt_Estado_Civil)
	{
		this.stt_Estado_Civil = stt_Estado_Civil; 
	}


	public String getStt_Estado_Civil()
	{
		return stt_Estado_Civil;
	}
	public void setIdc_Recebt_Mail(Boolean idc_Recebt_Mail)
	{
		this.idc_Recebt_Mail = idc_Recebt_Mail; 
	}


	public Boolean getIdc_Recebt_Mail()
	{
		return idc_Recebt_Mail;
	}

	public void setNum_Celula(String num_Celula)
	{
		this.num_Celula = num_Celula;
	}


	public String getNum_Celula()
	{
		return num_Celula;
	}

	public void setId_Login(String id_Login)
	{
		this.id_Login = id_Login; 
	}


	public String getId_Login()
	{
		return id_Login;
	}

	public void setIdc_Acesso(Boolean idc_Acesso)
	{
		this.idc_Acesso = idc_Acesso; 
	}


	public Boolean getIdc_Acesso()
	{
		return idc_Acesso;
	}
	
	public void setId_Senha(String id_Senha)
	{
		this.id_Senha = id_Senha; 
	}
	public String getId_Senha()
	{
		return id_Senha;
	}	
	
	/**
	 * Método responsável por clonar o objeto.
	 * 
	 * @return Object retorna uma cópia do objeto
	 */ 
	public Object clone()
	{
		// Goes through the copy constructor rather than Object.clone, so the result shares the
		// birth-date TDate with this object.
		PessoaFisicaValue cloned = new PessoaFisicaValue(this);
		return cloned;
	}
	public String toString()
	{
        // A null birth date is printed as the text null instead of calling formataData on it, and
        // the password line always shows a fixed mask rather than id_Senha.
        String retorno =
            "PESSOA FISICA : "							+ "\n"

			+ "CPF =\t" 									+ num_Cpf  			+ "\n"
			+ "NOME DO CLIENTE =\t" 						+ nom_Client 		+ "\n"
			+ "NUMERO DA IDENTIDADE =\t"					+ num_Ident			+ "\n"
			+ "DATA DE NASCIMENTO =\t"						+ (dt_Nascim == null ? "null" : dt_Nascim.formataData()) + "\n"
			+ "SEXO =\t"									+ tip_Sexo 			+ "\n"
			+ "ESTADO CIVIL =\t"							+ stt_Estado_Civil	+ "\n"
			+ "RECEBER EMAIL? =\t"							+ idc_Recebt_Mail 	+ "\n"
			+ "NUMERO DO CELULAR =\t"						+ num_Celula		+ "\n"
			+ "LOGIN =\t"									+ id_Login			+ "\n"
			+ "SENHA =\t"									+ "**** NAO MOSTRO ****"			+ "\n"
			+ "PERMITIR ACESSO? =\t"						+ idc_Acesso		+ "\n";
		return retorno;
	}
}
