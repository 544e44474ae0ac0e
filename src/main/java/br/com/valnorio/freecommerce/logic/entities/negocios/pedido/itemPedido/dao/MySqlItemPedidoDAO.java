package br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.value.ItemPedidoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.negocios.pedido.itemPedido.ItemPedidoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Classe responsável por implementar as operações de acesso as tabelas que 
 * formam um item de pedido no banco de dados MySql.
 * 
 */

public class MySqlItemPedidoDAO extends MySqlAbstractFCDAO implements ItemPedidoDAO
{
  /**
   * Método responsável pelo nome da entidade gerenciada pelo DAO.
   * 
   * @return nome texto que identifica o tipo de entidade gerenciada por esse
   *         DAO
   */
  public String getEntidade()
  {
    // This name is passed to every EntidadeNaoEncontradaException thrown by this DAO.
    return "itemPedido";
  }

    /**
     * Método responsável por selecionar um item de pedido da base de 
     * dados pelo número do pedido e sequência do item. 
     * Retorna um objeto ItemPedidoValue preenchido de acordo com o número 
     * informado. 
     */
    public ItemPedidoValue selecionarItemPedidoPorNumero( Integer num_Pedido, Integer num_SeqItemPedido) throws EntidadeException, BDConnectionException
    {
      Connection con = null;      
      PreparedStatement pStm = null;
      // The join with fc_produto brings pes_produt. Because it is an inner join, an item whose
      // product row is absent is reported as not found.
      String query = new StringBuffer()
      .append("\n")
      .append("SELECT ip.*, p.pes_produt \n")
      .append("    FROM fc_item_pedido AS ip, fc_produto AS p")
      .append("    WHERE num_pedido = ? and seq_item = ? and \n")
      .append("          ip.id_produt = p.id_produt")
      .toString();
      
      ItemPedidoValue itemPedido = new ItemPedidoValue();

      try
      {
        con = getConnection();
      
        pStm = getPreparedStatement(con,query);
        // Both keys must be non-null. A null key throws NullPointerException here, not an
        // EntidadeException.
        pStm.setInt(1, num_Pedido.intValue());
        pStm.setInt(2, num_SeqItemPedido.intValue());
        
        ResultSet rs = pStm.executeQuery();
        
        if(rs.next())
        {
          // JDBC getInt and getDouble return 0 for SQL NULL, so for example a NULL qtd_produt
          // arrives as 0.0, not null.
          itemPedido.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
          itemPedido.setSeq_Item(new Integer(rs.getInt("seq_item")));
          itemPedido.setId_Produt(new Integer(rs.getInt("id_produt")));
          itemPedido.setQtd_Produt(new Double(rs.getDouble("qtd_produt")));
          itemPedido.setPre_Produt(new Double(rs.getDouble("pre_produt")));
          itemPedido.setSit_Item(rs.getString("sit_item"));
          itemPedido.setTip_Moeda(rs.getString("tip_moeda"));
          itemPedido.setPes_Produt(new Double(rs.getDouble("pes_produt")));
        }
        else
        {
            // This exception is not a SQLException, so it skips the catch and reaches the caller.
            // The finally block still frees the connection.
            throw new EntidadeNaoEncontradaException("Item Pedido não encontrado.",this.getEntidade());
        } 
      }
      catch(SQLException sqle)
      {
        lancarExcecoes(sqle);
      }
      finally
      {
        freeConnection(con);
      }
      
      return itemPedido;
    }
    
    /**
     * Método responsável por selecionar todos os itens de pedido da 
     * base de dados. 
     * Retorna uma collection preenchida com objetos ItemPedidoValue 
     * de todos os itens de pedido existentes na base.
     */
    public Collection selecionarTodosItensPedido() throws EntidadeException, BDConnectionException
    {
      ArrayList todos = new ArrayList();
    	// There is no join here, so pes_produt is left unset on these items. An empty table yields
    	// an empty list.
    	String query = new StringBuffer()
        .append("\n")
    	  .append("SELECT * \n")
        .append("    FROM fc_item_pedido ")
        .toString();
      
      Connection con = null;
      PreparedStatement pStm = null;
     
      try
      {
        con = getConnection();
        pStm = getPreparedStatement(con,query);
        ResultSet rs = pStm.executeQuery();

        while(rs.next())
        {
          ItemPedidoValue itemPedido = new ItemPedidoValue();
          itemPedido.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
          itemPedido.setSeq_Item(new Integer(rs.getInt("seq_item")));
          itemPedido.setId_Produt(new Integer(rs.getInt("id_produt")));
          itemPedido.setQtd_Produt(new Double(rs.getDouble("qtd_produt")));
          itemPedido.setPre_Produt(new Double(rs.getDouble("pre_produt")));
          itemPedido.setSit_Item(rs.getString("sit_item"));
          itemPedido.setTip_Moeda(rs.getString("tip_moeda"));
          todos.add(itemPedido);
        }
        // The finally block still runs and frees the connection before this return completes.
        return todos;  
      }
      catch(SQLException sqle)
      {
        lancarExcecoes(sqle);
      }
      finally
      {
        freeConnection(con);
      }
      
      // Reached only when the SQLException handler returns without throwing. The list then holds
      // the rows read before the failure.
      return todos;
    }

    /**
     * Método responsável por inserir um item de pedido na base de dados. 
     * Recebe um objeto ItemPedidoValue preenchido com os dados do pedido a ser 
     * inserido. 
     */
    public void inserirItemPedido(ItemPedidoValue itemPedido) throws EntidadeException, BDConnectionException
      {
        // A positional INSERT with no column list. The seven values must follow the table's column
        // order, so adding or reordering a column in fc_item_pedido breaks this statement.
        String query = new StringBuffer()
        .append("\n")
        .append("INSERT INTO fc_item_pedido VALUES(?,?,?,?,?,?,?) ")
        .toString();
      
      Connection con = null;
      PreparedStatement pStm = null;
     
      try
      {
        con = getConnection();
        pStm = getPreparedStatement(con,query);
        // pes_produt is not stored, since it comes from fc_produto. The numeric getters must
        // return non-null values.
        pStm.setInt(1, itemPedido.getNum_Pedido().intValue());
        pStm.setInt(2, itemPedido.getSeq_Item().intValue());
        pStm.setInt(3, itemPedido.getId_Produt().intValue());
        pStm.setDouble(4, itemPedido.getQtd_Produt().doubleValue());
        pStm.setDouble(5, itemPedido.getPre_Produt().doubleValue());
        pStm.setString(6, itemPedido.getSit_Item());
        pStm.setString(7, itemPedido.getTip_Moeda());
        
        int nins = pStm.executeUpdate();
        
        if(nins == 0)
        {
          // An insert that changes no row raises ItemPedidoException, while update and delete
          // raise EntidadeNaoEncontradaException.
          throw new ItemPedidoException("Não foi possível inserir este item do pedido.");
        }
      }
      catch(SQLException sqle)
      {
        lancarExcecoes(sqle);
      }
      finally
      {
        freeConnection(con);
      }
        
    }

     /**
     * Método responsável por atualizar um item de pedido na base de dados. Recebe um 
     * objeto ItemPedidoValue preenchido com os dados do pedido a ser atualizado 
     * na base. 
     */
    public void atualizarItemPedido(ItemPedidoValue itemPedido)throws EntidadeException, BDConnectionException
      {
        Connection con = null;
        PreparedStatement pStm = null;
        // Only quantity, price, situation and currency change. id_produt stays as stored, and the
        // key placeholders come last, in positions 5 and 6.
        String query = new StringBuffer()
        .append("\n")
        .append("UPDATE fc_item_pedido \n")
        .append("    SET qtd_produt = ?,\n")
        .append("        pre_produt = ?,\n")
        .append("        sit_item = ?,\n")
        .append("        tip_moeda = ? \n")
        .append("    WHERE num_pedido = ? and seq_item = ?")
        .toString();

        try
        {
          con = getConnection();
          pStm = getPreparedStatement(con,query);

          pStm.setDouble(1, itemPedido.getQtd_Produt().doubleValue());
          pStm.setDouble(2, itemPedido.getPre_Produt().doubleValue());
          pStm.setString(3, itemPedido.getSit_Item());
          pStm.setString(4, itemPedido.getTip_Moeda());
          pStm.setInt(5, itemPedido.getNum_Pedido().intValue());
          pStm.setInt(6, itemPedido.getSeq_Item().intValue());

          int nins = pStm.executeUpdate();

          if(nins == 0)
          {
            throw new EntidadeNaoEncontradaException("Não foi possível atualizar este pedido, verifique se ele já está cadastrado.",this.getEntidade());
          }
        }
        catch(SQLException sqle)
        {
          lancarExcecoes(sqle);
        }
        finally
        {
          freeConnection(con);
        }
      }

    /**
     * Método responsável por remover um item de pedido da base de dados. 
     * Recebe o número e a sequência do pedido a serem removidos.
     */
    public void removerItemPedido(Integer num_Pedido, Integer num_SeqItemPedido ) throws EntidadeException, BDConnectionException
      {
        Connection con = null;
        PreparedStatement pStm = null;
        String query = new StringBuffer()
        .append("\n")
        .append("DELETE FROM fc_item_pedido \n")
        .append("    WHERE num_pedido = ? and seq_item = ? ")
        .toString();

        try
        {
            con = getConnection();
            pStm = getPreparedStatement(con,query);
            pStm.setInt(1, num_Pedido.intValue()); 
            pStm.setInt(2, num_SeqItemPedido.intValue()); 
            // When no row matches the order number and sequence, the item counts as not found.
            int nins = pStm.executeUpdate();

            if(nins == 0)
            {
              throw new EntidadeNaoEncontradaException("Não foi possível remover este item do pedido, verifique se ele já está cadastrado.",this.getEntidade());
            }
        }
        catch(SQLException sqle)
        {
          lancarExcecoes(sqle);
        }
        finally
        {
          freeConnection(con);
        }
      }

    /**
     * Método responsável por atualizar um item de pedido no módulo de Negócios 
     * da aplicação, na base de dados. Recebe um objeto ItemPedidoValue preenchido 
     * com os dados do pedido a ser atualizado na base junto com Id de um produto.
     */
    public void atualizarItemPedidoBusiness(ItemPedidoValue itemPedido) throws EntidadeException, BDConnectionException
    {
      Connection con = null;
      PreparedStatement pStm = null;
      // Matches by num_pedido and id_produt, not seq_item. If a product appears on several items
      // of the order, all of them get the new sit_item, and nins counts every row changed.
      String query = new StringBuffer()
      .append("\n")
      .append("UPDATE fc_item_pedido \n")
      .append("    SET sit_item = ?\n")
      .append("    WHERE num_pedido = ? and id_produt = ?")
      .toString();

      try
      {
        con = getConnection();
        pStm = getPreparedStatement(con,query);

        pStm.setString(1, itemPedido.getSit_Item());
        pStm.setInt(2, itemPedido.getNum_Pedido().intValue());
        pStm.setInt(3, itemPedido.getId_Produt().intValue());

        int nins = pStm.executeUpdate();

        if(nins == 0)
        {
          throw new EntidadeNaoEncontradaException("Não foi possível atualizar este pedido, verifique se ele já está cadastrado.",this.getEntidade());
        }
      }
      catch(SQLException sqle)
      {
        lancarExcecoes(sqle);
      }
      finally
      {
        freeConnection(con);
      }
    }

  /**
   * Método responsável por selecionar um item de pedido da base de 
   * dados pelo número do pedido / do produto de um item de um pedido. 
   * Retorna um objeto ItemPedidoValue preenchido de acordo com o número 
   * informado. 
   */
  public ItemPedidoValue selecionarItemPedidoPorProduto( Integer num_Pedido, Integer id_Produt ) throws EntidadeException, BDConnectionException
  {
    Connection con = null;      
    PreparedStatement pStm = null;
    // If the product sits on several items of the order, only the first row read is returned.
    // Without ORDER BY, which row comes first is not fixed.
    String query = new StringBuffer()
    .append("\n")
    .append("SELECT ip.*, p.pes_produt \n")
    .append("    FROM fc_item_pedido AS ip, fc_produto AS p ")
    .append("   WHERE num_pedido = ? and \n")
    .append("          ip.id_produt = ? and \n")
    .append("          ip.id_produt = p.id_produt")
    .toString();

    ItemPedidoValue itemPedido = new ItemPedidoValue();

    try
    {
      con = getConnection();

      pStm = getPreparedStatement(con,query);
      pStm.setInt(1, num_Pedido.intValue());
      pStm.setInt(2, id_Produt.intValue());

      ResultSet rs = pStm.executeQuery();

      if(rs.next())
      {
        itemPedido.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
        itemPedido.setSeq_Item(new Integer(rs.getInt("seq_item")));
        itemPedido.setId_Produt(new Integer(rs.getInt("id_produt")));
        itemPedido.setQtd_Produt(new Double(rs.getDouble("qtd_produt")));
        itemPedido.setPre_Produt(new Double(rs.getDouble("pre_produt")));
        itemPedido.setSit_Item(rs.getString("sit_item"));
        itemPedido.setTip_Moeda(rs.getString("tip_moeda"));
        itemPedido.setPes_Produt(new Double(rs.getDouble("pes_produt")));
      }
      else
      {
          throw new EntidadeNaoEncontradaException("Item Pedido não encontrado.",this.getEntidade());
      } 
    }
    catch(SQLException sqle)
    {
      lancarExcecoes(sqle);
    }
    finally
    {
      freeConnection(con);
    }

    return itemPedido;
  }

}
