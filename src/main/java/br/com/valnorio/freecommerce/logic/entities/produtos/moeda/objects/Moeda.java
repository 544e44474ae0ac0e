/*
 * Wraps a MoedaValue together with the MoedaDAO that loaded it, giving currencies an object-style
 * API over the data-access layer. Static methods obtain a DAO from DAOFactory, run an insert or
 * lookup, and wrap each result with a DAO in a new Moeda; salvar and deletar then reuse the
 * carried DAO to update or remove the row. DAO connection failures are handed to the inherited
 * throwBDConnectionException, while factory failures become MoedaException.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.moeda.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.dao.MoedaDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.value.MoedaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.produtos.moeda.MoedaException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Constructors are private, so instances come only from the static finders, which build each one
 * with a DAO and a loaded value.
 */
public class Moeda extends Entidade {
    MoedaValue moeda;
    /** Creates a new instance of moeda */
    private Moeda(MoedaDAO ud, MoedaValue um){
        super(ud,um);
        
    }
    
    
    private Moeda(MoedaDAO ud){
        super(ud);
    }
    
    /**
     * Turns a factory failure into MoedaException, keeping the factory's message after a fixed
     * prefix.
     */
    private static MoedaDAO createDAO() throws MoedaException {
        try {
            return DAOFactory.getDAOFactory().getMoedaDAO();
        } catch(DAOFactoryException de) {
            throw new MoedaException(new StringBuffer()
                                    .append("MOeda: Falha na criação do Data Access Object. Entidade -> Moeda\n")
                                    .append(de.getMessage()).toString());
        }
    }
    
    
    /**
     * Inserts through a fresh DAO without returning a Moeda; callers that need the stored row,
     * including its id, must look it up again.
     */
    public static void criarMoeda(MoedaValue moeda) throws EntidadeException{
        try {
            
            MoedaDAO dao = createDAO();
            
            dao.inserirMoeda(moeda);
        } catch(BDConnectionException exp){
            throwBDConnectionException(exp.getMessage());
        }
    }
    
    
    public static Moeda encontrarMoedaPorId(Integer codigo) throws EntidadeException{
        
        try {
            
            MoedaDAO dao = createDAO();
            Moeda moeda = new Moeda(dao,dao.selecionarMoedaPorId(codigo));
            return moeda;
        } catch(BDConnectionException exp){
            throwBDConnectionException(exp.getMessage());
            // The compiler cannot tell that a method call ends the path the way a throw statement
            // does, so a return value is still required after it.
            return null;
        }
    }
    
    public static Moeda encontrarMoedaPorTipo(String name) throws EntidadeException{
        
        try {
            
            MoedaDAO dao = createDAO();
            Moeda moeda = new Moeda(dao,dao.selecionarMoedaPorTipo(name));
            return moeda;
        } catch(BDConnectionException exp){
            throwBDConnectionException(exp.getMessage());
            return null;
        }
    }
    
    public static Moeda encontrarMoedaPorSimbolo(String Simbolo) throws EntidadeException{
        
        try {
            MoedaDAO dao = createDAO();
            Moeda moeda = new Moeda(dao,dao.selecionarMoedaPorSimbolo(Simbolo));
            return moeda;
        } catch(BDConnectionException exp){
            throwBDConnectionException(exp.getMessage());
            return null;
        }
    }
    
    /**
     * Wraps each MoedaValue from the DAO listing in its own Moeda; an empty table gives an empty
     * list. The cast relies on the DAO filling its Collection with MoedaValue objects.
     */
    public static Collection encontrarTodasMoedas() throws EntidadeException{
        
        try {
            
            ArrayList moeda = new ArrayList();
            
            MoedaDAO dao = createDAO();
            
            Collection col = dao.selecionarTodasMoedas();
            Iterator it = col.iterator();
            while(it.hasNext()){
                moeda.add(new Moeda(createDAO(),(MoedaValue) it.next()));
            }
            
            return moeda;
            
        } catch(BDConnectionException bdce){
            throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }
    /**
     * Writes the carried value back through the DAO's update, which matches the row on its
     * id_moeda.
     */
    public void salvar() throws EntidadeException{
        
        try {
            ((MoedaDAO)getDAO()).atualizarMoeda(this.getMoedaValue());
        } catch(BDConnectionException bdcon){
            throwBDConnectionException(bdcon.getMessage());
        }
    }
    
    public void deletar() throws EntidadeException {
        
        // Removes the row whose id matches the carried value; a second call finds no row and
        // reports not-found.
        try {
            ((MoedaDAO)getDAO()).removerMoeda(getMoedaValue().getId_Moeda());
        } catch(BDConnectionException exp){
            throwBDConnectionException(exp.getMessage());
        }
    }
    
    protected MoedaValue getMoedaValue(){
        return (MoedaValue) super.getEntidade();
    }
    
    public MoedaValue getMoeda(){
        return (MoedaValue) super.getValue();
    }
    
    public void setMoeda(MoedaValue moeda){
        super.setValue(moeda);
    }
    
}
