/*
 * Holds one country's code and name as a serializable value with no other behaviour; clone builds
 * an independent copy through the copy constructor, and toString prints both fields on labelled
 * lines.
 */
package br.com.valnorio.freecommerce.logic.entities.pais.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

/*
 * Uma classe que representa apenas os valores em uma tabela sem que possam ser
 * realizadas outras manipulacoes.
 */

public class PaisValue
        implements Serializable, EntidadeValue {

    /**
     * Both fields start as empty strings, so a new value returns no null until a setter stores
     * one.
     */
    private String sig_Pais   = new String ( );
    private String nom_Pais   = new String ( );

    public PaisValue() { }

    public PaisValue(PaisValue value){
        this.setSig_Pais(value.getSig_Pais());
        this.setNom_Pais(value.getNom_Pais());
    }

    // getters e setters
    public void setSig_Pais(String sig_Pais){
        this.sig_Pais = sig_Pais;
    }

    public String getSig_Pais(){
        return this.sig_Pais;
    }

    public void setNom_Pais(String nom_Pais){
        this.nom_Pais = nom_Pais;
    }

    public String getNom_Pais(){
        return this.nom_Pais;
    }

    public Object clone() {
        PaisValue cloned = new PaisValue( this );
        return cloned;
    }

    public String toString() {
        String retorno = "Pais: \n"+
            "Sigla =\t"+sig_Pais+"\n"+
            "Nome  =\t"+nom_Pais+"\n";
        return retorno;
    }

}// class PaisValue
