/*
 * Holds one city's data as a plain serializable value: state abbreviation and name, city name, a
 * category text, latitude, longitude, altitude and an integer code. Every field starts non-null,
 * as an empty string or a zero number, so a fresh instance reads and prints without nulls until a
 * setter stores one. The copy constructor and clone() both build copies field by field through the
 * getters and setters, and toString() renders a labeled multi-line text.
 */
package br.com.valnorio.freecommerce.logic.entities.cidade.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

public class CidadeValue implements Serializable, EntidadeValue {

    private String sig_Estado = new String();
    private String nom_Cidade = new String();
    private String des_Categ  = new String();
    
    private Double md_Latide  = new Double(0);
    private Double md_Longde  = new Double(0);
    private Double md_Altide  = new Double(0);
    
    private Integer cod_Cidade = new Integer(0);
    
    private String nom_Estado = new String();
    

    public CidadeValue() {
            super();
    }
    
    /**
     * Reads every field through value's getters, so value must not be null. All fields are String,
     * Double or Integer, which are immutable, so sharing the references leaves the two objects
     * independent: a later setter on one never changes the other.
     */
    public CidadeValue(CidadeValue value) {
    
        this.setSig_Estado(value.getSig_Estado());
        this.setNom_Cidade(value.getNom_Cidade());
        this.setDes_Categ(value.getDes_Categ());
        
        this.setMd_Longde(value.getMd_Longde());
        this.setMd_Latide(value.getMd_Latide());
        this.setMd_Altide(value.getMd_Altide());
        
        this.setCod_Cidade(value.getCod_Cidade());
        
        this.setNom_Estado(value.getNom_Estado());
        
    }

    public void setSig_Estado(String sig_Estado) {
        this.sig_Estado = sig_Estado;
    }


    public void setDes_Categ(String des_Categ) {
        this.des_Categ = des_Categ;
    }


    public void setMd_Latide(Double md_Latide) {
        this.md_Latide = md_Latide;
    }


    public void setMd_Longde(Double md_Longde) {
        this.md_Longde = md_Longde;
    }


    public void setMd_Altide(Double md_Altide) {
        this.md_Altide = md_Altide;
    }


    public void setCod_Cidade(Integer cod_Cidade) {
        this.cod_Cidade = cod_Cidade;
    }


    public void setNom_Estado(String nom_Estado) {
        this.nom_Estado = nom_Estado;
    }


    public String getSig_Estado() {
        return sig_Estado;
    }


    public String getDes_Categ() {
        return des_Categ;
    }


    public Double getMd_Latide() {
        return md_Latide;
    }


    public Double getMd_Longde() {
        return md_Longde;
    }


    public Double getMd_Altide() {
        return md_Altide;
    }


    public Integer getCod_Cidade() {
        return cod_Cidade;
    }


    public String getNom_Estado() {
        return nom_Estado;
    }


    public void setNom_Cidade(String nom_Cidade) {
        this.nom_Cidade = nom_Cidade;
    }


    public String getNom_Cidade() {
        return nom_Cidade;
    }


    /**
     * Builds the copy with the copy constructor instead of Object's field copy; callers receive an
     * Object and must cast it back to CidadeValue.
     */
    public Object clone() {
                CidadeValue cloned = new CidadeValue(this);
                return cloned;
            }

            /**
             * Prints state abbreviation, city name, category, longitude, latitude, altitude and
             * code in that order, one labeled line each with a tab after the equals sign;
             * nom_Estado is not printed, a null field appends as the text null, and the last line
             * has no trailing newline.
             */
            public String toString() {
                String retorno = new StringBuffer()
                    .append("Cidade: \n").append("Sigla =\t")
                        .append(sig_Estado)
                        .append("\n").append("Nome  =\t")
                        .append(nom_Cidade)
                        .append("\n").append("Des Categ =\t")
                        .append(des_Categ)
                        .append("\n").append("Longitude =\t")
                        .append(md_Longde)
                        .append("\n").append("Latitude =\t")
                        .append(md_Latide)
                        .append("\n").append("Altitude =\t")
                        .append(md_Altide)
                        .append("\n").append("Codigo Cidade =\t")
                        .append(cod_Cidade)
                    .toString();
                return retorno;
            }
        
}
