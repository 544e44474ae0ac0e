/*
 * Serializable holder for one boleto's fields: the financial entity id, the order number, the due
 * date, the id_Nosso_Numero value and the amount, all null until set. The copy constructor and
 * clone duplicate these fields, and toString renders them one per line.
 */
package br.com.valnorio.freecommerce.logic.entities.boleto.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.io.Serializable;

public class BoletoValue implements Serializable, EntidadeValue {
    
    private Integer id_Entid_Financ = null;
    private Integer num_Pedido = null;
    private TDate dt_Vencim = null;
    private Integer id_Nosso_Numero = null;
    private Double vlr_Boleto = null;
    
    public BoletoValue() {}
    
    /**
     * Copies each field through the getters and setters; the TDate reference is shared rather than
     * duplicated, and a null value argument throws NullPointerException.
     */
    public BoletoValue(BoletoValue value) {
        this.setId_Entid_Financ(value.getId_Entid_Financ());
        this.setNum_Pedido(value.getNum_Pedido());
        this.setDt_Vencim(value.getDt_Vencim());
        this.setId_Nosso_Numero(value.getId_Nosso_Numero());
        this.setVlr_Boleto(value.getVlr_Boleto());
    }
    
    public void setId_Entid_Financ(Integer id_Entid_Financ) {
        this.id_Entid_Financ = id_Entid_Financ;
    }
    
    public void setNum_Pedido(Integer num_Pedido) {
        this.num_Pedido = num_Pedido;
    }
    
    public void setDt_Vencim(TDate dt_Vencim) {
        this.dt_Vencim = dt_Vencim;
    }
    
    public void setId_Nosso_Numero(Integer id_Nosso_Numero) {
        this.id_Nosso_Numero = id_Nosso_Numero;
    }
    
    public void setVlr_Boleto(Double vlr_Boleto) {
        this.vlr_Boleto = vlr_Boleto;
    }
    
    public Integer getId_Entid_Financ() {
        return id_Entid_Financ;
    }
    
    public Integer getNum_Pedido() {
        return num_Pedido;
    }
    
    public TDate getDt_Vencim() {
        return dt_Vencim;
    }
    
    public Integer getId_Nosso_Numero() {
        return id_Nosso_Numero;
    }
    
    public Double getVlr_Boleto() {
        return vlr_Boleto;
    }
    
    /**
     * Builds the copy with the copy constructor instead of Object.clone, so the clone shares its
     * TDate with the source.
     */
    public Object clone() {
        BoletoValue cloned = new BoletoValue(this);
        return cloned;
    }
    
    /**
     * Unset fields appear as the text null, since string concatenation renders null references
     * that way.
     */
    public String toString() {
        String retorno =
        "Boleto: \n" + 
        "Entidade financeira =\t" + this.id_Entid_Financ + '\n' +
        "Numero do Pedido    =\t" + this.num_Pedido + '\n' +
        "Data de Vencimento  =\t" + this.dt_Vencim + '\n' +
        "Nosso Numero        =\t" + this.id_Nosso_Numero + '\n' +
        "Valor               =\t" + this.vlr_Boleto + '\n';
        
        return retorno;
    }
}
