/*
 * Holds a manufacturer's numeric id and name as a serializable value object; clone builds its copy
 * through the copy constructor, and toString prints both fields on labelled lines.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

public class FabricanteValue implements Serializable, EntidadeValue {
    
    /**
     * Fields start as 0 and an empty string, so a fresh instance returns non-null values until a
     * setter stores null.
     */
    private Integer id_Fabric       = new Integer(0);
    private String nom_Fabric = new String();
    
    
    
    
    public FabricanteValue(){
    }
    
    public FabricanteValue(FabricanteValue value){
        this.setId_Fabric(value.getId_Fabric());
        this.setNom_Fabric(value.getNom_Fabric());
    }
    public void setId_Fabric(Integer codigo){
        this.id_Fabric     = codigo;
    }
    
    
    public Integer getId_Fabric(){
        return id_Fabric;
    }
    
    
    public void setNom_Fabric(String nome){
        this.nom_Fabric = nome;
    }
    
    public String getNom_Fabric(){
        return nom_Fabric;
    }
    
    /**
     * Copies via the copy constructor instead of super.clone, so no Cloneable check applies; the
     * Integer and String are shared, which does no harm because both are immutable.
     */
    public Object clone(){
        FabricanteValue cloned = new FabricanteValue(this);
        
        return cloned;
    }
    
    public String toString(){
        
        String retorno = new StringBuffer()
            .append("Fabricante : \ncodigo =\t")
            .append(this.id_Fabric)
            .append("\n")
            .append("nome   =\t")
            .append(this.nom_Fabric)
            .append("\n")
        .toString();
        
        return retorno;
    }
}
