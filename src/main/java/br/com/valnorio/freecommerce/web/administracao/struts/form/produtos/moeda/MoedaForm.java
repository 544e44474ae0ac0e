package br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.moeda;

import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.value.MoedaValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.TDate;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 *  Implementa a interface de formulário da entidade de moeda.
 */

public class MoedaForm extends ActionForm {
    /**
     *  Objeto com o valor da moeda corrente.
     **/
    private MoedaValue moeda = null;

    /**
     *  Valor da cotação da moeda
     **/
    private String cotacao = new String();

    /**
     *  Data da cotação da moeda.
     **/
    private String data = new String();

    /**
     * Construtor da classe.
     **/
    public MoedaForm() {
        moeda    = new MoedaValue();
        cotacao  = new String();
        data     = new String();
    }

    /**
     * Construtor da classe.
     * @param moeda
     */
    public MoedaForm(MoedaValue moeda) {
        // With no currency, all three fields start empty.
        if (moeda == null) {
            this.moeda   = new MoedaValue();
            this.cotacao = new String();
            this.data    = new String();
        } else {
            this.moeda   = moeda;
            // The rate and date are kept as text beside the value object and parsed back in
            // validate, so a rejected entry is shown again instead of being lost.
            this.cotacao = Formatacao.formataQuatorzeDois(moeda.getCot_Moeda());
            // The given value object must already carry a rate date, since that date is
            // dereferenced here.
            this.data    = moeda.getDt_Cotacao().getStrData();
        }
    }

    /**
     * Retorna o objeto de valor de moeda.
     * @return
     */
    public MoedaValue getMoeda() {
        return this.moeda;
    }

    /**
     * Seta o objeto de valor de moeda.
     * @param moeda
     */
    public void setMoeda(MoedaValue moeda) {
        this.moeda = moeda;
    }

    /**
     *  Retorna o valor da cotação da moeda.
     * @return
     **/
    public String getCotacao() {
        return cotacao;
    }

    /**
     *  Seta o valor da cotação da moeda.
     * @param cotacao
     */
    public void setCotacao(String cotacao) {
        this.cotacao = cotacao;
    }

    /**
     *  Retorna o valor da data da cotação.
     * @return
     **/
    public String getData() {
        return data;
    }

    /**
     *  Seta o valor da data da cotação.
     * @param data
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * Valida os dados do formulário.
     * @param mapping
     * @param request
     * @return
     */
    public ActionErrors validate(ActionMapping mapping,
                                 HttpServletRequest request) {
        // The type must have 1 to 8 characters after trim, and the symbol 1 to 4. For example,
        // "R$" passes as a symbol.
        ActionErrors errors = new ActionErrors();

        //Passo das validações dos dados sobre o objeto de moeda
        if (this.moeda.getTip_Moeda().trim().length() == 0)
            errors.add("erroTipoMoeda", new ActionError("errors.moeda.cadastro.tipoAusente"));
        else if (this.moeda.getTip_Moeda().trim().length() > 8)
            errors.add("erroTipoMoeda", new ActionError("errors.moeda.cadastro.tipoTamanhoInvalido"));

        if (this.moeda.getSim_Moeda().trim().length() == 0)
            errors.add("erroSimboloMoeda", new ActionError("errors.moeda.cadastro.simboloAusente"));
        else if (this.moeda.getSim_Moeda().trim().length() > 4)
            errors.add("erroSimboloMoeda", new ActionError("errors.moeda.cadastro.simboloTamanhoInvalido"));

        //Correção sobre o valor da cotacao
        cotacao = Formatacao.formataDouble(cotacao);

        // The rate was normalized by formataDouble and written back to the field, so these checks
        // see the normalized text and the page shows it. Only a valid rate is copied into the
        // value object; otherwise the object keeps its previous rate.
        if (cotacao.trim().length() == 0)
            errors.add("erroCotacao", new ActionError("errors.moeda.cadastro.cotacaoAusente"));
        else if (!Validacao.isDouble(cotacao))
            errors.add("erroCotacao", new ActionError("errors.moeda.cadastro.cotacaoInvalida"));
        else
            this.moeda.setCot_Moeda(new Double(cotacao));

        //Validação da data de cotação da moeda
        if (data.length() > 0) {
            // The date is optional. An empty field leaves the stored date unchanged, and a
            // non-empty one is copied only if TDate.eData accepts it.
            if (!TDate.eData(data))
                errors.add("erroDataValidade", new ActionError("errors.produto.cadastro.dataValidadeInvalida"));
            else
                this.moeda.setDt_Cotacao(data);
        }

        return errors;
    }
} // MoedaForm
