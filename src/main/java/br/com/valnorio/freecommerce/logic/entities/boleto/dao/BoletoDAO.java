package br.com.valnorio.freecommerce.logic.entities.boleto.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.boleto.value.BoletoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.util.Collection;

/**
 * Definição dos métodos que deverão ser implementados para tratar dados Dominio Boleto.<br>
 */

public interface BoletoDAO extends FCDAO {


		/**
	     * Retorna o Boleto associado a um pedido e cuja data de vencimento seja uma específica.<br>
 	     *  @param  pNum_Pedido 		 número do pedido associado.
	     *  @param  pDt_Vencim 		 data de vencimento do boleto procurado.
	     * @return valor do Boleto encontrado.
	 	 * @exception  EntidadeException   Ocorreu um erro na procura do boleto.
		 * @exception  BDConnectionException
	    */
	    BoletoValue selecionarBoletoPorPedidoData(Integer pNum_Pedido, TDate pDt_Vencim) throws EntidadeException, BDConnectionException;
	
	
	
	
	
	/**
	     * Retorna todos os Boletos associados a um pedido em qualquer data de vencimento.<br>
 	     *  @param  pNum_Pedido 		 número do pedido associado.
	     * @return todosBoletos coleção de valores de Boletos.
	 	 * @exception  EntidadeException   Ocorreu um erro na procura dos boletos.
		 * @exception  BDConnectionException
	    */
	    Collection selecionarBoletosPorPedido(Integer pNum_Pedido) throws EntidadeException, BDConnectionException;
		
	
		/**
	     * Retorna todos os Boletos.<br>
 	    *  @return todosBoletos coleção de valores de Boletos.
	 	 * @exception  EntidadeException   Ocorreu um erro na procura dos boletos.
		 * @exception  BDConnectionException
	    */
	    Collection selecionarTodosBoletos() throws EntidadeException, BDConnectionException;
		
		
		/**
	     * Insere os dados do Boleto.<br>
	     * @param pBoleto dados do Boleto a ser inserido.
	    */
	
		void inserirBoleto(BoletoValue pBoleto) throws EntidadeException, BDConnectionException;


}
