/*
 * Validates the user registration and password-change form, wrapping a UsuarioValue plus the
 * confirmation and current-password fields that the value object lacks. Struts calls reset, fills
 * the nested user and the extra fields from request parameters, and then calls validate. The
 * request parameter tipoCadastro picks which checks apply by matching one of the three Integer
 * constants. Login, name and e-mail are checked on every submission that carries a type. Password
 * and confirmation are checked only when adding a user or changing a password.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.form.usuario;

import br.com.valnorio.freecommerce.logic.entities.usuario.value.UsuarioValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Form que valida os dados do Usuario
 */
public class UsuarioForm extends ActionForm {
    /**
     * The nested user bean; both constructors put an instance here, never null.
     */
    private UsuarioValue user = null;
    private String confirmacaoSenha = new String();
    private String senhaAtual = new String();

    /**
     * Values of the tipoCadastro request parameter; validate compares them by intValue, not by
     * reference.
     */
    public final static Integer ALTERAR_USUARIO = new Integer(0);
    public final static Integer ADICIONAR_USUARIO = new Integer(1);
    public final static Integer ALTERAR_SENHA_USUARIO = new Integer(2);

    /**
     * Construtor
     */
    public UsuarioForm() {
        this.user = new UsuarioValue();
    }

    /**
     * Null is replaced by an empty value so validate can read its fields.
     */
    public UsuarioForm(UsuarioValue user) {
        if (user == null)
            this.user = new UsuarioValue();
        else
            this.user = user;
    }

    public UsuarioValue getUsuario() {
        return user;
    }

    public void setUsuario(UsuarioValue user) {
        this.user = user;
    }

    public String getConfirmacaoSenha() {
        return confirmacaoSenha;
    }

    public void setConfirmacaoSenha(String confirmacaoSenha) {
        this.confirmacaoSenha = confirmacaoSenha;
    }

    /**
     * @return senhaAtual.
     */
    public String getSenhaAtual() {
        return senhaAtual;
    }

    /**
     * @param senhaAtual senhaAtual para definir.
     */
    public void setSenhaAtual(String senhaAtual) {
        this.senhaAtual = senhaAtual;
    }

    /**
     * Blanks both password fields and the user's password before population, so a password from a
     * previous request is not kept when the new request omits it.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        senhaAtual = "";
        confirmacaoSenha = "";
        user.setId_Senha("");
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
        // Without tipoCadastro no check runs and an empty error set is returned; a non-numeric
        // value makes Integer.valueOf throw NumberFormatException.
        String tipo = request.getParameter("tipoCadastro");
        System.out.println("UsuarioForm::validate->\ntipoCadastro = " + tipo + "\n" + user);
        System.out.println("UsuarioForm::validate->\nconfirmacaoSenha= ****");
        if (tipo != null) {
            System.out.println("UsuarioForm::Validate->\nEntrou no if tipo != null");
            Integer tipoCadastro = Integer.valueOf(tipo);
            //verificando o login
            if (user.getId_Login().trim().length() == 0) {
                errors.add("erroLogin", new ActionError("errors.usuario.form.loginAusente"));
            } else {
                // Login length is measured after trimming and must be 4 to 15, e.g. " ab " counts
                // as 2 and fails.
                if (user.getId_Login().trim().length() < 4 || user.getId_Login().trim().length() > 15)
                    errors.add("erroLogin", new ActionError("errors.usuario.form.loginTamanhoInvalido"));
            }

            //verificando o nome
            if (user.getNom_Usuar().trim().length() == 0) {
                errors.add("erroNome", new ActionError("errors.usuario.form.nomeAusente"));
            } else {
                if (user.getNom_Usuar().trim().length() > 50)
                    errors.add("erroNome", new ActionError("errors.usuario.form.nomeTamanhoInvalido"));
            }

            //verificando o email
            if (user.getDes_EMail() == null || (user.getDes_EMail().length() == 0)) {
                errors.add("erroEMail", new ActionError("errors.usuario.form.emailAusente"));
            } else {
                if (user.getDes_EMail().length() > 100)
                    errors.add("erroEMail", new ActionError("errors.usuario.form.emailTamanhoInvalido"));
            }

            //verificando se deve fazer algo relacionado a senha
            System.out.println("UsuarioForm::Validate->\t Entrou no validade"
                               + "ALTERAR_SENHA_USUARIO = "
                               + ALTERAR_SENHA_USUARIO
                               + "\n"
                               + "tipoCadastro = "
                               + tipoCadastro);
            // Only types 1 (add) and 2 (change password) enter this block; type 0, a plain user
            // edit, needs no password.
            if ((tipoCadastro.intValue() == ADICIONAR_USUARIO.intValue())
                    || (tipoCadastro.intValue() == ALTERAR_SENHA_USUARIO.intValue())) {
                System.out.println("UsuarioForm::Validate->\t entro dentro do if. tipo = "
                                   + tipoCadastro);
                if (user.getId_Senha().trim().length() == 0) {
                    errors.add("erroSenha", new ActionError("errors.usuario.form.senhaAusente"));
                } else {
                    // Presence uses the trimmed password but the 4-to-15 length check uses it
                    // untrimmed, so surrounding spaces count.
                    if (user.getId_Senha().length() < 4 || user.getId_Senha().length() > 15) {
                        errors.add("erroSenha",
                                   new ActionError("errors.usuario.form.senhaTamanhoInvalido"));
                    }
                }

                //verificando a confirmacao de senha
                if (this.confirmacaoSenha == null || this.confirmacaoSenha.length() == 0) {
                    errors.add("erroConfirmacaoSenha",
                               new ActionError("errors.usuario.form.confirmacaoSenhaAusente"));
                } else {
                    // Exact comparison against the untrimmed password, so "abcd" and "abcd " do
                    // not match.
                    if (!this.confirmacaoSenha.equals(this.user.getId_Senha())) {
                        errors.add("erroConfirmacaoSenha",
                                   new ActionError("errors.usuario.form.senhaNaoConfere"));
                    }
                }
            }
        }
        return errors;
    }
}
