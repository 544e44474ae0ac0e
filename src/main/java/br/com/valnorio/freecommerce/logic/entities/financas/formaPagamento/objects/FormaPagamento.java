package br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.dao.FormaPagamentoDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.value.FormaPagamentoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.financas.formaPagamento.FormaPagamentoException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Domain object pairing a FormaPagamentoValue with its DAO. The constructors are private, so
 * instances come only from the static finders, which load from the database first.
 */
public class FormaPagamento extends Entidade {

    FormaPagamentoValue formaPagamento;

    /** Creates a new instance of FormaPagamento - Construtor privado */
    private FormaPagamento( FormaPagamentoDAO dao, FormaPagamentoValue formaPagamento ) {
        super( dao, formaPagamento );
    } // end FormaPagamento( FormaPagamentoDAO, FormaPagamentoValue )

    /** Creates a new instance of FormaPagamento - Cria uma instância privada */
    private FormaPagamento( FormaPagamentoDAO dao ) {
        super( dao );
    } // end FormaPagamento( FormaPagamentoDAO )


    /** Procedimento que retorna o Data Access Object */
    private static FormaPagamentoDAO createDAO() throws EntidadeException {
        FormaPagamentoDAO dao;
        try {
            // Factory failures are wrapped in FormaPagamentoException, keeping the factory's
            // message at the end.
            dao = DAOFactory.getDAOFactory().getFormaPagamentoDAO();
        } catch( DAOFactoryException de ) {
            throw new FormaPagamentoException(
                    "Forma de pagamento: Falha na criação do Data Access Object. " +
                "Entidade -> FormaPagamento\n" + de.getMessage() );
        } // end try
        return dao;
    } // end createDAO

    /** Procedimento que cria uma nova forma de pagamento */
    public static void criarFormaPagamento( FormaPagamentoValue formaPagamento )
            throws EntidadeException {
        try {
            // A new DAO is created on each call. Nothing is cached between calls.
            FormaPagamentoDAO dao = createDAO();
            dao.inserirFormaPagamento( formaPagamento );
        } catch( BDConnectionException exp ) {
            // Connection failures are handed to the shared Entidade helper instead of propagating
            // as BDConnectionException.
            throwBDConnectionException( exp.getMessage() );
        } // end try
    } // end criarFormaPagamento

    public static FormaPagamento encontrarFormaPagamentoPorId( Integer id )
            throws EntidadeException {
        try {
            FormaPagamentoDAO dao = createDAO();
            // A missing id surfaces as the DAO's not-found exception, not as a null result.
            FormaPagamento formaPagamento = new FormaPagamento( dao,
                dao.selecionarFormaPagamentoPorId( id ) );
            return formaPagamento;
        } catch( BDConnectionException exp ) {
            Entidade.throwBDConnectionException( exp.getMessage() );
        } // end try

        // Reached only if throwBDConnectionException returns without throwing.
        return null;
    } // end encontrarFormaPagamentoPorId

    /** Procedimento que retorna uma forma de pagamento através de sua
        descrição */
    public static FormaPagamento encontrarFormaPagamentoPorDescricao(
            String descricao ) throws EntidadeException {
        try {
            FormaPagamentoDAO dao = createDAO();
            FormaPagamento formaPagamento = new FormaPagamento( dao,
                    dao.selecionarFormaPagamentoPorDescricao( descricao ) );
            return formaPagamento;
        } catch (BDConnectionException exp) {
            Entidade.throwBDConnectionException( exp.getMessage() );
        } // end try

        return null;
    } // end encontrarFormaPagamentoPorDescricao( String descricao )

    public static Collection encontrarTodasFormaPagamento()
            throws EntidadeException {
        Collection col;
        FormaPagamentoDAO dao;
        try {
            ArrayList formaPagamento = new ArrayList();
            dao = createDAO();
            // This DAO is used only for the single select. Each wrapper below gets a fresh DAO of
            // its own.
            col = dao.selecionarTodasFormaPagamento();

            for( Iterator it = col.iterator(); it.hasNext(); ) {
                // List order follows the DAO's result, which the MySQL implementation sorts by
                // description.
                formaPagamento.add( new FormaPagamento( createDAO(),
                        (FormaPagamentoValue)it.next() ) );
            } // end for

            return formaPagamento;
        } catch( BDConnectionException bdce ) {
            Entidade.throwBDConnectionException( bdce.getMessage() );
        } // end try

        return null;
    } // end encontrarTodasFormaPagamento

    /** Procedimento que salva o objeto na persistência */
    public void salvar() throws EntidadeException {
        try {
            ((FormaPagamentoDAO)getDAO()).atualizarFormaPagamento( getFormaPagamentoValue() );
        } catch( BDConnectionException bdcon ) {
            Entidade.throwBDConnectionException( bdcon.getMessage() );
        } // end try
    } // end salvar

    /** Procedimento que deleta este objeto da persistência */
    public void deletar() throws EntidadeException {
        try {
            ((FormaPagamentoDAO)getDAO()).removerFormaPagamento(
                    getFormaPagamentoValue().getId_Forma_Pagto() );
        } catch( BDConnectionException exp ) {
            Entidade.throwBDConnectionException( exp.getMessage() );
        } // end try
    } // end deletar

    /** Procedimento que retorna o Value Object */
    protected FormaPagamentoValue getFormaPagamentoValue() {
        return (FormaPagamentoValue)getEntidade();
    } // end getFormaPagamentoValue

    /** Procedimento que retorna um Value Object*/
    public FormaPagamentoValue getFormaPagamento() {
        return (FormaPagamentoValue)super.getValue();
    } // end getFormaPagamento

    /** Procedimento que seta um FormaPagamentoValue para o Value Object */
    public void setFormaPagamento( FormaPagamentoValue formaPagamento ) {
        super.setValue( formaPagamento );
    } // end setFormaPagamento
} // End FormaPagamento class
