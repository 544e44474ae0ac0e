package br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.logComprador.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.io.Serializable;

/**
 * Holder for one buyer log row; the setters store whatever they are given, with no checks.
 */
public class LogCompradorValue implements Serializable, EntidadeValue {

    /**
     * Login starts as an empty String, while the comprador id and date start null.
     */
    private String id_Login = new String();
    private Integer id_Comprador;
    private TDate dat_Acao;

    /**
    * Construtor default.
    */
    public LogCompradorValue() {}

    /**
     * Construtor cópia.
     * @param value para ser clonado em um novo objeto.
     */
    public LogCompradorValue(LogCompradorValue value){
        setId_Login(value.getId_Login());
        // The copy shares the same TDate instance, so clone is shallow for the date.
        setDat_Acao(value.getDat_Acao());
        setId_Comprador(value.getId_Comprador());
    }

    /**
     * Atualiza o id do login do log de comprador.
     * @param id_Login novo id do login do log de comprador.
     */
    public void setId_Login(String id_Login) {
        this.id_Login = id_Login;
    }

    /**
     * Get do id de Login
     * @return id de Login
     */
    public String getId_Login() {
        return id_Login;
    }

    /**
     * Atualiza o tempo de ação do log de comprador.
     * @param dat_Acao tempo de ação do login do comprador
     */
    public void setDat_Acao(TDate dat_Acao) {
        this.dat_Acao = dat_Acao;
    }

    /**
     * Get do tempo de ação
     * @return tempo de ação
     */
    public TDate getDat_Acao() {
        return dat_Acao;
    }

    public void setId_Comprador(Integer id_Comprador) {
        this.id_Comprador = id_Comprador;
    }   

    public Integer getId_Comprador() {
        return id_Comprador;
    }

    /**
     * Clona o objeto LogCompradorValue.
     * @return objeto clonado.
     */
    public Object clone() {
        LogCompradorValue cloned = new LogCompradorValue(this);
        return cloned;
    }

    /**
     * Get the log of comprador as a String.
     */
    public String toString() {

        String retorno = "Log do Comprador : \n";
        retorno += "Login =\t" + this.id_Login + "\n";
        // A null dat_Acao is printed as null; the comprador id is not
        // printed.
        retorno += "Data  =\t" + (this.dat_Acao == null ? null : this.dat_Acao.getStrData()) + "\n";

        return retorno;
    }

}
