/*
 * Pairs a CaracteristicaValue with the DAO that loads and stores it. Static factories create or
 * find characteristics, and instance methods save or delete one. Each factory gets a DAO from
 * DAOFactory through createDAO, runs the matching DAO call and wraps the result with a private
 * constructor, so instances come only from these methods. A BDConnectionException from the DAO
 * goes to Entidade.throwBDConnectionException, and the following return null is reached only if
 * that call returns.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.dao.CaracteristicaDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.value.CaracteristicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.produtos.caracteristica.CaracteristicaException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Entidade Caracteristica.
 */
public class Caracteristica extends Entidade {

    private Caracteristica(CaracteristicaDAO cd, CaracteristicaValue cm) {
        super(cd, cm);
    }
    private Caracteristica(CaracteristicaDAO vd) {
        super(vd);
    }

    /**
     * Turns a DAOFactoryException into a CaracteristicaException, appending the factory's message
     * after a fixed prefix.
     */
    private static CaracteristicaDAO createDAO()throws CaracteristicaException {
        try {
            return DAOFactory.getDAOFactory().getCaracteristicaDAO();
        } catch (DAOFactoryException de) {
            throw new CaracteristicaException("Caracteristica: Falha na criação do Data Access Object. Entidade -> Caracteristica\n"+de.getMessage());
        }
    }

    /**
     * Wraps the value only after the insert succeeds. cv's id is not refreshed from the database,
     * so the returned entity keeps whatever id cv held, which is 0 for a freshly built value. The
     * error message below is prefixed with that same id.
     */
    public static Caracteristica criarCaracteristica(CaracteristicaValue cv) throws EntidadeException {
        try {
            CaracteristicaDAO ud = createDAO();
            ud.inserirCaracteristica(cv);
            return new Caracteristica(ud, cv);
        } catch (BDConnectionException e) {
            Entidade.throwBDConnectionException(cv.getId_Carac() + " " + e.getMessage());
            return null;
        }
    }

    /**
     * Retorna todas as caracteristicas referente ao produto passado por parametro.
     * Se o produto não possuir características então o método retorna uma coleção vazia.
     * @param id_Produt Id do produto que se querer pegar as caracteristicas.
     * @return Coleção de todas as caracteristicas do produto, se o produto não possuir caracteristicas então o método retorna uma coleção vazia.
     * @throws EntidadeException
     */
    public static Collection encontrarCaracteristicasPorProduto(Integer id_Produt) throws EntidadeException {
        try {
            ArrayList al = new ArrayList();
            CaracteristicaDAO ud = createDAO();
            Collection col = ud.selecionarCaracteristicasPorProduto(id_Produt);
            Iterator it = col.iterator();
            while (it.hasNext()){
                // Each wrapped item gets its own newly created DAO instead of sharing ud.
                al.add(new Caracteristica(createDAO(), (CaracteristicaValue)it.next()));
            }

            return al;
        } catch (BDConnectionException bdce) {
            Entidade.throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }
    /**
     * For an unknown id the DAO throws EntidadeNaoEncontradaException instead of returning null.
     */
    public static Caracteristica encontrarCaracteristica(Integer id_Carac) throws EntidadeException {
        try {
            CaracteristicaDAO cd = createDAO();
            CaracteristicaValue cv = cd.selecionarCaracteristica(id_Carac);
            return new Caracteristica(cd, cv);
        } catch (BDConnectionException bdce) {
            Entidade.throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }

    /**
     * Writes the current value back through atualizarCaracteristica, which matches on both
     * id_carac and id_produt. If the value's product id has been changed, the save finds no row.
     */
    public void salvar() throws EntidadeException {
        try{
            ((CaracteristicaDAO)getDAO()).atualizarCaracteristica(getCaracteristicaValue());
        }catch(BDConnectionException bdcon){
            Entidade.throwBDConnectionException(bdcon.getMessage());
        }
    }

    /**
     * Deletes by the value's id_carac only.
     */
    public void deletar() throws EntidadeException {
        try{
            ((CaracteristicaDAO)getDAO()).removerCaracteristica(getCaracteristicaValue().getId_Carac());
        }catch(BDConnectionException bdcon){
            Entidade.throwBDConnectionException(bdcon.getMessage());
        }
    }

    /**
     * Reads through the inherited getEntidade, while getCaracteristica below reads through
     * getValue; both cast the result to CaracteristicaValue.
     */
    protected CaracteristicaValue getCaracteristicaValue() {
        return (CaracteristicaValue) getEntidade();
    }

    public CaracteristicaValue getCaracteristica() {
        return (CaracteristicaValue)super.getValue();
    }

    public void setCaracteristica(CaracteristicaValue user) {
        super.setValue(user);
    }
}
