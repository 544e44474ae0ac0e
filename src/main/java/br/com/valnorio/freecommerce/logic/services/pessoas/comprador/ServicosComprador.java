/*
 * A service layer for buyers, their purchase authorizations and their activity logs, in which each
 * method forwards to a static finder or factory on AutorizacaoCompra, LogComprador or Comprador.
 * Finders that return collections unwrap every entity into its value object inside a new
 * ArrayList, and single finders return the value directly. Delete and update methods first locate
 * the entity with a finder and then act on that instance. Every method catches ErroInterno and
 * ErroInesperado and re-throws them as ServicoException with a fixed prefix, while
 * EntidadeException is declared and left to reach the caller.
 */
package br.com.valnorio.freecommerce.logic.services.pessoas.comprador;

import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.objects.AutorizacaoCompra;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.logComprador.objects.LogComprador;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.logComprador.value.LogCompradorValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.objects.Comprador;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.value.CompradorValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no fields, so no method depends on an earlier call and one instance can serve any sequence
 * of requests.
 */
public class ServicosComprador {
	
	
	/**
	 * Does two lookups. The first, by authorization id, supplies only isAutorizacaoPF, the buyer
	 * id and the person id. The returned value comes from the second lookup, which uses the buyer
	 * alone for PF or the person and buyer together for PJ.
	 */
	public AutorizacaoCompraValue encontrarAutorizacaoCompra(Integer autId) 	throws ServicoException, EntidadeException{
		try {
			AutorizacaoCompraValue ac = AutorizacaoCompra.encontrarAutorizacaoCompra(autId).getAutorizacaoCompra();
			if(ac.isAutorizacaoPF())
				ac = AutorizacaoCompra.encontrarAutorizacaoCompraPF(ac.getId_Comprador()).getAutorizacaoCompra();
			else
				ac = AutorizacaoCompra.encontrarAutorizacaoCompraPJ(ac.getId_Pessoa(), ac.getId_Comprador()).getAutorizacaoCompra();
			return ac;
			
		} catch (ErroInterno ei){
			// For example, an ErroInterno with message "timeout" reaches the caller as a
			// ServicoException whose message is "Erro Interno! Causa: timeout". The same wrapping
			// repeats in every method below.
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
	}
	
	/**
	 * Looks up the single authorization keyed by both the person and the buyer and returns its
	 * value object.
	 */
	public AutorizacaoCompraValue encontrarAutorizacaoCompraPJ(Integer pessoa, Integer comprador) 	throws ServicoException, EntidadeException{
		try {
			return AutorizacaoCompra.encontrarAutorizacaoCompraPJ(pessoa, comprador).getAutorizacaoCompra();

		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	/**
	 * Keyed by the buyer alone, unlike the PJ variant above.
	 */
	public AutorizacaoCompraValue encontrarAutorizacaoCompraPF(Integer comprador) 	throws ServicoException, EntidadeException{
		try {
			return AutorizacaoCompra.encontrarAutorizacaoCompraPF(comprador).getAutorizacaoCompra();

		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	/**
	 * Each AutorizacaoCompra in the finder's result is cast and replaced by its
	 * getAutorizacaoCompra value, in iteration order. An empty result gives an empty list.
	 */
	public Collection encontrarAutorizacoesCompraPJPorIdLogin(String idLogin) 	throws ServicoException, EntidadeException{
		try {
		    ArrayList todos = new ArrayList();
		    Collection col = AutorizacaoCompra.encontrarAutorizacoesCompraPJPorIdLogin(idLogin);
		    Iterator it = col.iterator();
		    while (it.hasNext()) {
		       todos.add(((AutorizacaoCompra) it.next()).getAutorizacaoCompra());
		    }
		    return todos;
	
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	/**
	 * Takes a person id, where the method above takes a login string; the result is unwrapped in
	 * the same way.
	 */
	public Collection encontrarAutorizacoesCompraPJ(Integer pessoa) 	throws ServicoException, EntidadeException{
		try {
		    ArrayList todos = new ArrayList();
		    Collection col = AutorizacaoCompra.encontrarAutorizacoesCompraPJ(pessoa);
		    Iterator it = col.iterator();
		    while (it.hasNext()) {
		       todos.add(((AutorizacaoCompra) it.next()).getAutorizacaoCompra());
		    }
		    return todos;
	
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	/**
	 * Unwraps every authorization the entity finder returns, with no filter applied here.
	 */
	public Collection encontrarTodosAutorizacaoCompra() 	throws ServicoException, EntidadeException{
		try {
		    ArrayList todos = new ArrayList();
		    Collection col = AutorizacaoCompra.encontrarTodosAutorizacaoCompra();
		    Iterator it = col.iterator();
		    while (it.hasNext()) {
		       todos.add(((AutorizacaoCompra) it.next()).getAutorizacaoCompra());
		    }
		    return todos;
	
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	/**
	 * Lists authorizations by buyer id. The values go into a fresh list, so the caller may change
	 * it without touching the finder's collection.
	 */
	public Collection encontrarTodasAutorizacoesCompraPJPorComprador(Integer id_Comprador) 	throws ServicoException, EntidadeException{
		try {
		    ArrayList todos = new ArrayList();
		    Collection col = AutorizacaoCompra.encontrarTodasAutorizacoesCompraPJPorComprador(id_Comprador);
		    Iterator it = col.iterator();
		    while (it.hasNext()) {
		       todos.add(((AutorizacaoCompra) it.next()).getAutorizacaoCompra());
		    }
		    return todos;
	
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	/**
	 * Hands the value straight to the entity factory with no check here. Any validation or
	 * duplicate handling is left to criarAutorizacaoCompra and surfaces as a wrapped error or an
	 * EntidadeException.
	 */
	public void cadastrarAutorizacaoCompra(AutorizacaoCompraValue autorizacaoCompra)			throws ServicoException, EntidadeException {
		try {
			AutorizacaoCompra.criarAutorizacaoCompra(autorizacaoCompra);
			
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	/**
	 * Deletion always goes through the PJ finder, so the target is identified by person and buyer,
	 * and deletar is called on the instance that finder returned.
	 */
	public void deletarAutorizacaoCompra(Integer pessoa, Integer comprador) 		throws ServicoException, EntidadeException {
		try {
			AutorizacaoCompra autorizacaoCompra = AutorizacaoCompra.encontrarAutorizacaoCompraPJ(pessoa,comprador);
			autorizacaoCompra.deletar();
			
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
	}
	
	/**
	 * A log entry is addressed by the login id together with the action date, the same pair that
	 * deletarLogComprador uses.
	 */
	public LogCompradorValue encontrarLogCompradorPorIdLoginDatAcao(String idLogin, TDate datAcao) 	throws ServicoException, EntidadeException{
		try {
			return LogComprador.encontrarLogCompradorPorIdLoginDatAcao(idLogin, datAcao).getLogComprador();

		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	/**
	 * Returns every buyer log as value objects, in the finder's iteration order.
	 */
	public Collection encontrarTodosLogComprador() 	throws ServicoException, EntidadeException{
		try {
		    ArrayList todos = new ArrayList();
		    Collection col = LogComprador.encontrarTodosLogComprador();
		    Iterator it = col.iterator();
		    while (it.hasNext()) {
		       todos.add(((LogComprador) it.next()).getLogComprador());
		    }
		    return todos;
	
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	/**
	 * Lists all log entries for one login, without the date narrowing of
	 * encontrarLogCompradorPorIdLoginDatAcao.
	 */
	public Collection encontrarLogCompradorPorIdLogin(String idLogin) 	throws ServicoException, EntidadeException{
		try {
		    ArrayList todos = new ArrayList();
		    Collection col = LogComprador.encontrarLogCompradorPorIdLogin(idLogin);
		    Iterator it = col.iterator();
		    while (it.hasNext()) {
		       todos.add(((LogComprador) it.next()).getLogComprador());
		    }
		    return todos;
	
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	/**
	 * Passes the value to criarLogComprador with no changes or checks here.
	 */
	public void cadastrarLogComprador(LogCompradorValue logComprador)			throws ServicoException, EntidadeException {
		try {
			LogComprador.criarLogComprador(logComprador);
			
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	

	/**
	 * Finds the entry first and then deletes that instance, so both steps depend on the same
	 * idLogin and datAcao key.
	 */
	public void deletarLogComprador(String idLogin, TDate datAcao) 		throws ServicoException, EntidadeException {
		try {
			LogComprador logComprador = LogComprador.encontrarLogCompradorPorIdLoginDatAcao(idLogin, datAcao);
			logComprador.deletar();
			
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
	}
	
	
    /**
     * Returns the value of the buyer found by login id. deletarComprador and atualizarComprador
     * use this same finder to locate their target.
     */
    public CompradorValue encontrarCompradorPorIdLogin(String idLogin) 	throws ServicoException, EntidadeException{
		try {
			return Comprador.encontrarCompradorPorIdLogin(idLogin).getComprador();

		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
    
    /**
     * The true or false answer comes entirely from Comprador.validarComprador, and login and senha
     * are passed through unchanged.
     */
    public boolean validarComprador(String login, String senha) 	throws EntidadeException, ServicoException{
		try {
			return Comprador.validarComprador(login, senha);

		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
    
    /**
     * Returns the boolean from Comprador.validarLogin for the login alone, with no password
     * involved.
     */
    public boolean validarLogin(String login) 	throws EntidadeException, ServicoException{
		try {
			return Comprador.validarLogin(login);

		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	
	/**
	 * Looks the buyer up by CPF number, held as a Long, rather than by login.
	 */
	public CompradorValue encontrarCompradorPorNumCpf(Long numCpf) 	throws ServicoException, EntidadeException{
		try {
			return Comprador.encontrarCompradorPorNumCpf(numCpf).getComprador();

		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	/**
	 * Unwraps every Comprador into its CompradorValue inside a new list.
	 */
	public Collection encontrarTodosComprador() 	throws ServicoException, EntidadeException{
		try {
		    ArrayList todos = new ArrayList();
		    Collection col = Comprador.encontrarTodosComprador();
		    Iterator it = col.iterator();
		    while (it.hasNext()) {
		       todos.add(((Comprador) it.next()).getComprador());
		    }
		    return todos;
	
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	/**
	 * Creation is delegated entirely to criarComprador.
	 */
	public void cadastrarComprador(CompradorValue comprador)			throws ServicoException, EntidadeException {
		try {
			Comprador.criarComprador(comprador);
			
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
		
	}
	
	/**
	 * Locates the buyer by login id and calls deletar on that instance.
	 */
	public void deletarComprador(String idLogin) 		throws ServicoException, EntidadeException {
		try {
			Comprador comprador = Comprador.encontrarCompradorPorIdLogin(idLogin);
			comprador.deletar();
			
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
	}
	
	
	/**
	 * The record to update is selected by compradorValue.getId_Login(), so that id must already
	 * belong to an existing buyer.
	 */
	public void atualizarComprador(CompradorValue compradorValue) throws ServicoException, EntidadeException {
		try {
			Comprador comprador = Comprador.encontrarCompradorPorIdLogin(compradorValue.getId_Login());
			// setComprador runs before salvar, so the save acts on the entity after the new values
			// are applied.
			comprador.setComprador(compradorValue);
			comprador.salvar();

		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 
	}
}
