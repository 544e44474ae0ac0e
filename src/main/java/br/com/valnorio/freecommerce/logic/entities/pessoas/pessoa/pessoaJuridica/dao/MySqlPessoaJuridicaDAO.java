/*
 * Reads and writes legal-entity records in MySQL. Each record spans three tables: an fc_pessoa row
 * with addresses and phones, an fc_pessoa_juridica row with CNPJ, state registration and company
 * id under the same id_pessoa, and the company name from fc_empresa. Every method takes a
 * connection from the inherited getConnection, builds statements through getPreparedStatement,
 * passes any SQLException to lancarExcecoes and hands the connection to freeConnection in finally.
 * Reads copy each joined row into a PessoaJuridicaValue. Insert, update and delete write both
 * tables with autocommit switched off, then restore the saved mode. The class declares no fields,
 * so calls share no state here.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.pessoa.pessoaJuridica.PessoaJuridicaException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Uses the MySQL base class for its connection, statement and exception helpers, and fulfils
 * PessoaJuridicaDAO.
 */
public class MySqlPessoaJuridicaDAO extends MySqlAbstractFCDAO implements PessoaJuridicaDAO {
    
    /**
     * Supplies the entity name that every not-found exception thrown below carries.
     */
    public String getEntidade()
    {
        return "pessoaJuridica";
    }
    
    /**
     * Looks up one record by id_pessoa through a three-table join. A person with no matching
     * fc_empresa row is reported as not found, the same as a missing id. A null id fails when
     * setInt unboxes it.
     */
    public PessoaJuridicaValue selecionarPessoaJuridicaPorId(Integer id) 
        throws EntidadeException, BDConnectionException {
        
        // Declared outside try so that finally can free the connection.
        Connection            con         = null;
        PreparedStatement     pStm        = null;

        // pj.* and p.* both return an id_pessoa column. JDBC getString by label reads the first
        // one, and the join makes the two equal, so either value is correct.
        String query = "\n" +
            "SELECT pj.*, p.*, e.nom_empres \n" +
            "    FROM fc_pessoa_juridica AS pj, fc_pessoa AS p, fc_empresa AS e "+
            "    WHERE pj.id_pessoa = p.id_pessoa AND e.id_empres = pj.id_empres AND \n"+
            "          pj.id_pessoa = ?";
        
        // Created before the query so the method always has a value to return. The return after
        // the catch hands back this object as far as it was filled.
        PessoaJuridicaValue pessoaJuridica = new PessoaJuridicaValue();
        
        try
        {
            con = getConnection();
            pStm = this.getPreparedStatement(con,query);
            pStm.setInt(1,id);
            ResultSet rs = pStm.executeQuery(); 
            // Only the first row is read. No row means the id is absent or the join dropped it.
            if (rs.next())
            {
                pessoaJuridica.setNom_Empres(rs.getString("nom_empres"));
                // The id columns are read as text and parsed by the Integer constructor. A null
                // column would raise NumberFormatException, which the SQLException handler does
                // not catch.
                pessoaJuridica.setId_Pessoa(new Integer(rs.getString("id_pessoa")));
                pessoaJuridica.setNum_Cnpj(rs.getString("num_cnpj"));
                pessoaJuridica.setId_Empres(new Integer(rs.getString("id_empres")));
                pessoaJuridica.setInsc_Est(rs.getString("insc_est"));
                pessoaJuridica.setDes_Ender(rs.getString("Des_Ender"));
                pessoaJuridica.setDes_Complm(rs.getString("Des_Complm"));
                pessoaJuridica.setNom_Bairro(rs.getString("Nom_Bairro"));
                pessoaJuridica.setNum_Cep(rs.getString("Num_Cep"));
                pessoaJuridica.setNum_Telef1(rs.getString("Num_Telef1"));
                pessoaJuridica.setNum_Telef2(rs.getString("Num_Telef2"));
                pessoaJuridica.setNum_Telef3(rs.getString("Num_Telef3"));
                pessoaJuridica.setNum_Fax(rs.getString("Num_Fax"));
                pessoaJuridica.setNom_Cidade(rs.getString("Nom_Cidade"));
                pessoaJuridica.setSig_Estado(rs.getString("Sig_Estado"));
                pessoaJuridica.setNom_Pais(rs.getString("Nom_Pais"));
                pessoaJuridica.setDes_Ender_Cobran(rs.getString("Des_Ender_Cobran"));
                pessoaJuridica.setDes_Complm_Cobran(rs.getString("Des_Complm_Cobran"));
                pessoaJuridica.setNom_Bairro_Cobran(rs.getString("Nom_Bairro_Cobran"));
                pessoaJuridica.setNum_Cep_Cobran(rs.getString("Num_Cep_Cobran"));
                pessoaJuridica.setNom_Cidade_Cobran(rs.getString("Nom_Cidade_Cobran"));
                pessoaJuridica.setSig_Estado_Cobran(rs.getString("Sig_Estado_Cobran"));
                pessoaJuridica.setNom_Pais_Cobran(rs.getString("Nom_Pais_Cobran"));
                pessoaJuridica.setDes_Refer_Entreg(rs.getString("Des_Refer_Entreg"));
                pessoaJuridica.setDes_Ender_Entreg(rs.getString("Des_Ender_Entreg"));
                pessoaJuridica.setDes_Complm_Entreg(rs.getString("Des_Complm_Entreg"));
                pessoaJuridica.setNom_Bairro_Entreg(rs.getString("Nom_Bairro_Entreg"));
                pessoaJuridica.setNum_Cep_Entreg(rs.getString("Num_Cep_Entreg"));
                pessoaJuridica.setNom_Cidade_Entreg(rs.getString("Nom_Cidade_Entreg"));
                pessoaJuridica.setSig_Estado_Entreg(rs.getString("Sig_Estado_Entreg"));
                pessoaJuridica.setNom_Pais_Entreg(rs.getString("Nom_Pais_Entreg"));
            }
            else
                throw new EntidadeNaoEncontradaException("Pessoa juridica não encontrada.",this.getEntidade());                      
        }
        catch (SQLException sqle)
        {
            // This handler prints the failure to standard output before passing it to
            // lancarExcecoes.
            System.out.println("\n\n\nENCONTRAR PESSOA JURIDICA:");
            sqle.printStackTrace();
            System.out.println("\n\n");
            this.lancarExcecoes(sqle);
        }
        finally
        {
            // Runs on success, on the not-found throw and on any other exception, so the
            // connection is handed back on every path.
            this.freeConnection(con);
        }
        
        return pessoaJuridica;
    } 
    
    /**
     * Uses the same join and mapping as the id lookup, keyed on the CNPJ string instead. If
     * several rows shared a CNPJ, only the first row MySQL returns would be mapped.
     */
    public PessoaJuridicaValue selecionarPessoaJuridicaPorNum_Cnpj(String num_Cnpj) 
        throws EntidadeException, BDConnectionException {
        
        Connection            con         = null;
        PreparedStatement     pStm        = null;
        
        String query = "\n" +
            "SELECT pj.*, p.*, e.nom_empres \n" +
            "    FROM fc_pessoa_juridica AS pj, fc_pessoa AS p, fc_empresa AS e "+
            "    WHERE pj.id_pessoa = p.id_pessoa AND e.id_empres = pj.id_empres AND \n"+
            "          pj.num_Cnpj = ?";
        
        PessoaJuridicaValue pessoaJuridica = new PessoaJuridicaValue();
        
        try
        {
            con = getConnection();
            pStm = this.getPreparedStatement(con,query);
            // setString binds the value as a parameter, so num_Cnpj reaches MySQL as data, not as
            // SQL text.
            pStm.setString(1,num_Cnpj);
            ResultSet rs = pStm.executeQuery(); 
            if (rs.next()) {
                pessoaJuridica.setNom_Empres(rs.getString("nom_empres"));
                pessoaJuridica.setId_Pessoa(new Integer(rs.getString("id_pessoa")));
                pessoaJuridica.setNum_Cnpj(rs.getString("num_cnpj"));
                pessoaJuridica.setId_Empres(new Integer(rs.getString("id_empres")));
                pessoaJuridica.setInsc_Est(rs.getString("insc_est"));
                pessoaJuridica.setDes_Ender(rs.getString("Des_Ender"));
                pessoaJuridica.setDes_Complm(rs.getString("Des_Complm"));
                pessoaJuridica.setNom_Bairro(rs.getString("Nom_Bairro"));
                pessoaJuridica.setNum_Cep(rs.getString("Num_Cep"));
                pessoaJuridica.setNum_Telef1(rs.getString("Num_Telef1"));
                pessoaJuridica.setNum_Telef2(rs.getString("Num_Telef2"));
                pessoaJuridica.setNum_Telef3(rs.getString("Num_Telef3"));
                pessoaJuridica.setNum_Fax(rs.getString("Num_Fax"));
                pessoaJuridica.setNom_Cidade(rs.getString("Nom_Cidade"));
                pessoaJuridica.setSig_Estado(rs.getString("Sig_Estado"));
                pessoaJuridica.setNom_Pais(rs.getString("Nom_Pais"));
                pessoaJuridica.setDes_Ender_Cobran(rs.getString("Des_Ender_Cobran"));
                pessoaJuridica.setDes_Complm_Cobran(rs.getString("Des_Complm_Cobran"));
                pessoaJuridica.setNom_Bairro_Cobran(rs.getString("Nom_Bairro_Cobran"));
                pessoaJuridica.setNum_Cep_Cobran(rs.getString("Num_Cep_Cobran"));
                pessoaJuridica.setNom_Cidade_Cobran(rs.getString("Nom_Cidade_Cobran"));
                pessoaJuridica.setSig_Estado_Cobran(rs.getString("Sig_Estado_Cobran"));
                pessoaJuridica.setNom_Pais_Cobran(rs.getString("Nom_Pais_Cobran"));
                pessoaJuridica.setDes_Refer_Entreg(rs.getString("Des_Refer_Entreg"));
                pessoaJuridica.setDes_Ender_Entreg(rs.getString("Des_Ender_Entreg"));
                pessoaJuridica.setDes_Complm_Entreg(rs.getString("Des_Complm_Entreg"));
                pessoaJuridica.setNom_Bairro_Entreg(rs.getString("Nom_Bairro_Entreg"));
                pessoaJuridica.setNum_Cep_Entreg(rs.getString("Num_Cep_Entreg"));
                pessoaJuridica.setNom_Cidade_Entreg(rs.getString("Nom_Cidade_Entreg"));
                pessoaJuridica.setSig_Estado_Entreg(rs.getString("Sig_Estado_Entreg"));
                pessoaJuridica.setNom_Pais_Entreg(rs.getString("Nom_Pais_Entreg"));  
            }
            else
                throw new EntidadeNaoEncontradaException("Pessoa juridica não encontrada.",this.getEntidade());                       
        }
        catch (SQLException sqle)
        {
            System.out.println("\n\n\nENCONTRAR PESSOA JURIDICA:");
            sqle.printStackTrace();
            System.out.println("\n\n");
            this.lancarExcecoes(sqle);
        }
        finally
        {
            this.freeConnection(con);
        }
        
        return pessoaJuridica;
    } 
    
    /**
     * Returns every record that has all three rows. There is no ORDER BY, so the order is whatever
     * MySQL produces. An empty table gives an empty list rather than an exception.
     */
    public Collection selecionarTodasPessoasJuridica() 
        throws EntidadeException, BDConnectionException {
        
        ArrayList todos = new ArrayList();

        // SELECT * pulls every column of the three tables; the mapping below reads only the
        // columns it names.
        String query =  "\n" +
            "SELECT * \n" +
            "    FROM fc_pessoa_juridica AS pj, fc_pessoa AS p, \n" +
            "         fc_empresa AS e \n" +
            "    WHERE pj.id_pessoa = p.id_pessoa AND "          +
            "          e.id_empres  = pj.id_empres";
        
        Connection            con         = null;
        PreparedStatement     pStm        = null;
        
        try
        {
            con = getConnection();
            pStm = this.getPreparedStatement(con,query);
            ResultSet rs = pStm.executeQuery();
            PessoaJuridicaValue pessoaJuridica;
            // Each iteration maps one joined row; the list grows by exactly one value per row.
            while (rs.next())
            {   
                // A fresh object per row is required. Reusing one would fill the list with
                // references that all show the last row.
                pessoaJuridica = new PessoaJuridicaValue();
                pessoaJuridica.setNom_Empres(rs.getString("nom_empres"));
                pessoaJuridica.setId_Pessoa(new Integer(rs.getString("id_pessoa")));
                pessoaJuridica.setNum_Cnpj(rs.getString("num_cnpj"));
                pessoaJuridica.setId_Empres(new Integer(rs.getString("id_empres")));
                pessoaJuridica.setInsc_Est(rs.getString("insc_est"));
                pessoaJuridica.setDes_Ender(rs.getString("Des_Ender"));
                pessoaJuridica.setDes_Complm(rs.getString("Des_Complm"));
                pessoaJuridica.setNom_Bairro(rs.getString("Nom_Bairro"));
                pessoaJuridica.setNum_Cep(rs.getString("Num_Cep"));
                pessoaJuridica.setNum_Telef1(rs.getString("Num_Telef1"));
                pessoaJuridica.setNum_Telef2(rs.getString("Num_Telef2"));
                pessoaJuridica.setNum_Telef3(rs.getString("Num_Telef3"));
                pessoaJuridica.setNum_Fax(rs.getString("Num_Fax"));
                pessoaJuridica.setNom_Cidade(rs.getString("Nom_Cidade"));
                pessoaJuridica.setSig_Estado(rs.getString("Sig_Estado"));
                pessoaJuridica.setNom_Pais(rs.getString("Nom_Pais"));
                pessoaJuridica.setDes_Ender_Cobran(rs.getString("Des_Ender_Cobran"));
                pessoaJuridica.setDes_Complm_Cobran(rs.getString("Des_Complm_Cobran"));
                pessoaJuridica.setNom_Bairro_Cobran(rs.getString("Nom_Bairro_Cobran"));
                pessoaJuridica.setNum_Cep_Cobran(rs.getString("Num_Cep_Cobran"));
                pessoaJuridica.setNom_Cidade_Cobran(rs.getString("Nom_Cidade_Cobran"));
                pessoaJuridica.setSig_Estado_Cobran(rs.getString("Sig_Estado_Cobran"));
                pessoaJuridica.setNom_Pais_Cobran(rs.getString("Nom_Pais_Cobran"));
                pessoaJuridica.setDes_Refer_Entreg(rs.getString("Des_Refer_Entreg"));
                pessoaJuridica.setDes_Ender_Entreg(rs.getString("Des_Ender_Entreg"));
                pessoaJuridica.setDes_Complm_Entreg(rs.getString("Des_Complm_Entreg"));
                pessoaJuridica.setNom_Bairro_Entreg(rs.getString("Nom_Bairro_Entreg"));
                pessoaJuridica.setNum_Cep_Entreg(rs.getString("Num_Cep_Entreg"));
                pessoaJuridica.setNom_Cidade_Entreg(rs.getString("Nom_Cidade_Entreg"));
                pessoaJuridica.setSig_Estado_Entreg(rs.getString("Sig_Estado_Entreg"));
                pessoaJuridica.setNom_Pais_Entreg(rs.getString("Nom_Pais_Entreg"));
                todos.add(pessoaJuridica);
            }            
        }
        catch (SQLException sqle)
        {
            // Unlike the single lookups, nothing is printed before the exception is passed on.
            this.lancarExcecoes(sqle);
        }
        finally
        {
            this.freeConnection(con);
        }
        
        return todos;
    }    

    /**
     * Lists companies, sorted by nom_empres, for which person codPF has no fc_aut_compra row. A
     * matching row would name codPF as id_comprador and the company as id_pessoa.
     */
    public Collection selecionarTodasPessoasJuridicaPessoaFisicaSemAutorizacao(Integer codPF) 
        throws EntidadeException, BDConnectionException {
        
        ArrayList todos = new ArrayList();

        String query =  "\n" +
            "SELECT * \n" +
            "    FROM fc_empresa AS e, fc_pessoa_juridica AS pj, \n" +
            "         fc_pessoa AS p \n" +
            "    WHERE e.id_empres  = pj.id_empres AND "          +
            "          pj.id_pessoa = p.id_pessoa ORDER BY e.nom_empres";

        // Reads the whole authorization table with no filter. Matching on codPF happens in Java,
        // company by company.
        String sqlSemAutorizacao = 
            "SELECT * \n" +
            "    FROM fc_aut_compra \n";
        
        Connection            con                  = null;
        PreparedStatement     pStm                 = null;
        PreparedStatement     pStmSemAutorizacao   = null;
        
        try
        {
            con = getConnection();
            pStm = this.getPreparedStatement(con,query);
            ResultSet rs = pStm.executeQuery();
            // Both result sets stay open on one connection while the outer loop runs, because the
            // inner one is rescanned for each company.
            pStmSemAutorizacao = this.getPreparedStatement(con,sqlSemAutorizacao);
            ResultSet rsSemAutorizacao = pStmSemAutorizacao.executeQuery();
            
            PessoaJuridicaValue pessoaJuridica;
            // Each company row is mapped exactly as in the other listing, then filtered before it
            // is added.
            while (rs.next())
            {   
                pessoaJuridica = new PessoaJuridicaValue();
                pessoaJuridica.setNom_Empres(rs.getString("nom_empres"));
                pessoaJuridica.setId_Pessoa(new Integer(rs.getString("id_pessoa")));
                pessoaJuridica.setNum_Cnpj(rs.getString("num_cnpj"));
                pessoaJuridica.setId_Empres(new Integer(rs.getString("id_empres")));
                pessoaJuridica.setInsc_Est(rs.getString("insc_est"));
                pessoaJuridica.setDes_Ender(rs.getString("Des_Ender"));
                pessoaJuridica.setDes_Complm(rs.getString("Des_Complm"));
                pessoaJuridica.setNom_Bairro(rs.getString("Nom_Bairro"));
                pessoaJuridica.setNum_Cep(rs.getString("Num_Cep"));
                pessoaJuridica.setNum_Telef1(rs.getString("Num_Telef1"));
                pessoaJuridica.setNum_Telef2(rs.getString("Num_Telef2"));
                pessoaJuridica.setNum_Telef3(rs.getString("Num_Telef3"));
                pessoaJuridica.setNum_Fax(rs.getString("Num_Fax"));
                pessoaJuridica.setNom_Cidade(rs.getString("Nom_Cidade"));
                pessoaJuridica.setSig_Estado(rs.getString("Sig_Estado"));
                pessoaJuridica.setNom_Pais(rs.getString("Nom_Pais"));
                pessoaJuridica.setDes_Ender_Cobran(rs.getString("Des_Ender_Cobran"));
                pessoaJuridica.setDes_Complm_Cobran(rs.getString("Des_Complm_Cobran"));
                pessoaJuridica.setNom_Bairro_Cobran(rs.getString("Nom_Bairro_Cobran"));
                pessoaJuridica.setNum_Cep_Cobran(rs.getString("Num_Cep_Cobran"));
                pessoaJuridica.setNom_Cidade_Cobran(rs.getString("Nom_Cidade_Cobran"));
                pessoaJuridica.setSig_Estado_Cobran(rs.getString("Sig_Estado_Cobran"));
                pessoaJuridica.setNom_Pais_Cobran(rs.getString("Nom_Pais_Cobran"));
                pessoaJuridica.setDes_Refer_Entreg(rs.getString("Des_Refer_Entreg"));
                pessoaJuridica.setDes_Ender_Entreg(rs.getString("Des_Ender_Entreg"));
                pessoaJuridica.setDes_Complm_Entreg(rs.getString("Des_Complm_Entreg"));
                pessoaJuridica.setNom_Bairro_Entreg(rs.getString("Nom_Bairro_Entreg"));
                pessoaJuridica.setNum_Cep_Entreg(rs.getString("Num_Cep_Entreg"));
                pessoaJuridica.setNom_Cidade_Entreg(rs.getString("Nom_Cidade_Entreg"));
                pessoaJuridica.setSig_Estado_Entreg(rs.getString("Sig_Estado_Entreg"));
                pessoaJuridica.setNom_Pais_Entreg(rs.getString("Nom_Pais_Entreg"));
                // The cost is companies times authorizations: 4 companies and 25 authorization
                // rows mean up to 100 row reads. Example: codPF 7, company id_pessoa 12 and an
                // authorization row (id_comprador 7, id_pessoa 12) make the check true, so company
                // 12 is left out.
                if (!this.pessoaFisicaTemAutorizacao(
                        codPF,
                        pessoaJuridica.getId_Pessoa(),
                        rsSemAutorizacao)) {
                    todos.add(pessoaJuridica);                
                }
            }            
        }
        catch (SQLException sqle)
        {
            this.lancarExcecoes(sqle);
        }
        finally
        {
            this.freeConnection(con);
        }
        
        return todos;
    }     
    
    /**
     * Writes a new record as two inserts in one transaction: fc_pessoa first, then
     * fc_pessoa_juridica using the key MySQL generated for the first insert. The generated id is
     * not copied back into the argument.
     */
    public void inserirPessoaJuridica(PessoaJuridicaValue pessoaJuridica)  
        throws EntidadeException, BDConnectionException {
    
        String queryPessoa = "\n" +
            "INSERT INTO fc_pessoa (des_ender, des_complm, "+
            "                       nom_bairro, num_cep, "+
            "                       num_telef1, num_telef2, "+
            "                       num_telef3, num_fax, "+
            "                       nom_cidade, sig_estado, "+
            "                       nom_pais, des_ender_cobran, "+
            "                       des_complm_cobran, nom_bairro_cobran, "+
            "                       num_cep_cobran, nom_cidade_cobran, "+
            "                       sig_estado_cobran, nom_pais_cobran, "+
            "                       des_refer_entreg, des_ender_entreg, "+
            "                       des_complm_entreg, nom_bairro_entreg, "+
            "                       num_cep_entreg, nom_cidade_entreg, "+
            "                       sig_estado_entreg, nom_pais_entreg)"+
            "    VALUES(?,?,?,?,?,?,?,?,?,?,"+
            "           ?,?,?,?,?,?,?,?,?,?,"+
            "           ?,?,?,?,?,?)\n";
        
        String querypessoaJuridica = "INSERT INTO fc_pessoa_juridica "+
            "       (id_pessoa, num_cnpj, id_empres, insc_est)"+
            "    VALUES(last_insert_id(),?,?,?)";
        
        ResultSet             rsId               = null;
        Connection            con                = null;
        PreparedStatement     pStmPessoa         = null;
        PreparedStatement     pStmpessoaJuridica = null;
        PreparedStatement     pStmId             = null;
        // commitValue remembers the connection's autocommit mode so it can be restored.
        // transacaoAberta tells finally whether a rollback is still owed.
        boolean               commitValue        = true;
        boolean               transacaoAberta    = false;
           
        
        try
        {
            con        = getConnection();  
            
            // Autocommit is read before it is switched off, and the flag is set only afterwards. A
            // failure before this point leaves the flag false, so finally does not touch the
            // transaction.
            commitValue     = con.getAutoCommit();
            con.setAutoCommit(false);
            transacaoAberta = true;
            
            // 1a. Insere os dados da tabela fc_pessoa
            pStmPessoa = this.getPreparedStatement(con,queryPessoa);
            // The 26 placeholders are filled in the exact order of the column list, and i ends at
            // 27. Moving a setter without moving its column shifts every later value into the
            // wrong column.
            int i = 1;
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Ender());
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Complm());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Bairro());
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Cep());
            
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Telef1());
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Telef2());
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Telef3());
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Fax());
            
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Cidade());
            pStmPessoa.setString(i++,pessoaJuridica.getSig_Estado());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Pais());        
            
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Ender_Cobran());
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Complm_Cobran());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Bairro_Cobran());
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Cep_Cobran());
            
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Cidade_Cobran());
            pStmPessoa.setString(i++,pessoaJuridica.getSig_Estado_Cobran());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Pais_Cobran());     
            
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Refer_Entreg());
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Ender_Entreg());
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Complm_Entreg());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Bairro_Entreg());
            
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Cep_Entreg());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Cidade_Entreg());
            pStmPessoa.setString(i++,pessoaJuridica.getSig_Estado_Entreg());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Pais_Entreg());       
            
            // nins counts the fc_pessoa rows inserted, which is 1 on success.
            int nins = pStmPessoa.executeUpdate();
            
            // 2a. Insere o id da pessoa e os dados da empresa
            // na tabela de pessoa_juridica
            i = 1;
            pStmpessoaJuridica = this.getPreparedStatement(con,querypessoaJuridica);
            pStmpessoaJuridica.setString(i++,pessoaJuridica.getNum_Cnpj());
            // getId_Empres must not be null. Calling intValue on null throws NullPointerException
            // before fc_pessoa_juridica is written, and finally then rolls back the fc_pessoa
            // insert.
            pStmpessoaJuridica.setInt(i++,pessoaJuridica.getId_Empres().intValue());
            pStmpessoaJuridica.setString(i++,pessoaJuridica.getInsc_Est());
            int pf = pStmpessoaJuridica.executeUpdate();
            
            // If either insert affected no rows, the work is rolled back and the exception below
            // is raised.
            if (nins == 0 || pf == 0)// se nao foi possivel inserir pessoa no banco
                con.rollback();
           
            // When this throw happens, transacaoAberta is still true, so finally rolls back a
            // second time and restores autocommit.
            if (nins == 0 || pf == 0)  
                throw new PessoaJuridicaException("Não foi possível inserir esta pessoa juridica.");
            
            con.commit();
            con.setAutoCommit(commitValue);
            // Clearing the flag after the commit stops finally from rolling back work that is
            // already committed.
            transacaoAberta = false;
        }
        
        catch (SQLException sqle)
        {
            sqle.printStackTrace();
            this.lancarExcecoes(sqle);
        }
        finally
        {
            // The flag is still set here only on the error paths. The rollback and reset are
            // wrapped so that a second failure is printed instead of hiding the first exception.
            if (transacaoAberta)
            {
                try {
                    con.rollback();
                    con.setAutoCommit(commitValue);
                } catch (Exception e) { e.printStackTrace(); }
            }
            this.freeConnection(con);
        }
    }
    
    /**
     * Rewrites both rows of an existing record, matched by getId_Pessoa, in one transaction.
     * Statements are prepared and bound before autocommit is switched off, which is harmless
     * because nothing runs until executeUpdate.
     */
    public void atualizarPessoaJuridica(PessoaJuridicaValue pessoaJuridica) 
        throws EntidadeException, BDConnectionException {
        
        Connection        con                    = null;
        PreparedStatement pStmPessoaJuridica     = null;
        PreparedStatement pStmPessoa             = null;
        boolean           commitValue            = true;
        boolean           transacaoAberta        = false;
        
        String queryPessoaJuridica = "\n" +
            "UPDATE fc_pessoa_juridica \n" +
            "    SET num_cnpj = ?,\n"         +
            "        id_empres = ?,\n"        +
            "        insc_est = ?\n"          +
            "    WHERE id_pessoa = ?";
            
        // Unlike the insert, Num_Telef3 comes at the end of the SET list, just before the WHERE
        // id, so its setter is called last.
        String queryPessoa = "\n" +
            "UPDATE fc_pessoa \n" +
            "    SET Des_Ender = ?, Des_Complm = ?, Nom_Bairro = ?,\n" +
            "        Num_Cep = ?,   Num_Telef1 = ?, Num_Telef2 = ?,\n" +
            "        Num_Fax = ?,   Nom_Cidade = ?, Sig_Estado = ?,\n" +
            "        Nom_Pais = ?,  Des_Ender_Cobran = ?, Des_Complm_Cobran = ?,\n" +
            "        Nom_Bairro_Cobran = ?,   Num_Cep_Cobran = ?,\n" +
            "        Nom_Cidade_Cobran = ?,   Sig_Estado_Cobran = ?,\n" +
            "        Nom_Pais_Cobran =   ?,   Des_Refer_Entreg = ?,\n" +
            "        Des_Ender_Entreg =  ?,   Des_Complm_Entreg = ?,\n" +
            "        Nom_Bairro_Entreg = ?,   Num_Cep_Entreg = ?,\n" +
            "        Nom_Cidade_Entreg = ?,  Sig_Estado_Entreg = ?,\n" +
            "        Nom_Pais_Entreg = ?, Num_Telef3 = ?\n" +
            "    WHERE id_pessoa = ?\n";
           
        
        try
        {
            con                 = getConnection();            
            pStmPessoaJuridica  = this.getPreparedStatement(con,queryPessoaJuridica);
            pStmPessoa          = this.getPreparedStatement(con,queryPessoa);
             
            int i = 1;
            pStmPessoaJuridica.setString(i++,pessoaJuridica.getNum_Cnpj());
            pStmPessoaJuridica.setInt(i++,pessoaJuridica.getId_Empres().intValue());
            pStmPessoaJuridica.setString(i++,pessoaJuridica.getInsc_Est());
            // getId_Pessoa is unboxed here. A value object without an id throws
            // NullPointerException before the transaction starts, and finally then only frees the
            // connection.
            pStmPessoaJuridica.setInt(i++,pessoaJuridica.getId_Pessoa());
            
            i = 1;
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Ender());
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Complm());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Bairro());
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Cep());
            
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Telef1());
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Telef2());    
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Fax());
            
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Cidade());
            pStmPessoa.setString(i++,pessoaJuridica.getSig_Estado());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Pais());
            
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Ender_Cobran());
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Complm_Cobran());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Bairro_Cobran());
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Cep_Cobran());
            
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Cidade_Cobran());
            pStmPessoa.setString(i++,pessoaJuridica.getSig_Estado_Cobran());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Pais_Cobran());
            
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Refer_Entreg());
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Ender_Entreg());
            pStmPessoa.setString(i++,pessoaJuridica.getDes_Complm_Entreg());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Bairro_Entreg());
            
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Cep_Entreg());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Cidade_Entreg());
            pStmPessoa.setString(i++,pessoaJuridica.getSig_Estado_Entreg());
            pStmPessoa.setString(i++,pessoaJuridica.getNom_Pais_Entreg());
            pStmPessoa.setString(i++,pessoaJuridica.getNum_Telef3());  
            
            // Placeholder 27 is the WHERE id; the 26 SET values come before it.
            pStmPessoa.setInt(i++,pessoaJuridica.getId_Pessoa());
            
            commitValue     = con.getAutoCommit();
            con.setAutoCommit(false);
            transacaoAberta = true;
            
            int nins = pStmPessoaJuridica.executeUpdate();
            // fc_pessoa_juridica is written before fc_pessoa, and both counts are kept for the
            // check below.
            int p = pStmPessoa.executeUpdate();
            
            // A zero count may only mean the row already held these values, so the work is rolled
            // back and EntidadeNaoEncontradaException is thrown only when both counts are zero.
            if (nins == 0 && p == 0)// se nao foi possivel atualizar pessoa no banco
                con.rollback();
            
            // After a rollback this commit has nothing pending, so a record missing from both
            // tables leaves the database unchanged. If only one of the two updates matched a row,
            // that change is committed.
            con.commit();
            con.setAutoCommit(commitValue);
            transacaoAberta = false;
           
            // The throw comes after the flag is cleared, so finally does not roll back again on
            // this path.
            if (nins == 0 && p == 0)  
                throw new EntidadeNaoEncontradaException(
                        "Não foi possível atualizar esta pessoa juridica, verifique se ela já está cadastrada.",
                        this.getEntidade());
        }
        catch (SQLException sqle)
        {
            sqle.printStackTrace();
            this.lancarExcecoes(sqle);
        }
        finally
        {
            if (transacaoAberta)
            {
                try {
                    con.rollback();
                    con.setAutoCommit(commitValue);
                } catch (Exception e) { e.printStackTrace(); }
            }
            this.freeConnection(con);
        }
    }
    
    /**
     * Deletes both rows of a record by id_pessoa, fc_pessoa_juridica first and then fc_pessoa, on
     * one connection with autocommit off.
     */
    public void removerPessoaJuridica(Integer id) 
        throws EntidadeException, BDConnectionException {

        Connection        con                   = null;
        PreparedStatement pStmPessoa            = null;
        PreparedStatement pStmPessoaJuridica    = null;
        boolean           commitValue           = true;
        
        String queryPessoa = "\n" +
            "DELETE FROM fc_pessoa \n" +
            "    WHERE id_pessoa = ?";
            
        String queryPessoaJuridica = "\n" +
            "DELETE FROM fc_pessoa_juridica \n" +
            "    WHERE id_pessoa = ?";
            
        try
        {              
            con                  = this.getConnection();
            
            pStmPessoa           = this.getPreparedStatement(con,queryPessoa);
            pStmPessoaJuridica   = this.getPreparedStatement(con,queryPessoaJuridica);
            
            pStmPessoa.setInt(1,id);
            pStmPessoaJuridica.setInt(1,id);
            // Unlike insert and update, this method has no transacaoAberta flag; the rollback on
            // error lives in the catch below instead of in finally.
            commitValue          = con.getAutoCommit();
            con.setAutoCommit(false);
            
            int pj   = pStmPessoaJuridica.executeUpdate();
            int nins = pStmPessoa.executeUpdate();
            
            // The two deletes are one transaction: if either removed no rows, or the database
            // refuses one, the work is rolled back. The not-found exception is thrown when either
            // delete removed nothing.
            if (pj == 0 || nins == 0) // se nao foi possivel remover pessoa do banco
                con.rollback(); 
            
            // After the rollback above, this commit has nothing to write, so both tables are left
            // as they were when either delete found nothing. Example: id 9 in fc_pessoa but not in
            // fc_pessoa_juridica gives pj 0 and nins 1; the fc_pessoa delete is undone and the
            // not-found exception follows.
            con.commit();
            con.setAutoCommit(commitValue);
            
            // EntidadeNaoEncontradaException is not an SQLException, so it skips the catch and its
            // second rollback, while finally still frees the connection.
            if (nins == 0 || pj == 0)  
                throw new EntidadeNaoEncontradaException(
                        "Não foi possível remover esta pessoa juridica, verifique se ela já está cadastrada.",
                        this.getEntidade());
        }
        catch (SQLException sqle)
        {
            System.out.println("\n\n\nREMOVER PESSOA JURIDICA:");
            sqle.printStackTrace();
            // Undoes whichever of the two deletes ran before the failure and restores the saved
            // mode. Errors here are only printed, so the original SQLException is still passed on.
            try {
                con.rollback();
                con.setAutoCommit(commitValue);
            } catch (Exception e) { e.printStackTrace(); }
            this.lancarExcecoes(sqle);
        }
        finally
        {
            this.freeConnection(con);
        }
        
    }

    // Verifica se a pessoa fisica tem autorizacao de compra para a pessoa juridica
    private boolean pessoaFisicaTemAutorizacao(Integer pessoaFisica, Integer pessoaJuridica, ResultSet autorizacoes) throws SQLException
    {
        // beforeFirst rewinds the shared result set for each company. JDBC throws SQLException on
        // it for a forward-only result set, so the statement from getPreparedStatement must give a
        // scrollable one.
        autorizacoes.beforeFirst();
        while (autorizacoes.next()) {
            // pessoaFisica is unboxed only inside the loop. With an empty authorization table, a
            // null codPF returns false without error; otherwise it throws NullPointerException.
            if (autorizacoes.getInt("id_comprador") == pessoaFisica.intValue() && 
                autorizacoes.getInt("id_pessoa")    == pessoaJuridica.intValue())
                return true;
        }
        // Reaching here means no row matched both ids, so the caller keeps the company in its
        // list.
        return false;
    }
}
