/*
 * Wraps purchase-authorization records in entity objects, sending creation, lookups and deletion
 * to an AutorizacaoCompraDAO obtained from DAOFactory. The static finders build a DAO with
 * createDAO and ask it for one AutorizacaoCompraValue or a collection of them. Each value is then
 * wrapped, together with a DAO, in a new AutorizacaoCompra. deletar later works on such a wrapped
 * instance through the DAO kept by the Entidade base class. BDConnectionException from the DAO is
 * passed to Entidade.throwBDConnectionException, and a DAOFactory failure becomes an
 * AutorizacaoCompraException.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.dao.AutorizacaoCompraDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.comprador.autorizacaoCompra.AutorizacaoCompraException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 *
 * Este objeto representa a entidade AutorizacaoCompra.
 * Contém métodos úteis como criarAutorizacaoCompra , encontrarAutorizacaoCompra e deletar.
 * 
 *
 */
public class AutorizacaoCompra extends Entidade{


    /**
     * Nothing in this class reads or writes this field; the wrapped value is stored in the
     * Entidade base through super(dao, value) and read back with getValue or getEntidade.
     */
    AutorizacaoCompraValue autorizacaoCompra;

    /**
     * Both constructors are private, so in this class instances are created only by the static
     * finder methods, each paired with the DAO that loaded its value.
     */
    private AutorizacaoCompra( AutorizacaoCompraDAO dao, AutorizacaoCompraValue value ){
       super(dao, value);
    }

    private AutorizacaoCompra( AutorizacaoCompraDAO dao ){
        super(dao);
    }

    /**
     * Translates a DAOFactoryException into an AutorizacaoCompraException. The new message starts
     * with a fixed prefix naming the entity and ends with the factory's own message on a new line,
     * so the original cause text is kept.
     */
    private static AutorizacaoCompraDAO createDAO()throws AutorizacaoCompraException {
               try {
                 return DAOFactory.getDAOFactory().getAutorizacaoCompraDAO();
               }catch( DAOFactoryException de ) {
                   throw new AutorizacaoCompraException("Autorização de Compra: Falha na criação do Data Access Object." +
                                                                      " Entidade -> Autorizacao de Compra\n" +
                                                                       de.getMessage());
               }
    }

    /**
     * Inserts a new authorization through a freshly created DAO and returns no entity object. A
     * caller that needs the stored record must look it up again with one of the finders.
     */
    public static void criarAutorizacaoCompra( AutorizacaoCompraValue autorizacaoCompra ) throws EntidadeException {
        try{
                AutorizacaoCompraDAO dao = createDAO();
                dao.inserirAutorizacaoCompra(autorizacaoCompra);
        } catch(BDConnectionException exp) {
            Entidade.throwBDConnectionException(exp.getMessage());
        }
    }

    /**
     * Looks up a company (PJ) authorization by the pair of person id and buyer id. The DAO's
     * result is wrapped as it is; what happens when no row matches depends on
     * selecionarAutorizacaoCompraPJ.
     */
    public static AutorizacaoCompra encontrarAutorizacaoCompraPJ( Integer pessoa
                                                                , Integer comprador
                                                                ) throws EntidadeException {
        try{
            AutorizacaoCompraDAO dao = createDAO();
            AutorizacaoCompra autorizacaoCompra = new AutorizacaoCompra( dao
                                                                       , dao.selecionarAutorizacaoCompraPJ( pessoa
                                                                                                          , comprador
                                                                                                          )
                                                                       );
            return autorizacaoCompra;
        } catch(BDConnectionException exp) {
            Entidade.throwBDConnectionException(exp.getMessage());
            // This line is reached only if Entidade.throwBDConnectionException returns without
            // throwing; the same holds for every later return null in this class.
            return null;
        }
    }

    /**
     * Builds a list of wrapped entities from the DAO's collection of PJ authorizations for one
     * person. If the DAO returns an empty collection, an empty ArrayList is returned.
     */
    public static Collection encontrarAutorizacoesCompraPJ(Integer pessoa) throws EntidadeException {
        try {
          ArrayList autorizacaoCompra = new ArrayList();
          AutorizacaoCompraDAO dao = createDAO();
          Collection col = dao.selecionarAutorizacoesCompraPJ(pessoa);
          Iterator it = col.iterator();
          while( it.hasNext()) {
            // Each element gets its own DAO from a new createDAO call, not the dao used for the
            // query. The cast requires the collection to hold only AutorizacaoCompraValue objects;
            // any other element type throws ClassCastException.
            autorizacaoCompra.add(new AutorizacaoCompra(createDAO(), (AutorizacaoCompraValue)it.next()));
          }
          return autorizacaoCompra;
        } catch( BDConnectionException exp ) {
            Entidade.throwBDConnectionException(exp.getMessage());
            return null;
        }
    }

    /**
     * Looks up a single authorization by its own authorization id and wraps it with the DAO that
     * performed the query.
     */
    public static AutorizacaoCompra encontrarAutorizacaoCompra(Integer autId) throws EntidadeException {
        try{
            AutorizacaoCompraDAO dao = createDAO();
            AutorizacaoCompra autorizacaoCompra = new AutorizacaoCompra( dao
                                                                       , dao.selecionarAutorizacaoCompra(autId)
                                                                       );
            return autorizacaoCompra;
        } catch(BDConnectionException exp) {
            Entidade.throwBDConnectionException(exp.getMessage());
            return null;
        }
    }

    /**
     * Individual (PF) lookup needs only the buyer id, unlike the PJ lookup, which also takes the
     * person id.
     */
    public static AutorizacaoCompra encontrarAutorizacaoCompraPF(Integer comprador) throws EntidadeException {
        try{
            AutorizacaoCompraDAO dao = createDAO();
            AutorizacaoCompra autorizacaoCompra = new AutorizacaoCompra( dao
                                                                       , dao.selecionarAutorizacaoCompraPF(comprador)
                                                                       );
            return autorizacaoCompra;
        } catch(BDConnectionException exp) {
            Entidade.throwBDConnectionException(exp.getMessage());
            return null;
        }
    }

    /**
     * Same wrapping loop as encontrarAutorizacoesCompraPJ, but the DAO selects the PJ
     * authorizations by login string instead of by person id.
     */
    public static Collection encontrarAutorizacoesCompraPJPorIdLogin(String idLogin)throws EntidadeException {
        try{
                ArrayList autorizacaoCompra = new ArrayList();
                AutorizacaoCompraDAO dao = createDAO();
                Collection col = dao.selecionarAutorizacoesCompraPJPorIdLogin(idLogin);
                Iterator it = col.iterator();
                while( it.hasNext()) {
                    autorizacaoCompra.add(new AutorizacaoCompra(createDAO(), (AutorizacaoCompraValue)it.next()));
                }
                return autorizacaoCompra;
        } catch(BDConnectionException bdce) {
            Entidade.throwBDConnectionException(bdce.getMessage());
                return null;
        }
    }

    /**
     * Wraps every authorization the DAO returns from selecionarTodosAutorizacaoCompra, one entity
     * per value.
     */
    public static Collection encontrarTodosAutorizacaoCompra() throws EntidadeException {
        try{
            ArrayList autorizacaoCompra = new ArrayList();
            AutorizacaoCompraDAO dao = createDAO();
            Collection col = dao.selecionarTodosAutorizacaoCompra();
            Iterator it = col.iterator();
            while( it.hasNext()) {
                autorizacaoCompra.add(new AutorizacaoCompra(createDAO(), (AutorizacaoCompraValue)it.next()));
            }
            return autorizacaoCompra;
        } catch(BDConnectionException bdce) {
            Entidade.throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }

    /**
     * Wraps all PJ authorizations the DAO finds for the given buyer id; an empty DAO result yields
     * an empty list.
     */
    public static Collection encontrarTodasAutorizacoesCompraPJPorComprador( Integer id_Comprador
                                                                           ) throws EntidadeException {
        try{
            ArrayList autorizacaoCompra = new ArrayList();
            AutorizacaoCompraDAO dao = createDAO();
            Collection col = dao.selecionarTodasAutorizacoesCompraPJPorComprador(id_Comprador);
            Iterator it = col.iterator();
            while( it.hasNext()) {
                autorizacaoCompra.add(new AutorizacaoCompra(createDAO(), (AutorizacaoCompraValue)it.next()));
            }
            return autorizacaoCompra;
        } catch(BDConnectionException bdce) {
            Entidade.throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }

    /**
     * Removes the record by id_Pessoa and id_Comprador, not by the authorization id. The instance
     * must therefore have come from a finder, so that the base class holds both a DAO and a value.
     * A null value makes this throw NullPointerException before the DAO is called.
     */
    public void deletar() throws EntidadeException {
        try{
                ((AutorizacaoCompraDAO)super.getDAO()).removerAutorizacaoCompra( getAutorizacaoCompraValue().getId_Pessoa()
                                                                               , getAutorizacaoCompraValue().getId_Comprador()
                                                                               );
        } catch( BDConnectionException exp ) {
            Entidade.throwBDConnectionException(exp.getMessage());
        }
    }

    /**
     * Both this accessor and getAutorizacaoCompra cast an object held by the Entidade base class.
     * This one uses getEntidade and is the one deletar relies on.
     */
    protected AutorizacaoCompraValue getAutorizacaoCompraValue() {
        return (AutorizacaoCompraValue)super.getEntidade();
    }

    /**
     * Public getter and setter that read and replace the value held by the base class through
     * getValue and setValue.
     */
    public AutorizacaoCompraValue getAutorizacaoCompra(){ return ( AutorizacaoCompraValue ) super.getValue(); }
    public void setAutorizacaoCompra( AutorizacaoCompraValue autorizacaoCompra ) {
        super.setValue( autorizacaoCompra );
    }

}
