/*
 * Holds one link as three nullable Integer ids for the Freecommerce person, the business person
 * and the business address, all null until set, and can be copied field by field.
 */
package br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

public class LinkPessoaJuridicaValue implements Serializable, EntidadeValue {
    private Integer id_Pessoa_Fc = null;
    private Integer id_Pessoa_Bu = null;
    private Integer id_Endereco_Bu = null;
    
    public LinkPessoaJuridicaValue(){}
    
    /**
     * Copies the three Integer references; because Integer is immutable, nothing done through the
     * source can change the copy. A null argument throws NullPointerException.
     */
    public LinkPessoaJuridicaValue(LinkPessoaJuridicaValue value) {
        setId_Pessoa_Fc(value.getId_Pessoa_Fc());
        setId_Pessoa_Bu(value.getId_Pessoa_Bu());
        setId_Endereco_Bu(value.getId_Endereco_Bu());
    }
    
    public void setId_Pessoa_Fc(Integer id_Pessoa_Fc) {
        this.id_Pessoa_Fc = id_Pessoa_Fc;
    }
    
    public Integer getId_Pessoa_Fc() {
        return id_Pessoa_Fc;
    }
    
    public void setId_Pessoa_Bu(Integer id_Pessoa_Bu) {
        this.id_Pessoa_Bu = id_Pessoa_Bu;
    }
    
    public Integer getId_Pessoa_Bu() {
        return id_Pessoa_Bu;
    }
    
    public void setId_Endereco_Bu(Integer id_Endereco_Bu) {
        this.id_Endereco_Bu = id_Endereco_Bu;
    }
    
    public Integer getId_Endereco_Bu() {
        return id_Endereco_Bu;
    }
    
    /**
     * Builds the copy through the copy constructor rather than super.clone, so no
     * CloneNotSupportedException can arise even though Cloneable is not implemented.
     */
    public Object clone() {
        LinkPessoaJuridicaValue cloned = new LinkPessoaJuridicaValue(this);
        return cloned;
    }

}
