/*
 * Holds one installment of a payment plan: a day offset, a percentage, an optional base date and a
 * value, with getters that turn them into text through Formatacao and TDate. The due date is not
 * stored but computed on each call from apartirDe and num_Dias.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.parcela.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.io.Serializable;
import java.util.Date;

/**
 * Value Object das parcelas
 *
 * DESCRICAO: ESTE OBJETO TEM POR FINALIDADE MANIPULAR AS PARCELAS DE UMA FORMA DE PARCELAMENTO
 */
public class ParcelaValue implements Serializable, EntidadeValue {

    private Integer id_Parcel;
    private Integer num_Dias;
    private Double val_Perc_Parcel;
    private Date apartirDe;
    private Double val_Parcel;
    
    /**
     * Returns null instead of formatting when no percentage has been set.
     */
    public String getPercentoParcela(){
        String percentoParcela = null;
        if(this.val_Perc_Parcel != null){
            percentoParcela = Formatacao.formataCincoUm(this.val_Perc_Parcel);
        }
        return percentoParcela;
    }
    
    public void setApartirDe(java.util.Date data){
        this.apartirDe = data;
    }
    
    public java.util.Date getApartirDe(){
        return this.apartirDe;
    }
    
    /**
     * data de vencimento: apartirDe somada ao numero de dias, ou agora se apartirDe nao foi definida
     */
    public java.util.Date getDataParcela(){
        Date date = null;
        if(this.apartirDe != null){
            // The long literal keeps the product in long arithmetic: 30 days give 2,592,000,000
            // ms, which is above Integer.MAX_VALUE (2,147,483,647). num_Dias must be set whenever
            // apartirDe is, since its intValue is read here.
            date = new Date(this.apartirDe.getTime() + (86400000L*getNum_Dias().intValue()));
        }
        else{
            // Without a base date the result is the current moment, so it differs between calls.
            date = new Date(System.currentTimeMillis());
        }
        return date;
    }
    
    public String getDataParcelaFormatada(){
        TDate data = new TDate(getDataParcela());
        return data.formataData();
    }

    public ParcelaValue() {
    }

    /**
     * Copies only the id, the day count and the percentage, and clone relies on this. apartirDe
     * and val_Parcel stay null in the copy, so a clone's getDataParcela falls back to the current
     * time.
     */
    public ParcelaValue(ParcelaValue value) {
        this.setId_Parcel(value.getId_Parcel());
        this.setNum_Dias(value.getNum_Dias());
        this.setVal_Perc_Parcel(value.getVal_Perc_Parcel());
    }

    public void setId_Parcel(Integer id_Parcel) {
        this.id_Parcel = id_Parcel;
    }

    public Integer getId_Parcel() {
        return this.id_Parcel;
    }

    public void setNum_Dias(Integer num_Dias) {
        this.num_Dias = num_Dias;
    }

    public Integer getNum_Dias() {
        return this.num_Dias;
    }

    public void setVal_Perc_Parcel(Double val_Perc_Parcel) {
        this.val_Perc_Parcel = val_Perc_Parcel;
    }

    public Double getVal_Perc_Parcel() {
        return this.val_Perc_Parcel;
    }

    public String getVal_Perc_ParcelFormatado() {
        return Formatacao.formataQuatorzeDois(getVal_Perc_Parcel());
    }

    public void setVal_Parcel(Double val_Parcel) {
        this.val_Parcel = val_Parcel;
    }

    public Double getVal_Parcel() {
        return val_Parcel;
    }

    public String getVal_ParcelFormatado() {
        return Formatacao.formataQuatorzeDois(getVal_Parcel());
    }

    
    public Object clone() {
        ParcelaValue cloned = new ParcelaValue(this);
        return cloned;
    }

    public String toString() {
        // The line labelled Valor prints the percentage field, not val_Parcel.
        String retorno = "Parcela : \nId do parcelamento =\t" + this.id_Parcel + "\n"
                + "Numero de Dias =\t" + this.num_Dias + "\n" + "Valor          =\t"
                + this.val_Perc_Parcel + "\n";
        return retorno;
    }
}
