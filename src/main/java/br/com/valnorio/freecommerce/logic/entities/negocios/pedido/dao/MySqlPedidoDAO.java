/*
 * Reads and writes store orders in MySQL: a header row in fc_pedido plus item rows in
 * fc_item_pedido, joined at read time with freight, payment condition, payment form, installment,
 * financial entity, purchase authorization, buyer, person and product tables. Each method borrows
 * a connection from the inherited helper, binds parameters to a prepared statement, maps columns
 * into value objects, and frees the connection in a finally block, with SQL errors passed to the
 * inherited lancarExcecoes. The detailed readers rely on the join producing one row per item, so
 * header fields come from the first row of an order and items are gathered until num_pedido
 * changes. New order numbers come from an in-memory counter kept in a static field and seeded once
 * from the table.
 */
package br.com.valnorio.freecommerce.logic.entities.negocios.pedido.dao;

import br.com.valnorio.freecommerce.logic.entities.financas.condicao.value.CondicaoValue;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.value.FormaPagamentoValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlExceptionFactory;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlLancadorExcecoes;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.value.FreteValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.value.ItemPedidoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoDetalhadoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.value.PessoaValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.negocios.pedido.PedidoException;
import br.com.valnorio.freecommerce.logic.exceptions.negocios.pedido.itemPedido.ItemPedidoException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Implements PedidoDAO on the shared MySQL base class; instances hold no fields of their own, and
 * the static counter below is the one piece of state shared between calls.
 */
public class MySqlPedidoDAO extends MySqlAbstractFCDAO implements PedidoDAO {
	
	/**
	 * Last order number handed out, where -1 means not yet seeded; being static and public it is
	 * shared by all instances in the class loader, and setting it back to -1 makes the next
	 * getNextId reseed from the table.
	 */
	public static int maxId = -1;
	
	// Order numbers are handed out in memory, seeded once from the highest number in the table
	public synchronized int getNextId()
			throws BDConnectionException {
		
		// The lock taken by the synchronized modifier is this DAO instance, so the
		// check-and-increment on the static counter is serialized among calls made on the same
		// instance.
		int id = -1;
		
		// First call: seed from the table and add one, so a table whose highest num_Pedido is 41
		// yields 42; later calls skip the database and give 43, 44 and so on.
		if (maxId == -1) {
			maxId  = this.seedId() +1;
		} else {
			// A number is consumed as soon as it is returned, even if the caller's insert later
			// fails, so the stored sequence can have gaps.
			maxId++;
		}
		id = maxId;
		return id;
	}

	/**
	 * Returns the highest stored order number from a single aggregate row; on an empty table MAX
	 * yields SQL NULL, which getInt reports as 0, so the first number handed out by getNextId
	 * becomes 1.
	 */
	public int seedId() 
		throws BDConnectionException {
        String query = "select max(num_Pedido) as maxId from fc_pedido";
        Connection con = null;
        int id = -1;

        try {
            con = this.getConnection();
            PreparedStatement pStm = this.getPreparedStatement(con, query);
            ResultSet rs = pStm.executeQuery();
            // An aggregate without GROUP BY normally returns one row, so the else branch is a
            // guard that also produces 0.
            if (rs.next()) {
                id = rs.getInt("maxId");
            } else {
            	id = 0;
            }
        } catch (SQLException sqle) {
			// SQL failures here skip lancarExcecoes: the stack trace is printed and an ErroInterno
			// carrying the driver message is thrown instead, which getNextId and the inserts then
			// propagate.
			sqle.printStackTrace();
            throw new ErroInterno("Erro Interno" + sqle.getMessage());
        } finally {
            // Runs whether the query succeeded or threw, so the connection goes back even when
            // ErroInterno propagates.
            this.freeConnection(con);
        }

        return id;
	}
    
      /**
       * Entity name attached to each EntidadeNaoEncontradaException raised by the lookups, updates
       * and delete in this class.
       */
      public String getEntidade() {
        return "pedido";
    }
   
    /**
     * Loads one order with freight, payment parts, buyer person data and all items through a
     * single comma-joined query that returns one row per item. Every join is an inner join, so an
     * order with no item rows, or whose buyer has no fc_pessoa_fisica row, returns no rows and is
     * reported as not found.
     */
    public PedidoDetalhadoValue selecionarPedidoDetalhadoPorNumero(Integer numero)
    throws EntidadeException ,BDConnectionException {
    Connection con = null;
    PreparedStatement pStm = null;
    // fc_pedido.dt_valid is aliased because SELECT * across many tables can expose several columns
    // with one label, and reading the alias pins the value to the order's column. fc_pessoa_fisica
    // is matched to the buyer while fc_pessoa is matched through the authorization's id_pessoa, so
    // the two need not describe the same id.
    String query = 
         "\nSELECT *, fc_pedido.dt_valid AS dataValidade "+
         "\n    FROM fc_pedido, fc_aut_compra, fc_comprador,"+
         " fc_pessoa,fc_pessoa_fisica"+
         ", fc_fabricante, fc_condicao, fc_frete, fc_item_pedido, fc_produto"+
         ", fc_forma_pagamento, fc_parcelamento, fc_entidade_financeira"+
         "     WHERE fc_pedido.num_pedido = ? "+
         "    AND fc_pedido.num_pedido = fc_item_pedido.num_pedido "+
         "    " +
         "    AND fc_pedido.id_aut_compra = fc_aut_compra.id_aut_compra"+
         "    " +
         "    AND fc_pedido.id_condic = fc_condicao.id_condic "+
         "    " +
         "    AND fc_condicao.id_forma_pagto = fc_forma_pagamento.id_forma_pagto "+
         "    " +
         "    AND fc_condicao.id_entid_financ = fc_entidade_financeira.id_entid_financ "+
         "    " +
         "    AND fc_condicao.id_parcel = fc_parcelamento.id_parcel"+
         "    " +
         "    AND fc_pedido.id_frete = fc_frete.id_frete "+
         "     " +
         "    AND fc_aut_compra.id_comprador = fc_comprador.id_comprador "+
         "     " +
         "    AND fc_comprador.id_comprador = fc_pessoa_fisica.id_pessoa "+
         "    AND fc_aut_compra.id_pessoa =  fc_pessoa.id_pessoa"+
         "   " +
		 " AND fc_produto.id_fabric = fc_fabricante.id_fabric "+
		 "     " +
         "    AND fc_item_pedido.id_produt = fc_produto.id_produt "+
		 "  ";

    
    // pedido, frete, autorizacao, pessoa, pessoaFisica, formaPagamento and parcelamento are
    // rebuilt after the first row is read; entidadeFinanceira is filled in place instead.
    PedidoDetalhadoValue pedido = new PedidoDetalhadoValue();
    FreteValue frete = new FreteValue();
    AutorizacaoCompraValue autorizacao = new AutorizacaoCompraValue();
    PessoaValue pessoa = new PessoaValue();
    PessoaFisicaValue pessoaFisica= new PessoaFisicaValue();
    ParcelamentoValue parcelamento= new ParcelamentoValue();
    FormaPagamentoValue formaPagamento = new FormaPagamentoValue();
    EntidadeFinanceiraValue entidadeFinanceira = new EntidadeFinanceiraValue();
    try {
        con = this.getConnection();
        pStm = this.getPreparedStatement(con, query);
        // numero is unboxed here, so a null number throws NullPointerException before the query
        // runs; the finally block still frees the connection.
        pStm.setInt(1, numero.intValue());

        ResultSet rs = pStm.executeQuery();
        // hasNext carries the cursor state from the header read into the item loop; the first row
        // feeds both the header and the first item.
        boolean hasNext = rs.next();
        if (!hasNext) {
            // Raised inside the try but not caught by the SQLException handler, so it reaches the
            // caller after the finally frees the connection.
            throw new EntidadeNaoEncontradaException("Pedido não encontrado.",
                    this.getEntidade());
        }

        pedido = new PedidoDetalhadoValue();
        pedido.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
        // Remembers the first row's order number; the item loop below stops at the first row
        // carrying a different number or when rows run out.
        int pedidoVez = pedido.getNum_Pedido(); 
        pedido.setDat_Pedido(new TDate(rs.getDate("dat_pedido")));
        pedido.setVlr_Pedido(new Double(rs.getDouble("vlr_Pedido")));
        pedido.setId_Frete(new Integer(rs.getInt("id_frete")));
        pedido.setId_Condic(new Integer(rs.getInt("id_condic")));
        pedido.setId_Aut_Compra(new Integer(rs.getInt("id_aut_compra")));
        pedido.setDes_Ender_Entreg(rs.getString("des_ender_entreg"));
        pedido.setDes_Complm_Entreg(rs.getString("des_complm_entreg"));
        pedido.setNom_Bairro_Entreg(rs.getString("nom_bairro_entreg"));
        pedido.setNum_Cep_Entreg(rs.getString("num_cep_entreg"));
        pedido.setNom_Cidade_Entreg(rs.getString("nom_cidade_entreg"));
        pedido.setSig_Estado_Entreg(rs.getString("sig_estado_entreg"));
        pedido. setNom_Pais_Entreg(rs.getString("nom_pais_entreg"));
        pedido.setNom_Destno_Entreg(rs.getString("nom_destno_entreg")); 
        pedido.setDes_Refer(rs.getString("des_refer"));
        pedido.setNum_Cartao(rs.getString("num_cartao"));
        pedido.setCod_Identf(rs.getString("cod_identf"));
        pedido.setDt_Valid(rs.getString("dataValidade"));
        pedido.setNom_Usuar_Cartao(rs.getString("nom_usuar_cartao"));
        pedido.setDt_Nasc(rs.getString("dt_nasc"));
        pedido.setVal_Frete(new Double(rs.getDouble("val_frete")));
        pedido.setHora_Pedido(new TDate(rs.getTime("hora_pedido")));
            
        autorizacao = new AutorizacaoCompraValue();
        // These ids are parsed from strings, so a NULL column would make new Integer throw
        // NumberFormatException, whereas the getInt reads above turn NULL into 0.
        autorizacao.setId_Aut_Compra(new Integer(rs.getString("id_aut_compra")));
        autorizacao.setId_Comprador(new Integer(rs.getString("id_comprador")));
        pedido.setAutorizacaoCompra(autorizacao);
  
        frete = new FreteValue();
		frete.setId_Frete(new Integer(rs.getInt("id_frete")));
		frete.setNom_Empres(rs.getString("nom_empres"));
		frete.setNom_Servic(rs.getString("nom_servic"));
		// Qualified with the table because fc_condicao, also joined here, has an idc_dispon column
		// too; 'S' or 's' gives true, any other text false, and a NULL value throws
		// NullPointerException since equalsIgnoreCase is called on it.
		frete.setIdc_Dispon(new Boolean((rs.getString("fc_frete.idc_dispon").equalsIgnoreCase("S")) ? true : false));
        pedido.setFrete(frete);
        
		// Uses the object created before the try instead of a new one; only one order is built
		// here, so no other order can end up sharing it.
		entidadeFinanceira.setId_Entid_Financ(new Integer(rs.getString("id_entid_financ")));
		entidadeFinanceira.setTipo_Entid(rs.getString("tipo_entid"));
		entidadeFinanceira.setNom_Entid(rs.getString("nom_entid"));
		entidadeFinanceira.setNum_Agenc(rs.getString("num_agenc"));
		entidadeFinanceira.setNum_Conta(rs.getString("num_conta"));
		entidadeFinanceira.setDig_Conta(rs.getString("dig_conta"));
		entidadeFinanceira.setDig_Agencia(rs.getString("dig_agencia"));
        pedido.setEntidadeFinanceira(entidadeFinanceira);
        
		pessoa = new PessoaValue();
		// Labels are not table-qualified, and when several selected columns share a label JDBC
		// returns the first match; fc_aut_compra precedes fc_pessoa in SELECT *, so id_pessoa is
		// the authorization's value, which the join makes equal to fc_pessoa's.
		pessoa.setId_Pessoa(new Integer(rs.getInt("id_pessoa")));
		pessoa.setDes_Ender(rs.getString("des_ender"));
		pessoa.setDes_Complm(rs.getString("des_complm"));
		pessoa.setNom_Bairro(rs.getString("nom_bairro"));
		pessoa.setNum_Cep(rs.getString("num_cep"));
		pessoa.setNom_Cidade(rs.getString("nom_cidade"));
		pessoa.setSig_Estado(rs.getString("sig_estado"));
		pessoa.setNom_Pais(rs.getString("nom_pais"));
		pessoa.setNum_Fax(rs.getString("num_fax"));
		pessoa.setNum_Telef1(rs.getString("num_telef1"));
		pessoa.setDes_Refer_Entreg(rs.getString("des_refer_entreg"));
		// fc_pedido is first in the FROM list and also has des_ender_entreg and the other delivery
		// labels, so these reads resolve to the order's delivery columns, the same values set on
		// pedido above.
		pessoa.setDes_Ender_Entreg(rs.getString("des_ender_entreg"));
		pessoa.setDes_Complm_Entreg(rs.getString("des_complm_entreg"));
		pessoa.setNom_Bairro_Entreg(rs.getString("nom_bairro_entreg"));
		pessoa.setNum_Cep_Entreg(rs.getString("num_cep_entreg"));
		pessoa.setNom_Cidade_Entreg(rs.getString("nom_cidade_entreg"));
		pessoa.setSig_Estado_Entreg(rs.getString("sig_estado_entreg"));
		pessoa.setNom_Pais_Entreg(rs.getString("nom_pais_entreg"));
		pessoa.setNum_Telef2(rs.getString("num_telef2"));
		pessoa.setDes_Ender_Cobran(rs.getString("des_ender_cobran"));
		pessoa.setDes_Complm_Cobran(rs.getString("des_complm_cobran"));
		pessoa.setNom_Bairro_Cobran(rs.getString("nom_bairro_cobran"));
		pessoa.setNum_Cep_Cobran(rs.getString("num_cep_cobran"));
		pessoa.setNom_Cidade_Cobran(rs.getString("nom_cidade_cobran"));
		pessoa.setSig_Estado_Cobran(rs.getString("sig_estado_cobran"));
		pessoa.setNom_Pais_Cobran(rs.getString("nom_pais_cobran"));
		pessoa.setNum_Telef3(rs.getString("num_telef3"));
        pedido.setPessoa(pessoa);
        
		pessoaFisica = new PessoaFisicaValue();
        // Uses the same id_pessoa label as the person above, so the physical person gets the
        // authorization's id_pessoa, not fc_pessoa_fisica's own column, although the buyer join
        // ties fc_pessoa_fisica to id_comprador.
        pessoaFisica.setId_Pessoa(new Integer(rs.getInt("id_pessoa")));
        pessoaFisica.setNom_Client(rs.getString("nom_client"));
        pessoaFisica.setNum_Cpf(rs.getString("num_cpf"));
        pedido.setPessoaFisica(pessoaFisica);        
        
		formaPagamento= new FormaPagamentoValue();
        formaPagamento.setId_Forma_Pagto(new Integer(rs.getInt("id_forma_pagto")));
        formaPagamento.setDes_Forma_Pagto(rs.getString("des_forma_pagto"));
        formaPagamento.setIdc_Forma_Pagto(rs.getString("idc_forma_pagto"));
        System.out.println("IDC FORMA DE PAGAMENTO NO BANCO DE DADOS:"+rs.getString("idc_forma_pagto"));
        System.out.println("IDC FORMA DE PAGAMENTO NO VALUE         :"+formaPagamento.getIdc_Forma_Pagto());
        pedido.setFormaPagamento(formaPagamento);
        
        // Installment data comes from fc_parcelamento through fc_condicao.id_parcel, so it
        // reflects the order's condition.
        parcelamento = new ParcelamentoValue();
        parcelamento.setId_Parcel(new Integer(rs.getInt("id_parcel")));
        parcelamento.setDes_Parcel(rs.getString("des_parcel"));
        pedido.setParcelamento(parcelamento);
   
        // each row of the same order carries one of its items
        while((hasNext) && (pedidoVez == rs.getInt("num_pedido"))) {
            // The WHERE clause fixes num_pedido, so every row matches pedidoVez and the loop runs
            // until the cursor is exhausted; an order with three item rows gets three
            // ItemPedidoValue objects, in whatever order the database returns them since this
            // query has no ORDER BY.
            ItemPedidoValue item = new ItemPedidoValue();

             item.setNum_Pedido(new Integer(rs.getString("num_pedido")));
             item.setCod_Produt(rs.getString("cod_produt"));
             item.setNom_Produt(rs.getString("nom_produt"));
             item.setNom_Fabric(rs.getString("nom_fabric"));
             item.setId_Produt(new Integer(rs.getString("id_produt")) );
             // seq_item is parsed from text, so a NULL sequence throws NumberFormatException like
             // the other string-parsed ids.
             item.setSeq_Item(new Integer(rs.getString("seq_item")));
             item.setQtd_Produt(new Double(rs.getString("qtd_produt")));
             // Qualified so the price is read from fc_item_pedido even if another joined table
             // exposes the same label.
             item.setPre_Produt(new Double(rs.getString("fc_item_pedido.pre_produt")));
             item.setSit_Item(rs.getString("sit_Item"));
			 item.setTip_Moeda(rs.getString("tip_moeda"));
			 
             pedido.addItemPedido(item);
             // Advancing here is what ends the loop: once next returns false, hasNext
             // short-circuits the condition before getInt would be called on an exhausted cursor.
             hasNext = rs.next();
        }
        
    } catch (SQLException sqle) {
        // Any SQLException, from the query or from a column read in mid-loop, goes to the
        // inherited handler.
        this.lancarExcecoes(sqle);
    } finally {
        this.freeConnection(con);
    }
    
    return pedido;
	}

    /**
     * Stores a new order header followed by its items and returns a PedidoDetalhadoValue carrying
     * the new number and clones of the stored items. The number comes from getNextId before the
     * connection opens, the header goes in first, and the items follow on the same connection with
     * sequence numbers 1, 2, 3 in the collection's iteration order.
     */
    public PedidoDetalhadoValue inserirPedido(PedidoValue pedido, Collection itens)
        throws EntidadeException, BDConnectionException {
		
        // The column list names 23 columns but has 22 placeholders: importado_Business is written
        // as the literal 'N', the value selecionarTodosPedidosDetalhadosNaoImportados filters on
        // and atualizarPedidoImportado changes to 'S'.
        String queryPedido = "\nINSERT INTO fc_pedido (num_pedido, dat_pedido, val_frete,"+
                       "                       id_frete, id_aut_compra, id_condic,"+
                       "                       des_ender_entreg, des_complm_entreg,"+
                       "                       nom_bairro_entreg, num_cep_entreg,"+
                       "                       nom_cidade_entreg, sig_estado_entreg,"+
                       "                       nom_pais_entreg, nom_destno_entreg,"+
                       "                       des_refer, num_cartao, cod_Identf,"+
                       "                       dt_valid, nom_usuar_cartao, dt_nasc,"+
                       "                       vlr_pedido,importado_Business,hora_pedido) "+
        			   "   VALUES(?,?,?,?,?,?,?,?,?,?,"+
        			   "         ?,?,?,?,?,?,?,?,?,?,?,'N',?) ";
		// Inserts by position with no column list, so the seven bound values must follow
		// fc_item_pedido's column order: order number, sequence, product id, quantity, price, then
		// getSit_Item and getTip_Moeda.
		String queryItemPedido = "\nINSERT INTO fc_item_pedido VALUES(?,?,?,?,?,?,?) ";
    Connection con = null;
    PreparedStatement pStm = null;
    // Built from the input before the insert; it only receives the new number after getNextId
    // succeeds.
    PedidoDetalhadoValue pv = new PedidoDetalhadoValue(pedido);

    try { 
		// Taken before the connection is opened, so a failed getConnection or insert still
		// consumes this number.
		int id_pedido= this.getNextId(); 
        pv.setNum_Pedido(new Integer(id_pedido));
        con = this.getConnection();
        pStm = this.getPreparedStatement(con, queryPedido);
        // i advances after each bind, so the order of these calls must match the column list
        // above; a new column needs its setter at the same position, or every later value shifts
        // by one.
        int i = 1;
        pStm.setInt(i++, id_pedido);
        // Both date and time are bound as text from TDate (getStrAMD here, getStrHora for
        // hora_pedido), so a null date or time object throws NullPointerException before
        // executeUpdate runs.
        pStm.setString(i++, pedido.getDat_Pedido().getStrAMD());
        pStm.setDouble(i++, pedido.getVal_Frete());
        pStm.setInt(i++, pedido.getId_Frete());
        pStm.setInt(i++, pedido.getId_Aut_Compra());
        pStm.setInt(i++, pedido.getId_Condic());
        pStm.setString(i++,pedido.getDes_Ender_Entreg());
        pStm.setString(i++,pedido.getDes_Complm_Entreg());
        pStm.setString(i++,pedido.getNom_Bairro_Entreg());
        pStm.setString(i++,pedido.getNum_Cep_Entreg());
        pStm.setString(i++,pedido.getNom_Cidade_Entreg());
        pStm.setString(i++,pedido.getSig_Estado_Entreg());
        pStm.setString(i++,pedido.getNom_Pais_Entreg());
        pStm.setString(i++,pedido.getNom_Destno_Entreg());
        pStm.setString(i++,pedido.getDes_Refer());
        pStm.setString(i++,pedido.getNum_Cartao());
        pStm.setString(i++,pedido.getCod_Identf());
        pStm.setString(i++,pedido.getDt_Valid());
        pStm.setString(i++,pedido.getNom_Usuar_Cartao());
        pStm.setString(i++,pedido.getDt_Nasc());
        pStm.setDouble(i++,pedido.getVlr_Pedido());
		System.out.println("MYSQL PRODUTO DAO - HORA PEDIDO" + pedido.getHora_Pedido().getStrHora());
		pStm.setString(i++, pedido.getHora_Pedido().getStrHora());
        
        // executeUpdate reports the affected row count; zero means the header was not stored, so a
        // rollback is requested and PedidoException stops the method before any item is written.
        int nins = pStm.executeUpdate();
        if (nins == 0) {
        	con.rollback();
            throw new PedidoException("Não foi possível inserir este pedido.");
        }
        
        // A null itens collection throws NullPointerException only after the header row has been
        // written.
        Iterator it = itens.iterator();

		// Sequence numbers restart at 1 for each order and increase by one per stored item, so
		// three items get 1, 2 and 3.
		int item = 1;    	
		try {
			while (it.hasNext()) {
				// Elements are cast to ItemPedidoValue, so any other element type throws
				// ClassCastException partway through the items.
				ItemPedidoValue itemPedido = (ItemPedidoValue) it.next();
				// A clone of each item, not the caller's instance, is added to the returned order,
				// before that item's own insert runs.
				pv.addItemPedido((ItemPedidoValue) itemPedido.clone());
				// A new statement is prepared for each item on the same connection as the header.
				pStm = this.getPreparedStatement(con, queryItemPedido);
				// Every item row is keyed by the header's number, which ties the items to the
				// header written above.
				pStm.setInt(1, id_pedido);
				pStm.setInt(2, item);
				pStm.setInt(3, itemPedido.getId_Produt());
				pStm.setDouble(4, itemPedido.getQtd_Produt());
				pStm.setDouble(5, itemPedido.getPre_Produt());
				pStm.setString(6, itemPedido.getSit_Item());
				pStm.setString(7, itemPedido.getTip_Moeda());
				nins = pStm.executeUpdate();
				
				if (nins == 0) {
		        	// An item that stores no row triggers a rollback request and ends the loop
		        	// with ItemPedidoException, so later items are not inserted.
		        	con.rollback();
					throw new ItemPedidoException("Não foi possível inserir este item pedido.");
		        }
		        
				item++;
			}
		} catch (SQLException sqlex) {
			// Item SQL errors are handled apart from header errors: after the rollback request
			// they go to lancarExcecoes with an exception factory created for itemPedido, not the
			// default path used by the outer catch.
			con.rollback();
			this.lancarExcecoes(new MySqlLancadorExcecoes(new MySqlExceptionFactory("itemPedido")), sqlex);
		}        
        
        
    } catch (SQLException sqle) {
        // Handles SQL errors from preparing or running the header insert and from the rollback
        // calls made in the item catch.
        this.lancarExcecoes(sqle);
    } finally {
        this.freeConnection(con);
    }
	// pv holds the new number and the cloned items; its remaining fields come from the
	// PedidoDetalhadoValue constructor applied to the input.
	return pv;
	}

	 /**
	  * Like selecionarPedidoDetalhadoPorNumero, but the buyer's id_login must also equal login, so
	  * an order owned by another login is reported as not found, exactly like a missing one.
	  * fc_pessoa and fc_pessoa_fisica are not joined, so no person data is set, and a
	  * CondicaoValue is built from the condition, financial entity, payment form and installment
	  * columns.
	  */
	 public PedidoDetalhadoValue selecionarPedidoDetalhadoPorNumeroLogin(Integer numero, String login)
	        throws EntidadeException, BDConnectionException {
	        Connection con = null;
	        PreparedStatement pStm = null;
	        String query =
                "\nSELECT *, fc_pedido.dt_valid AS dataValidade "+
                "\n    FROM fc_pedido, fc_aut_compra, fc_comprador,"+
				" fc_fabricante, fc_condicao, fc_parcelamento, fc_entidade_financeira,"+
				"    fc_forma_pagamento, fc_frete, fc_item_pedido, fc_produto "+
				"    WHERE fc_comprador.id_login = ? "+
				"    AND fc_pedido.num_pedido = ?"+
                "    AND fc_pedido.num_pedido = fc_item_pedido.num_pedido "+
                "    " +
                "    AND fc_pedido.id_aut_compra = fc_aut_compra.id_aut_compra"+
                "    " +
                "    AND fc_pedido.id_condic = fc_condicao.id_condic "+
				"    " +
				"    AND fc_pedido.id_frete = fc_frete.id_frete "+
                "     " +
                "    AND fc_aut_compra.id_comprador = fc_comprador.id_comprador "+
                 "     " +
                 "    AND fc_produto.id_fabric = fc_fabricante.id_fabric "+
                 "     " +
                 "    AND fc_item_pedido.id_produt = fc_produto.id_produt "+
				 "     " +
				"    AND fc_condicao.id_entid_financ = fc_entidade_financeira.id_entid_financ "+
				"     " +
				"    AND fc_condicao.id_forma_pagto = fc_forma_pagamento.id_forma_pagto "+
				"     " +
				"    AND fc_condicao.id_parcel = fc_parcelamento.id_parcel "+
                "     " +
	            "    ORDER BY fc_pedido.num_Pedido "; 
	        
	        
		    // entidadeFinanceira is filled in place; the other objects that reach the order are
		    // rebuilt from the first row.
		    PedidoDetalhadoValue pedido = new PedidoDetalhadoValue();
		    FreteValue frete = new FreteValue();
			AutorizacaoCompraValue autorizacao = new AutorizacaoCompraValue();
			CondicaoValue condicPag = new CondicaoValue();
			PessoaValue pessoa = new PessoaValue();
			PessoaFisicaValue pessoaFisica= new PessoaFisicaValue();
			ParcelamentoValue parcelamento= new ParcelamentoValue();
			FormaPagamentoValue formaPagamento = new FormaPagamentoValue();
			EntidadeFinanceiraValue entidadeFinanceira = new EntidadeFinanceiraValue();
	        try {
	            con = this.getConnection();
	            pStm = this.getPreparedStatement(con, query);
				// Parameter order follows the WHERE clause: login first, then the order number.
				pStm.setString(1, login);
	            pStm.setInt(2, numero.intValue());
	
	            ResultSet rs = pStm.executeQuery();
	            // The ORDER BY on num_pedido has no effect on grouping here because the WHERE
	            // clause already fixes the number.
	            boolean hasNext = rs.next();
	            if (!hasNext) {
	                throw new EntidadeNaoEncontradaException("Pedido não encontrado.",
	                        this.getEntidade());
	            }
	
	            pedido = new PedidoDetalhadoValue();
	            pedido.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
	            // Same grouping key as the other detailed readers: items are collected while rows
	            // carry this number.
	            int pedidoVez = pedido.getNum_Pedido(); 
	            pedido.setDat_Pedido(new TDate(rs.getDate("dat_pedido")));
				pedido.setVal_Frete(new Double(rs.getDouble("val_frete")));
	            pedido.setId_Frete(new Integer(rs.getInt("id_frete")));
	            pedido.setId_Condic(new Integer(rs.getInt("id_condic")));
	            pedido.setId_Aut_Compra(new Integer(rs.getInt("id_aut_compra")));
				pedido.setVlr_Pedido(new Double(rs.getDouble("vlr_pedido")));
	            pedido.setDes_Ender_Entreg(rs.getString("des_ender_entreg"));
	            pedido.setDes_Complm_Entreg(rs.getString("des_complm_entreg"));
	            pedido.setNom_Bairro_Entreg(rs.getString("nom_bairro_entreg"));
	            pedido.setNum_Cep_Entreg(rs.getString("num_cep_entreg"));
	            pedido.setNom_Cidade_Entreg(rs.getString("nom_cidade_entreg"));
	            pedido.setSig_Estado_Entreg(rs.getString("sig_estado_entreg"));
	            pedido. setNom_Pais_Entreg(rs.getString("nom_pais_entreg"));
	            pedido.setNom_Destno_Entreg(rs.getString("nom_destno_entreg")); 
	            pedido.setDes_Refer(rs.getString("des_refer"));
	            pedido.setNum_Cartao(rs.getString("num_cartao"));
	            pedido.setCod_Identf(rs.getString("cod_identf"));
	            pedido.setDt_Valid(rs.getString("dataValidade"));
	            pedido.setNom_Usuar_Cartao(rs.getString("nom_usuar_cartao"));
	            pedido.setDt_Nasc(rs.getString("dt_nasc"));
				pedido.setHora_Pedido(new TDate(rs.getTime("hora_pedido")));
	            
				autorizacao = new AutorizacaoCompraValue();
				autorizacao.setId_Aut_Compra(new Integer(rs.getString("id_aut_compra")));
				autorizacao.setId_Comprador(new Integer(rs.getString("id_comprador")));
				pedido.setAutorizacaoCompra(autorizacao);

				frete = new FreteValue();
				frete.setId_Frete(new Integer(rs.getInt("id_frete")));
				frete.setNom_Empres(rs.getString("nom_empres"));
				frete.setNom_Servic(rs.getString("nom_servic"));
				// Compared against 'S' ignoring case; the condition flag below uses 's' ignoring
				// case, so both accept either case.
				frete.setIdc_Dispon(new Boolean((rs.getString("fc_frete.idc_dispon").equalsIgnoreCase("S")) ? true : false));
				pedido.setFrete(frete);

				entidadeFinanceira.setId_Entid_Financ(new Integer(rs.getString("id_entid_financ")));
				entidadeFinanceira.setTipo_Entid(rs.getString("tipo_entid"));
				entidadeFinanceira.setNom_Entid(rs.getString("nom_entid"));
				entidadeFinanceira.setNum_Agenc(rs.getString("num_agenc"));
				entidadeFinanceira.setNum_Conta(rs.getString("num_conta"));
				entidadeFinanceira.setDig_Conta(rs.getString("dig_conta"));
				entidadeFinanceira.setDig_Agencia(rs.getString("dig_agencia"));
				pedido.setEntidadeFinanceira(entidadeFinanceira);

				// Repeats in one object values that formaPagamento, parcelamento and
				// entidadeFinanceira also hold, so a caller can read the payment condition from
				// either place.
				condicPag = new CondicaoValue();
				condicPag.setDes_Parcel(rs.getString("des_parcel"));
				condicPag.setId_Condic(new Integer(rs.getString("id_condic")));
				condicPag.setId_Entid_Financ(new Integer(rs.getString("id_entid_financ")));
				condicPag.setId_Forma_Pagto(new Integer(rs.getString("id_forma_pagto")));
				condicPag.setId_Parcel(new Integer(rs.getString("id_parcel")));
				// Reads fc_condicao's flag by its qualified label, which is why the freight flag
				// above must stay qualified too.
				condicPag.setIdc_Dispon(new Boolean((rs.getString("fc_condicao.idc_dispon").equalsIgnoreCase("s")) ? true : false));
				condicPag.setNom_Entid_Financ(rs.getString("nom_entid"));
				condicPag.setNom_Forma_Pagto(rs.getString("des_forma_pagto"));
				condicPag.setIdc_Forma_Pagto(rs.getString("idc_forma_pagto"));
				pedido.setCondicaoPagamento(condicPag);

	            formaPagamento= new FormaPagamentoValue();
	            formaPagamento.setId_Forma_Pagto(new Integer(rs.getInt("id_forma_pagto")));
	            formaPagamento.setDes_Forma_Pagto(rs.getString("des_forma_pagto"));
	            formaPagamento.setIdc_Forma_Pagto(rs.getString("idc_forma_pagto"));
	            pedido.setFormaPagamento(formaPagamento);
	            
	            parcelamento = new ParcelamentoValue();
	            parcelamento.setId_Parcel(new Integer(rs.getInt("id_parcel")));
	            parcelamento.setDes_Parcel(rs.getString("des_parcel"));
	            pedido.setParcelamento(parcelamento);
	       
	            // Runs until the cursor is exhausted, since every row belongs to the one order
	            // fixed by the WHERE clause.
	            while((hasNext) && (pedidoVez == rs.getInt("num_pedido"))) {
	                ItemPedidoValue item = new ItemPedidoValue();

				     item.setNum_Pedido(new Integer(rs.getString("num_pedido")));
				     item.setCod_Produt(rs.getString("cod_produt"));
				     item.setNom_Produt(rs.getString("nom_produt"));
				     item.setNom_Fabric(rs.getString("nom_fabric"));
				     item.setId_Produt(new Integer(rs.getString("id_produt")) );
				     item.setSeq_Item(new Integer(rs.getString("seq_item")));
				     item.setQtd_Produt(new Double(rs.getString("qtd_produt")));
				     // Qualified to take the price recorded on the item row.
				     item.setPre_Produt(new Double(rs.getString("fc_item_pedido.pre_produt")));
				     item.setSit_Item(rs.getString("sit_Item"));
					 item.setTip_Moeda(rs.getString("tip_moeda"));
					 
				     pedido.addItemPedido(item);
	                // Advancing the cursor here is the loop's only exit besides a change of order
	                // number.
	                hasNext = rs.next();
	            }
	            
	        } catch (SQLException sqle) {
	            this.lancarExcecoes(sqle);
	        } finally {
	            this.freeConnection(con);
	        }
	        
	        return pedido;
    }

	 
	/**
	 * Returns every order of a login as PedidoDetalhadoValue objects with their items; an unknown
	 * login, or one without orders, gives an empty list rather than an exception. Rows are ordered
	 * by num_pedido so that all rows of one order are adjacent, which the grouping loop relies on.
	 */
	public Collection selecionarPedidosDetalhadosPorLogin(String login)
        throws EntidadeException, BDConnectionException {
		Connection con = null;
		PreparedStatement pStm = null;
		String query =
			"\nSELECT *, fc_pedido.dt_valid AS dataValidade "
				+ "\n    FROM fc_pedido, fc_aut_compra, fc_comprador,"
				+ "     fc_fabricante, fc_condicao, fc_parcelamento, fc_entidade_financeira,"
				+ "    fc_forma_pagamento, fc_frete, fc_item_pedido, fc_produto "
				+ "     WHERE fc_comprador.id_login = ? "
				+ "     AND fc_pedido.num_pedido = fc_item_pedido.num_pedido "
				+ "     AND fc_pedido.id_aut_compra = fc_aut_compra.id_aut_compra"
				+ "    AND fc_pedido.id_condic = fc_condicao.id_condic "
				+ "     AND fc_pedido.id_frete = fc_frete.id_frete "
				+ "     AND fc_aut_compra.id_comprador = fc_comprador.id_comprador "
				+ "     AND fc_produto.id_fabric = fc_fabricante.id_fabric "
				+ "     AND fc_item_pedido.id_produt = fc_produto.id_produt "
				+ "     AND fc_condicao.id_entid_financ = fc_entidade_financeira.id_entid_financ "
				+ "     AND fc_condicao.id_forma_pagto = fc_forma_pagamento.id_forma_pagto "
				+ "     AND fc_condicao.id_parcel = fc_parcelamento.id_parcel "
				+ "    ORDER BY fc_pedido.num_Pedido ";
	
		PedidoDetalhadoValue pedido = new PedidoDetalhadoValue();
		FreteValue frete = new FreteValue();
		AutorizacaoCompraValue autorizacao = new AutorizacaoCompraValue();
		CondicaoValue condicPag = new CondicaoValue();
		// Filled in result order, which is ascending order number.
		ArrayList pedidos = new ArrayList();
		EntidadeFinanceiraValue entidadeFinanceira = new EntidadeFinanceiraValue();
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);
			pStm.setString(1, login);
	
			ResultSet rs = pStm.executeQuery();
			boolean hasNext = rs.next();
			// Each pass starts a new order at the row where the previous inner loop stopped; that
			// loop has already advanced the cursor, so no next call is needed here. Rows numbered
			// 5, 5, 8 give order 5 with two items and order 8 with one.
			while (hasNext) {
	
				pedido = new PedidoDetalhadoValue();
				// A fresh object per order; reusing one instance would leave every order in the
				// list pointing at the data read for the last order.
				entidadeFinanceira = new EntidadeFinanceiraValue();
				pedido.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
				int pedidoVez = pedido.getNum_Pedido();
				pedido.setDat_Pedido(new TDate(rs.getDate("dat_pedido")));
				pedido.setVal_Frete(new Double(rs.getDouble("val_frete")));
				pedido.setId_Frete(new Integer(rs.getInt("id_frete")));
				// Parsed from text, so a NULL id_condic throws NumberFormatException instead of
				// becoming 0.
				pedido.setId_Condic(new Integer(rs.getString("id_condic")));
				pedido.setId_Aut_Compra(new Integer(rs.getString("id_aut_compra")));
				pedido.setVlr_Pedido(new Double(rs.getDouble("vlr_pedido")));
				pedido.setDes_Ender_Entreg(rs.getString("des_ender_entreg"));
				pedido.setDes_Complm_Entreg(rs.getString("des_complm_entreg"));
				pedido.setNom_Bairro_Entreg(rs.getString("nom_bairro_entreg"));
				pedido.setNum_Cep_Entreg(rs.getString("num_cep_entreg"));
				pedido.setNom_Cidade_Entreg(rs.getString("nom_cidade_entreg"));
				pedido.setSig_Estado_Entreg(rs.getString("sig_estado_entreg"));
				pedido.setNom_Pais_Entreg(rs.getString("nom_pais_entreg"));
				pedido.setNom_Destno_Entreg(rs.getString("nom_destno_entreg"));
				pedido.setDes_Refer(rs.getString("des_refer"));
				pedido.setNum_Cartao(rs.getString("num_cartao"));
				pedido.setCod_Identf(rs.getString("cod_identf"));
				pedido.setDt_Valid(rs.getString("dataValidade"));
				pedido.setNom_Usuar_Cartao(rs.getString("nom_usuar_cartao"));
				pedido.setDt_Nasc(rs.getString("dt_nasc"));
				pedido.setHora_Pedido(new TDate(rs.getTime("hora_pedido")));
	
				autorizacao = new AutorizacaoCompraValue();
				autorizacao.setId_Aut_Compra(new Integer(rs.getString("id_aut_compra")));
				autorizacao.setId_Comprador(new Integer(rs.getString("id_comprador")));
				pedido.setAutorizacaoCompra(autorizacao);
	
				frete = new FreteValue();
				frete.setId_Frete(new Integer(rs.getInt("id_frete")));
				frete.setNom_Empres(rs.getString("nom_empres"));
				frete.setNom_Servic(rs.getString("nom_servic"));
				frete.setIdc_Dispon(
					new Boolean(
						(rs.getString("fc_frete.idc_dispon").equalsIgnoreCase("S")) ? true : false));
				pedido.setFrete(frete);
	
				entidadeFinanceira.setId_Entid_Financ(new Integer(rs.getString("id_entid_financ")));
				entidadeFinanceira.setTipo_Entid(rs.getString("tipo_entid"));
				entidadeFinanceira.setNom_Entid(rs.getString("nom_entid"));
				entidadeFinanceira.setNum_Agenc(rs.getString("num_agenc"));
				entidadeFinanceira.setNum_Conta(rs.getString("num_conta"));
				entidadeFinanceira.setDig_Conta(rs.getString("dig_conta"));
				entidadeFinanceira.setDig_Agencia(rs.getString("dig_agencia"));
				pedido.setEntidadeFinanceira(entidadeFinanceira);
	
				// Payment data for this reader lives only in the CondicaoValue; no separate
				// FormaPagamentoValue or ParcelamentoValue is set.
				condicPag = new CondicaoValue();
				condicPag.setDes_Parcel(rs.getString("des_parcel"));
				condicPag.setId_Condic(new Integer(rs.getString("id_condic")));
				condicPag.setId_Entid_Financ(new Integer(rs.getString("id_entid_financ")));
				condicPag.setId_Forma_Pagto(new Integer(rs.getString("id_forma_pagto")));
				condicPag.setId_Parcel(new Integer(rs.getString("id_parcel")));
				condicPag.setIdc_Dispon(
					new Boolean(
						(rs.getString("fc_condicao.idc_dispon").equalsIgnoreCase("s"))
							? true
							: false));
				condicPag.setNom_Entid_Financ(rs.getString("nom_entid"));
				condicPag.setNom_Forma_Pagto(rs.getString("des_forma_pagto"));
				condicPag.setIdc_Forma_Pagto(rs.getString("idc_forma_pagto"));
				// Among the readers in this class, only this one fills val_juros on the condition.
				condicPag.setVal_Juros(new Double(rs.getDouble("val_juros")));
				pedido.setCondicaoPagamento(condicPag);
	
				// Consumes all adjacent rows of the current order; the row that stops it becomes
				// the first row of the next order.
				while ((hasNext) && (pedidoVez == rs.getInt("num_pedido"))) {
					ItemPedidoValue item = new ItemPedidoValue();
	
					item.setNum_Pedido(new Integer(rs.getString("num_pedido")));
					item.setCod_Produt(rs.getString("cod_produt"));
					item.setNom_Produt(rs.getString("nom_produt"));
					item.setNom_Fabric(rs.getString("nom_fabric"));
					item.setId_Produt(new Integer(rs.getString("id_produt")));
					item.setSeq_Item(new Integer(rs.getString("seq_item")));
					item.setQtd_Produt(new Double(rs.getString("qtd_produt")));
					item.setPre_Produt(new Double(rs.getString("fc_item_pedido.pre_produt")));
					item.setSit_Item(rs.getString("sit_Item"));
					item.setTip_Moeda(rs.getString("tip_moeda"));
					pedido.addItemPedido(item);
					hasNext = rs.next();
				}
				// Added after its items are complete; each order in the list has at least one item
				// because the item join is an inner join.
				pedidos.add(pedido);
			}
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
		return pedidos;
	}

   /**
    * Returns every order whose dat_pedido falls in the given month of any year, grouped by number
    * like the other list readers; mes is expected as two characters, such as "07".
    */
   public Collection selecionarPedidosDetalhadosPorMes(String mes) 
        throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        // Joins fc_pessoa and fc_pessoa_fisica like selecionarPedidoDetalhadoPorNumero, so an
        // order needs both a person row and a physical-person row for its buyer to appear.
        String query =
                "\nSELECT *, fc_pedido.dt_valid AS dataValidade "+
                "\n    FROM fc_pedido, fc_aut_compra, fc_comprador, fc_pessoa, fc_entidade_financeira,"+
				"          fc_pessoa_fisica, fc_fabricante, fc_condicao, fc_frete,"+ 
                "          fc_item_pedido, fc_produto,fc_forma_pagamento,fc_parcelamento "+
                "     WHERE fc_pedido.dat_pedido LIKE ? "+
                "     AND fc_pedido.num_pedido = fc_item_pedido.num_pedido "+
                "     AND fc_pedido.id_aut_compra = fc_aut_compra.id_aut_compra "+
				"    AND fc_pedido.id_condic = fc_condicao.id_condic "+
                "    AND fc_condicao.id_forma_pagto = fc_forma_pagamento.id_forma_pagto "+
				"     AND fc_condicao.id_parcel = fc_parcelamento.id_parcel "+
				"    AND fc_condicao.id_entid_financ = fc_entidade_financeira.id_entid_financ "+
                "     AND fc_pedido.id_frete = fc_frete.id_frete "+
                "     AND fc_aut_compra.id_comprador = fc_comprador.id_comprador "+
				"     AND fc_comprador.id_comprador =  fc_pessoa_fisica.id_pessoa "+
				"     AND fc_aut_compra.id_pessoa = fc_pessoa.id_pessoa "+
				"     AND fc_produto.id_fabric = fc_fabricante.id_fabric "+
                "     AND fc_item_pedido.id_produt = fc_produto.id_produt "+
                "     ORDER BY fc_pedido.num_pedido ";
        
        PedidoDetalhadoValue pedido = new PedidoDetalhadoValue();
        FreteValue frete = new FreteValue();
        AutorizacaoCompraValue autorizacao = new AutorizacaoCompraValue();
        PessoaValue pessoa = new PessoaValue();
        PessoaFisicaValue pessoaFisica= new PessoaFisicaValue();
        ParcelamentoValue parcelamento= new ParcelamentoValue();
        FormaPagamentoValue formaPagamento = new FormaPagamentoValue();
        ArrayList pedidos = new ArrayList();
		EntidadeFinanceiraValue entidadeFinanceira = new EntidadeFinanceiraValue();
        try {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            // the month sits between the year and the day of the stored date
            pStm.setString(1, "_____" + mes + "___");

            // With mes "07" the pattern is "_____07___": five single-character wildcards cover the
            // four-digit year and its separator, then the month, then three more for the separator
            // and day, matching the 10-character yyyy-mm-dd text of a date in any year. A
            // one-character mes such as "7" gives a 9-character pattern that matches no such date.
            ResultSet rs = pStm.executeQuery();
            boolean hasNext = rs.next();
            while(hasNext) {

                pedido = new PedidoDetalhadoValue();
                pedido.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
                // Rows arrive sorted by num_pedido, so this number marks where the current order's
                // rows end.
                int pedidoVez = pedido.getNum_Pedido(); 
                pedido.setDat_Pedido(new TDate(rs.getDate("dat_pedido")));
                pedido.setId_Frete(new Integer(rs.getInt("id_frete")));
                pedido.setId_Condic(new Integer(rs.getInt("id_condic")));
                pedido.setId_Aut_Compra(new Integer(rs.getInt("id_aut_compra")));
				pedido.setVlr_Pedido(new Double(rs.getDouble("vlr_pedido")));
                pedido.setDes_Ender_Entreg(rs.getString("des_ender_entreg"));
                pedido.setDes_Complm_Entreg(rs.getString("des_complm_entreg"));
                pedido.setNom_Bairro_Entreg(rs.getString("nom_bairro_entreg"));
                pedido.setNum_Cep_Entreg(rs.getString("num_cep_entreg"));
                pedido.setNom_Cidade_Entreg(rs.getString("nom_cidade_entreg"));
                pedido.setSig_Estado_Entreg(rs.getString("sig_estado_entreg"));
                pedido. setNom_Pais_Entreg(rs.getString("nom_pais_entreg"));
                pedido.setNom_Destno_Entreg(rs.getString("nom_destno_entreg")); 
                pedido.setDes_Refer(rs.getString("des_refer"));
                pedido.setNum_Cartao(rs.getString("num_cartao"));
                pedido.setCod_Identf(rs.getString("cod_identf"));
                pedido.setDt_Valid(rs.getString("dataValidade"));
                pedido.setNom_Usuar_Cartao(rs.getString("nom_usuar_cartao"));
                pedido.setDt_Nasc(rs.getString("dt_nasc"));
				pedido.setVal_Frete(new Double(rs.getDouble("val_frete")));
				pedido.setHora_Pedido(new TDate(rs.getTime("hora_pedido")));
                    
				autorizacao = new AutorizacaoCompraValue();
				autorizacao.setId_Aut_Compra(new Integer(rs.getString("id_aut_compra")));
				autorizacao.setId_Comprador(new Integer(rs.getString("id_comprador")));
				pedido.setAutorizacaoCompra(autorizacao);
	
				frete = new FreteValue();
				frete.setId_Frete(new Integer(rs.getInt("id_frete")));
				frete.setNom_Empres(rs.getString("nom_empres"));
				frete.setNom_Servic(rs.getString("nom_servic"));
				frete.setIdc_Dispon(new Boolean((rs.getString("fc_frete.idc_dispon").equalsIgnoreCase("S")) ? true : false));
				pedido.setFrete(frete);

				// Created per order so that the orders in the list do not share one financial
				// entity object.
				entidadeFinanceira = new EntidadeFinanceiraValue();
				entidadeFinanceira.setId_Entid_Financ(new Integer(rs.getString("id_entid_financ")));
				entidadeFinanceira.setTipo_Entid(rs.getString("tipo_entid"));
				entidadeFinanceira.setNom_Entid(rs.getString("nom_entid"));
				entidadeFinanceira.setNum_Agenc(rs.getString("num_agenc"));
				entidadeFinanceira.setNum_Conta(rs.getString("num_conta"));
				entidadeFinanceira.setDig_Conta(rs.getString("dig_conta"));
				entidadeFinanceira.setDig_Agencia(rs.getString("dig_agencia"));
				pedido.setEntidadeFinanceira(entidadeFinanceira);
	                    
				pessoa = new PessoaValue();
				// As in the single-order reader, unqualified labels resolve to the first matching
				// column, so id_pessoa is the authorization's value and the delivery labels are
				// fc_pedido's.
				pessoa.setId_Pessoa(new Integer(rs.getInt("id_pessoa")));
				pessoa.setDes_Ender(rs.getString("des_ender"));
				pessoa.setDes_Complm(rs.getString("des_complm"));
				pessoa.setNom_Bairro(rs.getString("nom_bairro"));
				pessoa.setNum_Cep(rs.getString("num_cep"));
				pessoa.setNom_Cidade(rs.getString("nom_cidade"));
				pessoa.setSig_Estado(rs.getString("sig_estado"));
				pessoa.setNom_Pais(rs.getString("nom_pais"));
				pessoa.setNum_Fax(rs.getString("num_fax"));
				pessoa.setNum_Telef1(rs.getString("num_telef1"));
				pessoa.setDes_Refer_Entreg(rs.getString("des_refer_entreg"));
				pessoa.setDes_Ender_Entreg(rs.getString("des_ender_entreg"));
				pessoa.setDes_Complm_Entreg(rs.getString("des_complm_entreg"));
				pessoa.setNom_Bairro_Entreg(rs.getString("nom_bairro_entreg"));
				pessoa.setNum_Cep_Entreg(rs.getString("num_cep_entreg"));
				pessoa.setNom_Cidade_Entreg(rs.getString("nom_cidade_entreg"));
				pessoa.setSig_Estado_Entreg(rs.getString("sig_estado_entreg"));
				pessoa.setNom_Pais_Entreg(rs.getString("nom_pais_entreg"));
				pessoa.setNum_Telef2(rs.getString("num_telef2"));
				pessoa.setDes_Ender_Cobran(rs.getString("des_ender_cobran"));
				pessoa.setDes_Complm_Cobran(rs.getString("des_complm_cobran"));
				pessoa.setNom_Bairro_Cobran(rs.getString("nom_bairro_cobran"));
				pessoa.setNum_Cep_Cobran(rs.getString("num_cep_cobran"));
				pessoa.setNom_Cidade_Cobran(rs.getString("nom_cidade_cobran"));
				pessoa.setSig_Estado_Cobran(rs.getString("sig_estado_cobran"));
				pessoa.setNom_Pais_Cobran(rs.getString("nom_pais_cobran"));
				pessoa.setNum_Telef3(rs.getString("num_telef3"));
				pedido.setPessoa(pessoa);
	                    
				pessoaFisica = new PessoaFisicaValue();
				pessoaFisica.setId_Pessoa(new Integer(rs.getInt("id_pessoa")));
				pessoaFisica.setNom_Client(rs.getString("nom_client"));
				pessoaFisica.setNum_Cpf(rs.getString("num_cpf"));
				pedido.setPessoaFisica(pessoaFisica);        
			                
	            formaPagamento= new FormaPagamentoValue();
	            formaPagamento.setId_Forma_Pagto(new Integer(rs.getInt("id_forma_pagto")));
	            formaPagamento.setDes_Forma_Pagto(rs.getString("des_forma_pagto"));
	            formaPagamento.setIdc_Forma_Pagto(rs.getString("idc_forma_pagto"));
	            pedido.setFormaPagamento(formaPagamento);
	            
	            parcelamento = new ParcelamentoValue();
	            parcelamento.setId_Parcel(new Integer(rs.getInt("id_parcel")));
	            parcelamento.setDes_Parcel(rs.getString("des_parcel"));
	            pedido.setParcelamento(parcelamento);
	
				// Groups the adjacent rows of one order into its items and leaves the cursor on
				// the next order's first row or past the end.
				while((hasNext) && (pedidoVez == rs.getInt("num_pedido"))) {
					ItemPedidoValue item = new ItemPedidoValue();
	                
					item.setNum_Pedido(new Integer(rs.getString("num_pedido")));
					item.setCod_Produt(rs.getString("cod_produt"));
					item.setNom_Produt(rs.getString("nom_produt"));
					item.setNom_Fabric(rs.getString("nom_fabric"));
					item.setId_Produt(new Integer(rs.getString("id_produt")) );
					item.setSeq_Item(new Integer(rs.getString("seq_item")));
					item.setQtd_Produt(new Double(rs.getString("qtd_produt")));
					item.setPre_Produt(new Double(rs.getString("fc_item_pedido.pre_produt")));
					item.setSit_Item(rs.getString("sit_Item"));
					item.setTip_Moeda(rs.getString("tip_moeda"));
					pedido.addItemPedido(item);
					hasNext = rs.next();
				 }
				 // Appended once its items are complete; a month with no orders gives an empty
				 // list.
				 pedidos.add(pedido);
            }   
        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            this.freeConnection(con);
        }
        
        return pedidos;
    }

	    
       /**
        * Returns all orders, highest number first, with person, physical-person, freight, payment
        * and item data; for authorizations that report isAutorizacaoPJ it also runs a second query
        * per order to attach legal-entity data.
        */
       public Collection selecionarTodosPedidosDetalhados()
        throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        PreparedStatement pStmpj = null;
        // pessoaAutorizacao exposes the authorization's id_pessoa under its own label, so it can
        // be read without depending on which joined table the plain id_pessoa label resolves to.
        String query =
            "\nSELECT *, fc_pedido.dt_valid AS dataValidade, fc_aut_compra.id_pessoa AS pessoaAutorizacao"+
            "\n    FROM fc_pedido, fc_aut_compra, fc_comprador, fc_pessoa, fc_pessoa_fisica,"+
            " fc_fabricante, fc_condicao, fc_frete, fc_item_pedido, fc_produto,"+
            "fc_forma_pagamento,fc_parcelamento, fc_entidade_financeira"+
            "     WHERE fc_pedido.num_pedido = fc_item_pedido.num_pedido "+
            "     AND fc_pedido.id_aut_compra = fc_aut_compra.id_aut_compra"+
            "    AND fc_pedido.id_condic = fc_condicao.id_condic "+
            "    AND fc_condicao.id_forma_pagto = fc_forma_pagamento.id_forma_pagto "+
            "     AND fc_condicao.id_entid_financ = fc_entidade_financeira.id_entid_financ "+
            "     AND fc_condicao.id_parcel = fc_parcelamento.id_parcel "+
            "    AND fc_pedido.id_frete = fc_frete.id_frete "+
            "     AND fc_aut_compra.id_comprador = fc_comprador.id_comprador "+
            "     AND fc_comprador.id_comprador =  fc_pessoa_fisica.id_pessoa "+
            "     AND fc_aut_compra.id_pessoa = fc_pessoa.id_pessoa "+
            "     AND fc_produto.id_fabric = fc_fabricante.id_fabric "+
            "     AND fc_item_pedido.id_produt = fc_produto.id_produt "+
            " ORDER BY fc_pedido.num_pedido DESC" ;
        
		// Runs per PJ order on the same open connection, keyed by the authorization id; it selects
		// only fc_pessoa_juridica and fc_empresa columns.
		String querypj = "\nSELECT fc_pessoa_juridica.*, fc_empresa.*"+
				"    FROM fc_aut_compra, fc_pessoa_juridica, fc_empresa "+
				"     WHERE fc_aut_compra.id_aut_compra = ? "+
				"     AND fc_aut_compra.id_pessoa = fc_pessoa_juridica.id_pessoa"+
				"    AND fc_pessoa_juridica.id_empres = fc_empresa.id_empres"; 
        
        PedidoDetalhadoValue pedido = new PedidoDetalhadoValue();
        FreteValue frete = new FreteValue();
		AutorizacaoCompraValue autorizacao = new AutorizacaoCompraValue();
        PessoaValue pessoa = new PessoaValue();
        ParcelamentoValue parcelamento= new ParcelamentoValue();
        FormaPagamentoValue formaPagamento = new FormaPagamentoValue();
        ArrayList pedidos = new ArrayList();
        EntidadeFinanceiraValue entidadeFinanceira = new EntidadeFinanceiraValue();
        try{
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            ResultSet rs = pStm.executeQuery();
            boolean hasNext = rs.next();
            while(hasNext) {
                
                pedido = new PedidoDetalhadoValue();
                pedido.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
                // Rows are sorted descending, but one order's rows are still adjacent, so the same
                // grouping applies.
                int pedidoVez = pedido.getNum_Pedido(); 
                pedido.setDat_Pedido(new TDate(rs.getDate("dat_pedido")));
                pedido.setId_Frete(new Integer(rs.getInt("id_frete")));
                pedido.setId_Condic(new Integer(rs.getInt("id_condic")));
                pedido.setId_Aut_Compra(new Integer(rs.getInt("id_aut_compra")));
				pedido.setVlr_Pedido(new Double(rs.getDouble("vlr_pedido")));
                pedido.setDes_Ender_Entreg(rs.getString("des_ender_entreg"));
                pedido.setDes_Complm_Entreg(rs.getString("des_complm_entreg"));
                pedido.setNom_Bairro_Entreg(rs.getString("nom_bairro_entreg"));
                pedido.setNum_Cep_Entreg(rs.getString("num_cep_entreg"));
                pedido.setNom_Cidade_Entreg(rs.getString("nom_cidade_entreg"));
                pedido.setSig_Estado_Entreg(rs.getString("sig_estado_entreg"));
                pedido.setNom_Pais_Entreg(rs.getString("nom_pais_entreg"));
                pedido.setNom_Destno_Entreg(rs.getString("nom_destno_entreg")); 
                pedido.setDes_Refer(rs.getString("des_refer"));
                pedido.setNum_Cartao(rs.getString("num_cartao"));
                pedido.setCod_Identf(rs.getString("cod_identf"));
                pedido.setDt_Valid(rs.getString("dataValidade"));
                pedido.setNom_Usuar_Cartao(rs.getString("nom_usuar_cartao"));
                pedido.setDt_Nasc(rs.getString("dt_nasc"));
				pedido.setVal_Frete(new Double(rs.getDouble("val_frete")));
				pedido.setHora_Pedido(new TDate(rs.getTime("hora_pedido")));
                    
				autorizacao = new AutorizacaoCompraValue();
				autorizacao.setId_Aut_Compra(new Integer(rs.getString("id_aut_compra")));
				autorizacao.setId_Comprador(new Integer(rs.getString("id_comprador")));
				// Filled before isAutorizacaoPJ is consulted below, so the authorization carries
				// id_comprador and id_pessoa when it is evaluated.
				autorizacao.setId_Pessoa(new Integer(rs.getString("pessoaAutorizacao")));
				pedido.setAutorizacaoCompra(autorizacao);
	
				frete = new FreteValue();
				frete.setId_Frete(new Integer(rs.getInt("id_frete")));
				frete.setNom_Empres(rs.getString("nom_empres"));
				frete.setNom_Servic(rs.getString("nom_servic"));
				frete.setIdc_Dispon(new Boolean((rs.getString("fc_frete.idc_dispon").equalsIgnoreCase("S")) ? true : false));
				pedido.setFrete(frete);

				entidadeFinanceira = new EntidadeFinanceiraValue();
				entidadeFinanceira.setId_Entid_Financ(new Integer(rs.getString("id_entid_financ")));
				entidadeFinanceira.setTipo_Entid(rs.getString("tipo_entid"));
				entidadeFinanceira.setNom_Entid(rs.getString("nom_entid"));
				entidadeFinanceira.setNum_Agenc(rs.getString("num_agenc"));
				entidadeFinanceira.setNum_Conta(rs.getString("num_conta"));
				entidadeFinanceira.setDig_Conta(rs.getString("dig_conta"));
				entidadeFinanceira.setDig_Agencia(rs.getString("dig_agencia"));
				pedido.setEntidadeFinanceira(entidadeFinanceira);
	                    
				pessoa = new PessoaValue();
				pessoa.setId_Pessoa(new Integer(rs.getInt("id_pessoa")));
				pessoa.setDes_Ender(rs.getString("des_ender"));
				pessoa.setDes_Complm(rs.getString("des_complm"));
				pessoa.setNom_Bairro(rs.getString("nom_bairro"));
				pessoa.setNum_Cep(rs.getString("num_cep"));
				pessoa.setNom_Cidade(rs.getString("nom_cidade"));
				pessoa.setSig_Estado(rs.getString("sig_estado"));
				pessoa.setNom_Pais(rs.getString("nom_pais"));
				pessoa.setNum_Fax(rs.getString("num_fax"));
				pessoa.setNum_Telef1(rs.getString("num_telef1"));
				pessoa.setDes_Refer_Entreg(rs.getString("des_refer_entreg"));
				pessoa.setDes_Ender_Entreg(rs.getString("des_ender_entreg"));
				pessoa.setDes_Complm_Entreg(rs.getString("des_complm_entreg"));
				pessoa.setNom_Bairro_Entreg(rs.getString("nom_bairro_entreg"));
				pessoa.setNum_Cep_Entreg(rs.getString("num_cep_entreg"));
				pessoa.setNom_Cidade_Entreg(rs.getString("nom_cidade_entreg"));
				pessoa.setSig_Estado_Entreg(rs.getString("sig_estado_entreg"));
				pessoa.setNom_Pais_Entreg(rs.getString("nom_pais_entreg"));
				pessoa.setNum_Telef2(rs.getString("num_telef2"));
				pessoa.setDes_Ender_Cobran(rs.getString("des_ender_cobran"));
				pessoa.setDes_Complm_Cobran(rs.getString("des_complm_cobran"));
				pessoa.setNom_Bairro_Cobran(rs.getString("nom_bairro_cobran"));
				pessoa.setNum_Cep_Cobran(rs.getString("num_cep_cobran"));
				pessoa.setNom_Cidade_Cobran(rs.getString("nom_cidade_cobran"));
				pessoa.setSig_Estado_Cobran(rs.getString("sig_estado_cobran"));
				pessoa.setNom_Pais_Cobran(rs.getString("nom_pais_cobran"));
				pessoa.setNum_Telef3(rs.getString("num_telef3"));
				pedido.setPessoa(pessoa);
	                    
				// Set for PJ orders as well; the legal-entity data is added on top, not in place
				// of it.
				PessoaFisicaValue pessoaFisica = new PessoaFisicaValue();
				pessoaFisica.setId_Pessoa(new Integer(rs.getInt("id_pessoa")));
				pessoaFisica.setNom_Client(rs.getString("nom_client"));
				pessoaFisica.setNum_Cpf(rs.getString("num_cpf"));
				pedido.setPessoaFisica(pessoaFisica);        
			
				// When isAutorizacaoPJ is false, or the second query finds no row, the order gets
				// no PessoaJuridicaValue.
				if(autorizacao.isAutorizacaoPJ())
				{
					// The statement is prepared while the main ResultSet is still open and being
					// iterated on the same connection.
					pStmpj = this.getPreparedStatement(con, querypj);
					pStmpj.setInt(1,pedido.getId_Aut_Compra());
					ResultSet rspj = pStmpj.executeQuery();
					if(rspj.next()){
						System.out.println("MYSQL PEDIDO DAO - ESTOU DENTRO DA PESSOA JURIDICA");
						PessoaJuridicaValue pessoaJuridica = new PessoaJuridicaValue();
					
						// The company name is read by its qualified label so it comes from
						// fc_empresa.
						pessoaJuridica.setId_Empres(new Integer(rspj.getInt("id_empres")));
						pessoaJuridica.setInsc_Est(rspj.getString("insc_est"));
						pessoaJuridica.setNom_Empres(rspj.getString("fc_empresa.nom_empres"));
						pessoaJuridica.setNum_Cnpj(rspj.getString("num_cnpj"));
						pedido.setPessoaJuridica(pessoaJuridica);
					}
				}
			
	            formaPagamento= new FormaPagamentoValue();
	            formaPagamento.setId_Forma_Pagto(new Integer(rs.getInt("id_forma_pagto")));
	            formaPagamento.setDes_Forma_Pagto(rs.getString("des_forma_pagto"));
	            formaPagamento.setIdc_Forma_Pagto(rs.getString("idc_forma_pagto"));
	            pedido.setFormaPagamento(formaPagamento);
	            
	            parcelamento = new ParcelamentoValue();
	            parcelamento.setId_Parcel(new Integer(rs.getInt("id_parcel")));
	            parcelamento.setDes_Parcel(rs.getString("des_parcel"));
	            pedido.setParcelamento(parcelamento);
	
				// Same grouping as the other list readers; the descending sort keeps rows of one
				// order adjacent.
				while((hasNext) && (pedidoVez == rs.getInt("num_pedido"))) {
					ItemPedidoValue item = new ItemPedidoValue();
	                
					item.setNum_Pedido(new Integer(rs.getString("num_pedido")));
					item.setCod_Produt(rs.getString("cod_produt"));
					item.setNom_Produt(rs.getString("nom_produt"));
					item.setNom_Fabric(rs.getString("nom_fabric"));
					item.setId_Produt(new Integer(rs.getString("id_produt")) );
					item.setSeq_Item(new Integer(rs.getString("seq_item")));
					item.setQtd_Produt(new Double(rs.getString("qtd_produt")));
					item.setPre_Produt(new Double(rs.getString("fc_item_pedido.pre_produt")));
					item.setSit_Item(rs.getString("sit_Item"));
					item.setTip_Moeda(rs.getString("tip_moeda"));
					pedido.addItemPedido(item);
					hasNext = rs.next();
				 }
				 // Appended after its items, so the list follows the descending order numbers of
				 // the query.
				 pedidos.add(pedido);
            }   
        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            this.freeConnection(con);
        }
        
        return pedidos;
    }
	    
	 /**
	  * Reads only the fc_pedido row for a number, without items or joined data; dt_valid needs no
	  * alias because a single table is selected.
	  */
	 public PedidoValue selecionarPedidoPorNumero(Integer numero)
        throws EntidadeException ,BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
		String query = 
            "\nSELECT * "+
            "\n    FROM fc_pedido " +
            "    WHERE num_pedido = ?";

        
        PedidoValue pedido = new PedidoValue();

        try {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            pStm.setInt(1, numero.intValue());

            ResultSet rs = pStm.executeQuery();
            // No row means the number is not stored; the exception leaves the try and the finally
            // still frees the connection.
            if (!rs.next()) {
                throw new EntidadeNaoEncontradaException("Pedido não encontrado.",
                                        this.getEntidade());
            }

            pedido.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
            pedido.setDat_Pedido(new TDate(rs.getDate("dat_pedido")));
			pedido.setVal_Frete(new Double(rs.getDouble("val_frete")));
            pedido.setId_Frete(new Integer(rs.getInt("id_frete")));
            // Parsed from text, so NULL ids throw NumberFormatException instead of becoming 0 as
            // id_frete does through getInt.
            pedido.setId_Condic(new Integer(rs.getString("id_condic")));
			pedido.setId_Aut_Compra(new Integer(rs.getString("id_aut_compra")));
            pedido.setVlr_Pedido(new Double(rs.getDouble("vlr_pedido")));
            pedido.setDes_Ender_Entreg(rs.getString("des_ender_entreg"));
            pedido.setDes_Complm_Entreg(rs.getString("des_complm_entreg"));
            pedido.setNom_Bairro_Entreg(rs.getString("nom_bairro_entreg"));
            pedido.setNum_Cep_Entreg(rs.getString("num_cep_entreg"));
            pedido.setNom_Cidade_Entreg(rs.getString("nom_cidade_entreg"));
            pedido.setSig_Estado_Entreg(rs.getString("sig_estado_entreg"));
            pedido. setNom_Pais_Entreg(rs.getString("nom_pais_entreg"));
            pedido.setNom_Destno_Entreg(rs.getString("nom_destno_entreg")); 
            pedido.setDes_Refer(rs.getString("des_refer"));
            pedido.setNum_Cartao(rs.getString("num_cartao"));
            pedido.setCod_Identf(rs.getString("cod_identf"));
            pedido.setDt_Valid(rs.getString("dt_valid"));
            pedido.setNom_Usuar_Cartao(rs.getString("nom_usuar_cartao"));
            pedido.setDt_Nasc(rs.getString("dt_nasc"));
			pedido.setHora_Pedido(new TDate(rs.getTime("hora_pedido")));
            
        } catch (SQLException sqle) {
        	
            this.lancarExcecoes(sqle);
        } finally {
            this.freeConnection(con);
        }
        
        return pedido;
	}

	/**
	 * Reads the header of every fc_pedido row, with no items and no ORDER BY, so the list follows
	 * whatever order the database returns; an empty table gives an empty list.
	 */
	public Collection selecionarTodosPedidos() 
		throws EntidadeException, BDConnectionException {
		ArrayList todos = new ArrayList();
        String query = 
            "\nSELECT * "+
            "\n    FROM fc_pedido ";
        Connection con = null;
        PreparedStatement pStm = null;

        try {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            ResultSet rs = pStm.executeQuery();

            // Each row becomes one PedidoValue; unlike the detailed readers there is no grouping
            // because fc_pedido has one row per order.
            while(rs.next()) {
                PedidoValue pedido = new PedidoValue();
                pedido.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
                pedido.setDat_Pedido(new TDate(rs.getDate("dat_pedido")));
				pedido.setVal_Frete(new Double(rs.getDouble("val_frete")));
                pedido.setId_Frete(new Integer(rs.getInt("id_frete")));
                pedido.setId_Condic(new Integer(rs.getString("id_condic")));
                pedido.setId_Aut_Compra(new Integer(rs.getString("id_aut_compra")));
				pedido.setVlr_Pedido(new Double(rs.getDouble("vlr_pedido")));
                pedido.setDes_Ender_Entreg(rs.getString("des_ender_entreg"));
                pedido.setDes_Complm_Entreg(rs.getString("des_complm_entreg"));
                pedido.setNom_Bairro_Entreg(rs.getString("nom_bairro_entreg"));
                pedido.setNum_Cep_Entreg(rs.getString("num_cep_entreg"));
                pedido.setNom_Cidade_Entreg(rs.getString("nom_cidade_entreg"));
                pedido.setSig_Estado_Entreg(rs.getString("sig_estado_entreg"));
                pedido.setNom_Pais_Entreg(rs.getString("nom_pais_entreg"));
                pedido.setNom_Destno_Entreg(rs.getString("nom_destno_entreg")); 
                pedido.setDes_Refer(rs.getString("des_refer"));
                pedido.setNum_Cartao(rs.getString("num_cartao"));
                pedido.setCod_Identf(rs.getString("cod_identf"));
                pedido.setDt_Valid(rs.getString("dt_valid"));
                pedido.setNom_Usuar_Cartao(rs.getString("nom_usuar_cartao"));
                pedido.setDt_Nasc(rs.getString("dt_nasc"));
				pedido.setHora_Pedido(new TDate(rs.getTime("hora_pedido")));
                todos.add(pedido);
            }
        } catch(SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }

        return todos;
	}
		
	/**
	 * Inserts a header only, with no items, by position into fc_pedido with no column list, so the
	 * 23 bound values must follow the table's column order exactly; position 7 carries
	 * getSit_Pedido.
	 */
	public PedidoValue inserirPedido(PedidoValue pedido)
        throws EntidadeException, BDConnectionException {
		String query = 
	        "\nINSERT INTO fc_pedido VALUES(?,?,?,?,?,?,?,?,?,?,?," +
				                      "?,?,?,?,?,?,?,?,?,?,?,?) ";
        Connection con = null;
        PreparedStatement pStm = null;
        // The clone is what receives the new number and is returned; the binds read from the input
        // object.
        PedidoValue pv = (PedidoValue)pedido.clone();

        try { 
        	// The number is drawn before the connection is opened and is consumed even if the
        	// insert fails.
        	int id= this.getNextId(); 
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            pv.setNum_Pedido(new Integer(id));
            pStm.setInt(1, id);
            pStm.setString(2, pedido.getDat_Pedido().getStrAMD());
            pStm.setDouble(3, pedido.getVal_Frete());
            pStm.setInt(4, pedido.getId_Frete());
            pStm.setInt(5, pedido.getId_Aut_Compra());
            pStm.setInt(6, pedido.getId_Condic());
            pStm.setString(7,pedido.getSit_Pedido());
            pStm.setString(8,pedido.getDes_Ender_Entreg());
            pStm.setString(9,pedido.getDes_Complm_Entreg());
            pStm.setString(10,pedido.getNom_Bairro_Entreg());
            pStm.setString(11,pedido.getNum_Cep_Entreg());
            pStm.setString(12,pedido.getNom_Cidade_Entreg());
            pStm.setString(13,pedido.getSig_Estado_Entreg());
            pStm.setString(14,pedido.getNom_Pais_Entreg());
            pStm.setString(15,pedido.getNom_Destno_Entreg());
            pStm.setString(16,pedido.getDes_Refer());
            pStm.setString(17,pedido.getNum_Cartao());
            pStm.setString(18,pedido.getCod_Identf());
            pStm.setString(19,pedido.getDt_Valid());
            pStm.setString(20,pedido.getNom_Usuar_Cartao());
            pStm.setString(21,pedido.getDt_Nasc());
            pStm.setDouble(22,pedido.getVlr_Pedido());
			pStm.setString(23, pedido.getHora_Pedido().getStrHora());
            
            int nins = pStm.executeUpdate();
            // Zero affected rows raises PedidoException directly, with no rollback request, unlike
            // the item-aware insert.
            if (nins == 0) {
                throw new PedidoException("Não foi possível inserir este pedido.");
            }
        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            this.freeConnection(con);
        }

        return pv;
	}

	/**
	 * Rewrites the listed header columns of the order identified by getNum_Pedido; vlr_pedido and
	 * importado_Business are not in the SET list, so this call leaves them as stored.
	 */
	public void atualizarPedido(PedidoValue pedido)
        throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        String query = 
            "\nUPDATE fc_pedido "+
            "\n    SET dat_pedido = ?,"+
            "\n        val_frete = ?,"+
            "\n        id_frete = ?,"+
			"\n        id_condic = ?,"+
			"\n        id_aut_compra = ?,"+
            "\n        des_ender_entreg = ?,"+
            "\n        des_complm_entreg = ?,"+
            "\n        nom_bairro_entreg = ?,"+
            "\n        num_cep_entreg = ?,"+
            "\n        nom_cidade_entreg = ?,"+
            "\n        sig_estado_entreg = ?,"+
            "\n        nom_pais_entreg = ?,"+
            "\n        nom_destno_entreg = ?,"+
            "\n        des_refer = ?,"+
            "\n        num_cartao = ?,"+
            "\n        cod_identf = ?,"+
            "\n        dt_valid = ?,"+
            "\n        nom_usuar_cartao = ?,"+
            "\n        dt_nasc = ?,"+
            "\n        hora_pedido = ?"+
			"\n    WHERE num_pedido = ?";

        
        try {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            // Positions 1 to 20 follow the SET list and 21 is the WHERE key; id_condic is bound
            // before id_aut_compra here, the reverse of the insert methods.
            pStm.setString(1, pedido.getDat_Pedido().getStrAMD());
            pStm.setDouble(2, pedido.getVal_Frete());
            pStm.setInt(3, pedido.getId_Frete());
            pStm.setInt(4, pedido.getId_Condic());
            pStm.setInt(5, pedido.getId_Aut_Compra());
            pStm.setString(6, pedido.getDes_Ender_Entreg());
            pStm.setString(7, pedido.getDes_Complm_Entreg());
            pStm.setString(8, pedido.getNom_Bairro_Entreg());
            pStm.setString(9, pedido.getNum_Cep_Entreg());
            pStm.setString(10, pedido.getNom_Cidade_Entreg());
            pStm.setString(11, pedido.getSig_Estado_Entreg());
            pStm.setString(12, pedido.getNom_Pais_Entreg());
            pStm.setString(13, pedido.getNom_Destno_Entreg());
            pStm.setString(14, pedido.getDes_Refer());
            pStm.setString(15, pedido.getNum_Cartao());
            pStm.setString(16, pedido.getCod_Identf()); 
            pStm.setString(17, pedido.getDt_Valid());
            pStm.setString(18, pedido.getNom_Usuar_Cartao());
            pStm.setString(19, pedido.getDt_Nasc());
            pStm.setString(20,  pedido.getHora_Pedido().getStrHora());
			// getNum_Pedido is unboxed for the WHERE key, so a PedidoValue without a number throws
			// NullPointerException before the update runs.
			pStm.setInt(21, pedido.getNum_Pedido());
            
            int nins = pStm.executeUpdate();
            // Zero affected rows is taken to mean no order with this number is stored.
            if (nins == 0) {
                throw new EntidadeNaoEncontradaException("Não foi possível atualizar este pedido, verifique se ele já está cadastrado.",
                                        this.getEntidade());
            }
        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            this.freeConnection(con);
        }
	}

	/**
	 * Marks one order as imported by setting importado_Business to 'S', which drops it from
	 * selecionarTodosPedidosDetalhadosNaoImportados; only getNum_Pedido is read from the argument.
	 */
	public void atualizarPedidoImportado(PedidoValue pedido)
        throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        String query = 
            "\nUPDATE fc_pedido "+
            "\n    SET importado_Business = 'S' "+
            "\n    WHERE num_pedido = ?";
        
        try {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            pStm.setInt(1, pedido.getNum_Pedido());
           
            int nins = pStm.executeUpdate();
            // Zero affected rows is reported as a missing order.
            if (nins == 0) {
                throw new EntidadeNaoEncontradaException("Não foi possível atualizar este pedido importado, verifique se ele já está cadastrado.",
                                        this.getEntidade());
            }
        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            this.freeConnection(con);
        }
	}
	
	/**
	 * Deletes the fc_pedido row with this number; the statement does not name fc_item_pedido, and
	 * a number with no row raises EntidadeNaoEncontradaException.
	 */
	public void removerPedido(Integer numero)
		throws EntidadeException, BDConnectionException {

        Connection con = null;
        PreparedStatement pStm = null;
		String query = 
	        "\nDELETE FROM fc_pedido "+
	        "\n    WHERE num_pedido = ?";
    	
    	try {
	        con = this.getConnection();
	        pStm = this.getPreparedStatement(con, query);
	        pStm.setInt(1, numero.intValue());
	        
	        int nins = pStm.executeUpdate();
	        // Zero deleted rows means the number was not stored.
	        if (nins == 0) {
	            throw new EntidadeNaoEncontradaException("Não foi possível remover este pedido, verifique se ele já está cadastrado.",
	                                    this.getEntidade());
	        }
    	} catch (SQLException sqle) {
    		this.lancarExcecoes(sqle);
    	} finally {
    		this.freeConnection(con);
    	}
   	}
   	
    /**
     * Returns orders still marked 'N' in importado_business, highest number first, with items,
     * freight, payment form, installment and financial entity data; atualizarPedidoImportado is
     * the call that moves an order out of this list. fc_pessoa and fc_pessoa_fisica are joined
     * only as filters: their columns are not selected and no person data is set.
     */
    public Collection selecionarTodosPedidosDetalhadosNaoImportados()
        throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        // Listing table.* for chosen tables instead of a bare * keeps fc_pessoa and
        // fc_pessoa_fisica columns out of the result, so their labels cannot be the first match
        // for any read below.
        String query =
            "\nSELECT fc_pedido.*,fc_aut_compra.*,fc_comprador.*,fc_fabricante.*,fc_condicao.*," +
            "fc_frete.*, fc_item_pedido.*, fc_produto.*,fc_forma_pagamento.*," +
            "fc_parcelamento.*, fc_entidade_financeira.*, "+
	        "\n    fc_pedido.dt_valid AS dataValidade, fc_aut_compra.id_pessoa AS pessoaAutorizacao"+
			"\n    FROM fc_pedido, fc_aut_compra, fc_comprador, fc_pessoa, fc_pessoa_fisica,"+
		 	" fc_fabricante, fc_condicao, fc_frete, fc_item_pedido, fc_produto,"+
		 	"fc_forma_pagamento,fc_parcelamento, fc_entidade_financeira"+
	    	"     WHERE fc_pedido.num_pedido = fc_item_pedido.num_pedido "+
		    "     AND fc_pedido.id_aut_compra = fc_aut_compra.id_aut_compra"+
			"    AND fc_pedido.id_condic = fc_condicao.id_condic "+
			"    AND fc_condicao.id_forma_pagto = fc_forma_pagamento.id_forma_pagto "+
			"     AND fc_condicao.id_parcel = fc_parcelamento.id_parcel "+
			"    AND fc_condicao.id_entid_financ = fc_entidade_financeira.id_entid_financ "+		    
			"     AND fc_pedido.id_frete = fc_frete.id_frete "+
		     "     AND fc_aut_compra.id_comprador = fc_comprador.id_comprador "+
		     "     AND fc_comprador.id_comprador =  fc_pessoa_fisica.id_pessoa "+
		     "     AND fc_aut_compra.id_pessoa = fc_pessoa.id_pessoa "+
		     "     AND fc_produto.id_fabric = fc_fabricante.id_fabric "+
		     "     AND fc_item_pedido.id_produt = fc_produto.id_produt "+
		     "     AND importado_business = 'N' "+
		" ORDER BY fc_pedido.num_pedido DESC" ;

	
		    PedidoDetalhadoValue pedido = new PedidoDetalhadoValue();
		    FreteValue frete = new FreteValue();
			AutorizacaoCompraValue autorizacao = new AutorizacaoCompraValue();
			PessoaValue pessoa = new PessoaValue();
			PessoaFisicaValue pessoaFisica= new PessoaFisicaValue();
			ParcelamentoValue parcelamento= new ParcelamentoValue();
			FormaPagamentoValue formaPagamento = new FormaPagamentoValue();
			ArrayList pedidos = new ArrayList();
			EntidadeFinanceiraValue entidadeFinanceira = new EntidadeFinanceiraValue();

	        try {
	            con = this.getConnection();
	            pStm = this.getPreparedStatement(con, query);
	
	            ResultSet rs = pStm.executeQuery();
	            boolean hasNext = rs.next();
	            // Each pass builds one order from the first of its adjacent rows, which the inner
	            // loop leaves under the cursor.
	            while(hasNext) {
	               	
	               	pedido = new PedidoDetalhadoValue();
	               	pedido.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
	               	int pedidoVez = pedido.getNum_Pedido(); 
	               	pedido.setDat_Pedido(new TDate(rs.getDate("dat_pedido")));
	               	pedido.setId_Frete(new Integer(rs.getInt("id_frete")));
	               	pedido.setId_Condic(new Integer(rs.getInt("id_condic")));
	               	pedido.setId_Aut_Compra(new Integer(rs.getInt("id_aut_compra")));
	 			   	pedido.setVlr_Pedido(new Double(rs.getDouble("vlr_pedido")));
	               	pedido.setDes_Ender_Entreg(rs.getString("des_ender_entreg"));
	               	pedido.setDes_Complm_Entreg(rs.getString("des_complm_entreg"));
	               	pedido.setNom_Bairro_Entreg(rs.getString("nom_bairro_entreg"));
	               	pedido.setNum_Cep_Entreg(rs.getString("num_cep_entreg"));
	               	pedido.setNom_Cidade_Entreg(rs.getString("nom_cidade_entreg"));
	               	pedido.setSig_Estado_Entreg(rs.getString("sig_estado_entreg"));
	               	pedido. setNom_Pais_Entreg(rs.getString("nom_pais_entreg"));
	               	pedido.setNom_Destno_Entreg(rs.getString("nom_destno_entreg")); 
	               	pedido.setDes_Refer(rs.getString("des_refer"));
	               	pedido.setNum_Cartao(rs.getString("num_cartao"));
	               	pedido.setCod_Identf(rs.getString("cod_identf"));
	               	pedido.setDt_Valid(rs.getString("dataValidade"));
	               	pedido.setNom_Usuar_Cartao(rs.getString("nom_usuar_cartao"));
	               	pedido.setDt_Nasc(rs.getString("dt_nasc"));
	 			pedido.setVal_Frete(new Double(rs.getDouble("val_frete")));
				pedido.setHora_Pedido(new TDate(rs.getTime("hora_pedido")));
	
					autorizacao = new AutorizacaoCompraValue();
					autorizacao.setId_Aut_Compra(new Integer(rs.getString("id_aut_compra")));
					autorizacao.setId_Comprador(new Integer(rs.getString("id_comprador")));
					// Read from the alias so the authorization's person id does not depend on
					// which table an unqualified id_pessoa would resolve to.
					autorizacao.setId_Pessoa(new Integer(rs.getString("pessoaAutorizacao")));
					pedido.setAutorizacaoCompra(autorizacao);
		
					frete = new FreteValue();
					frete.setId_Frete(new Integer(rs.getInt("id_frete")));
					frete.setNom_Empres(rs.getString("nom_empres"));
					frete.setNom_Servic(rs.getString("nom_servic"));
					frete.setIdc_Dispon(new Boolean((rs.getString("fc_frete.idc_dispon").equalsIgnoreCase("S")) ? true : false));
					pedido.setFrete(frete);
					
					// Created per order so that orders in the list do not share one financial
					// entity object.
					entidadeFinanceira = new EntidadeFinanceiraValue();
					entidadeFinanceira.setId_Entid_Financ(new Integer(rs.getString("id_entid_financ")));
					entidadeFinanceira.setTipo_Entid(rs.getString("tipo_entid"));
					entidadeFinanceira.setNom_Entid(rs.getString("nom_entid"));
					entidadeFinanceira.setNum_Agenc(rs.getString("num_agenc"));
					entidadeFinanceira.setNum_Conta(rs.getString("num_conta"));
					entidadeFinanceira.setDig_Conta(rs.getString("dig_conta"));
					entidadeFinanceira.setDig_Agencia(rs.getString("dig_agencia"));
					pedido.setEntidadeFinanceira(entidadeFinanceira);
		                
		            formaPagamento= new FormaPagamentoValue();
		            formaPagamento.setId_Forma_Pagto(new Integer(rs.getInt("id_forma_pagto")));
		            formaPagamento.setDes_Forma_Pagto(rs.getString("des_forma_pagto"));
		            formaPagamento.setIdc_Forma_Pagto(rs.getString("idc_forma_pagto"));
		            pedido.setFormaPagamento(formaPagamento);
		            
		            parcelamento = new ParcelamentoValue();
		            parcelamento.setId_Parcel(new Integer(rs.getInt("id_parcel")));
		            parcelamento.setDes_Parcel(rs.getString("des_parcel"));
		            pedido.setParcelamento(parcelamento);
		       
		            // Collects the items of the current order and stops at the next order's first
		            // row or at the end of the rows.
		            while((hasNext) && (pedidoVez == rs.getInt("num_pedido"))) {
		                ItemPedidoValue item = new ItemPedidoValue();
		
	                     item.setNum_Pedido(new Integer(rs.getString("num_pedido")));
						 item.setCod_Produt(rs.getString("cod_produt"));
						 item.setNom_Produt(rs.getString("nom_produt"));
						 item.setNom_Fabric(rs.getString("nom_fabric"));
						 item.setId_Produt(new Integer(rs.getString("id_produt")) );
						 item.setSeq_Item(new Integer(rs.getString("seq_item")));
						 item.setQtd_Produt(new Double(rs.getString("qtd_produt")));
						 item.setPre_Produt(new Double(rs.getString("fc_item_pedido.pre_produt")));
						 item.setSit_Item(rs.getString("sit_Item")) ;
						 item.setTip_Moeda(rs.getString("tip_moeda"));
						 pedido.addItemPedido(item);
	                     hasNext = rs.next();
	                 }
	                 // Appended once its items are complete; when no order is still marked 'N' the
	                 // list is empty.
	                 pedidos.add(pedido);
	             }   
	         } catch (SQLException sqle) {
	             this.lancarExcecoes(sqle);
	         } finally {
	             this.freeConnection(con);
	         }
	         
			return pedidos;
	    }

    
}
