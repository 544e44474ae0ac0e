package br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.comprador.autorizacaoCompra.AutorizacaoCompraException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * MySQL implementation of AutorizacaoCompraDAO. Each method takes its own connection and frees it
 * in finally. That also covers exceptions thrown inside the try that are not SQLException, such as
 * the not-found ones, which pass through the catch untouched.
 */
public class MySqlAutorizacaoCompraDAO extends MySqlAbstractFCDAO
        implements AutorizacaoCompraDAO {


    public MySqlAutorizacaoCompraDAO () {

    }

    public String getEntidade () {

        return "autorizacaoCompra";

    }

    /*
     * Seleciona a autorizacao de compra especificada pelo identificador.
     * @param autId o identificador da autorizacao de compra.
     * @return <code>AutorizacaoCompraValue</code> o value object requerido.
     * @throws EntidadeNaoEncontradaException Caso a entidade desejada nao
     * tenha sido encontrada.
     * @throws EntidadeException Esta excecao alerta para possiveis erros na
     * manipulacao com o DAO.
     * @throws BDConnectionException Esta excecao trata de problemas causados
     * pela sessao JDBC (geralmente sessao nao finalizada).
     */
    public AutorizacaoCompraValue selecionarAutorizacaoCompra (
    Integer autId) throws EntidadeException, BDConnectionException {

        Connection con = null;
        PreparedStatement pStm = null;
        String query = "\n SELECT * FROM fc_aut_compra " +
                "WHERE id_Aut_Compra = ?";

        AutorizacaoCompraValue autorizacaoCompra =
                new AutorizacaoCompraValue();

        try{
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            // A null autId throws NullPointerException here. That happens after the connection is
            // taken, and finally still frees it.
            pStm.setInt(1,autId.intValue());

            ResultSet rs = pStm.executeQuery();

            if (! rs.next()) {
                throw new EntidadeNaoEncontradaException(
                    "Autorização de compra não encontrada.",
                    this.getEntidade());
            }

            // getInt returns 0 for SQL NULL, so a null column becomes Integer 0, never null.
            autorizacaoCompra.setId_Aut_Compra(
                new Integer(rs.getInt("id_aut_compra")));
            autorizacaoCompra.setId_Pessoa(
                new Integer(rs.getInt("id_pessoa")));
            autorizacaoCompra.setId_Comprador(
                new Integer(rs.getInt ( "id_comprador")));

            // The ids are compared as ints because new Integer gives distinct objects that ==
            // would never match. Example: pessoa 7 with comprador 7 is PF, and pessoa 7 with
            // comprador 12 is PJ.
            if(autorizacaoCompra.getId_Pessoa().intValue() ==
               autorizacaoCompra.getId_Comprador().intValue())
                autorizacaoCompra.setAsAutorizacaoPF();
            else
                autorizacaoCompra.setAsAutorizacaoPJ();

        }
        catch (SQLException sqle) {
            lancarExcecoes( sqle );
        }
        finally {
            this.freeConnection(con);
        }

        return autorizacaoCompra;
    }


    /*
     * Seleciona a autorizacao de compra propria de uma pessoa fisica.
     * @param comprador o identificador do comprador.
     * @return <code>AutorizacaoCompraValue</code> o value object requerido.
     * @throws EntidadeNaoEncontradaException Caso a entidade desejada nao
     * tenha sido encontrada.
     * @throws EntidadeException Esta excecao alerta para possiveis erros na
     * manipulacao com o DAO.
     * @throws BDConnectionException Esta excecao trata de problemas causados
     * pela sessao JDBC (geralmente sessao nao finalizada).
     */
    public AutorizacaoCompraValue selecionarAutorizacaoCompraPF(Integer comprador)
            throws EntidadeException, BDConnectionException {

        Connection con = null;
        PreparedStatement pStm = null;
        // The inner joins require fc_pessoa_fisica and fc_pessoa rows for the buyer. Without them
        // the method reports not found even when fc_aut_compra has a row. When several rows match,
        // only the first one read is used.
        String query =
                "\nSELECT * \n   "+
                " FROM fc_aut_compra AS ac, fc_pessoa_fisica AS pf, fc_pessoa as p \n"+
                "     WHERE ac.id_comprador = pf.id_pessoa and \n          "+
                "p.id_pessoa = pf.id_pessoa and ac.id_pessoa = ac.id_comprador and ac.id_comprador = ?";

        AutorizacaoCompraValue autorizacaoCompra =
                new AutorizacaoCompraValue();

        try{
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            pStm.setInt(1,comprador.intValue());

            ResultSet rs = pStm.executeQuery();

            if (! rs.next ( ) ) {
                throw new EntidadeNaoEncontradaException(
                    "Autorização de compra não encontrada.",
                    this.getEntidade( ));
            }

            autorizacaoCompra.setId_Aut_Compra(
                new Integer(rs.getInt("id_aut_compra")));
            // SELECT * over several tables returns more than one id_pessoa column. JDBC reads the
            // first column with that label, which comes from ac because it is listed first in
            // FROM. Keep ac first.
            autorizacaoCompra.setId_Pessoa(
                new Integer(rs.getInt("id_pessoa")));
            autorizacaoCompra.setId_Comprador(
                new Integer(rs.getInt ( "id_comprador")));

            autorizacaoCompra.setNom_Client(
                rs.getString("nom_client"));
            autorizacaoCompra.setNum_Cpf(
                rs.getString("num_cpf"));
            autorizacaoCompra.setDes_Ender(
                rs.getString("des_ender"));

            // The query keeps only the buyer's own authorization, so the result is marked PF.
            autorizacaoCompra.setAsAutorizacaoPF();
        }
        catch (SQLException sqle) {
            lancarExcecoes( sqle );
        }
        finally {
            this.freeConnection(con);
        }

        return autorizacaoCompra;
    }

    /*
     * Seleciona a autorizacao de compra doada por uma pessoa juridica
     * a um comprador.
     * @param pessoa o identificador da pessoa juridica.
     * @param comprador o identificador do comprador.
     * @return <code>AutorizacaoCompraValue</code> o value object requerido.
     * @throws EntidadeNaoEncontradaException Caso a entidade desejada nao
     * tenha sido encontrada.
     * @throws EntidadeException Esta excecao alerta para possiveis erros na
     * manipulacao com o DAO.
     * @throws BDConnectionException Esta excecao trata de problemas causados
     * pela sessao JDBC (geralmente sessao nao finalizada).
     */
    public AutorizacaoCompraValue selecionarAutorizacaoCompraPJ (
    Integer pessoa, Integer comprador)
            throws EntidadeException, BDConnectionException {

        Connection con = null;
        PreparedStatement pStm = null;
        // ac.* is selected first, so id_pessoa and the other shared labels are read from ac. The
        // join through pj.id_empres means an authorization whose issuer has no fc_empresa row is
        // reported not found.
        String query =
                "\nSELECT ac.*, pf.*, p.*, pj.*, e.* \n    FROM "+
                "fc_aut_compra AS ac, fc_pessoa_fisica AS pf, \n          "+
                "fc_pessoa AS p, fc_pessoa_juridica AS pj, \n         "+
                "fc_empresa AS e     WHERE ac.id_comprador = pf.id_pessoa and \n          "+
                "ac.id_pessoa    = p.id_pessoa  and \n          "+
                "p.id_pessoa     = pj.id_pessoa and \n          "+
                "pj.id_empres    = e.id_empres  and \n          "+
                "ac.id_pessoa = ? and ac.id_comprador = ?";

        AutorizacaoCompraValue autorizacaoCompra =
                new AutorizacaoCompraValue();

        try{
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            // The placeholder order is id_pessoa first and then id_comprador. Swapping the
            // arguments looks up a different pair.
            pStm.setInt(1,pessoa.intValue());
            pStm.setInt(2,comprador.intValue());

            ResultSet rs = pStm.executeQuery();

            if (! rs.next ( ) ) {
                throw new EntidadeNaoEncontradaException(
                    "Autorização de compra não encontrada.",
                    this.getEntidade( ));
            }

            autorizacaoCompra.setId_Aut_Compra( new
                Integer(rs.getInt("id_aut_compra")));
            autorizacaoCompra.setId_Pessoa(
                new Integer(rs.getInt("id_pessoa")));
            autorizacaoCompra.setId_Comprador(
                new Integer(rs.getInt("id_comprador")));

            autorizacaoCompra.setNom_Empres(rs.getString("nom_empres"));
            autorizacaoCompra.setDes_Ender(rs.getString("des_ender"));
            autorizacaoCompra.setNum_Cnpj(rs.getString("num_cnpj"));

            autorizacaoCompra.setNom_Client(rs.getString("nom_client"));
            autorizacaoCompra.setNum_Cpf(rs.getString("num_cpf"));

            autorizacaoCompra.setAsAutorizacaoPJ();
        }
        catch (SQLException sqle) {
            lancarExcecoes( sqle );
        }
        finally {
            this.freeConnection(con);
        }

        return autorizacaoCompra;
    }

    /*
     * Seleciona as autorizacoes de compra doadas por uma pessoa juridica.
     * @param pessoa o identificador da pessoa juridica.
     * @return Collection de
     * <code>AutorizacaoCompraValue</code>
     * @throws EntidadeNaoEncontradaException Caso a entidade desejada nao
     * tenha sido encontrada.
     * @throws EntidadeException Esta excecao alerta para possiveis erros na
     * manipulacao com o DAO.
     * @throws BDConnectionException Esta excecao trata de problemas causados
     * pela sessao JDBC (geralmente sessao nao finalizada).
     */
    public Collection selecionarAutorizacoesCompraPJ (
    Integer pessoa)
            throws EntidadeException, BDConnectionException {

        Connection con = null;
        PreparedStatement pStm = null;
        String query =
                "\nSELECT ac.*"+
                "\n    FROM fc_aut_compra AS ac "+
                "\n     WHERE ac.id_pessoa = ? ";

        ArrayList autorizacoes = new ArrayList();

        try{
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            pStm.setInt(1,pessoa.intValue());

            ResultSet rs = pStm.executeQuery();

            // Unlike the other collection methods, no rows throws not found instead of returning
            // an empty list.
            if (! rs.next ( ) ) {
                throw new EntidadeNaoEncontradaException(
                    "Autorização de compra não encontrada.",
                    this.getEntidade( ));
            }

            // A do-while is used because the rs.next() check above already moved onto the first
            // row. A plain while would skip it.
            do {
                AutorizacaoCompraValue autorizacaoCompra =
                        new AutorizacaoCompraValue();

                autorizacaoCompra.setId_Aut_Compra( new
                    Integer(rs.getInt("id_aut_compra")));
                autorizacaoCompra.setId_Pessoa(
                    new Integer(rs.getInt("id_pessoa")));
                autorizacaoCompra.setId_Comprador(
                    new Integer(rs.getInt("id_comprador")));

                // No PF/PJ flag is set here, and rows where id_pessoa equals id_comprador are not
                // filtered out.
                autorizacoes.add(autorizacaoCompra);
            } while (rs.next());
        }
        catch (SQLException sqle) {
            lancarExcecoes( sqle );
        }
        finally {
            this.freeConnection(con);
        }

        return autorizacoes;
    }

    /*
     * Seleciona todas as autorizacoes de compra de uma pessoa
     * juridica cadastradas na pessoa de um comprador.
     * @param idLogin o login do funcionario autorizado.
     * @return Uma colecao de <code>AutorizacaoCompraValue</code>
     * @see <code>AutorizacaoCompraValue</code>
     * @throws EntidadeException Esta excecao alerta para possiveis erros na
     * manipulacao com o DAO.
     * @throws BDConnectionException Esta excecao trata de problemas causados
     * pela sessao JDBC (geralmente sessao nao finalizada).
     */
    public Collection selecionarAutorizacoesCompraPJPorIdLogin(String idLogin)
            throws EntidadeException, BDConnectionException {

        ArrayList todos = new ArrayList();
        // The buyer is found through fc_comprador by login. The inner join on fc_pessoa_juridica
        // keeps only authorizations issued by a pessoa juridica. ac is first in FROM, so id_pessoa
        // and id_comprador are read from ac.
        String query = "\nSELECT * \n    FROM fc_aut_compra as ac, fc_comprador as c, fc_pessoa as p, fc_pessoa_juridica as pj"+
                "    WHERE c.id_login = ? and ac.id_comprador = c.id_comprador and          "+
                "ac.id_pessoa    = p.id_pessoa  and \n          "+
                "p.id_pessoa     = pj.id_pessoa";

        Connection con = null;
        PreparedStatement pStm = null;
        try{
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            pStm.setString(1, idLogin);

            ResultSet rs = pStm.executeQuery();

            // An unknown login or a buyer without authorizations gives an empty list.
            while(rs.next()){
                AutorizacaoCompraValue autorizacaoCompra =
                        new AutorizacaoCompraValue();

                autorizacaoCompra.setId_Aut_Compra( new
                    Integer(rs.getInt("id_aut_compra")));
                autorizacaoCompra.setId_Pessoa(
                    new Integer(rs.getInt("id_pessoa")));
                autorizacaoCompra.setId_Comprador(
                    new Integer(rs.getInt("id_comprador")));

                autorizacaoCompra.setAsAutorizacaoPJ();
                todos.add(autorizacaoCompra);
            }

        }
        catch (SQLException sqle) {
            lancarExcecoes( sqle );
        }
        finally {
            this.freeConnection(con);
        }
        return todos;
    }


    /*
     * Seleciona todas as autorizacoes de compra cadastradas.
     * @return Uma colecao de <code>AutorizacaoCompraValue</code>
     * @see <code>AutorizacaoCompraValue</code>
     * @throws EntidadeException Esta excecao alerta para possiveis erros na
     * manipulacao com o DAO.
     * @throws BDConnectionException Esta excecao trata de problemas causados
     * pela sessao JDBC (geralmente sessao nao finalizada).
     */
    public Collection selecionarTodosAutorizacaoCompra ()
            throws EntidadeException, BDConnectionException {

        ArrayList todos = new ArrayList();
        String query =  "\nSELECT * \n    FROM fc_aut_compra ";

        Connection con = null;
        PreparedStatement pStm = null;
        try{
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            ResultSet rs = pStm.executeQuery();

            while(rs.next()){

                AutorizacaoCompraValue autorizacaoCompra = new AutorizacaoCompraValue();

                autorizacaoCompra.setId_Aut_Compra( new
                    Integer(rs.getInt("id_aut_compra")));
                autorizacaoCompra.setId_Pessoa(
                    new Integer(rs.getInt("id_pessoa")));
                autorizacaoCompra.setId_Comprador(
                    new Integer(rs.getInt("id_comprador")));
                // Same equal-ids rule as selecionarAutorizacaoCompra: equal ids mean PF, anything
                // else PJ.
                if(autorizacaoCompra.getId_Pessoa().intValue() ==
                   autorizacaoCompra.getId_Comprador().intValue())
                    autorizacaoCompra.setAsAutorizacaoPF();
                else
                    autorizacaoCompra.setAsAutorizacaoPJ();

                todos.add(autorizacaoCompra);
            }

        }
        catch (SQLException sqle) {
            lancarExcecoes( sqle );
        }
        finally {
            this.freeConnection(con);
        }
        return todos;
    }

    /*
     * Seleciona todas as autorizacoes de compra de pessoas juridicas
     * concedidas a um comprador.
     * @param id_Comprador o identificador do comprador.
     * @return Uma colecao de <code>AutorizacaoCompraValue</code>
     * @see <code>AutorizacaoCompraValue</code>
     * @throws EntidadeException Esta excecao alerta para possiveis erros na
     * manipulacao com o DAO.
     * @throws BDConnectionException Esta excecao trata de problemas causados
     * pela sessao JDBC (geralmente sessao nao finalizada).
     */
    public Collection selecionarTodasAutorizacoesCompraPJPorComprador(Integer id_Comprador)
            throws EntidadeException, BDConnectionException {

        ArrayList todos = new ArrayList();

        // ac.* comes first, so the id columns are read from ac. Authorizations whose issuer lacks
        // fc_pessoa_juridica or fc_empresa rows are left out of the result.
        String query = ""+
                "\nSELECT ac.*, p.*, pj.*, e.* \n    FROM "+
                "fc_aut_compra AS ac, fc_pessoa AS p, \n         "+
                "fc_pessoa_juridica AS pj, fc_empresa AS e \n    "+
                "WHERE ac.id_pessoa = p.id_pessoa and \n           "+
                "p.id_pessoa  = pj.id_pessoa and \n           "+
                "pj.id_empres = e.id_empres and \n          "+
                "ac.id_comprador = ?";

        Connection con = null;
        PreparedStatement pStm = null;
        try{
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            pStm.setInt(1,id_Comprador.intValue());

            ResultSet rs = pStm.executeQuery();

            while(rs.next()){

                AutorizacaoCompraValue autorizacaoCompra =
                        new AutorizacaoCompraValue();

                autorizacaoCompra.setId_Aut_Compra(
                    new Integer(rs.getInt("id_aut_compra")));
                autorizacaoCompra.setId_Pessoa(
                    new Integer(rs.getInt("id_pessoa")));
                autorizacaoCompra.setId_Comprador(
                    new Integer(rs.getInt("id_comprador")));

                // Only company data is filled here. Buyer fields such as nom_client and num_cpf
                // stay at their defaults.
                autorizacaoCompra.setNom_Empres(rs.getString("nom_empres"));
                autorizacaoCompra.setDes_Ender(rs.getString("des_ender"));
                autorizacaoCompra.setNum_Cnpj(rs.getString("num_cnpj"));

                autorizacaoCompra.setAsAutorizacaoPJ();

                todos.add(autorizacaoCompra);
            }

        }
        catch (SQLException sqle) {
            System.out.println("\nSELECIONANDO DE AUTORIZACOES DE COMPRA . . .");
            sqle.printStackTrace();
            lancarExcecoes( sqle );
        }
        finally {
            this.freeConnection(con);
        }
        return todos;
    }

    /*
     * Registra uma nova autorizacao de compra para uma
     * pessoa juridica.
     * @param autorizacaoCompra os dados necessarios para cadastrar a nova
     * autorizacao: <code>id_Pessoa</code> e <code>id_Comprador</code>.
     * @throws AutorizacaoCompraException Caso nao seja possivel inserir
     * a autorizacao.
     * @throws EntidadeException Esta excecao alerta para possiveis erros na
     * manipulacao com o DAO.
     * @throws BDConnectionException Esta excecao trata de problemas causados
     * pela sessao JDBC (geralmente sessao nao finalizada).
     */
    public void inserirAutorizacaoCompra (AutorizacaoCompraValue autorizacaoCompra)
            throws EntidadeException, BDConnectionException {

        // The column list leaves out id_aut_compra, so its value comes from the table definition.
        String query =
                "\nINSERT INTO fc_aut_compra(id_pessoa, id_comprador)"+
                " VALUES(?,?) ";

        Connection con = null;
        PreparedStatement pStm = null;
        try{
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            // A null id in the value throws NullPointerException. It is not caught as
            // SQLException, but finally still frees the connection.
            pStm.setInt(1, autorizacaoCompra.getId_Pessoa().intValue());
            pStm.setInt(2, autorizacaoCompra.getId_Comprador().intValue());

            int nins = pStm.executeUpdate();

            // A single-row INSERT reports 1 on success, so 0 means nothing was stored. This
            // exception is not a SQLException and propagates past the catch.
            if (nins == 0) throw new AutorizacaoCompraException(
                "Não foi possível inserir esta autorização de compra."
                );

        }
        catch (SQLException sqle) {
            lancarExcecoes( sqle );
        }
        finally {
            this.freeConnection(con);
        }

    }

    /*
     * Remove uma autorizacao de compra de uma pessoa juridica para
     * um comprador.
     * @param id_Pessoa o identificador da pessoa juridica.
     * @param id_Comprador o identificador do comprador.
     * @throws EntidadeNaoEncontradaException Caso a entidade desejada nao
     * tenha sido encontrada.
     * @throws EntidadeException Esta excecao alerta para possiveis erros na
     * manipulacao com o DAO.
     * @throws BDConnectionException Esta excecao trata de problemas causados
     * pela sessao JDBC (geralmente sessao nao finalizada).
     */
    public void removerAutorizacaoCompra(Integer id_Pessoa, Integer id_Comprador)
            throws EntidadeException, BDConnectionException {

        Connection con = null;
        PreparedStatement pStm = null;
        // Every row holding this pair is deleted, so duplicate pairs are all removed together.
        String query = "\nDELETE FROM fc_aut_compra "+
                "\n    WHERE id_pessoa = ? and id_comprador = ? ";
        try{
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            pStm.setInt(1, id_Pessoa.intValue());
            pStm.setInt(2, id_Comprador.intValue());

            int nins = pStm.executeUpdate();

            // Zero affected rows means the pair was not registered, and this is reported as not
            // found.
            if (nins == 0) throw new EntidadeNaoEncontradaException(
                "Não foi possível remover esta autorização de compra, verifique"+
                " se ela já está cadastrada.",this.getEntidade( ));

        }
        catch (SQLException sqle) {
            lancarExcecoes( sqle );
        }
        finally {
            this.freeConnection(con);
        }

    }


}// MySqlAutorizacaoCompraDAO
