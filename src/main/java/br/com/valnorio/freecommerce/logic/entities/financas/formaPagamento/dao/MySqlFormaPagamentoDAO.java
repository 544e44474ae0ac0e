/*
 * Maps payment forms to and from rows of the fc_forma_pagamento table over JDBC. Each method
 * follows the same sequence: take a connection from the base class, prepare a parameterised
 * statement, bind values, execute, then check the result. A missing row or a zero update count
 * becomes an entity exception. Every SQLException is passed to lancarExcecoes. The connection is
 * returned through freeConnection in a finally block, so it is released on success, on a not-found
 * result and on SQL failure alike.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.dao;

import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.value.FormaPagamentoValue;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.financas.formaPagamento.FormaPagamentoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlFormaPagamentoDAO extends MySqlAbstractFCDAO
        implements FormaPagamentoDAO {

    /**
     * Entity name attached to each EntidadeNaoEncontradaException this class throws.
     */
    public String getEntidade() {
        return "formaPagamento";
    }

    @Override
    public FormaPagamentoValue selecionarFormaPagamentoPorId( Integer id )
            throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        String query =
            "\nSELECT * " +
            "\n    FROM fc_forma_pagamento " +
            "    WHERE id_forma_pagto = ?";
        ResultSet rs;
        // Created before the query runs and filled only when a row is found; a missing row never
        // reaches the return, because the not-found exception is thrown instead.
        FormaPagamentoValue formaPagamento = new FormaPagamentoValue();

        try {
            con = getConnection();
            pStm = getPreparedStatement( con, query );
            pStm.setInt( 1, id );
            rs = pStm.executeQuery();

            // Only the first matching row is read; any further rows are ignored.
            if( rs.next() ) {
                formaPagamento.setId_Forma_Pagto( new Integer( rs.getInt( "id_forma_pagto" ) ) );
                formaPagamento.setDes_Forma_Pagto( rs.getString( "des_forma_pagto" ) );
                formaPagamento.setIdc_Forma_Pagto( rs.getString( "idc_forma_pagto" ) );
            } else {
                // This is not a SQLException, so it skips the catch below and reaches the caller
                // directly, while the finally block still frees the connection.
                throw new EntidadeNaoEncontradaException( "Forma de pagamento não encontrada.",
                        getEntidade() );
            } // end if
        } catch( SQLException sqle ) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection( con );
        } // end try

        return formaPagamento;
    } // end selecionarFormaPagamentoPorId

    @Override
    public Collection selecionarTodasFormaPagamento() throws
            EntidadeException, BDConnectionException {
        // Stays empty, not null, when the table has no rows, so callers can iterate the result
        // without a null check.
        ArrayList todos = new ArrayList();
        String query =
            "\nSELECT * " +
            "\n    FROM fc_forma_pagamento " +
            "\n    ORDER BY des_forma_pagto";
        Connection con = null;
        PreparedStatement pStm = null;
        ResultSet rs;

        try {
            con = getConnection();
            pStm = getPreparedStatement( con, query );
            rs = pStm.executeQuery();

            // Each row gets its own value object, so the list elements share no state.
            while( rs.next() ) {
                FormaPagamentoValue formaPagamento = new FormaPagamentoValue();
                formaPagamento.setId_Forma_Pagto( new Integer( rs.getInt( "id_forma_pagto" ) ) );
                formaPagamento.setDes_Forma_Pagto( rs.getString( "des_forma_pagto" ) );
                formaPagamento.setIdc_Forma_Pagto( rs.getString( "idc_forma_pagto" ) );
                todos.add( formaPagamento );
            } // end while
        } catch( SQLException sqle ) {
            lancarExcecoes( sqle );
        } finally {
            freeConnection( con );
        } // end try

        return todos;
    } // end selecionarTodasFormaPagamento

    @Override
    public FormaPagamentoValue selecionarFormaPagamentoPorDescricao(
            String descricao ) throws
            EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        // Exact equality match, so a description that differs only in spacing will not be found,
        // unless the database collation treats it as equal.
        String query =
            "\nSELECT * " +
            "\n    FROM fc_forma_pagamento " +
            "    WHERE des_forma_pagto = ?";
        ResultSet rs;
        FormaPagamentoValue formaPagamento = new FormaPagamentoValue();

        try {
            con = getConnection();
            pStm = getPreparedStatement( con, query );
            pStm.setString( 1, descricao );
            rs = pStm.executeQuery();

            if( rs.next() ) {
                formaPagamento.setId_Forma_Pagto( new Integer( rs.getInt( "id_forma_pagto" ) ) );
                formaPagamento.setDes_Forma_Pagto( rs.getString( "des_forma_pagto" ) );
                formaPagamento.setIdc_Forma_Pagto( rs.getString( "idc_forma_pagto" ) );
            } else {
                throw new EntidadeNaoEncontradaException( "Forma de pagamento não encontrada.",
                        getEntidade() );
            } // end if
        } catch( SQLException sqle ) {
            lancarExcecoes( sqle );
        } finally {
            freeConnection( con );
        } // end try

        return formaPagamento;
    } // end selecionarFormaPagamentoPorDescricao( descricao )

    @Override
    public void inserirFormaPagamento( FormaPagamentoValue formaPagamento )
            throws EntidadeException, BDConnectionException {
        // The column list is positional, so this relies on the table having exactly three columns
        // in the order id, description, indicator. The id is given as null and is not set from the
        // value object.
        String query =
            "\nINSERT INTO fc_forma_pagamento " +
            "VALUES(null,?,?) ";
        Connection con = null;
        PreparedStatement pStm = null;

        try {
            con = getConnection();
            pStm = getPreparedStatement( con, query );
            pStm.setString( 1, formaPagamento.getDes_Forma_Pagto() );
            // The indicator column is always written as "O"; whatever Idc_Forma_Pagto the caller
            // set on the value object is not used.
            pStm.setString( 2, "O" );
            int nins = pStm.executeUpdate();

            // A zero row count is reported as a FormaPagamentoException, not as a not-found
            // exception.
            if( nins == 0 ) {
                throw new FormaPagamentoException( "Não foi possível inserir esta forma de " +
                    "pagamento." );
            } // end if
        } catch( SQLException sqle ) {
            lancarExcecoes( sqle );
        } finally {
            freeConnection( con );
        } // end try
    } // end inserirFormaPagamento

    @Override
    public void atualizarFormaPagamento( FormaPagamentoValue formaPagamento ) throws
            EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        // Only the description is changed. The indicator column keeps its stored value, and the
        // row is chosen by the id held in the value object.
        String query =
            "\nUPDATE fc_forma_pagamento " +
            "\n    SET des_forma_pagto = ?" +
            "\n    WHERE id_forma_pagto = ?";

        try {
            con = getConnection();
            pStm = getPreparedStatement( con, query );
            pStm.setString( 1, formaPagamento.getDes_Forma_Pagto() );
            pStm.setInt( 2, formaPagamento.getId_Forma_Pagto() );
            int nins = pStm.executeUpdate();

            // Zero affected rows is read as "no row with this id", so the caller gets
            // EntidadeNaoEncontradaException.
            if( nins == 0 ) {
                throw new EntidadeNaoEncontradaException(
                        "Não foi possível atualizar esta forma de " +
                        "pagamento, verifique se ela já está cadastrado.", getEntidade() );
            } // end if
        } catch( SQLException sqle ) {
            lancarExcecoes( sqle );
        } finally {
            freeConnection( con );
        } // end try
    } // end atualizarFormaPagamento

    @Override
    public void removerFormaPagamento( Integer id ) throws
            EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        String query =
            "\nDELETE FROM fc_forma_pagamento " +
            "\n    WHERE id_forma_pagto = ?";

        try {
            con = getConnection();
            pStm = getPreparedStatement( con, query );
            // A null id throws NullPointerException here, which the SQLException handler does not
            // catch. The finally block still releases the connection.
            pStm.setInt( 1, id.intValue() );
            int nins = pStm.executeUpdate();

            // Zero deleted rows means no payment form had this id, so the caller learns that
            // nothing was removed.
            if( nins == 0 ) {
                throw new EntidadeNaoEncontradaException(
                        "Não foi possível remover esta forma de " +
                        "pagamento, verifique se ela já está cadastrada.",
                        getEntidade() );
            } // end if
        } catch( SQLException sqle ) {
            lancarExcecoes( sqle );
        } finally {
            freeConnection( con );
        } // end try
    } // end removerFormaPagamento

} // end MySqlFormaPagamentoDAO class
