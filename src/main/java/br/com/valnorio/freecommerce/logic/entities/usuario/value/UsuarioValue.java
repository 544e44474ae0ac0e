/*
 * Holds a user's name, login, password and e-mail as four String fields, each starting as its own
 * empty, non-null string and changed through plain setters that also accept null. Copies go
 * through the copy constructor, which clone reuses.
 */
package br.com.valnorio.freecommerce.logic.entities.usuario.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

/**
 * Usuario do sistema.
 */
public class UsuarioValue implements Serializable, EntidadeValue {
    // Nome do usuario
    private String nom_Usuar = new String();
    // Login do usuario
    private String id_Login  = new String();
    // Senha do usuario
    private String id_Senha  = new String();
    // Correio eletronico
    private String des_EMail = new String();

    public UsuarioValue(){
        super();
    }

    /**
     * Login de usuario.
     * @param login login do usuario.
     */
    public UsuarioValue(String login){
        // Only the login is set; the name, password and e-mail keep their empty starting values.
        super();
        this.id_Login = login;
    }

    /**
     * Copia os dados de <i>usuario</i> para um novo Usuario.
     * @param usuario - Usuario a ser copiado.
     */
    public UsuarioValue(UsuarioValue usuario){
        // Throws NullPointerException when usuario is null. Strings are immutable, so sharing the
        // four references still gives an independent copy.
        super();
        this.setId_Login( usuario.getId_Login() );
        this.setDes_EMail( usuario.getDes_EMail() );
        this.setId_Senha( usuario.getId_Senha() );
        this.setNom_Usuar( usuario.getNom_Usuar() );
    }

    public String getNom_Usuar(){
        return nom_Usuar;
    }

    public void setNom_Usuar(String novoNome){
        this.nom_Usuar = novoNome;
    }

    public void setId_Login(String novoId){
        this.id_Login = novoId;
    }

    public String getId_Login(){
        return this.id_Login;
    }

    public String getId_Senha() {
        return id_Senha;
    }

    public void setId_Senha(String idsenha) {
        id_Senha = idsenha;
    }

    public String getDes_EMail() {
        return des_EMail;
    }

    public void setDes_EMail(String eMail) {
        des_EMail = eMail;
    }

    public String toString(){
        // The password is never printed: a non-null one shows as eight asterisks and a null one as
        // the text null. The name is left out. For login abc the second line reads login =, a tab,
        // then abc.
        String retorno = "usuario : " + "\n" +
                "login =\t" + this.id_Login  + "\n" +
                "senha =\t" + (this.id_Senha == null ? null : "********") + "\n" +
                "email =\t" + this.des_EMail + "\n";

        return retorno;
    }

    public Object clone(){
        // Builds the copy with the copy constructor instead of Object.clone, so the class does not
        // need to implement Cloneable.
        UsuarioValue clone = new UsuarioValue(this);
        return clone;
    }
}
