/*
 * Holds one unit of measure as a serializable entity value: a numeric id, a code and a
 * description, with getters and setters. The copy constructor copies the three fields through the
 * setters, and clone builds its copy with that constructor.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

public class UnidadeMedidaValue implements Serializable, EntidadeValue {
   
    /**
     * Fields start as zero and empty strings, so a new instance returns non-null values until a
     * setter stores null.
     */
    private Integer    id_Unid = new Integer(0);
    private String     cod_Unid = new String();
    private String     des_Unid = new String();
   
    public UnidadeMedidaValue() {
    }
    
    public UnidadeMedidaValue(UnidadeMedidaValue value) {
        setId_Unid(value.getId_Unid());
        setCod_Unid(value.getCod_Unid());
        setDes_Unid(value.getDes_Unid());
    }

    public void setId_Unid(Integer Id_Unid) {
        this.id_Unid = Id_Unid;
    }

    public Integer getId_Unid() {
        return this.id_Unid;
    }
    
    public void setCod_Unid(String cod_Unid) {
        this.cod_Unid = cod_Unid;
    }

    public String getCod_Unid() {
        return this.cod_Unid;
    }
    
    public void setDes_Unid(String des_Unid) {
        this.des_Unid = des_Unid;
    }

    public String getDes_Unid() {
        return this.des_Unid;
    }
    public Object clone() {
        UnidadeMedidaValue cloned = new UnidadeMedidaValue(this);
        return cloned;
    }

    /**
     * The text lists only the code and the description; the id is left out.
     */
    public String toString() {
        String retorno = new StringBuffer().append("Unidade de Media : \n")
                     .append("codigo    =\t").append(this.cod_Unid).append("\n")
                     .append("descricao =\t").append(this.des_Unid)
                     .append("\n\n").toString(); 
     return retorno;
    }    
}
