/*
 * Holds one product characteristic: product id, characteristic id, title, text and highlight flag,
 * plus a copy constructor that clone uses. Fields start as 0, empty strings and false, so a new
 * instance holds no nulls until a setter is given one.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

/**
 * Objeto de Valor da entidade Caracteristicas.
 * Caracteristica é todo tipo de particularidade de um produto, como tipo da voltagem.
 * Contendo titulo (tipo de voltagem) e caracteristica (ex.220v).
 */

public class CaracteristicaValue implements Serializable, EntidadeValue {
    public CaracteristicaValue() {}

    /**
     * Copies the field references. Integer, String and Boolean are immutable, so the copy shares
     * no changeable state. A null value throws NullPointerException.
     */
    public CaracteristicaValue(CaracteristicaValue value) {
        setId_Produt(value.getId_Produt());
        setId_Carac(value.getId_Carac());
        setDes_Titulo(value.getDes_Titulo());
        setDes_Carac(value.getDes_Carac());
        setIdc_Destaq(value.getIdc_Destaq());
    }

    private Integer id_Produt = new Integer(0);
    private Integer id_Carac  = new Integer(0);
    private String des_Titulo = new String();
    private String des_Carac  = new String();
    /**
     * A null flag makes the DAO's insert and update throw NullPointerException when they call
     * booleanValue.
     */
    private Boolean idc_Destaq = new Boolean(false);// 's' || 'n'


    public void setId_Produt(Integer id_Produt) {
        this.id_Produt = id_Produt;
    }

    public Integer getId_Produt() {
        return id_Produt;
    }

    public void setId_Carac(Integer id_Carac) {
        this.id_Carac = id_Carac;
    }

    public Integer getId_Carac() {
        return id_Carac;
    }

    public void setDes_Titulo(String des_Titulo) {
        this.des_Titulo = des_Titulo;
    }

    public String getDes_Titulo() {
        return des_Titulo;
    }

    public void setDes_Carac(String des_Carac) {
        this.des_Carac = des_Carac;
    }

    public String getDes_Carac() {
        return des_Carac;
    }

    public void setIdc_Destaq(Boolean idc_Destaq) {
        this.idc_Destaq = idc_Destaq;
    }

    public Boolean getIdc_Destaq() {
        return idc_Destaq;
    }

    /**
     * Builds the copy through the copy constructor instead of super.clone, so no
     * CloneNotSupportedException has to be handled.
     */
    public Object clone() {
        CaracteristicaValue cloned = new CaracteristicaValue(this);
        return cloned;
    }

}
