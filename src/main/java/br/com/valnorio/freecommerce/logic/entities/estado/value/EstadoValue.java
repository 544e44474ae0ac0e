/*
 * Holds one state's abbreviation, name and country abbreviation as a serializable value; fields
 * start as empty strings, clone() copies through the copy constructor, and toString() gives a
 * labeled multi-line text.
 */
package br.com.valnorio.freecommerce.logic.entities.estado.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

public class EstadoValue implements Serializable, EntidadeValue {

    private String sig_Estado = new String();
    private String nom_Estado = new String();
    private String sig_Pais   = new String();
    

    public EstadoValue() {
            super();
    }
    
    /**
     * value must not be null; the three fields are immutable Strings, so the copy shares no
     * changeable state with the source.
     */
    public EstadoValue(EstadoValue value) {
    
        this.setSig_Estado(value.getSig_Estado());
        this.setNom_Estado(value.getNom_Estado());
        this.setSig_Pais(value.getSig_Pais());
        
    }

    public void setSig_Estado(String sig_Estado) {
        this.sig_Estado = sig_Estado;
    }


    public String getSig_Estado() {
        return sig_Estado;
    }


    public void setNom_Estado(String nom_Estado) {
        this.nom_Estado = nom_Estado;
    }


    public String getNom_Estado() {
        return nom_Estado;
    }


    public void setSig_Pais(String sig_Pais) {
        this.sig_Pais = sig_Pais;
    }


    public String getSig_Pais() {
        return sig_Pais;
    }


    public Object clone() {
                EstadoValue cloned = new EstadoValue(this);
                return cloned;
            }

            /**
             * Prints each field on its own labeled line ending in a newline; a null field appears
             * as the text null.
             */
            public String toString() {
                String retorno = new StringBuffer()
                    .append("Estado: \n").append("Sigla =\t")
                        .append(sig_Estado)
                        .append("\n").append("Nome  =\t")
                        .append(nom_Estado)
                        .append("\n").append("Pais  =\t")
                        .append(sig_Pais)
                        .append("\n")
                    .toString();
                return retorno;
            }
        
}
