/*
 * Wraps a FabricanteValue together with the FabricanteDAO used to reach it, so an instance can
 * later save or delete itself. The constructors are private, so the static finders are the only
 * way to get an instance. The finders and criarFabricante get a DAO from DAOFactory, call it and
 * wrap the results. Connection failures from the DAO are passed to
 * Entidade.throwBDConnectionException. Failures in creating the DAO become FabricanteException
 * carrying the factory's message.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.dao.FabricanteDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.value.FabricanteValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.produtos.fabricante.FabricanteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Fabricante extends Entidade
{
   
	FabricanteValue fabricante;
    
    private Fabricante(FabricanteDAO dao, FabricanteValue value) {
        super(dao, value);
    }
    
    private Fabricante(FabricanteDAO dao) {
        super(dao);
    }
    
    private static FabricanteDAO createDAO() throws EntidadeException {
    	    	
    	try {
			return DAOFactory.getDAOFactory().getFabricanteDAO();
		} catch (DAOFactoryException e) {
			throw new FabricanteException(			
			"Fabricante: Falha na criação do Data Access Object. Entidade -> Fabricante\n" + e.getMessage());
		}
    	
    }
    
	/**
	 * Inserts through the DAO and returns nothing; the insert does not set the value's id.
	 */
	public static void criarFabricante(FabricanteValue fabricante) throws EntidadeException {
		try{    		
			FabricanteDAO dao = createDAO();
    		dao.inserirFabricante(fabricante);
		}
		catch(BDConnectionException exp)
		{
			Entidade.throwBDConnectionException(exp.getMessage());
		}
	}
	
    public static Fabricante encontrarFabricantePorId(Integer id) throws EntidadeException {
    	try{
    		FabricanteDAO dao = createDAO();    		
    		// A missing id surfaces as the DAO's not-found exception, which passes through because
    		// only BDConnectionException is caught.
    		Fabricante fabricante = new Fabricante(dao, dao.selecionarFabricantePorId(id) );
    		return fabricante;
    	}
    	catch(BDConnectionException exp)
    	{
    		Entidade.throwBDConnectionException(exp.getMessage());
    		// Java needs a return on this path because the helper is an ordinary call; callers get
    		// null if that helper returns without throwing.
    		return null;
    	}    	    	
    }
    
    public static Fabricante encontrarFabricantePorNome(String nome) throws EntidadeException {
    	try{
    		FabricanteDAO dao = createDAO();
    		
    		Fabricante fabricante = new Fabricante(dao, dao.selecionarFabricantePorNome(nome) );

    		return fabricante;
    	}
    	catch(BDConnectionException exp)
    	{
    		Entidade.throwBDConnectionException(exp.getMessage());
    		return null;
    	}
    }
    
    public static Collection encontrarTodosFabricantes() throws EntidadeException {
    	try{
    		ArrayList fabricantes = new ArrayList();    		    		
    		FabricanteDAO dao = createDAO();
    		
    		Collection col = dao.selecionarTodosFabricantes();
    		
    		Iterator it = col.iterator();
    		
    		while (it.hasNext())
    		{
    			// Each wrapper gets its own newly created DAO rather than sharing the one used for
    			// the query.
    			fabricantes.add( new Fabricante(createDAO(), (FabricanteValue)it.next()) );
    		}
    		
    		return fabricantes;
    	}
    	catch(BDConnectionException bdce)
    	{
    		Entidade.throwBDConnectionException(bdce.getMessage());
    		return null;
    	}    	
    }
    
    /**
     * Writes the current value back by its id, so the wrapped value must still hold the id it was
     * loaded with.
     */
    public void salvar() throws EntidadeException 
    {
    	try {
			((FabricanteDAO) getDAO()).atualizarFabricante(getFabricanteValue());
		} catch (BDConnectionException bdcon) {
			Entidade.throwBDConnectionException(bdcon.getMessage());
		}
    }

    public void deletar() throws EntidadeException 
    {
    	try {
			((FabricanteDAO) getDAO()).removerFabricante(getFabricanteValue().getId_Fabric());
		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}
    }

    protected FabricanteValue getFabricanteValue() 
    {
        return (FabricanteValue) getEntidade();
    }

    public FabricanteValue getFabricante() 
    {
        return (FabricanteValue) super.getValue();
    }
    
    public void setFabricante(FabricanteValue fabricante) {

        super.setValue(fabricante);
    }
       
   
}
