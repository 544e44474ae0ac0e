/*
 * Wraps state records as Entidade objects: the static finders get an EstadoDAO from DAOFactory,
 * run one of its queries, and wrap each returned EstadoValue in a new Estado together with a DAO.
 * Factory failures become EstadoException, and connection failures are handed to
 * throwBDConnectionException from the superclass. Both constructors are private, so instances come
 * only from the finders; afterwards the value is read and replaced through the superclass's value
 * accessors.
 */
package br.com.valnorio.freecommerce.logic.entities.estado.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.estado.dao.EstadoDAO;
import br.com.valnorio.freecommerce.logic.entities.estado.value.EstadoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.estado.EstadoException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Estado extends Entidade {
    
    EstadoValue estado;

    private Estado(EstadoDAO dao, EstadoValue value) {
            super(dao,value);
    }
    
    private Estado(EstadoDAO dao) {
        super(dao);
    }
    
    /**
     * Turns the factory's DAOFactoryException into an EstadoException, keeping the original
     * message after a fixed prefix.
     */
    private static EstadoDAO createDAO() throws EntidadeException {
            try {
                return DAOFactory.getDAOFactory().getEstadoDAO();
            } catch (DAOFactoryException de){
                throw new EstadoException("Estado: Falha na criação do Data Access Object. Entidade -> Estado\n" + de.getMessage());
            }
    }
    
    /**
     * Each wrapped state gets its own createDAO() call instead of sharing dao; an empty query
     * result gives an empty list, not null. The null below is returned only if
     * throwBDConnectionException comes back without throwing.
     */
    public static Collection encontrarTodosEstados() throws EntidadeException {
        try {
                
                ArrayList estados = new ArrayList();

                EstadoDAO dao = createDAO();
                Collection col = dao.selecionarTodosEstados();

                Iterator<EstadoValue> it = col.iterator();
                
                while (it.hasNext()) {
                    estados.add(new Estado(createDAO(),(EstadoValue)it.next()));
                }

                return estados;
            } catch (BDConnectionException bdce) {
                throwBDConnectionException(bdce.getMessage());
                return null;
            }
    }
    
    /**
     * Same flow as encontrarTodosEstados, with peso passed unchanged to the DAO query that keeps
     * states having freight for that weight or more.
     */
    public static Collection encontrarTodosEstadosComFretePeso(Double peso) throws EntidadeException {
        try {
                
                ArrayList estados = new ArrayList();

                EstadoDAO dao = createDAO();
                Collection col = dao.selecionarTodosEstadosComFretePeso(peso);

                Iterator<EstadoValue> it = col.iterator();
                
                while (it.hasNext()) {
                    estados.add(new Estado(createDAO(),(EstadoValue)it.next()));
                }

                return estados;
            } catch (BDConnectionException bdce) {
                throwBDConnectionException(bdce.getMessage());
                return null;
            }
    }
    
    protected EstadoValue getEstadoValue() {
        return (EstadoValue)getEntidade();
    }

    public EstadoValue getEstado() {
        return (EstadoValue)super.getValue();
    }

    public void setEstado(EstadoValue estado) {
        super.setValue(estado);
    }
    
}
