/*
 * Holds the four Integer keys of a physical-person link, each null until set, and can be
 * serialized. The copy constructor and clone build a new object that refers to the same four
 * Integer objects. Because Integer is immutable, this gives a copy whose fields can be changed
 * independently of the source.
 */
package br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

public class LinkPessoaFisicaValue implements Serializable, EntidadeValue {
    private Integer id_Pessoa_Fc = null;
    private Integer id_Pessoa_Bu = null;
    private Integer id_Endereco_Bu = null;
    private Integer id_Contato_Bu = null;
    
    public LinkPessoaFisicaValue() {}
    /**
     * The argument must be non-null; otherwise the first getter call throws NullPointerException.
     */
    public LinkPessoaFisicaValue(LinkPessoaFisicaValue value) {
        this.setId_Pessoa_Fc(value.getId_Pessoa_Fc());
        this.setId_Pessoa_Bu(value.getId_Pessoa_Bu());
        this.setId_Endereco_Bu(value.getId_Endereco_Bu());
        this.setId_Contato_Bu(value.getId_Contato_Bu());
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
    public void setId_Contato_Bu(Integer id_Contato_Bu) {
        this.id_Contato_Bu = id_Contato_Bu;
    }
    public Integer getId_Contato_Bu() {
        return id_Contato_Bu;
    }
    /**
     * Builds the copy through the copy constructor rather than Object.clone, so no
     * CloneNotSupportedException can arise.
     */
    public Object clone() {
        LinkPessoaFisicaValue cloned = new LinkPessoaFisicaValue(this);
        return cloned;
    }
}
