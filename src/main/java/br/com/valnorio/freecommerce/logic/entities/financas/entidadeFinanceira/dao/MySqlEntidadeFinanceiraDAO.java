/*
 * Maps rows of the fc_entidade_financeira table to and from EntidadeFinanceiraValue objects over
 * JDBC: two single-row lookups, two listings, an insert, two kinds of update and a delete. Each
 * method follows the same sequence: get a connection from the inherited getConnection, prepare the
 * SQL with getPreparedStatement, bind parameters, execute, then map columns or check the
 * affected-row count. Any SQLException is handed to the inherited lancarExcecoes, and a finally
 * block returns the connection through freeConnection on every path. The class declares no fields,
 * so calls share no state here. Not-found and zero-row cases are reported as exceptions that carry
 * the name from getEntidade.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao;

import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.financas.entidadeFinanceira.EntidadeFinanceiraException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * DAO de entidade_financeira. Realiza as operações de negócio com o banco de dados.
 */
public class MySqlEntidadeFinanceiraDAO extends MySqlAbstractFCDAO implements EntidadeFinanceiraDAO
{
    /**
     * Retorna o nome da entidade.
     *
     * @return String Nome da entidade.
     */
    public String getEntidade()
    {
        // This name is passed as the entity argument to every EntidadeNaoEncontradaException and
        // EntidadeException thrown below, so changing it changes what those exceptions report.
        return("entidadeFinanceira");
    }

    /**
     * Faz o parse da entidadeFinanceira.
     *
     * @param id identificação do entidadeFinanceira.
     * @return Um valueObject de entidadeFinanceira. 
     * @exception EntidadeException Problemas com os dados da entidadeFinanceira.
     * @exception BDConnectionException Problemas de conexão com o banco de dados.
     *
     * @see br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao.EntidadeFinanceiraDAO#selecionarEntidadeFinanceiraPorId(java.lang.Integer)
     */
    public EntidadeFinanceiraValue selecionarEntidadeFinanceiraPorId(Integer id)
        throws EntidadeException, BDConnectionException
    {
        Connection con = null;
        PreparedStatement pStm = null;
        ResultSet rs;
        // The single placeholder takes the id. SELECT * is safe here because every column is then
        // read by its label, not by position.
        String query = "\n" +
                       "SELECT * \n" +
                       "    FROM fc_entidade_financeira " +
                       "    WHERE id_entid_financ = ?";

        // The object is created before the try block and is the value returned. Its fields are
        // filled only when a row is found.
        EntidadeFinanceiraValue entidadeFinanceira = new EntidadeFinanceiraValue();

        try {
            con = this.getConnection();
            pStm = getPreparedStatement(con, query);
            // intValue() on a null id throws NullPointerException after the connection is obtained
            // at the previous step. The finally block still frees that connection.
            pStm.setInt(1, id.intValue());

            rs = pStm.executeQuery();

            // Only the first row is read. When there is no row, the not-found exception is thrown
            // inside the try block. It is not an SQLException, so it skips the catch and goes
            // straight to the caller after freeConnection runs.
            if(rs.next()) {
                // ResultSet.getInt returns 0 for an SQL NULL, so a NULL id or num_sequencial
                // reaches the value object as Integer 0, not as null.
                entidadeFinanceira.setId_Entid_Financ(new Integer(rs.getInt("id_entid_financ")));
                entidadeFinanceira.setNum_Agenc(rs.getString("num_agenc"));
                entidadeFinanceira.setNum_Conta(rs.getString("num_conta"));
                entidadeFinanceira.setNum_Conv(rs.getString("num_conv"));
                entidadeFinanceira.setNum_Oper(rs.getString("num_oper"));
                entidadeFinanceira.setDes_Instruc(rs.getString("des_instruc"));
                entidadeFinanceira.setNum_Cart(rs.getString("num_cart"));
                entidadeFinanceira.setSub_Cartei(rs.getString("sub_cartei"));
                entidadeFinanceira.setEsp_Doc(rs.getString("esp_doc"));
                entidadeFinanceira.setNum_Banco(rs.getString("num_banco"));
                entidadeFinanceira.setNom_Entid(rs.getString("nom_entid"));
                // JDBC matches column labels without regard to case, so "tipo_Entid" reads the
                // same column as "tipo_entid" in the other methods.
                entidadeFinanceira.setTipo_Entid(rs.getString("tipo_Entid"));
                entidadeFinanceira.setCod_Cedente(rs.getString("cod_cedente"));
                entidadeFinanceira.setIdc_Aceite(rs.getString("idc_aceite"));
                entidadeFinanceira.setDig_Conta(rs.getString("dig_conta"));
                entidadeFinanceira.setDig_Agencia(rs.getString("dig_agencia"));
                entidadeFinanceira.setNum_Sequencial(new Integer(rs.getInt("num_sequencial")));
            } else {
                throw new EntidadeNaoEncontradaException("Entidade financeira não encontrada.",
                    this.getEntidade());
            }
        } catch (SQLException sqle) {
            // The SQLException is translated by the inherited lancarExcecoes. How the method ends
            // on a database error depends on what that method does.
            lancarExcecoes(sqle);
        } finally {
            // The connection is freed on success, on not-found and on SQL errors alike, so no
            // branch above has to release it.
            freeConnection(con);
        }

        return entidadeFinanceira;
    }

    /**
     * Faz o parse da entidadeFinanceira.
     *
     * @param nome nome da entidadeFinanceira.
     * @return Um valueObject de entidadeFinanceira. 
     * @exception EntidadeException Problemas com os dados da entidadeFinanceira.
     * @exception BDConnectionException Problemas de conexão com o banco de dados.
     *
     * @see br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao.EntidadeFinanceiraDAO#selecionarEntidadeFinanceiraPorNome(java.lang.String)
     */
    public EntidadeFinanceiraValue selecionarEntidadeFinanceiraPorNome(String nome)
        throws EntidadeException, BDConnectionException
    {
        Connection con = null;
        PreparedStatement pStm = null;
        ResultSet rs;
        String query = "\n" +
                       "SELECT * \n" +
                       "    FROM fc_entidade_financeira " +
                       "    WHERE nom_entid = ?";

        EntidadeFinanceiraValue entidadeFinanceira = new EntidadeFinanceiraValue();

        try {
            con = this.getConnection();
            pStm = getPreparedStatement(con, query);
            // A null name binds SQL NULL, and "nom_entid = NULL" never matches in SQL. So a null
            // name always ends in the not-found exception.
            pStm.setString(1, nome);

            rs = pStm.executeQuery();

            if(rs.next()) {
                entidadeFinanceira.setId_Entid_Financ(new Integer(rs.getInt("id_entid_financ")));
                // The String copy constructor throws NullPointerException when num_agenc is NULL,
                // and the same holds for num_banco below. That exception is not an SQLException,
                // so it bypasses lancarExcecoes. The finally block still frees the connection.
                entidadeFinanceira.setNum_Agenc(new String(rs.getString("num_agenc")));
                entidadeFinanceira.setNum_Conta(rs.getString("num_conta"));
                entidadeFinanceira.setNum_Conv(rs.getString("num_conv"));
                entidadeFinanceira.setNum_Oper(rs.getString("num_oper"));
                entidadeFinanceira.setDes_Instruc(rs.getString("des_instruc"));
                entidadeFinanceira.setNum_Cart(rs.getString("num_cart"));
                entidadeFinanceira.setSub_Cartei(rs.getString("sub_cartei"));
                entidadeFinanceira.setEsp_Doc(rs.getString("esp_doc"));
                entidadeFinanceira.setNum_Banco(new String(rs.getString("num_banco")));
                entidadeFinanceira.setNom_Entid(rs.getString("nom_entid"));
                entidadeFinanceira.setTipo_Entid(rs.getString("tipo_entid"));
                entidadeFinanceira.setCod_Cedente(rs.getString("cod_cedente"));
                entidadeFinanceira.setIdc_Aceite(rs.getString("idc_aceite"));
                entidadeFinanceira.setDig_Conta(rs.getString("dig_conta"));
                entidadeFinanceira.setDig_Agencia(rs.getString("dig_agencia"));
                entidadeFinanceira.setNum_Sequencial(new Integer(rs.getInt("num_sequencial")));
            } else {
                throw new EntidadeNaoEncontradaException("Entidade financeira não encontrada.",
                    this.getEntidade());
            }
        } catch (SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }

        return entidadeFinanceira;
    }

    /**
     * Faz o parse de todas os entidades_financeira, colocando em listas.
     *
     * @return Uma coleção de value objects de entidades financeiras.
     * @exception EntidadeException Problemas com os dados da entidade financeira.
     * @exception BDConnectionException Problemas de conexão com o banco de dados.
     *
     * @see br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao.EntidadeFinanceiraDAO#selecionarTodasEntidadeFinanceira()
     */
    public Collection selecionarTodasEntidadeFinanceira()
        throws EntidadeException, BDConnectionException
    {
        // An empty list is returned when the table has no rows. Unlike the single-row lookups, no
        // not-found exception is thrown.
        ArrayList todos = new ArrayList();

        String query = "\n" +
                       "SELECT * \n" +
                       "    FROM fc_entidade_financeira \n" +
                       "    ORDER BY nom_entid";

        Connection con = null;
        PreparedStatement pStm = null;

        try {
            con = this.getConnection();
            pStm = getPreparedStatement(con, query);
            ResultSet rs = pStm.executeQuery();

            while(rs.next()) {
                // A fresh value object is created for each row, so the collection's entries share
                // no state.
                EntidadeFinanceiraValue entidadeFinanceira = new EntidadeFinanceiraValue();
                entidadeFinanceira.setId_Entid_Financ(new Integer(rs.getInt("id_entid_financ")));
                // As in the lookup by name, a NULL num_agenc or num_banco throws
                // NullPointerException here. That ends the listing without returning the rows
                // already read.
                entidadeFinanceira.setNum_Agenc(new String(rs.getString("num_agenc")));
                entidadeFinanceira.setNum_Conta(rs.getString("num_conta"));
                entidadeFinanceira.setNum_Conv(rs.getString("num_conv"));
                entidadeFinanceira.setNum_Oper(rs.getString("num_oper"));
                entidadeFinanceira.setDes_Instruc(rs.getString("des_instruc"));
                entidadeFinanceira.setNum_Cart(rs.getString("num_cart"));
                entidadeFinanceira.setSub_Cartei(rs.getString("sub_cartei"));
                entidadeFinanceira.setEsp_Doc(rs.getString("esp_doc"));
                entidadeFinanceira.setNum_Banco(new String(rs.getString("num_banco")));
                entidadeFinanceira.setNom_Entid(rs.getString("nom_entid"));
                entidadeFinanceira.setTipo_Entid(rs.getString("tipo_entid"));
                entidadeFinanceira.setCod_Cedente(rs.getString("cod_cedente"));
                entidadeFinanceira.setIdc_Aceite(rs.getString("idc_aceite"));
                entidadeFinanceira.setDig_Conta(rs.getString("dig_conta"));
                entidadeFinanceira.setDig_Agencia(rs.getString("dig_agencia"));
                entidadeFinanceira.setNum_Sequencial(new Integer(rs.getInt("num_sequencial")));
                todos.add(entidadeFinanceira);
            }
        } catch(SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }

        return todos;
    }

    /**
     * Faz o parse de todas os entidades_financeira de bancos para gerar
     * boletos, colocando em listas.
     *
     * @return Uma coleção de value objects de entidades financeiras.
     * @exception EntidadeException Problemas com os dados da entidade financeira.
     * @exception BDConnectionException Problemas de conexão com o banco de dados.
     *
     * @see br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao.EntidadeFinanceiraDAO#selecionarTodasEntidadeFinanceiraGeraBoleto()
     */
    public Collection selecionarTodasEntidadeFinanceiraGeraBoleto()
        throws EntidadeException, BDConnectionException
    {
        ArrayList todos = new ArrayList();

        // A row qualifies only if tipo_entid is exactly 'Banco' and num_banco equals one of six
        // literal codes. The codes are compared as strings, so leading zeros matter: a row with
        // num_banco '1' is excluded, while '001' is included.
        String query = "\n" +
                       "SELECT * \n" +
                       "    FROM fc_entidade_financeira \n" +
                       "    WHERE tipo_entid = 'Banco' AND (num_banco = '237' OR \n" +
                       "          num_banco = '356' OR num_banco = '641' OR \n" +
                       "          num_banco = '341' OR num_banco = '104' OR \n" +
                       "          num_banco = '001') \n" +
                       "    ORDER BY nom_entid";

        Connection con = null;
        PreparedStatement pStm = null;

        try {
            con = this.getConnection();
            pStm = getPreparedStatement(con, query);
            ResultSet rs = pStm.executeQuery();

            // The column mapping matches selecionarTodasEntidadeFinanceira line for line. A new
            // column or a changed setter must be applied to all four read methods.
            while(rs.next()) {
                EntidadeFinanceiraValue entidadeFinanceira = new EntidadeFinanceiraValue();
                entidadeFinanceira.setId_Entid_Financ(new Integer(rs.getInt("id_entid_financ")));
                entidadeFinanceira.setNum_Agenc(new String(rs.getString("num_agenc")));
                entidadeFinanceira.setNum_Conta(rs.getString("num_conta"));
                entidadeFinanceira.setNum_Conv(rs.getString("num_conv"));
                entidadeFinanceira.setNum_Oper(rs.getString("num_oper"));
                entidadeFinanceira.setDes_Instruc(rs.getString("des_instruc"));
                entidadeFinanceira.setNum_Cart(rs.getString("num_cart"));
                entidadeFinanceira.setSub_Cartei(rs.getString("sub_cartei"));
                entidadeFinanceira.setEsp_Doc(rs.getString("esp_doc"));
                entidadeFinanceira.setNum_Banco(new String(rs.getString("num_banco")));
                entidadeFinanceira.setNom_Entid(rs.getString("nom_entid"));
                entidadeFinanceira.setTipo_Entid(rs.getString("tipo_entid"));
                entidadeFinanceira.setCod_Cedente(rs.getString("cod_cedente"));
                entidadeFinanceira.setIdc_Aceite(rs.getString("idc_aceite"));
                entidadeFinanceira.setDig_Conta(rs.getString("dig_conta"));
                entidadeFinanceira.setDig_Agencia(rs.getString("dig_agencia"));
                entidadeFinanceira.setNum_Sequencial(new Integer(rs.getInt("num_sequencial")));
                todos.add(entidadeFinanceira);
            }
        } catch(SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }

        return todos;
    }

    /**
     * Insere uma entidade financeira.
     *
     * @param entidadeFinanceira Value object para inserção.
     * @exception EntidadeException Problemas com os dados da entidade financeira.
     * @exception BDConnectionException Problemas de conexão com o banco de dados.
     *
     * @see br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao.EntidadeFinanceiraDAO#inserirEntidadeFinanceira(br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue)
     */
    public void inserirEntidadeFinanceira(EntidadeFinanceiraValue entidadeFinanceira)
        throws EntidadeException, BDConnectionException
    {
        // The column list has sixteen entries and leaves out id_entid_financ. The value object's
        // id is neither sent nor filled in after the insert.
        String query = "\n" +
                       "INSERT INTO fc_entidade_financeira(num_agenc, num_conta, \n" +
                       "       num_conv, num_oper, des_instruc, num_cart, \n" +
                       "       sub_cartei, esp_doc, num_banco, nom_entid, \n" +
                       "       tipo_entid, cod_cedente, idc_aceite, \n" +
                       "       dig_conta, dig_agencia, num_sequencial) \n" +
                       "   VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        Connection con = null;
        PreparedStatement pStm = null;

        try {
            con = this.getConnection();
            pStm = getPreparedStatement(con, query);

            // The counter makes the binding order follow the column list exactly. num_agenc binds
            // to index 1 and num_sequencial to index 16, leaving i at 17. Inserting a column means
            // adding its set call at the matching position.
            int i = 1;
            pStm.setString(i++, entidadeFinanceira.getNum_Agenc());
            pStm.setString(i++, entidadeFinanceira.getNum_Conta());
            pStm.setString(i++, entidadeFinanceira.getNum_Conv());
            pStm.setString(i++, entidadeFinanceira.getNum_Oper());
            pStm.setString(i++, entidadeFinanceira.getDes_Instruc());
            pStm.setString(i++, entidadeFinanceira.getNum_Cart());
            pStm.setString(i++, entidadeFinanceira.getSub_Cartei());
            pStm.setString(i++, entidadeFinanceira.getEsp_Doc());
            pStm.setString(i++, entidadeFinanceira.getNum_Banco());
            pStm.setString(i++, entidadeFinanceira.getNom_Entid());
            pStm.setString(i++, entidadeFinanceira.getTipo_Entid());
            pStm.setString(i++, entidadeFinanceira.getCod_Cedente());
            pStm.setString(i++, entidadeFinanceira.getIdc_Aceite());
            pStm.setString(i++, entidadeFinanceira.getDig_Conta());
            pStm.setString(i++, entidadeFinanceira.getDig_Agencia());
            // getNum_Sequencial() must not be null. Otherwise intValue() throws
            // NullPointerException before the statement runs.
            pStm.setInt(i++, entidadeFinanceira.getNum_Sequencial().intValue());

            int nins = pStm.executeUpdate();

            // A zero insert count is reported as EntidadeFinanceiraException, unlike the update
            // and delete methods, which throw EntidadeException with the entity name.
            if(nins == 0) {
                throw new EntidadeFinanceiraException("Não foi possível inserir esta entidade financeira.");
            }
        } catch (SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
    }

    /**
     * Atualiza uma EntidadeFinanceira.
     *
     * @param entidadeFinanceira Value object de EntidadeFinanceira para atualização.
     * @exception EntidadeException Problemas com os dados da EntidadeFinanceira.
     * @exception BDConnectionException Problemas de conexão com o banco de dados.
     *
     * @see br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao.EntidadeFinanceiraDAO#atualizarEntidadeFinanceira(br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue)
     */
    public void atualizarEntidadeFinanceira(EntidadeFinanceiraValue entidadeFinanceira)
        throws EntidadeException, BDConnectionException
    {
        Connection con = null;
        PreparedStatement pStm = null;

        // Fifteen columns are set, and num_sequencial is not among them. A general update
        // therefore keeps the stored sequence, which only atualizarNumeroSequencialBoleto writes.
        String query = "\n" +
                       "UPDATE fc_entidade_financeira \n" +
                       "    SET num_agenc      = ?,\n" +
                       "        num_conta      = ?,\n" +
                       "        num_conv       = ?,\n" +
                       "        num_oper       = ?,\n" +
                       "        des_instruc    = ?,\n" +
                       "        num_cart       = ?,\n" +
                       "        sub_cartei     = ?,\n" +
                       "        esp_doc        = ?,\n" +
                       "        num_banco      = ?,\n" +
                       "        nom_entid      = ?,\n" +
                       "        tipo_entid     = ?,\n" +
                       "        cod_cedente    = ?,\n" +
                       "        idc_aceite     = ?,\n" +
                       "        dig_conta      = ?,\n" +
                       "        dig_agencia    = ?\n" +
                       "    WHERE id_entid_financ = ?";

        try {
            con = this.getConnection();
            pStm = getPreparedStatement(con, query);

            int i = 1;
            pStm.setString(i++, entidadeFinanceira.getNum_Agenc());
            pStm.setString(i++, entidadeFinanceira.getNum_Conta());
            pStm.setString(i++, entidadeFinanceira.getNum_Conv());
            pStm.setString(i++, entidadeFinanceira.getNum_Oper());
            pStm.setString(i++, entidadeFinanceira.getDes_Instruc());
            pStm.setString(i++, entidadeFinanceira.getNum_Cart());
            pStm.setString(i++, entidadeFinanceira.getSub_Cartei());
            pStm.setString(i++, entidadeFinanceira.getEsp_Doc());
            pStm.setString(i++, entidadeFinanceira.getNum_Banco());
            pStm.setString(i++, entidadeFinanceira.getNom_Entid());
            pStm.setString(i++, entidadeFinanceira.getTipo_Entid());
            pStm.setString(i++, entidadeFinanceira.getCod_Cedente());
            pStm.setString(i++, entidadeFinanceira.getIdc_Aceite());
            pStm.setString(i++, entidadeFinanceira.getDig_Conta());
            pStm.setString(i++, entidadeFinanceira.getDig_Agencia());
            // The sixteenth placeholder is the WHERE id. A null id throws NullPointerException
            // here, before any row is touched.
            pStm.setInt(i++, entidadeFinanceira.getId_Entid_Financ().intValue());

            int nins = pStm.executeUpdate();

            // Zero affected rows means no row matched the id. That case is reported as an
            // exception instead of passing silently.
            if(nins == 0) {
                throw new EntidadeException("Não foi possível atualizar a entidade financeira, " +
                                            "verifique se ela já está cadastrada.",
                                            this.getEntidade());
            }
        } catch(SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
    }

    /**
     * Atualiza um Número de Sequencial de um entidadeFinanceira.
     *
     * @param entidadeFinanceira Value object do entidadeFinanceira para atualização.
     * @exception EntidadeException Problemas com os dados da entidade financeira.
     * @exception BDConnectionException Problemas de conexão com o banco de dados.
     *
     * @see br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao.EntidadeFinanceiraDAO#atualizarNumeroSequencialBoleto(br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue)
     */
    public void atualizarNumeroSequencialBoleto(EntidadeFinanceiraValue entidadeFinanceira)
        throws EntidadeException, BDConnectionException
    {
        Connection con = null;
        PreparedStatement pStm = null;

        // Only num_sequencial changes. Every other column of the row stays as stored.
        String query = "\n" +
                       "UPDATE fc_entidade_financeira \n" +
                       "    SET num_sequencial = ?\n" +
                       "    WHERE id_entid_financ = ?";

        try {
            con = this.getConnection();
            pStm = getPreparedStatement(con, query);

            int i = 1;
            // The number is written exactly as the caller supplies it, with no increment in SQL.
            // For example, passing 42 for id 7 sets that row's num_sequencial to 42 whatever it
            // held before.
            pStm.setInt(i++, entidadeFinanceira.getNum_Sequencial().intValue());
            pStm.setInt(i++, entidadeFinanceira.getId_Entid_Financ().intValue());

            // The update runs as one statement on the connection just obtained. Reading the
            // current number and writing the next one happen in separate calls made by the caller.
            int nins = pStm.executeUpdate();

            if(nins == 0) {
                throw new EntidadeException("Não foi possível atualizar a entidade financeira, " +
                                            "verifique se ela já está cadastrada.",
                                            this.getEntidade());
            }
        } catch(SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
    }

    /**
     * Remove uma entidade financeira da base de dados.
     *
     * @param id identificação de entidade financeira.
     * @exception EntidadeException Problemas com os dados da entidade financeira.
     * @exception BDConnectionException Problemas de conexão com o banco de dados.
     *
     * @see br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao.EntidadeFinanceiraDAO#removerEntidadeFinanceira(java.lang.Integer)
     */
    public void removerEntidadeFinanceira(Integer id)
        throws EntidadeException, BDConnectionException
    {
        Connection con = null;
        PreparedStatement pStm = null;

        String query = "\n" +
                       "DELETE FROM fc_entidade_financeira \n" +
                       "    WHERE id_entid_financ = ?";

        try {
            con = this.getConnection();
            pStm = getPreparedStatement(con, query);
            // A null id throws NullPointerException here, after the connection is obtained. The
            // finally block frees it.
            pStm.setInt(1, id.intValue());

            int nins = pStm.executeUpdate();

            // Deleting an id that is not present affects zero rows and throws. So removing the
            // same id twice succeeds the first time and throws the second time.
            if(nins == 0) {
                throw new EntidadeException("Não foi possível remover esta entidade financeira, " +
                                            "verifique se ela já está cadastrada.",
                                            this.getEntidade());
            }
        } catch(SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
    }
}
