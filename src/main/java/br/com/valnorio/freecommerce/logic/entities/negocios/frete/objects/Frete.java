/*
 * Wraps FreteValue rows in Entidade objects and sends insert, lookup, update and delete through a
 * FreteDAO obtained from DAOFactory. Static finders each get a DAO, run one query and wrap the
 * results through the private constructors; salvar and deletar later use the DAO kept by the
 * Entidade superclass. Connection failures go by message to the inherited
 * throwBDConnectionException, and factory failures become a FreteException carrying the factory's
 * text after a fixed prefix and a newline.
 */
package br.com.valnorio.freecommerce.logic.entities.negocios.frete.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.dao.FreteDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.value.FreteValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.negocios.frete.FreteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Frete extends Entidade {
	
/********************************************************************************************/

	FreteValue frete;
	
	/**
	 * Private, so instances come only from the static finders, which hand over the DAO that salvar
	 * and deletar later use.
	 */
	private Frete(FreteDAO dao, FreteValue value) {
		super(dao, value);
	} // Frete(FreteDAO dao, FreteValue value)
	
	private Frete(FreteDAO dao) {
		super(dao);
	} // Frete(FreteDAO dao)

/********************************************************************************************/	
	
	private static FreteDAO createDAO() throws EntidadeException {
			// Called at the start of every static method; the FreteException text is a fixed
			// prefix, a newline, then the DAOFactoryException message.
			try {
				return DAOFactory.getDAOFactory().getFreteDAO();
			} catch (DAOFactoryException de) {
				throw new FreteException(
					new StringBuffer()
					.append("Frete: Falha na cria\u00e7\u00e3o do Data Access Object. Entidade -> Frete\n")
					.append(de.getMessage())
					.toString()
				);
			} // catch (DAOFactoryException de)
	} // private static FreteDAO createDAO() throws EntidadeException

/********************************************************************************************/	
	
	public static Integer criarFrete(FreteValue frete) throws EntidadeException {
		try {
			FreteDAO dao = createDAO();
			// Passes back the Integer that inserirFrete returns; after a connection failure the
			// method returns null only if throwBDConnectionException itself returns.
			return dao.inserirFrete(frete);
		} catch (BDConnectionException exp) {
			throwBDConnectionException(exp.getMessage());
			return null;
		} // catch (BDConnectionException exp)
	} // public static Integer criarFrete(FreteValue frete) throws EntidadeException

/********************************************************************************************/	
	
	public static Frete encontrarFretePorId(Integer id) throws EntidadeException {
		try {
			FreteDAO dao = createDAO();
			// Whatever selecionarFretePorId returns is wrapped with no null check.
			Frete frete = new Frete(dao, dao.selecionarFretePorId(id));
			return frete;
		} catch (BDConnectionException exp) {
			throwBDConnectionException(exp.getMessage());
			return null;
		} // catch (BDConnectionException exp)
	} // public static Frete encontrarFretePorId(Integer id) throws EntidadeException
	
/********************************************************************************************/
	
	public static Collection encontrarFretePorEmpresa(String empresa) throws EntidadeException {
		try {
			// Starts empty, so a query with no rows returns an empty ArrayList, not null.
			Collection frete = new ArrayList();
			FreteDAO dao = createDAO();
			Collection col = dao.selecionarFretePorEmpresa(empresa);
			Iterator it = col.iterator();
			while (it.hasNext())  {
				// Each wrapped Frete gets a DAO from a separate createDAO call; a factory failure
				// here escapes as FreteException and discards the rows gathered so far.
				frete.add( new Frete(createDAO(), (FreteValue) it.next()) );
			} // while (it.hasNext()) 
			return frete;
		} catch (BDConnectionException bdce) {
			throwBDConnectionException(bdce.getMessage());
			return null;
		} // catch (BDConnectionException bdce)
	} // public static Collection encontrarFretePorEmpresa(String empresa) throws EntidadeException
	
/********************************************************************************************/		
	
	public static Collection encontrarTodosFretes() throws EntidadeException {
		try {
			Collection frete = new ArrayList();
			FreteDAO dao = createDAO();
			Collection col = dao.selecionarTodosFretes();
			Iterator it = col.iterator();
			while (it.hasNext())  {
				frete.add( new Frete(createDAO(), (FreteValue) it.next()) );
			} // while (it.hasNext())
			return frete;
		} catch (BDConnectionException bdce) {
			throwBDConnectionException(bdce.getMessage());
			return null;
		} // catch (BDConnectionException bdce)
	} // public static Collection encontrarTodosFretes() throws EntidadeException

/********************************************************************************************/	
	
	public static Collection encontrarFretesDisponiveisPorEstadoPeso( String estado, Double peso) throws EntidadeException {
		try {
			Collection frete = new ArrayList();
			FreteDAO dao = createDAO();
			// The state and weight filtering is done by the DAO query; this method only wraps each
			// FreteValue it returns.
			Collection col = dao.selecionarFretesDisponiveisPorEstadoPeso( estado, peso);
			Iterator it = col.iterator();
			while (it.hasNext())  {
				frete.add( new Frete(createDAO(), (FreteValue) it.next()) );
			} // while (it.hasNext())
			return frete;
		} catch (BDConnectionException bdce) {
			throwBDConnectionException(bdce.getMessage());
			return null;
		} // catch (BDConnectionException bdce)
	} // public static Collection encontrarFretesDisponiveisPorEstadoPeso( String estado, Double peso) throws EntidadeException
	
/********************************************************************************************/
	
	public static Collection encontrarTodosFretesDisponiveis() throws EntidadeException {
		try {
			Collection frete = new ArrayList();
			FreteDAO dao = createDAO();
			// Same loop, over the DAO's set of available freights with no arguments.
			Collection col = dao.selecionarTodosFretesDisponiveis();
			Iterator it = col.iterator();
			while (it.hasNext())  {
				frete.add( new Frete(createDAO(), (FreteValue) it.next()) );
			} // while (it.hasNext())
			return frete;
		} catch (BDConnectionException bdce) {
			throwBDConnectionException(bdce.getMessage());
			return null;
		} // catch (BDConnectionException bdce)
	} // public static Collection encontrarTodosFretesDisponiveis() throws EntidadeException

/********************************************************************************************/		
	
	public void salvar() throws EntidadeException {
		// Writes back the value from getFreteValue, which reads getEntidade(), not the getValue()
		// object replaced by setFrete.
		try 
		{
			 ((FreteDAO) getDAO()).atualizarFrete(getFreteValue());
		} catch (BDConnectionException bdcon) 
		{
			throwBDConnectionException(bdcon.getMessage());
		} // catch (BDConnectionException bdcon) 
	} // public void salvar() throws EntidadeException

/********************************************************************************************/	
	
	public void deletar() throws EntidadeException 
	{
		try 
		{
			((FreteDAO) getDAO()).removerFrete( getFreteValue().getId_Frete());
		} catch (BDConnectionException exp)
		{
			throwBDConnectionException(exp.getMessage());
		} // catch (BDConnectionException exp)
	} // public void deletar() throws EntidadeException

/********************************************************************************************/	
	
	protected FreteValue getFreteValue() 
	{
		// Casts the superclass entity; used by salvar and deletar.
		return (FreteValue) super.getEntidade();
	} // protected FreteValue getFreteValue()
	
	public FreteValue getFrete() 
	{
		// Public read of the superclass value, cast to FreteValue.
		return (FreteValue) super.getValue();
	} // public FreteValue getFrete()
	
	public void setFrete(FreteValue frete) 
	{
		// Replaces the superclass value; salvar still writes whatever getEntidade() returns.
		super.setValue(frete);
	} // public void setFrete(FreteValue frete)

/********************************************************************************************/	
	
} // public class Frete extends Entidade
