/*
 * Saves a legal entity and links it to the logged-in natural person. The company and the entity
 * are each inserted or updated as flagged by PessoaJuridicaPesquisaAction. A purchase
 * authorization then pairs the buyer id staged in the session with the entity's id. Afterwards the
 * session staging keys are cleared and the "autorizacoes" list is rebuilt from the login. The
 * request forwards to "fecharPedido" when a "localizacao" marker is present, and to "sucesso"
 * otherwise.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.value.EmpresaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.empresa.ServicosEmpresa;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.PessoaCancelableAction;
import br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.pessoa.pessoaJuridica.PessoaJuridicaForm;
import br.com.valnorio.freecommerce.web.convencional.util.LoginInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaJuridicaInsereAction extends PessoaCancelableAction
{
  public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
    throws IOException, ServletException, EntidadeException, ServicoException
  {
    PessoaJuridicaForm pessoaJuridicaForm = (PessoaJuridicaForm)form;
    ServicosComprador servicosComprador = new ServicosComprador();
    // Filled only near the end, from the login's authorizations.
    ArrayList autorizacoes = new ArrayList();
    String forward = ((PessoaJuridicaForm)form).getForward();
    // Same city-list short-circuit as the edit action: it returns before anything is saved.
    if ("listarCidades".equals(forward)) {
      ((PessoaJuridicaForm)form).setForward(null);
      request.setAttribute("PessoaJuridicaForm", form);
      return mapping.findForward("listarCidades");
    }

    ServicosPessoa servicoPessoaJuridica = new ServicosPessoa();
    ServicosEmpresa servicoEmpresa = new ServicosEmpresa();

    EmpresaValue empresaValue = pessoaJuridicaForm.getEmpresa();
    PessoaJuridicaValue pessoaJuridicaValue = pessoaJuridicaForm.getPessoaJuridica();

    // An existing company keeps the id it already holds. A new company's id is read back by
    // looking it up by name after the insert. Either way the entity must carry the company id
    // before it is saved below.
    if (!pessoaJuridicaForm.getInserirEmpresa()) {
      servicoEmpresa.atualizarEmpresa(empresaValue);
      pessoaJuridicaValue.setId_Empres(empresaValue.getId_Empres());
    } else {
      servicoEmpresa.cadastrarEmpresa(empresaValue);
      empresaValue = servicoEmpresa.encontrarEmpresaPorNome(empresaValue.getNom_Empres());
      pessoaJuridicaValue.setId_Empres(empresaValue.getId_Empres());
    }

    // The entity is saved after its company id has been set, so it references the company stored
    // above.
    if (pessoaJuridicaForm.getInserirPessoaJuridica())
      servicoPessoaJuridica.cadastrarPessoaJuridica(pessoaJuridicaValue);
    else {

      servicoPessoaJuridica.atualizarPessoaJuridica(pessoaJuridicaValue);
    }

    ServicosComprador servicoAutorizacaoCompra = new ServicosComprador();

    // This is the natural-person id staged by PessoaFisicaRedirectAction. It must be read before
    // the session cleanup below removes it.
    Integer comprador = (Integer)request.getSession().getAttribute("id_PessoaFisica");

    String num_Cnpj = pessoaJuridicaValue.getNum_Cnpj();
    // The entity is re-read by CNPJ because after an insert the value object does not carry its
    // generated id.
    Integer pessoa = servicoPessoaJuridica.encontrarPessoaJuridicaPorNum_Cnpj(num_Cnpj).getId_Pessoa();

    AutorizacaoCompraValue autorizacaoCompra = new AutorizacaoCompraValue();

    autorizacaoCompra.setId_Comprador(comprador);
    autorizacaoCompra.setId_Pessoa(pessoa);

    servicoAutorizacaoCompra.cadastrarAutorizacaoCompra(autorizacaoCompra);

    HttpSession session = request.getSession();
    session.removeAttribute("id_PessoaFisica");
    session.removeAttribute("id_PessoaJuridica");
    session.removeAttribute("num_Cnpj");
    session.removeAttribute("listaDeEstados");
    session.removeAttribute("listaDePaises");
    session.removeAttribute("listaDeCidadesFaturamento");

    // A "loginInfo" attribute must be in the session. Each authorization found for the login is
    // fetched again by its person and buyer pair. For example, two entries in auts give two
    // fetches and a two-element list.
    LoginInfo login = (LoginInfo)session.getAttribute("loginInfo");
    Collection auts = servicosComprador.encontrarAutorizacoesCompraPJPorIdLogin(login.getLogin());

    Iterator it = auts.iterator();
    while (it.hasNext())
    {
      AutorizacaoCompraValue aut1 = (AutorizacaoCompraValue)it.next();
      System.out.println("Encontrando autorizacao " + aut1.getId_Pessoa() + " -- Comprador " + aut1.getId_Comprador());
      AutorizacaoCompraValue aut2 = servicosComprador.encontrarAutorizacaoCompraPJ(aut1.getId_Pessoa(), aut1.getId_Comprador());
      autorizacoes.add(aut2);
    }
    session.setAttribute("autorizacoes", autorizacoes);

    // "localizacao" works as a one-shot marker: it is removed here, so the next insert goes to
    // "sucesso".
    if (session.getAttribute("localizacao") != null) {
      session.removeAttribute("localizacao");
      return mapping.findForward("fecharPedido");
    }

    return mapping.findForward("sucesso");
  }
}
