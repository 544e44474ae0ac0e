/*
 * Backs a Struts form for registering a financial entity and checks its input before the request
 * goes on. The bean wraps one EntidadeFinanceiraValue and keeps two strings beside it: the
 * sequential number as raw text, and an optional name that replaces the value object's name when
 * it is not empty. validate first copies that name into the value object. It then checks the
 * entity type, the name and the bank data, using the entity type and, for type Banco, the exact
 * bank number to decide which fields are required and how long they may be. Last, it turns the
 * sequential-number text into an Integer on the value object. Because validate writes to the
 * wrapped value object even when it reports errors, callers see those changes whether or not
 * validation passed.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.form.financas.entidadeFinanceira;

import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Form bean da Entidade Financeira.<BR>
 * Contem o objeto de valor correspondente.<BR>
 */
public class EntidadeFinanceiraForm extends ActionForm
{
    /*
     * Campos para atributos de objeto de Valor
     */
    private EntidadeFinanceiraValue entidadeFinanceira = null;
    /**
     * Text of the sequential number as the form holds it. validate reads it rather than the value
     * object's own number and writes the parsed result back, so this text is the source of truth
     * during validation. It must not be null when validate runs, because validate calls trim on
     * it.
     */
    private String num_Sequencial = null;
    /**
     * Optional entity name. validate copies it into the value object's name only when its length
     * is not zero, so an empty string leaves the typed name alone. It must not be null when
     * validate runs, because length() is called on it.
     */
    private String entidadeGeraBoleto = null;
    
    /**
	 * Construtor da classe.<BR>
	 */
    public EntidadeFinanceiraForm ()
    {
        // Struts needs a no-argument constructor to create the bean before it fills the fields
        // from the request.
        super ();
        // Starts with an empty value object so getters and validate never see a null reference
        // before a value is assigned.
        entidadeFinanceira = new EntidadeFinanceiraValue ();
        // Empty text rather than null, so validate's trim call works and the sequential number
        // defaults to 1 when nothing is entered.
        num_Sequencial = new String ();
        // Empty by default, so validate leaves the value object's name untouched unless something
        // is set here.
        entidadeGeraBoleto = new String ();
    }
    
    /**
     * Associates the given data transfer object EntidadeFinanceiraValue to this
     * class.<BR>
     * 
     * @param entidadeValue
     *                  The EntidadeFinanceiraValue data transfer object to be
     *                  associated with an instance of the current class.<BR>
     */
    public EntidadeFinanceiraForm ( EntidadeFinanceiraValue entidadeValue )
    {
        // Inicializa o objeto
        if ( entidadeValue == null )
        {
            // A null argument falls back to the same empty state as the no-argument constructor,
            // so the bean is still usable by validate.
            entidadeFinanceira = new EntidadeFinanceiraValue ();
            // Empty sequential text means validate will set the number to 1 unless a value is
            // supplied later.
            num_Sequencial = new String ();
            // Empty, so validate will not overwrite the entity name.
            entidadeGeraBoleto = new String ();
        }
        else
        {
            // Keeps the given object itself, not a copy, so later edits through this form,
            // including those made by validate, change the caller's object too.
            entidadeFinanceira = entidadeValue;
            // Seeds the text field from the value object so validate parses it back unchanged. The
            // value object's sequential number must be non-null here, since toString() is called
            // on it. For example, a stored number of 3 becomes the text "3".
            num_Sequencial = entidadeFinanceira.getNum_Sequencial ().toString ();
            // The override name always starts empty when built from an existing value object, so
            // validate keeps that object's stored name unless the field is set.
            entidadeGeraBoleto = new String ();
        }
    }
    
    /**
     * Retorna a string com o nome da entidade que gera boleto.<BR>
     * 
     * @return String.<BR>
     */
    public String getEntidadeGeraBoleto()
    {
        // Returns the override name exactly as stored. An empty string means validate will not
        // replace the value object's name.
        return entidadeGeraBoleto;
    }
    
    /**
     * Atualiza a string com o nome da entidade que gera boleto.<BR>
     * 
     * @param entidadeGeraBoleto
     *                  String contendo o nome da entidade
     *                  financeira.<BR>
     */
    public void setEntidadeGeraBoleto( String entidadeGeraBoleto )
    {
        // Stores the override name as given. A non-empty value replaces the entity name at the
        // next validate call, and null would make validate fail at its length() check.
        this.entidadeGeraBoleto = entidadeGeraBoleto;
    }
    
    /**
     * Getter para a variavel de Objeto EntidadeFinanceiraValue.<BR>
     * 
     * @return A EntidadeFinanceiraValue contida no bean.<BR>
     */
    public EntidadeFinanceiraValue getEntidadeFinanceira()
    {
        // Returns the same object that validate reads and updates, so changes made through it are
        // checked by the next validate call.
        return entidadeFinanceira;
    }
    
    /**
     * Setter para a variavel de Objeto EntidadeFinanceiraValue.<BR>
     * 
     * @param entidadeFinanceiraValue
     *                  A EntidadeFinanceiraValue a ser associada ao bean.<BR>
     */
    public void setEntidadeFinanceira(
            EntidadeFinanceiraValue entidadeFinanceiraValue )
    {
        // Replaces the wrapped object without touching the sequential-number text or the override
        // name, which keep their old values. validate dereferences this object, so it must not be
        // null at that point.
        this.entidadeFinanceira = entidadeFinanceiraValue;
    }
    
    /**
     * Retorna uma string contendo o numero sequencial da Entidade
     * Financeira.<BR>
     * 
     * @return String contendo o numero sequencial da Entidade Financeira.<BR>
     */
    public String getNum_Sequencial()
    {
        // Returns the raw text. The parsed Integer exists only on the value object, and only after
        // validate has run.
        return num_Sequencial;
    }
    
    /**
     * Atualiza a string contendo o numero sequencial da Entidade
     * Financeira.<BR>
     * 
     * @param num_Sequencial
     *                  String contendo o novo numero sequencial da Entidade
     *                  Financeira.<BR>
     */
    public void setNum_Sequencial( String num_Sequencial )
    {
        // Stores the raw text without checking it. validate later trims it, parses it and reports
        // an error if it is not an integer.
        this.num_Sequencial = num_Sequencial;
    }
    
    /*
     * (non-Javadoc)
     * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping,
     *      javax.servlet.http.HttpServletRequest)
     */
    public ActionErrors validate( ActionMapping mapping,
            HttpServletRequest request )
    {
        // Each failed check adds a message key under a property name so the page can show it next
        // to the field. Within one field group, each chain of else-if tests adds at most one
        // message. An empty collection at the end means the input passed.
        ActionErrors errors = new ActionErrors ();
        
        // Tipo de Entidade Financeira
        
        
        if ( entidadeGeraBoleto.length () != 0 )
            entidadeFinanceira.setNom_Entid (entidadeGeraBoleto);
        
        // The type value "0" counts as missing. This check does not stop the method: "0" is
        // neither "Outro" nor "Banco", so the bank-number, agency and account checks below still
        // run for it.
        if ( entidadeFinanceira.getTipo_Entid ().equals ("0") )
            errors
                    .add (
                            "erroTipoEntidadeFinanceira",
                            new ActionError (
                                            "errors.entidadeFinanceira.cadastro.tipoEntidadeAusente"));
        
        // Nome da Entidade Financeira
        if ( entidadeFinanceira.getNom_Entid ().trim ().length () == 0 )
            errors
                    .add (
                            "erroNomeEntidadeFinanceira",
                            new ActionError (
                                            "errors.entidadeFinanceira.cadastro.nomeAusente"));
        else if ( entidadeFinanceira.getNom_Entid ().trim ().length () > 100 )
            errors
                    .add (
                            "erroNomeEntidadeFinanceira",
                            new ActionError (
                                            "errors.entidadeFinanceira.cadastro.nomeTamanhoInvalido"));
        
        // Numero Banco
        if ( ! entidadeFinanceira.getTipo_Entid ().equals ("Outro") )
        {
            // Every type except "Outro" needs a bank number: after trimming it must be non-empty,
            // at most 3 characters and accepted by Validacao.isInteger. For example, "0341" has 4
            // characters and gets the size error, while "" gets the missing error instead. The
            // branch for any type other than "Banco" then requires agency and account, and the
            // branch for "Banco" picks per-bank rules from this same number.
            if ( entidadeFinanceira.getNum_Banco ().trim ().length () == 0 )
                errors
                        .add (
                                "erroNumeroBancoEntidadeFinanceira",
                                new ActionError (
                                                "errors.entidadeFinanceira.cadastro.numeroBancoAusente"));
            else if ( entidadeFinanceira.getNum_Banco ().trim ().length () > 3
                    || ! Validacao.isInteger (entidadeFinanceira
                            .getNum_Banco ().trim ()) )
                errors
                        .add (
                                "erroNumeroBancoEntidadeFinanceira",
                                new ActionError (
                                                "errors.entidadeFinanceira.cadastro.numeroBancoTamanhoInvalido"));
            
            // Tipos de entidade diferentes de Banco
            if ( ! entidadeFinanceira.getTipo_Entid ().equals ("Banco") )
            {
                // Num_agenc
                if ( entidadeFinanceira.getNum_Agenc ().trim ().length () == 0
                        || entidadeFinanceira.getDig_Agencia ().trim ()
                                .length () == 0 )
                    errors
                            .add (
                                    "erroNumeroAgenciaEntidadeFinanceira",
                                    new ActionError (
                                                    "errors.entidadeFinanceira.cadastro.numeroAgenciaAusente"));
                else if ( entidadeFinanceira.getNum_Agenc ().trim ().length () > 4
                        || ! Validacao.isInteger (entidadeFinanceira
                                .getNum_Agenc ().trim ()) )
                    errors
                            .add (
                                    "erroNumeroAgenciaEntidadeFinanceira",
                                    new ActionError (
                                                    "errors.entidadeFinanceira.cadastro.numeroAgenciaTamanhoInvalido"));
                else if ( entidadeFinanceira.getDig_Agencia ().trim ().length () > 1
                        || ! Validacao.isInteger (entidadeFinanceira
                                .getDig_Agencia ().trim ()) )
                    errors
                            .add (
                                    "erroNumeroAgenciaEntidadeFinanceira",
                                    new ActionError (
                                                    "errors.entidadeFinanceira.cadastro.digitoAgenciaTamanhoInvalido"));
                
                // Num_Conta
                if ( entidadeFinanceira.getNum_Conta ().trim ().length () == 0
                        || entidadeFinanceira.getDig_Conta ().trim ().length () == 0 )
                    errors
                            .add (
                                    "erroContaEntidadeFinanceira",
                                    new ActionError (
                                                    "errors.entidadeFinanceira.cadastro.contaAusente"));
                else if ( entidadeFinanceira.getNum_Conta ().trim ().length () > 7 )
                    errors
                            .add (
                                    "erroContaEntidadeFinanceira",
                                    new ActionError (
                                                    "errors.entidadeFinanceira.cadastro.contaTamanhoInvalido"));
                else if ( entidadeFinanceira.getDig_Conta ().trim ().length () > 1
                        || ! Validacao.isInteger (entidadeFinanceira
                                .getDig_Conta ().trim ()) )
                    errors
                            .add (
                                    "erroContaEntidadeFinanceira",
                                    new ActionError (
                                                    "errors.entidadeFinanceira.cadastro.digitoContaTamanhoInvalido"));
            }
            
            // Somente para tipo_entid=Banco: validacao conforme o NUM_BANCO
            if ( entidadeFinanceira.getTipo_Entid ().equals ("Banco") )
            {
                // Bank-specific rules compare the bank number untrimmed and exactly, so " 237"
                // passes the trimmed checks above but matches none of these branches. The branches
                // are separate ifs, and since each compares one string, at most one applies. In
                // this branch, agency, agency digit, account and account digit are each required,
                // with separate messages for a missing number and a missing digit. The agency may
                // have at most 4 characters and the account at most 7. Each digit must be one
                // character that passes Validacao.isInteger, and the carteira number may have at
                // most 2 characters.
                if ( entidadeFinanceira.getNum_Banco ().equals ("237") )
                {
                    // Validar se o nro da agencia nao esta ausente.
                    if ( entidadeFinanceira.getNum_Agenc ().trim ().length () == 0 )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroAgenciaAusente"));
                    else if ( entidadeFinanceira.getDig_Agencia ().trim ()
                            .length () == 0 )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoAgenciaAusente"));
                    else if ( entidadeFinanceira.getNum_Agenc ().trim ()
                            .length () > 4
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getNum_Agenc ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroAgenciaTamanhoInvalido"));
                    else if ( entidadeFinanceira.getDig_Agencia ().trim ()
                            .length () > 1
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getDig_Agencia ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoAgenciaTamanhoInvalido"));
                    
                    // Validar tamanho do numero da carteira.
                    if ( entidadeFinanceira.getNum_Cart ().trim ().length () > 2 )
                        errors
                                .add (
                                        "erroNumeroCarteiraEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroCarteiraBradescoTamanhoInvalido"));
                    
                    // Validar se o nro da conta nao esta ausente
                    // e o tamanho dos numeros das contas
                    if ( entidadeFinanceira.getNum_Conta ().trim ().length () == 0 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.contaAusente"));
                    else if ( entidadeFinanceira.getDig_Conta ().trim ()
                            .length () == 0 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoContaAusente"));
                    else if ( entidadeFinanceira.getNum_Conta ().trim ()
                            .length () > 7 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.contaTamanhoInvalido"));
                    else if ( entidadeFinanceira.getDig_Conta ().trim ()
                            .length () > 1
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getDig_Conta ().trim ()) )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoContaTamanhoInvalido"));
                }
                // Same agency and account rules as the branch above, with the same size limits,
                // but no carteira check. A missing agency number is reported before a missing
                // agency digit, and only the first failure in each chain is added.
                if ( entidadeFinanceira.getNum_Banco ().equals ("356") )
                {
                    // Validar se o nro da agencia nao esta ausente.
                    if ( entidadeFinanceira.getNum_Agenc ().trim ().length () == 0 )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroAgenciaAusente"));
                    else if ( entidadeFinanceira.getDig_Agencia ().trim ()
                            .length () == 0 )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoAgenciaAusente"));
                    else if ( entidadeFinanceira.getNum_Agenc ().trim ()
                            .length () > 4
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getNum_Agenc ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroAgenciaTamanhoInvalido"));
                    else if ( entidadeFinanceira.getDig_Agencia ().trim ()
                            .length () > 1
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getDig_Agencia ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoAgenciaTamanhoInvalido"));
                    
                    // Validar se o nro da conta nao esta ausente
                    // e o tamanho dos numeros das contas
                    if ( entidadeFinanceira.getNum_Conta ().trim ().length () == 0 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.contaAusente"));
                    else if ( entidadeFinanceira.getDig_Conta ().trim ()
                            .length () == 0 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoContaAusente"));
                    else if ( entidadeFinanceira.getNum_Conta ().trim ()
                            .length () > 7 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.contaTamanhoInvalido"));
                    else if ( entidadeFinanceira.getDig_Conta ().trim ()
                            .length () > 1
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getDig_Conta ().trim ()) )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoContaTamanhoInvalido"));
                }
                // Because && binds tighter than ||, the code cedente fails if its untrimmed length
                // exceeds 6, or if it is non-empty and its trimmed text fails Validacao.isInteger.
                // For example, "" passes, "12a" fails, and "1234567" fails on length. This branch
                // checks only the agency after that and sets no rules for account or carteira.
                if ( entidadeFinanceira.getNum_Banco ().equals ("641") )
                {
                    // Validar Tamanho numero cedente do BBV.
                    if ( entidadeFinanceira.getCod_Cedente ().length () > 6
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getCod_Cedente ().trim ())
                            && ! entidadeFinanceira.getCod_Cedente ().equals (
                                    "") )
                        errors
                                .add (
                                        "erroCodigoCedenteEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.codigoCedenteBBVTamanhoInvalido"));
                    
                    // Validar se o nro da agencia nao esta ausente.
                    if ( entidadeFinanceira.getNum_Agenc ().trim ().length () == 0 )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroAgenciaAusente"));
                    else if ( entidadeFinanceira.getDig_Agencia ().trim ()
                            .length () == 0 )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoAgenciaAusente"));
                    else if ( entidadeFinanceira.getNum_Agenc ().trim ()
                            .length () > 4
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getNum_Agenc ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroAgenciaTamanhoInvalido"));
                    else if ( entidadeFinanceira.getDig_Agencia ().trim ()
                            .length () > 1
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getDig_Agencia ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoAgenciaTamanhoInvalido"));
                }
                // Agency and account follow the same rules as the other bank branches, but the
                // carteira number may have up to 3 trimmed characters. For example, "123" is
                // accepted here but would exceed the 2-character limit in the other branches that
                // check carteira.
                if ( entidadeFinanceira.getNum_Banco ().equals ("341") )
                {
                    // Validar se o nro da agencia nao esta ausente.
                    if ( entidadeFinanceira.getNum_Agenc ().trim ().length () == 0 )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroAgenciaAusente"));
                    else if ( entidadeFinanceira.getDig_Agencia ().trim ()
                            .length () == 0 )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoAgenciaAusente"));
                    else if ( entidadeFinanceira.getNum_Agenc ().trim ()
                            .length () > 4
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getNum_Agenc ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroAgenciaTamanhoInvalido"));
                    else if ( entidadeFinanceira.getDig_Agencia ().trim ()
                            .length () > 1
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getDig_Agencia ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoAgenciaTamanhoInvalido"));
                    
                    // Validar tamanho do numero da carteira.
                    if ( entidadeFinanceira.getNum_Cart ().trim ().length () > 3 )
                        errors
                                .add (
                                        "erroNumeroCarteiraEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroCarteiraItauTamanhoInvalido"));
                    
                    // Validar se o nro da conta nao esta ausente e
                    // o tamanho dos numeros das contas
                    if ( entidadeFinanceira.getNum_Conta ().trim ().length () == 0 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.contaAusente"));
                    else if ( entidadeFinanceira.getDig_Conta ().trim ()
                            .length () == 0 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoContaAusente"));
                    else if ( entidadeFinanceira.getNum_Conta ().trim ()
                            .length () > 7 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.contaTamanhoInvalido"));
                    else if ( entidadeFinanceira.getDig_Conta ().trim ()
                            .length () > 1
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getDig_Conta ().trim ()) )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoContaTamanhoInvalido"));
                }
                // Besides the usual agency and account rules, the operation number must pass
                // Validacao.isInteger after trimming and must not exceed 3 characters before
                // trimming. So " 12" counts as 3 characters and passes the length test, while "
                // 123" counts as 4 and fails it.
                if ( entidadeFinanceira.getNum_Banco ().equals ("104") )
                {
                    // Validar se o nro da agencia nao esta ausente.
                    if ( entidadeFinanceira.getNum_Agenc ().trim ().length () == 0 )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroAgenciaAusente"));
                    else if ( entidadeFinanceira.getDig_Agencia ().trim ()
                            .length () == 0 )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoAgenciaAusente"));
                    else if ( entidadeFinanceira.getNum_Agenc ().trim ()
                            .length () > 4
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getNum_Agenc ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroAgenciaTamanhoInvalido"));
                    else if ( entidadeFinanceira.getDig_Agencia ().trim ()
                            .length () > 1
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getDig_Agencia ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoAgenciaTamanhoInvalido"));
                    
                    // Validar tamanho Nro. Operacao.
                    if ( entidadeFinanceira.getNum_Oper ().length () > 3
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getNum_Oper ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroOperacaoEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroOperacaoTamanhoInvalido"));
                    
                    // Validar se o nro da conta nao esta ausente e o
                    // tamanho dos numeros das contas
                    if ( entidadeFinanceira.getNum_Conta ().trim ().length () == 0 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.contaAusente"));
                    else if ( entidadeFinanceira.getDig_Conta ().trim ()
                            .length () == 0 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoContaAusente"));
                    else if ( entidadeFinanceira.getNum_Conta ().trim ()
                            .length () > 7 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.contaTamanhoInvalido"));
                    else if ( entidadeFinanceira.getDig_Conta ().trim ()
                            .length () > 1
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getDig_Conta ().trim ()) )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoContaTamanhoInvalido"));
                }
                // The convenio number is checked first: its untrimmed length must not exceed 6 and
                // its trimmed text must pass Validacao.isInteger. The agency and account checks
                // follow. The carteira limit of 2 characters comes last and reports the same
                // message key as the carteira check in the "237" branch.
                if ( entidadeFinanceira.getNum_Banco ().equals ("001") )
                {
                    // Validar tamanho do numero do convenio.
                    if ( entidadeFinanceira.getNum_Conv ().length () > 6
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getNum_Conv ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroConvenioEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroConvenioTamanhoInvalido"));
                    
                    // Validar se o nro da agencia nao esta ausente.
                    if ( entidadeFinanceira.getNum_Agenc ().trim ().length () == 0 )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroAgenciaAusente"));
                    else if ( entidadeFinanceira.getDig_Agencia ().trim ()
                            .length () == 0 )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoAgenciaAusente"));
                    else if ( entidadeFinanceira.getNum_Agenc ().trim ()
                            .length () > 4
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getNum_Agenc ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroAgenciaTamanhoInvalido"));
                    else if ( entidadeFinanceira.getDig_Agencia ().trim ()
                            .length () > 1
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getDig_Agencia ().trim ()) )
                        errors
                                .add (
                                        "erroNumeroAgenciaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoAgenciaTamanhoInvalido"));
                    
                    // Validar se o nro da conta nao esta ausente e o
                    // tamanho dos numeros das contas
                    if ( entidadeFinanceira.getNum_Conta ().trim ().length () == 0 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.contaAusente"));
                    else if ( entidadeFinanceira.getDig_Conta ().trim ()
                            .length () == 0 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoContaAusente"));
                    else if ( entidadeFinanceira.getNum_Conta ().trim ()
                            .length () > 7 )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.contaTamanhoInvalido"));
                    else if ( entidadeFinanceira.getDig_Conta ().trim ()
                            .length () > 1
                            || ! Validacao.isInteger (entidadeFinanceira
                                    .getDig_Conta ().trim ()) )
                        errors
                                .add (
                                        "erroContaEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.digitoContaTamanhoInvalido"));
                    
                    // Validar tamanho do numero da carteira.
                    if ( entidadeFinanceira.getNum_Cart ().trim ().length () > 2 )
                        errors
                                .add (
                                        "erroNumeroCarteiraEntidadeFinanceira",
                                        new ActionError (
                                                        "errors.entidadeFinanceira.cadastro.numeroCarteiraBradescoTamanhoInvalido"));
                }
            }
        }
        
        // Num_Sequencial
        if ( num_Sequencial.trim ().length () == 0 )
            entidadeFinanceira.setNum_Sequencial (new Integer (1));
        else if ( ! Validacao.isInteger (num_Sequencial.trim ()) )
            errors
                    .add (
                            "erroNumeroSequencialEntidadeFinanceira",
                            new ActionError (
                                            "errors.entidadeFinanceira.cadastro.numeroSequencialInvalido"));
        else if ( Validacao.isInteger (num_Sequencial.trim ()) )
            entidadeFinanceira.setNum_Sequencial (new Integer (
                    num_Sequencial.trim ()));
        
        // Empty when all checks passed. In either case the value object may already hold the
        // copied name and the parsed sequential number: blank text becomes 1, valid text such as "
        // 7 " becomes 7, and text that fails Validacao.isInteger leaves the old number in place
        // and adds an error.
        return errors;
    }
    
}
