/*
 * Reads every row of the fc_pais table, using the connection and prepared-statement helpers
 * inherited from MySqlAbstractFCDAO, and turns each row into a PaisValue filled from its sig_pais
 * and nom_pais columns. An SQLException is passed to lancarExcecoes, and the connection is handed
 * back through freeConnection on both the success and the error path.
 */
package br.com.valnorio.freecommerce.logic.entities.pais.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.pais.value.PaisValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlPaisDAO extends MySqlAbstractFCDAO
        implements PaisDAO{


    public MySqlPaisDAO  () {

    }

    public String getEntidade () {

        return "pais";

    }

    /*
     * Entrega uma colecao de PaisValue.
     * @see <code> PaisDAO </code>
     * @see <code> PaisValue </code>
     */
    public Collection selecionarTodosPaises ()
            throws EntidadeException, BDConnectionException {

        ArrayList todos = new ArrayList();
        String query = "\n"+
        "SELECT * \n"+
        "    FROM fc_pais \n";

        Connection con = null;
        PreparedStatement pStm = null;
        try{
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            ResultSet rs = pStm.executeQuery();

            // An empty table yields an empty list, not an error, and rows come in whatever order
            // the database returns, since the query has no ORDER BY.
            while(rs.next()){
                PaisValue pais = new PaisValue();

                pais.setSig_Pais(rs.getString("sig_pais"));
                pais.setNom_Pais(rs.getString("nom_pais"));
                todos.add(pais);
            }

        }
        catch (SQLException sqle) {
            lancarExcecoes( sqle );
        }
        finally {
            // Runs after a normal return and after a caught SQLException alike, so the connection
            // is released before the list goes back to the caller.
            this.freeConnection(con);
        }
        return todos;

    }// selecionarTodosPaises


}// class MySqlPaisDAO
