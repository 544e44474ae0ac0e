/*
 * Logs a buyer in from a LoginForm. Once the login and password are validated, it loads the buyer,
 * its personal purchase authorization, its company purchase authorizations, its personal data and
 * a LoginInfo, and stores them in the HTTP session under fixed attribute names. Login is refused
 * with an "erroValidacao" error when the credentials fail or the store is inactive. On success,
 * the "localizacao" session attribute picks the target: "fecharPedido" when it is present,
 * otherwise "meuCadastro".
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.login;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.value.CompradorValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.convencional.struts.form.login.LoginForm;
import br.com.valnorio.freecommerce.web.convencional.util.LoginInfo;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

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

public class LoginAction extends TrataParametrosAction
{

    @Override
    public FreeCommerceSecurityManager getSecurityManager()
    {
        return new NoSecurityManager();
    }

    
    public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
            throws IOException, ServletException, EntidadeException, ServicoException
    {
        ServicosComprador servicosComprador = new ServicosComprador();
        ServicosPessoa servicosPessoa = new ServicosPessoa();
        ServicosLoja servicoLoja = new ServicosLoja();
       
        // Filled only on a successful login, and stored in the session even when empty.
        ArrayList autorizacoes = new ArrayList(); 
       
        
        LoginInfo loginInfo = new LoginInfo();
        
        String login = ((LoginForm)form).getLogin();
        String senha = ((LoginForm)form).getPassword();
        
        
        // All of this block depends on validarComprador returning true; otherwise control skips to
        // the access denied error at the end.
        if(servicosComprador.validarComprador(login, senha))
        {
               
            HttpSession session = request.getSession();
            CompradorValue cv = servicosComprador.encontrarCompradorPorIdLogin(login);
            AutorizacaoCompraValue ac;
            
            ac = servicosComprador.encontrarAutorizacaoCompraPF(cv.getId_Comprador());

            
            LojaValue lv = (LojaValue) session.getAttribute("Loja");
            // The store may not be in the session yet
            if(lv == null){
            	lv = servicoLoja.encontrarLoja();
            }
            
            // The store check runs before any session attribute is written, so a login refused for
            // an inactive store leaves no buyer data in the session, although a session was
            // already created above.
            if(!lv.getLoj_Ativa()){
            	ae.add("erroValidacao", new ActionError("errors.login.lojaIndisponivel"));
            	return null;
            }
            
            session.setAttribute("autorizacao", ac);
            
            
            // Each element of the by-login query supplies only its pessoa and comprador ids; the
            // list saved in the session holds the result of a fresh encontrarAutorizacaoCompraPJ
            // lookup for each pair, in the same order.
            Collection auts = servicosComprador.encontrarAutorizacoesCompraPJPorIdLogin(login); 
            for(Iterator it = auts.iterator();it.hasNext();)
            {
                AutorizacaoCompraValue aut1 = (AutorizacaoCompraValue) it.next();
                System.out.println("Encontrando autorizacao " + aut1.getId_Pessoa() + " -- Comprador " + aut1.getId_Comprador());
                AutorizacaoCompraValue aut2 = servicosComprador.encontrarAutorizacaoCompraPJ(aut1.getId_Pessoa(), aut1.getId_Comprador());
                autorizacoes.add(aut2);
                
            }   
            session.setAttribute("autorizacoes", autorizacoes);
            
            
            
            loginInfo.setLoginTime(System.currentTimeMillis());
            loginInfo.setComprador(cv);
            
            // The buyer's id is also used as the id of its personal record.
            PessoaFisicaValue pf =servicosPessoa.encontrarPessoaFisicaPorId(cv.getId_Comprador());
            session.setAttribute("pessoaFisica", pf);
            
            session.setAttribute("loginInfo", loginInfo);  
            
            String nomeCliente = new String();  
            StringTokenizer st = new StringTokenizer(pf.getNom_Client());
            // Only the first whitespace-separated word of the client name is kept, so "Maria
            // Silva" becomes "Maria"; nextToken throws NoSuchElementException when the name is
            // empty or all whitespace.
            nomeCliente = st.nextToken();
                  
            session.setAttribute("nomeCliente", nomeCliente);  
            
            
            // The "localizacao" attribute is removed before forwarding to checkout, so a later
            // login in the same session goes to "meuCadastro" instead.
            if(session.getAttribute("localizacao") ==  null){                               
                return mapping.findForward("meuCadastro");            	
            }else{
            	session.removeAttribute("localizacao");
            	return mapping.findForward("fecharPedido");
            }            	
        }
        
        // Reached only when validation fails; the error uses the same "erroValidacao" key as the
        // inactive store case.
        ae.add("erroValidacao", new ActionError("errors.login.acessoNegado"));
        return null;
        
    }
}
