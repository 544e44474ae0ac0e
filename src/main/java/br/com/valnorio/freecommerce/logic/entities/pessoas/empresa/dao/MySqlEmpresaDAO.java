/*
 * Reads and writes company rows in the MySQL table fc_empresa. Each method takes a connection from
 * the inherited getConnection and builds statements with getPreparedStatement. Any SQLException
 * goes to lancarExcecoes, and every method releases the connection in a finally block through
 * freeConnection. The two "all companies with persons" readers run one company query and then one
 * or two extra queries per company on the same connection. They attach the resulting person lists
 * to each EmpresaValue. No instance fields are declared, so calls do not depend on each other or
 * on call order.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.value.EmpresaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.empresa.EmpresaException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlEmpresaDAO extends MySqlAbstractFCDAO implements
		EmpresaDAO {

	/**
	 * Entity name passed to every EntidadeNaoEncontradaException thrown here, so not-found errors
	 * identify the company entity.
	 */
	public String getEntidade() {
		return "empresa";
	}

	/**
	 * Returns one EmpresaValue per fc_empresa row, in no guaranteed order, each carrying its legal
	 * persons; with N companies this issues 1 + N queries. An empty table yields an empty list,
	 * and a company with no legal persons gets an empty list rather than null.
	 */
	public Collection selecionarTodasPessoasJuridicasPorEmpresa()
			throws EntidadeException, BDConnectionException {
		ArrayList todos = new ArrayList();
		String query = "\nSELECT * \n    FROM fc_empresa ";
		Connection con = null;
		PreparedStatement pStm = null;
		PreparedStatement pStmPessoaJuridica = null;
		try {
			con = getConnection();

			pStm = getPreparedStatement(con, query);
			ResultSet rs = pStm.executeQuery();
			while (rs.next()) {
				EmpresaValue empresa = new EmpresaValue();
				empresa.setId_Empres(new Integer(rs.getInt("id_empres")));
				empresa.setNom_Empres(rs.getString("nom_empres"));
				empresa.setNom_Fantas(rs.getString("nom_fantas"));

				// The company is added before its children are loaded; the list holds the same
				// reference, so the setPessoaJuridica call below is still visible in the returned
				// element.
				todos.add(empresa);

				ArrayList pj = new ArrayList();

				// Rebuilt and re-prepared for every company on the one open connection, with the
				// single placeholder bound to the current company id.
				String queryPessoaJuridica = "\nSELECT * \n" + "  FROM fc_pessoa_juridica AS pj,        fc_pessoa AS p \n" + "  WHERE pj.id_pessoa = p.id_pessoa \n" + "        AND pj.id_empres = ? ";

				pStmPessoaJuridica = getPreparedStatement(con,queryPessoaJuridica);
				pStmPessoaJuridica
						.setInt(1, empresa.getId_Empres().intValue());
				ResultSet rspj = pStmPessoaJuridica.executeQuery();

				while (rspj.next()) {
					PessoaJuridicaValue pessoaJuridica = new PessoaJuridicaValue();

					// The id columns are read as strings and parsed with new Integer(String),
					// which would throw NumberFormatException on a NULL or non-numeric value; the
					// join condition requires id_pessoa to be present.
					pessoaJuridica.setId_Pessoa(new Integer(rspj.getString("id_pessoa")));
					pessoaJuridica.setNum_Cnpj(rspj.getString("num_cnpj"));
					pessoaJuridica.setId_Empres(new Integer(rspj.getString("id_empres")));
					pessoaJuridica.setInsc_Est(rspj.getString("insc_est"));

					pessoaJuridica.setId_Pessoa(new Integer(rspj.getString("Id_Pessoa")));
					// The remaining columns come from the fc_pessoa side of the join and fill
					// three address groups: unsuffixed, _Cobran and _Entreg, plus phones and fax.
					pessoaJuridica.setDes_Ender(rspj.getString("Des_Ender"));
					pessoaJuridica.setDes_Complm(rspj.getString("Des_Complm"));
					pessoaJuridica.setNom_Bairro(rspj.getString("Nom_Bairro"));
					pessoaJuridica.setNum_Cep(rspj.getString("Num_Cep"));
					pessoaJuridica.setNum_Telef1(rspj.getString("Num_Telef1"));
					pessoaJuridica.setNum_Telef2(rspj.getString("Num_Telef2"));
					pessoaJuridica.setNum_Telef3(rspj.getString("Num_Telef3"));
					pessoaJuridica.setNum_Fax(rspj.getString("Num_Fax"));
					pessoaJuridica.setNom_Cidade(rspj.getString("Nom_Cidade"));
					pessoaJuridica.setSig_Estado(rspj.getString("Sig_Estado"));
					pessoaJuridica.setNom_Pais(rspj.getString("Nom_Pais"));
					pessoaJuridica.setDes_Ender_Cobran(rspj.getString("Des_Ender_Cobran"));
					pessoaJuridica.setDes_Complm_Cobran(rspj.getString("Des_Complm_Cobran"));
					pessoaJuridica.setNom_Bairro_Cobran(rspj.getString("Nom_Bairro_Cobran"));
					pessoaJuridica.setNum_Cep_Cobran(rspj.getString("Num_Cep_Cobran"));
					pessoaJuridica.setNom_Cidade_Cobran(rspj.getString("Nom_Cidade_Cobran"));
					pessoaJuridica.setSig_Estado_Cobran(rspj.getString("Sig_Estado_Cobran"));
					pessoaJuridica.setNom_Pais_Cobran(rspj.getString("Nom_Pais_Cobran"));
					pessoaJuridica.setDes_Refer_Entreg(rspj.getString("Des_Refer_Entreg"));
					pessoaJuridica.setDes_Ender_Entreg(rspj.getString("Des_Ender_Entreg"));
					pessoaJuridica.setDes_Complm_Entreg(rspj.getString("Des_Complm_Entreg"));
					pessoaJuridica.setNom_Bairro_Entreg(rspj.getString("Nom_Bairro_Entreg"));
					pessoaJuridica.setNum_Cep_Entreg(rspj.getString("Num_Cep_Entreg"));
					pessoaJuridica.setNom_Cidade_Entreg(rspj.getString("Nom_Cidade_Entreg"));
					pessoaJuridica.setSig_Estado_Entreg(rspj.getString("Sig_Estado_Entreg"));
					pessoaJuridica.setNom_Pais_Entreg(rspj.getString("Nom_Pais_Entreg"));

					pj.add(pessoaJuridica);
				}

				empresa.setPessoaJuridica(pj);
			}

			// Returning inside try still runs the finally block, so the connection is freed on the
			// normal path too.
			return todos;
		} catch (SQLException sqle) {
			// If lancarExcecoes returns instead of throwing, the caller receives the companies
			// read so far, possibly with the last one missing its person list.
			this.lancarExcecoes(sqle);
			return todos;
		} finally {
			this.freeConnection(con);
		}

	}

	/**
	 * Like the reader above, but companies are sorted by nom_empres and legal persons by num_cnpj,
	 * and natural persons are also attached, giving 1 + 2N queries for N companies.
	 */
	public Collection selecionarTodasPessoasPorEmpresa()
			throws EntidadeException, BDConnectionException {
		ArrayList todos = new ArrayList();
		String query = "\nSELECT * \n    FROM fc_empresa \n    ORDER BY nom_empres";
		Connection con = null;
		PreparedStatement pStm = null;
		PreparedStatement pStmPessoaJuridica = null;
		PreparedStatement pStmPessoaFisica = null;
		try {
			con = getConnection();

			pStm = getPreparedStatement(con, query);
			ResultSet rs = pStm.executeQuery();
			while (rs.next()) {
				EmpresaValue empresa = new EmpresaValue();
				empresa.setId_Empres(new Integer(rs.getInt("id_empres")));
				empresa.setNom_Empres(rs.getString("nom_empres"));
				empresa.setNom_Fantas(rs.getString("nom_fantas"));

				todos.add(empresa);

				ArrayList pj = new ArrayList();

				String queryPessoaJuridica = "\nSELECT * \n" + "  FROM fc_pessoa_juridica AS pj,        fc_pessoa AS p \n" + "  WHERE pj.id_pessoa = p.id_pessoa \n" + "        AND pj.id_empres = ?   ORDER BY num_cnpj";

				pStmPessoaJuridica = getPreparedStatement(con,queryPessoaJuridica);
				pStmPessoaJuridica
						.setInt(1, empresa.getId_Empres().intValue());
				ResultSet rspj = pStmPessoaJuridica.executeQuery();

				while (rspj.next()) {
					PessoaJuridicaValue pessoaJuridica = new PessoaJuridicaValue();

					pessoaJuridica.setId_Pessoa(new Integer(rspj.getString("id_pessoa")));
					pessoaJuridica.setNum_Cnpj(rspj.getString("num_cnpj"));
					pessoaJuridica.setId_Empres(new Integer(rspj.getString("id_empres")));
					pessoaJuridica.setInsc_Est(rspj.getString("insc_est"));

					pessoaJuridica.setId_Pessoa(new Integer(rspj.getString("Id_Pessoa")));
					pessoaJuridica.setDes_Ender(rspj.getString("Des_Ender"));
					pessoaJuridica.setDes_Complm(rspj.getString("Des_Complm"));
					pessoaJuridica.setNom_Bairro(rspj.getString("Nom_Bairro"));
					pessoaJuridica.setNum_Cep(rspj.getString("Num_Cep"));
					pessoaJuridica.setNum_Telef1(rspj.getString("Num_Telef1"));
					pessoaJuridica.setNum_Telef2(rspj.getString("Num_Telef2"));
					pessoaJuridica.setNum_Telef3(rspj.getString("Num_Telef3"));
					pessoaJuridica.setNum_Fax(rspj.getString("Num_Fax"));
					pessoaJuridica.setNom_Cidade(rspj.getString("Nom_Cidade"));
					pessoaJuridica.setSig_Estado(rspj.getString("Sig_Estado"));
					pessoaJuridica.setNom_Pais(rspj.getString("Nom_Pais"));
					pessoaJuridica.setDes_Ender_Cobran(rspj.getString("Des_Ender_Cobran"));
					pessoaJuridica.setDes_Complm_Cobran(rspj.getString("Des_Complm_Cobran"));
					pessoaJuridica.setNom_Bairro_Cobran(rspj.getString("Nom_Bairro_Cobran"));
					pessoaJuridica.setNum_Cep_Cobran(rspj.getString("Num_Cep_Cobran"));
					pessoaJuridica.setNom_Cidade_Cobran(rspj.getString("Nom_Cidade_Cobran"));
					pessoaJuridica.setSig_Estado_Cobran(rspj.getString("Sig_Estado_Cobran"));
					pessoaJuridica.setNom_Pais_Cobran(rspj.getString("Nom_Pais_Cobran"));
					pessoaJuridica.setDes_Refer_Entreg(rspj.getString("Des_Refer_Entreg"));
					pessoaJuridica.setDes_Ender_Entreg(rspj.getString("Des_Ender_Entreg"));
					pessoaJuridica.setDes_Complm_Entreg(rspj.getString("Des_Complm_Entreg"));
					pessoaJuridica.setNom_Bairro_Entreg(rspj.getString("Nom_Bairro_Entreg"));
					pessoaJuridica.setNum_Cep_Entreg(rspj.getString("Num_Cep_Entreg"));
					pessoaJuridica.setNom_Cidade_Entreg(rspj.getString("Nom_Cidade_Entreg"));
					pessoaJuridica.setSig_Estado_Entreg(rspj.getString("Sig_Estado_Entreg"));
					pessoaJuridica.setNom_Pais_Entreg(rspj.getString("Nom_Pais_Entreg"));

					pj.add(pessoaJuridica);
				}

				ArrayList pf = new ArrayList();

				// Natural persons are buyers (fc_comprador joined to fc_pessoa_fisica and
				// fc_pessoa) with a row in fc_aut_compra whose id_pessoa belongs to a legal person
				// of this company. GROUP BY pf.id_pessoa collapses repeats; for example, a buyer
				// authorized by two legal persons of the same company appears once. Rows are
				// sorted by nom_client.
				String queryPessoaFisica = "\nSELECT pf.*, p.*, c.* \n" + "  FROM fc_empresa AS e, fc_pessoa AS p, \n" + "       fc_pessoa_fisica AS pf, fc_pessoa_juridica AS pj, \n" + "       fc_comprador AS c, fc_aut_compra AS ac \n" + "  WHERE ac.id_comprador = c.id_comprador AND \n" + "        c.id_comprador = pf.id_pessoa AND \n" + "        pf.id_pessoa = p.id_pessoa AND \n" + "        pj.id_pessoa = ac.id_pessoa AND \n" + "        pj.id_empres = ? \n" + "  GROUP BY pf.id_pessoa  ORDER BY nom_client";

				pStmPessoaFisica = getPreparedStatement(con,queryPessoaFisica);

				pStmPessoaFisica.setInt(1, empresa.getId_Empres().intValue());

				ResultSet rspf = pStmPessoaFisica.executeQuery();

				while (rspf.next()) {
					PessoaFisicaValue pessoaFisica = new PessoaFisicaValue();

					pessoaFisica.setId_Pessoa(new Integer(rspf
							.getInt("id_pessoa")));
					pessoaFisica.setNum_Cpf(rspf.getString("num_cpf"));
					pessoaFisica.setNom_Client(rspf.getString("nom_client"));
					pessoaFisica.setNum_Ident(rspf.getString("num_ident"));
					// The birth date is wrapped in the project's TDate type rather than stored as
					// a java.sql.Date.
					pessoaFisica.setDt_Nascim(new TDate(rspf
							.getDate("dt_nascim")));
					// idc_recebt_mail and idc_acesso must be non-null, because equalsIgnoreCase is
					// called on the value; a NULL tip_sexo is stored as null. Only "M" gives true
					// here, and only "S" gives true for the other two; any other value maps to false.
					pessoaFisica.setTip_Sexo(rspf.getString("tip_sexo") == null ? null : new Boolean(rspf.getString("tip_sexo").equalsIgnoreCase("M")));
					// The marital-status column is kept as the raw string with no mapping.
					pessoaFisica.setStt_Estado_Civil(rspf				.getString("stt_estado_civil"));
					pessoaFisica.setIdc_Recebt_Mail(new Boolean(rspf.getString("idc_recebt_mail").equalsIgnoreCase("S")));
					pessoaFisica.setNum_Celula(rspf.getString("num_celula"));
					pessoaFisica.setId_Login(rspf.getString("id_login"));
					pessoaFisica.setIdc_Acesso(new Boolean(rspf.getString("idc_acesso").equalsIgnoreCase("S")));

					// Address, phone and fax fields are read from the fc_pessoa columns selected
					// through p.*, in the same three groups used for legal persons.
					pessoaFisica.setId_Pessoa(new Integer(rspf.getString("id_pessoa")));
					pessoaFisica.setDes_Ender(rspf.getString("Des_Ender"));
					pessoaFisica.setDes_Complm(rspf.getString("Des_Complm"));
					pessoaFisica.setNom_Bairro(rspf.getString("Nom_Bairro"));
					pessoaFisica.setNum_Cep(rspf.getString("Num_Cep"));
					pessoaFisica.setNum_Telef1(rspf.getString("Num_Telef1"));
					pessoaFisica.setNum_Telef2(rspf.getString("Num_Telef2"));
					pessoaFisica.setNum_Telef3(rspf.getString("Num_Telef3"));
					pessoaFisica.setNum_Fax(rspf.getString("Num_Fax"));
					pessoaFisica.setNom_Cidade(rspf.getString("Nom_Cidade"));
					pessoaFisica.setSig_Estado(rspf.getString("Sig_Estado"));
					pessoaFisica.setNom_Pais(rspf.getString("Nom_Pais"));
					pessoaFisica.setDes_Ender_Cobran(rspf.getString("Des_Ender_Cobran"));
					pessoaFisica.setDes_Complm_Cobran(rspf.getString("Des_Complm_Cobran"));
					pessoaFisica.setNom_Bairro_Cobran(rspf.getString("Nom_Bairro_Cobran"));
					pessoaFisica.setNum_Cep_Cobran(rspf.getString("Num_Cep_Cobran"));
					pessoaFisica.setNom_Cidade_Cobran(rspf.getString("Nom_Cidade_Cobran"));
					pessoaFisica.setSig_Estado_Cobran(rspf.getString("Sig_Estado_Cobran"));
					pessoaFisica.setNom_Pais_Cobran(rspf.getString("Nom_Pais_Cobran"));
					pessoaFisica.setDes_Refer_Entreg(rspf.getString("Des_Refer_Entreg"));
					pessoaFisica.setDes_Ender_Entreg(rspf.getString("Des_Ender_Entreg"));
					pessoaFisica.setDes_Complm_Entreg(rspf.getString("Des_Complm_Entreg"));
					pessoaFisica.setNom_Bairro_Entreg(rspf.getString("Nom_Bairro_Entreg"));
					pessoaFisica.setNum_Cep_Entreg(rspf.getString("Num_Cep_Entreg"));
					pessoaFisica.setNom_Cidade_Entreg(rspf.getString("Nom_Cidade_Entreg"));
					pessoaFisica.setSig_Estado_Entreg(rspf.getString("Sig_Estado_Entreg"));
					pessoaFisica.setNom_Pais_Entreg(rspf.getString("Nom_Pais_Entreg"));

					pf.add(pessoaFisica);
				}

				empresa.setPessoaJuridica(pj);
				empresa.setPessoaFisica(pf);

				// Writes the natural-person list's toString to standard output once per company.
				System.out.println(pf);
			}

			return todos;
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
			return todos;
		} finally {
			this.freeConnection(con);
		}
	}

	/**
	 * Looks up one company by primary key. id must be non-null because intValue is called on it.
	 * Only the first row is read, and a missing row raises EntidadeNaoEncontradaException.
	 */
	public EmpresaValue selecionarEmpresaPorId(Integer id)
			throws EntidadeException, BDConnectionException {
		Connection con = null;
		PreparedStatement pStm = null;
		String query = "\nSELECT * \n    FROM fc_empresa " +
				"    WHERE id_empres = ?";
		EmpresaValue empresa = new EmpresaValue();

		try {
			con = getConnection();
			pStm = getPreparedStatement(con, query);
			pStm.setInt(1, id.intValue());

			ResultSet rs = pStm.executeQuery();
			if (rs.next()) {
				empresa.setId_Empres(new Integer(rs.getInt("id_empres")));
				empresa.setNom_Empres(rs.getString("nom_empres"));
				empresa.setNom_Fantas(rs.getString("nom_fantas"));
			} else {
				// The exception is not a SQLException, so the catch below does not intercept it;
				// it leaves the method after finally frees the connection.
				throw new EntidadeNaoEncontradaException("Empresa não encontrada.",	getEntidade());
			}
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
			// Reached only if lancarExcecoes returns normally, in which case an EmpresaValue with
			// no fields set is returned.
			return empresa;
		} finally {
			this.freeConnection(con);
		}

		return empresa;
	}

	/**
	 * Two-step lookup: first finds the id_empres of a legal person whose num_Cnpj matches a prefix
	 * pattern, then loads that company row. num_Cnpj must be non-null and at least 8 characters
	 * long, or substring throws.
	 */
	public EmpresaValue selecionarEmpresaPorNum_Cnpj(String num_Cnpj)
			throws EntidadeException, BDConnectionException {
			Connection con = null;
			PreparedStatement pStm = null;
            String query = "\nSELECT id_empres " +
                           "\n    FROM fc_pessoa_juridica " +
                           "\n     WHERE num_Cnpj like ?";
            EmpresaValue empresa = new EmpresaValue();

            try {
            	con = getConnection();
            	pStm = getPreparedStatement(con, query);

            	// keeps the first 8 digits and lets LIKE match any remaining 6
            	String prefixoCnpj = num_Cnpj.substring(0, 8)+"______";

            	// Debug trace of the first query and its bound pattern. For input "12345678000199"
            	// the pattern is "12345678______", which matches only stored values of exactly 14
            	// characters that start with 12345678. A formatted input such as
            	// "12.345.678/0001-99" would yield "12.345.6______" instead.
            	System.out.println("MySqlEmpresaDAO::selecionarEmpresaPorCnpj->\t1 SQL=\n"+query+"? = "+prefixoCnpj);
            	pStm.setString(1, prefixoCnpj);
            	ResultSet rs = pStm.executeQuery();
            	int id_Empres;
            	// When several legal persons share the prefix, only the first returned row is
            	// used, and the query has no ORDER BY to decide which one that is.
            	if (rs.next())
                {
                    id_Empres = rs.getInt("id_empres");
                }
                else
                {
                    System.out.println("MySqlEmpresaDAO::selecionarEmpresaPorCnpj->\nNao achou nenhuma pj com esse cnpj -> "+num_Cnpj);
                    throw new EntidadeNaoEncontradaException("Empresa não encontrada.", getEntidade());
                }

                query = "\nSELECT * \n    FROM fc_empresa " +
                           "    WHERE id_empres = ?";
                // pStm is reassigned to a second statement on the same connection; the first
                // statement is not referenced again.
                pStm = getPreparedStatement(con, query);

                System.out.println("MySqlEmpresaDAO::selecionarEmpresaPorCnpj->\t2 SQL=\n"+query+"? = "+id_Empres);
            	pStm.setInt(1, id_Empres);
            	rs = pStm.executeQuery();

            	if (rs.next()) {
            		empresa.setId_Empres(new Integer(rs.getInt("id_empres")));
            		empresa.setNom_Empres(rs.getString("nom_empres"));
            		empresa.setNom_Fantas(rs.getString("nom_fantas"));
            	} else {
                    // The legal person was found but its id_empres has no matching fc_empresa row,
                    // so the lookup is reported as not found.
                    System.out.println("MySqlEmpresaDAO::selecionarEmpresaPorCnpj->\nAchou pj mas nao achuo empresa com esse cnpj -> "+num_Cnpj);
            		throw new EntidadeNaoEncontradaException("Empresa não encontrada.", getEntidade());
            	}

            } catch (SQLException sqle) {
                // Unlike the other lookups there is no return here, so if lancarExcecoes returns,
                // execution continues to the trace below and returns an EmpresaValue that may be
                // empty or partly filled.
                this.lancarExcecoes(sqle);
            } finally {
                this.freeConnection(con);
            }

            // Prints the company's toString after the connection has been released.
            System.out.println("MySqlEmpresaDAO::selecionarEmpresaPorCnpj->\tEmpresa=\n"+empresa);

            return empresa;
	}

	/**
	 * Matches nom_empres by equality with the given name, not by pattern. Only the first matching
	 * row is used, and no match raises EntidadeNaoEncontradaException.
	 */
	public EmpresaValue selecionarEmpresaPorNome(String nome)
			throws EntidadeException, BDConnectionException {
		Connection con = null;
		PreparedStatement pStm = null;
		String query = "\nSELECT * \n    FROM fc_empresa " +
				"    WHERE nom_empres = ?";
		EmpresaValue empresa = new EmpresaValue();

		try {
			con = getConnection();
			pStm = getPreparedStatement(con, query);
			pStm.setString(1, nome);
			ResultSet rs = pStm.executeQuery();
			if (rs.next()) {
				empresa.setId_Empres(new Integer(rs.getInt("id_empres")));
				empresa.setNom_Empres(rs.getString("nom_empres"));
				empresa.setNom_Fantas(rs.getString("nom_fantas"));
			} else {
				throw new EntidadeNaoEncontradaException("Empresa não encontrada.",	
						getEntidade());
			}
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
			return empresa;
		} finally {
			this.freeConnection(con);
		}
		return empresa;
	}

	/**
	 * Loads only the company columns, sorted by nom_empres, with no person lists attached; an
	 * empty table gives an empty list.
	 */
	public Collection selecionarTodosEmpresa() throws EntidadeException, BDConnectionException {
		ArrayList todos = new ArrayList();
        	String query = "\nSELECT * \n    FROM fc_empresa " +
                	"\n    ORDER BY nom_empres";
		Connection con = null;
		PreparedStatement pStm = null;

		try {
			con = getConnection();
			pStm = getPreparedStatement(con, query);
			ResultSet rs = pStm.executeQuery();
			while (rs.next()) {
				EmpresaValue empresa = new EmpresaValue();
				empresa.setId_Empres(new Integer(rs.getInt("id_empres")));
				empresa.setNom_Empres(rs.getString("nom_empres"));
				empresa.setNom_Fantas(rs.getString("nom_fantas"));
				todos.add(empresa);
			}
			return todos;
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
			return todos;
		} finally {
			this.freeConnection(con);
		}
	}

	public void inserirEmpresa(EmpresaValue empresa)
			throws EntidadeException, BDConnectionException {
		// The positional VALUES list depends on fc_empresa having exactly three columns in this
		// order, with null sent for the first (the id). The generated id is not read back, so the
		// passed EmpresaValue keeps whatever id it had.
		String query = "\nINSERT INTO fc_empresa VALUES(null,?,?) ";
		Connection con = null;
		PreparedStatement pStm = null;
		try {
			con = getConnection();
			pStm = getPreparedStatement(con, query);
			pStm.setString(1, empresa.getNom_Empres());
			pStm.setString(2, empresa.getNom_Fantas());
			int nins = pStm.executeUpdate();
			// Zero inserted rows is reported as EmpresaException rather than as a not-found
			// condition.
			if (nins == 0) {
				throw new EmpresaException("Não foi possível inserir esta empresa.");
			}
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
			return;
		} finally {
			this.freeConnection(con);
		}
	}

	/**
	 * Overwrites both names of the row whose id matches empresa.getId_Empres(), which must be
	 * non-null. If executeUpdate reports zero rows, EntidadeNaoEncontradaException is thrown.
	 */
	public void atualizarEmpresa(EmpresaValue empresa)
			throws EntidadeException, BDConnectionException {
		Connection con = null;
		PreparedStatement pStm = null;
		String query = "\nUPDATE fc_empresa " +
                "\n    SET nom_empres = ?," +
                "\n        nom_fantas = ?" +
                "\n    WHERE id_empres = ?";
        try
        {
            con = getConnection();
            pStm = getPreparedStatement(con, query);
            pStm.setString(1, empresa.getNom_Empres());
            pStm.setString(2, empresa.getNom_Fantas());
            pStm.setInt(3, empresa.getId_Empres().intValue());
            int nins = pStm.executeUpdate();
            if(nins == 0)
            {
                throw new EntidadeNaoEncontradaException(
                        "Não foi possível atualizar esta empresa, verifique se ela já está cadastrada.",
                        getEntidade());
            }
        }
		catch(SQLException sqle)
		{
			// Unlike most readers there is no return after this call; control simply falls to the
			// end of the method once the connection is freed.
			lancarExcecoes(sqle);
		}
		finally
		{
			freeConnection(con);
		}
	}
    /**
     * Deletes the row with the given id, which must be non-null. Zero deleted rows raises
     * EntidadeNaoEncontradaException, so removing the same id twice fails on the second call.
     */
    public void removerEmpresa(Integer id) throws EntidadeException, BDConnectionException
    {
        Connection con = null;
        PreparedStatement pStm = null;
        String query = "\nDELETE FROM fc_empresa " +
                "\n    WHERE id_empres = ?";
        try
        {
            con = getConnection();
            pStm = getPreparedStatement(con, query);
            pStm.setInt(1, id.intValue());
            int nins = pStm.executeUpdate();
            if(nins == 0)
            {
                throw new EntidadeNaoEncontradaException(
                        "Não foi possível remover esta empresa, verifique se ela já está cadastrada.",
                        getEntidade());
            }
        }
		catch(SQLException sqle) {
			lancarExcecoes(sqle);
		}
		finally {
			freeConnection(con);
		}
	}

}
