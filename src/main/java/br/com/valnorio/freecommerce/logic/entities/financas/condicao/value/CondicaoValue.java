/*
 * A serializable record of one payment condition: the id and name of the financial entity, the
 * payment form with its idc code, the installment plan, an interest value and an availability
 * flag. The copy constructor copies every field through the setters, and clone reuses it. getInfo
 * builds a short display label, and toString builds a multi-line dump.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.condicao.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

public class CondicaoValue implements Serializable, EntidadeValue{
	
	private Integer id_Condic;

	private Integer id_Entid_Financ;
	
	/**
	 * The name strings start as empty strings, so getInfo on a fresh object gives " |  | " rather
	 * than the text "null".
	 */
	private String nom_Entid_Financ = new String();
	
	private Integer id_Forma_Pagto;
	
	private String nom_Forma_Pagto = new String(); 
	
	private String idc_Forma_Pagto = new String();
	
	private Integer id_Parcel;

	private String des_Parcel = new String();
	
	/**
	 * The interest value and the availability flag start as null, meaning not set; unboxing either
	 * before it is set throws NullPointerException.
	 */
	private Double val_Juros = null;
	
	private Boolean idc_Dispon = null;
	
	public CondicaoValue(){} 

	/**
	 * Copies all ten fields. Every field is an Integer, String, Double or Boolean, which cannot
	 * change, so the copy and the source share no mutable state.
	 */
	public CondicaoValue(CondicaoValue value) {
		setId_Condic(value.getId_Condic());

		setId_Entid_Financ(value.getId_Entid_Financ());
		setNom_Entid_Financ(value.getNom_Entid_Financ());

		setId_Forma_Pagto(value.getId_Forma_Pagto());
		setNom_Forma_Pagto(value.getNom_Forma_Pagto());
		setIdc_Forma_Pagto(value.getIdc_Forma_Pagto());

		setId_Parcel(value.getId_Parcel());
		setDes_Parcel(value.getDes_Parcel());
		
		setVal_Juros(value.getVal_Juros());
		setIdc_Dispon(value.getIdc_Dispon());		
	}

	public void setId_Condic(Integer id_Condic) {
		this.id_Condic = id_Condic;
	}

	public Integer getId_Condic() {
		return id_Condic;
	}

	public void setId_Entid_Financ(Integer id_Entid_Financ) {
		this.id_Entid_Financ = id_Entid_Financ;
	}

	public Integer getId_Entid_Financ() {
		return id_Entid_Financ;
	}

	public void setNom_Entid_Financ(String nom_Entid_Financ) {
		this.nom_Entid_Financ = nom_Entid_Financ;
	}

	public String getNom_Entid_Financ() {
		return nom_Entid_Financ;
	}

	public void setId_Forma_Pagto(Integer id_Forma_Pagto) {
		this.id_Forma_Pagto = id_Forma_Pagto;
	}

	public Integer getId_Forma_Pagto() {
		return id_Forma_Pagto;
	}

	public void setNom_Forma_Pagto(String nom_Forma_Pagto) {
		this.nom_Forma_Pagto = nom_Forma_Pagto;
	}

	public String getNom_Forma_Pagto() {
		return nom_Forma_Pagto;
	}

	public void setIdc_Forma_Pagto(String idc_Forma_Pagto) {
		this.idc_Forma_Pagto = idc_Forma_Pagto;
	}

	public String getIdc_Forma_Pagto() {
		return idc_Forma_Pagto;
	}

	public void setId_Parcel(Integer id_Parcel) {
		this.id_Parcel = id_Parcel;
	}

	public Integer getId_Parcel() {
		return id_Parcel;
	}

	public void setDes_Parcel(String des_Parcel) {
		this.des_Parcel = des_Parcel;
	}

	public String getDes_Parcel() {
		return des_Parcel;
	}

	public void setVal_Juros(Double val_Juros) {
		this.val_Juros = val_Juros;
	}

	public Double getVal_Juros() {
		return val_Juros;
	}

	public void setIdc_Dispon(Boolean idc_Dispon) {
		this.idc_Dispon = idc_Dispon;
	}

	public Boolean getIdc_Dispon() {
		return idc_Dispon;
	}

	/**
	 * Builds the copy with the copy constructor rather than Object.clone, so the class does not
	 * need Cloneable.
	 */
	public Object clone(){
		CondicaoValue cloned = new CondicaoValue(this);
		return cloned;
	}

	/**
	 * Joins the entity, payment-form and installment names; for example "A", "B" and "C" give "A |
	 * B | C".
	 */
	public String getInfo(){
		return this.nom_Entid_Financ + " | " + nom_Forma_Pagto + " | " + des_Parcel;
	}
	
	/**
	 * Lists names followed by their ids, with the payment form shown as id.idc, so 2 and "X"
	 * appear as "2.X."; val_Juros is not included.
	 */
	public String toString(){
		String retorno = 
			"Condicao : " + "\n" + 
				"Id  =\t" + id_Condic + "\n" +
				"entidade financeira =\t" + nom_Entid_Financ + "\t" + id_Entid_Financ + "\n" +
				"forma de pagamento =\t" +	nom_Forma_Pagto + "\t" + id_Forma_Pagto + "." + idc_Forma_Pagto + ".\n" +
				"parcelamento =\t" + des_Parcel + "\t" + id_Parcel + "\n" + 
				"disponibilidade =\t" + idc_Dispon + "\n";
		
				return retorno;
	}		
}
