package br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.classe;

import br.com.valnorio.freecommerce.logic.entities.produtos.classe.value.ClasseValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 *  Implementa a interface de formulário da entidade de classe
 */

public class ClasseForm extends ActionForm {
    /** Objeto com o valor das classes de um catalogo */
    private ClasseValue classe = null;

    /**
     *  Construtor da classe
     **/
    public ClasseForm() {
        classe = new ClasseValue();
    }

    /**
     * Construtor da classe
     * @param classe
     */
    public ClasseForm(ClasseValue classe) {
        // A null argument falls back to an empty value object, so validate never reads a null
        // field after construction.
        if (classe == null)
            this.classe = new ClasseValue();
        else
            this.classe = classe;
    }

    /**
     * Retorna o objeto de valor de classe
     * @return
     */
    public ClasseValue getClasse() {
        return this.classe;
    }

    /**
     * Seta o objeto de valor de classe
     * @param classe
     */
    public void setClasse(ClasseValue classe) {
        this.classe = classe;
    }

    /**
     * Valida os dados do formulário
     * @param mapping
     * @param request
     * @return
     */
    public ActionErrors validate(ActionMapping mapping,
        HttpServletRequest request) {
        // A code of exactly "0" is reported as missing, and the comparison is exact: "0" fails
        // while "00" or " 0" pass. Both checks always run, so code and description errors can
        // appear together.
        ActionErrors errors = new ActionErrors();

        //Passo das validações dos dados sobre o objeto de classe
        if (this.classe.getCod_Classe().equals("0"))
            errors.add("erroCodigoClasse",
                new ActionError("errors.classe.cadastro.codigoAusente"));

        // The description is required and may have at most 255 characters after trim.
        if (this.classe.getDes_Classe().trim().length() == 0)
            errors.add("erroDescricaoClasse",
                new ActionError("errors.classe.cadastro.descricaoAusente"));
        else if (this.classe.getDes_Classe().trim().length() > 255)
            errors.add("erroDescricaoClasse",
                new ActionError(
                    "errors.classe.cadastro.descricaoTamanhoInvalido"));

        return errors;
    }
} // ClasseForm
