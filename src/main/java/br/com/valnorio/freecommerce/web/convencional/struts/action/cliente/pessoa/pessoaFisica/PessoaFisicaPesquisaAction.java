/*
 * Loads the logged-in person's own data for editing, keyed by the person id in the session's
 * LoginInfo. It puts a PessoaFisicaForm in request scope. In the session it stores the person's
 * legal-entity purchase authorizations and, when a billing state is set, that state's cities.
 * Without loginInfo it forwards to falha and changes nothing; otherwise it forwards to sucesso
 * unless a service throws.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.cidade.ServicosCidade;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.PessoaAction;
import br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.pessoa.pessoaFisica.PessoaFisicaForm;
import br.com.valnorio.freecommerce.web.convencional.util.LoginInfo;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action responsável pela pesquisa de um cliente por parte do mesmo.
 */

public class PessoaFisicaPesquisaAction extends PessoaAction {

    public PessoaFisicaPesquisaAction() {
    }

    public ActionForward continueExecute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response,
            ActionErrors ae
    ) throws IOException, ServletException, ServicoException, EntidadeException {
        ServicosPessoa servicoPessoa = new ServicosPessoa();
        // This value is replaced by the lookup below before any use.
        PessoaFisicaValue pessoaFisica = new PessoaFisicaValue();
        ServicosComprador servicoComprador = new ServicosComprador();
        
        LoginInfo loginInfo = (LoginInfo) request.getSession().getAttribute("loginInfo");
        Integer idPessoa = null;
        
        // PessoaFisicaInsereAction.logarUsuario is one place that stores loginInfo in the session.
        if(loginInfo != null){

            idPessoa = loginInfo.getIdPessoa();              
            pessoaFisica = servicoPessoa.encontrarPessoaFisicaPorId(idPessoa);
            // The person id is passed as the buyer id, and the cast expects the service to return
            // an ArrayList.
            ArrayList autorizacoesCompra = (ArrayList)servicoComprador.encontrarTodasAutorizacoesCompraPJPorComprador(idPessoa);
  
            PessoaFisicaForm pessoaFisicaForm = new PessoaFisicaForm(pessoaFisica);        

            request.setAttribute("PessoaFisicaForm", pessoaFisicaForm);
            // Session scope keeps this list across requests; PessoaFisicaAlteraAction and
            // PessoaFisicaInsereAction remove it after they save.
            request.getSession().setAttribute("listaDeAutorizacoesCompra",autorizacoesCompra);
            
        	// Blank states are skipped; for example, a value of two spaces trims to empty, so no
        	// cities are loaded and any earlier listaDeCidadesFaturamento in the session is kept.
        	if ((pessoaFisica.getSig_Estado() != null)&&!pessoaFisica.getSig_Estado().trim().equals("") ){
        		ServicosCidade servicoCidade = new ServicosCidade();
        		ArrayList cidades = (ArrayList) servicoCidade.encontrarTodasCidadesPorEstado(pessoaFisica.getSig_Estado());
                System.out.println("PFPesquisaAction->\testadoFaturamento = "+ pessoaFisica.getSig_Estado());
                request.getSession().setAttribute("listaDeCidadesFaturamento", cidades);
        	}
          
            System.out.println((new StringBuilder()).append("PFPesquisaAction::executeValidate->\n").append(pessoaFisica).toString());
            return mapping.findForward("sucesso");
        }
        return mapping.findForward("falha");
    }    
}
