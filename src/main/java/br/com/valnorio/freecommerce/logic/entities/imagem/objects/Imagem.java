package br.com.valnorio.freecommerce.logic.entities.imagem.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.imagem.dao.ImagemDAO;
import br.com.valnorio.freecommerce.logic.entities.imagem.value.ImagemValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.imagem.ImagemException;

/**
 * <b>LogicFreecommerce</b>
 * <p>É uma Imagem do freecommerce. Esta classe
 * encapsula a ImagemValue e se comunica diretamente com a classe ImagemDAO para manusear
 * os dados contidos nela.</p>
 */

public class Imagem extends Entidade {
    /** Objeto que contem os dados básicos da imagem */
    ImagemValue imagem;

    /**
     * Contrutor que seta o ImagemValue e o ImagemDAO. Este construtor deve ser utilizado
     * sempre que possível.
     *
     * @param ud DAO utilizado para interagir com o BD.
     * @param im Value que contem os dados necessários à execução das action no BD.
     */
    private Imagem(ImagemDAO ud, ImagemValue im) {
        // Both constructors are private, so instances come only from the static methods here. Each
        // one receives an ImagemDAO, which is what lets deletar cast getDAO() back to ImagemDAO.
        super(ud, im);
    }

    /**
     * Contrutor que tem como objetivo setar apenas o DAO da Imagem.
     */
    private Imagem(ImagemDAO id) {
        super(id);
    }

    /**
     * Cria o Data Access Object para a entidade Imagem.
     *
     * @return um Data Access Object.
     */
    private static ImagemDAO createDAO() throws ImagemException {
        try {
            // A DAOFactoryException is rewrapped as ImagemException, with the factory's message
            // kept after a line break so the cause text still reaches the caller.
            return DAOFactory.getDAOFactory().getImagemDAO();
        } catch (DAOFactoryException de) {
            throw new ImagemException(
                    "Imagem: Falha na criação do Data Access Object. Entidade -> Imagem\n" +
                            de.getMessage());
        }
    }

    /**
     * Aqui é possível inserir uma Imagem no BD. O obj ImagemDAO se comunica com a
     * camada de dados persistentes para colocar os dados no BD.
     *
     * @return o id gerado para a Imagem.
     */
    public static Integer inserirImagem(ImagemValue imagem)
            throws EntidadeException {

        ImagemDAO dao = null;
        Integer id = null;

        try {
            dao = createDAO();
            // If the connection fails, id stays null, and it is returned as null only if
            // throwBDConnectionException returns instead of throwing.
            id = dao.inserirImagem(imagem);

        } catch (BDConnectionException exp) {
            Entidade.throwBDConnectionException(exp.getMessage());
        }

        return id;
    }

    /**
     * Aqui é possível encontrar uma Imagem pelo seu Id no BD. O obj ImagemDAO se comunica com a
     * camada de dados persistentes para retornar a Imagem.
     */
    public static Imagem encontrarImagemPorId(Integer id)
            throws EntidadeException {

        ImagemDAO dao = null;
        Imagem imagem = null;

        try {
            dao = createDAO();
            // The same DAO is stored with the loaded value, so later calls such as deletar reuse
            // it.
            imagem = new Imagem(dao,dao.selecionarImagemPorId(id));

        } catch (BDConnectionException exp) {
            Entidade.throwBDConnectionException(exp.getMessage());
        }

        return imagem;

    }

    /**Remove esta Imagem do BD.
	 * @throws EntidadeException
     */
    public void deletar() throws EntidadeException {
        // The id is read from the value held by this object. This method changes nothing in
        // memory, so the value still holds the removed id afterwards.
        try {
            System.out.println("Imagem::deletar-> id_Imagem = "+this.getImagemValue().getId_Imagem());
            ((ImagemDAO) this.getDAO()).removerImagem(this.getImagemValue().getId_Imagem());
        } catch (BDConnectionException exp) {
            Entidade.throwBDConnectionException(exp.getMessage());
        }
    }

    /**
     * In this class the value is only ever set from an ImagemValue, via the two-argument
     * constructor or setImagem, and both casts rely on that.
     */
    protected ImagemValue getImagemValue() {
        return (ImagemValue)this.getEntidade();
    }
    public ImagemValue getImagem() {
        return (ImagemValue) super.getValue();

    }

    public void setImagem(ImagemValue limagem) {
        super.setValue(limagem);
    }



}
