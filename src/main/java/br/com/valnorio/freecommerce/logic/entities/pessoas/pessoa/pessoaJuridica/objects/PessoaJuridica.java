/*
 * Pairs a PessoaJuridicaValue with the PessoaJuridicaDAO that loaded it, so a loaded record can
 * later be written back or removed through the same object. Static methods get a DAO through
 * createDAO, which asks DAOFactory for one. They either insert a value directly or wrap each value
 * the DAO returns in a new PessoaJuridica. The instance methods salvar and deletar reuse the DAO
 * and value held by the Entidade superclass. A BDConnectionException from any DAO call is passed
 * by its message to throwBDConnectionException.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.dao.PessoaJuridicaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.pessoa.pessoaJuridica.PessoaJuridicaException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class PessoaJuridica extends Entidade{
    PessoaJuridicaValue pessoaJuridica = null;

    /**
     * The finders use this constructor to hand a DAO and a value just read from it to the Entidade
     * constructor.
     */
    private PessoaJuridica (PessoaJuridicaDAO ud, PessoaJuridicaValue um)
    {
            super(ud,um);
    }

    private PessoaJuridica(PessoaJuridicaDAO ud)
    {
            super(ud);
    }

    /**
     * Turns a DAOFactoryException into a PessoaJuridicaException whose message names this entity
     * and ends with the factory's own message.
     */
    private static PessoaJuridicaDAO createDAO() throws EntidadeException
    {
            try
            {
                    PessoaJuridicaDAO dao = DAOFactory.getDAOFactory().getPessoaJuridicaDAO();
                    return dao;
            }
            catch (DAOFactoryException de)
            {
                    throw new PessoaJuridicaException("Pessoa Juridica: Falha na criação do Data Access Object. "+ "Entidade -> PessoaJuridica\n"+ de.getMessage());
            }
    }

    /**
     * Inserts the given value without building a wrapper, so a caller that wants a PessoaJuridica
     * object must load it afterwards with one of the finders.
     */
    public static void criarPessoaJuridica(PessoaJuridicaValue pessoaJuridica) throws EntidadeException
    {
            try
            {
                    PessoaJuridicaDAO dao = createDAO();
                    dao.inserirPessoaJuridica(pessoaJuridica);
            }
            catch (BDConnectionException exp)
            {
                    throwBDConnectionException(exp.getMessage());
            }
    }

    public static PessoaJuridica encontrarPessoaJuridicaPorId(Integer id) throws EntidadeException
    {
            try
            {
                    PessoaJuridicaDAO dao = createDAO();
                    PessoaJuridica pessoaJuridica = new PessoaJuridica(dao,dao.selecionarPessoaJuridicaPorId(id));
                    return pessoaJuridica;
            }
            catch (BDConnectionException exp)
            {
                    throwBDConnectionException(exp.getMessage());
                    // The compiler cannot tell whether throwBDConnectionException returns, so a
                    // return is needed; if that call does return, the caller gets null instead of
                    // an entity.
                    return null;
            }
    }

    public static PessoaJuridica encontrarPessoaJuridicaPorNum_Cnpj(String num_Cnpj) throws EntidadeException
    {

            try
            {
                    PessoaJuridicaDAO dao = createDAO();
                    PessoaJuridica pessoaJuridica = new PessoaJuridica(dao,dao.selecionarPessoaJuridicaPorNum_Cnpj(num_Cnpj));
                    return pessoaJuridica;
            }
            catch (BDConnectionException exp)
            {
                    throwBDConnectionException(exp.getMessage());
                    return null;
            }
    }

    public static Collection encontrarTodasPessoasJuridica() throws EntidadeException {
            try
            {   ArrayList pessoaJuridica = new ArrayList();
                PessoaJuridicaDAO dao = createDAO();
                Collection col = dao.selecionarTodasPessoasJuridica();
                Iterator it = col.iterator();
                while(it.hasNext()){
                    // Each element is cast to PessoaJuridicaValue and gets its DAO from a separate
                    // createDAO call rather than reusing dao. An empty collection from the DAO
                    // gives an empty list, not null.
                    pessoaJuridica.add(new PessoaJuridica(createDAO(),(PessoaJuridicaValue)it.next()));
                }
                return pessoaJuridica;

            }catch (BDConnectionException bdce){
                throwBDConnectionException(bdce.getMessage());
                return null;
            }
    }

    public static Collection encontrarTodasPessoasJuridicaPessoaFisicaSemAutorizacao(Integer codPF) throws EntidadeException{
            try
            {   ArrayList pessoaJuridica = new ArrayList();
                PessoaJuridicaDAO dao = createDAO();
                Collection col = dao.selecionarTodasPessoasJuridicaPessoaFisicaSemAutorizacao(codPF);
                Iterator it = col.iterator();
                while(it.hasNext()){
                    // Same wrapping loop as encontrarTodasPessoasJuridica, with codPF passed to
                    // the DAO unchanged.
                    pessoaJuridica.add(new PessoaJuridica(createDAO(),(PessoaJuridicaValue)it.next()));
                }
                return pessoaJuridica;

            }catch (BDConnectionException bdce){
                throwBDConnectionException(bdce.getMessage());
                return null;
            }

    }

    /**
     * Relies on the DAO and value set in the constructor, which a finder supplies, and writes the
     * value back through atualizarPessoaJuridica.
     */
    public void salvar() throws EntidadeException
    {
            try
            {
                    ((PessoaJuridicaDAO)getDAO()).atualizarPessoaJuridica(getPessoaJuridicaValue());
            }
            catch (BDConnectionException bdcon)
            {
                    throwBDConnectionException(bdcon.getMessage());
            }
    }

    /**
     * Removes by the id_Pessoa of the held value; the held value is not cleared afterwards.
     */
    public void deletar() throws EntidadeException
    {
            try
            {
                    ((PessoaJuridicaDAO)getDAO()).removerPessoaJuridica(getPessoaJuridicaValue().getId_Pessoa());
            }
            catch (BDConnectionException exp)
            {
                    throwBDConnectionException(exp.getMessage());
            }
    }

    /**
     * This accessor casts what getEntidade returns, while getPessoaJuridica below casts what
     * getValue returns; salvar and deletar use this one.
     */
    protected PessoaJuridicaValue getPessoaJuridicaValue() {
        return (PessoaJuridicaValue) getEntidade();
    }

    public PessoaJuridicaValue getPessoaJuridica(){
        return (PessoaJuridicaValue) super.getValue();
    }

    /**
     * Only replaces the value held by the superclass; nothing reaches storage until salvar runs.
     */
    public void setPessoaJuridica(PessoaJuridicaValue pessoaJuridica){
        super.setValue(pessoaJuridica);

    }



}
