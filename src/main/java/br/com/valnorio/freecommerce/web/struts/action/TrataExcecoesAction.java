package br.com.valnorio.freecommerce.web.struts.action;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.web.administracao.seguranca.AdministracaoSecurityManager;
import br.com.valnorio.freecommerce.web.convencional.seguranca.ConvencionalSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Base de todas as Actions: verifica a segurança, executa continueExecute e transforma as
 * exceções de entidade e de serviço em mensagens de erro exibidas na página de entrada.
 * Quando continueExecute retorna null, os erros que ele adicionou são exibidos na página de entrada.
 */
public abstract class TrataExcecoesAction extends Action {

	/** Chaves das mensagens, indexadas pelo tipo de falha de AbstractException (0 a 8). */
	private static final String[] ERROS_ENTIDADE = {
		"errors.entidade",
		"errors.entidade.campoDeValorUnicoDuplicado",
		"errors.entidade.campoObrigatorioNulo",
		"errors.entidade.chaveNula",
		"errors.entidade.entidadeDuplicada",
		"errors.entidade.entidadeReferenciadaNaoExistente",
		"errors.entidade.existemEntidadesReferenciadas",
		"errors.entidade.entidadeNaoEncontrada",
		"errors.entidade.valorCampoInvalido" };

	/**
	 * As Actions da administração exigem um usuário logado; as da loja, um cliente logado.
	 */
	public FreeCommerceSecurityManager getSecurityManager() {
		if(getClass().getName().indexOf(".web.administracao.") >= 0) {
			return new AdministracaoSecurityManager();
		}
		return new ConvencionalSecurityManager();
	}

	/**
	 * Chave da mensagem exibida quando a entidade procurada não existe.
	 */
	public String getErroEntidadeNaoEncontrada() {
		return ERROS_ENTIDADE[AbstractException.ENTIDADENAOENCONTRADA];
	}

	public abstract ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors errors)
		throws IOException, ServletException, ServicoException, EntidadeException;

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws Exception {
		ActionErrors errors = new ActionErrors();
		ActionForward forward = getSecurityManager().verify(request, errors);
		if(forward != null) {
			if(!errors.isEmpty()) {
				saveErrors(request, errors);
			}
			return forward;
		}
		try {
			forward = continueExecute(mapping, form, request, response, errors);
			if(forward != null) {
				return forward;
			}
		} catch(EntidadeException e) {
			String chave = ERROS_ENTIDADE[AbstractException.ENTIDADE];
			if(e.getKind() == AbstractException.ENTIDADENAOENCONTRADA) {
				chave = getErroEntidadeNaoEncontrada();
			} else if(e.getKind() > 0 && e.getKind() < ERROS_ENTIDADE.length) {
				chave = ERROS_ENTIDADE[e.getKind()];
			}
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionError(chave, e.getEntidade(), e.getMessage()));
		} catch(ServicoException e) {
			errors.add(ActionErrors.GLOBAL_MESSAGE, new ActionError("errors.servico", e.getMessage()));
		}
		if(!errors.isEmpty()) {
			saveErrors(request, errors);
		}
		if(mapping.getInput() != null) {
			return mapping.getInputForward();
		}
		return mapping.findForward("falha");
	}
}
