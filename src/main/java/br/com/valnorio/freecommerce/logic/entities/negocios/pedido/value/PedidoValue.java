/*
 * Carries the flat fields of one order: number, date and time, freight value and ids, a status
 * string, a delivery address, card data, an order value and an import flag. Every field except
 * vlr_Pedido starts with a non-null default, and all of them are reached through plain getters and
 * setters that do no validation. The copy constructor copies field by field through those
 * accessors and backs clone. The subclasses in this package call it first from their own copy
 * constructors.
 */
package br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.io.Serializable;

public class PedidoValue implements Serializable,EntidadeValue{
	        
	    public PedidoValue(){}
 
	    /**
	     * Copies all 24 fields through their getter and setter pairs. References are passed as
	     * they are, so the copy and the source share the same TDate objects: if one is changed in
	     * place, both objects see the change. Sharing the wrappers and strings has no visible
	     * effect because they are immutable.
	     */
	    public PedidoValue(PedidoValue value){
	       
		   this.setNum_Pedido(value.getNum_Pedido());
		   this.setDat_Pedido(value.getDat_Pedido());
		   this.setVal_Frete(value.getVal_Frete());
		   this.setId_Frete(value.getId_Frete());
		   this.setId_Condic(value.getId_Condic());
		   this.setId_Aut_Compra(value.getId_Aut_Compra());
		   this.setSit_Pedido(value.getSit_Pedido());
		   this.setDes_Ender_Entreg(value.getDes_Ender_Entreg());
		   this.setDes_Complm_Entreg(value.getDes_Complm_Entreg());
		   this.setNom_Bairro_Entreg(value.getNom_Bairro_Entreg());
		   this.setNum_Cep_Entreg(value.getNum_Cep_Entreg());
		   this.setNom_Cidade_Entreg(value.getNom_Cidade_Entreg());
		   this.setSig_Estado_Entreg(value.getSig_Estado_Entreg());
		   this.setNom_Pais_Entreg(value.getNom_Pais_Entreg());
		   this.setNom_Destno_Entreg(value.getNom_Destno_Entreg());
		   this.setDes_Refer(value.getDes_Refer());
		   this.setNum_Cartao(value.getNum_Cartao());
		   this.setCod_Identf(value.getCod_Identf());
		   this.setDt_Valid(value.getDt_Valid());
		   this.setNom_Usuar_Cartao(value.getNom_Usuar_Cartao());		   
		   this.setDt_Nasc(value.getDt_Nasc());	
		   this.setVlr_Pedido(value.getVlr_Pedido());
		   this.setImportado_Business(value.getImportado_Business());
		   this.setHora_Pedido(value.getHora_Pedido());		   
   
	}
	
	/**
	 * The defaults are false, zero numbers and ids, empty strings and new TDate instances, so
	 * these getters return non-null values until a setter stores null.
	 */
	private Boolean    importado_Business = new Boolean (false);
	private Integer    num_Pedido = new Integer(0);
	private TDate      dat_Pedido = new TDate();
	private Double     val_Frete = new Double(0);
	private Integer    id_Frete = new Integer(0);
	private Integer    id_Condic = new Integer(0);
	private Integer    id_Aut_Compra = new Integer(0);
	private String     sit_Pedido = new String();
	private String     des_Ender_Entreg = new String();
	private String     des_Complm_Entreg = new String();
	private String     nom_Bairro_Entreg = new String();
	private String     num_Cep_Entreg = new String();
	private String     nom_Cidade_Entreg = new String();
	private String     sig_Estado_Entreg = new String();
	private String     nom_Pais_Entreg = new String();
	private String     nom_Destno_Entreg = new String();
	private String     des_Refer = new String();
	private String     num_Cartao = new String();
	private String     cod_Identf = new String();
	private String     dt_Valid = new String();
	private String     nom_Usuar_Cartao = new String();
	private String     dt_Nasc = new String();
	/**
	 * Unlike the other numeric fields this one starts null, so getVlr_Pedido returns null until
	 * setVlr_Pedido is called.
	 */
	private Double     vlr_Pedido = null;
	private TDate      hora_Pedido = new TDate();
	
	public void setImportado_Business (Boolean importado_Business){
		this.importado_Business = importado_Business;
	}
	public Boolean getImportado_Business() {
		return importado_Business;
	}
	
	public void setNum_Pedido (Integer num_Pedido){
		this.num_Pedido = num_Pedido;
	}
	public Integer getNum_Pedido() {
		return num_Pedido;
	}
	
	public void setVlr_Pedido (Double vlr_Pedido){
		this.vlr_Pedido = vlr_Pedido;
	}
	public Double getVlr_Pedido() {
		return vlr_Pedido;
	}
	/**
	 * Formats vlr_Pedido with formataQuatorzeDois and then separadorMilhar; until setVlr_Pedido is
	 * called, the formatter receives null.
	 */
	public String getValorPedidoFormatado() {
		return Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(getVlr_Pedido()));
	}
	
	/**
	 * The given TDate reference is stored, not copied; changes made to that object later show
	 * through getDat_Pedido.
	 */
	public void setDat_Pedido (TDate dat_Pedido){
		this.dat_Pedido = dat_Pedido;
	}
	public TDate getDat_Pedido() {
		return dat_Pedido;
	}
	
	public void setVal_Frete (Double val_Frete){
		this.val_Frete = val_Frete;
	}
	public Double getVal_Frete() {
		return val_Frete;
	}
	/**
	 * Applies only formataQuatorzeDois and skips the separadorMilhar step that
	 * getValorPedidoFormatado adds.
	 */
	public String getVal_FreteFormatado() {
		return Formatacao.formataQuatorzeDois(val_Frete);
	}	
	
	public void setId_Frete (Integer id_Frete){
		this.id_Frete = id_Frete;
	}
	public Integer getId_Frete() {
		return id_Frete;
	}
	
	public void setId_Condic (Integer id_Condic){
		this.id_Condic = id_Condic;
	}
	public Integer getId_Condic() {
		return id_Condic;
	}
	
	public void setId_Aut_Compra (Integer id_Aut_Compra){
		this.id_Aut_Compra = id_Aut_Compra;
	}
	public Integer getId_Aut_Compra() {
		return id_Aut_Compra;
	}
	
	
	/**
	 * A free-form string; the int status from PedidoDetalhadoValue.getSituacaoPedido is computed
	 * separately and never stored here.
	 */
	public void setSit_Pedido (String sit_Pedido){
		this.sit_Pedido = sit_Pedido;
	}
	public String getSit_Pedido() {
		return sit_Pedido;
	}
	
	public void setDes_Ender_Entreg (String des_Ender_Entreg){
		this.des_Ender_Entreg = des_Ender_Entreg;
	}
	public String getDes_Ender_Entreg() {
		return des_Ender_Entreg;
	}
	
	public void setDes_Complm_Entreg (String des_Complm_Entreg){
		this.des_Complm_Entreg = des_Complm_Entreg;
	}
	public String getDes_Complm_Entreg() {
		return des_Complm_Entreg;
	}
	
	public void setNom_Bairro_Entreg (String nom_Bairro_Entreg){
		this.nom_Bairro_Entreg = nom_Bairro_Entreg;
	}
	public String getNom_Bairro_Entreg() {
		return nom_Bairro_Entreg;
	}
	
	public void setNum_Cep_Entreg (String num_Cep_Entreg){
		this.num_Cep_Entreg = num_Cep_Entreg;
	}
	public String getNum_Cep_Entreg() {
		return num_Cep_Entreg;
	}
	
	public void setNom_Cidade_Entreg (String nom_Cidade_Entreg){
		this.nom_Cidade_Entreg = nom_Cidade_Entreg;
	}
	public String getNom_Cidade_Entreg() {
		return nom_Cidade_Entreg;
	}
	
	public void setSig_Estado_Entreg (String sig_Estado_Entreg){
		this.sig_Estado_Entreg = sig_Estado_Entreg;
	}
	public String getSig_Estado_Entreg() {
		return sig_Estado_Entreg;
	}
	
	public void setNom_Pais_Entreg (String nom_Pais_Entreg){
		this.nom_Pais_Entreg = nom_Pais_Entreg;
	}
	public String getNom_Pais_Entreg() {
		return nom_Pais_Entreg;
	}
	
	public void setNom_Destno_Entreg (String nom_Destno_Entreg){
		this.nom_Destno_Entreg = nom_Destno_Entreg;
	}
	public String getNom_Destno_Entreg() {
		return nom_Destno_Entreg;
	}
	
	public void setDes_Refer (String des_Refer){
		this.des_Refer = des_Refer;
	}
	public String getDes_Refer() {
		return des_Refer;
	}
	
	public void setNum_Cartao (String num_Cartao){
		this.num_Cartao = num_Cartao;
	}
	public String getNum_Cartao() {
		return num_Cartao;
	}
	
	public void setCod_Identf (String cod_Identf){
		this.cod_Identf = cod_Identf;
	}
	public String getCod_Identf() {
		return cod_Identf;
	}
	
	public void setDt_Valid (String dt_Valid){
		this.dt_Valid = dt_Valid;
	}
	public String getDt_Valid() {
		return dt_Valid;
	}
	
	public void setNom_Usuar_Cartao (String nom_Usuar_Cartao){
		this.nom_Usuar_Cartao = nom_Usuar_Cartao;
	}
	public String getNom_Usuar_Cartao() {
		return nom_Usuar_Cartao;
	}
	
	public void setDt_Nasc (String dt_Nasc){
		this.dt_Nasc = dt_Nasc;
	}
	public String getDt_Nasc() {
		return dt_Nasc;
	}


	public void setHora_Pedido (TDate hora_Pedido){
		this.hora_Pedido = hora_Pedido;
	}
	
	public TDate getHora_Pedido() {
		return hora_Pedido;
	}

	/**
	 * Always yields a plain PedidoValue, so both subclasses in this package override clone to keep
	 * their own fields.
	 */
	public Object clone(){
	
		PedidoValue cloned= new PedidoValue(this);
		return cloned;
		
	}

	/**
	 * One labelled line per field. The VALOR row prints val_Frete, and vlr_Pedido, hora_Pedido and
	 * importado_Business are not printed. Through string concatenation, a null field prints as the
	 * text null.
	 */
	public String toString(){
		 String retorno=  "PEDIDO : \n"
		 +"NUMERO               =\t"+num_Pedido+"\n"
		 +"DATA                 =\t"+dat_Pedido+"\n"
		 +"VALOR                =\t"+val_Frete+"\n"
		 +"ID-FRETE             =\t"+id_Frete+"\n"
		 +"CODIGO DA CONDICAO   =\t"+id_Condic+"\n"
		 +"CNPJ/CPF             =\t"+id_Aut_Compra+"\n"
		 +"SITUACAO DO PEDIDO   =\t"+sit_Pedido+"\n"
		 +"ENDERECO             =\t"+des_Ender_Entreg+"\n"
		 +"COMPLEMENTO          =\t"+des_Complm_Entreg+"\n"
		 +"BAIRRO               =\t"+nom_Bairro_Entreg+"\n"
		 +"CEP                  =\t"+num_Cep_Entreg+"\n"
		 +"CIDADE               =\t"+nom_Cidade_Entreg+"\n"
		 +"ESTADO               =\t"+sig_Estado_Entreg+"\n"
		 +"PAIS                 =\t"+nom_Pais_Entreg+"\n"
		 +"DESTINATARIO         =\t"+nom_Destno_Entreg+"\n"
		 +"REFERENCIA           =\t"+des_Refer+"\n"
		 +"NOME NO CARTAO       =\t"+nom_Usuar_Cartao+"\n"
		 +"DATA DE NASCIMENTO   =\t"+dt_Nasc+"\n"
		 +"NUMERO DO CARTAO     =\t"+num_Cartao+"\n"
		 +"CODIGO IDENTIFICADOR =\t"+cod_Identf+"\n"
		 +"DATA DE VALIDADE     =\t"+dt_Valid+"\n";
		 		 
		 return retorno;
	}
}
