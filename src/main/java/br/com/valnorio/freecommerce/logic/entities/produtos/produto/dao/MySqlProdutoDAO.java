/*
 * Reads and writes product rows in MySQL through JDBC. Rows of fc_produto, joined with the class,
 * manufacturer, unit-of-measure and currency tables, become ProdutoValue objects, and those
 * objects are written back. Listing methods page with MySQL LIMIT offset,count, where the offset
 * is page*size and page is 0-based. Most filtered lists have a count method with the matching
 * filter, so callers can work out the number of pages. Each method that runs SQL takes its own
 * connection from getConnection, passes any SQLException to lancarExcecoes and returns the
 * connection through freeConnection in a finally block. Yes/no columns are written as lower-case
 * "s" or "n" and read back case-insensitively against "S".
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.produto.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.produtos.produto.ProdutoException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Every select that builds ProdutoValue objects repeats the same column-to-setter block. A column
 * added to fc_produto therefore has to be mapped in each of those methods and bound by hand in
 * inserirProduto and atualizarProduto. The class declares no fields, so calls share no state
 * through it.
 */
public class MySqlProdutoDAO extends MySqlAbstractFCDAO implements ProdutoDAO
{
	/**
	 * The string returned here is the entity name passed with each EntidadeNaoEncontradaException
	 * this class throws.
	 */
	@Override
	public String getEntidade()
	{
		return "produto";
	}

	public static ProdutoValue loadProduto(ResultSet rst) throws SQLException
	{
		ProdutoValue produto = new ProdutoValue();

		return produto;
	}
	
	/**
	 * Counts every row of fc_produto, with no joins and no availability filter. It is the total
	 * that pairs with selecionarTodosProdutosPaginado.
	 */
	public Integer buscarTotalProdutos() throws EntidadeException, BDConnectionException
	{
		String query = "SELECT count(id_produt) AS total FROM fc_produto";

        Connection con = getConnection();
        // Starts at 0, so the method returns 0 if the result set yields no row. A COUNT without
        // GROUP BY still returns one row, so normally the counted value replaces it.
        Integer totalProdutos = new Integer(0);
				
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			ResultSet rst = stm.executeQuery();
			if (rst.next())
			{
				totalProdutos = new Integer(rst.getInt("total"));
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return totalProdutos;
	}
	
	/**
	 * Finds which 0-based page of the full listing holds the product whose code equals codigo. It
	 * walks every row in the same ORDER BY f.nom_fabric, p.nom_produt used by the paginated
	 * listings and counts rows until the match. A product that is not found gives page 0, the same
	 * as a product on the first page, so the caller cannot tell the two apart from the result.
	 */
	public Integer buscarNumeroPaginaProdutoPorCodigo(String codigo, Integer size) throws EntidadeException, BDConnectionException
	{
		String query = "SELECT cod_Produt \n"
			+ "    FROM fc_produto p , fc_fabricante f\n"
			+ "    WHERE p.id_fabric = f.id_fabric\n"
			+ "    ORDER BY f.nom_fabric, p.nom_produt \n";

        Connection con = getConnection();
        Integer numeroPagina = null;
				
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			ResultSet rst = stm.executeQuery();
			boolean achou = false;
			int contadorProdutos = 0;
			// rst.next() is evaluated before achou. After the match, the cursor advances once more
			// and the loop then exits without incrementing the counter. contadorProdutos therefore
			// holds the 1-based position of the match: a match on the third row leaves it at 3.
			while(rst.next() && achou == false)
			{
				contadorProdutos++;
				String codigoTemporario = rst.getString("cod_Produt");
				// The comparison is exact and case-sensitive. A row whose cod_Produt is SQL NULL
				// makes getString return null, and equals on it would throw NullPointerException
				// before the match is reached.
				if(codigoTemporario.equals(codigo))
				{
					achou = true;
				}
			}
			if(achou)
			{
				// The 1-based position gives the 0-based page: size 10 with the match at row 25
				// gives 24 / 10 = 2, and row 10 stays on page 0. A size of 0 throws
				// ArithmeticException, but only when the code is found.
				numeroPagina = new Integer((contadorProdutos - 1) / size);
			}
			else
			{
				// The not-found case ends here, and size is never used on this path.
				numeroPagina = new Integer(0);
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return numeroPagina;
	}
	
	/**
	 * Loads one product by its numeric ID_PRODUT. The joins are written as WHERE equalities, so
	 * they act as inner joins. A product whose class, currency, manufacturer or unit has no
	 * matching row is reported as not found, exactly like a missing id.
	 */
	public ProdutoValue selecionarProduto(Integer cod)
		throws EntidadeException, BDConnectionException
	{
		String query = "SELECT p.*, c.des_classe, u.des_unid, f.nom_fabric, m.tip_moeda,\n"
			+ "       u.cod_unid, m.sim_moeda \n"
			+ "FROM fc_produto p, fc_classe_produto c, fc_fabricante f,\n"
			+ "     fc_unidade_medida u, fc_moeda m WHERE ID_PRODUT = ?\n"
			+ "  AND p.cod_classe = c.cod_classe"
			+ "   AND p.id_moeda = m.id_moeda\n"
			+ "  AND p.id_fabric = f.id_fabric"
			+ "   AND p.id_unid = u.id_unid";

        Connection con = getConnection();
        ProdutoValue produto = null;

		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			// cod is unboxed here, so a null id throws NullPointerException before any query runs.
			// The finally block still frees the connection.
			stm.setInt(1, cod);
			ResultSet rst = stm.executeQuery();

			// EntidadeNaoEncontradaException is not an SQLException, so it skips the catch below
			// and reaches the caller directly. The finally block still frees the connection, but
			// the statement is not closed on this path.
			if (!rst.next())
			{
				throw new EntidadeNaoEncontradaException("Produto não encontrado.",
					getEntidade());
			}
			
			produto = new ProdutoValue();	
			// Only the first row is read. The setters follow the column order of fc_produto plus
			// the joined description, unit, manufacturer name and currency columns selected above.
			produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
			produto.setCod_Produt(rst.getString("COD_PRODUT"));
			produto.setNom_Produt(rst.getString("NOM_PRODUT"));
			produto.setDes_Produt(rst.getString("DES_PRODUT"));
			produto.setCod_Classe(rst.getString("COD_CLASSE"));
			produto.setDes_Classe(rst.getString("DES_CLASSE"));
			produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
			produto.setCod_Unid(rst.getString("COD_UNID"));
			produto.setDes_Unid(rst.getString("DES_UNID"));
			produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
			produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
			// JDBC getInt returns 0 for SQL NULL, so both a NULL and a stored 0 image id become
			// null in the value. The write methods send null back as SQL NULL, so a stored 0
			// becomes NULL after a read-then-write round trip.
			produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
			produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
			produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
			produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
			produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
			// getDouble likewise returns 0.0 for SQL NULL. Nullable numeric columns such as
			// PES_PRODUT or PRE_OFERT come back as 0.0, never as null, unlike the image ids above.
			produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
			// Any case of "s" maps to true and every other value maps to false. A SQL NULL in
			// IDC_PRESEN makes getString return null, and equalsIgnoreCase would then throw
			// NullPointerException, so this column is expected to hold a value. The same holds for
			// IDC_DISPON and PROD_DESTAQUE further down.
			Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
			produto.setIdc_Presen(flag);
			produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
			// JDBC matches column labels case-insensitively, so the mixed-case label
			// QTD_LIMITE_Cli still reads the QTD_LIMITE_CLI column.
			produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
			produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
			produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
			produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
			produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
			produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
			produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
			produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
			flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
			produto.setIdc_Dispon(flag);
			flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
			produto.setProd_Destaque(flag);
			
			// Closing the statement also closes its result set. This line is reached only on the
			// success path.
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return produto;
	}
	
	
	/**
	 * Same lookup and mapping as selecionarProduto, but keyed by the COD_PRODUT string. There is
	 * no ORDER BY, so if several products share a code, the row used is whichever the database
	 * returns first.
	 */
	public ProdutoValue selecionarProdutoPorCodigo(String cod)
		throws EntidadeException, BDConnectionException
	{
		String query = "SELECT p.*, c.des_classe, u.des_unid, f.nom_fabric, m.tip_moeda,\n"
			+ "       u.cod_unid, m.sim_moeda \n"
			+ "FROM fc_produto p, fc_classe_produto c, fc_fabricante f,\n"
			+ "     fc_unidade_medida u, fc_moeda m WHERE COD_PRODUT = ?\n"
			+ "  AND p.cod_classe = c.cod_classe"
			+ "   AND p.id_moeda = m.id_moeda\n"
			+ "  AND p.id_fabric = f.id_fabric"
			+ "   AND p.id_unid = u.id_unid";

        Connection con = getConnection();
        ProdutoValue produto = null;

		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			stm.setString(1, cod);
			ResultSet rst = stm.executeQuery();

			if (!rst.next())
			{
				throw new EntidadeNaoEncontradaException("Produto não encontrado.",
					getEntidade());
			}
			
			produto = new ProdutoValue();	
			produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
			produto.setCod_Produt(rst.getString("COD_PRODUT"));
			produto.setNom_Produt(rst.getString("NOM_PRODUT"));
			produto.setDes_Produt(rst.getString("DES_PRODUT"));
			produto.setCod_Classe(rst.getString("COD_CLASSE"));
			produto.setDes_Classe(rst.getString("DES_CLASSE"));
			produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
			produto.setCod_Unid(rst.getString("COD_UNID"));
			produto.setDes_Unid(rst.getString("DES_UNID"));
			produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
			produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
			produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
			produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
			produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
			produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
			produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
			produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
			Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
			produto.setIdc_Presen(flag);
			produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
			produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
			produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
			produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
			produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
			produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
			produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
			produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
			produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
			flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
			produto.setIdc_Dispon(flag);
			flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
			produto.setProd_Destaque(flag);
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return produto;
	}
	
	/**
	 * Same lookup by id as selecionarProduto, with an extra idc_dispon = 's' condition. An
	 * unavailable product therefore raises the same not-found exception as a missing one.
	 */
	public ProdutoValue selecionarProdutoDisponivel(Integer cod)
		throws EntidadeException, BDConnectionException
	{
		String query = "SELECT p.*, c.des_classe, u.des_unid, f.nom_fabric, m.tip_moeda,\n"
			+ "       u.cod_unid, m.sim_moeda \n"
			+ "FROM fc_produto p, fc_classe_produto c, fc_fabricante f,\n"
			+ "     fc_unidade_medida u, fc_moeda m WHERE ID_PRODUT = ?\n"
			+ "  AND p.cod_classe = c.cod_classe"
			+ "   AND p.id_moeda = m.id_moeda\n"
			+ "  AND p.id_fabric = f.id_fabric"
			+ "   AND p.id_unid = u.id_unid\n"
			+ "  AND p.idc_dispon = ?" 
                        + "ORDER BY f.nom_fabric, p.nom_produt";

        Connection con = getConnection();
        ProdutoValue produto = null;

		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			stm.setInt(1, cod);
			// The second placeholder is the availability flag. It is bound as the lower-case "s"
			// that the write methods store.
			stm.setString(2,"s");
			ResultSet rst = stm.executeQuery();

			if (!rst.next())
			{
				throw new EntidadeNaoEncontradaException("Produto não encontrado.",
					getEntidade());
			}
			
			produto = new ProdutoValue();	
			produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
			produto.setCod_Produt(rst.getString("COD_PRODUT"));
			produto.setNom_Produt(rst.getString("NOM_PRODUT"));
			produto.setDes_Produt(rst.getString("DES_PRODUT"));
			produto.setCod_Classe(rst.getString("COD_CLASSE"));
			produto.setDes_Classe(rst.getString("DES_CLASSE"));
			produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
			produto.setCod_Unid(rst.getString("COD_UNID"));
			produto.setDes_Unid(rst.getString("DES_UNID"));
			produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
			produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
			produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
			produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
			produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
			produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
			produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
			produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
			Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
			produto.setIdc_Presen(flag);
			produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
			produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
			produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
			produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
			produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
			produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
			produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
			produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
			produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
			flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
			produto.setIdc_Dispon(flag);
			flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
			produto.setProd_Destaque(flag);
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return produto;
	}
	
	/**
	 * Lists one page of all products, 0-based, sorted by manufacturer name and then product name.
	 * For each product it also runs a second query to fill naoAtendidos. A page past the end
	 * returns an empty list, not an error.
	 */
	public Collection selecionarTodosProdutosPaginado(int page, int size)
		throws EntidadeException, BDConnectionException
	{
		ArrayList todos = new ArrayList();
		
		String query = "SELECT p.*, c.des_classe, u.des_unid, f.nom_fabric, m.tip_moeda,\n"
				+ "       u.cod_unid, m.sim_moeda\n"
				+ "    FROM fc_produto p, fc_fabricante f, fc_classe_produto c,\n"
				+ "         fc_unidade_medida u, fc_moeda m\n"
				+ "    WHERE p.cod_classe = c.cod_classe\n"
				+ "      AND p.id_moeda = m.id_moeda\n"
				+ "      AND p.id_fabric = f.id_fabric\n"
				+ "      AND p.id_unid = u.id_unid\n"
				+ "    ORDER BY nom_fabric, nom_produt \n"
				+ "    LIMIT ?,?\n";

                // Sums qtd_produt over the order items of one product whose sit_item is not 'A'.
                // NOT(sit_item = 'A') is NULL for items whose sit_item is NULL, so those items are
                // excluded from the sum as well.
                String sqlProdutosNaoAtendidos = "SELECT SUM(qtd_produt) AS naoAtendidos " +
                                                 "\n  FROM fc_item_pedido " +
                                                 "\n  WHERE id_produt = ? AND (NOT(sit_item = 'A'))";
		
        Connection con = getConnection();

		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);

			// Offset for LIMIT offset,count. Page 2 with size 10 binds 20 and 10, which returns
			// rows 21 to 30 of the sorted result.
			stm.setInt(1, page * size);
			stm.setInt(2, size);
			
			ResultSet rst = stm.executeQuery();
			
			while (rst.next())
			{
				ProdutoValue produto = new ProdutoValue();	
				produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
				produto.setCod_Produt(rst.getString("COD_PRODUT"));
				produto.setNom_Produt(rst.getString("NOM_PRODUT"));
				produto.setDes_Produt(rst.getString("DES_PRODUT"));
				produto.setCod_Classe(rst.getString("COD_CLASSE"));
				produto.setDes_Classe(rst.getString("DES_CLASSE"));
				produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
				produto.setCod_Unid(rst.getString("COD_UNID"));
				produto.setDes_Unid(rst.getString("DES_UNID"));
				produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
				produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
				produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
				produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
				produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
				produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
				produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
				produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
				Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Presen(flag);
				produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
				produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
				produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
				produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
				produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
				produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
				produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
				produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
				produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
				flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Dispon(flag);
				flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
				produto.setProd_Destaque(flag);
				

                // This runs once per listed product while the outer result set is still open on
                // the same connection, so a page of N products costs N+1 queries.
                PreparedStatement stmProdutosNaoAtendidos = getPreparedStatement(con, sqlProdutosNaoAtendidos);
                stmProdutosNaoAtendidos.setInt(1, produto.getId_Produt());
                ResultSet rstProdutosNaoAtendidos = stmProdutosNaoAtendidos.executeQuery();
                // A SUM without GROUP BY always yields one row. When no item matches, SUM is NULL
                // and getDouble gives 0.0, so naoAtendidos is set to 0.0 rather than left unset.
                if (rstProdutosNaoAtendidos.next())
                    produto.setNaoAtendidos(
                        new Double(rstProdutosNaoAtendidos.getDouble("naoAtendidos")));
                // Closed inside the loop, so only one inner statement is open at a time however
                // large the page.
                stmProdutosNaoAtendidos.close();
				
				todos.add(produto);
			}			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		return todos;
	}
	
        /**
         * Pages through products whose name contains nomeProduto, with the same joins and sort as
         * the full listing. Its total comes from buscarTotalProdutosPorNome.
         */
        public Collection selecionarTodosProdutosPorNomePaginado(
            String nomeProduto, int page, int size)
		    throws EntidadeException, BDConnectionException
	    {
		ArrayList todos = new ArrayList();
		
		String query = "SELECT p.*, c.des_classe, u.des_unid, f.nom_fabric, m.tip_moeda,\n"
				+ "       u.cod_unid, m.sim_moeda\n"
				+ "    FROM fc_produto p, fc_fabricante f, fc_classe_produto c,\n"
				+ "         fc_unidade_medida u, fc_moeda m\n"
				+ "    WHERE p.nom_produt LIKE ?\n"
				+ "      AND p.id_moeda = m.id_moeda\n"
				+ "      AND p.id_fabric = f.id_fabric\n"
				+ "      AND p.id_unid = u.id_unid\n"
                                + "      AND p.cod_classe = c.cod_classe\n"
				+ "    ORDER BY nom_fabric, nom_produt \n"
				+ "    LIMIT ?,?\n";
		
        Connection con = getConnection();

		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);

			// The pattern wraps the name in %, so "cafe" becomes "%cafe%". Any % or _ inside
			// nomeProduto also acts as a LIKE wildcard. A null nomeProduto is appended by
			// StringBuffer as the text "null", giving "%null%".
			stm.setString(1,
                            new StringBuffer().append("%").append(nomeProduto).append("%").toString());
			stm.setInt(2, page * size);
			stm.setInt(3, size);
			
			ResultSet rst = stm.executeQuery();
			
			while (rst.next())
			{
				ProdutoValue produto = new ProdutoValue();	
				produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
				produto.setCod_Produt(rst.getString("COD_PRODUT"));
				produto.setNom_Produt(rst.getString("NOM_PRODUT"));
				produto.setDes_Produt(rst.getString("DES_PRODUT"));
				produto.setCod_Classe(rst.getString("COD_CLASSE"));
				produto.setDes_Classe(rst.getString("DES_CLASSE"));
				produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
				produto.setCod_Unid(rst.getString("COD_UNID"));
				produto.setDes_Unid(rst.getString("DES_UNID"));
				produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
				produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
				produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
				produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
				produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
				produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
				produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
				produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
				Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Presen(flag);
				produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
				produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
				produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
				produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
				produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
				produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
				produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
				produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
				produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
				flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Dispon(flag);
				flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
				produto.setProd_Destaque(flag);
				
				todos.add(produto);
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return todos;
	}
        
        /**
         * Counts products whose name contains nomeProduto, with the same %...% pattern as the
         * paginated search. The count runs over fc_produto alone, without the joins the listing
         * applies, so it includes products the joined listing would leave out for lack of a
         * matching class, unit, manufacturer or currency row.
         */
        public Integer buscarTotalProdutosPorNome(String nomeProduto)
            throws EntidadeException, BDConnectionException
        {
                String query = "SELECT count(id_produt) AS total \n"
                        + "    FROM fc_produto\n"
                        + "    WHERE nom_produt LIKE ?\n";

            Connection con = getConnection();
            Integer totalProdutos = new Integer(0);
	
                try
                {
                        PreparedStatement stm = getPreparedStatement(con, query);
                        stm.setString(1,
                            new StringBuffer().append("%").append(nomeProduto).append("%").toString());

                        ResultSet rst = stm.executeQuery();
                        if (rst.next())
                        {
                                totalProdutos = new Integer(rst.getInt("total"));
                        }
			
                        stm.close();
                }
                catch (SQLException e)
                {
                    lancarExcecoes(e);
                }
                finally
                {
                    freeConnection(con);
                }
		
		return totalProdutos;
        }

    /**
     * Lists available products, filtered by any combination of name, manufacturer id and class. A
     * null argument drops its filter. The name is matched as contained text, the manufacturer by
     * exact id, and the class as a code prefix. Paging is applied only when both page and size are
     * non-null; otherwise every matching row is returned. No count method pairs with this one.
     */
    public Collection selecionarProdutosDisponiveisPorNomePorFabricantePorClassePaginado(
        String nomeProduto, Integer fabricante, String classe, Integer page, Integer size)
        throws EntidadeException, BDConnectionException
    {
		ArrayList todos = new ArrayList();
		
		String query = "SELECT p.*, c.des_classe, u.des_unid, f.nom_fabric, m.tip_moeda,\n"
				+ "       u.cod_unid, m.sim_moeda\n"
				+ "    FROM fc_produto p, fc_fabricante f, fc_classe_produto c,\n"
				+ "         fc_unidade_medida u, fc_moeda m\n"
				+ "    WHERE p.id_moeda = m.id_moeda\n"
				+ "      AND p.id_fabric = f.id_fabric\n"
				+ "      AND p.id_unid = u.id_unid\n"
                                + "      AND p.cod_classe = c.cod_classe\n"
                                + "      AND p.idc_dispon = ?\n ";

                // The fragments are appended in a fixed order: name, manufacturer, class, ORDER
                // BY, LIMIT. The bind block below must follow that same order, so a new filter
                // needs both its fragment and its bind placed at the same position.
                query = new StringBuffer().append(query).append(
                    nomeProduto == null ? "" :
                            "      AND p.nom_produt LIKE ?\n").toString();
                query = new StringBuffer().append(query).append(
                    fabricante == null ? "" :
                            "      AND p.id_fabric = ?\n").toString();
                query = new StringBuffer().append(query).append(
                    classe == null ? "" :
                            "      AND p.cod_classe LIKE ?\n").toString();
                query = new StringBuffer().append(query).append(
                    "    ORDER BY nom_fabric, nom_produt \n").toString();
                query = new StringBuffer().append(query).append(
                    page == null || size == null ? "" :
                            "    LIMIT ?,?\n").toString();

            Connection con = getConnection();
	
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
		
                        // i tracks the next placeholder, so indexes shift with the filters
                        // present. Name "cafe", manufacturer null, class "01", page 1 and size 20
                        // bind 1="s", 2="%cafe%", 3="01%", 4=20 and 5=20.
                        int i = 1;
                        stm.setString(i++,"s");
                        if (nomeProduto != null)
                        {
                            stm.setString(i++,
                                new StringBuffer().append("%").append(nomeProduto).append("%").toString());
                        }
                        if (fabricante != null)
                        {
                            stm.setInt(i++, fabricante.intValue());
                        }
                        if (classe != null)
                        {
                            // Only a trailing % is added, so class "01" matches every class code
                            // that starts with 01.
                            stm.setString(i++,
                                new StringBuffer().append(classe).append("%").toString());
                        }
                        // This test matches the one that appended LIMIT. If only one of page or
                        // size is null, no LIMIT was added and nothing is bound here.
                        if (page != null && size != null)
                        {
                            stm.setInt(i++, page.intValue() * size.intValue());
                            stm.setInt(i++, size.intValue());
                        }
			
			ResultSet rst = stm.executeQuery();
			
			while (rst.next())
			{
				ProdutoValue produto = new ProdutoValue();	
				produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
				produto.setCod_Produt(rst.getString("COD_PRODUT"));
				produto.setNom_Produt(rst.getString("NOM_PRODUT"));
				produto.setDes_Produt(rst.getString("DES_PRODUT"));
				produto.setCod_Classe(rst.getString("COD_CLASSE"));
				produto.setDes_Classe(rst.getString("DES_CLASSE"));
				produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
				produto.setCod_Unid(rst.getString("COD_UNID"));
				produto.setDes_Unid(rst.getString("DES_UNID"));
				produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
				produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
				produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
				produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
				produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
				produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
				produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
				produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
				Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Presen(flag);
				produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
				produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
				produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
				produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
				produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
				produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
				produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
				produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
				produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
				flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Dispon(flag);
				flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
				produto.setProd_Destaque(flag);
				
				todos.add(produto);
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return todos;
	}
	
	/**
	 * Pages through available products. The flag is written into the SQL as the literal 's' rather
	 * than bound. Its total comes from buscarTotalProdutosDisponiveis, which uses the same
	 * literal.
	 */
	public Collection selecionarTodosProdutosDisponiveisPaginado(int page, int size)
		throws EntidadeException, BDConnectionException
	{
		ArrayList todos = new ArrayList();
		
		String query = "SELECT p.*, c.des_classe, u.des_unid, f.nom_fabric, m.tip_moeda,\n"
				+ "       u.cod_unid, m.sim_moeda\n"
				+ "    FROM fc_produto p, fc_fabricante f, fc_classe_produto c,\n"
				+ "         fc_unidade_medida u, fc_moeda m\n"
				+ "    WHERE p.cod_classe = c.cod_classe\n"
				+ "      AND p.id_moeda = m.id_moeda\n"
				+ "      AND p.id_fabric = f.id_fabric\n"
				+ "      AND p.id_unid = u.id_unid\n"
				+ "      AND p.idc_dispon = 's'\n"
				+ "    ORDER BY f.nom_fabric, p.nom_produt\n"
				+ "    LIMIT ?,?\n";
		
                Connection con = getConnection();
	
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			
			stm.setInt(1, page * size);
			stm.setInt(2, size);
			
			ResultSet rst = stm.executeQuery();
			
			while (rst.next())
			{
				ProdutoValue produto = new ProdutoValue();	
				produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
				produto.setCod_Produt(rst.getString("COD_PRODUT"));
				produto.setNom_Produt(rst.getString("NOM_PRODUT"));
				produto.setDes_Produt(rst.getString("DES_PRODUT"));
				produto.setCod_Classe(rst.getString("COD_CLASSE"));
				produto.setDes_Classe(rst.getString("DES_CLASSE"));
				produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
				produto.setCod_Unid(rst.getString("COD_UNID"));
				produto.setDes_Unid(rst.getString("DES_UNID"));
				produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
				produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
				produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
				produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
				produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
				produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
				produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
				produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
				Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Presen(flag);
				produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
				produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
				produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
				produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
				produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
				produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
				produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
				produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
				produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
				flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Dispon(flag);
				flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
				produto.setProd_Destaque(flag);
				
				todos.add(produto);
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return todos;
	}
	
	/**
	 * Counts rows flagged idc_dispon = 's' in fc_produto alone, without the joins of
	 * selecionarTodosProdutosDisponiveisPaginado.
	 */
	public Integer buscarTotalProdutosDisponiveis()
		throws EntidadeException, BDConnectionException
	{
		String query = "SELECT count(id_produt) AS total \n"
			+ "    FROM fc_produto\n"
			+ "    WHERE idc_dispon = 's'\n";

        Connection con = getConnection();
        Integer totalProdutosDisponiveis = new Integer(0);
	
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);

			ResultSet rst = stm.executeQuery();
			if (rst.next())
			{
				totalProdutosDisponiveis = new Integer(rst.getInt("total"));
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return totalProdutosDisponiveis;
	}
	
	/**
	 * Pages through products flagged "n". Rows holding any value other than s or n in idc_dispon
	 * appear in neither the available nor the unavailable listing.
	 */
	public Collection selecionarTodosProdutosIndisponiveisPaginado(int page, int size)
		throws EntidadeException, BDConnectionException
	{
		ArrayList todos = new ArrayList();
		
		String query = "SELECT p.*, c.des_classe, u.des_unid, f.nom_fabric, m.tip_moeda,\n"
			+ "       u.cod_unid, m.sim_moeda\n"
			+ "    FROM fc_produto p, fc_fabricante f, fc_classe_produto c,\n"
			+ "         fc_unidade_medida u, fc_moeda m\n"
			+ "    WHERE p.cod_classe = c.cod_classe\n"
			+ "      AND p.id_moeda = m.id_moeda\n"
			+ "      AND p.id_fabric = f.id_fabric\n"
			+ "      AND p.id_unid = u.id_unid\n"
                        + "      AND p.idc_dispon = ?"
                        + "    ORDER BY f.nom_fabric, p.nom_produt"
			+ "    LIMIT ?,?\n";

        Connection con = getConnection();
	
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			
			// Placeholder order is flag, offset, count. Page 3 with size 5 binds "n", 15 and 5.
			stm.setString(1,"n");
			stm.setInt(2, page * size);
			stm.setInt(3, size);
			
			ResultSet rst = stm.executeQuery();
			
			while (rst.next())
			{
				ProdutoValue produto = new ProdutoValue();	
				produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
				produto.setCod_Produt(rst.getString("COD_PRODUT"));
				produto.setNom_Produt(rst.getString("NOM_PRODUT"));
				produto.setDes_Produt(rst.getString("DES_PRODUT"));
				produto.setCod_Classe(rst.getString("COD_CLASSE"));
				produto.setDes_Classe(rst.getString("DES_CLASSE"));
				produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
				produto.setCod_Unid(rst.getString("COD_UNID"));
				produto.setDes_Unid(rst.getString("DES_UNID"));
				produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
				produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
				produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
				produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
				produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
				produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
				produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
				produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
				Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Presen(flag);
				produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
				produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
				produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
				produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
				produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
				produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
				produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
				produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
				produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
				flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Dispon(flag);
				flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
				produto.setProd_Destaque(flag);
				
				todos.add(produto);
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return todos;
	}
	
	/**
	 * Counts products flagged "n", the total that pairs with
	 * selecionarTodosProdutosIndisponiveisPaginado.
	 */
	public Integer buscarTotalProdutosIndisponiveis()
		throws EntidadeException, BDConnectionException
	{
		String query = "SELECT count(id_produt) AS total \n"
			+ "    FROM fc_produto\n"
			+ "    WHERE idc_dispon = ?\n";

                Connection con = getConnection();

                Integer totalProdutos = new Integer(0);
		
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);

			stm.setString(1,"n");
			
			ResultSet rst = stm.executeQuery();
			if (rst.next())
			{
				totalProdutos = new Integer(rst.getInt("total"));
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return totalProdutos;
	}
	
	/**
	 * Returns every product whose class code starts with classe, with no paging, sorted by
	 * manufacturer and then product name.
	 */
	public Collection selecionarProdutosPorClasse(String classe)
		throws EntidadeException, BDConnectionException
	{
		ArrayList todos = new ArrayList();
		
		String query = "SELECT p.*, c.des_classe, u.des_unid, f.id_fabric," 
			+ "       f.nom_fabric, m.tip_moeda,\n"            
			+ "       u.cod_unid, m.sim_moeda\n"
			+ "    FROM fc_produto p, fc_fabricante f, fc_classe_produto c,\n"
			+ "         fc_unidade_medida u, fc_moeda m\n"
			+ "    WHERE p.cod_classe LIKE ?\n"
			+ "      AND p.cod_classe = c.cod_classe\n"
			+ "      AND p.id_fabric = f.id_fabric\n"
			+ "      AND p.id_moeda = m.id_moeda\n"
			+ "      AND p.id_unid = u.id_unid\n"
			+ "    ORDER BY f.nom_fabric, p.nom_produt";

        Connection con = getConnection();
	
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			// Only a trailing % is appended, so this is a prefix match. A null classe becomes the
			// text "null%".
			stm.setString(1,
				new StringBuffer().append(classe).append("%").toString());
			
			ResultSet rst = stm.executeQuery();
			
			while (rst.next())
			{
				ProdutoValue produto = new ProdutoValue();
					
				produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
				produto.setCod_Produt(rst.getString("COD_PRODUT"));
				produto.setNom_Produt(rst.getString("NOM_PRODUT"));
				produto.setDes_Produt(rst.getString("DES_PRODUT"));
				produto.setCod_Classe(rst.getString("COD_CLASSE"));
				produto.setDes_Classe(rst.getString("DES_CLASSE"));
				produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
				produto.setCod_Unid(rst.getString("COD_UNID"));
				produto.setDes_Unid(rst.getString("DES_UNID"));
				produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
				produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
				produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
				produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
				produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
				produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
				produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
				produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
				Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Presen(flag);
				produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
				produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
				produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
				produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
				produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
				produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
				produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
				produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
				produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
				flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Dispon(flag);
				flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
				produto.setProd_Destaque(flag);
				
				todos.add(produto);
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return todos;
	}

	/**
	 * Pages through products whose class description contains descricaoClasse. Its total comes
	 * from buscarTotalProdutosPorDescricaoClasse.
	 */
	public Collection selecionarProdutosPorDescricaoClassePaginado(String descricaoClasse, int page, int size)
		throws EntidadeException, BDConnectionException
	{
		ArrayList todos = new ArrayList();
		
		String query = "SELECT p.*, c.des_classe, u.des_unid, f.id_fabric," 
			+ "       f.nom_fabric, m.tip_moeda,\n"            
			+ "       u.cod_unid, m.sim_moeda\n"
			+ "    FROM fc_produto p, fc_fabricante f, fc_classe_produto c,\n"
			+ "         fc_unidade_medida u, fc_moeda m\n"
			+ "    WHERE c.des_classe LIKE ?\n"
			+ "      AND p.cod_classe = c.cod_classe\n"
			+ "      AND p.id_fabric = f.id_fabric\n"
			+ "      AND p.id_moeda = m.id_moeda\n"
			+ "      AND p.id_unid = u.id_unid\n"
			+ "    ORDER BY f.nom_fabric, p.nom_produt\n"
			+ "    LIMIT ?,?\n";

        Connection con = getConnection();
	
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			// Both ends get %, so this is a contained-text match on c.des_classe, unlike the
			// prefix match on cod_classe used by the class-code queries.
			stm.setString(1,
				new StringBuffer().append("%").append(descricaoClasse).append("%").toString());
			stm.setInt(2, page * size);
			stm.setInt(3, size);
			
			ResultSet rst = stm.executeQuery();
			
			while (rst.next())
			{
				ProdutoValue produto = new ProdutoValue();
					
				produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
				produto.setCod_Produt(rst.getString("COD_PRODUT"));
				produto.setNom_Produt(rst.getString("NOM_PRODUT"));
				produto.setDes_Produt(rst.getString("DES_PRODUT"));
				produto.setCod_Classe(rst.getString("COD_CLASSE"));
				produto.setDes_Classe(rst.getString("DES_CLASSE"));
				produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
				produto.setCod_Unid(rst.getString("COD_UNID"));
				produto.setDes_Unid(rst.getString("DES_UNID"));
				produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
				produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
				produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
				produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
				produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
				produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
				produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
				produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
				Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Presen(flag);
				produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
				produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
				produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
				produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
				produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
				produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
				produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
				produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
				produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
				flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Dispon(flag);
				flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
				produto.setProd_Destaque(flag);
				
				todos.add(produto);
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return todos;
	}
	
	/**
	 * Counts products whose class description contains descricaoClasse. It joins only
	 * fc_classe_produto, not the manufacturer, unit and currency tables that the paginated query
	 * also joins.
	 */
	public Integer buscarTotalProdutosPorDescricaoClasse(String descricaoClasse)
		throws EntidadeException, BDConnectionException
	{
		String query = "SELECT count(p.id_produt) AS total \n"
			+ "    FROM   fc_produto p, fc_classe_produto c\n"
			+ "    WHERE  p.cod_classe = c.cod_classe\n"
			+ "      AND  c.des_classe LIKE ?\n";

        Connection con = getConnection();
        Integer totalProdutosPorDescricaoClasse = new Integer(0);
	
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);

			stm.setString(1,
					new StringBuffer().append("%").append(descricaoClasse).append("%").toString());
			
			ResultSet rst = stm.executeQuery();
			if (rst.next())
			{
				totalProdutosPorDescricaoClasse = new Integer(rst.getInt("total"));
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return totalProdutosPorDescricaoClasse;
	}
	
	/**
	 * Returns, unpaged, the products of one manufacturer id whose class code starts with classe.
	 */
	public Collection selecionarProdutosPorClasseFabricante(String classe, int fabricante)
		throws EntidadeException, BDConnectionException
	{
		ArrayList todos = new ArrayList();
		
		String query = "SELECT p.*, c.des_classe, u.des_unid, f.id_fabric," 
			+ "       f.nom_fabric, m.tip_moeda,\n"            
			+ "       u.cod_unid, m.sim_moeda\n"
			+ "    FROM fc_produto p, fc_fabricante f, fc_classe_produto c,\n"
			+ "         fc_unidade_medida u, fc_moeda m\n"
			+ "    WHERE p.cod_classe LIKE ?\n"
			+ "      AND p.id_fabric = ?\n"
			+ "      AND p.cod_classe = c.cod_classe\n"
			+ "      AND p.id_fabric = f.id_fabric\n"
			+ "      AND p.id_moeda = m.id_moeda\n"
			+ "      AND p.id_unid = u.id_unid\n"
			+ "    ORDER BY f.nom_fabric, p.nom_produt";

        Connection con = getConnection();
	
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			stm.setString(1,
				new StringBuffer().append(classe).append("%").toString());
			// Placeholder 1 is the class prefix and placeholder 2 the manufacturer id, in the
			// order they appear in the WHERE clause.
			stm.setInt(2, fabricante);
			
			ResultSet rst = stm.executeQuery();
			
			while (rst.next())
			{
				ProdutoValue produto = new ProdutoValue();
					
				produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
				produto.setCod_Produt(rst.getString("COD_PRODUT"));
				produto.setNom_Produt(rst.getString("NOM_PRODUT"));
				produto.setDes_Produt(rst.getString("DES_PRODUT"));
				produto.setCod_Classe(rst.getString("COD_CLASSE"));
				produto.setDes_Classe(rst.getString("DES_CLASSE"));
				produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
				produto.setCod_Unid(rst.getString("COD_UNID"));
				produto.setDes_Unid(rst.getString("DES_UNID"));
				produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
				produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
				produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
				produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
				produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
				produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
				produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
				produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
				Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Presen(flag);
				produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
				produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
				produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
				produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
				produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
				produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
				produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
				produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
				produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
				flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Dispon(flag);
				flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
				produto.setProd_Destaque(flag);
				
				todos.add(produto);
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return todos;
	}
	
	/**
	 * Returns, unpaged, every product of the manufacturer with the given id, sorted by
	 * manufacturer and then product name.
	 */
	public Collection selecionarProdutosPorFabricante(int fabricante)
		throws EntidadeException, BDConnectionException
	{
		ArrayList todos = new ArrayList();
		
		String query = "SELECT p.*, c.des_classe, u.des_unid, f.id_fabric,"
			+ "       f.nom_fabric, m.tip_moeda,\n"
			+ "       u.cod_unid, m.sim_moeda\n"
			+ "    FROM fc_produto p, fc_fabricante f, fc_classe_produto c,\n"
			+ "         fc_unidade_medida u, fc_moeda m\n"
			+ "    WHERE p.id_fabric = ?\n"
			+ "      AND p.cod_classe = c.cod_classe\n"
			+ "      AND p.id_fabric = f.id_fabric\n"
			+ "      AND p.id_moeda = m.id_moeda\n"
			+ "      AND p.id_unid = u.id_unid\n"
			+ "    ORDER BY f.nom_fabric, p.nom_produt";

        Connection con = getConnection();
	
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			stm.setInt(1, fabricante);			
			ResultSet rst = stm.executeQuery();
			
			while (rst.next())
			{
				ProdutoValue produto = new ProdutoValue();
					
				produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
				produto.setCod_Produt(rst.getString("COD_PRODUT"));
				produto.setNom_Produt(rst.getString("NOM_PRODUT"));
				produto.setDes_Produt(rst.getString("DES_PRODUT"));
				produto.setCod_Classe(rst.getString("COD_CLASSE"));
				produto.setDes_Classe(rst.getString("DES_CLASSE"));
				produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
				produto.setCod_Unid(rst.getString("COD_UNID"));
				produto.setDes_Unid(rst.getString("DES_UNID"));
				produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
				produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
				produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
				produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
				produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
				produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
				produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
				produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
				Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Presen(flag);
				produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
				produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
				produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
				produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
				produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
				produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
				produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
				produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
				produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
				flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Dispon(flag);
				flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
				produto.setProd_Destaque(flag);
				
				todos.add(produto);
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return todos;
	}
	
	/**
	 * Pages through products whose manufacturer name contains the given text. Its total comes from
	 * buscarTotalProdutosPorNomeFabricante.
	 */
	public Collection selecionarProdutosPorNomeFabricantePaginado(String fabricante, int page, int size)
		throws EntidadeException, BDConnectionException
	{
		ArrayList todos = new ArrayList();
		
		// f.* repeats columns that are also selected from p and by name, such as ID_FABRIC and
		// NOM_FABRIC. JDBC label lookups return the first matching column, and the join condition
		// p.id_fabric = f.id_fabric makes the duplicated id values equal anyway.
		String query = "SELECT p.*, c.des_classe, u.des_unid, f.*,"
			+ "       f.nom_fabric, m.tip_moeda,\n"
			+ "       u.cod_unid, m.sim_moeda\n"
			+ "    FROM fc_produto p, fc_fabricante f, fc_classe_produto c,\n"
			+ "         fc_unidade_medida u, fc_moeda m\n"
			+ "    WHERE f.nom_fabric LIKE ?\n"
			+ "      AND p.cod_classe = c.cod_classe\n"
			+ "      AND p.id_fabric = f.id_fabric\n"
			+ "      AND p.id_moeda = m.id_moeda\n"
			+ "      AND p.id_unid = u.id_unid\n"
			+ "    ORDER BY f.nom_fabric, p.nom_produt\n"
			+ "    LIMIT ?,?\n";

        Connection con = getConnection();
	
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			stm.setString(1, 
				new StringBuffer().append("%").append(fabricante).append("%").toString());
			// Same offset as the other listings, written as size * page. Page 1 with size 10 skips
			// the first 10 rows.
			stm.setInt(2, size * page);
			stm.setInt(3, size);
			ResultSet rst = stm.executeQuery();
			
			while (rst.next())
			{
				ProdutoValue produto = new ProdutoValue();
					
				produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
				produto.setCod_Produt(rst.getString("COD_PRODUT"));
				produto.setNom_Produt(rst.getString("NOM_PRODUT"));
				produto.setDes_Produt(rst.getString("DES_PRODUT"));
				produto.setCod_Classe(rst.getString("COD_CLASSE"));
				produto.setDes_Classe(rst.getString("DES_CLASSE"));
				produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
				produto.setCod_Unid(rst.getString("COD_UNID"));
				produto.setDes_Unid(rst.getString("DES_UNID"));
				produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
				produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
				produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
				produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
				produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
				produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
				produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
				produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
				Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Presen(flag);
				produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
				produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
				produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
				produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
				produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
				produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
				produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
				produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
				produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
				flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Dispon(flag);
				flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
				produto.setProd_Destaque(flag);
				
				todos.add(produto);
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return todos;
	}
	
	/**
	 * Counts products whose manufacturer name contains the text, joining only fc_fabricante.
	 */
	public Integer buscarTotalProdutosPorNomeFabricante(String fabricante)
		throws EntidadeException, BDConnectionException
	{
		String query = "SELECT count(p.id_produt) AS total \n"
			+ "    FROM fc_produto p, fc_fabricante f\n"
			+ "    WHERE p.id_fabric = f.id_fabric\n"
			+ "      AND f.nom_fabric LIKE ?\n";

                Connection con = getConnection();
                Integer totalProdutos = new Integer(0);
		
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);

			stm.setString(1,
					new StringBuffer().append("%").append(fabricante).append("%").toString());
			
			ResultSet rst = stm.executeQuery();
			if (rst.next())
			{
				totalProdutos = new Integer(rst.getInt("total"));
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return totalProdutos;
	}

	/**
	 * Inserts one product from the value object. Required fields are unboxed directly: unit,
	 * manufacturer, the presence, availability and featured flags, and currency. A null in any of
	 * them throws NullPointerException before executeUpdate. Optional numeric, image and date
	 * fields are bound as SQL NULL when null. The product's own id is never sent.
	 */
	public void inserirProduto(ProdutoValue produto)
		throws EntidadeException, BDConnectionException
	{
		String insertSQL = "insert into  fc_produto (COD_PRODUT, NOM_PRODUT, " +
                    "DES_PRODUT, COD_CLASSE, ID_UNID," +
                    "ID_FABRIC, ID_IMAGEM1, ID_IMAGEM2, " +
                    "ID_IMAGEM3, ID_IMAGEM4," +
                    "ID_IMAGEM5, PES_PRODUT," +
                    "IDC_PRESEN, PRE_PRODUT, QTD_LIMITE_CLI," +
                    "QTD_ESTOQ, QTD_MINIMA, PRE_OFERT, " +
                    "DT_VALID, IDC_DISPON, ID_MOEDA, ID_PRODUT, PROD_DESTAQUE) values " +
                    "(?,?,?,?,?,?,?,?,?,?,?,";
		// The second half adds ten placeholders (parameters 12 to 21), then a literal null for
		// ID_PRODUT, then the last placeholder. That makes parameter 22 PROD_DESTAQUE, not
		// ID_PRODUT. A column inserted before ID_PRODUT would shift the indexes bound below.
		insertSQL = new StringBuffer().append(insertSQL).append("?,?,?,?,?,?,?,?,?,?,null,?)").toString();
		PreparedStatement stm = null;

                Connection con = getConnection();
							
		try
		{
			stm = getPreparedStatement(con, insertSQL);
			stm.setString(1, produto.getCod_Produt());
			stm.setString(2, produto.getNom_Produt());
			stm.setString(3, produto.getDes_Produt());
			stm.setString(4, produto.getCod_Classe());
			stm.setInt(5, produto.getId_Unid().intValue());
			stm.setInt(6, produto.getId_Fabric().intValue());
			if (produto.getId_Imagem1() != null) 
			{
                            stm.setInt( 7, produto.getId_Imagem1().intValue());
			}
			else
			{
                            // Binding a null String sets SQL NULL whatever the column type. The
                            // same pattern is used for every optional column in this class.
                            stm.setString( 7, null);
			}

			if (produto.getId_Imagem2() != null) 
			{
                            stm.setInt( 8, produto.getId_Imagem2().intValue());
			} 
			else
			{
                            stm.setString( 8, null);
			}

                        if (produto.getId_Imagem3() != null)
			{
                            stm.setInt(9,produto.getId_Imagem3().intValue());
			}
			else
			{
				stm.setString(9, null);
			}

			if (produto.getId_Imagem4() != null) 
			{
				stm.setInt(10, produto.getId_Imagem4().intValue());
			}
			else
			{
                            stm.setString(10, null);
			}

			if (produto.getId_Imagem5() != null) 
			{
				stm.setInt(11, produto.getId_Imagem5().intValue());
			}
			else
			{
                            stm.setString(11, null);
			}

			if (produto.getPes_Produt() != null)
			{
				stm.setDouble(12, produto.getPes_Produt().doubleValue());
			}
			else
			{
                            stm.setString(12, null);
			}
			// Flags are stored as lower-case "s" or "n". The read methods compare them
			// case-insensitively against "S".
			stm.setString(13, (produto.getIdc_Presen().booleanValue() ? "s": "n"));

			if (produto.getPre_Produt() != null)
			{
				stm.setDouble(14, produto.getPre_Produt().doubleValue());
			}
			else
			{
                            stm.setString(14, null);
			}

			if (produto.getQtd_Limite_Cli() != null)
			{
				stm.setDouble(15, produto.getQtd_Limite_Cli().doubleValue());
			}
			else
			{
                            stm.setString(15, null);
			}

			if (produto.getQtd_Estoq() != null)
			{
				stm.setDouble(16, produto.getQtd_Estoq().doubleValue());
			}
			else
			{
                            stm.setString(16, null);
			}

			if (produto.getQtd_Minima() != null)
			{
				stm.setDouble(17, produto.getQtd_Minima().doubleValue());
			}
			else
			{
                            stm.setString(17, null);
			}

			if (produto.getPre_Ofert() != null)
			{
				stm.setDouble(18, produto.getPre_Ofert().doubleValue());
			}
			else
			{
                            stm.setString(18, null);
			}

			if (produto.getDt_Valid() != null)
			{
				// The date is sent as the string from getStrAMD, and MySQL converts it to the
				// column type.
				stm.setString(19, produto.getDt_Valid().getStrAMD());
			}
			else
			{
                            stm.setString(19, null);
			}

			stm.setString(20, produto.getIdc_Dispon().booleanValue() ? "s" : "n");
			stm.setInt(21, produto.getId_Moeda().intValue());
                        stm.setString(22, produto.getProd_Destaque().booleanValue() ? "s" : "n");
				
			int nins = stm.executeUpdate();
			// executeUpdate returns the number of inserted rows. Zero is reported as a
			// ProdutoException, which, not being an SQLException, goes straight to the caller
			// after the finally block runs.
			if (nins == 0)
			{
				throw new ProdutoException("Não foi possível inserir este produto.");
			}
		}
		catch (SQLException sqle)
		{
			lancarExcecoes(sqle);
		}
		finally
		{
			fecharStatement(stm);
			freeConnection(con);
		}
	}

	/**
	 * Overwrites every column of the product whose ID_PRODUT matches, except QTD_ESTOQ. Stock
	 * quantity is changed only through atualizarEstoqueProduto. PRE_PRODUT is unboxed without a
	 * null check here, so it must be set, unlike in inserirProduto.
	 */
	public void atualizarProduto(ProdutoValue produto)
		throws EntidadeException, BDConnectionException 
	{
		Connection con = null;
		PreparedStatement stm = null;

                String query =
                "\nUPDATE fc_produto \n" +
                "  SET  NOM_PRODUT= ?, DES_PRODUT= ?, \n" +
                "       COD_CLASSE= ?, ID_UNID= ?, \n" +
                "       ID_FABRIC=  ?, ID_IMAGEM1= ?, \n" +
                "       ID_IMAGEM2= ?, ID_IMAGEM3= ?, \n" +
                "       ID_IMAGEM4= ?, ID_IMAGEM5= ?, \n" +
                "       PES_PRODUT= ?, IDC_PRESEN= ?, \n" +
                "       PRE_PRODUT= ?, QTD_LIMITE_CLI= ?, \n" +
                "       QTD_MINIMA= ?, PRE_OFERT= ?, \n" +
                "       DT_VALID= ?, IDC_DISPON = ?, \n" +
                "       ID_MOEDA = ?, COD_PRODUT = ?\n," +
                "        PROD_DESTAQUE = ?\n"+
                "   WHERE ID_PRODUT= ?";

		try
		{
			con = getConnection();
			stm = getPreparedStatement(con, query);
			stm.setString(1, produto.getNom_Produt());
			stm.setString(2, produto.getDes_Produt());
			stm.setString(3, produto.getCod_Classe());
			stm.setInt(4, produto.getId_Unid().intValue());
			stm.setInt(5, produto.getId_Fabric().intValue());
				
			if (produto.getId_Imagem1() != null) 
			{
				stm.setInt(6, produto.getId_Imagem1().intValue());
			} 
			else 
			{
                            stm.setString(6, null);
			}

			if (produto.getId_Imagem2() != null)
			{
				stm.setInt(7, produto.getId_Imagem2().intValue());
			} 
			else 
			{
                            stm.setString(7, null);
			}

			if (produto.getId_Imagem3() != null) 
			{
				stm.setInt(8, produto.getId_Imagem3().intValue());
			}
			else
			{
                            stm.setString(8, null);
			}
				
			if (produto.getId_Imagem4() != null) 
			{
				stm.setInt(9, produto.getId_Imagem4().intValue());
			} 
			else 
			{
                            stm.setString(9, null);
			}

			if (produto.getId_Imagem5() != null) 
			{
				stm.setInt(10, produto.getId_Imagem5().intValue());
			}
			else 
			{
                            stm.setString(10, null);
			}

			if (produto.getPes_Produt() != null)
			{
				stm.setDouble(11, produto.getPes_Produt().doubleValue());
			}
			else
			{
                            stm.setString(11, null);
			}

			stm.setString(12, (produto.getIdc_Presen().booleanValue() ? "s" : "n"));
			stm.setDouble(13, produto.getPre_Produt().doubleValue());

			if (produto.getQtd_Limite_Cli() != null)
			{
				stm.setDouble(14, produto.getQtd_Limite_Cli().doubleValue());
			}
			else 
			{
                            stm.setString(14, null);
			}

			if (produto.getQtd_Minima() != null) 
			{
				stm.setDouble(15, produto.getQtd_Minima().doubleValue());
                        }
                        else
                        {
                            stm.setString(15, null);
                        }

			if (produto.getPre_Ofert() != null) {
				stm.setDouble(16, produto.getPre_Ofert().doubleValue());
            } else {
                stm.setString(16, null);
            }
            // A null date makes getStrAMD throw NullPointerException. The catch binds SQL NULL
            // instead, with the same outcome as the explicit null checks elsewhere. Any
            // NullPointerException raised inside getStrAMD itself also lands in this catch.
            TDate dataValidade = produto.getDt_Valid();
            try {
				stm.setString(17, dataValidade.getStrAMD());
			} catch (NullPointerException ex) {
				stm.setString(17, null);
			}

			stm.setString(18, produto.getIdc_Dispon().booleanValue() ? "s" : "n");
			stm.setInt(19, produto.getId_Moeda().intValue());
			stm.setString(20, produto.getCod_Produt());
			stm.setString(21, produto.getProd_Destaque().booleanValue() ? "s" : "n");

			// The key is the last placeholder, 22, matching WHERE ID_PRODUT= ?.
			stm.setInt(22, produto.getId_Produt().intValue());

			int nins = stm.executeUpdate();
			// Zero affected rows is taken to mean no product has this id.
			if (nins == 0)
			{
				throw new EntidadeNaoEncontradaException("Não foi possível atualizar este produto, verifique se ele já está cadastrado.",
					getEntidade());
			}
		}
		catch (SQLException sqle)
		{
			lancarExcecoes(sqle);
		}
		finally
		{
			fecharStatement(stm);
			freeConnection(con);
		}
	}

	/**
	 * Changes only the offer price and offer date of one product. Passing a null price or date
	 * stores SQL NULL. A NULL fails both the pre_ofert > 0 and dt_valid >= ? tests used by the
	 * offer listings, so such a product drops out of them.
	 */
	public void atualizarProdutoOferta(ProdutoValue produto)
		throws EntidadeException, BDConnectionException
	{
		Connection con = null;
		PreparedStatement stm = null;
			
            String query =
            "\nUPDATE fc_produto \n" +
            "  SET  PRE_OFERT= ?, DT_VALID= ? \n" +
            "   WHERE ID_PRODUT= ?";

            try
            {
		con = getConnection();
		stm = getPreparedStatement(con, query);

                // The counter yields indexes 1, 2 and 3 in the order of the SET list followed by
                // the WHERE key.
                int i = 1;
                if (produto.getPre_Ofert() != null)
                {
                    stm.setDouble(i++, produto.getPre_Ofert().doubleValue());
                } 
                else
                {
                    stm.setString(i++, null);
                }
                TDate dataValidade = produto.getDt_Valid();
                try
                {
                    stm.setString(i++, dataValidade.getStrAMD());
                }
                catch (NullPointerException ex)
                {
                    stm.setString(i++, null);
                }

                stm.setInt(i++, produto.getId_Produt().intValue());

                int nins = stm.executeUpdate();
                if (nins == 0)
                {
                        throw new EntidadeNaoEncontradaException("Não foi possível atualizar esta oferta de produto, verifique se o produto já está cadastrado.",
                                getEntidade());
                }
            }
            catch (SQLException sqle)
            {
                lancarExcecoes(sqle);
            }
            finally
            {
                fecharStatement(stm);
                freeConnection(con);
            }
	}
        
	/**
	 * Sets the per-customer limit, the stock and the minimum quantity of one product. Each null
	 * value becomes SQL NULL, and zero affected rows is reported as not found.
	 */
	public void atualizarEstoqueProduto(ProdutoValue produto)
		throws EntidadeException, BDConnectionException 
	{
		Connection con = null;
		PreparedStatement stm = null;
			
                String query =
                    "\nUPDATE fc_produto \n" +
                    "  SET  QTD_LIMITE_CLI= ?, QTD_ESTOQ= ?, QTD_MINIMA= ?   WHERE ID_PRODUT= ?";

		try
		{
                    con = getConnection();
                    stm = getPreparedStatement(con, query);

                    int i = 1;
		    if (produto.getQtd_Limite_Cli() != null)
                    {
                        stm.setDouble(i++, produto.getQtd_Limite_Cli().doubleValue());
                    }
                    else
                    {
                        stm.setString(i++, null);
                    }

                    if (produto.getQtd_Estoq() != null)
                    {
                        stm.setDouble(i++, produto.getQtd_Estoq().doubleValue());
                    }
                    else
                    {
                        stm.setString(i++, null);
                    }

                    if (produto.getQtd_Minima() != null)
                    {
                        stm.setDouble(i++, produto.getQtd_Minima().doubleValue());
                    }
                    else
                    {
                        stm.setString(i++, null);
                    }

                    stm.setInt(i++, produto.getId_Produt().intValue());

                    int nins = stm.executeUpdate();
                    if (nins == 0)
                    {
                        throw new EntidadeNaoEncontradaException("Não foi possível atualizar o estoque deste produto, verifique se ele já está cadastrado.",
                                getEntidade());
                    }
		}
		catch (SQLException sqle)
		{
			sqle.printStackTrace();
			lancarExcecoes(sqle);
		}
		finally
		{
			fecharStatement(stm);
			freeConnection(con);
		}
	}

	/**
	 * Deletes a product together with the fc_imagem rows its five image columns point to. Image
	 * rows go first, then the product row. A missing product reads no image ids, deletes nothing,
	 * and fails the final row-count check.
	 */
	public void removerProduto(Integer id_Prod)
		throws EntidadeException, BDConnectionException 
	{
		Connection con = null;
		PreparedStatement pStm = null;

		try
		{
			con = getConnection();
                        
                        String query =
                        "\nSELECT id_imagem1, id_imagem2, id_imagem3, id_imagem4, id_imagem5 \n" +
                        "    FROM fc_produto \n" +
                        "    WHERE id_produt = ?\n";
						
			pStm = getPreparedStatement(con, query);
			pStm.setInt(1, id_Prod.intValue());
			ResultSet rs = pStm.executeQuery();

			// Ids are copied into a list before any delete runs, because closing pStm in the loop
			// below also closes this result set.
			ArrayList imagens = new ArrayList();
			if (rs.next())
			{

				// An image column that is NULL or 0 reads as 0 and is skipped, so only real ids
				// are deleted.
				Integer id_Imagem = rs.getInt("id_imagem1") == 0 ? null : new Integer( rs.getInt("id_imagem1"));
				if (id_Imagem != null)
				{
					imagens.add(id_Imagem);
				}

				id_Imagem = rs.getInt("id_imagem2") == 0 ? null : new Integer( rs.getInt("id_imagem2"));
				if (id_Imagem != null)
				{
					imagens.add(id_Imagem);
				}

				id_Imagem = rs.getInt("id_imagem3") == 0 ? null : new Integer( rs.getInt("id_imagem3"));
				if (id_Imagem != null)
				{
					imagens.add(id_Imagem);
				}

				id_Imagem = rs.getInt("id_imagem4") == 0 ? null : new Integer( rs.getInt("id_imagem4"));
				if (id_Imagem != null)
				{
					imagens.add(id_Imagem);
				}

				id_Imagem = rs.getInt("id_imagem5") == 0 ? null : new Integer( rs.getInt("id_imagem5"));
				if (id_Imagem != null)
				{
					imagens.add(id_Imagem);
				}

				int quantidadeImagens = imagens.size();
				if (quantidadeImagens > 0) 
				{
                                    query =
                                    "\nDELETE from fc_imagem \n" +
                                    "    WHERE id_imagem = ?";

                                    for (int i = 0; i < quantidadeImagens; i++)
                                    {
                                        // On the first pass this closes the SELECT statement. On
                                        // later passes it closes the previous DELETE before pStm
                                        // is reused.
                                        fecharStatement(pStm);
                                        pStm = getPreparedStatement(con, query);
                                        pStm.setInt(1, ((Integer) imagens.get(i)).intValue());
                                        pStm.executeUpdate();
                                    }
				}
			}
				
                        query =
                        "\nDELETE from fc_produto \n"     +
                        "    WHERE ID_PRODUT = ?";

			// Closes whichever statement ran last, the SELECT or the final image DELETE, before
			// pStm is reused for the product delete.
			fecharStatement(pStm);
			pStm = getPreparedStatement(con, query);
			pStm.setInt(1, id_Prod.intValue());
			int nins = pStm.executeUpdate();
			// Anything other than exactly one deleted row is reported as not found, even though
			// the image deletes above have already run.
			if (nins != 1)
			{
				throw new EntidadeNaoEncontradaException("Não foi possível remover este produto, verifique se ele já está cadastrado.",
					getEntidade());
			}
		}
		catch (SQLException sqle)
		{
			lancarExcecoes(sqle);
		}
		finally
		{
			fecharStatement(pStm);
			freeConnection(con);
		}
	}

	/**
	 * Pages through available products with an active offer: pre_ofert above 0 and dt_valid on or
	 * after dt_Validade. With dt_Validade as today, an offer valid through today is included, and
	 * one valid through yesterday is excluded. dt_Validade must be non-null, since getStrAMD is
	 * called on it directly.
	 */
	public Collection selecionarTodosProdutosEmOfertaPaginado(TDate dt_Validade, int page, int size)
		throws EntidadeException, BDConnectionException
	{
		ArrayList todos = new ArrayList();
		
		String query = 	"SELECT p.*, c.des_classe, u.des_unid, f.id_fabric, \n"
			+ "       f.nom_fabric, m.tip_moeda, \n"
			+ "       u.cod_unid, m.sim_moeda \n"
			+ "    FROM fc_produto p, fc_fabricante f, fc_classe_produto c, \n"
			+ "         fc_unidade_medida u, fc_moeda m \n"
			+ "    WHERE p.id_fabric = f.id_fabric \n"
			+ "      AND p.cod_classe = c.cod_classe \n"
			+ "      AND p.id_moeda = m.id_moeda \n"
			+ "      AND p.id_unid = u.id_unid \n"
			+ "      AND p.dt_valid >= ? \n"
			+ "      AND p.idc_dispon = ? \n"
			+ "      AND p.pre_ofert  >  ? \n"
			+ "    ORDER BY f.nom_fabric, p.nom_produt \n"
			+ "    LIMIT ?,?\n";
	 		
		Connection con = getConnection();
		System.out.println("MSQL PRODUTO DAO - TodosProdutosEmOfertaPaginado");
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			stm.setString(1, dt_Validade.getStrAMD());
			stm.setString(2, "s");
			// The offer price must be strictly greater than 0, so a price of 0, or NULL (which
			// fails the comparison), means no offer.
			stm.setInt(3, 0);
			stm.setInt(4, page * size);
			stm.setInt(5, size);
			ResultSet rst = stm.executeQuery();
			
			while (rst.next())
			{
				ProdutoValue produto = new ProdutoValue();	
				produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
				produto.setCod_Produt(rst.getString("COD_PRODUT"));
				produto.setNom_Produt(rst.getString("NOM_PRODUT"));
				produto.setDes_Produt(rst.getString("DES_PRODUT"));
				produto.setCod_Classe(rst.getString("COD_CLASSE"));
				produto.setDes_Classe(rst.getString("DES_CLASSE"));
				produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
				produto.setCod_Unid(rst.getString("COD_UNID"));
				produto.setDes_Unid(rst.getString("DES_UNID"));
				produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
				produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
				produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
				produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
				produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
				produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
				produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
				produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
				Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Presen(flag);
				produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
				produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
				produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
				produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
				produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
				produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
				produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
				produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
				produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
				flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Dispon(flag);
				flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
				produto.setProd_Destaque(flag);
				
				todos.add(produto);
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return todos;
	}
	
    /**
     * Pages through available products that either have an active offer or are flagged as
     * featured. AND binds tighter than OR, so inside the parentheses the test reads (dt_valid >= ?
     * AND pre_ofert > ?) OR prod_destaque = ?. A featured product is listed even with no offer.
     */
    public Collection selecionarTodosProdutosEmOfertaEmDestaquePaginado(TDate dt_Validade, int page, int size)
            throws EntidadeException, BDConnectionException
    {
		ArrayList todos = new ArrayList();
		
		String query = 	"SELECT p.*, c.des_classe, u.des_unid, f.nom_fabric, m.tip_moeda,\n" +
                    "       u.cod_unid, m.sim_moeda\n" +
                    "    FROM fc_produto p, fc_fabricante f, fc_classe_produto c,\n" +
                    "         fc_unidade_medida u, fc_moeda m\n" +
                    "    WHERE p.id_fabric = f.id_fabric\n" +
                    "      AND p.cod_classe = c.cod_classe\n" +
                    "      AND p.id_moeda = m.id_moeda\n" +
                    "      AND p.id_unid = u.id_unid\n" +
                    "      AND p.idc_dispon = ? \n" +
                    "      AND ( p.dt_valid >= ? \n" +
                    "            AND p.pre_ofert  >  ?\n" +
                    "            OR  p.prod_destaque = ?)\n" +
                    "    ORDER BY f.nom_fabric, p.nom_produt\n" +
                    "    LIMIT ?,?\n";
	 		
		Connection con = getConnection();
		try
		{
			PreparedStatement stm = getPreparedStatement(con, query);
			// Parameters follow the SQL text: availability, offer date, price threshold, featured
			// flag, offset, count. Page 1 with size 8 binds "s", the date, 0, "s", 8 and 8.
			stm.setString(1,"s");
			stm.setString(2, dt_Validade.getStrAMD());
			stm.setInt(3, 0);
                        stm.setString(4,"s");
			stm.setInt(5, page * size);
			stm.setInt(6, size);
			ResultSet rst = stm.executeQuery();
			
			while (rst.next())
			{
				ProdutoValue produto = new ProdutoValue();	
				produto.setId_Produt(new Integer(rst.getInt("ID_PRODUT")));
				produto.setCod_Produt(rst.getString("COD_PRODUT"));
				produto.setNom_Produt(rst.getString("NOM_PRODUT"));
				produto.setDes_Produt(rst.getString("DES_PRODUT"));
				produto.setCod_Classe(rst.getString("COD_CLASSE"));
				produto.setDes_Classe(rst.getString("DES_CLASSE"));
				produto.setId_Unid(new Integer(rst.getInt("ID_UNID")));
				produto.setCod_Unid(rst.getString("COD_UNID"));
				produto.setDes_Unid(rst.getString("DES_UNID"));
				produto.setId_Fabric(new Integer(rst.getInt("ID_FABRIC")));
				produto.setNom_Fabric(rst.getString("NOM_FABRIC"));
				produto.setId_Imagem1(rst.getInt("id_imagem1") == 0 ? null : new Integer( rst.getInt("id_imagem1")));
				produto.setId_Imagem2(rst.getInt("id_imagem2") == 0 ? null : new Integer( rst.getInt("id_imagem2")));
				produto.setId_Imagem3(rst.getInt("id_imagem3") == 0 ? null : new Integer( rst.getInt("id_imagem3")));
				produto.setId_Imagem4(rst.getInt("id_imagem4") == 0 ? null : new Integer( rst.getInt("id_imagem4")));
				produto.setId_Imagem5(rst.getInt("id_imagem5") == 0 ? null : new Integer( rst.getInt("id_imagem5")));
				produto.setPes_Produt(new Double(rst.getDouble("PES_PRODUT")));
				Boolean flag = new Boolean((rst.getString("IDC_PRESEN")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Presen(flag);
				produto.setPre_Produt(new Double(rst.getDouble("PRE_PRODUT")));
				produto.setQtd_Limite_Cli(new Double(rst.getDouble("QTD_LIMITE_Cli")));
				produto.setQtd_Estoq(new Double(rst.getDouble("QTD_ESTOQ")));
				produto.setQtd_Minima(new Double(rst.getDouble("QTD_MINIMA")));
				produto.setPre_Ofert(new Double(rst.getDouble("PRE_OFERT")));
				produto.setDt_Valid(new TDate(rst.getDate("DT_VALID")));
				produto.setId_Moeda(new Integer(rst.getInt("ID_MOEDA")));
				produto.setSim_Moeda(rst.getString("SIM_MOEDA"));
				produto.setTip_Moeda(rst.getString("TIP_MOEDA"));
				flag = new Boolean((rst.getString("IDC_DISPON")).equalsIgnoreCase("S") ? true : false);
				produto.setIdc_Dispon(flag);
				flag = new Boolean((rst.getString("PROD_DESTAQUE")).equalsIgnoreCase("S") ? true : false);
				produto.setProd_Destaque(flag);
				
				todos.add(produto);
			}
			
			stm.close();
		}
		catch (SQLException e)
		{
			lancarExcecoes(e);
		}
		finally
		{
			freeConnection(con);
		}
		
		return todos;
	}
	
	/**
	 * Counts available products, optionally limited to featured, to on-offer, or to either. Only
	 * whether oferta is null matters; its Boolean value is never read. destaque chooses between
	 * "s" and "n" for the featured test. With both arguments null, every available product is
	 * counted.
	 */
	public Integer buscarTotalProdutosEmOfertaOuDestaque(TDate dt_Valid, Boolean oferta, Boolean destaque)
		throws EntidadeException, BDConnectionException
	{
            String query =
                "SELECT count(id_produt) AS total \n" +
                "    FROM fc_produto\n";
            String condicao =
                "    WHERE idc_dispon = 's'\n";
            if (destaque != null)
            {
                condicao = new StringBuffer().append(condicao).append(
                    "    AND (prod_Destaque = ?").toString();
                if (oferta != null)
                {
                    // With both filters the condition reads idc_dispon = 's' AND (prod_Destaque =
                    // ? OR (dt_valid >= ? AND pre_ofert > ?)). The parenthesis opened in the
                    // destaque fragment is closed either here or in the else branch, so both
                    // branches must keep closing it.
                    condicao = new StringBuffer().append(condicao).append(
                        "\n" +
                        "           OR (dt_valid >= ? \n" +
                        "               AND pre_ofert > ?))\n").toString();
                }
                else
                {
                    condicao = new StringBuffer().append(condicao).append(
                        ")\n").toString();
                }
            }
            else if (oferta != null)
            {
                // Without destaque, the offer test is the two plain conditions. The offer date
                // must be on or after dt_Valid.
                condicao = new StringBuffer().append(condicao).append(
                    "    AND dt_valid >= ?\n" +
                    "    AND pre_ofert > ?\n").toString();
            }

            // The condition is fixed into the query text here, before condicao is reused below for
            // a bind value.
            query = new StringBuffer().append(query).append(condicao).toString();
            Integer totalProdutosEmOfertaOuDestaque = new Integer(0);

            Connection con = getConnection();

            try
            {
                PreparedStatement stm = getPreparedStatement(con, query);

                if (destaque != null)
                {
                    // condicao now holds only the featured flag bound to placeholder 1. The SQL
                    // text was already built, so this does not change the query.
                    condicao = destaque.booleanValue() ? "s" : "n";
                    stm.setString(1, condicao);
                    if (oferta != null)
                    {
                        // With both filters, the offer date is placeholder 2 and the price
                        // threshold 3. dt_Valid must be non-null whenever oferta is non-null.
                        stm.setString(2, dt_Valid.getStrAMD());
                        stm.setInt(3, 0);
                    }
                }
                else if (oferta != null)
                {
                    // Without the featured filter, the offer date moves to placeholder 1 and the
                    // threshold to 2.
                    stm.setString(1, dt_Valid.getStrAMD());
                    stm.setInt(2, 0);
                }

                ResultSet rst = stm.executeQuery();
                if (rst.next())
                {
                    totalProdutosEmOfertaOuDestaque = new Integer(rst.getInt("total"));
                }

                stm.close();
            }
            catch (SQLException e)
            {
                lancarExcecoes(e);
            }
            finally
            {
                freeConnection(con);
            }

            return totalProdutosEmOfertaOuDestaque;
	}
}
