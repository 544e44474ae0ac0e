/*
 * Implements manufacturer persistence against the fc_fabricante table with parameterized SQL over
 * JDBC. Each method takes a connection from the inherited base, builds a prepared statement and
 * runs it. Query results are mapped to FabricanteValue from the id_fabric and nom_fabric columns,
 * and the connection is handed back in a finally block. SQL errors go to the inherited
 * lancarExcecoes. A lookup with no row, or an update or delete that changes zero rows, raises
 * EntidadeNaoEncontradaException tagged with the entity name from getEntidade.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.value.FabricanteValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.produtos.fabricante.FabricanteException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlFabricanteDAO extends MySqlAbstractFCDAO implements FabricanteDAO {
	
	/**
	 * Supplies the entity name attached to the not-found exceptions raised by this class.
	 */
	public String getEntidade()
	{
		return "fabricante";
	}
	
	public FabricanteValue selecionarFabricantePorId(Integer id) throws EntidadeException, BDConnectionException {
		
 		Connection con = null;
		PreparedStatement pStm = null;
		String query = "\nSELECT * \n" +
 					   "    FROM fc_fabricante " +
 					   "    WHERE id_fabric = ?";
 		
 		FabricanteValue fabricante = new FabricanteValue();

 		try
        {        	
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);
        	pStm.setInt(1, id.intValue());

        	ResultSet rs = pStm.executeQuery();
			
        	// Only the first matching row is read; any further rows are ignored.
        	if (rs.next())
        	{       			        		
                fabricante.setId_Fabric( new Integer(rs.getInt("id_fabric")) );
                fabricante.setNom_Fabric( rs.getString("nom_fabric") );                
                        		
			} else {
								
				// The not-found exception is not an SQLException, so it passes the catch and
				// leaves the method after the finally block releases the connection.
				throw new EntidadeNaoEncontradaException("Fabricante não encontrado.", getEntidade());				
			}
        }
 		catch (SQLException sqle)
        {
			this.lancarExcecoes(sqle);
        }
 		
 		finally{
 			// Runs on success, on the not-found throw and after lancarExcecoes, so the connection
 			// is handed back on every path.
 			this.freeConnection(con);
 		}
 			
 		return fabricante;
	}

	public FabricanteValue selecionarFabricantePorNome(String nome) throws EntidadeException, BDConnectionException {
		
 		Connection con = null;
		PreparedStatement pStm = null;
		String query = "\nSELECT * \n" +
 					   "    FROM fc_fabricante " +
 					   "    WHERE nom_fabric = ?";
 		
 		FabricanteValue fabricante = new FabricanteValue();

 		try
        {        	
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);
        	pStm.setString(1, nome);

        	ResultSet rs = pStm.executeQuery();
			
        	// If several manufacturers share the name, only the first row the database returns is
        	// used.
        	if (rs.next())
        	{       			        		
                fabricante.setId_Fabric( new Integer(rs.getInt("id_fabric")) );
                fabricante.setNom_Fabric( rs.getString("nom_fabric") );                
                        		
			} else {
								
				throw new EntidadeNaoEncontradaException("Fabricante não encontrado.", getEntidade());				
			}
        }
 		catch (SQLException sqle)
        {
			this.lancarExcecoes(sqle);
        }
 		
 		finally{
 			this.freeConnection(con);
 		}
 			
 		return fabricante;
	}
	
	public Collection selecionarTodosFabricantes() throws EntidadeException, BDConnectionException {
		// Returned empty, not null, when the table has no rows.
		ArrayList todos = new ArrayList();
		String query = "\nSELECT * \n" +
 					   "    FROM fc_fabricante ";
 		
 		
 		Connection con = null;
		PreparedStatement pStm = null;


		
 		try
         {							
 			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);

         	ResultSet rs = pStm.executeQuery();
    			
         	// Rows are added in whatever order the database returns them, since the query has no
         	// ORDER BY.
         	while(rs.next())
            {
         		FabricanteValue fabricante = new FabricanteValue();        		

         		fabricante.setId_Fabric( new Integer(rs.getInt("id_fabric")) );
         		fabricante.setNom_Fabric( rs.getString("nom_fabric") );
			             		
         		todos.add(fabricante);
            }
         }
 		
 			
 		catch (SQLException sqle)
         {
 				this.lancarExcecoes(sqle);
         	}
 			
 		finally{
 			this.freeConnection(con);            		
 		}
 		
 		return todos;
	}
		
	public void inserirFabricante(FabricanteValue fabricante) throws EntidadeException, BDConnectionException {
		
		// id_fabric is not supplied, so any id on the passed value is ignored, and the insert does
		// not set an id on that object afterwards.
		String query = "\nINSERT INTO fc_fabricante (nom_fabric) VALUES(?) ";
		 				 
 		Connection con = null;
		PreparedStatement pStm = null;


		
 		try
        {						        	 			
 			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);

			pStm.setString(1, fabricante.getNom_Fabric());			
			
        	int nins = pStm.executeUpdate();
        	        	
        	// A zero row count is reported as FabricanteException rather than the not-found type
        	// used by the update and delete.
        	if (nins == 0)
                throw new FabricanteException("Não foi possível inserir este fabricante.");
        }
 			
 		catch (SQLException sqle)
        {
 				this.lancarExcecoes(sqle);
        	}
 			
        finally{
        			this.freeConnection(con);            		
        }
 			
 														
	}

	public void atualizarFabricante(FabricanteValue fabricante) throws EntidadeException, BDConnectionException {
		
        Connection con = null;
     PreparedStatement pStm = null;
     String query  = "\nUPDATE fc_fabricante " +
                         		 "\n    SET nom_fabric = ?" +                           
     	"\n    WHERE id_fabric = ?";          

     try
        {
         con = this.getConnection();
          pStm = this.getPreparedStatement(con, query);

         pStm.setString(1, fabricante.getNom_Fabric());
         // intValue is called on the id, so the value must carry a non-null id. The id selects the
         // row, and the name becomes its new value.
         pStm.setInt(2, fabricante.getId_Fabric().intValue());                                

         int nins = pStm.executeUpdate();

			if (nins == 0)
				 throw new EntidadeNaoEncontradaException("Não foi possível atualizar este fabricante, verifique se " +
						"ele já está cadastrado.", 
						getEntidade());
        }

     
        catch (SQLException sqle)
        	{            	
		           this.lancarExcecoes(sqle);
            }        

        finally{
            	this.freeConnection(con);            		
        }
	}

	public void removerFabricante(Integer id) throws EntidadeException, BDConnectionException {
		
        Connection con = null;
     PreparedStatement pStm = null;
     String query  = "\nDELETE FROM fc_fabricante" +
     		" \n    WHERE id_fabric = ?";          

     try
        {
         con = this.getConnection();
          pStm = this.getPreparedStatement(con, query);

         pStm.setInt(1, id.intValue());                                

         int nins = pStm.executeUpdate();

			// Deleting an id that does not exist changes zero rows, and that raises the not-found
			// exception instead of completing silently.
			if (nins == 0)
				 throw new EntidadeNaoEncontradaException("Não foi possível remover este fabricante, verifique se " +
						"ele já está cadastrado.", 
						getEntidade());
        }

     
        catch (SQLException sqle)
        	{            	
		           this.lancarExcecoes(sqle);
            }        

        finally{
            	this.freeConnection(con);            		
        }
	}
}
