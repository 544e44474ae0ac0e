package br.com.valnorio.freecommerce.logic.entities.pais.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.pais.dao.PaisDAO;
import br.com.valnorio.freecommerce.logic.entities.pais.value.PaisValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.pais.PaisException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/*
 * Estas entidades representam os dados propriamente dito de acordo com os
 * Data Access Objects.
 * Cada entidade e controlada pelo seu DAO correspondente atraves de um
 * DAOFactory.
 *
 * Esta e uma especializacao de Entidade e trata da manipulacao da entidade pais.
 */

public class Pais extends Entidade {

     PaisValue pais;

    /**
     * The constructors are private, so in this class instances are made only by
     * encontrarTodosPaises.
     */
    private Pais (PaisDAO ud, PaisValue um){

        super(ud,um);
    }

    private Pais (PaisDAO ud) {
        super(ud);
    }

    /**
     * Obtem a classe especificada para manipulacao do BD.
     * @return O DAO solicitado. Neste caso PaisDAO.
     * @see <code> PaisDAO </code>
     * @throws EntidadeException Esta excecao alerta para erros no processo
     * de criacao dos DAOs.
     */
    private static PaisDAO createDAO()
            throws EntidadeException {

        try {
             // A factory failure is rethrown as PaisException, keeping the factory message after
             // the entity label.
             return DAOFactory.getDAOFactory ( ).getPaisDAO ( );
        } catch( DAOFactoryException de ) {
            throw new PaisException(
                "Pais: Falha na criação do Data Access Object. "+
                "Entidade -> Pais\n"+de.getMessage());
        }

    }

    public static Collection encontrarTodosPaises()
            throws EntidadeException{

        try{
            ArrayList paises = new ArrayList();

            PaisDAO dao = createDAO ( );

            Collection col = dao.selecionarTodosPaises();

            Iterator it = col.iterator();

            while(it.hasNext()){
                // Each Pais receives its own DAO from createDAO instead of sharing dao. A factory
                // failure partway through the loop discards the partial list.
                paises.add(new Pais(createDAO(),(PaisValue)it.next()));
            }

            return paises;
        }catch(BDConnectionException bdce){
            throwBDConnectionException( bdce.getMessage( ) );
        }

        // Reached only if throwBDConnectionException returns normally, and then the caller
        // receives null instead of a collection.
        return null;
    }

    protected PaisValue getPaisValue(){
        return (PaisValue) this.getEntidade();
    }

    public PaisValue getPais(){
        return (PaisValue) super.getValue();
    }

    public void setPais(PaisValue pais){
        super.setValue(pais);
    }


}// class Pais
