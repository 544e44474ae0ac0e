/*
 * Turns stored boleto records into Entidade objects, and creates new ones, through a BoletoDAO
 * obtained from DAOFactory. Each static finder builds a DAO with createDAO, runs one DAO query and
 * wraps every returned BoletoValue in a Boleto. That value is then read and replaced through
 * getBoleto and setBoleto. A BDConnectionException from the DAO is handed to the inherited
 * throwBDConnectionException, and a finder returns null only if that call returns normally.
 */
package br.com.valnorio.freecommerce.logic.entities.boleto.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.boleto.dao.BoletoDAO;
import br.com.valnorio.freecommerce.logic.entities.boleto.value.BoletoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.boleto.BoletoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Boleto extends Entidade{
    
    BoletoValue boleto;
    
    private Boleto(BoletoDAO empDAO, BoletoValue b) {
        super(empDAO, b);
    }
    
    private Boleto(BoletoDAO empDAO) {
        super(empDAO);
    }
    
    /**
     * Converts a DAOFactoryException into a BoletoException whose message puts a fixed prefix
     * before the factory's own message.
     */
    private static BoletoDAO createDAO() throws EntidadeException {
        try {
            return DAOFactory.getDAOFactory().getBoletoDAO();
        } catch (DAOFactoryException de) {
            throw new BoletoException("Boleto: Falha na criação do Data Access Object. Entidade -> Boleto\n" + de.getMessage());
        }
    }

    public static Collection encontrarTodosBoletos() throws EntidadeException {
        try {
            Collection boletos = new ArrayList();
            BoletoDAO dao = createDAO();
            Collection col = dao.selecionarTodosBoletos();
            
            for (Iterator it = col.iterator(); it.hasNext();) {
                // Each wrapped record gets its own DAO from a new createDAO call instead of
                // sharing dao, so a factory failure here can surface after the query has already
                // succeeded.
                boletos.add(new Boleto(createDAO(), (BoletoValue) it.next()));
            }
            
            return boletos;
        } catch (BDConnectionException bdce) {
            throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }
    
    public static Boleto encontrarBoletoPorPedidoData(Integer num_Pedido, TDate dt_Vencim) throws EntidadeException {
        try {
            Collection boletos = new ArrayList();
            BoletoDAO dao = createDAO();
            // The DAO's single result is wrapped as it is; what happens when no boleto matches the
            // order number and due date is decided by the DAO, not here.
            Boleto boleto = new Boleto(dao, dao.selecionarBoletoPorPedidoData(num_Pedido, dt_Vencim));
            
            return boleto;
        } catch (BDConnectionException bdce) {
            throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }
    
    public static Collection encontrarBoletosPorPedido(Integer num_Pedido) throws EntidadeException {
        try {
            Collection boletos = new ArrayList();
            BoletoDAO dao = createDAO();
            Collection col = dao.selecionarBoletosPorPedido(num_Pedido);
            
            for (Iterator it = col.iterator(); it.hasNext();) {
                boletos.add(new Boleto(createDAO(), (BoletoValue) it.next()));
            }
            
            return boletos;
        } catch (BDConnectionException bdce) {
            throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }
    
    /**
     * Only inserts the given value through a fresh DAO; no Boleto wrapper is built or returned.
     */
    public static void criarBoleto(BoletoValue boleto) throws EntidadeException {
        try {
            BoletoDAO dao = createDAO();
            dao.inserirBoleto(boleto);
        } catch(BDConnectionException exp) {
            throwBDConnectionException(exp.getMessage());
        }
    }
    
    /**
     * Reads the value held by Entidade and casts it back to BoletoValue.
     */
    public BoletoValue getBoleto() {
        return (BoletoValue) super.getValue();
    }

    public void setBoleto(BoletoValue boleto) {
        super.setValue(boleto);
    }
}
