package br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.fabricante;

import br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.value.FabricanteValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 *  Implementa a interface de formulário da entidade de fabricante
 */

public class FabricanteForm extends ActionForm {
    /** Objeto com o valor de um fabricante */
    private FabricanteValue fabricante = null;

    /**
     *  Construtor da classe
     **/
    public FabricanteForm() {
        fabricante = new FabricanteValue();
    }

    /**
     * Construtor da classe
     * @param fabricante
     */
    public FabricanteForm(FabricanteValue fabricante) {
        // A null argument falls back to an empty value object, so the field is never null after
        // either constructor.
        if (fabricante == null)
            this.fabricante = new FabricanteValue();
        else
            this.fabricante = fabricante;
    }

    /**
     * Retorna o objeto de valor de fabricante
     * @return
     */
    public FabricanteValue getFabricante() {
        return this.fabricante;
    }

    /**
     * Seta o objeto de valor de fabricante
     * @param fabricante
     */
    public void setFabricante(FabricanteValue fabricante) {
        this.fabricante = fabricante;
    }

    /**
     * Valida os dados do formulário
     * @param mapping
     * @param request
     * @return
     */
    public ActionErrors validate(ActionMapping mapping,
        HttpServletRequest request) {
        // The name is required, with 1 to 100 characters after trim. A blank name gets nomeAusente
        // and a 101-character name gets nomeTamanhoInvalido. Both use the same property, so only
        // one message is shown for the name.
        ActionErrors errors = new ActionErrors();

        //Passo das validações dos dados sobre o objeto de fabricante
        if (this.fabricante.getNom_Fabric().trim().length() == 0)
            errors.add("erroNomeFabricante",
                new ActionError("errors.fabricante.cadastro.nomeAusente"));
        else if (this.fabricante.getNom_Fabric().trim().length() > 100)
            errors.add("erroNomeFabricante",
                new ActionError(
                    "errors.fabricante.cadastro.nomeTamanhoInvalido"));

        return errors;
    }
} // FabricanteForm
