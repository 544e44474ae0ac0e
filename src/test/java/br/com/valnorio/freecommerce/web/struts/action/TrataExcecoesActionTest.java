/*
 * Unit tests of how TrataParametrosAction.execute turns what executeAction does into a forward and
 * saved request errors. The stub Acao gets its behaviour from two fields. mapping builds a mapping
 * with an optional input page and three named forwards, and a Requisicao fake exposes the request
 * attributes so chave can read the first saved error key. The cases covered are a null return,
 * each exception type, errors saved before success, a cancelled request, and the two logout
 * actions.
 */
package br.com.valnorio.freecommerce.web.struts.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.ExistemEntidadesRefereciadasException;
import br.com.valnorio.freecommerce.web.Requisicao;
import br.com.valnorio.freecommerce.web.administracao.struts.action.logout.LogoutAction;

import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.impl.ModuleConfigImpl;
import org.junit.Test;

public class TrataExcecoesActionTest {

	/** Uma Action cujo continueExecute faz o que o teste manda. */
	static class Acao extends TrataParametrosAction {
		/**
		 * Exception for executeAction to throw; an EntidadeException is checked before a
		 * ServicoException.
		 */
		Exception lancar;
		/**
		 * Message key added as a validation error, followed by a null return.
		 */
		String erro;

		public FreeCommerceSecurityManager getSecurityManager() {
			return new NoSecurityManager();
		}

		public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors errors) throws ServicoException, EntidadeException {
			if (lancar instanceof EntidadeException) {
				throw (EntidadeException) lancar;
			}
			if (lancar instanceof ServicoException) {
				throw (ServicoException) lancar;
			}
			if (erro != null) {
				errors.add("erroValidacao", new ActionError(erro));
				return null;
			}
			return mapping.findForward("sucesso");
		}
	}

	/**
	 * The module config has an empty prefix. A null input models an action with no input page. The
	 * three forward paths are the ones the assertions expect.
	 */
	private static ActionMapping mapping(String input) {
		ActionMapping mapping = new ActionMapping();
		mapping.setModuleConfig(new ModuleConfigImpl(""));
		mapping.setInput(input);
		mapping.addForwardConfig(new ActionForward("sucesso", "/sucesso.jsp", false));
		mapping.addForwardConfig(new ActionForward("falha", "/falha.jsp", false));
		mapping.addForwardConfig(new ActionForward("cancelar", "/lista.jsp", false));
		return mapping;
	}

	/**
	 * Returns the key of the first error saved under Globals.ERROR_KEY; it fails with a
	 * NullPointerException if no errors were saved.
	 */
	private static String chave(Requisicao req) {
		Iterator it = ((ActionErrors) req.atributos.get(Globals.ERROR_KEY)).get();
		return ((ActionError) it.next()).getKey();
	}

	@Test
	public void cadaAreaExigeOSeuLogin() throws Exception {
		Requisicao req = new Requisicao();
		// The administration logout forwards to "/", while the storefront logout forwards to its
		// own login page.
		assertEquals("/", new LogoutAction().execute(mapping(null), null, req.request(), null).getPath());
		assertEquals("/convencional/login/login.jsp",
			new br.com.valnorio.freecommerce.web.convencional.struts.action.logout.LogoutAction().execute(mapping(null), null, req.request(), null).getPath());
	}

	@Test
	public void retornoNuloVoltaAEntradaComOsErros() throws Exception {
		Acao acao = new Acao();
		acao.erro = "errors.login.acessoNegado";
		Requisicao req = new Requisicao();
		// A null return sends the request back to the mapping's input page, with the error saved
		// in the request.
		assertEquals("/login.jsp", acao.execute(mapping("/login.jsp"), null, req.request(), null).getPath());
		assertEquals("errors.login.acessoNegado", chave(req));
	}

	@Test
	public void sucessoNaoApagaOsErrosQueAActionSalvou() throws Exception {
		Requisicao req = new Requisicao();
		ActionErrors salvos = new ActionErrors();
		salvos.add("sucessoInclusao", new ActionError("sucesso.moeda.cadastro", "Moeda"));
		req.atributos.put(Globals.ERROR_KEY, salvos);
		// Errors placed in the request before execute remain after a successful forward.
		assertEquals("/sucesso.jsp", new Acao().execute(mapping("/form.jsp"), null, req.request(), null).getPath());
		assertEquals("sucesso.moeda.cadastro", chave(req));
	}

	@Test
	public void excecoesViramMensagens() throws Exception {
		Acao acao = new Acao();
		Requisicao req = new Requisicao();
		// Each exception type maps to its own message key, and with an input page the request
		// returns there.
		acao.lancar = new ExistemEntidadesRefereciadasException("Existem entidades referenciadas.", "fabricante");
		assertEquals("/form.jsp", acao.execute(mapping("/form.jsp"), null, req.request(), null).getPath());
		assertEquals("errors.entidade.existemEntidadesReferenciadas", chave(req));

		// The same request is reused, so the assertion passes only if this call's error is the
		// first one saved.
		acao.lancar = new EntidadeNaoEncontradaException("Não encontrado.", "usuario");
		acao.execute(mapping("/form.jsp"), null, req.request(), null);
		assertEquals("errors.entidade.entidadeNaoEncontrada", chave(req));

		// sem página de entrada, vai para "falha"
		acao.lancar = new ServicoException("Erro Interno!");
		assertEquals("/falha.jsp", acao.execute(mapping(null), null, req.request(), null).getPath());
		assertEquals("errors.servico", chave(req));
	}

	@Test
	public void cancelarNaoExecutaAAction() throws Exception {
		Acao acao = new Acao();
		acao.lancar = new ServicoException("não devia executar");
		Requisicao req = new Requisicao();
		// With CANCEL_KEY set, execute forwards to "cancelar" without calling executeAction;
		// otherwise the armed ServicoException would be thrown. No errors are saved.
		req.atributos.put(Globals.CANCEL_KEY, Boolean.TRUE);
		assertEquals("/lista.jsp", acao.execute(mapping("/form.jsp"), null, req.request(), null).getPath());
		assertNull(req.atributos.get(Globals.ERROR_KEY));
	}
}
