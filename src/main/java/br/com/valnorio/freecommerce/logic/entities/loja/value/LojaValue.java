/*
 * Holds one store's settings as a serializable record: identifiers, currency, address and contact
 * data, sales text, stock and card flags, SMTP credentials, colours and an image id. Non-colour
 * String fields start as empty strings and the flags as false, so an unfilled record reads as
 * blank text. Ids, the rate, the page count and the colours start null. Each field has a plain
 * getter, and all but two have a setter that stores the reference as given. The copy constructor
 * copies field by field, clone delegates to it, and toString prints a labelled subset with the
 * SMTP password masked.
 */
package br.com.valnorio.freecommerce.logic.entities.loja.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

public class LojaValue  implements Serializable,EntidadeValue {


	/**
	 * Identifiers start null, so an unset id reads as null and toString prints the word null for
	 * it.
	 */
	private Integer id_Loja= null;
	private Integer id_Moeda= null;
	/**
	 * Text fields start as new empty strings rather than null, so getters return blank text until
	 * a setter is called.
	 */
	private String tip_Moeda = new String();
	private String sim_Moeda = new String();
	private String tip_Loja = new String();
	private String nom_Loja = new String();
	private Integer id_Cor_Fundo= null;
	private String nom_Empres = new String();
	/**
	 * Has no initializer, so it starts null; like id_Cor_Fundo it has no setter, and the copy
	 * constructor leaves it null.
	 */
	private Integer id_Cor_Fonte;
	private Double txa_Presen= null;
	private String des_Ender = new String();
	private String des_Complm = new String();
	private String nom_Bairro = new String();
	private String num_Cep = new String();
	private String nom_Cidade = new String();
	private String sig_Estado = new String();
	private String nom_Pais = new String();
	private String num_Telef1 = new String();
	private String num_Telef2 = new String();
	private String num_Fax = new String();
	/**
	 * Flags start as false so a fresh record has a defined value for each one; the setters still
	 * accept null.
	 */
	private Boolean loj_Ativa = new Boolean(false);
	private String des_EMail = new String();
	private String des_Venda = new String();
	private Boolean idc_Estoq_Neg = new Boolean(false);
	private String site_Empres = new String();
	private String des_Acesso = new String();
	private String des_Info_Inicial = new String();
	/**
	 * No initializer, so it stays null until setProd_Pagina is called.
	 */
	private Integer prod_Pagina;
	private String num_Cnpj = new String();
	private String smtp_Endereco = new String();
	/**
	 * Stored as given; toString prints a fixed mask instead, but the getter, the copy constructor
	 * and clone pass the real value on.
	 */
	private String smtp_Senha = new String();
	private Boolean apagar_Num_Cartao = new Boolean(false);
	/**
	 * Colour strings start null, unlike the other text fields, and toString does not print them.
	 */
	private String cor_Fundo_Logo = null;
	private String cor_Fundo_Menu = null;
	private String cor_Titulo_Produto = null;
	private String cor_Preco_Produto = null;
	private String cor_Link = null;
	private Integer id_Imagem = null;

	public LojaValue() {
	}

	/**
	 * Copies each field through its getter and setter, except id_Cor_Fundo and id_Cor_Fonte, which
	 * have no setters and stay null in the copy. References are shared, not duplicated. Because
	 * String, Integer, Double and Boolean objects are immutable, a later setter call on one record
	 * does not change the other. A null argument gives a record with the defaults, the same as the
	 * no-argument constructor.
	 */
	public LojaValue(LojaValue value) {
		if (value != null) {
			setId_Loja(value.getId_Loja());
			setTip_Loja(value.getTip_Loja());
			setNom_Loja(value.getNom_Loja());
			setId_Moeda(value.getId_Moeda());
			setTip_Moeda(value.getTip_Moeda());
			setSim_Moeda(value.getSim_Moeda());
			setNom_Empres(value.getNom_Empres());
			setTxa_Presen(value.getTxa_Presen());
			setDes_Ender(value.getDes_Ender());
			setDes_Complm(value.getDes_Complm());
			setNom_Bairro(value.getNom_Bairro());
			setNum_Cep(value.getNum_Cep());
			setNom_Cidade(value.getNom_Cidade());
			setSig_Estado(value.getSig_Estado());
			setNom_Pais(value.getNom_Pais());
			setNum_Telef1(value.getNum_Telef1());
			setNum_Telef2(value.getNum_Telef2());
			setNum_Fax(value.getNum_Fax());
			setLoj_Ativa(value.getLoj_Ativa());
			setDes_EMail(value.getDes_EMail());
			setDes_Venda(value.getDes_Venda());
			setIdc_Estoq_Neg(value.getIdc_Estoq_Neg());
			setSite_Empres(value.getSite_Empres());
			setDes_Acesso(value.getDes_Acesso());
			setDes_Info_Inicial(value.getDes_Info_Inicial());
			setProd_Pagina(value.getProd_Pagina());
			setNum_Cnpj(value.getNum_Cnpj());
			setSmtp_Endereco(value.getSmtp_Endereco());
			setSmtp_Senha(value.getSmtp_Senha());
			setApagar_Num_Cartao(value.getApagar_Num_Cartao());
			setCor_Fundo_Logo(value.getCor_Fundo_Logo());
			setCor_Fundo_Menu(value.getCor_Fundo_Menu());
			setCor_Titulo_Produto(value.getCor_Titulo_Produto());
			setCor_Preco_Produto(value.getCor_Preco_Produto());
			setCor_Link(value.getCor_Link());
			setId_Imagem(value.getId_Imagem());
		}
	}
	
	
	public Boolean getApagar_Num_Cartao() {
		return apagar_Num_Cartao;
	}

	public void setApagar_Num_Cartao(Boolean apagar_Num_Cartao) {
		this.apagar_Num_Cartao = apagar_Num_Cartao;
	}

	public Integer getId_Loja() {
		return id_Loja;
	}

	public void setId_Loja(Integer id_Loja) {
		this.id_Loja = id_Loja;
	}

	public Integer getId_Moeda() {
		return id_Moeda;
	}

	public void setId_Moeda(Integer id_Moeda) {
		this.id_Moeda = id_Moeda;
	}

	public String getTip_Loja() {
		return tip_Loja;
	}

	public String getTip_Moeda() {
		return tip_Moeda;
	}

	public String getNom_Loja() {
		return nom_Loja;
	}
	
	public Integer getId_Cor_Fundo() {
		return id_Cor_Fundo;
	}
	
	public String getSim_Moeda() {
		return sim_Moeda;
	}

	public String getNom_Empres() {
		return nom_Empres;
	}

	public Integer getId_Cor_Fonte() {
		return id_Cor_Fonte;
	}
	
	public void setCor_Fundo_Logo(String cor_Fundo_Logo)
	{
		this.cor_Fundo_Logo = cor_Fundo_Logo;
	}

	public String getCor_Fundo_Logo() {
		return cor_Fundo_Logo;
	}

	public void setCor_Fundo_Menu(String cor_Fundo_Menu)
	{
		this.cor_Fundo_Menu = cor_Fundo_Menu;
	}

	public String getCor_Fundo_Menu() {
		return cor_Fundo_Menu;
	}
	
	public void setCor_Titulo_Produto(String cor_Titulo_Produto)
	{
		this.cor_Titulo_Produto = cor_Titulo_Produto;
	}

	public String getCor_Titulo_Produto() {
		return cor_Titulo_Produto;
	}
	
	public void setCor_Preco_Produto(String cor_Preco_Produto)
	{
		this.cor_Preco_Produto = cor_Preco_Produto;
	}

	public String getCor_Preco_Produto() {
		return cor_Preco_Produto;
	}

	public void setCor_Link(String cor_Link)
	{
		this.cor_Link = cor_Link;
	}

	public String getCor_Link() {
		return cor_Link;
	}

	public Double getTxa_Presen() {
		return txa_Presen;
	}

	public String getDes_Ender() {
		return des_Ender;
	}

	public String getDes_Complm() {
		return des_Complm;
	}

	public String getNom_Bairro() {
		return nom_Bairro;
	}

	public String getNum_Cep() {
		return num_Cep;
	}

	public String getNom_Cidade() {
		return nom_Cidade;
	}

	public String getSig_Estado() {
		return sig_Estado;
	}

	public String getNom_Pais() {
		return nom_Pais;
	}

	public String getNum_Telef1() {
		return num_Telef1;
	}

	public String getNum_Telef2() {
		return num_Telef2;
	}

	public String getNum_Fax() {
		return num_Fax;
	}

	public Boolean getLoj_Ativa() {
		return loj_Ativa;
	}

	public String getDes_EMail() {
		return des_EMail;
	}
	
	public String getDes_Venda() {
		return des_Venda;
	}
	
	public String getSite_Empres() {
		return site_Empres;
	}

	public String getDes_Acesso() {
		return des_Acesso;
	}

	public String getDes_Info_Inicial() {
		return des_Info_Inicial;
	}

	public Integer getProd_Pagina() {
		return prod_Pagina;
	}

	public String getNum_Cnpj() {
		return num_Cnpj;
	}
	
	public Integer getId_Imagem() {
		return id_Imagem;
	}
	public Boolean getIdc_Estoq_Neg() {
		return idc_Estoq_Neg;
	}
	
	public String getSmtp_Endereco(){
		return smtp_Endereco;
	}
	
	public String getSmtp_Senha(){
		return smtp_Senha;
	}

	public void setIdc_Estoq_Neg(Boolean idc_Estoq_Neg) {
		this.idc_Estoq_Neg = idc_Estoq_Neg;
	}

	public void setTip_Loja(String tip_Loja) {
		this.tip_Loja = tip_Loja;
	}

	public void setTip_Moeda(String tip_Moeda) {
		this.tip_Moeda = tip_Moeda;
	}

	/**
	 * Setters store the reference with no check, so passing null replaces the empty-string default
	 * and the getter then returns null.
	 */
	public void setNom_Loja(String novoValor) {
		this.nom_Loja = novoValor;
	}

	public void setSim_Moeda(String novoValor) {
		this.sim_Moeda = novoValor;
	}

	public void setNom_Empres(String novoValor) {
		this.nom_Empres = novoValor;
	}

	public void setTxa_Presen(Double txa_Presen) {
		this.txa_Presen = txa_Presen;
	}

	public void setDes_Ender(String novoValor) {
		this.des_Ender = novoValor;
	}

	public void setDes_Complm(String novoValor) {
		this.des_Complm = novoValor;
	}

	public void setNom_Bairro(String novoValor) {
		this.nom_Bairro = novoValor;
	}

	public void setNum_Cep(String novoValor) {
		this.num_Cep = novoValor;
	}

	public void setNom_Cidade(String novoValor) {
		this.nom_Cidade = novoValor;
	}

	public void setSig_Estado(String novoValor) {
		this.sig_Estado = novoValor;
	}

	public void setNom_Pais(String novoValor) {
		this.nom_Pais = novoValor;
	}

	public void setNum_Telef1(String num_Telef1) {
		this.num_Telef1 = num_Telef1;
	}

	public void setNum_Telef2(String num_Telef2) {
		this.num_Telef2 = num_Telef2;
	}

	public void setNum_Fax(String num_Fax) {
		this.num_Fax = num_Fax;
	}

	public void setLoj_Ativa(Boolean loj_Ativa) {
		this.loj_Ativa = loj_Ativa;
	}

	public void setDes_EMail(String des_EMail) {
		this.des_EMail = des_EMail;
	}
	
	public void setDes_Venda(String des_Venda) {
		this.des_Venda = des_Venda;
	}

	public void setSite_Empres(String site_Empres) {
		this.site_Empres = site_Empres;
	}

	public void setDes_Acesso(String des_Acesso) {
		this.des_Acesso = des_Acesso;
	}

	public void setDes_Info_Inicial(String des_Info_Inicial) {
		this.des_Info_Inicial = des_Info_Inicial;
	}

	public void setProd_Pagina(Integer prod_Pagina) {
		this.prod_Pagina = prod_Pagina;
	}

	public void setNum_Cnpj(String num_Cnpj) {
		this.num_Cnpj = num_Cnpj;
	}
	
	public void setId_Imagem(Integer id_Imagem) {
		this.id_Imagem = id_Imagem;
	}
	
	public void setSmtp_Endereco(String smtp_Endereco){
		this.smtp_Endereco = smtp_Endereco;		
	}
	public void setSmtp_Senha(String smtp_Senha){
		this.smtp_Senha = smtp_Senha;		
	}


	/**
	 * Builds the copy with the copy constructor instead of Object.clone, so it holds the same
	 * fields and leaves the same two colour ids null. The result is typed Object, so callers cast
	 * it back to LojaValue.
	 */
	public Object clone() {
		LojaValue cloned;

		cloned = new LojaValue(this);

		return cloned;
	}

	/**
	 * Lists a labelled subset of fields, one per line with a tab after each label. Fields such as
	 * tip_Moeda, nom_Empres, des_Acesso and the colours are left out. Null values print as null,
	 * so a fresh record yields the line "id=\tnull", while empty strings leave the value blank.
	 */
	public String toString(){
		String retorno = 
			"Loja : " +"\n" + 
			"id=\t" +id_Loja + "\n" +
			"Id Moeda=\t" +id_Moeda + "\n" +
			"Simbolo Moeda=\t" + sim_Moeda +"\n" + 
			"Tipo da Loja=\t" + tip_Loja +"\n" + 
			"Nome da Loja=\t" + nom_Loja +"\n" + 
			"Taxa de Embrulho para Presente=\t" + txa_Presen +"\n" + 
			"Endereço=\t" + des_Ender +"\n" + 
			"Complemento=\t" + des_Complm +"\n" + 
			"Bairro=\t" + nom_Bairro +"\n" + 
			"Cep=\t" + num_Cep +"\n" + 
			"Cidade=\t" + nom_Cidade +"\n" + 
			"Sigla do Estado=\t" + sig_Estado +"\n" + 
			"Pais=\t" + nom_Pais +"\n" + 
			"Telefone1=\t" + num_Telef1 +"\n" + 
			"Telefone2=\t" + num_Telef2 +"\n" + 
			"Fax=\t" + num_Fax +"\n" + 
			"Loja Ativa=\t" + loj_Ativa +"\n" + 
			"Email=\t" + des_EMail +"\n" + 
			"Descriçao da Venda=\t" + des_Venda +"\n" +
			"Indicador de Estoque Negativo=\t" + idc_Estoq_Neg +"\n" +
			"Endereço smtp \t" + smtp_Endereco +"\n" +
			"Senha smtp \t" + "****" +"\n" +
			"id_Imagem = \t "+ id_Imagem + "\n";
		return retorno;
	}
	
}
