/*
 * Carries the registration form for a company-type person and checks it under Struts before the
 * action runs. Posted fields land in two value objects, the person data and the company. validate
 * checks the company name and the person's CNPJ, main address and phone. Billing and delivery
 * addresses are checked only when at least one of their fields is filled. When the whole form is
 * valid, an empty billing or delivery address is filled from the main address. A forward value of
 * listarCidades skips every check, so Struts lets that request through unvalidated. reset replaces
 * both value objects before each population.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.value.EmpresaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class PessoaJuridicaForm extends ActionForm
{
  /**
   * Receives the posted person fields; after a successful validate it also holds the copied
   * billing and delivery addresses.
   */
  private PessoaJuridicaValue pessoaJuridica;
  private EmpresaValue empresa;
  private Boolean inserirPessoaJuridica;
  private Boolean inserirEmpresa;
  /**
   * Posted name of the next step; validate compares it with listarCidades to decide whether to
   * check anything.
   */
  private String forward;
  
  /**
   * Both value objects start filled, so the getter chains in validate have an object to call;
   * forward and the two insert flags start null.
   */
  public PessoaJuridicaForm()
  {
    this.pessoaJuridica = 
      new PessoaJuridicaValue();
    this.empresa = new EmpresaValue();
  }
  
  /**
   * A null argument is replaced by a new empty value object, so a caller may supply only one of
   * the two.
   */
  public PessoaJuridicaForm(
    PessoaJuridicaValue pessoaJuridica, EmpresaValue empresa)
  {
    if (pessoaJuridica == null) {
      this.pessoaJuridica = new PessoaJuridicaValue();
    } else {
      this.pessoaJuridica = pessoaJuridica;
    }
    if (empresa == null) {
      this.empresa = new EmpresaValue();
    } else {
      this.empresa = empresa;
    }
  }
  
  public PessoaJuridicaValue getPessoaJuridica()
  {
    return this.pessoaJuridica;
  }
  
  public void setPessoaJuridica(
    PessoaJuridicaValue pessoaJuridica)
  {
    this.pessoaJuridica = pessoaJuridica;
  }
  
  public String getForward()
  {
    return this.forward;
  }
  
  public void setForward(String forward)
  {
    this.forward = forward;
  }
  
  public Boolean getInserirPessoaJuridica()
  {
    return this.inserirPessoaJuridica;
  }
  
  public void setInserirPessoaJuridica(Boolean inserirPessoaJuridica)
  {
    this.inserirPessoaJuridica = inserirPessoaJuridica;
  }
  
  public EmpresaValue getEmpresa()
  {
    return this.empresa;
  }
  
  public void setEmpresa(EmpresaValue empresa)
  {
    this.empresa = empresa;
  }
  
  public Boolean getInserirEmpresa()
  {
    return this.inserirEmpresa;
  }
  
  public void setInserirEmpresa(Boolean inserirEmpresa)
  {
    this.inserirEmpresa = inserirEmpresa;
  }
  
  /**
   * Runs before Struts copies request parameters in, so values from an earlier request do not leak
   * into this one. The two insert flags are not touched and keep their values.
   */
  public void reset(ActionMapping actionMapping, HttpServletRequest request)
  {
    this.pessoaJuridica = new PessoaJuridicaValue();
    this.empresa = new EmpresaValue();
    this.forward = null;
  }
  
  public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest request)
  {
    ActionErrors errors = new ActionErrors();
    // Each field check below adds at most one error, because each uses an if/else-if chain. The
    // message keys are shared between the main, billing and delivery addresses, but the property
    // keys differ, so a page can show each error next to its own field.
    if (!"listarCidades".equals(this.forward))
    {
      // The company name only has to be non-blank; no length limit is checked.
      if (this.empresa.getNom_Empres().trim().length() == 0) {
        errors.add("erroNomeEmpresa", new ActionError("errors.pessoaJuridica.cadastro.nomeEmpresaAusente"));
      }
      // Only the CNPJ is written back trimmed; every other field is trimmed just for its check and
      // stays as posted. Example: " 123 " is stored as "123" and then checked against the length
      // and format rules.
      this.pessoaJuridica.setNum_Cnpj(this.pessoaJuridica.getNum_Cnpj().trim());
      if (this.pessoaJuridica.getNum_Cnpj().length() == 0) {
        errors.add("erroNum_Cnpj", new ActionError("errors.pessoaJuridica.cadastro.cnpjAusente"));
      } else if (this.pessoaJuridica.getNum_Cnpj().length() > 16) {
        errors.add("erroNum_Cnpj", new ActionError("errors.pessoaJuridica.cadastro.cnpjTamanhoInvalido"));
      } else if (!Validacao.validaCnpj(this.pessoaJuridica.getNum_Cnpj())) {
        errors.add("erroNum_Cnpj", new ActionError("errors.pessoaJuridica.cadastro.cnpjFormatoInvalido"));
      }
      // The state registration is required: after trimming it must be 1 to 20 characters.
      if (this.pessoaJuridica.getInsc_Est().trim().length() == 0) {
        errors.add("erroInscricaoEstadual", new ActionError("errors.pessoaJuridica.cadastro.InscricaoEstadualAusente"));
      } else if (this.pessoaJuridica.getInsc_Est().trim().length() > 20) {
        errors.add("erroInscricaoEstadual", new ActionError("errors.pessoaJuridica.cadastro.InscricaoEstadualTamanhoInvalido"));
      }
      if (this.pessoaJuridica.getDes_Ender().trim().length() == 0) {
        errors.add("erroEnderecoFaturamento", new ActionError("errors.pessoaJuridica.cadastro.enderecoAusente"));
      } else if (this.pessoaJuridica.getDes_Ender().trim().length() > 100) {
        errors.add("erroEnderecoFaturamento", new ActionError("errors.pessoaJuridica.cadastro.enderecoTamanhoInvalido"));
      }
      // The neighborhood is optional. A blank value passes; a value over 25 characters fails.
      if ((this.pessoaJuridica.getNom_Bairro().trim().length() > 0) && 
        (this.pessoaJuridica.getNom_Bairro().trim().length() > 25)) {
        errors.add("erroBairroFaturamento", new ActionError("errors.pessoaJuridica.cadastro.bairroTamanhoInvalido"));
      }
      // The postal code must be 1 to 9 characters after trimming; its format is not checked.
      if (this.pessoaJuridica.getNum_Cep().trim().length() == 0) {
        errors.add("erroCepFaturamento", new ActionError("errors.pessoaJuridica.cadastro.cepAusente"));
      } else if (this.pessoaJuridica.getNum_Cep().trim().length() > 9) {
        errors.add("erroCepFaturamento", new ActionError("errors.pessoaJuridica.cadastro.cepTamanhoInvalido"));
      }
      if (this.pessoaJuridica.getNom_Pais().trim().length() == 0) {
        errors.add("erroPaisFaturamento", new ActionError("errors.pessoaJuridica.cadastro.paisAusente"));
      } else if (this.pessoaJuridica.getNom_Pais().trim().length() > 25) {
        errors.add("erroPaisFaturamento", new ActionError("errors.pessoaJuridica.cadastro.paisTamanhoInvalido"));
      }
      // The state must be exactly two characters. "SP" passes, "S" or "SPX" gives the size error,
      // and blank gives the missing error.
      if (this.pessoaJuridica.getSig_Estado().trim().length() == 0) {
        errors.add("erroEstadoFaturamento", new ActionError("errors.pessoaJuridica.cadastro.estadoAusente"));
      } else if (this.pessoaJuridica.getSig_Estado().trim().length() != 2) {
        errors.add("erroEstadoFaturamento", new ActionError("errors.pessoaJuridica.cadastro.estadoTamanhoInvalido"));
      }
      if (this.pessoaJuridica.getNom_Cidade().trim().length() == 0) {
        errors.add("erroCidadeFaturamento", new ActionError("errors.pessoaJuridica.cadastro.cidadeAusente"));
      } else if (this.pessoaJuridica.getNom_Cidade().trim().length() > 25) {
        errors.add("erroCidadeFaturamento", new ActionError("errors.pessoaJuridica.cadastro.cidadeTamanhoInvalido"));
      }
      // The main phone is optional and is limited only to 20 characters.
      if (this.pessoaJuridica.getNum_Telef1().trim().length() > 20) {
        errors.add("erroTelefone", new ActionError("errors.pessoaJuridica.cadastro.telefoneTamanhoInvalido"));
      }
      // A billing address counts as given when any of address, city, state, neighborhood or postal
      // code is non-blank. The country, complement and phone 3 do not trigger the billing checks.
      if ((this.pessoaJuridica.getDes_Ender_Cobran().trim().length() != 0) || (this.pessoaJuridica.getNom_Cidade_Cobran().trim().length() != 0) || (this.pessoaJuridica.getSig_Estado_Cobran().trim().length() != 0) || (this.pessoaJuridica.getNom_Bairro_Cobran().trim().length() != 0) || (this.pessoaJuridica.getNum_Cep_Cobran().trim().length() != 0))
      {
        // Phone 3 goes with the billing address; it is only checked here, so outside this block
        // any length passes.
        if ((this.pessoaJuridica.getNum_Telef3().trim().length() > 0) && 
          (this.pessoaJuridica.getNum_Telef3().trim().length() > 20)) {
          errors.add("erroTelefoneCobranca", new ActionError("errors.pessoaJuridica.cadastro.telefoneTamanhoInvalido"));
        }
        if (this.pessoaJuridica.getDes_Ender_Cobran().trim().length() == 0) {
          errors.add("erroEnderecoCobranca", new ActionError("errors.pessoaJuridica.cadastro.enderecoAusente"));
        } else if (this.pessoaJuridica.getDes_Ender_Cobran().trim().length() > 100) {
          errors.add("erroEnderecoCobranca", new ActionError("errors.pessoaJuridica.cadastro.enderecoTamanhoInvalido"));
        }
        if (this.pessoaJuridica.getNom_Bairro_Cobran().trim().length() > 0) {
          if (this.pessoaJuridica.getNom_Bairro_Cobran().trim().length() > 25) {
            errors.add("erroBairroCobranca", new ActionError("errors.pessoaJuridica.cadastro.bairroTamanhoInvalido"));
          }
        }
        if (this.pessoaJuridica.getNum_Cep_Cobran().trim().length() == 0) {
          errors.add("erroCepCobranca", new ActionError("errors.pessoaJuridica.cadastro.cepAusente"));
        } else if (this.pessoaJuridica.getNum_Cep_Cobran().trim().length() > 9) {
          errors.add("erroCepCobranca", new ActionError("errors.pessoaJuridica.cadastro.cepTamanhoInvalido"));
        }
        if (this.pessoaJuridica.getNom_Cidade_Cobran().trim().length() == 0) {
          errors.add("erroCidadeCobranca", new ActionError("errors.pessoaJuridica.cadastro.cidadeAusente"));
        } else if (this.pessoaJuridica.getNom_Cidade_Cobran().trim().length() > 25) {
          errors.add("erroCidadeCobranca", new ActionError("errors.pessoaJuridica.cadastro.cidadeTamanhoInvalido"));
        }
        if (this.pessoaJuridica.getSig_Estado_Cobran().trim().length() == 0) {
          errors.add("erroEstadoCobranca", new ActionError("errors.pessoaJuridica.cadastro.estadoAusente"));
        } else if (this.pessoaJuridica.getSig_Estado_Cobran().trim().length() != 2) {
          errors.add("erroEstadoCobranca", new ActionError("errors.pessoaJuridica.cadastro.estadoTamanhoInvalido"));
        }
        // Once the block is entered, the billing country is required even though it did not
        // trigger the block. A filled city alone therefore also raises the missing-address,
        // missing-postal-code, missing-state and missing-country errors.
        if (this.pessoaJuridica.getNom_Pais_Cobran().trim().length() == 0) {
          errors.add("erroPaisCobranca", new ActionError("errors.pessoaJuridica.cadastro.paisAusente"));
        } else if (this.pessoaJuridica.getNom_Pais_Cobran().trim().length() > 25) {
          errors.add("erroPaisCobranca", new ActionError("errors.pessoaJuridica.cadastro.paisTamanhoInvalido"));
        }
      }
      // The delivery address follows the same trigger rule and the same limits as billing, and
      // phone 2 goes with it.
      if ((this.pessoaJuridica.getDes_Ender_Entreg().trim().length() != 0) || (this.pessoaJuridica.getNom_Cidade_Entreg().trim().length() != 0) || (this.pessoaJuridica.getSig_Estado_Entreg().trim().length() != 0) || (this.pessoaJuridica.getNom_Bairro_Entreg().trim().length() != 0) || (this.pessoaJuridica.getNum_Cep_Entreg().trim().length() != 0))
      {
        // Phone 2 is only length-checked when some delivery field is filled.
        if ((this.pessoaJuridica.getNum_Telef2().trim().length() > 0) && 
          (this.pessoaJuridica.getNum_Telef2().trim().length() > 20)) {
          errors.add("erroTelefoneEntrega", new ActionError("errors.pessoaJuridica.cadastro.telefoneTamanhoInvalido"));
        }
        if (this.pessoaJuridica.getDes_Ender_Entreg().trim().length() == 0) {
          errors.add("erroEnderecoEntrega", new ActionError("errors.pessoaJuridica.cadastro.enderecoAusente"));
        } else if (this.pessoaJuridica.getDes_Ender_Entreg().trim().length() > 100) {
          errors.add("erroEnderecoEntrega", new ActionError("errors.pessoaJuridica.cadastro.enderecoTamanhoInvalido"));
        }
        if (this.pessoaJuridica.getNom_Bairro_Entreg().trim().length() > 0) {
          if (this.pessoaJuridica.getNom_Bairro_Entreg().trim().length() > 25) {
            errors.add("erroBairroEntrega", new ActionError("errors.pessoaJuridica.cadastro.bairroTamanhoInvalido"));
          }
        }
        // As with billing, a partly filled delivery address reports each required field that is
        // still blank.
        if (this.pessoaJuridica.getNum_Cep_Entreg().trim().length() == 0) {
          errors.add("erroCepEntrega", new ActionError("errors.pessoaJuridica.cadastro.cepAusente"));
        } else if (this.pessoaJuridica.getNum_Cep_Entreg().trim().length() > 9) {
          errors.add("erroCepEntrega", new ActionError("errors.pessoaJuridica.cadastro.cepTamanhoInvalido"));
        }
        if (this.pessoaJuridica.getNom_Cidade_Entreg().trim().length() == 0) {
          errors.add("erroCidadeEntrega", new ActionError("errors.pessoaJuridica.cadastro.cidadeAusente"));
        } else if (this.pessoaJuridica.getNom_Cidade_Entreg().trim().length() > 25) {
          errors.add("erroCidadeEntrega", new ActionError("errors.pessoaJuridica.cadastro.cidadeTamanhoInvalido"));
        }
        if (this.pessoaJuridica.getSig_Estado_Entreg().trim().length() == 0) {
          errors.add("erroEstadoEntrega", new ActionError("errors.pessoaJuridica.cadastro.estadoAusente"));
        } else if (this.pessoaJuridica.getSig_Estado_Entreg().trim().length() != 2) {
          errors.add("erroEstadoEntrega", new ActionError("errors.pessoaJuridica.cadastro.estadoTamanhoInvalido"));
        }
        if (this.pessoaJuridica.getNom_Pais_Entreg().trim().length() == 0) {
          errors.add("erroPaisEntrega", new ActionError("errors.pessoaJuridica.cadastro.paisAusente"));
        } else if (this.pessoaJuridica.getNom_Pais_Entreg().trim().length() > 25) {
          errors.add("erroPaisEntrega", new ActionError("errors.pessoaJuridica.cadastro.paisTamanhoInvalido"));
        }
      }
      // No billing address given: copy the main address once everything else is valid
      if ((this.pessoaJuridica.getDes_Ender_Cobran().trim().length() == 0) && 
        (this.pessoaJuridica.getNom_Cidade_Cobran().trim().length() == 0) && 
        (this.pessoaJuridica.getSig_Estado_Cobran().trim().length() == 0) && 
        (this.pessoaJuridica.getNom_Bairro_Cobran().trim().length() == 0) && 
        (this.pessoaJuridica.getNum_Cep_Cobran().trim().length() == 0) && (errors.isEmpty()))
      {
        // The copy runs after every check, so these fields are never validated as billing fields;
        // they were already validated as main fields. Values are copied as posted, untrimmed. A
        // billing country typed without any other billing field is overwritten here by the main
        // country.
        this.pessoaJuridica.setDes_Ender_Cobran(this.pessoaJuridica.getDes_Ender());
        this.pessoaJuridica.setNom_Pais_Cobran(this.pessoaJuridica.getNom_Pais());
        this.pessoaJuridica.setNom_Cidade_Cobran(this.pessoaJuridica.getNom_Cidade());
        this.pessoaJuridica.setSig_Estado_Cobran(this.pessoaJuridica.getSig_Estado());
        this.pessoaJuridica.setNom_Bairro_Cobran(this.pessoaJuridica.getNom_Bairro());
        this.pessoaJuridica.setNum_Cep_Cobran(this.pessoaJuridica.getNum_Cep());
        this.pessoaJuridica.setDes_Complm_Cobran(this.pessoaJuridica.getDes_Complm());
        // Phone 1 is copied into phone 3, the billing phone, even when it is blank.
        this.pessoaJuridica.setNum_Telef3(this.pessoaJuridica.getNum_Telef1());
      }
      // No delivery address given: copy the main address once everything else is valid
      if ((this.pessoaJuridica.getDes_Ender_Entreg().trim().length() == 0) && 
        (this.pessoaJuridica.getNom_Cidade_Entreg().trim().length() == 0) && 
        (this.pessoaJuridica.getSig_Estado_Entreg().trim().length() == 0) && 
        (this.pessoaJuridica.getNom_Bairro_Entreg().trim().length() == 0) && 
        (this.pessoaJuridica.getNum_Cep_Entreg().trim().length() == 0) && (errors.isEmpty()))
      {
        // This copy does not depend on the billing copy above: each looks only at its own fields
        // and at the shared error set.
        this.pessoaJuridica.setDes_Ender_Entreg(this.pessoaJuridica.getDes_Ender());
        this.pessoaJuridica.setNom_Pais_Entreg(this.pessoaJuridica.getNom_Pais());
        this.pessoaJuridica.setNom_Cidade_Entreg(this.pessoaJuridica.getNom_Cidade());
        this.pessoaJuridica.setSig_Estado_Entreg(this.pessoaJuridica.getSig_Estado());
        this.pessoaJuridica.setNom_Bairro_Entreg(this.pessoaJuridica.getNom_Bairro());
        this.pessoaJuridica.setNum_Cep_Entreg(this.pessoaJuridica.getNum_Cep());
        this.pessoaJuridica.setDes_Complm_Entreg(this.pessoaJuridica.getDes_Complm());
        // Phone 1 is copied into phone 2, the delivery phone.
        this.pessoaJuridica.setNum_Telef2(this.pessoaJuridica.getNum_Telef1());
      }
    }
    // Struts treats an empty error set as success and sends a non-empty one back to the input
    // page. On that path neither address copy has run.
    return errors;
  }
}
