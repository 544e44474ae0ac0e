package br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.caracteristica;

import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.value.CaracteristicaValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 *  Implementa a interface de formulário da entidade de característica
 */

public class CaracteristicaForm extends ActionForm {
    /** Objeto com o valor das características de um catalogo */
    private CaracteristicaValue caracteristica = null;

    /**
     *  Construtor da classe
     **/
    public CaracteristicaForm() {
        // Starts with an empty value object, so validate and the page's nested properties always
        // have an object to read.
        caracteristica = new CaracteristicaValue();
    }

    /**
     * Construtor da classe
     * @param caracteristica
     */
    public CaracteristicaForm(CaracteristicaValue caracteristica) {
        // A null argument falls back to an empty value object, so the field is never null after
        // either constructor.
        if (caracteristica == null)
            this.caracteristica = new CaracteristicaValue();
        else
            this.caracteristica = caracteristica;
    }

    /**
     * Retorna o objeto de valor de característica
     * @return
     */
    public CaracteristicaValue getCaracteristica() {
        return this.caracteristica;
    }

    /**
     * Seta o objeto de valor de característica
     * @param caracteristica
     */
    public void setCaracteristica(CaracteristicaValue caracteristica) {
        // The value is stored as given, and validate dereferences it, so it must not be null when
        // validation runs.
        this.caracteristica = caracteristica;
    }

    /**
     * Valida os dados do formulário
     * @param mapping
     * @param request
     * @return
     */
    public ActionErrors validate(ActionMapping mapping,
        HttpServletRequest request) {
        // Every check runs and errors accumulate; each else-if chain keeps at most one message per
        // property. Lengths are measured after trim, so a 26-character title fails while
        // surrounding spaces never count toward the limit of 25.
        ActionErrors errors = new ActionErrors();

        //Passo das validações dos dados sobre o objeto de caracteristica
        if (this.caracteristica.getDes_Titulo().trim().length() == 0)
            errors.add("erroTitulo",
                new ActionError(
                    "errors.caracteristica.cadastro.tituloAusente"));
        else if (this.caracteristica.getDes_Titulo().trim().length() > 25)
            errors.add("erroTitulo",
                new ActionError(
                    "errors.caracteristica.cadastro.tituloInvalido"));

        // The description follows the same rule: it is required and may have at most 255
        // characters once trimmed.
        if (this.caracteristica.getDes_Carac().trim().length() == 0)
            errors.add("erroDescricao",
                new ActionError(
                    "errors.caracteristica.cadastro.descricaoAusente"));
        else if (this.caracteristica.getDes_Carac().trim().length() > 255)
            errors.add("erroDescricao",
                new ActionError(
                    "errors.caracteristica.cadastro.descricaoInvalido"));

        return errors;
    }
} // CaracteristicaForm
