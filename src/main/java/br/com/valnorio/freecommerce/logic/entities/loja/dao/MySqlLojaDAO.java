/*
 * Reads and writes a store record through JDBC, mapping table fc_loja and its currency row in
 * fc_moeda to and from LojaValue. Every method takes a connection from the inherited
 * getConnection, builds a statement with getPreparedStatement, and hands it back with
 * freeConnection in a finally block. SQLException from any step goes to the inherited
 * lancarExcecoes. The three selects share one column-to-field mapping and differ only in their
 * WHERE filter. The writes store boolean flags as one letter, and the reads count an S of either
 * case as true.
 */
package br.com.valnorio.freecommerce.logic.entities.loja.dao;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.loja.LojaException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Has no fields, so each call works only on locals and shares nothing with other calls except what
 * the MySqlAbstractFCDAO base holds.
 */
public class MySqlLojaDAO extends MySqlAbstractFCDAO implements LojaDAO {

    /**
     * Supplies the entity name that every EntidadeNaoEncontradaException in this class carries
     * alongside its message.
     */
    @Override
	public String getEntidade() {
        return "loja";
    }

    @Override
    public LojaValue selecionarLojaPorId(Integer id)
            throws EntidadeException, BDConnectionException {

        // con starts as null so the finally block can name it even when getConnection fails before
        // any connection exists.
        Connection con = null;
        PreparedStatement pStm = null;
        // The comma join plus the id_moeda condition acts as an inner join, so a store whose
        // id_moeda has no fc_moeda row is reported as not found. Both tables have an id_moeda
        // column; the join condition makes the two values equal, so reading it by name below gives
        // the same number either way.
        String query = "\nSELECT * \n    FROM fc_loja, fc_moeda     WHERE id_loja = ? AND fc_loja.id_moeda = fc_moeda.id_moeda";
        LojaValue loja = new LojaValue();

        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);
            // setInt unboxes the Integer, so a null id throws NullPointerException before any
            // query runs.
            pStm.setInt(1, id);

            ResultSet rs = pStm.executeQuery();

            // Only the first row is read. When none comes back, the exception leaves the try block
            // and the finally block still frees the connection.
            if (!rs.next())
                throw new EntidadeNaoEncontradaException("Loja não encontrada.", this.getEntidade());

            loja.setId_Loja(rs.getInt("id_loja"));
            loja.setId_Moeda(rs.getInt("id_moeda"));
            loja.setTip_Moeda(rs.getString("tip_moeda"));
            loja.setSim_Moeda(rs.getString("sim_moeda"));
            // The read upper-cases tip_loja, and the insert and update do the same, so a stored
            // "b2c" comes back as "B2C". The column must be non-null, since toUpperCase is called
            // on it directly.
            loja.setTip_Loja(rs.getString("tip_loja").toUpperCase());
            loja.setNom_Loja(rs.getString("nom_loja"));
            loja.setNom_Empres(rs.getString("nom_empres"));
            loja.setTxa_Presen(rs.getDouble("txa_presen"));
            loja.setDes_Ender(rs.getString("des_ender"));
            loja.setDes_Complm(rs.getString("des_complm"));
            loja.setNom_Bairro(rs.getString("nom_bairro"));
            loja.setNum_Cep(rs.getString("num_cep"));
            loja.setNom_Cidade(rs.getString("nom_cidade"));
            loja.setSig_Estado(rs.getString("sig_estado"));
            loja.setNom_Pais(rs.getString("nom_pais"));
            loja.setNum_Telef1(rs.getString("num_telef1"));
            loja.setNum_Telef2(rs.getString("num_telef2"));
            loja.setNum_Fax(rs.getString("num_fax"));

            // equalsIgnoreCase makes both "S" and "s" true and any other letter false. The insert
            // writes "s" and the update writes "S", and both read back as true. The column must be
            // non-null for the call to succeed.
            Boolean flag = new Boolean(rs.getString("loj_ativa").equalsIgnoreCase("S"));
            loja.setLoj_Ativa(flag);

            loja.setDes_EMail(rs.getString("des_email"));
            loja.setDes_Venda(rs.getString("des_venda"));

            flag = new Boolean(rs.getString("idc_estoq_negati").equalsIgnoreCase("S"));
            loja.setIdc_Estoq_Neg(flag);

            flag = new Boolean(rs.getString("apagar_num_cartao").equalsIgnoreCase("S"));
            loja.setApagar_Num_Cartao(flag);

            loja.setSite_Empres(rs.getString("site_empres"));
            loja.setDes_Acesso(rs.getString("des_acesso"));
            loja.setDes_Info_Inicial(rs.getString("des_info_inicial"));
            // getInt returns 0 for an SQL NULL, so a store with no prod_pagina value gets 0 here.
            loja.setProd_Pagina(rs.getInt("prod_pagina"));
            loja.setNum_Cnpj(rs.getString("num_cnpj"));

            // id_imagem 0 means the store has no image
            loja.setId_Imagem((rs.getInt("id_imagem") == 0) ? null : rs.getInt("id_imagem"));

            loja.setCor_Fundo_Logo(rs.getString("cor_fundo_logo"));
            loja.setCor_Fundo_Menu(rs.getString("cor_fundo_menu"));
            loja.setCor_Titulo_Produto(rs.getString("cor_titulo_produto"));
            loja.setCor_Preco_Produto(rs.getString("cor_preco_produto"));
            loja.setCor_Link(rs.getString("cor_link"));
            loja.setSmtp_Endereco(rs.getString("smtp_endereco"));
            loja.setSmtp_Senha(rs.getString("smtp_senha"));

        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            // Runs on the success path, on the not-found throw and after lancarExcecoes, so every
            // path returns the connection.
            this.freeConnection(con);
        }
        return loja;
    }

    @Override
    public LojaValue selecionarLojaPorNome(String nome)
            throws EntidadeException, BDConnectionException {

        Connection con = null;
        PreparedStatement pStm = null;
        // Same mapping as selecionarLojaPorId, but filtered by an exact match on nom_loja. If
        // several stores share a name, only the first row returned is used.
        String query = "\nSELECT * \n    FROM fc_loja, fc_moeda     WHERE nom_loja = ? AND fc_loja.id_moeda = fc_moeda.id_moeda";
        LojaValue loja = new LojaValue();

        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);
            // A null nome binds SQL NULL, and "nom_loja = NULL" matches no row, so the call ends
            // in the not-found exception.
            pStm.setString(1, nome);

            ResultSet rs = pStm.executeQuery();

            if (!rs.next())
                throw new EntidadeNaoEncontradaException("Loja não encontrada.", this.getEntidade());

            loja.setId_Loja(rs.getInt("id_loja"));
            loja.setId_Moeda(rs.getInt("id_moeda"));
            loja.setTip_Moeda(rs.getString("tip_moeda"));
            loja.setSim_Moeda(rs.getString("sim_moeda"));
            loja.setTip_Loja(rs.getString("tip_loja").toUpperCase());
            loja.setNom_Loja(rs.getString("nom_loja"));
            loja.setNom_Empres(rs.getString("nom_empres"));
            loja.setTxa_Presen(rs.getDouble("txa_presen"));
            loja.setDes_Ender(rs.getString("des_ender"));
            loja.setDes_Complm(rs.getString("des_complm"));
            loja.setNom_Bairro(rs.getString("nom_bairro"));
            loja.setNum_Cep(rs.getString("num_cep"));
            loja.setNom_Cidade(rs.getString("nom_cidade"));
            loja.setSig_Estado(rs.getString("sig_estado"));
            loja.setNom_Pais(rs.getString("nom_pais"));
            loja.setNum_Telef1(rs.getString("num_telef1"));
            loja.setNum_Telef2(rs.getString("num_telef2"));
            loja.setNum_Fax(rs.getString("num_fax"));

            // The flags are read in a different order than in selecionarLojaPorId, but the same
            // three columns go to the same setters.
            Boolean flag = new Boolean(rs.getString("loj_ativa").equalsIgnoreCase("S"));
            loja.setLoj_Ativa(flag);

            flag = new Boolean(rs.getString("apagar_num_cartao").equalsIgnoreCase("S"));
            loja.setApagar_Num_Cartao(flag);

            loja.setDes_EMail(rs.getString("des_email"));
            loja.setDes_Venda(rs.getString("des_venda"));

            flag = new Boolean(rs.getString("idc_estoq_negati").equalsIgnoreCase("S"));
            loja.setIdc_Estoq_Neg(flag);

            loja.setSite_Empres(rs.getString("site_empres"));
            loja.setDes_Acesso(rs.getString("des_acesso"));
            loja.setDes_Info_Inicial(rs.getString("des_info_inicial"));

            loja.setProd_Pagina(rs.getInt("prod_pagina"));
            loja.setNum_Cnpj(rs.getString("num_cnpj"));

            // getInt also returns 0 for an SQL NULL, so a NULL column and a stored 0 both become a
            // null image id here.
            loja.setId_Imagem((rs.getInt("id_imagem") == 0) ? null : rs.getInt("id_imagem"));

            loja.setCor_Fundo_Logo(rs.getString("cor_fundo_logo"));
            loja.setCor_Fundo_Menu(rs.getString("cor_fundo_menu"));
            loja.setCor_Titulo_Produto(rs.getString("cor_titulo_produto"));
            loja.setCor_Preco_Produto(rs.getString("cor_preco_produto"));
            loja.setCor_Link(rs.getString("cor_link"));
            loja.setSmtp_Endereco(rs.getString("smtp_endereco"));
            loja.setSmtp_Senha(rs.getString("smtp_senha"));

        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            this.freeConnection(con);
        }
        return loja;
    }


    @Override
    public LojaValue selecionarLoja() throws EntidadeException, BDConnectionException {
        // Has no filter on the store, so it serves a setup that holds a single store. With several
        // stores, which row comes first is left to the database, because there is no ORDER BY.
        String query = "\nSELECT l.* , m.* \n    FROM  fc_loja l, fc_moeda m \n    WHERE l.id_moeda = m.id_moeda";

        Connection con = null;
        PreparedStatement pStm = null;
        LojaValue loja = new LojaValue();

        try {
            con = getConnection();

            pStm = getPreparedStatement(con, query);
            ResultSet rs = pStm.executeQuery();
            // As in the other selects, an empty result (no store, or no matching currency) raises
            // the not-found exception.
            if (!rs.next())
                throw new EntidadeNaoEncontradaException("Loja não encontrada.", this.getEntidade());

            loja.setId_Loja(rs.getInt("id_loja"));
            loja.setId_Moeda(rs.getInt("id_moeda"));
            loja.setTip_Moeda(rs.getString("tip_moeda"));
            loja.setSim_Moeda(rs.getString("sim_moeda"));
            loja.setTip_Loja(rs.getString("tip_loja").toUpperCase());
            loja.setNom_Loja(rs.getString("nom_loja"));
            loja.setNom_Empres(rs.getString("nom_empres"));
            loja.setTxa_Presen(rs.getDouble("txa_presen"));
            loja.setDes_Ender(rs.getString("des_ender"));
            loja.setDes_Complm(rs.getString("des_complm"));
            loja.setNom_Bairro(rs.getString("nom_bairro"));
            loja.setNum_Cep(rs.getString("num_cep"));
            loja.setNom_Cidade(rs.getString("nom_cidade"));
            loja.setSig_Estado(rs.getString("sig_estado"));
            loja.setNom_Pais(rs.getString("nom_pais"));
            loja.setNum_Telef1(rs.getString("num_telef1"));
            loja.setNum_Telef2(rs.getString("num_telef2"));
            loja.setNum_Fax(rs.getString("num_fax"));

            Boolean flag = new Boolean(rs.getString("loj_ativa").equalsIgnoreCase("S"));
            loja.setLoj_Ativa(flag);

            flag = new Boolean(rs.getString("apagar_num_cartao").equalsIgnoreCase("S"));
            loja.setApagar_Num_Cartao(flag);

            loja.setDes_EMail(rs.getString("des_email"));
            loja.setDes_Venda(rs.getString("des_venda"));

            flag = new Boolean(rs.getString("idc_estoq_negati").equalsIgnoreCase("S"));
            loja.setIdc_Estoq_Neg(flag);

            loja.setSite_Empres(rs.getString("site_empres"));
            loja.setDes_Acesso(rs.getString("des_acesso"));
            loja.setDes_Info_Inicial(rs.getString("des_info_inicial"));
            loja.setProd_Pagina(rs.getInt("prod_pagina"));
            loja.setNum_Cnpj(rs.getString("num_cnpj"));

            // A NULL and a 0 in id_imagem both map to a null image id, the same rule as in the
            // other selects.
            loja.setId_Imagem((rs.getInt("id_imagem") == 0) ? null : rs.getInt("id_imagem"));

            loja.setCor_Fundo_Logo(rs.getString("cor_fundo_logo"));
            loja.setCor_Fundo_Menu(rs.getString("cor_fundo_menu"));
            loja.setCor_Titulo_Produto(rs.getString("cor_titulo_produto"));
            loja.setCor_Preco_Produto(rs.getString("cor_preco_produto"));
            loja.setCor_Link(rs.getString("cor_link"));
            loja.setSmtp_Endereco(rs.getString("smtp_endereco"));
            loja.setSmtp_Senha(rs.getString("smtp_senha"));

            // Closing the statement also closes rs under JDBC. This happens only when every column
            // read succeeds.
            pStm.close();

        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            this.freeConnection(con);
        }
        return loja;
    }


    @Override
    public void inserirLoja(LojaValue loja) throws EntidadeException, BDConnectionException {

        // Lists 33 columns against 33 placeholders, and the setter indexes below must follow this
        // column order exactly. id_loja is not listed, so its value comes from the table
        // definition.
        String query = "\nINSERT INTO fc_loja (tip_loja, nom_loja, nom_empres, txa_presen, des_ender, des_complm, nom_bairro, num_cep, nom_cidade, sig_estado, nom_pais, num_telef1, num_telef2, num_fax, loj_ativa, des_email, des_venda, idc_estoq_negati, id_moeda, site_empres, des_acesso, des_info_inicial, prod_pagina, num_cnpj, cor_fundo_logo, cor_fundo_menu, cor_titulo_produto, cor_preco_produto, cor_link, smtp_endereco, smtp_senha, apagar_num_cartao, id_Imagem)VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?, ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        Connection con = null;
        PreparedStatement pStm = null;

        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);

            // getTip_Loja must be non-null, because it is upper-cased before binding.
            pStm.setString(1, loja.getTip_Loja().toUpperCase());
            pStm.setString(2, loja.getNom_Loja());
            pStm.setString(3, loja.getNom_Empres());
            pStm.setDouble(4, loja.getTxa_Presen());
            pStm.setString(5, loja.getDes_Ender());
            pStm.setString(6, loja.getDes_Complm());
            pStm.setString(7, loja.getNom_Bairro());
            pStm.setString(8, loja.getNum_Cep());
            pStm.setString(9, loja.getNom_Cidade());
            pStm.setString(10, loja.getSig_Estado());
            pStm.setString(11, loja.getNom_Pais());
            pStm.setString(12, loja.getNum_Telef1());
            pStm.setString(13, loja.getNum_Telef2());
            pStm.setString(14, loja.getNum_Fax());
            // Flags are stored as lowercase "s"/"n" here. The selects compare ignoring case, so
            // these read back the same as the uppercase letters the update writes.
            pStm.setString(15, loja.getLoj_Ativa() ? "s" : "n");
            pStm.setString(16, loja.getDes_EMail());
            pStm.setString(17, loja.getDes_Venda());
            pStm.setString(18, loja.getIdc_Estoq_Neg() ? "s" : "n");
            // setInt unboxes the value, so a LojaValue without a currency id fails with
            // NullPointerException before the insert runs.
            pStm.setInt(19, loja.getId_Moeda());
            pStm.setString(20, loja.getSite_Empres());
            pStm.setString(21, loja.getDes_Acesso());
            pStm.setString(22, loja.getDes_Info_Inicial());
            pStm.setInt(23, loja.getProd_Pagina());
            pStm.setString(24, loja.getNum_Cnpj());
            pStm.setString(25, loja.getCor_Fundo_Logo());
            pStm.setString(26, loja.getCor_Fundo_Menu());
            pStm.setString(27, loja.getCor_Titulo_Produto());
            pStm.setString(28, loja.getCor_Preco_Produto());
            pStm.setString(29, loja.getCor_Link());
            pStm.setString(30, loja.getSmtp_Endereco());
            pStm.setString(31, loja.getSmtp_Senha());
            pStm.setString(32, loja.getApagar_Num_Cartao() ? "s" : "n");
            // A null image id binds an SQL NULL of integer type, for example a store without a
            // logo. Otherwise the id is bound as an int, such as 7.
            if (loja.getId_Imagem() == null)
                pStm.setNull(33, Types.INTEGER);
            else
                pStm.setInt(33, loja.getId_Imagem());

            int nins = pStm.executeUpdate();

            // Zero inserted rows is turned into a LojaException, so a caller can tell it apart
            // from the not-found cases.
            if (nins == 0)
                throw new LojaException("Não foi possível inserir esta Loja.");

        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            this.freeConnection(con);
        }
    }

    @Override
    public void atualizarLoja(LojaValue loja) throws EntidadeException, BDConnectionException {

        Connection con = null;
        PreparedStatement pStm = null;
        // The SET list has 32 placeholders and the WHERE clause adds one more, 33 in all.
        // id_imagem gets no placeholder, because its value is appended to the text below.
        String query = "\nUPDATE fc_loja \n    SET tip_loja = ? , nom_loja = ? , nom_empres = ? , txa_presen = ? , des_ender = ? , des_complm = ? , nom_bairro = ? , num_cep = ? , nom_cidade = ?, sig_estado = ? , nom_pais = ? , num_telef1 = ? , num_telef2 = ? , num_fax = ? , loj_ativa = ?, des_email = ? , des_venda = ?, idc_estoq_negati = ?, id_moeda = ?,  site_empres = ?, des_info_inicial = ?, des_acesso = ?, prod_pagina = ?, num_cnpj = ?,  cor_fundo_logo = ?, cor_fundo_menu = ?, cor_titulo_produto= ?,  cor_preco_produto = ?, cor_link = ?, smtp_endereco = ?, smtp_senha = ?, \n apagar_num_cartao = ?, id_imagem = ";
        // id_imagem is written inline so that a missing image becomes SQL null
        query += (loja.getId_Imagem() == null ? "null" : String.valueOf(loja.getId_Imagem())) + "    WHERE id_loja = ?";

        try {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            // i counts the placeholders. After the 32 field setters it stands at 33, which is the
            // id_loja placeholder in the WHERE clause. Adding or removing a SET column keeps that
            // pairing as long as a setter is added or removed in the same place.
            int i = 1;
            pStm.setString(i++, loja.getTip_Loja().toUpperCase());
            pStm.setString(i++, loja.getNom_Loja());
            pStm.setString(i++, loja.getNom_Empres());
            pStm.setDouble(i++, loja.getTxa_Presen());
            pStm.setString(i++, loja.getDes_Ender());
            pStm.setString(i++, loja.getDes_Complm());
            pStm.setString(i++, loja.getNom_Bairro());
            pStm.setString(i++, loja.getNum_Cep());
            pStm.setString(i++, loja.getNom_Cidade());
            pStm.setString(i++, loja.getSig_Estado());
            pStm.setString(i++, loja.getNom_Pais());
            pStm.setString(i++, loja.getNum_Telef1());
            pStm.setString(i++, loja.getNum_Telef2());
            pStm.setString(i++, loja.getNum_Fax());
            // Flags are written here as uppercase "S"/"N", unlike the insert. Reads ignore case,
            // so the difference does not show.
            pStm.setString(i++, loja.getLoj_Ativa() ? "S" : "N");
            pStm.setString(i++, loja.getDes_EMail());
            pStm.setString(i++, loja.getDes_Venda());
            pStm.setString(i++, loja.getIdc_Estoq_Neg() ? "S" : "N");
            pStm.setInt(i++, loja.getId_Moeda());
            pStm.setString(i++, loja.getSite_Empres());
            // des_info_inicial comes before des_acesso to match the SET order. The INSERT lists
            // these two the other way round, so copying setters between the two methods must keep
            // each method's own order.
            pStm.setString(i++, loja.getDes_Info_Inicial());
            pStm.setString(i++, loja.getDes_Acesso());
            pStm.setInt(i++, loja.getProd_Pagina());
            pStm.setString(i++, loja.getNum_Cnpj());
            pStm.setString(i++, loja.getCor_Fundo_Logo());
            pStm.setString(i++, loja.getCor_Fundo_Menu());
            pStm.setString(i++, loja.getCor_Titulo_Produto());
            pStm.setString(i++, loja.getCor_Preco_Produto());
            pStm.setString(i++, loja.getCor_Link());
            pStm.setString(i++, loja.getSmtp_Endereco());
            pStm.setString(i++, loja.getSmtp_Senha());
            pStm.setString(i++, loja.getApagar_Num_Cartao() ? "S" : "N");
            // getId_Loja picks the row to change. A null value would fail on unboxing, and an id
            // that matches no row leads to the not-found exception below.
            pStm.setInt(i++, loja.getId_Loja());

            int nins = pStm.executeUpdate();

            // A result of zero rows is treated as a missing store, so the caller gets
            // EntidadeNaoEncontradaException rather than a silent no-op.
            if (nins == 0)
                throw new EntidadeNaoEncontradaException("Não foi possível atualizar esta Loja, verifique se ele já está cadastrada.", this.getEntidade());

        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            this.freeConnection(con);
        }
    }


    @Override
    public void removerLoja(Integer id) throws EntidadeException, BDConnectionException {

        Connection con = null;
        PreparedStatement pStm = null;
        // Deletes only from fc_loja. The joined fc_moeda row used by the selects is left
        // untouched.
        String query = "\nDELETE FROM fc_loja \n    WHERE id_loja = ?";

        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);

            // setInt unboxes id, so a null id throws NullPointerException before the delete is
            // sent.
            pStm.setInt(1, id);
            int nins = pStm.executeUpdate();

            // Zero deleted rows means no store had this id, and that is reported as not found, as
            // in atualizarLoja.
            if (nins == 0)
                throw new EntidadeNaoEncontradaException("Não foi possível remover esta Loja, verifique se ele já está cadastrada.", this.getEntidade());

        } catch (SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
            // Frees the connection on every exit, including the not-found throw.
            freeConnection(con);
        }
    }


}
