/*
 * Describes a payment plan: an id, a description, an interest rate, an availability flag and a
 * list of ParcelaValue installments. The installment count is derived from the size of that list.
 * The list starts empty and is filled either by replacing it whole or by appending one installment
 * at a time, through the two overloads of setParcelas.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.parcela.value.ParcelaValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Value Object do Parcelamento
 *
 * DESCRICAO: ESTE OBJETO TEM POR FINALIDADE MANIPULAR OS PARCELAMENTOS NA LÓGICA DA APLICAÇÃO
 */
public class ParcelamentoValue implements Serializable, EntidadeValue {

    private Integer id_Parcel;
    /**
     * The description and the installment list start non-null, so getNum_Parcelas returns 0 on a
     * fresh object.
     */
    private String des_Parcel = new String();
    private Double val_Juros;
    private ArrayList parcelas = new ArrayList();
    private Boolean idc_Dispon;

    public ParcelamentoValue() {
    }

    public ParcelamentoValue(ParcelamentoValue value) {
        this.setId_Parcel(value.getId_Parcel());
        this.setDes_Parcel(value.getDes_Parcel());
        this.setVal_Juros(value.getVal_Juros());
        // The list reference itself is assigned, so the copy and its source share one list: a
        // parcela appended to either shows up in both.
        this.setParcelas(value.getParcelas());
        this.setIdc_Dispon(value.getIdc_Dispon());
    }

    public void setId_Parcel(Integer id_Parcel) {
        this.id_Parcel = id_Parcel;
    }

    public Integer getId_Parcel() {
        return this.id_Parcel;
    }

    public void setDes_Parcel(String des_Parcel) {
        this.des_Parcel = des_Parcel;
    }

    public String getDes_Parcel() {
        return this.des_Parcel;
    }

    public void setVal_Juros(Double val_Juros) {
        this.val_Juros = val_Juros;
    }

    public Double getVal_Juros() {
        return this.val_Juros;
    }

    public void setIdc_Dispon(Boolean idc_Dispon) {
        this.idc_Dispon = idc_Dispon;
    }

    public Boolean getIdc_Dispon() {
        return this.idc_Dispon;
    }

    public Integer getNum_Parcelas() {
        // Counts list entries; for example, three appended parcelas give 3. After setParcelas was
        // given null, this call throws NullPointerException.
        return new Integer(this.parcelas.size());
    }

    /**
     *substitui o conjunto de parcelas de um parcelamento
     */
    public void setParcelas(ArrayList parcelas) {
        // Keeps the given list itself, not a copy, so later changes the caller makes to it are
        // seen here.
        this.parcelas = parcelas;
    }

    /**
     *adiciona uma parcela ao conjunto de parcelas de um parcelamento
     */
    public void setParcelas(ParcelaValue parcela) {
        // Appends to whatever list is held now, including one passed earlier to the list overload.
        this.parcelas.add(parcela);
    }

    public ArrayList getParcelas() {
        return this.parcelas;
    }

    public String getJuros(){
        String percentoJuros = null;
        // A null interest rate gives null text rather than a formatted zero.
        if(this.val_Juros != null){
            percentoJuros = Formatacao.formataCincoUm(this.val_Juros);
        }
        return percentoJuros;
    }
    
    public Object clone() {
        ParcelamentoValue cloned = new ParcelamentoValue(this);
        return cloned;
    }

    public String toString() {
        String retorno = "Parcelamento : \nId =\t" + this.id_Parcel + "\n"
                + "Descricao do parcelamento =\t" + this.des_Parcel + "\n"
                + "Valor do juros =\t" + this.val_Juros + "\n"
                + "disponivel online =\t" + this.idc_Dispon + "\n"
                + "Parcelas da condicao de pagamento\t =\n" + this.parcelas + "\n";
        return retorno;
    }
}
