/*
 * Holds one purchase authorization as a serializable value. It stores the authorization, person
 * and buyer ids, the client company's name, address and CNPJ, and the client's name and CPF. A
 * Boolean tipo marks an individual (PF) authorization as true and a company (PJ) one as false. The
 * copy constructor and clone make a field-by-field copy, and the PF/PJ checks and the formatted
 * CNPJ/CPF getters derive their results from these fields.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;

import java.io.Serializable;

public class AutorizacaoCompraValue implements Serializable, EntidadeValue {
    private Integer id_Aut_Compra;
    private Integer id_Pessoa;
    private Integer id_Comprador;

//*Empresa do Cliente*/////////////////////////////
    private String  nom_Empres = new String();
    private String  des_Ender  = new String();
    private String  num_Cnpj   = new String();

    private String nom_Client      = new String();
    private String  num_Cpf       = new String();
  
    /**
     * Starting at false means a value built with the no-argument constructor counts as a PJ
     * authorization until setAsAutorizacaoPF is called.
     */
    private Boolean                             tipo = new Boolean(false);
  ////Falso é PJ
  ////verdadeiro é PF
    
    public AutorizacaoCompraValue() {
        
    }

    /**
     * Copies every field through its setter. The strings and Integers are shared, which is
     * harmless because both types are immutable.
     */
    public AutorizacaoCompraValue( AutorizacaoCompraValue value ) {
        this.setId_Aut_Compra(value.getId_Aut_Compra());
        this.setId_Pessoa(value.getId_Pessoa());
        this.setId_Comprador(value.getId_Comprador());
        this.setNom_Empres(value.getNom_Empres());
        this.setDes_Ender(value.getDes_Ender());
        this.setNum_Cnpj(value.getNum_Cnpj());
        this.setNom_Client(value.getNom_Client());
        this.setNum_Cpf(value.getNum_Cpf());
        // Reads the other object's tipo field directly, so the setTipo(Boolean) overload is chosen
        // and the same Boolean reference is kept.
        this.setTipo(value.tipo);
    }
    
    /**
     * The primitive overload always stores a non-null Boolean. The Boolean overload stores
     * whatever it is given, including null.
     */
    public void setTipo(boolean kind){
        this.tipo = new Boolean(kind);
    }
    
    public void setTipo(Boolean kind){
        this.tipo = kind;
    }
    
    public void setAsAutorizacaoPF(){
        this.setTipo(true);
    }
    
    public void setAsAutorizacaoPJ(){
        this.setTipo(false);
    }
    
    /**
     * The PF and PJ checks are exact opposites. If tipo was set to a null Boolean, all four of
     * these methods throw NullPointerException.
     */
    public boolean isAutorizacaoPF(){
        return this.tipo.booleanValue();
    }

    public boolean isAutorizacaoPJ(){
        return !this.tipo.booleanValue();
    }
  
    /**
     * Same results as isAutorizacaoPF and isAutorizacaoPJ, under names that follow the getX
     * property-getter pattern.
     */
    public boolean getIsAutorizacaoPF(){
        return this.tipo.booleanValue();
    }
    
    public boolean getIsAutorizacaoPJ(){
        return !this.tipo.booleanValue();
    }
    
    public void setId_Aut_Compra( Integer id_Aut_Compra) { this.id_Aut_Compra = id_Aut_Compra; }
    public void setId_Pessoa( Integer id_Pessoa) { this.id_Pessoa = id_Pessoa; }

    public Integer getId_Aut_Compra() { return this.id_Aut_Compra; }
    public Integer getId_Pessoa() { return this.id_Pessoa; }

    public void setId_Comprador(Integer id_Comprador) { this.id_Comprador = id_Comprador; }
    public Integer getId_Comprador() { return this.id_Comprador; }

    public void setNom_Empres(String nom_Empres) { this.nom_Empres = nom_Empres; }
    public String getNom_Empres() { return this.nom_Empres; }

    public void setDes_Ender(String des_Ender) { this.des_Ender = des_Ender; }
    public String getDes_Ender() { return this.des_Ender; }

    public void setNum_Cnpj(String num_Cnpj) { this.num_Cnpj = num_Cnpj; }
    public String getNum_Cnpj() { return this.num_Cnpj; }

    /**
     * The formatting is done by Formatacao on the stored raw number. The same applies to
     * getCpfFormatado.
     */
    public String getCnpjFormatado() { return Formatacao.formataCnpj(this.num_Cnpj); }

    public void setNom_Client(String nom_Client) { this.nom_Client = nom_Client; }
    public String getNom_Client() { return this.nom_Client; }

    public void setNum_Cpf(String num_Cpf) { this.num_Cpf = num_Cpf; }
    public String getNum_Cpf() { return this.num_Cpf; }

    public String getCpfFormatado() { return Formatacao.formataCpf(this.num_Cpf); }

    /**
     * Builds the copy with the copy constructor instead of calling super.clone, so the class does
     * not need to implement Cloneable.
     */
    public Object clone() {
        AutorizacaoCompraValue cloned = new AutorizacaoCompraValue(this);
        return cloned;
    }

    /**
     * Joins the company name and address with a spaced dash; for example, nom_Empres "Loja" and
     * des_Ender "Rua 1" give "Loja - Rua 1".
     */
    public String getEmpresaEndereco(){
        return nom_Empres + " - " + des_Ender;
    }
    
    /**
     * The text includes client name, CPF, person id, company and buyer id. The authorization id,
     * address, CNPJ and tipo are left out.
     */
    public String toString() {
      String retorno = "Autorização de compra : \n" +
                       "NOME DO CLIENTE =\t" + nom_Client + "\n" +
                       "CPF             =\t" + num_Cpf    + "\n" +
                       "ID PESSOA    =\t" + id_Pessoa  + "\n" +
                       "EMPRESA      =\t" + nom_Empres + "\n" +
                       "ID COMPRADOR =\t" + id_Comprador + "\n";
                       
      return retorno;
    }

}
