/*
 * Registers a new natural person from PessoaFisicaForm and logs that person in on the same
 * session. When the form's forward value is listarCidades, the action returns early to the
 * city-listing page and keeps the form. Otherwise both the CPF and the login must be unused: each
 * is checked with a lookup, and only a not-found EntidadeException lets the flow continue. After
 * saving, logarUsuario fills the session. Control then goes to legal-entity registration when a
 * CNPJ was entered, to fecharPedido when a localizacao marker is in the session, and to sucesso
 * otherwise.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.value.CompradorValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.pessoa.pessoaFisica.PessoaFisicaForm;
import br.com.valnorio.freecommerce.web.convencional.util.LoginInfo;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaFisicaInsereAction extends TrataExcecoesAction {

    public FreeCommerceSecurityManager getSecurityManager() {
        return new NoSecurityManager();
    }

    public ActionForward continueExecute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response,
            ActionErrors errors
    ) throws IOException, ServletException, EntidadeException, ServicoException {
        ServicosPessoa servicoPessoaFisica = new ServicosPessoa();

        PessoaFisicaValue pessoaFisicaValue = ((PessoaFisicaForm) form).getPessoaFisica();
        
        String forward = ((PessoaFisicaForm) form).getForward();
        
        System.out.println("ACTION INSERE PESSOA FISICA FORWARD -------->"+forward);
        // Clears the forward before placing the form back in request scope, so the form carries no
        // leftover listarCidades value.
        if ("listarCidades".equals(forward)){
        	
        	((PessoaFisicaForm) form).setForward(null);
        	request.setAttribute("PessoaFisicaForm", form);
        	return mapping.findForward("listarCidades");
        }
        
        try {
            // If this lookup returns normally the CPF already exists, so an error is added and
            // null is returned before anything is saved.
            servicoPessoaFisica.encontrarPessoaFisicaPorNum_Cpf(pessoaFisicaValue.getNum_Cpf());
            errors.add("erroEntidadeDuplicada", new ActionError("errors.pessoaFisica.cpfDuplicado"));
            return null;
        } catch(EntidadeException ex) {
            // Only ENTIDADENAOENCONTRADA means the CPF is free; any other kind of entity error is
            // rethrown to the caller.
            if(ex.getKind() != AbstractException.ENTIDADENAOENCONTRADA)
                throw ex;

            try {
                // The login follows the same pattern: a found record is a duplicate, and a
                // not-found error lets registration go on.
                servicoPessoaFisica.encontrarPessoaFisicaPorLogin(pessoaFisicaValue.getId_Login());
                errors.add("erroEntidadeDuplicada", new ActionError("errors.pessoaFisica.loginDuplicado"));
                return null;
            } catch(EntidadeException ex1) {
                if(ex1.getKind() != AbstractException.ENTIDADENAOENCONTRADA)
                    throw ex1;

                servicoPessoaFisica.cadastrarPessoaFisica(pessoaFisicaValue);
                System.out.println("ACTION INSERE PESSOA FISICA - cadastrou ...");
                // Runs after cadastrarPessoaFisica because it looks up the buyer by the same login
                // that was just saved.
                logarUsuario(pessoaFisicaValue, request);
                HttpSession session = request.getSession();
                //resetando coleções para serem atualizadas
            	session.removeAttribute("listaDeEstados");
            	session.removeAttribute("listaDePaises");
            	session.removeAttribute("listaDeAutorizacoesCompra");
                String num_Cnpj = ((PessoaFisicaForm) form).getNum_Cnpj();
                
                // A null or empty CNPJ skips the legal-entity step; for example, an empty string
                // has length 0 and falls through to the localizacao check.
                if ((num_Cnpj != null) &&(num_Cnpj.length() > 0)){
                    // The person id comes from a fresh lookup by CPF rather than from
                    // pessoaFisicaValue.
                    Integer idPessoa = servicoPessoaFisica.encontrarPessoaFisicaPorNum_Cpf(pessoaFisicaValue.getNum_Cpf()).getId_Pessoa();
                    session.setAttribute("num_Cnpj", num_Cnpj);
                    // AutorizacaoCompraPesquisaAction later reads id_PessoaFisica as the buyer id.
                    session.setAttribute("id_PessoaFisica", idPessoa);
    
                    return mapping.findForward("cadastroPessoaJuridica");
                }
                // The marker is removed before forwarding, so it leads to fecharPedido only once.
                if (session.getAttribute("localizacao") != null){
                	session.removeAttribute("localizacao");
                	return mapping.findForward("fecharPedido");
                }                	
                
                return mapping.findForward("sucesso");
            }
        }
    }

    /**
     * Stores in the session what a logged-in buyer uses: the person's own authorization under
     * autorizacao, the legal-entity authorizations under autorizacoes, a LoginInfo holding the
     * buyer and the login time, the person value, and the first word of the name under
     * nomeCliente.
     */
    private void logarUsuario(
            PessoaFisicaValue pessoaFisicaValue, HttpServletRequest request
    ) throws EntidadeException, ServicoException {
        HttpSession session = request.getSession();
        LoginInfo loginInfo = new LoginInfo();
        ServicosComprador servicosComprador = new ServicosComprador();
        String login = pessoaFisicaValue.getId_Login();
           
        ArrayList autorizacoes = new ArrayList();
        
        // The buyer found by login supplies the id for the person's own authorization lookup.
        CompradorValue cv = servicosComprador.encontrarCompradorPorIdLogin(login);

        AutorizacaoCompraValue ac = servicosComprador.encontrarAutorizacaoCompraPF(cv.getId_Comprador());
              
        session.setAttribute("autorizacao",ac);
        
        Collection auts = servicosComprador.encontrarAutorizacoesCompraPJPorIdLogin(login);
        
        // Each summary from the login query is reloaded by its person and buyer ids, and the
        // reloaded values are stored rather than the summaries; an empty collection stores an
        // empty list.
        for (Iterator it = auts.iterator(); it.hasNext();) {
        	AutorizacaoCompraValue aut1 = (AutorizacaoCompraValue)it.next();
			System.out.println("Encontrando autorizacao "+ aut1.getId_Pessoa()+" -- Comprador "+ aut1.getId_Comprador());
        	AutorizacaoCompraValue aut2 = servicosComprador.encontrarAutorizacaoCompraPJ(aut1.getId_Pessoa(),aut1.getId_Comprador());
        	
        	
			autorizacoes.add(aut2);			
		}
        session.setAttribute("autorizacoes",autorizacoes);
        // The login time is stored in milliseconds since the epoch.
        loginInfo.setLoginTime(System.currentTimeMillis());
        loginInfo.setComprador(cv);

        session.setAttribute("pessoaFisica", pessoaFisicaValue);
        session.setAttribute("loginInfo", loginInfo);
        
        String nomeCliente = new String();
        // Splits on whitespace; for example, a name of "Ana Maria Souza" gives "Ana". nextToken
        // throws NoSuchElementException for an empty or blank name, and a null name throws
        // NullPointerException in the constructor.
        StringTokenizer st = new StringTokenizer(pessoaFisicaValue.getNom_Client());
        nomeCliente = st.nextToken();
        session.setAttribute("nomeCliente", nomeCliente);
    }
    
    
    
}
