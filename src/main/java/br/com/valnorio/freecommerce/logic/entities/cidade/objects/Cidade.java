package br.com.valnorio.freecommerce.logic.entities.cidade.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.cidade.dao.CidadeDAO;
import br.com.valnorio.freecommerce.logic.entities.cidade.value.CidadeValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.cidade.CidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Entity for a city, pairing a CidadeValue with its DAO. The constructors are private, so
 * instances come only from the static finders.
 */
public class Cidade extends Entidade {

    CidadeValue cidade;
    
    private Cidade(CidadeDAO empDAO, CidadeValue cidade) {
        super(empDAO, cidade);
    }
    
    private Cidade(CidadeDAO empDAO) {
        super(empDAO);
    }
    
    /**
     * Turns a DAOFactoryException into a CidadeException, appending the factory message after a
     * newline.
     */
    private static CidadeDAO createDAO() throws EntidadeException {
        try {
            return DAOFactory.getDAOFactory().getCidadeDAO();
        } catch (DAOFactoryException de) {
            throw new CidadeException("Cidade: Falha na criação do Data Access Object. Entidade -> Cidade\n" + de.getMessage());
        }
    }
    
    /**
     * Obtem todas as cidades brasileiras cadastradas
     * de um determinado estado
     *
     * @param Sig_Estado Determina o estado onde a cidade pertence.
     * @exception EntidadeException Se houver erro em algum procedimento (Persistência)
     * @exception BDConnectionException Para erros de conexão com o banco de dados
     * @return Collection com os objetos com os dados da cidade.
     */
    public static Collection encontrarTodasCidadesPorEstado(String Sig_Estado) throws EntidadeException {
        // Only BDConnectionException is intercepted. The null return is reached only if
        // throwBDConnectionException returns normally.
        try {
            Collection cidades = new ArrayList();
            CidadeDAO dao = Cidade.createDAO();
            Collection col = dao.selecionarTodasCidadesPorEstado(Sig_Estado);

            for(Iterator it = col.iterator(); it.hasNext();) {
                // Each Cidade gets a fresh DAO from the factory, not the one that ran the query.
                cidades.add(new Cidade(Cidade.createDAO(), (CidadeValue) it.next()));
            }

            return cidades;
            
        } catch (BDConnectionException bdce) {
            throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }
    
    /**
     * Obtem uma cidade brasileira cadastradas em um
     * determinado estado por nome
     *
     * @param Sig_Estado String com a sigla do estado, para delimitar a pesquisa
     * @param Nom_Cidade String com o nome da cidade a ser pesquisada
     * @exception EntidadeException Se houver erro em algum procedimento (Persistência)
     * @exception BDConnectionException Para erros de conexão com o banco de dados
     * @return Objeto Cidade com os dados da cidade.
     */
    public static Cidade encontrarCidadePorNomeCidadeEstado(String Sig_Estado, String Nom_Cidade) throws EntidadeException {
        // The not-found exception raised by the DAO is not caught here and reaches the caller.
        try {
            CidadeDAO dao = Cidade.createDAO();
            Cidade cidade = new Cidade(dao, dao.selecionarCidadePorNomeCidadeEstado(Sig_Estado, Nom_Cidade));
            return cidade;
            
        } catch (BDConnectionException bdce) {
            throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }

    /**
     * Casts the stored object, so anything other than a CidadeValue raises ClassCastException.
     */
    protected CidadeValue getCidadeValue() {
        return (CidadeValue) this.getEntidade();
    }

    public CidadeValue getCidade() {
        CidadeValue cidadeValue = (CidadeValue) super.getValue();
        return cidadeValue;
    }

    public void setCidade(CidadeValue cidade) {
        super.setValue(cidade);
    }

}
