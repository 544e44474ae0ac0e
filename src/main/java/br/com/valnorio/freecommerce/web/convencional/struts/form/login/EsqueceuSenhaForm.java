/*
 * Form for the forgotten-password request, holding only a login. validate reports erroLogin when
 * the login is null or empty, and reset clears it between uses.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.form.login;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;


public class EsqueceuSenhaForm extends ActionForm {

    /**
     * Starts as null, but the constructor and reset replace it with an empty string. setLogin can
     * still store null, and validate handles that case.
     */
    private String login = null;

    public EsqueceuSenhaForm() {
        super();
        login = new String();
    }

    public void reset(ActionMapping mapping, HttpServletRequest request) {
        login = new String();
    }

    public String getLogin() {
        return this.login;
    }

    public void setLogin(String value) {
        this.login = value;
    }
    public ActionErrors validate(
        ActionMapping mapping,
        HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();

        if ((login == null) || (login.length() == 0)) {
            errors.add(
                "erroLogin",
                new ActionError("errors.login.loginAusente"));
        }

        return errors;
    }

}
