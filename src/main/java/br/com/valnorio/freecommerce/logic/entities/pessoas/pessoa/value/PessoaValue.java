/*
 * Holds an identifier and three groups of address data for a person record. The groups are a main
 * address with phones and fax, a billing group (the Cobran fields) and a delivery group (the
 * Entreg fields). Every field is a nullable reference that starts null and changes only through
 * its plain setter, which does no checking. The copy constructor, clone and toString each touch
 * all twenty-seven fields, so a new field must be added to all three to be copied and printed.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

public class PessoaValue implements EntidadeValue{

	/* Identificador da Pessoa no Sistema*/
	private Integer id_Pessoa	     = null;

	/* Endereço da Pessoa*/
	private String des_Ender 		= null;

	/* Complemento do endereço/ Pessoa*/
	private String des_Complm 		= null;

	/* Bairro da Pessoa*/

	private String nom_Bairro		= null;

	/* CEP da Pessoa*/
	private String num_Cep 			= null;

	/* 1° Telefone da Pessoa*/
	private String num_Telef1 		= null;

	/* 2° Telefone da Pessoa*/
	private String num_Telef2 		= null;

	/* 3° Telefone da Pessoa*/
	private String num_Telef3 		= null;

	/* FAX da Pessoa*/
	private String num_Fax 			= null;

	/* Nome da Cidade da Pessoa*/
	private String nom_Cidade 		= null;

	/* Nome Do Estado da Pessoa*/
	private String sig_Estado 		= null;

	/* Nome do pais da Pessoa*/
	private String nom_Pais 		= null;

	/* Endereço De Cobrança*/
	private String des_Ender_Cobran = null;

	/* Complemento Do Endereço de Cobrança*/
	private String des_Complm_Cobran = null;

	/* Bairro Do Endereço de Cobrança*/
	private String nom_Bairro_Cobran = null;

	/* CEP do Endereço de Cobrança*/
	private String num_Cep_Cobran     = null;
	/*
	 * Cidade do endereço de cobranca
	 */
	private String nom_Cidade_Cobran  = null;
	/* Estado do endereço de cobranca
	*/
	private String sig_Estado_Cobran  = null;
	/*
	 * Pais do endereço de cobranca
	*/
	private String nom_Pais_Cobran    = null;
	/* Referencia do endereço de entrega*/
	private String des_Refer_Entreg  = null;
	/* Endereço de entrega*/
	private String des_Ender_Entreg  = null;
	/* Complemento de entrega*/
	private String des_Complm_Entreg = null;
	/*
	* Bairro do endereço de entrega
	*/
	private String nom_Bairro_Entreg = null;
	/* CEP  do endereço de entrega*/
	private String num_Cep_Entreg    = null;
	/* Cidade  do endereço de entrega*/
	private String nom_Cidade_Entreg =null;
	/* Estado  do endereço de entrega*/
	private String sig_Estado_Entreg =null;
	/* Pais do endereço de entrega*/
	private String nom_Pais_Entreg   = null;

	public PessoaValue(){

	}

	/**
	 * Copies each field by calling this object's setters with the source's getters, so a setter
	 * overridden in a subclass runs during copying. The copied references are Integer and String,
	 * both immutable, so changing the copy through its setters leaves the source unchanged. A null
	 * argument throws NullPointerException at the first getter.
	 */
	public PessoaValue(PessoaValue value){
	        setId_Pessoa(value.getId_Pessoa());
	        setDes_Ender(value.getDes_Ender());
	        setDes_Complm(value.getDes_Complm());
	        setNom_Bairro(value.getNom_Bairro());
                setNum_Cep(value.getNum_Cep());
	        setNum_Telef1(value.getNum_Telef1());
	        setNum_Telef2(value.getNum_Telef2());
	        setNum_Telef3(value.getNum_Telef3());
	        setNum_Fax(value.getNum_Fax());
                setNom_Cidade(value.getNom_Cidade());
                setSig_Estado(value.getSig_Estado());
                setNom_Pais(value.getNom_Pais());
                setDes_Ender_Cobran(value.getDes_Ender_Cobran());
	        setDes_Complm_Cobran(value.getDes_Complm_Cobran());
	        setNom_Bairro_Cobran(value.getNom_Bairro_Cobran());
	        setNum_Cep_Cobran(value.getNum_Cep_Cobran());
	        setNom_Cidade_Cobran(value.getNom_Cidade_Cobran());
	        setSig_Estado_Cobran(value.getSig_Estado_Cobran());
	        setNom_Pais_Cobran(value.getNom_Pais_Cobran());
                setDes_Refer_Entreg(value.getDes_Refer_Entreg());
	        setDes_Ender_Entreg(value.getDes_Ender_Entreg());
	        setDes_Complm_Entreg(value.getDes_Complm_Entreg());
	        setNom_Bairro_Entreg(value.getNom_Bairro_Entreg());
	        setNum_Cep_Entreg(value.getNum_Cep_Entreg());
	        setNom_Cidade_Entreg(value.getNom_Cidade_Entreg());
	        setSig_Estado_Entreg(value.getSig_Estado_Entreg());
	        setNom_Pais_Entreg(value.getNom_Pais_Entreg());

	}

	/* Metodos de acesso*/

	public void setId_Pessoa( Integer id_Pessoa){
		// Accepts any Integer, including null.
		this.id_Pessoa=id_Pessoa;
	}

	/**
	 * PessoaJuridica.deletar passes this id to removerPessoaJuridica, so it has to be set on a
	 * value before that call.
	 */
	public Integer getId_Pessoa(){
		return this.id_Pessoa;
	}

	public void setDes_Ender( String des_Ender){
		// PessoaJuridicaValue.getEmpresaEndereco reads this field to build its joined text.
		this.des_Ender=des_Ender;
	}

	public String getDes_Ender(){
		// Returns null until a setter has run, and the new and copy constructors leave it that way
		// if the source had none.
		return this.des_Ender;
	}

	public void setDes_Complm( String des_Complm){
		this.des_Complm=des_Complm;
	}

	public String getDes_Complm(){
		return this.des_Complm;
	}

	public void setNom_Bairro( String nom_Bairro){
		this.nom_Bairro=nom_Bairro;
	}

	public String getNom_Bairro(){
		return this.nom_Bairro;
	}

	public void setNum_Cep( String num_Cep){
		// The CEP is kept exactly as given, with no formatting or digit check; only the CNPJ in
		// PessoaJuridicaValue has a formatting getter.
		this.num_Cep=num_Cep;
	}

	public String getNum_Cep(){
		return this.num_Cep;
	}

	public void setNum_Telef1( String num_Telef1){
		// The three phone fields and the fax are independent slots; nothing orders them or fills
		// them in sequence.
		this.num_Telef1=num_Telef1;
	}

	public String getNum_Telef1(){
		return this.num_Telef1;
	}

	public void setNum_Telef2( String num_Telef2){
		this.num_Telef2=num_Telef2;
	}

	public String getNum_Telef2(){
		return this.num_Telef2;
	}

	public void setNum_Telef3( String num_Telef3){
		this.num_Telef3=num_Telef3;
	}

	public String getNum_Telef3(){
		return this.num_Telef3;
	}

	public void setNum_Fax( String num_Fax){
		this.num_Fax=num_Fax;
	}

	public String getNum_Fax(){
		return this.num_Fax;
	}

	public void setNom_Cidade( String nom_Cidade){
		this.nom_Cidade=nom_Cidade;
	}

	public String getNom_Cidade(){
		return this.nom_Cidade;
	}

	public void setSig_Estado( String sig_Estado){
		this.sig_Estado=sig_Estado;
	}

	public String getSig_Estado(){
		return this.sig_Estado;
	}

	public void setNom_Pais( String nom_Pais){
		this.nom_Pais=nom_Pais;
	}

	public String getNom_Pais(){
		return this.nom_Pais;
	}

	public void setDes_Ender_Cobran( String des_Ender_Cobran){
		// The billing group starts here. It has the same parts as the main address (address,
		// complement, district, CEP, city, state, country) but is stored separately, so setting
		// one group never changes another.
		this.des_Ender_Cobran=des_Ender_Cobran;
	}

	public String getDes_Ender_Cobran(){
		return this.des_Ender_Cobran;
	}

	public void setDes_Complm_Cobran( String des_Complm_Cobran){
		this.des_Complm_Cobran=des_Complm_Cobran;
	}

	public String getDes_Complm_Cobran(){
		return this.des_Complm_Cobran;
	}

	public void setNom_Bairro_Cobran( String nom_Bairro_Cobran){
		this.nom_Bairro_Cobran=nom_Bairro_Cobran;
	}

	public String getNom_Bairro_Cobran(){
		return this.nom_Bairro_Cobran;
	}

	public void setNum_Cep_Cobran( String num_Cep_Cobran){
		this.num_Cep_Cobran=num_Cep_Cobran;
	}

	public String getNum_Cep_Cobran(){
		return this.num_Cep_Cobran;
	}

	public void setNom_Cidade_Cobran( String nom_Cidade_Cobran){
		this.nom_Cidade_Cobran=nom_Cidade_Cobran;
	}

	public String getNom_Cidade_Cobran(){
		return this.nom_Cidade_Cobran;
	}

	public void setSig_Estado_Cobran( String sig_Estado_Cobran){
		this.sig_Estado_Cobran=sig_Estado_Cobran;
	}

	public String getSig_Estado_Cobran(){
		return this.sig_Estado_Cobran;
	}

	public void setNom_Pais_Cobran( String nom_Pais_Cobran){
		this.nom_Pais_Cobran=nom_Pais_Cobran;
	}

	public String getNom_Pais_Cobran(){
		return this.nom_Pais_Cobran;
	}

	public void setDes_Refer_Entreg( String des_Refer_Entreg){
		// The delivery group has one field more than billing, a reference text, and is otherwise
		// stored the same way.
		this.des_Refer_Entreg=des_Refer_Entreg;
	}

	public String getDes_Refer_Entreg(){
		return this.des_Refer_Entreg;
	}

	public void setDes_Ender_Entreg( String des_Ender_Entreg){
		this.des_Ender_Entreg=des_Ender_Entreg;
	}

	public String getDes_Ender_Entreg(){
		return this.des_Ender_Entreg;
	}

	public void setDes_Complm_Entreg( String des_Complm_Entreg){
		this.des_Complm_Entreg=des_Complm_Entreg;
	}

	public String getDes_Complm_Entreg(){
		return this.des_Complm_Entreg;
	}

	public void setNom_Bairro_Entreg( String nom_Bairro_Entreg){
		this.nom_Bairro_Entreg=nom_Bairro_Entreg;
	}

	public String getNom_Bairro_Entreg(){
		return this.nom_Bairro_Entreg;
	}

	public void setNum_Cep_Entreg( String num_Cep_Entreg){
		this.num_Cep_Entreg=num_Cep_Entreg;
	}

	public String getNum_Cep_Entreg(){
		// Like num_Cep, the delivery CEP is returned exactly as it was set.
		return this.num_Cep_Entreg;
	}

	public void setNom_Cidade_Entreg( String nom_Cidade_Entreg){
		this.nom_Cidade_Entreg=nom_Cidade_Entreg;
	}

	public String getNom_Cidade_Entreg(){
		return this.nom_Cidade_Entreg;
	}

	public void setSig_Estado_Entreg( String sig_Estado_Entreg){
		this.sig_Estado_Entreg=sig_Estado_Entreg;
	}

	public String getSig_Estado_Entreg(){
		return this.sig_Estado_Entreg;
	}

	public void setNom_Pais_Entreg( String nom_Pais_Entreg){
		this.nom_Pais_Entreg=nom_Pais_Entreg;
	}

	public String getNom_Pais_Entreg(){
		return this.nom_Pais_Entreg;
	}

	 /**
	  * Builds the copy through the copy constructor rather than Object.clone and returns a plain
	  * PessoaValue. PessoaJuridicaValue overrides this method so that its own four fields are
	  * copied as well.
	  */
	 public Object  clone(){
		        PessoaValue cloned;
		        cloned = new PessoaValue(this);
		        return cloned;
		}

        /**
         * Builds one labelled line per field with a tab before the value; null fields appear as
         * the text "null". PessoaJuridicaValue appends this text after its own lines.
         */
        public String toString(){
		String retorno =
			"Pessoa: ************************************\n"
			+ "ID - Pessoa     =\t" + this.id_Pessoa + "\n"
			+ "endereco        =\t" + this.des_Ender +"\n"
			+ "complemento     =\t" + this.des_Complm + "\n"
			+ "bairro          =\t" + this.nom_Bairro + "\n"
			+ "cep             =\t" + this.num_Cep + "\n"
			+ "telefone 1      =\t" + this.num_Telef1 + "\n"
			+ "telefone 2      =\t" + this.num_Telef2 + "\n"
			+ "telefone 3      =\t" + this.num_Telef3 + "\n"
			+ "fax             =\t" + this.num_Fax + "\n"
			+ "cidade          =\t" + this.nom_Cidade + "\n"
			+ "estado          =\t" + this.sig_Estado + "\n"
			+ "pais            =\t" + this.nom_Pais + "\n"
			+ "end.   cobranca =\t" + this.des_Ender_Cobran +"\n"
			+ "compl. cobranca =\t" + this.des_Complm_Cobran + "\n"
			+ "bairro cobranca =\t" + this.nom_Bairro_Cobran + "\n"
			+ "cep    cobranca =\t" + this.num_Cep_Cobran + "\n"
			+ "cidade cobranca =\t" + this.nom_Cidade_Cobran + "\n"
			+ "estado cobranca =\t" + this.sig_Estado_Cobran + "\n"
			+ "pais   cobranca =\t" + this.nom_Pais_Cobran + "\n"
			+ "refer. entraga  =\t" + this.des_Refer_Entreg + "\n"
			+ "end.   entrega  =\t" + this.des_Ender_Entreg +"\n"
			+ "compl. entrega  =\t" + this.des_Complm_Entreg +"\n"
			+ "bairro entrega  =\t" + this.nom_Bairro_Entreg + "\n"
			+ "cep    entrega  =\t" + this.num_Cep_Entreg + "\n"
			+ "cidade entrega  =\t" + this.nom_Cidade_Entreg + "\n"
			+ "estado entrega  =\t" + this.sig_Estado_Entreg + "\n"
			+ "pais   entrega  =\t" + this.nom_Pais_Entreg + "\n"
			+ "*************************************************\n";

		// Only returns the text; unlike PessoaJuridicaValue.toString, it prints nothing to
		// standard output.
		return retorno;
	}


}
