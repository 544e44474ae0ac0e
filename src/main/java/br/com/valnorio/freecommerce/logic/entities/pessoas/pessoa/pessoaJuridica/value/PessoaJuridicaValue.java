/*
 * Adds num_Cnpj, insc_Est, id_Empres and nom_Empres to the address and contact fields inherited
 * from PessoaValue. Instances are copied field by field through the copy constructor, which clone
 * also uses. PessoaJuridicaDAO takes and returns values of this type.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.value.PessoaValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;

import java.io.Serializable;

public class PessoaJuridicaValue extends PessoaValue implements Serializable{

    public PessoaJuridicaValue(){

    }

    /**
     * Copies the inherited fields through super(value) first, then the four own fields. A null
     * argument throws NullPointerException inside the PessoaValue copy constructor.
     */
    public PessoaJuridicaValue(PessoaJuridicaValue value){
                super(value);
                this.setNum_Cnpj(value.getNum_Cnpj());
                this.setInsc_Est(value.getInsc_Est());
                this.setId_Empres(value.getId_Empres());
                this. setNom_Empres(value.getNom_Empres());
    }

    /**
     * num_Cnpj and insc_Est start as non-null strings, while id_Empres and nom_Empres start null.
     */
    private String num_Cnpj = new String();
    private String insc_Est = new String();
    /** ID da Empresa que a faz referencia - Ja criada*/
    private Integer id_Empres = null;
    /** Nome da Empresa*/
    private String nom_Empres = null;

    /* Metodos Especiais */
    public String getCnpjFormatado(){
        // Formats the stored value through Formatacao.formataCnpj each time; the stored num_Cnpj
        // itself is left as it was set.
        return Formatacao.formataCnpj(num_Cnpj);
    }

    /* Metodos de Acesso */
    public void setNum_Cnpj(String num_Cnpj){
                    this.num_Cnpj=num_Cnpj;
    }

    public String getNum_Cnpj(){
            return this.num_Cnpj;
    }

    public void setInsc_Est(String insc_Est){
            this.insc_Est=insc_Est;
    }

    public String getInsc_Est(){
            return this.insc_Est;
    }

    public void setId_Empres(Integer id_Empres){
            this.id_Empres=id_Empres;
    }

    public Integer getId_Empres(){
            return this.id_Empres;
    }

    public void setNom_Empres(String nom_Empres){
            this.nom_Empres=nom_Empres;
    }

    public String getNom_Empres(){
            return this.nom_Empres;
    }

    public String getEmpresaEndereco(){
        // Joins the name and main address: nom_Empres "Loja" and des_Ender "Rua A" give "Loja -
        // Rua A". A null part appears as the text "null".
        return this.nom_Empres + " - " + this.getDes_Ender();
    }

    public Object  clone(){
            PessoaJuridicaValue cloned;
            // Builds the result through the copy constructor instead of Object.clone, so it is a
            // new PessoaJuridicaValue with both its own and its inherited fields copied.
            cloned = new PessoaJuridicaValue(this);
            return cloned;
    }

    public String toString(){
            // Writes a marker line to standard output every time it runs, then builds the text and
            // ends it with the PessoaValue dump.
            System.out.println("PESSOA JURIDICA VALUE . . .");
            String retorno = "PESSOA JURIDICA : \n"
                                             + "CNPJ =\t" + this.num_Cnpj +"\n"
                                             + "EMPRESA = \t" + this.id_Empres +"\n"
                                             + "INSCRICAO ESTADUAL =\t" + this.insc_Est + "\n";
                        retorno += super.toString();
                        return retorno;

    }

}
