/*
 * Holds the data of a person-registration web form for Struts and checks it before the request
 * goes on. A PessoaFisicaValue carries most fields, and the birth-date text, password
 * confirmation, navigation target and registration mode sit beside it. validate converts the date
 * into the value object, then runs checks chosen by the mode and by the forward value. When
 * billing or delivery address groups are left blank, validate also fills them from the main
 * address, so it changes the value object as well as reporting errors. Errors come back as
 * ActionErrors, each under a key for one area of the form.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.form.pessoas.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.util.TDate;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class PessoaFisicaForm extends ActionForm {

    /**
     * Value object bound to most inputs; reset and the no-argument constructor replace it with a
     * new empty one, and validate fills it in place.
     */
    private PessoaFisicaValue pessoaFisica = null;
    /**
     * Password confirmation typed by the user; it is only compared with the value object's
     * password and is never copied into it.
     */
    private String confirmacaoSenha;
    /**
     * Birth date as entered text; validate turns it into a TDate on the value object before any
     * other check.
     */
    private String data = null;
    /**
     * Navigation target sent with the request; the value "listarCidades" makes validate skip every
     * personal and address check, and validate sets it to the empty string at the end.
     */
    private String forward;
    private String tipoPessoa;
    /**
     * Registration mode, matched by numeric value against the three constants below; it decides
     * which checks validate runs.
     */
    private Integer tipoCadastro;

    /**
     * Editing mode: personal and address checks run, password checks do not.
     */
    public final static Integer ALTERAR_PESSOAFISICA = new Integer(0);
    /**
     * Adding mode: both the password checks and the personal and address checks run.
     */
    public final static Integer ADICIONAR_PESSOAFISICA = new Integer(1);
    /**
     * Password-change mode: only the password and confirmation are checked, besides the date
     * conversion that every mode does.
     */
    public final static Integer ALTERAR_SENHA_PESSOAFISICA = new Integer(2);

    /**
     * Starts every text field as an empty string so the trim and equals calls in validate have
     * values to work on; tipoCadastro is left unset, and validate reads it with intValue, so the
     * request has to supply it.
     */
    public PessoaFisicaForm() {
        super();
        pessoaFisica = new PessoaFisicaValue();
        confirmacaoSenha = new String();
        data = new String();
        forward = new String();
        tipoPessoa = new String();
    }

    /**
     * Prepares the form for editing an existing record, or an empty one when given null.
     */
    public PessoaFisicaForm(PessoaFisicaValue pessoaFisica) {
        super();
        if (pessoaFisica == null) {
            this.pessoaFisica = new PessoaFisicaValue();
            data = new String();
            forward = new String();
            tipoPessoa = new String();
        } else {
            this.pessoaFisica = pessoaFisica;
            // Copies the stored birth date back into the text field so the form shows it.
            this.data = pessoaFisica.getDt_Nascim().getStrData();
            this.confirmacaoSenha = "";
            // Clears the password on the very object passed in, since it is stored by reference,
            // so the caller's object also loses its password; the form therefore opens with blank
            // password and confirmation fields.
            this.pessoaFisica.setId_Senha("");
            this.forward = new String();
            this.tipoPessoa = new String();
        }
    }

    public String getTipoPessoa() {
        return tipoPessoa;
    }

    public void setTipoPessoa(String tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    public Integer getTipoCadastro() {
        return tipoCadastro;
    }

    public void setTipoCadastro(Integer tipoCadastro) {
        this.tipoCadastro = tipoCadastro;
    }

    public String getforward() {
        return forward;
    }

    public void setforward(String forward) {
        this.forward = forward;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getConfirmacaoSenha() {
        return confirmacaoSenha;
    }

    public void setConfirmacaoSenha(String confirmacaoSenha) {
        this.confirmacaoSenha = confirmacaoSenha;
    }

    public PessoaFisicaValue getPessoaFisica() {
        return pessoaFisica;
    }

    public void setPessoaFisica(PessoaFisicaValue pessoaFisica) {
        this.pessoaFisica = pessoaFisica;
    }

    /**
     * Only the value object is replaced; the other fields keep what they held until the request
     * sets them again.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        pessoaFisica = new PessoaFisicaValue();
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
        // Runs before any check and in every mode, including when forward is "listarCidades", so
        // the value object always carries the converted date.
        this.pessoaFisica.setDt_Nascim(new TDate(this.data));

        // Comparing intValue means any Integer holding 1 or 2 matches, not only these constant
        // objects.
        if (this.tipoCadastro.intValue() == ADICIONAR_PESSOAFISICA.intValue() ||
                this.tipoCadastro.intValue() == ALTERAR_SENHA_PESSOAFISICA.intValue()) {
            // Length is measured after trimming, so a password made only of spaces counts as
            // missing and "abc  " counts as 3 characters; more than 15 fails.
            if (this.pessoaFisica.getId_Senha().trim().length() == 0) {
                errors.add("erroSenha", new ActionError("errors.pessoaFisica.cadastro.senhaAusente"));
            } else if (this.pessoaFisica.getId_Senha().trim().length() > 15) {
                errors.add("erroSenha", new ActionError("errors.pessoaFisica.cadastro.senhaTamanhoInvalido"));
            }
            // TAMANHO DO CAMPO CONFIRMAÇÃO DE SENHA
            if (this.confirmacaoSenha.trim().length() == 0) {
                errors.add("erroConfirmacao", new ActionError("errors.pessoaFisica.cadastro.confirmacaoSenhaAusente"));
            } else if (this.confirmacaoSenha.trim().length() > 15) {
                errors.add("erroConfirmacao", new ActionError("errors.pessoaFisica.cadastro.confirmacaoSenhaTamanhoInvalido"));
            } else if (!this.pessoaFisica.getId_Senha().equals(this.confirmacaoSenha)) {
                // Reached only when the confirmation is present and within 15 characters, and the
                // match is tested on the untrimmed strings: password "abc" with confirmation "abc
                // " passes both length checks yet fails here. Password and confirmation report
                // under different keys, so both errors can appear at once.
                errors.add("erroConfirmacao", new ActionError("errors.pessoaFisica.cadastro.confirmacaoInvalida"));
            }
        }

        // Skipped entirely when forward is "listarCidades" or in password-change mode; otherwise
        // name and login are required and every other field is optional but length-limited.
        if (!this.forward.equals("listarCidades") && this.tipoCadastro.intValue() != ALTERAR_SENHA_PESSOAFISICA.intValue()) {

            //VERIFICAÇÃO SOBRE A VALIDADE DO VALOR DO CAMPO NOME DO CLIENTE
            if (this.pessoaFisica.getNom_Client().trim().length() == 0) {
                errors.add("erroNomeCliente", new ActionError("errors.pessoaFisica.cadastro.nomeClienteAusente"));
            }
            //VERIFICAÇÃO SOBRE A VALIDADE DO VALOR DO CAMPO ID DE LOGIN
            if (this.pessoaFisica.getId_Login().trim().length() == 0) {
                // Name and login are the only required fields in this block; a value of only
                // spaces counts as missing.
                errors.add("erroIdLogin", new ActionError("errors.pessoaFisica.cadastro.idLoginAusente"));
            }

            //VERIFICAÇÃO SOBRE A VALIDADE DO VALOR DO CAMPO CPF
            this.pessoaFisica.setNum_Cpf(this.pessoaFisica.getNum_Cpf().trim());
            // The CPF is trimmed and written back first, so the saved value loses its surrounding
            // spaces even when valid; a blank CPF is accepted and only a non-blank one goes
            // through Validacao.validaCpf.
            if (this.pessoaFisica.getNum_Cpf().length() > 0 &&
                    !Validacao.validaCpf(this.pessoaFisica.getNum_Cpf())) {
                errors.add("erroCpf", new ActionError("errors.pessoaFisica.cadastro.cpfFormatoInvalido"));
            }


            //ENDEREÇO
            if (this.pessoaFisica.getDes_Ender().trim().length() > 0 &&
                    this.pessoaFisica.getDes_Ender().trim().length() > 100) {
                // A trimmed address over 100 characters fails, while exactly 100 passes; the
                // neighborhood check below reports under the same key, so both messages show in
                // one place.
                errors.add("erroEnderecoFaturamento", new ActionError("errors.pessoa.cadastro.enderecoTamanhoInvalido"));
            }

            //BAIRRO
            if (this.pessoaFisica.getNom_Bairro().trim().length() > 0 &&
                    this.pessoaFisica.getNom_Bairro().trim().length() > 25) {
                errors.add("erroEnderecoFaturamento", new ActionError("errors.pessoa.cadastro.bairroTamanhoInvalido"));
            }

            //CEP
            if (this.pessoaFisica.getNum_Cep().trim().length() > 0 &&
                    this.pessoaFisica.getNum_Cep().trim().length() > 9) {
                // CEP limit is 9 characters after trimming: "12345-678" has 9 and passes,
                // "12345-6789" has 10 and fails.
                errors.add("erroCepFaturamento", new ActionError("errors.pessoa.cadastro.cepTamanhoInvalido"));
            }

            //TELEFONE
            if (this.pessoaFisica.getNum_Telef1().trim().length() > 0 &&
                    this.pessoaFisica.getNum_Telef1().trim().length() > 20) {
                // The key "erroTelefone" is reused by the billing and delivery telephone checks
                // below, so all three telephone errors show in one spot.
                errors.add("erroTelefone", new ActionError("errors.pessoa.cadastro.telefoneTamanhoInvalido"));
            }

            //CIDADE
            if (this.pessoaFisica.getNom_Cidade().trim().length() > 0 &&
                    this.pessoaFisica.getNom_Cidade().trim().length() > 25) {
                // City and country share the 25-character limit used for the neighborhood.
                errors.add("erroCidadeFaturamento", new ActionError("errors.pessoa.cadastro.cidadeTamanhoInvalido"));
            }

            //ESTADO
            if (this.pessoaFisica.getSig_Estado().trim().length() > 0 &&
                    this.pessoaFisica.getSig_Estado().trim().length() != 2) {
                // State must be exactly two characters when given: "SP" passes, "S" and "SPO" both
                // fail, and a blank state is accepted.
                errors.add("erroEstadoFaturamento", new ActionError("errors.pessoa.cadastro.estadoTamanhoInvalido"));
            }

            //PAÍS
            if (this.pessoaFisica.getNom_Pais().trim().length() > 0 &&
                    this.pessoaFisica.getNom_Pais().trim().length() > 25) {
                errors.add("erroPaisFaturamento", new ActionError("errors.pessoa.cadastro.paisTamanhoInvalido"));
            }

            // Se o endereco de cobranca for ausente, entao usá-se o endereco de faturamento como padrao
            if (this.pessoaFisica.getDes_Ender_Cobran().trim().length() == 0 &&
                    this.pessoaFisica.getNom_Cidade_Cobran().trim().length() == 0 &&
                    this.pessoaFisica.getSig_Estado_Cobran().trim().length() == 0 &&
                    this.pessoaFisica.getNom_Bairro_Cobran().trim().length() == 0 &&
                    this.pessoaFisica.getNum_Cep_Cobran().trim().length() == 0) {
                // Taken only when all five billing fields (address, city, state, neighborhood,
                // CEP) are blank; country and complement are not tested but are still overwritten
                // with the main values, and phone 3 takes phone 1. Billing length checks are
                // skipped here because the copied values, other than the complement, were already
                // checked as the main address.
                this.pessoaFisica.setDes_Ender_Cobran(this.pessoaFisica.getDes_Ender());
                this.pessoaFisica.setNom_Pais_Cobran(this.pessoaFisica.getNom_Pais());
                this.pessoaFisica.setNom_Cidade_Cobran(this.pessoaFisica.getNom_Cidade());
                this.pessoaFisica.setSig_Estado_Cobran(this.pessoaFisica.getSig_Estado());
                this.pessoaFisica.setNom_Bairro_Cobran(this.pessoaFisica.getNom_Bairro());
                this.pessoaFisica.setNum_Cep_Cobran(this.pessoaFisica.getNum_Cep());
                this.pessoaFisica.setDes_Complm_Cobran(this.pessoaFisica.getDes_Complm());
                this.pessoaFisica.setNum_Telef3(this.pessoaFisica.getNum_Telef1());
                System.out.println("\n\nCOBRANÇA: NENHUM CAMPO FOI PREENCHIDO.\n");

            } else {
                //TELEFONE
                if (this.pessoaFisica.getNum_Telef3().trim().length() > 0 &&
                        this.pessoaFisica.getNum_Telef3().trim().length() > 20) {
                    // At least one billing field was filled, so the billing group is checked on
                    // its own with the same limits as the main address and is not merged with it;
                    // any blank billing field stays blank.
                    errors.add("erroTelefone", new ActionError("errors.pessoa.cadastro.telefoneTamanhoInvalido"));
                }

                //ENDEREÇO
                if (this.pessoaFisica.getDes_Ender_Cobran().trim().length() > 0 &&
                        this.pessoaFisica.getDes_Ender_Cobran().trim().length() > 100) {
                    errors.add("erroEnderecoCobranca", new ActionError("errors.pessoa.cadastro.enderecoTamanhoInvalido"));
                }

                //BAIRRO
                if (this.pessoaFisica.getNom_Bairro_Cobran().trim().length() > 0 &&
                        this.pessoaFisica.getNom_Bairro_Cobran().trim().length() > 25) {
                    errors.add("erroBairroCobranca", new ActionError("errors.pessoa.cadastro.bairroTamanhoInvalido"));
                }

                //CEP
                if (this.pessoaFisica.getNum_Cep_Cobran().trim().length() > 0 &&
                        this.pessoaFisica.getNum_Cep_Cobran().trim().length() > 9) {
                    errors.add("erroCepCobranca", new ActionError("errors.pessoa.cadastro.cepTamanhoInvalido"));
                }

                //CIDADE
                if (this.pessoaFisica.getNom_Cidade_Cobran().trim().length() > 0 &&
                        this.pessoaFisica.getNom_Cidade_Cobran().trim().length() > 25) {
                    errors.add("erroCidadeCobranca", new ActionError("errors.pessoa.cadastro.cidadeTamanhoInvalido"));
                }

                //ESTADO
                if (this.pessoaFisica.getSig_Estado_Cobran().trim().length() > 0 &&
                        this.pessoaFisica.getSig_Estado_Cobran().trim().length() != 2) {
                    errors.add("erroEstadoCobranca", new ActionError("errors.pessoa.cadastro.estadoTamanhoInvalido"));
                }

                //PAÍS
                if (this.pessoaFisica.getNom_Pais_Cobran().trim().length() > 0 &&
                        this.pessoaFisica.getNom_Pais_Cobran().trim().length() > 25) {
                    errors.add("erroPaisCobranca", new ActionError("errors.pessoa.cadastro.paisTamanhoInvalido"));
                }
            }


            // Se o endereco de entrega for ausente, entao usá-se o endereco de faturamento como padrao
            if (this.pessoaFisica.getDes_Ender_Entreg().trim().length() == 0 &&
                    this.pessoaFisica.getNom_Cidade_Entreg().trim().length() == 0 &&
                    this.pessoaFisica.getSig_Estado_Entreg().trim().length() == 0 &&
                    this.pessoaFisica.getNom_Bairro_Entreg().trim().length() == 0 &&
                    this.pessoaFisica.getNum_Cep_Entreg().trim().length() == 0) {
                // Same rule for delivery: when all five delivery fields are blank, it copies the
                // main address and complement, and phone 1 into phone 2. Billing and delivery are
                // decided separately, so one may be copied while the other keeps its own values.
                this.pessoaFisica.setDes_Ender_Entreg(this.pessoaFisica.getDes_Ender());
                this.pessoaFisica.setNom_Pais_Entreg(this.pessoaFisica.getNom_Pais());
                this.pessoaFisica.setNom_Cidade_Entreg(this.pessoaFisica.getNom_Cidade());
                this.pessoaFisica.setSig_Estado_Entreg(this.pessoaFisica.getSig_Estado());
                this.pessoaFisica.setNom_Bairro_Entreg(this.pessoaFisica.getNom_Bairro());
                this.pessoaFisica.setNum_Cep_Entreg(this.pessoaFisica.getNum_Cep());
                this.pessoaFisica.setDes_Complm_Entreg(this.pessoaFisica.getDes_Complm());
                this.pessoaFisica.setNum_Telef2(this.pessoaFisica.getNum_Telef1());
                System.out.println("\n\nENTREGA: NENHUM CAMPO FOI PREENCHIDO.\n");
            } else {
                // TELEFONE
                if (this.pessoaFisica.getNum_Telef2().trim().length() > 0 &&
                        this.pessoaFisica.getNum_Telef2().trim().length() > 20) {
                    // Delivery fields get the same limits, with keys ending in Entrega except the
                    // shared telephone key.
                    errors.add("erroTelefone", new ActionError("errors.pessoa.cadastro.telefoneTamanhoInvalido"));
                }

                //ENDEREÇO
                if (this.pessoaFisica.getDes_Ender_Entreg().trim().length() > 0 &&
                        this.pessoaFisica.getDes_Ender_Entreg().trim().length() > 100) {
                    errors.add("erroEnderecoEntrega", new ActionError("errors.pessoa.cadastro.enderecoTamanhoInvalido"));
                }

                //BAIRRO
                if (this.pessoaFisica.getNom_Bairro_Entreg().trim().length() > 0 &&
                        this.pessoaFisica.getNom_Bairro_Entreg().trim().length() > 25) {
                    errors.add("erroBairroEntrega", new ActionError("errors.pessoa.cadastro.bairroTamanhoInvalido"));
                }

                //CEP
                if (this.pessoaFisica.getNum_Cep_Entreg().trim().length() > 0 &&
                        this.pessoaFisica.getNum_Cep_Entreg().trim().length() > 9) {
                    errors.add("erroCepEntrega", new ActionError("errors.pessoa.cadastro.cepTamanhoInvalido"));
                }

                //CIDADE
                if (this.pessoaFisica.getNom_Cidade_Entreg().trim().length() > 0 &&
                        this.pessoaFisica.getNom_Cidade_Entreg().trim().length() > 25) {
                    errors.add("erroCidadeEntrega", new ActionError("errors.pessoa.cadastro.cidadeTamanhoInvalido"));
                }

                // ESTADO
                if (this.pessoaFisica.getSig_Estado_Entreg().trim().length() > 0 &&
                        this.pessoaFisica.getSig_Estado_Entreg().trim().length() != 2) {
                    errors.add("erroEstadoEntrega", new ActionError("errors.pessoa.cadastro.estadoTamanhoInvalido"));
                }

                // PAIS
                if (this.pessoaFisica.getNom_Pais_Entreg().trim().length() > 0 &&
                        this.pessoaFisica.getNom_Pais_Entreg().trim().length() > 25) {
                    errors.add("erroPaisEntrega", new ActionError("errors.pessoa.cadastro.paisTamanhoInvalido"));
                }
            }
        }



        // Runs on every path, so after validation getforward returns the empty string, and a later
        // validate on this form does not see "listarCidades" unless the request sets it again.
        this.forward = "";
        return errors;
    }
}
