/*
 * Reads and writes state shipping-rate rows in table fc_frete_estado, each keyed by a shipping id,
 * a destination state name and a product weight, and carrying capital and interior prices and
 * delivery times. Each data method gets its own connection from the inherited getConnection, binds
 * parameters on a prepared statement, maps result rows into FreteEstadoValue objects and frees the
 * connection in a finally block, so calls share no state and need no order. The three list queries
 * wrap SQLException in SQLError, while the bracket lookup, insert, update and delete hand it to
 * the inherited lancarExcecoes. A missing row or zero affected rows is reported with an exception.
 */
package br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.value.FreteEstadoValue;
import br.com.valnorio.freecommerce.logic.errors.SQLError;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.negocios.frete.freteEstado.FreteEstadoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlFreteEstadoDAO extends MySqlAbstractFCDAO implements FreteEstadoDAO {

    /**
     * Entity name passed as the second argument to every EntidadeNaoEncontradaException thrown in
     * this class.
     */
    public String getEntidade() {
        return "freteEstado";
    }

    /**
     * Picks the rate bracket for a package: among rows of the given shipping id and state whose
     * weight is at least peso, the lightest. For example, with rows at 1.0, 5.0 and 10.0 and peso
     * 3.0, the 5.0 row is returned; peso 5.0 also returns the 5.0 row, and peso 12.0 matches
     * nothing and raises EntidadeNaoEncontradaException. id and peso must be non-null because they
     * are unboxed before binding.
     */
    public FreteEstadoValue selecionarFreteEstadoPorIdNomEstadoDestinPesProdut(
    		Integer id, String estado, Double peso) 
    		throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        // The qualifying rows are ordered by weight and only the lightest one is returned.
        String query = 
        	"SELECT *, pes_produt AS minPeso FROM fc_frete_estado \n" + 
        	"where id_frete = ? AND nom_estado_destin = ? AND pes_produt >= ?\n" + 
        	"order by pes_produt ASC limit 1";

        // Returned after the finally block; its fields are filled only when a row is found.
        FreteEstadoValue freteEstado = new FreteEstadoValue();

        try {

            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            pStm.setInt(1, id.intValue());
            pStm.setString(2, estado);
            pStm.setDouble(3, peso.doubleValue());

            ResultSet rs = pStm.executeQuery();

            // LIMIT 1 allows at most one row, so a single if replaces the loop used by the list
            // queries.
            if (rs.next()) {

                // Columns are read as text and parsed, except the delivery times: like
                // selecionarTodosFretesEstado, getInt reads a NULL time as 0.
                freteEstado.setId_Frete(new Integer(rs.getString("id_frete")));
                freteEstado.setNom_Estado_Destin(rs.getString("nom_estado_destin"));
                freteEstado.setPes_Produt(new Double(rs.getString("pes_produt")));
                freteEstado.setVal_Frete_Capitl(new Double(rs.getString("val_frete_Capitl")));
                freteEstado.setVal_Frete_Interi(new Double(rs.getString("val_frete_Interi")));
                freteEstado.setTmp_Entreg_Capitl(new Integer(rs.getInt("tmp_entreg_capitl")));
                freteEstado.setTmp_Entreg_Interi(new Integer(rs.getInt("tmp_entreg_interi")));
 
            } else {
                // Thrown inside the try, so the finally block below still frees the connection on
                // the not-found path.
                throw new EntidadeNaoEncontradaException("Frete do estado não encontrado.", this.getEntidade());
            }

        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            this.freeConnection(con);
        }
        return freteEstado;
    }
    
    
    /**
     * Returns every rate row of one shipping id across all states and weights, in no defined order
     * since the query has no ORDER BY. An id with no rows gives an empty list, not an exception.
     */
    public Collection selecionarFreteEstadoPorId(Integer id)    throws BDConnectionException {
        ArrayList todos = new ArrayList();
        String query =
            "\nSELECT * " +
            "\n    FROM fc_frete_estado " +
            "    WHERE id_frete = ?";

        Connection con = null;
        PreparedStatement pStm = null;

        try {

            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            pStm.setInt(1, id.intValue());

            ResultSet rs = pStm.executeQuery();
            while (rs.next()) {
                FreteEstadoValue freteEstado = new FreteEstadoValue();

                // Numeric columns are fetched as strings and parsed by the wrapper constructors,
                // so a NULL id, weight or price makes the constructor throw instead of yielding
                // zero.
                freteEstado.setId_Frete(new Integer(rs.getString("id_frete")));
                freteEstado.setNom_Estado_Destin(rs.getString("nom_estado_destin"));
                freteEstado.setPes_Produt(new Double(rs.getString("pes_produt")));
                freteEstado.setVal_Frete_Capitl(new Double(rs.getString("val_frete_Capitl")));
                freteEstado.setVal_Frete_Interi(new Double(rs.getString("val_frete_Interi")));
                freteEstado.setTmp_Entreg_Capitl(new Integer(rs.getInt("tmp_entreg_capitl")));
                freteEstado.setTmp_Entreg_Interi(new Integer(rs.getInt("tmp_entreg_interi")));

                todos.add(freteEstado);
            }
            return todos;

        } catch (SQLException sqle) {
            // SQLError is thrown without being declared, so it is unchecked; callers of the list
            // queries see only BDConnectionException in the signature, and the message carries the
            // method path plus the driver's text.
            throw new SQLError("FreeCommerce: " +
                "paiva.fc.DAO.mysql.FreteEstadoDAO.selecionarFreteEstadoPorId." +
                "Não foi possível encontrar o frete do estado. Causa:" +
                sqle.getMessage());
        } finally {
            this.freeConnection(con);
        }
    }    

    /**
     * Returns all weight brackets of one shipping id for one destination state. An empty list
     * means that state has no rates under the id.
     */
    public Collection selecionarFreteEstadoPorIdEstado(Integer id, String estado)    throws BDConnectionException {
        ArrayList todos = new ArrayList();
        String query =
            "\nSELECT * " +
            "\n    FROM fc_frete_estado " +
            "    WHERE id_frete = ? AND nom_estado_destin = ?";

        Connection con = null;
        PreparedStatement pStm = null;

        try {

            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            pStm.setInt(1, id.intValue());
            pStm.setString(2, estado);
            
            ResultSet rs = pStm.executeQuery();
            while (rs.next()) {
                FreteEstadoValue freteEstado = new FreteEstadoValue();
                 
                freteEstado.setId_Frete(new Integer(rs.getString("id_frete")));
                freteEstado.setNom_Estado_Destin(rs.getString("nom_estado_destin"));
                freteEstado.setPes_Produt(new Double(rs.getString("pes_produt")));
                freteEstado.setVal_Frete_Capitl(new Double(rs.getString("val_frete_Capitl")));
                freteEstado.setVal_Frete_Interi(new Double(rs.getString("val_frete_Interi")));
                freteEstado.setTmp_Entreg_Capitl(new Integer(rs.getInt("tmp_entreg_capitl")));
                freteEstado.setTmp_Entreg_Interi(new Integer(rs.getInt("tmp_entreg_interi")));

                todos.add(freteEstado);
            }
            return todos;

        } catch (SQLException sqle) {
            throw new SQLError("FreeCommerce: " +
                "paiva.fc.DAO.mysql.FreteEstadoDAO.selecionarFreteEstadoPorIdEstado." +
                "Não foi possível encontrar o frete do estado. Causa:" +
                sqle.getMessage());
        } finally {
            this.freeConnection(con);
        }
    }

    /**
     * Compares the weight with SQL equality, so only rows stored with exactly that double are
     * returned, across all states. Finding the bracket that covers an arbitrary weight is done by
     * selecionarFreteEstadoPorIdNomEstadoDestinPesProdut.
     */
    public Collection selecionarFreteEstadoPorIdPeso(Integer id, Double peso)    throws BDConnectionException {
        ArrayList todos = new ArrayList();
        String query =
            "\nSELECT * " +
            "\n    FROM fc_frete_estado " +
            "    WHERE id_frete = ? AND pes_produt = ?";

        Connection con = null;
        PreparedStatement pStm = null;

        try {

            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            pStm.setInt(1, id.intValue());
            pStm.setDouble(2, peso.doubleValue());
            
            ResultSet rs = pStm.executeQuery();
            while (rs.next()) {
                FreteEstadoValue freteEstado = new FreteEstadoValue();
                 
                freteEstado.setId_Frete(new Integer(rs.getString("id_frete")));
                freteEstado.setNom_Estado_Destin(rs.getString("nom_estado_destin"));
                freteEstado.setPes_Produt(new Double(rs.getString("pes_produt")));
                freteEstado.setVal_Frete_Capitl(new Double(rs.getString("val_frete_Capitl")));
                freteEstado.setVal_Frete_Interi(new Double(rs.getString("val_frete_Interi")));
                freteEstado.setTmp_Entreg_Capitl(new Integer(rs.getInt("tmp_entreg_capitl")));
                freteEstado.setTmp_Entreg_Interi(new Integer(rs.getInt("tmp_entreg_interi")));                

                todos.add(freteEstado);
            }
            return todos;

        } catch (SQLException sqle) {
            throw new SQLError("FreeCommerce: " +
                "paiva.fc.DAO.mysql.FreteEstadoDAO.selecionarFreteEstadoPorIdPeso." +
                "Não foi possível encontrar o frete do estado. Causa:" +
                sqle.getMessage());
        } finally {
            this.freeConnection(con);
        }
    }


    /**
     * Returns the whole table with no filter or ordering.
     */
    public Collection selecionarTodosFretesEstado() throws BDConnectionException {
        ArrayList todos = new ArrayList();
        String query =
            "\nSELECT * " +
            "\n    FROM fc_frete_estado ";

        Connection con = null;
        PreparedStatement pStm = null;

        try {

            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            ResultSet rs = pStm.executeQuery();
            while (rs.next()) {
                FreteEstadoValue freteEstado = new FreteEstadoValue();
                 
                // Unlike the filtered queries, this mapping uses getInt and getDouble, which read
                // SQL NULL as 0 or 0.0, so a row with a missing price loads here with a zero price
                // instead of failing.
                freteEstado.setId_Frete(new Integer(rs.getInt("id_frete")));
                freteEstado.setNom_Estado_Destin(rs.getString("nom_estado_destin"));
                freteEstado.setPes_Produt(new Double(rs.getDouble("pes_produt")));
                freteEstado.setVal_Frete_Capitl(new Double(rs.getDouble("val_frete_capitl")));
                freteEstado.setTmp_Entreg_Capitl(new Integer(rs.getInt("tmp_entreg_capitl")));
                freteEstado.setVal_Frete_Interi(new Double(rs.getDouble("val_frete_interi")));
                freteEstado.setTmp_Entreg_Interi(new Integer(rs.getInt("tmp_entreg_interi")));

                todos.add(freteEstado);
            }
            return todos;

        } catch (SQLException sqle) {
            throw new SQLError("FreeCommerce: " +
                "paiva.fc.DAO.mysql.FreteEstadoDAO.selecionarTodosFretesEstado." +
                "Não foi possível encontrar o frete do estado. Causa:" +
                sqle.getMessage());
        } finally {
            this.freeConnection(con);
        }
    }

    /**
     * Writes one new rate row whose id, state and weight form the key later used by
     * atualizarFreteEstado and removerFreteEstado. The id and weight must be non-null since they
     * are unboxed directly. The two prices and two times may be null and are then stored as SQL
     * NULL.
     */
    public void inserirFreteEstado(FreteEstadoValue freteEstado)  throws EntidadeException, BDConnectionException {
        String query = 
        	"\nINSERT INTO fc_frete_estado (id_frete, " + 
        	"                      nom_estado_destin, pes_produt, " +
        	"\n                      val_frete_capitl, val_frete_interi, " + 
        	"\n                      tmp_entreg_capitl, tmp_entreg_interi) " +  
        "\n       VALUES(?,?,?,?,?,?,?) ";
    
        Connection con = null;
        PreparedStatement pStm = null;

        try {

            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            // The running index keeps each bind in step with the column list: 1 id, 2 state, 3
            // weight, 4 and 5 prices, 6 and 7 times. Each if/else branch advances it exactly once,
            // so the blocks below must stay in INSERT column order.
            int i = 1;
            pStm.setInt(i++, freteEstado.getId_Frete().intValue());
            pStm.setString(i++, freteEstado.getNom_Estado_Destin());
            pStm.setDouble(i++, freteEstado.getPes_Produt().doubleValue());
            
            if (freteEstado.getVal_Frete_Capitl() != null)
            	pStm.setDouble(i++, freteEstado.getVal_Frete_Capitl().doubleValue());
            else
            	pStm.setNull(i++, Types.DOUBLE);
            
            if (freteEstado.getVal_Frete_Interi() != null)
            	pStm.setDouble(i++, freteEstado.getVal_Frete_Interi().doubleValue());
            else
            	pStm.setNull(i++, Types.DOUBLE);
            
            // A null time is stored as SQL NULL typed INTEGER, which the select methods later read
            // back as 0 through getInt.
            if (freteEstado.getTmp_Entreg_Capitl() != null)
            	pStm.setDouble(i++, freteEstado.getTmp_Entreg_Capitl().doubleValue());
            else
            	pStm.setNull(i++, Types.INTEGER);
            
            if (freteEstado.getTmp_Entreg_Interi() != null)
            	pStm.setDouble(i++, freteEstado.getTmp_Entreg_Interi().doubleValue());
            else
            	pStm.setNull(i++, Types.INTEGER);
            
            int nins = pStm.executeUpdate();

            // Zero inserted rows becomes a FreteEstadoException. A database error arrives as
            // SQLException instead, and its stack trace is printed before lancarExcecoes handles
            // it.
            if (nins == 0)
                throw new FreteEstadoException(
                    "Não foi possível inserir este frete de estado.");

        } catch (SQLException sqle) {
        	sqle.printStackTrace();
            this.lancarExcecoes(sqle);
        } finally {
            this.freeConnection(con);
        }
    }

    /**
     * Overwrites the two prices and two times of the row matching the id, state and weight key;
     * the key columns themselves are never changed here. All seven fields must be non-null because
     * each is unboxed. Unlike inserirFreteEstado there is no SQL NULL path, so a null price or
     * time throws NullPointerException before the update runs, and the connection is still freed.
     */
    public void atualizarFreteEstado(FreteEstadoValue freteEstado)    throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        String query =
            "\nUPDATE fc_frete_estado " +
            "\n    SET val_frete_capitl = ?," +
            "\n        val_frete_interi = ?," +
            "\n        tmp_entreg_capitl = ?," +
            "\n        tmp_entreg_interi = ?" +
            "\n    WHERE id_frete = ? AND nom_estado_destin = ? AND pes_produt = ?";

        try {

            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            pStm.setDouble(1, freteEstado.getVal_Frete_Capitl().doubleValue());
            pStm.setDouble(2, freteEstado.getVal_Frete_Interi().doubleValue());
            pStm.setInt(3, freteEstado.getTmp_Entreg_Capitl().intValue());
            pStm.setInt(4, freteEstado.getTmp_Entreg_Interi().intValue());
            pStm.setInt(5, freteEstado.getId_Frete().intValue());
            pStm.setString(6, freteEstado.getNom_Estado_Destin());
            pStm.setDouble(7, freteEstado.getPes_Produt().doubleValue());
            
            
            int nins = pStm.executeUpdate();

            // Zero matched rows means no row has that exact key, reported as not found with this
            // entity name.
            if (nins == 0)
                throw new EntidadeNaoEncontradaException(
                    "Não foi possível atualizar este frete do estado, verifique se " +
                    "ele já está cadastrado.", this.getEntidade());

        } catch (SQLException sqle) {
        	sqle.printStackTrace();
            this.lancarExcecoes(sqle);
        } finally {
            this.freeConnection(con);
        }
    }

    /**
     * Deletes the one bracket identified by the same three-column key as the update, and the
     * weight must equal the stored value exactly. Removing a key that does not exist raises
     * EntidadeNaoEncontradaException instead of succeeding silently.
     */
    public void removerFreteEstado(Integer id, String estado, Double peso) throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;

        String query =
            "\nDELETE FROM fc_frete_estado " +
            "\n    WHERE id_frete = ? AND nom_estado_destin = ? AND pes_produt = ?";
        
        try {

            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            pStm.setInt(1, id.intValue());
            pStm.setString(2, estado);
            pStm.setDouble(3, peso.doubleValue());

            int nins = pStm.executeUpdate();

            if (nins == 0)
                throw new EntidadeNaoEncontradaException(
                    "Não foi possível remover este frete de estado, verifique se " +
                    "ele já está cadastrado.", this.getEntidade());

        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            // Runs on every exit, including the not-found throw above, so the connection is
            // released each call.
            this.freeConnection(con);
        }
    } 
}
