/*
 * Exposes lookup, creation, update and deletion of stock movements, user log entries and users by
 * delegating to the static finders and factories of MovimentacaoEstoque, LogUsuario and Usuario.
 * The finders turn each returned entity into its value object, so callers receive value objects
 * rather than entities. Updates and deletes first fetch the entity by its key, then either call a
 * setter followed by salvar or call deletar. Lower-level errors are rewrapped as ServicoException
 * carrying only the original message, and the class keeps no state between calls.
 */
package br.com.valnorio.freecommerce.logic.services;

import br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.objects.LogUsuario;
import br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.value.LogUsuarioValue;
import br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.objects.MovimentacaoEstoque;
import br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.value.MovimentacaoEstoqueValue;
import br.com.valnorio.freecommerce.logic.entities.usuario.objects.Usuario;
import br.com.valnorio.freecommerce.logic.entities.usuario.value.UsuarioValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.usuario.logUsuario.LogUsuarioException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosUsuario {
	
	/**
	 * Returns the value object of the movement with this sequence; an ErroInterno with message "x"
	 * surfaces as ServicoException "Erro Interno! Causa: x", and an ErroInesperado gets the "Erro
	 * Inesperrado! Causa: " prefix instead.
	 */
	public MovimentacaoEstoqueValue encontrarMovimentacaoEstoquePorSequencia(Integer sequencia) throws ServicoException, EntidadeException
		{
			try {
				return (MovimentacaoEstoque.encontrarMovimentacaoEstoquePorSequencia( sequencia )).getMovimentacaoEstoque();
				}
			catch(ErroInterno ei)
				{
				throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
				}
			catch(ErroInesperado ein)
				{
				throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
				}
		}

	/**
	 * Copies the value object of each movement found for the product id into a new ArrayList,
	 * keeping the finder's iteration order; if the finder returns an empty collection, the result
	 * is an empty list.
	 */
	public Collection encontrarMovimentacaoEstoquePorProduto(Integer produto) throws ServicoException, EntidadeException
		{
		try {
			ArrayList todos = new ArrayList();
			Iterator it;
			
			Collection col = MovimentacaoEstoque.encontrarMovimentacaoEstoquePorProduto(produto);
			
			for ( it = col.iterator(); it.hasNext(); )
				{
				// The cast expects every element of the finder's collection to be a
				// MovimentacaoEstoque; any other element raises ClassCastException, which these
				// catch clauses do not wrap.
				todos.add( ((MovimentacaoEstoque)it.next()).getMovimentacaoEstoque());
				}
			return todos;
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}

	/**
	 * Performs the same conversion as the product lookup, selected by login instead of product id.
	 */
	public Collection encontrarMovimentacaoEstoquePorLogin(String login) throws ServicoException, EntidadeException
		{
		try {
			ArrayList todos = new ArrayList();
			Iterator it;
			
			Collection col = MovimentacaoEstoque.encontrarMovimentacaoEstoquePorLogin(login);
			
			for ( it = col.iterator(); it.hasNext(); )
				{
				todos.add( ((MovimentacaoEstoque)it.next()).getMovimentacaoEstoque());
				}
			return todos;
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}

	/**
	 * Lists every movement as value objects and wraps ErroInterno and ErroInesperado in the same
	 * way.
	 */
	public Collection encontrarTodasMovimentacoesEstoque() throws ServicoException, EntidadeException
		{
		try {
			ArrayList todos = new ArrayList();
			Iterator it;
			
			Collection col = MovimentacaoEstoque.encontrarTodasMovimentacoesEstoque();
			
			for ( it = col.iterator(); it.hasNext(); )
				{
				todos.add( ((MovimentacaoEstoque)it.next()).getMovimentacaoEstoque());
				}
			return todos;
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}

	/**
	 * Creation is delegated entirely to MovimentacaoEstoque.criarMovimentacaoEstoque, and nothing
	 * is returned to the caller.
	 */
	public void cadastrarMovimentacaoEstoque(MovimentacaoEstoqueValue movimentacaoEstoque) throws ServicoException, EntidadeException
		{
		try {
			MovimentacaoEstoque.criarMovimentacaoEstoque( movimentacaoEstoque );
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}

		/**
		 * Delegates to criarMovimentacaoEstoqueSemIdProduto instead of criarMovimentacaoEstoque;
		 * the error wrapping is the same.
		 */
		public void cadastrarMovimentacaoEstoqueSemIdProduto(MovimentacaoEstoqueValue movimentacaoEstoque) throws ServicoException, EntidadeException
		{
		try {
			MovimentacaoEstoque.criarMovimentacaoEstoqueSemIdProduto( movimentacaoEstoque );
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}

	/**
	 * Deletes in two steps, fetching the entity by sequence and then calling deletar on it, so a
	 * lookup that throws stops the method before deletar runs.
	 */
	public void deletarMovimentacaoEstoque(Integer sequencia) throws ServicoException, EntidadeException
		{
		try {
			MovimentacaoEstoque movimentacaoEstoque;

				movimentacaoEstoque = MovimentacaoEstoque.encontrarMovimentacaoEstoquePorSequencia( sequencia );
				movimentacaoEstoque.deletar();
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}

	/**
	 * The movement to change is chosen by getSeq_Movto of the given value, so that field must name
	 * an existing sequence. The new values are applied with setMovimentacaoEstoque before salvar,
	 * so the save sees them.
	 */
	public void atualizarMovimentacaoEstoque(MovimentacaoEstoqueValue movimentacaoEstoqueValue) throws ServicoException, EntidadeException
		{
		try {
			MovimentacaoEstoque movimentacaoEstoque;	
			
				movimentacaoEstoque = MovimentacaoEstoque.encontrarMovimentacaoEstoquePorSequencia( movimentacaoEstoqueValue.getSeq_Movto());
				movimentacaoEstoque.setMovimentacaoEstoque( movimentacaoEstoqueValue );
				movimentacaoEstoque.salvar();
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}

	/**
	 * Log entries are located by the pair of login and action date, and both are passed unchanged
	 * to the entity finder.
	 */
	public LogUsuarioValue encontrarLogUsuarioPorIdLoginDatAcao (String idLogin, TDate datAcao) throws ServicoException, EntidadeException
		{
		try {
			return (LogUsuario.encontrarLogUsuarioPorIdLoginDatAcao( idLogin, datAcao)).getLogUsuario();
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}

	/**
	 * Unlike the movement methods, the log listing catches only LogUsuarioException and reuses its
	 * message without a prefix; other EntidadeException types propagate as declared.
	 */
	public Collection encontrarTodosLogUsuario() throws ServicoException, EntidadeException
		{
		try {
			Iterator it;
			ArrayList todos= new ArrayList();
			Collection col= LogUsuario.encontrarTodosLogUsuario();

			for ( it=col.iterator(); it.hasNext(); )
				{
				todos.add (((LogUsuario)it.next()).getLogUsuario());
				}
			return todos;
			}
		catch( LogUsuarioException exp )
			{
			throw new ServicoException(exp.getMessage());
			}
		}

	/**
	 * Performs the same conversion as encontrarTodosLogUsuario, limited to the entries of one
	 * login.
	 */
	public Collection encontrarLogUsuarioPorIdLogin(String idLogin) throws ServicoException, EntidadeException 
		{
		try {
			Iterator it;
			ArrayList todos= new ArrayList();
			Collection col= LogUsuario.encontrarLogUsuarioPorIdLogin( idLogin );

			for ( it=col.iterator(); it.hasNext(); )
				{
				todos.add (((LogUsuario)it.next()).getLogUsuario());
				}
			return todos;
			}
		catch( LogUsuarioException exp )
			{
			throw new ServicoException(exp.getMessage());
			}
		}

	/**
	 * Creation goes straight to LogUsuario.criarLogUsuario, and a LogUsuarioException becomes a
	 * ServicoException with the same message.
	 */
	public void cadastrarLogUsuario(LogUsuarioValue logUsuario) throws ServicoException, EntidadeException
		{
		try {
			LogUsuario.criarLogUsuario( logUsuario );
			}
		catch( LogUsuarioException exp )
			{
			throw new ServicoException(exp.getMessage());
			}
		}

	/**
	 * Looks up the single entry by login and date and then deletes it; unlike the other log
	 * methods, this one wraps ErroInterno and ErroInesperado rather than LogUsuarioException.
	 */
	public void deletarLogUsuario(String idLogin, TDate datAcao) throws ServicoException, EntidadeException
		{
		try {
			LogUsuario logUsuario;

			logUsuario = LogUsuario.encontrarLogUsuarioPorIdLoginDatAcao (idLogin, datAcao);
			logUsuario.deletar();
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}

	/**
	 * Returns the entity's verdict on the login and password pair without changing it; only errors
	 * are translated.
	 */
	public boolean validarUsuario(String login ,String senha) throws EntidadeException, ServicoException
		{
		try {
			return Usuario.validarUsuario( login, senha);
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}
	
	/**
	 * Returns the value object of the user with the given login, not the Usuario entity itself.
	 */
	public UsuarioValue encontrarUsuarioPorLogin( String login ) throws EntidadeException, ServicoException
		{
		try {
			return Usuario.encontrarUsuarioPorLogin( login ).getUsuario();
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}
		
	/**
	 * Fetches the user by login before calling deletar, so the deletion goes through the entity
	 * object.
	 */
	public void deletarUsuario( String id_Login ) throws EntidadeException, ServicoException
		{
		try {
			Usuario bdu;
			
				bdu = Usuario.encontrarUsuarioPorLogin( id_Login );
				bdu.deletar();
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}
	
	/**
	 * Builds the list of all users as value objects, in the order the finder's iterator yields
	 * them.
	 */
	public Collection encontrarTodosUsuarios() throws EntidadeException, ServicoException
		{
		try {
			ArrayList al = new ArrayList();
			Collection col = Usuario.encontrarTodosUsuarios();
			Iterator it;
			
			for( it = col.iterator(); it.hasNext(); )
				{
				al.add( ((Usuario)it.next()).getUsuario());
				}
			return al;	
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}
	
	/**
	 * Unpacks the value object into login, name, e-mail and password and delegates to the
	 * four-argument overload; a null argument throws NullPointerException before any lookup.
	 */
	public UsuarioValue cadastrarUsuario( UsuarioValue novoUsuario ) throws EntidadeException, ServicoException
		{
		return cadastrarUsuario( novoUsuario.getId_Login(), novoUsuario.getNom_Usuar(), novoUsuario.getDes_EMail(), novoUsuario.getId_Senha());
		}
		
	/**
	 * Returns the value object of the newly created entity, not the argument passed in, so callers
	 * see whatever the entity stored.
	 */
	public UsuarioValue cadastrarUsuario( String login, String nome, String eMail, String senha ) throws EntidadeException, ServicoException
		{
		try {
			return Usuario.criarUsuario( login, nome, eMail, senha).getUsuario();
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}
	
	/**
	 * The user to change is found by the login inside the given value, so that login selects the
	 * record. The value is then applied with setUsuario and persisted by salvar, in that order.
	 */
	public void atualizarUsuario( UsuarioValue usuario) throws EntidadeException, ServicoException
		{
		try {
			Usuario bdu;
				
			// Writes the login to standard output on every call, before the lookup.
			System.out.println("O Login do usuário para alteração é " + usuario.getId_Login());
			
			bdu = Usuario.encontrarUsuarioPorLogin( usuario.getId_Login());
			bdu.setUsuario( usuario );
			bdu.salvar();
			}
		catch(ErroInterno ei)
			{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage()); 
			}
		catch(ErroInesperado ein)
			{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage()); 
			}
		}
	}
