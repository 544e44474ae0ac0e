/*
 * Implements the characteristic DAO over the fc_caract_produto table with JDBC prepared
 * statements. Each method takes a connection from the inherited getConnection, binds parameters by
 * position, and returns the connection through freeConnection in a finally block, so it is
 * released even when a call fails. SQLExceptions are handed to the inherited lancarExcecoes. The
 * highlight flag idc_destaq is stored as the text "s" or "n" and mapped to and from a Boolean on
 * every read and write.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.value.CaracteristicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.produtos.caracteristica.CaracteristicaException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlCaracteristicaDAO extends MySqlAbstractFCDAO implements CaracteristicaDAO {
    public MySqlCaracteristicaDAO() {

    }

    /**
     * Entity name attached to the EntidadeNaoEncontradaException instances thrown below.
     */
    public String getEntidade() {
        return "caracteristica";
    }

    /**
     * Maps every row for the product id into an ArrayList of CaracteristicaValue. A product with
     * no rows yields an empty list, not an exception. A null id throws NullPointerException at
     * intValue, and the finally block still frees the connection.
     */
    public Collection selecionarCaracteristicasPorProduto(Integer id_Produt) throws EntidadeException,BDConnectionException {
        ArrayList todos = new ArrayList();
        String query = "SELECT * FROM fc_caract_produto WHERE id_produt = ?";
        Connection con = null;

        try {
            con = getConnection();
            PreparedStatement stm = getPreparedStatement(con, query);
            stm.setInt(1, id_Produt.intValue());
            ResultSet rst = stm.executeQuery();

            while (rst.next()) {
                CaracteristicaValue caracteristica = new CaracteristicaValue();
                caracteristica.setId_Carac(new Integer(rst.getInt("id_carac")));
                caracteristica.setId_Produt(new Integer(rst.getInt("id_produt")));
                caracteristica.setDes_Carac(rst.getString("des_carac"));
                caracteristica.setDes_Titulo(rst.getString("des_titulo"));
                // Only the exact lowercase text "s" becomes true, so "n", "S" or any other text
                // becomes false. A NULL column throws NullPointerException because equals is
                // called on it.
                caracteristica.setIdc_Destaq(new Boolean(rst.getString("idc_destaq").equals("s")));
                todos.add(caracteristica);
            }
            stm.close();

        } catch (SQLException e) {
            this.lancarExcecoes(e);
        } finally {
            freeConnection(con);
        }

        return todos;
    }

    /**
     * Reads the row with this id. When no row matches, EntidadeNaoEncontradaException is thrown
     * inside the try, and the finally block still frees the connection.
     */
    public CaracteristicaValue selecionarCaracteristica(Integer id_Carac) throws EntidadeException,BDConnectionException {
        String query = "SELECT * FROM fc_caract_produto WHERE id_carac = ?";
        Connection con = null;
        CaracteristicaValue caracteristica = null;

        try {
            con = getConnection();
            PreparedStatement stm = getPreparedStatement(con, query);
            stm.setInt(1, id_Carac.intValue());
            ResultSet rst = stm.executeQuery();

            // Only the first matching row is mapped; any further rows are ignored.
            if (rst.next()) {
                caracteristica = new CaracteristicaValue();
                caracteristica.setId_Carac(new Integer(rst.getInt("id_carac")));
                caracteristica.setId_Produt(new Integer(rst.getInt("id_produt")));
                caracteristica.setDes_Carac(rst.getString("des_carac"));
                caracteristica.setDes_Titulo(rst.getString("des_titulo"));
                caracteristica.setIdc_Destaq(new Boolean(rst.getString("idc_destaq").equals("s")));
            }else{
                    throw new EntidadeNaoEncontradaException("Característica não encontrada!", getEntidade());
            }
            stm.close();

        } catch (SQLException e) {
            this.lancarExcecoes(e);
        } finally {
            freeConnection(con);
        }

        return caracteristica;
    }

    public void inserirCaracteristica(CaracteristicaValue caracteristica) throws EntidadeException,BDConnectionException {
        // id_carac is not in the column list, so its value is left to the database, and the id
        // held by the passed value is not updated afterwards.
        final String insertSQL = "INSERT INTO  fc_caract_produto (id_produt, des_carac, des_titulo, idc_destaq) VALUES (?, ?, ?, ?) ";

        // The connection is obtained outside the try, so a failure here propagates at once without
        // reaching the finally block, and con is never null inside it.
        Connection con = getConnection();
        try {
            PreparedStatement stm = getPreparedStatement(con, insertSQL);
            // Positional counter: parameters 1 to 4 follow the INSERT's column order, so a new
            // column must be added in the same place in both.
            int i = 1;

            stm.setInt(i++, caracteristica.getId_Produt().intValue());
            stm.setString(i++, caracteristica.getDes_Carac());
            stm.setString(i++, caracteristica.getDes_Titulo());
            // True is written as "s" and false as "n"; a null flag throws NullPointerException at
            // booleanValue.
            stm.setString(i++, caracteristica.getIdc_Destaq().booleanValue() ? "s" : "n");

            int nins = stm.executeUpdate();
            // Zero affected rows is reported as CaracteristicaException.
            if (nins == 0) {
                throw new CaracteristicaException("Não foi possível inserir esta característica.");
            }
        } catch (SQLException sqle) {
            // Writes a label to standard output before the SQLException is passed on.
            System.out.println("INSERIR CARACTERISTICA:");
            this.lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
    }

    /**
     * Matches on both id_carac and id_produt, so this method cannot move a characteristic to
     * another product. A mismatched product id affects 0 rows and raises
     * EntidadeNaoEncontradaException.
     */
    public void atualizarCaracteristica(CaracteristicaValue caracteristica) throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;

        final String query = "\nUPDATE fc_caract_produto \n" +
                             "    SET des_carac = ?, \n" +
                             "        des_titulo = ?, \n" +
                             "        idc_destaq = ? \n" +
                             "    WHERE id_carac = ? and id_produt = ?";

        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);

            // Bind order is the three SET values first, then the two WHERE keys, matching the
            // placeholders from left to right.
            int i = 1;
            pStm.setString(i++, caracteristica.getDes_Carac());
            pStm.setString(i++, caracteristica.getDes_Titulo());
            pStm.setString(i++, caracteristica.getIdc_Destaq().booleanValue() ? "s" : "n");
            pStm.setInt(i++, caracteristica.getId_Carac().intValue());
            pStm.setInt(i++, caracteristica.getId_Produt().intValue());

            int nins = pStm.executeUpdate();

            if (nins == 0) {
                throw new EntidadeNaoEncontradaException("Não foi possível atualizar esta característica, verifique se ela já está cadastrada.", getEntidade());
            }
        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
    }

    /**
     * Deletes by id_carac alone. Any affected count other than exactly 1 raises
     * EntidadeNaoEncontradaException, for example 0 for an unknown id. The DELETE has already run
     * when that exception is thrown.
     */
    public void removerCaracteristica(Integer id_Caract) throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;

        final String query = "\nDELETE from fc_caract_produto \n" +
                             "    WHERE id_carac = ?";

        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);

            pStm.setInt(1, id_Caract.intValue());
            int nins = pStm.executeUpdate();

            if (nins != 1) {
                throw new EntidadeNaoEncontradaException("Não foi possível remover esta característica, verifique se ela já está cadastrada.", getEntidade());
            }
        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
    }
    /**
     * Delegates to the id overload, so only getId_Carac is used and the value's id_produt is
     * ignored, unlike in the update.
     */
    public void removerCaracteristica(CaracteristicaValue caracteristica) throws EntidadeException, BDConnectionException {
        this.removerCaracteristica(caracteristica.getId_Carac());
    }

}
