package br.com.valnorio.freecommerce.logic.entities.estado.dao;

import br.com.valnorio.freecommerce.logic.entities.estado.value.EstadoValue;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlEstadoDAO extends MySqlAbstractFCDAO implements EstadoDAO {

    public MySqlEstadoDAO() {
            super();
    }

    /**
     * Entity name this DAO reports for itself.
     */
    public String getEntidade() {
            return "estado";
    }
    
    /**
     * Metodo usado para selecionar todos os estados cadastrados na tabela de estados, ordenados pelo nome.
     * 
     * O retorno deste metodo eh uma colecao (objeto Collection). Sendo assim, pode ser vazio se a tabela nao tiver registros,
     * ou ter um ou mais itens do tipo de objeto EstadoValue.
     * 
     * @return Collection - Uma colecao (Collection) contendo os estados. Quando a tabela de estados estiver vazia sera retornado
     *                      uma colecao vazia. 
     * @throws EntidadeException - Caso ocorra alguma excessao de banco de Dados.
     */
    public Collection selecionarTodosEstados() throws EntidadeException,BDConnectionException {
                    
                    ArrayList todos = new ArrayList();
                    
                    // Selects every column, but only sig_estado, nom_estado and sig_pais are
                    // mapped below. An empty table gives an empty list.
                    String query = "\nSELECT * \n" +
                                   "    FROM fc_estados \n" +
                                   "    ORDER BY nom_estado";

                    Connection con = null;
                    PreparedStatement pStm = null;
                    try {
                            con = getConnection();
                            pStm = getPreparedStatement(con,query);

                            ResultSet rs = pStm.executeQuery();
                            while (rs.next()) {
                                    
                                    EstadoValue estado = new EstadoValue();
                                    
                                    estado.setSig_Estado(rs.getString("sig_estado"));
                                    estado.setNom_Estado(rs.getString("nom_estado"));
                                    estado.setSig_Pais(rs.getString("sig_pais"));
                                    
                                    todos.add(estado);
                                    
                            }

                    } catch (SQLException sqle) {
                            lancarExcecoes(sqle);
                    } finally {
                            // Releases the connection on every path, including after
                            // lancarExcecoes has handled a failure.
                            freeConnection(con);
                    }
                    return todos;
    }
    
    /**
     * Metodo usado para selecionar os estados que possuem pelo menos um frete cadastrado
     * para peso maior ou igual ao informado.
     * 
     * O retorno deste metodo eh uma colecao (objeto Collection). Sendo assim, pode ser vazio se nao houver registros,
     * ou ter um ou mais itens do tipo de objeto EstadoValue que atenda aos requisitos de peso informado por parametro ao metodo.
     * 
     * @param peso - Peso minimo do frete.
     * @return Collection - Uma colecao (Collection) contendo os estados. Quando nao houver estados sera retornado
     *                      uma colecao vazia. 
     * @throws EntidadeException - Caso ocorra alguma excessao de banco de Dados.
     */
    public Collection selecionarTodosEstadosComFretePeso(Double peso) throws EntidadeException,BDConnectionException {
                    
                    ArrayList todos = new ArrayList();
                    
                    // DISTINCT keeps one row per state when several of its freight rows qualify.
                    // The join matches nom_estado_destin against the state's sigla, not its name.
                    // Results are sorted by state name.
                    String query = "\nSELECT DISTINCT sig_estado, nom_estado, sig_pais  \n" +
                                   "    FROM fc_estados, fc_frete_estado WHERE nom_estado_destin = sig_estado and pes_produt >= ? \n" +
                                   "    ORDER BY nom_estado";
                                   
                    Connection con = null;
                    PreparedStatement pStm = null;
                    try {
                            con = getConnection();
                            pStm = getPreparedStatement(con,query);

                            // peso must not be null, because doubleValue() would throw before the
                            // query runs. Example: peso 2.5 returns every state having any freight
                            // row with pes_produt of 2.5 or more.
                            pStm.setDouble(1,peso.doubleValue());
                            ResultSet rs = pStm.executeQuery();
                            while (rs.next()) {
                                    
                                    EstadoValue estado = new EstadoValue();
                                    estado.setSig_Estado(rs.getString("sig_estado"));
                                    estado.setNom_Estado(rs.getString("nom_estado"));
                                    estado.setSig_Pais(rs.getString("sig_pais"));
                                    
                                    todos.add(estado);
                                    
                            }

                    } catch (SQLException sqle) {
                            lancarExcecoes(sqle);
                    } finally {
                            freeConnection(con);
                    }
                    // No matching freight rows gives an empty list.
                    return todos;
    }
    
}
