/*
 * Holds one financial entity's fields as a serializable bean, with one getter and one setter per
 * field. String fields start as empty strings, while the id and num_Sequencial start as null. The
 * copy constructor copies every field through these accessors, and clone builds on it.
 * getPodeEmitir checks the bank code and which fields are filled to decide whether a boleto can be
 * issued.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

public class EntidadeFinanceiraValue implements Serializable, EntidadeValue {
	private Integer id_Entid_Financ ;
	/**
	 * String fields default to the empty string rather than null, and getPodeEmitir relies on this
	 * when it calls equals on them.
	 */
	private String num_Agenc =new String() ;
	private String num_Conta =new String();
	private String num_Conv= new String();
	private String num_Oper= new String();
	private String des_Instruc = new String();
	private String num_Cart= new String();
	private String sub_Cartei= new String();
	private String esp_Doc= new String();
	private String num_Banco= new String();
	private String nom_Entid= new String();
	private String tipo_Entid= new String();
	private String cod_Cedente = new String();
	private String idc_Aceite = new String();
	private String dig_Conta = new String();
	private String dig_Agencia = new String();
	/**
	 * Unlike the string fields, this starts null, as does id_Entid_Financ.
	 */
	private Integer num_Sequencial = null;
	
	public EntidadeFinanceiraValue() {}
	
	/**
	 * Copies all 17 fields from value. String and Integer are immutable, so the copy shares no
	 * mutable state with the source. A null argument throws NullPointerException.
	 */
	public EntidadeFinanceiraValue(EntidadeFinanceiraValue value){
		setId_Entid_Financ(value.getId_Entid_Financ());
		setNum_Agenc(value.getNum_Agenc());
		setNum_Conta(value.getNum_Conta());
		setNum_Conv(value.getNum_Conv());
		setNum_Oper(value.getNum_Oper());
		setDes_Instruc(value.getDes_Instruc());
		setNum_Cart(value.getNum_Cart());
		setSub_Cartei(value.getSub_Cartei());
		setEsp_Doc(value.getEsp_Doc());
		setNum_Banco(value.getNum_Banco());
		setNom_Entid(value.getNom_Entid());
		setTipo_Entid(value.getTipo_Entid());
		setCod_Cedente(value.getCod_Cedente());
		setIdc_Aceite(value.getIdc_Aceite());
		setDig_Conta(value.getDig_Conta());
		setDig_Agencia(value.getDig_Agencia());
		setNum_Sequencial(value.getNum_Sequencial());
	}

	public void setId_Entid_Financ(Integer id_Entid_Financ) {
		this.id_Entid_Financ = id_Entid_Financ;
	}

	public Integer getId_Entid_Financ() {
		return id_Entid_Financ;
	}

	public void setNum_Agenc(String num_Agenc) {
		this.num_Agenc = num_Agenc;
	}

	public String getNum_Agenc() {
		return num_Agenc;
	}

	public void setNum_Conta(String num_Conta) {
		this.num_Conta = num_Conta;
	}

	public String getNum_Conta() {
		return num_Conta;
	}

	public void setNum_Conv(String num_Conv) {
		this.num_Conv = num_Conv;
	}

	public String getNum_Conv() {
		return num_Conv;
	}

	public void setNum_Oper(String num_Oper) {
		this.num_Oper = num_Oper;
	}

	public String getNum_Oper() {
		return num_Oper;
	}

	public void setDes_Instruc(String des_Instruc) {
		this.des_Instruc = des_Instruc;
	}

	public String getDes_Instruc() {
		return des_Instruc;
	}

	public void setNum_Cart(String num_Cart) {
		this.num_Cart = num_Cart;
	}

	public String getNum_Cart() {
		return num_Cart;
	}

	public void setSub_Cartei(String sub_Cartei) {
		this.sub_Cartei = sub_Cartei;
	}

	public String getSub_Cartei() {
		return sub_Cartei;
	}

	public void setEsp_Doc(String esp_Doc) {
		this.esp_Doc = esp_Doc;
	}

	public String getEsp_Doc() {
		return esp_Doc;
	}

	public void setNum_Banco(String num_Banco) {
		this.num_Banco = num_Banco;
	}

	public String getNum_Banco() {
		return num_Banco;
	}

	public void setNom_Entid(String nom_Entid) {
		this.nom_Entid = nom_Entid;
	}

	public String getNom_Entid() {
		return nom_Entid;
	}

	public void setTipo_Entid(String tipo_Entid) {
		this.tipo_Entid = tipo_Entid;
	}

	public String getTipo_Entid() {
		return tipo_Entid;
	}

	public void setCod_Cedente(String cod_Cedente) {
		this.cod_Cedente = cod_Cedente;
	}

	public String getCod_Cedente() {
		return cod_Cedente;
	}

	public void setIdc_Aceite(String idc_Aceite) {
		this.idc_Aceite = idc_Aceite;
	}

	public String getIdc_Aceite() {
		return idc_Aceite;
	}

	public void setDig_Conta(String dig_Conta) {
		this.dig_Conta = dig_Conta;
	}

	public String getDig_Conta() {
		return dig_Conta;
	}

	public void setDig_Agencia(String dig_Agencia) {
		this.dig_Agencia = dig_Agencia;
	}

	public String getDig_Agencia() {
		return dig_Agencia;
	}

	public void setNum_Sequencial(Integer num_Sequencial) {
		this.num_Sequencial = num_Sequencial;
	}

	public Integer getNum_Sequencial() {
		return num_Sequencial;
	}

	// Cada banco exige um conjunto diferente de dados preenchidos para emitir boleto
	public  Boolean getPodeEmitir() {
	    
		// Each branch needs num_Banco to equal one exact code and certain fields to be non-empty.
		// 237 needs num_Agenc, num_Cart and num_Conta; 356 needs num_Agenc and num_Conta; 641
		// needs cod_Cedente and num_Agenc; 341 needs num_Cart, num_Agenc and num_Conta; 104 needs
		// num_Agenc, num_Oper and num_Conta; 001 needs num_Conv, num_Agenc, num_Conta and
		// num_Cart. For example, "356" with num_Agenc "1234" and num_Conta "5678" gives true,
		// while "237" with the same data gives false because num_Cart is empty. Only "" counts as
		// missing, so a blank space passes. A null field throws NullPointerException when reached.
		if ( (num_Banco.equals("237") && !num_Agenc.equals("") && !num_Cart.equals("") && !num_Conta.equals("")) 
				    ||
			(num_Banco.equals("356") && !num_Agenc.equals("") && !num_Conta.equals("")) 
				    ||
			(num_Banco.equals("641") && !cod_Cedente.equals("") && !num_Agenc.equals("")) 
				    ||
			(num_Banco.equals("341") && !num_Cart.equals("") && !num_Agenc.equals("") && !num_Conta.equals("") ) 
				    ||
			(num_Banco.equals("104") && !num_Agenc.equals("") && !num_Oper.equals("") && !num_Conta.equals("") ) 
				    ||
			(num_Banco.equals("001") && !num_Conv.equals("") && !num_Agenc.equals("") && !num_Conta.equals("") && !num_Cart.equals("") ))
		    return (new Boolean(true));
		else
		    return (new Boolean(false));
	}
	
	 /**
	  * Returns an independent copy built by the copy constructor, without calling Object.clone;
	  * the class does not implement Cloneable.
	  */
	 public Object clone(){
			EntidadeFinanceiraValue cloned = new EntidadeFinanceiraValue(this);
			return(cloned);
	 }
	
	 /**
	  * Prints one labelled line per field, from the id through idc_Aceite. dig_Conta, dig_Agencia
	  * and num_Sequencial are left out, and a null field appears as "null".
	  */
	 public String toString(){
	        String retorno = new StringBuffer()
	        .append("Entidade Financeira : \n")
	        .append("Id  =\t").append(id_Entid_Financ).append("\n")
	        .append("Numero Agencia   =\t").append(num_Agenc).append("\n")
	        .append("Numero Conta   =\t").append(num_Conta).append("\n")
	        .append("Numero Convenio   =\t").append(num_Conv).append("\n")
	        .append("Numero Operacao   =\t").append(num_Oper).append("\n")
	        .append("Instrucoes  =\t").append(des_Instruc).append("\n")
	        .append("Numero Carteira  =\t").append(num_Cart).append("\n")
	        .append("Sub-Carteira  =\t").append(sub_Cartei).append("\n")
	        .append("Especie do Documento  =\t").append(esp_Doc).append("\n")
	        .append("Numero Banco  =\t").append(num_Banco).append("\n")
	        .append("Nome da Entidade  =\t").append(nom_Entid).append("\n")
	        .append("Tipo Entidade   =\t").append(tipo_Entid).append("\n")
	        .append("Cedente =\t").append(cod_Cedente).append("\n")
	        .append("Aceite = \t").append(idc_Aceite).append("\n")
	        .toString();
			return retorno;
	    }
}
