/*
 * Holds a store's data for a multipart form: the value object, two texts parsed into it
 * (txa_Presen and produtoPagina), an optional uploaded image and a forward marker. validate skips
 * every check when forward equals "listarCidades", so that submission returns no errors. Otherwise
 * it checks lengths, required fields, the upload, numbers and the CNPJ, and copies txa_Presen and
 * produtoPagina into the value object only when they are valid. forward is reset to "" at the end
 * of every validate, so the skip applies to a single submission.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.form.loja;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class LojaForm
    extends ActionForm {
  private LojaValue  loja              = null;
  private String     txa_Presen        = new String();
  private String     produtoPagina     = new String();
  /**
   * Uploaded file. It stays null until Struts binds a multipart field to it.
   */
  private FormFile   sim_Empres        = null;
  /**
   * Marker read by validate to choose between skipping and full checking. The constructors set it
   * to "", never null.
   */
  private String     forward           = null;

  public LojaForm() {
    super();
    this.loja = new LojaValue();
    this.txa_Presen = new String();
    this.produtoPagina = new String();
    this.forward = new String();
  }

  /**
   * With a non-null store, getProd_Pagina must be non-null because toString is called on it.
   * txa_Presen is filled through Formatacao.formataQuatorzeDois.
   */
  public LojaForm(final LojaValue loja) {
    super();
    if(loja == null) {
      this.loja = new LojaValue();
      this.txa_Presen = new String();
      this.produtoPagina = new String();
      this.forward = new String();
    } else {
      this.loja = loja;
      this.txa_Presen = Formatacao.formataQuatorzeDois(loja.getTxa_Presen());
      this.produtoPagina = loja.getProd_Pagina().toString();
      this.forward = new String();
    }
  }

  public LojaValue getLoja() {
    return this.loja;
  }

  public void setLoja(final LojaValue loja) {
    this.loja = loja;
  }

  public String getForward() {
    return this.forward;
  }

  public void setForward(final String forward) {
    this.forward = forward;
  }

  public String getProdutoPagina() {
    return this.produtoPagina;
  }

  public void setProdutoPagina(final String produtoPagina) {
    this.produtoPagina = produtoPagina;
  }

  public String getTxa_Presen() {
    return this.txa_Presen;
  }

  public void setTxa_Presen(String txa_Presen) {
    this.txa_Presen = txa_Presen;
  }

  public FormFile getSim_Empres() {
    return this.sim_Empres;
  }

  public void setSim_Empres(FormFile sim_Empres) {
    this.sim_Empres = sim_Empres;
  }

  public ActionErrors validate(final ActionMapping mapping, final HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();

    // equals is called on forward, so it must not be null. The constructors and the reset at the
    // end keep it as text.
    if(!this.forward.equals("listarCidades")) {
      if(this.loja.getNom_Loja().trim().length() == 0) {
        errors.add("erroNomeLoja", new ActionError("errors.loja.cadastro.nomeAusente"));
      } else if(this.loja.getNom_Loja().trim().length() > 50) {
        errors.add("erroNomeLoja", new ActionError("errors.loja.cadastro.nomeTamanhoInvalido"));
      }

      // A tip_Loja value of "0" is rejected.
      if(this.loja.getTip_Loja().equals("0")) {
        errors.add("erroTipoLoja", new ActionError("errors.loja.cadastro.tipoLojaAusente"));
      }

      // This tests tip_Loja again, so a "0" type also adds the moeda error. The two errors always
      // appear together.
      if(this.loja.getTip_Loja().equals("0")) {
        errors.add("erroMoedaLoja", new ActionError("errors.loja.cadastro.moedaLojaAusente"));
      }

      // Struts multipart handling sets this request attribute to true when the upload exceeded the
      // configured size. The unboxing in the test needs Java 5 or later.
      Boolean maxLengthExceeded = (Boolean)request.getAttribute("org.apache.struts.upload.MaxLengthExceeded");
      if((maxLengthExceeded != null) && (maxLengthExceeded)) {
        errors.add("erroArquivoFoto",
                   new ActionError("errors.loja.cadastro.arquivoFotoTamanhoExcedido"));
      }

      // The upload is optional and is checked only when a file name was given. Its content type
      // must contain "image": for example, "image/png" passes and "application/pdf" fails.
      if(((this.sim_Empres != null) && (this.sim_Empres.getFileName().trim().length() > 0)) &&
        (this.sim_Empres.getContentType().indexOf("image") == -1)) {
        errors.add("erroArquivoFoto",
                   new ActionError("errors.produto.cadastro.arquivoFotoInvalido"));
      }

      // The field is overwritten with the result of Formatacao.formataDouble. The text must then
      // pass Validacao.isDouble and be zero or more before it is copied into the value object.
      this.txa_Presen = Formatacao.formataDouble(this.txa_Presen);
      if(!Validacao.isDouble(this.txa_Presen)) {
        errors.add("erroTxaPresenteLoja",
                   new ActionError("errors.loja.cadastro.txaPresenteInvalido"));
      } else if(new Double(this.txa_Presen).doubleValue() < 0) {
        errors.add("erroTxaPresenteLoja",
                   new ActionError("errors.loja.cadastro.txaPresenteNegativo"));
      } else {
        this.loja.setTxa_Presen(new Double(this.txa_Presen));
      }

      if(this.loja.getDes_Venda().trim().length() > 10000) {
        errors.add("erroDescricaoVendaLoja",
                   new ActionError("errors.loja.cadastro.descricaoTamamnhoInvalido"));
      }

      if(this.loja.getNom_Empres().trim().length() == 0) {
        errors.add("erroNomeEmpresaLoja",
                   new ActionError("errors.loja.cadastro.nomeEmpresaAusente"));
      } else if(this.loja.getNom_Empres().trim().length() > 100) {
        errors.add("erroNomeEmpresaLoja",
                   new ActionError("errors.loja.cadastro.nomeEmpresaTamanhoInvalido"));
      }

      // The three numbers are chained with else, so only the first one over 25 characters is
      // reported. If both telephone 1 and the fax are too long, only erroTelef1Loja appears.
      if(this.loja.getNum_Telef1().trim().length() > 25) {
        errors.add("erroTelef1Loja",
                   new ActionError("errors.loja.cadastro.telefone1TamanhoInvalido"));
      } else if(this.loja.getNum_Telef2().trim().length() > 25) {
        errors.add("erroTelef2Loja",
                   new ActionError("errors.loja.cadastro.telefone2TamanhoInvalido"));
      } else if(this.loja.getNum_Fax().trim().length() > 25) {
        errors.add("erroFaxLoja", new ActionError("errors.loja.cadastro.faxTamanhoInvalido"));
      }

      // The e-mail and SMTP address follow the same rule: required, and at most 100 characters
      // after trimming.
      if(this.loja.getDes_EMail().trim().length() == 0) {
        errors.add("erroEmailLoja", new ActionError("errors.loja.cadastro.emailAusente"));
      } else if(this.loja.getDes_EMail().trim().length() > 100) {
        errors.add("erroEmailLoja", new ActionError("errors.loja.cadastro.emailTamanhoInvalido"));
      }

      if(this.loja.getSmtp_Endereco().trim().length() == 0) {
        errors.add("erroEndSmtpLoja",
                   new ActionError("errors.loja.cadastro.enderecoSmtpAusente"));
      } else if(this.loja.getSmtp_Endereco().trim().length() > 100) {
        errors.add("erroEndSmtpLoja",
                   new ActionError("errors.loja.cadastro.enderecoSmtpTamanhoInvalido"));
      }

      // The address fields below are optional. Each is checked only for a maximum trimmed length.
      if(this.loja.getNom_Cidade().trim().length() > 25) {
        errors.add("erroCidadeLoja",
                   new ActionError("errors.loja.cadastro.cidadeTamanhoInvalido"));
      }

      if(this.loja.getNom_Bairro().trim().length() > 25) {
        errors.add("erroBairroLoja",
                   new ActionError("errors.loja.cadastro.bairroTamanhoInvalido"));
      }

      if(this.loja.getDes_Ender().trim().length() > 100) {
        errors.add("erroEnderecoLoja",
                   new ActionError("errors.loja.cadastro.enderecoTamanhoInvalido"));
      }

      if(this.loja.getDes_Complm().trim().length() > 25) {
        errors.add("erroComplementoLoja",
                   new ActionError("errors.loja.cadastro.complementoTamanhoInvalido"));
      }

      if(this.loja.getNum_Cep().trim().length() > 10) {
        errors.add("erroCepLoja", new ActionError("errors.loja.cadastro.cepTamanhoInvalido"));
      }

      if(this.loja.getSite_Empres().trim().length() > 255) {
        errors.add("erroSiteEmpresaLoja", new ActionError("errors.loja.cadastro.siteEmpresaTamanhoInvalido"));
      }

      if(this.loja.getDes_Acesso().trim().length() > 10000) {
        errors.add("erroDescricaoAcessoLoja",
                   new ActionError("errors.loja.cadastro.descricaoAcessoTamamnhoInvalido"));
      }

      if(this.loja.getDes_Info_Inicial().trim().length() > 10000) {
        errors.add("erroDescricaoInicialLoja",
                   new ActionError("errors.loja.cadastro.descricaoInicialTamamnhoInvalido"));
      }

      // The product-per-page text must be non-blank and pass Validacao.isInteger. No lower bound
      // is applied before it is copied.
      if(this.produtoPagina.trim().length() == 0) {
        errors.add("erroPaginacaoLoja", new ActionError("errors.loja.cadastro.paginacaoAusente"));
      } else if(!Validacao.isInteger(this.produtoPagina)) {
        errors.add("erroPaginacaoLoja",
                   new ActionError("errors.loja.cadastro.paginacaoTipoInvalido"));
      } else {
        this.loja.setProd_Pagina(new Integer(this.produtoPagina));
      }

      // The CNPJ must be 1 to 16 characters after trimming, and only then is it checked by
      // Validacao.validaCnpj. That call receives the untrimmed value.
      if(this.loja.getNum_Cnpj().trim().length() == 0) {
        errors.add("erroCnpj", new ActionError("errors.pessoaJuridica.cadastro.cnpjAusente"));
      } else if(this.loja.getNum_Cnpj().trim().length() > 16) {
        errors.add("erroCnpj",
                   new ActionError("errors.pessoaJuridica.cadastro.cnpjTamanhoInvalido"));
      } else if(!Validacao.validaCnpj(this.loja.getNum_Cnpj())) {
        errors.add("erroCnpj",
                   new ActionError("errors.pessoaJuridica.cadastro.cnpjFormatoInvalido"));
      }
    }

    // This runs in both branches, so a "listarCidades" submission clears the marker and the next
    // one is fully validated.
    this.forward = "";

    return errors;
  }
}
