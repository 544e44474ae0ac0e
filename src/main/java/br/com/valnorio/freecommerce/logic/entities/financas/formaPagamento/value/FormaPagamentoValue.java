package br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

/**
 * Clase que armazena um determinado registro de
 * FormaPagamento
 */
public class FormaPagamentoValue implements Serializable, EntidadeValue {

	/** Codigo identificador */
	private Integer id_Forma_Pagto;
	
	/** Descricao da forma de Pagto */
	private String des_Forma_Pagto = new String();
	
	/** Indicador da forma de pagto */
	private String idc_Forma_Pagto = new String();
	
	/** Construtor Vazio */
	public FormaPagamentoValue() {}
	
	/** Construtor que copia os atributo de outro objeto do mesmo tipo 
	 * @param value objeto FormaPagamentoValue
	 **/
	public FormaPagamentoValue(FormaPagamentoValue value) {
		// Copies field by field, so a null argument throws NullPointerException. Nulls held by the
		// source are copied as null.
		setId_Forma_Pagto(value.getId_Forma_Pagto());
		setDes_Forma_Pagto(value.getDes_Forma_Pagto());
		setIdc_Forma_Pagto(value.getIdc_Forma_Pagto());
	}
	
	/**
	 * Retorna o Codigo identificador
	 * @return id_Forma_Pagto
	 */
	public Integer getId_Forma_Pagto() {
		return id_Forma_Pagto;
	}
	
	/**
	 * Atribui o Codigo identificador
	 * @param id_Forma_Pagto id_Forma_Pagto
	 */
	public void setId_Forma_Pagto(Integer id_Forma_Pagto) {
		this.id_Forma_Pagto = id_Forma_Pagto;
	}
	
	/**
	 * Retorna a Descricao da forma de Pagto
	 * @return des_Forma_Pagto
	 */
	public String getDes_Forma_Pagto() {
		return des_Forma_Pagto;
	}
	
	/**
	 * Atribui a Descricao da forma de Pagto
	 * @param des_Forma_Pagto des_Forma_Pagto
	 */
	public void setDes_Forma_Pagto(String des_Forma_Pagto) {
		this.des_Forma_Pagto = des_Forma_Pagto;
	}
	
	/**
	 * Retorna o Indicador da forma de Pagto
	 * @return idc_Forma_Pagto
	 */
	public String getIdc_Forma_Pagto() {
		return idc_Forma_Pagto;
	}

	/**
	 * Atribui o Indicador da forma de Pagto
	 * @param idc_Forma_Pagto idc_Forma_Pagto
	 */
	public void setIdc_Forma_Pagto(String idc_Forma_Pagto) {
		this.idc_Forma_Pagto = idc_Forma_Pagto;
	}
	/**
	 * Realiza a clonagem do objeto
	 */
	public Object clone(){
		// Built through the copy constructor rather than Object.clone, so no
		// CloneNotSupportedException can arise. The copy shares the Integer and String instances,
		// which is harmless because both are immutable.
		FormaPagamentoValue cloned = new FormaPagamentoValue(this);
		return cloned;
	}
	
	/**
	 * Retorna a representacao em String
	 */
	public String toString () {
		// The indicator field is not included in this text.
		String retorno = new StringBuffer()
		.append("Forma de Pagamento : \n")
		.append("Id         =\t").append(id_Forma_Pagto).append("\n")
		.append("Descricao  =\t").append(des_Forma_Pagto).append("\n")
		.toString();		
		return retorno;
	}
}
