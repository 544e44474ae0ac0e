/*
 * Gathers what a Pessoa listing page shows: the collection from
 * encontrarTodasPessoasFisicaSemAutorizacaoCompra, the Empresa collection from
 * encontrarTodasPessoasPorEmpresa, and the store record wrapped in a LojaForm. The two collections
 * go into the session and the LojaForm into the request, and control then forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.logic.services.pessoas.empresa.ServicosEmpresa;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.administracao.struts.form.loja.LojaForm;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaListaAction extends PessoaAction {

    public ActionForward continueExecute(ActionMapping mapping,
                                         ActionForm form,
                                         HttpServletRequest request,
                                         HttpServletResponse response,
                                         ActionErrors ae)

        throws IOException, ServletException, ServicoException,
            EntidadeException {

        // Three separate service objects are created per request, and none is kept on the action.
        ServicosPessoa servicoPessoaFisica = new ServicosPessoa();
        ServicosEmpresa servicoEmpresa = new ServicosEmpresa();
		ServicosLoja servicoLoja = new ServicosLoja();

		// getSession() creates a session when the request has none, so the collections stored
		// below always have a session to go into.
		HttpSession session = request.getSession();


        Collection pessoaFisica = servicoPessoaFisica.encontrarTodasPessoasFisicaSemAutorizacaoCompra();

		LojaValue loja = servicoLoja.encontrarLoja();
		// Wrapping the LojaValue in a LojaForm lets the page read it through the "LojaForm"
		// request attribute set below.
		LojaForm lojaForm= new LojaForm(loja);

		Collection empresa = servicoEmpresa.encontrarTodasPessoasPorEmpresa();


		// These session attributes outlive this request and are replaced on every call, while the
		// LojaForm lasts only for this request.
		session.setAttribute("listaDePessoasFisicas", pessoaFisica);
		session.setAttribute("listaDeEmpresas", empresa);
		request.setAttribute("LojaForm",lojaForm);
        return mapping.findForward("sucesso");
    }

}
