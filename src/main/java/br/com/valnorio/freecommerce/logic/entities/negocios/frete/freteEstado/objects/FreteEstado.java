/*
 * Wraps FreteEstadoValue rows in Entidade objects and sends insert, lookup, update and delete
 * through a FreteEstadoDAO obtained from DAOFactory. Each static method calls createDAO, runs one
 * DAO call and, for lookups, wraps every returned FreteEstadoValue through the private
 * constructors, so instances come only from these finders. salvar and deletar then use the DAO
 * held by the Entidade superclass. A BDConnectionException is handed by its message to the
 * inherited throwBDConnectionException, and a DAO factory failure becomes a FreteEstadoException.
 */
package br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.dao.FreteEstadoDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.value.FreteEstadoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.negocios.frete.freteEstado.FreteEstadoException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class FreteEstado extends Entidade {
	
/********************************************************************************************/

	FreteEstadoValue freteEstado;
	
	/**
	 * Private, so only the static finders build instances; the DAO passed here is what salvar and
	 * deletar later reach through getDAO().
	 */
	private FreteEstado(FreteEstadoDAO dao, FreteEstadoValue value) {
		super(dao, value);
	} // FreteEstado(FreteEstadoDAO dao, FreteEstadoValue value)
	
	private FreteEstado(FreteEstadoDAO dao) {
		super(dao);
	} // FreteEstado(FreteEstadoDAO dao)

/********************************************************************************************/	
	
	private static FreteEstadoDAO createDAO() throws FreteEstadoException {
			// Every static method goes through here before touching the database; a
			// DAOFactoryException becomes a FreteEstadoException whose text is a fixed prefix, a
			// newline, then the factory's own message.
			try {
				return DAOFactory.getDAOFactory().getFreteEstadoDAO();
			} catch (DAOFactoryException de) {
				throw new FreteEstadoException(
					new StringBuffer()
					.append("Frete do Estado: Falha na cria\u00e7\u00e3o do Data Access Object. Entidade -> FreteEstado\n")
					.append(de.getMessage())
					.toString()
				);
			} // catch (DAOFactoryException de)
	} // private static FreteEstadoDAO createDAO() throws FreteEstadoException

/********************************************************************************************/	
	
	public static void criarFreteEstado(FreteEstadoValue freteEstado) throws EntidadeException {
		try {
			// The value is passed to the DAO as given and nothing is returned to the caller.
			FreteEstadoDAO dao = createDAO();
			dao.inserirFreteEstado(freteEstado);
		} catch (BDConnectionException exp) {
			throwBDConnectionException(exp.getMessage());
		} // catch (BDConnectionException exp)
	} // public static void criarFreteEstado(FreteEstadoValue freteEstado) throws EntidadeException

/********************************************************************************************/		
	
	public static FreteEstado encontrarFreteEstadoPorIdNomEstadoDestinPesProdut(Integer id, String nomEstadoDestin, Double pesProdut) throws EntidadeException {
		try {
			FreteEstadoDAO dao = createDAO();
			// The lookup key is id, destination state and product weight, the same three values
			// deletar hands to removerFreteEstado; the DAO result is wrapped with no null check.
			FreteEstado freteEstado = new FreteEstado(
										dao, dao.selecionarFreteEstadoPorIdNomEstadoDestinPesProdut(id, nomEstadoDestin, pesProdut)
									);
			return freteEstado;
		} catch (BDConnectionException exp) {
			throwBDConnectionException(exp.getMessage());
			// Required by the compiler, which does not treat the inherited call as a throw; the
			// caller receives null only if throwBDConnectionException returns normally.
			return null;
		} // catch (BDConnectionException exp)
	} // encontrarFreteEstadoPorIdNomEstadoDestinPesProdut(Integer id, String nomEstadoDestin, Double pesProdut) throws EntidadeException

/********************************************************************************************/
	
	public static Collection encontrarFreteEstadoPorId(Integer id) throws EntidadeException {
		try {
			// An empty DAO result leaves this list empty, so the method returns an empty ArrayList
			// rather than null.
			Collection freteEstado = new ArrayList();
			FreteEstadoDAO dao = createDAO();
			Collection col = dao.selecionarFreteEstadoPorId(id);
			Iterator it = col.iterator();
			while (it.hasNext())  {
				// Each row gets a DAO from its own createDAO call instead of reusing dao; if the
				// factory fails partway, the FreteEstadoException escapes and the partly filled
				// list is dropped.
				freteEstado.add( new FreteEstado(createDAO(), (FreteEstadoValue) it.next()) );
			} // while (it.hasNext()) 
			return freteEstado;
		} catch (BDConnectionException bdce) {
			throwBDConnectionException(bdce.getMessage());
			return null;
		} // catch (BDConnectionException bdce)
	} // public static Collection encontrarFreteEstadoPorId(Integer id) throws EntidadeException
	
/********************************************************************************************/
	
	public static Collection encontrarFreteEstadoPorIdEstado(Integer id, String estado) throws EntidadeException {
		try {
			Collection freteEstado = new ArrayList();
			FreteEstadoDAO dao = createDAO();
			// Same wrap-each-row loop as encontrarFreteEstadoPorId; the id and state filtering
			// happens inside the DAO call.
			Collection col = dao.selecionarFreteEstadoPorIdEstado(id, estado);
			Iterator it = col.iterator();
			while (it.hasNext())  {
				freteEstado.add( new FreteEstado(createDAO(), (FreteEstadoValue) it.next()) );
			} // while (it.hasNext())
			return freteEstado;
		} catch (BDConnectionException bdce) {
			throwBDConnectionException(bdce.getMessage());
			return null;
		} // catch (BDConnectionException bdce)
	} // public static Collection encontrarFreteEstadoPorIdEstado(Integer id, String estado) throws EntidadeException

/********************************************************************************************/	
	
	public static Collection encontrarFreteEstadoPorIdPeso(Integer id, Double peso) throws EntidadeException {
		try {
			Collection freteEstado = new ArrayList();
			FreteEstadoDAO dao = createDAO();
			// Same loop again, with the DAO filtering by id and weight.
			Collection col = dao.selecionarFreteEstadoPorIdPeso(id, peso);
			Iterator it = col.iterator();
			while (it.hasNext())  {
				freteEstado.add( new FreteEstado(createDAO(), (FreteEstadoValue) it.next()) );
			} // while (it.hasNext())
			return freteEstado;
		} catch (BDConnectionException bdce) {
			throwBDConnectionException(bdce.getMessage());
			return null;
		} // catch (BDConnectionException bdce)
	} // public static Collection encontrarFreteEstadoPorIdPeso(Integer id, Double peso) throws EntidadeException

/********************************************************************************************/		
	
	public static Collection encontrarTodosFretesEstado() throws EntidadeException {
		try {
			Collection freteEstado = new ArrayList();
			FreteEstadoDAO dao = createDAO();
			// No filter: every row the DAO returns is wrapped, each with a fresh DAO.
			Collection col = dao.selecionarTodosFretesEstado();
			Iterator it = col.iterator();
			while (it.hasNext())  {
				freteEstado.add( new FreteEstado(createDAO(), (FreteEstadoValue) it.next()) );
			} // while (it.hasNext())
			return freteEstado;
		} catch (BDConnectionException bdce) {
			throwBDConnectionException(bdce.getMessage());
			return null;
		} // catch (BDConnectionException bdce)
	} // public static Collection encontrarTodosFretesEstado() throws EntidadeException

/********************************************************************************************/		
	
	public void salvar() throws EntidadeException {
		// The value written is the one from getFreteEstadoValue, which reads getEntidade(), not
		// the getValue() object that setFreteEstado replaces.
		try 
		{
			 ((FreteEstadoDAO) getDAO()).atualizarFreteEstado(getFreteEstadoValue());
		} catch (BDConnectionException bdcon) 
		{
			throwBDConnectionException(bdcon.getMessage());
		} // catch (BDConnectionException bdcon) 
	} // public void salvar() throws EntidadeException

/********************************************************************************************/	
	
	public void deletar() throws EntidadeException 
	{
		// Removes by the composite of id, destination state and weight; the id is read through
		// getEntidade() while state and weight come from getValue() via getFreteEstado().
		try 
		{
			((FreteEstadoDAO) getDAO()).removerFreteEstado(
												getFreteEstadoValue().getId_Frete(),
												getFreteEstado().getNom_Estado_Destin(),
												getFreteEstado().getPes_Produt()
											);
		} catch (BDConnectionException exp)
		{
			throwBDConnectionException(exp.getMessage());
		} // catch (BDConnectionException exp)
	} // public void deletar() throws EntidadeException

/********************************************************************************************/	
	
	protected FreteEstadoValue getFreteEstadoValue() 
	{
		// Cast of the superclass entity to this type; used by salvar and deletar.
		return (FreteEstadoValue) super.getEntidade();
	} // protected FreteEstadoValue getFreteEstadoValue()
	
	public FreteEstadoValue getFreteEstado() 
	{
		// Public read of the superclass value, cast to FreteEstadoValue.
		return (FreteEstadoValue) super.getValue();
	} // public FreteEstadoValue getFreteEstado()
	
	public void setFreteEstado(FreteEstadoValue freteEstado) 
	{
		// Replaces the superclass value; salvar still writes whatever getEntidade() returns.
		super.setValue(freteEstado);
	} // public void setFreteEstado(FreteEstadoValue freteEstado)

/********************************************************************************************/	
	
} // public class FreteEstado extends Entidade
