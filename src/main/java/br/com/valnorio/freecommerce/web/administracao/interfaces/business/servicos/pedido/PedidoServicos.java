/*
 * Serves order data to an external system as XML text built by string concatenation, with the work
 * chosen by the service name passed to servico. With "situacao" or "atualizacao", leXml first
 * parses the request body into lightweight order objects. servicoEncontrarItensPedido then writes
 * per-item product lines and marks each order imported, while servicoAtualizar pushes item
 * situations back through the item service. Any other name makes servicoProcurar list the orders
 * not yet imported, with customer, payment and instalment data. The XML declaration is prepended
 * once in servico, each branch supplies the body, and caught failures appear as a <transacao>
 * block with id 0 and description NAO IDENTIFICADO.
 */
package br.com.valnorio.freecommerce.web.administracao.interfaces.business.servicos.pedido;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.entities.boleto.value.BoletoValue;
import br.com.valnorio.freecommerce.logic.entities.financas.condicao.value.CondicaoValue;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.parcela.value.ParcelaValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.value.LinkPessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.value.LinkPessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.value.LinkProdutoValue;
import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.value.ItemPedidoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoDetalhadoValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.boleto.ServicosBoleto;
import br.com.valnorio.freecommerce.logic.services.financas.condicao.ServicosCondicao;
import br.com.valnorio.freecommerce.logic.services.financas.entidadeFinanceira.ServicosEntidadeFinanceira;
import br.com.valnorio.freecommerce.logic.services.financas.parcelamento.ServicosParcelamento;
import br.com.valnorio.freecommerce.logic.services.interfaces.business.linkPessoaFisica.ServicosLinkPessoaFisica;
import br.com.valnorio.freecommerce.logic.services.interfaces.business.linkPessoaJuridica.ServicosLinkPessoaJuridica;
import br.com.valnorio.freecommerce.logic.services.interfaces.business.linkProduto.ServicosLinkProduto;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.logic.services.negocios.pedido.ServicosPedido;
import br.com.valnorio.freecommerce.logic.services.negocios.pedido.itemPedido.ServicosItemPedido;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.web.seguranca.criptografia.Descrypt;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.Key;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

/**
 * Has no fields; every value lives in the locals of a single call, and each method creates the
 * service objects it needs.
 */
public class PedidoServicos
{
    /**
     * Compares the name case-sensitively: only the exact strings "situacao" and "atualizacao" read
     * the stream in, and every other value ignores in and builds the pending-order listing from
     * request instead.
     */
    public String servico(String servico,InputStream in,HttpServletRequest request)
    {
        // The declaration names ISO-8859-1, so whoever writes the returned string out must encode
        // it in that charset for the declared encoding to match the bytes.
        String resposta = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n";
        if(servico.equals("situacao"))
        {
            // leXml returns null when the body cannot be parsed or a row cannot be mapped, and
            // that null is passed on as it is.
            ArrayList pedidos = leXml(servico,in);
            resposta += servicoEncontrarItensPedido(pedidos);
        }
        else
        if(servico.equals("atualizacao"))
        {
            ArrayList pedidos = leXml(servico,in);
            resposta += servicoAtualizar(pedidos);
        } else
        {
            resposta += servicoProcurar(request);
        }
        return resposta;
    }

    /**
     * Builds one <pedido> element per order returned by
     * encontrarTodosPedidosDetalhadosNaoImportados, in that collection's iteration order. Each
     * order has its own try, so a failure on one order is handled there and the loop goes on with
     * the next. Only failures outside the loop reach the outer catch. This method does not mark
     * anything as imported; that happens in servicoEncontrarItensPedido through
     * atualizarPedidoImportado.
     */
    private String servicoProcurar(HttpServletRequest request)
    {
        System.out.println("ENVIANDO PEDIDOS . . .");
        String resposta = "<dados>\n";
        try
        {
            // These services are created once per call and reused for every order; the link and
            // store services inside the loop are created again for each order.
            ServicosPedido servicosPedido = new ServicosPedido();
            ServicosParcelamento servicosParcelamento = new ServicosParcelamento();
            ServicosCondicao servicosCondicao = new ServicosCondicao();
            ServicosBoleto servicosBoleto = new ServicosBoleto();
            ServicosEntidadeFinanceira servicosEntidadeFinanceira = new ServicosEntidadeFinanceira();
            ServicosPessoa sp = new ServicosPessoa();
            ServicosProduto servicosProduto = new ServicosProduto();
            Collection pedidos = servicosPedido.encontrarTodosPedidosDetalhadosNaoImportados();			
            PedidoDetalhadoValue pedido;
			for(Iterator it = pedidos.iterator(); it.hasNext(); )
            {
					
				/* vou testar se é uma loja Convencional ou Dragao */

				pedido = (PedidoDetalhadoValue)it.next();

				// An EntidadeException appends nothing for the order. Any other exception appends
				// an error block followed by </pedido>.
				try{

				ServicosLinkPessoaFisica slpf = new ServicosLinkPessoaFisica(); 
				ServicosLinkPessoaJuridica slpj = new ServicosLinkPessoaJuridica();
				ServicosLinkProduto slp = new ServicosLinkProduto();
				// The store record is read again for each order and decides the output shape. A
				// store type of exactly "D" takes the link-based branch that emits identifiers
				// from the link records; any other value takes the conventional branch, which
				// emits the full person record.
				ServicosLoja sl = new ServicosLoja();

				/* procurando os dados de loja FC para saber se é dragão ou convencional */

				LojaValue lv = sl.encontrarLoja();

				// logica que valida de tipo de loja para enviar os dados dos usuários.	

				if(lv.getTip_Loja().equals("D")){

					/* Procurando os itens que foram vendidos no pedido. */

					ArrayList itensPedido = pedido.getItensPedido();

					ItemPedidoValue itemValue;

					// The link returned for each item is not kept. If the lookup throws for any
					// item, the order is abandoned before anything has been appended for it,
					// because this loop runs ahead of the first tag.
					for(Iterator iter = itensPedido.iterator();iter.hasNext();){

						itemValue = (ItemPedidoValue)iter.next();

							slp.encontrarLinkProdutoFreecommerce(itemValue.getId_Produt());
					}

					/* Procurando dados do cliente no Link Pessoa Física, pois a chave de pesquisa é o ID_PESSOA ORIGEM; 
					/* os dados de cliente são coletados no Link Pessoa Fisica, pois são os ID's Business. */

					LinkPessoaFisicaValue lpfv =  slpf.encontrarLinkPessoaFisicaFreecommerce(pedido.getAutorizacaoCompra().getId_Comprador());

					// Output for this order starts only here, after the item and buyer lookups, so
					// a failure in those lookups leaves no partial element in resposta.
					resposta += "   <pedido>\n";

					/* loja "Dragao" */ 

					resposta += "       <tipo_loja>D</tipo_loja>\n";

					// intValue() means a null order number throws here and sends the order to the
					// generic catch, which closes the element opened above.
					resposta += "       <id_pedido>"+pedido.getNum_Pedido().intValue() +"</id_pedido>\n";

					resposta += "       <cliente>\n";

					// The first three ids come from the link record's business-side fields, while
					// id_cliente_fc carries the person id held on the link for this platform.
					resposta += "           <id_cliente>"+lpfv.getId_Pessoa_Bu()+"</id_cliente>\n";
					resposta += "           <id_endereco>"+ lpfv.getId_Endereco_Bu()+"</id_endereco>\n";
					resposta += "           <id_contato>"+ lpfv.getId_Contato_Bu()+"</id_contato>\n";	
					resposta += "           <id_cliente_fc>"+ lpfv.getId_Pessoa_Fc()+"</id_cliente_fc>\n";

					// Comparing intValue() results compares the numbers; != on the Integer objects
					// would compare references and could treat two equal ids as different. When
					// buyer and authorised person differ, the legal-entity link supplies id_pj_fc;
					// otherwise the tag is written empty, so id_pj_fc appears in both cases.
					if(pedido.getAutorizacaoCompra().getId_Comprador().intValue() != pedido.getAutorizacaoCompra().getId_Pessoa().intValue())
					{
						LinkPessoaJuridicaValue lpjv =  slpj.encontrarLinkPessoaJuridicaFreecommerce(pedido.getAutorizacaoCompra().getId_Pessoa());

						resposta += "           <id_pj_fc>"+lpjv.getId_Pessoa_Fc()+"</id_pj_fc>\n";

					}else
					{
						resposta += "           <id_pj_fc></id_pj_fc>\n";
					}

					resposta += "       </cliente>\n";


				} else {
					
					// Reached for every store type other than "D".
					System.out.println("PEDIDOS SERVICOS --------------------> LOJA CONVENCIONAL ");
					
					/* LOJA CONVENCIONAL */
					
					/* Procurando os itens que foram vendidos no pedido. */

					ArrayList itensPedido = pedido.getItensPedido();

					ItemPedidoValue itemValue;

					for(Iterator iter = itensPedido.iterator();iter.hasNext();){

						itemValue = (ItemPedidoValue)iter.next();

							slp.encontrarLinkProdutoFreecommerce(itemValue.getId_Produt());

					}
					
					// procura pessoa fisica e juridica diretamente, em vez do Link
					// usado na loja Dragao.
					
					PessoaFisicaValue pessoaFisica = sp.encontrarPessoaFisicaPorId(pedido.getAutorizacaoCompra().getId_Comprador());						
				
					resposta += "   <pedido>\n";

					/* loja "Convencional" */ 

					resposta += "       <tipo_loja>C</tipo_loja>\n";

					resposta += "       <id_pedido>"+pedido.getNum_Pedido().intValue() +"</id_pedido>\n";

					resposta += "       <cliente>\n";

					// prenchendo com vazio os campos Id da Pessoa Fisica e seus relacionamentos
					resposta += "           <id_cliente></id_cliente>\n";
					// The business-side ids are written empty here, so this branch has the same
					// three id tags as the "D" branch.
					resposta += "           <id_endereco></id_endereco>\n";
					resposta += "           <id_contato></id_contato>\n";	
					
					// prenchendo identificado no FC de Pessoa Fisica
					resposta += "           <id_cliente_fc>"+ pessoaFisica.getId_Pessoa()+"</id_cliente_fc>\n";					
					
					// This is the same integer comparison as in the "D" branch. A differing
					// authorised person produces a company record tagged PJ, and an equal one
					// produces the buyer's own record tagged PF.
					if(pedido.getAutorizacaoCompra().getId_Comprador().intValue() != pedido.getAutorizacaoCompra().getId_Pessoa().intValue())
					{    
						PessoaJuridicaValue pessoaJuridica = sp.encontrarPessoaJuridicaPorId(pedido.getAutorizacaoCompra().getId_Pessoa());
						// In the PJ record, the address, billing and delivery fields come from the
						// company, while login, password, CPF, name and personal fields come from
						// the buyer. Text values go through Formatacao.escapaXml, but the numeric
						// id_pj_fc and id_empresa are appended as they are.
						resposta += "           <id_pj_fc>"+pessoaJuridica.getId_Pessoa()+"</id_pj_fc>\n";
						
						//preenchendo dados da Pessoa Juridica;
						
						resposta += "           <empresa>"+Formatacao.escapaXml(pessoaJuridica.getNom_Empres())+"</empresa>\n";
						resposta += "           <id_empresa>"+pessoaJuridica.getId_Empres()+"</id_empresa>\n";
						resposta += "           <cnpj>"+Formatacao.escapaXml(pessoaJuridica.getNum_Cnpj())+"</cnpj>\n";
						resposta += "           <ie>"+Formatacao.escapaXml(pessoaJuridica.getInsc_Est())+"</ie>\n";
						resposta += "           <fax>"+Formatacao.escapaXml(pessoaJuridica.getNum_Fax())+"</fax>\n";
						resposta += "           <login>"+Formatacao.escapaXml(pessoaFisica.getId_Login())+"</login>\n";
						resposta += "           <senha>"+Formatacao.escapaXml(pessoaFisica.getId_Senha())+"</senha>\n";
						resposta += "           <cpf>"+Formatacao.escapaXml(pessoaFisica.getNum_Cpf())+"</cpf>\n";
						resposta += "           <nome>"+Formatacao.escapaXml(pessoaFisica.getNom_Client())+"</nome>\n";
						resposta += "           <identidade>"+Formatacao.escapaXml(pessoaFisica.getNum_Ident())+"</identidade>\n";
						resposta += "           <data_nascimento>"+Formatacao.escapaXml(pessoaFisica.getDt_Nascim())+"</data_nascimento>\n";
						resposta += "           <sexo>"+Formatacao.escapaXml(pessoaFisica.getTip_Sexo())+"</sexo>\n";
						resposta += "           <estado_civil>"+Formatacao.escapaXml(pessoaFisica.getStt_Estado_Civil())+"</estado_civil>\n";
						resposta += "           <celular>"+Formatacao.escapaXml(pessoaFisica.getNum_Celula())+"</celular>\n";
						resposta += "           <fax>"+Formatacao.escapaXml(pessoaFisica.getNum_Fax())+"</fax>\n";
						resposta += "           <endereco>"+Formatacao.escapaXml(pessoaJuridica.getDes_Ender())+"</endereco>\n";
						resposta += "           <complemento>"+Formatacao.escapaXml(pessoaJuridica.getDes_Complm())+"</complemento>\n";
						resposta += "           <bairro>"+Formatacao.escapaXml(pessoaJuridica.getNom_Bairro())+"</bairro>\n";
						resposta += "           <cep>"+Formatacao.escapaXml(pessoaJuridica.getNum_Cep())+"</cep>\n";
						resposta += "           <telefone1>"+Formatacao.escapaXml(pessoaJuridica.getNum_Telef1())+"</telefone1>\n";
						resposta += "           <cidade>"+Formatacao.escapaXml(pessoaJuridica.getNom_Cidade())+"</cidade>\n";
						resposta += "           <estado>"+Formatacao.escapaXml(pessoaJuridica.getSig_Estado())+"</estado>\n";
						resposta += "           <pais>"+Formatacao.escapaXml(pessoaJuridica.getNom_Pais())+"</pais>\n";
						resposta += "           <endereco_cobranca>"+Formatacao.escapaXml(pessoaJuridica.getDes_Ender_Cobran())+"</endereco_cobranca>\n";
						resposta += "           <complemento_cobranca>"+Formatacao.escapaXml(pessoaJuridica.getDes_Complm_Cobran())+"</complemento_cobranca>\n";
						resposta += "           <bairro_cobranca>"+Formatacao.escapaXml(pessoaJuridica.getNom_Bairro_Cobran())+"</bairro_cobranca>\n";
						resposta += "           <cep_cobranca>"+Formatacao.escapaXml(pessoaJuridica.getNum_Cep_Cobran())+"</cep_cobranca>\n";
						resposta += "           <telefone2>"+Formatacao.escapaXml(pessoaJuridica.getNum_Telef2())+"</telefone2>\n";
						resposta += "           <cidade_cobranca>"+Formatacao.escapaXml(pessoaJuridica.getNom_Cidade_Cobran())+"</cidade_cobranca>\n";
						resposta += "           <estado_cobranca>"+Formatacao.escapaXml(pessoaJuridica.getSig_Estado_Cobran())+"</estado_cobranca>\n";
						resposta += "           <pais_cobranca>"+Formatacao.escapaXml(pessoaJuridica.getNom_Pais_Cobran())+"</pais_cobranca>\n";
						resposta += "           <endereco_entrega>"+Formatacao.escapaXml(pessoaJuridica.getDes_Ender_Entreg())+"</endereco_entrega>\n";
						resposta += "           <complemento_entrega>"+Formatacao.escapaXml(pessoaJuridica.getDes_Complm_Entreg())+"</complemento_entrega>\n";
						resposta += "           <bairro_entrega>"+Formatacao.escapaXml(pessoaJuridica.getNom_Bairro_Entreg())+"</bairro_entrega>\n";
						resposta += "           <cep_entrega>"+Formatacao.escapaXml(pessoaJuridica.getNum_Cep_Entreg())+"</cep_entrega>\n";
						resposta += "           <telefone3>"+Formatacao.escapaXml(pessoaJuridica.getNum_Telef3())+"</telefone3>\n";
						resposta += "           <cidade_entrega>"+Formatacao.escapaXml(pessoaJuridica.getNom_Cidade_Entreg())+"</cidade_entrega>\n";
						resposta += "           <estado_entrega>"+Formatacao.escapaXml(pessoaJuridica.getSig_Estado_Entreg())+"</estado_entrega>\n";
						resposta += "           <pais_entrega>"+Formatacao.escapaXml(pessoaJuridica.getNom_Pais_Entreg())+"</pais_entrega>\n";
						resposta += "           <tipo>PJ</tipo>\n";


					}else
					{
						// sem Pessoa Juridica
						resposta += "           <id_pj_fc></id_pj_fc>\n";
						//preenchendo dados da Pessoa Fisica;						
						resposta += "           <login></login>\n";
						// Compared with the PJ record, the PF record leaves out empresa,
						// id_empresa, cnpj, ie and the company fax, writes login and senha empty,
						// and takes every address field from the buyer.
						resposta += "           <senha></senha>\n";
						resposta += "           <cpf>"+Formatacao.escapaXml(pessoaFisica.getNum_Cpf())+"</cpf>\n";
						resposta += "           <nome>"+Formatacao.escapaXml(pessoaFisica.getNom_Client())+"</nome>\n";
						resposta += "           <identidade>"+Formatacao.escapaXml(pessoaFisica.getNum_Ident())+"</identidade>\n";
						resposta += "           <data_nascimento>"+Formatacao.escapaXml(pessoaFisica.getDt_Nascim())+"</data_nascimento>\n";
						resposta += "           <sexo>"+Formatacao.escapaXml(pessoaFisica.getTip_Sexo())+"</sexo>\n";
						resposta += "           <estado_civil>"+Formatacao.escapaXml(pessoaFisica.getStt_Estado_Civil())+"</estado_civil>\n";
						resposta += "           <celular>"+Formatacao.escapaXml(pessoaFisica.getNum_Celula())+"</celular>\n";
						resposta += "           <fax>"+Formatacao.escapaXml(pessoaFisica.getNum_Fax())+"</fax>\n";
						resposta += "           <endereco>"+Formatacao.escapaXml(pessoaFisica.getDes_Ender())+"</endereco>\n";
						resposta += "           <complemento>"+Formatacao.escapaXml(pessoaFisica.getDes_Complm())+"</complemento>\n";
						resposta += "           <bairro>"+Formatacao.escapaXml(pessoaFisica.getNom_Bairro())+"</bairro>\n";
						resposta += "           <cep>"+Formatacao.escapaXml(pessoaFisica.getNum_Cep())+"</cep>\n";
						resposta += "           <telefone1>"+Formatacao.escapaXml(pessoaFisica.getNum_Telef1())+"</telefone1>\n";
						resposta += "           <cidade>"+Formatacao.escapaXml(pessoaFisica.getNom_Cidade())+"</cidade>\n";
						resposta += "           <estado>"+Formatacao.escapaXml(pessoaFisica.getSig_Estado())+"</estado>\n";
						resposta += "           <pais>"+Formatacao.escapaXml(pessoaFisica.getNom_Pais())+"</pais>\n";
						resposta += "           <endereco_cobranca>"+Formatacao.escapaXml(pessoaFisica.getDes_Ender_Cobran())+"</endereco_cobranca>\n";
						resposta += "           <complemento_cobranca>"+Formatacao.escapaXml(pessoaFisica.getDes_Complm_Cobran())+"</complemento_cobranca>\n";
						resposta += "           <bairro_cobranca>"+Formatacao.escapaXml(pessoaFisica.getNom_Bairro_Cobran())+"</bairro_cobranca>\n";
						resposta += "           <cep_cobranca>"+Formatacao.escapaXml(pessoaFisica.getNum_Cep_Cobran())+"</cep_cobranca>\n";
						resposta += "           <telefone2>"+Formatacao.escapaXml(pessoaFisica.getNum_Telef2())+"</telefone2>\n";
						resposta += "           <cidade_cobranca>"+Formatacao.escapaXml(pessoaFisica.getNom_Cidade_Cobran())+"</cidade_cobranca>\n";
						resposta += "           <estado_cobranca>"+Formatacao.escapaXml(pessoaFisica.getSig_Estado_Cobran())+"</estado_cobranca>\n";
						resposta += "           <pais_cobranca>"+Formatacao.escapaXml(pessoaFisica.getNom_Pais_Cobran())+"</pais_cobranca>\n";
						resposta += "           <endereco_entrega>"+Formatacao.escapaXml(pessoaFisica.getDes_Ender_Entreg())+"</endereco_entrega>\n";
						resposta += "           <complemento_entrega>"+Formatacao.escapaXml(pessoaFisica.getDes_Complm_Entreg())+"</complemento_entrega>\n";
						resposta += "           <bairro_entrega>"+Formatacao.escapaXml(pessoaFisica.getNom_Bairro_Entreg())+"</bairro_entrega>\n";
						resposta += "           <cep_entrega>"+Formatacao.escapaXml(pessoaFisica.getNum_Cep_Entreg())+"</cep_entrega>\n";
						resposta += "           <telefone3>"+Formatacao.escapaXml(pessoaFisica.getNum_Telef3())+"</telefone3>\n";
						resposta += "           <cidade_entrega>"+Formatacao.escapaXml(pessoaFisica.getNom_Cidade_Entreg())+"</cidade_entrega>\n";
						resposta += "           <estado_entrega>"+Formatacao.escapaXml(pessoaFisica.getSig_Estado_Entreg())+"</estado_entrega>\n";
						resposta += "           <pais_entrega>"+Formatacao.escapaXml(pessoaFisica.getNom_Pais_Entreg())+"</pais_entrega>\n";
						resposta += "           <tipo>PF</tipo>\n";
		
					}				
				
					
					// Both store branches close <cliente> here and then share the order, bank and
					// instalment output below.
					resposta += "       </cliente>\n";	
					
				}

				/* dados do pedido */

				resposta += "       <dt_pedido>"+ pedido.getDat_Pedido()+"</dt_pedido>\n";
				// Values not passed through escapaXml, such as the date, total, freight, situation
				// and carrier names, are inserted as the getter's text. A null getter result shows
				// as the text "null", because string concatenation converts null that way.
				resposta += "       <total>"+pedido.getVlr_Pedido()+"</total>\n";
				resposta += "       <val_frete>"+pedido.getVal_Frete()+"</val_frete>\n";
				resposta += "       <des_ender_entreg>"+Formatacao.escapaXml(pedido.getDes_Ender_Entreg())+"</des_ender_entreg>\n";
				resposta += "       <des_complm_entreg>"+Formatacao.escapaXml(pedido.getDes_Complm_Entreg())+"</des_complm_entreg>\n";
				resposta += "       <nom_bairro_entreg>"+Formatacao.escapaXml(pedido.getNom_Bairro_Entreg())+"</nom_bairro_entreg>\n";
				resposta += "       <num_cep_entreg>"+Formatacao.escapaXml(pedido.getNum_Cep_Entreg())+"</num_cep_entreg>\n";
				// getFormaPagamento, getParcelamento, getFrete and getHora_Pedido are
				// dereferenced, so an order lacking any of them throws and ends in the generic
				// catch.
				resposta += "       <forma_pagamento>"+pedido.getFormaPagamento().getDes_Forma_Pagto()+"</forma_pagamento>\n";
				resposta += "       <parcelamento>"+pedido.getParcelamento().getDes_Parcel()+"</parcelamento>\n";
				resposta += "       <sig_estado_entreg>" + Formatacao.escapaXml(pedido.getSig_Estado_Entreg())+ "</sig_estado_entreg>\n";
				resposta += "       <nom_pais_entreg>" + Formatacao.escapaXml(pedido.getNom_Pais_Entreg()) + "</nom_pais_entreg>\n";
				resposta += "       <nom_destno_entreg>"+Formatacao.escapaXml(pedido.getNom_Destno_Entreg())+"</nom_destno_entreg>\n";
				resposta += "       <nom_cidade_entreg>"+Formatacao.escapaXml(pedido.getNom_Cidade_Entreg())+"</nom_cidade_entreg>\n";
				resposta += "       <des_refer>" + Formatacao.escapaXml(pedido.getDes_Refer()) + "</des_refer>\n";
				resposta += "       <situacao>"+ pedido.getSituacaoPedido()+"</situacao>\n";
				resposta += "       <empresa_frete>" + pedido.getFrete().getNom_Empres() + "</empresa_frete>\n";
				resposta += "       <servico_frete>"+ pedido.getFrete().getNom_Servic()+"</servico_frete>\n";
				resposta += "       <hora_pedido>"+pedido.getHora_Pedido().getStrHora()+"</hora_pedido>\n";

				// The bank data comes from the order's payment condition: id_Condic finds the
				// condition, and its id_Entid_Financ finds the financial entity. The same
				// condition later chooses between boleto output and instalment output.
				CondicaoValue condicao = servicosCondicao.encontrarCondicaoPorId(pedido.getId_Condic());
				EntidadeFinanceiraValue entidadeFinanceira = servicosEntidadeFinanceira.encontrarEntidadeFinanceiraPorId(condicao.getId_Entid_Financ());

				resposta += "       <entidade>"+entidadeFinanceira.getNom_Entid()+"</entidade>\n";
				resposta += "       <num_banco>"+entidadeFinanceira.getNum_Banco()+"</num_banco>\n";
				resposta += "       <agencia>"+entidadeFinanceira.getNum_Agenc()+"</agencia>\n";
				resposta += "       <conta>"+entidadeFinanceira.getNum_Conta()+"</conta>\n";			
				resposta += "       <dig_agencia>"+entidadeFinanceira.getDig_Agencia()+"</dig_agencia>\n";
				resposta += "       <dig_conta>"+entidadeFinanceira.getDig_Conta()+"</dig_conta>\n";
				resposta += "       <num_convenio>"+entidadeFinanceira.getNum_Conv()+"</num_convenio>\n";
				resposta += "       <num_operacao>"+entidadeFinanceira.getNum_Oper()+"</num_operacao>\n";

				resposta += "       <num_banco>"+entidadeFinanceira.getNum_Banco()+"</num_banco>\n";
				resposta += "       <num_cart>"+entidadeFinanceira.getNum_Cart()+"</num_cart>\n";
				resposta += "       <sub_cartei>"+entidadeFinanceira.getSub_Cartei()+"</sub_cartei>\n";

				// descriptografa o numero do cartao com a chave gravada em WEB-INF/des.key

				try
				{
					//inicialiazando a descriptografa do cartão.
					System.out.println("Pedido SERVICOS --- REAL PATH "+request.getRealPath("WEB-INF"));
					// The key file is read from the deployed application's WEB-INF directory
					// through getRealPath and deserialised as a java.security.Key, opening and
					// closing the stream for each order. If reading or decrypting throws, the
					// catch only logs, and num_cartao below carries the value the order already
					// held.
					ObjectInputStream in = new ObjectInputStream(new FileInputStream(""+request.getRealPath("WEB-INF")+"/des.key"));				
					Key key = (Key) in.readObject();
					in.close();
					Descrypt descrypt = new Descrypt();
					// The decrypted text replaces the number on the in-memory order object, and
					// that object is what feeds num_cartao below.
					String descriptografada = descrypt.descrypt(pedido.getNum_Cartao(),key);
					pedido.setNum_Cartao(descriptografada);
				}catch(Exception e)
				{
					System.out.println("ERRO ao tentar ler o arquivo ->"+e);
				}

				// fim do código de criptografia	

				resposta += "       <num_cartao>"+pedido.getNum_Cartao()+"</num_cartao>\n";
				resposta += "       <cod_identificador>"+pedido.getCod_Identf()+"</cod_identificador>\n";
				resposta += "       <validade>"+pedido.getDt_Valid()+"</validade>\n";
				resposta += "       <nome_cartao>"+Formatacao.escapaXml(pedido.getNom_Usuar_Cartao())+"</nome_cartao>\n";
				resposta += "       <data_nascimento>"+pedido.getDt_Nasc()+"</data_nascimento>\n";

				resposta += "       <parcelas>\n";
				// Payment type "B" lists the order's stored boletos with due date, nosso_numero
				// and amount; any other type lists the condition's instalment plan with days and
				// percentage. In both cases each <parcela> has the same five child tags, with the
				// other kind's fields left empty.
				if(condicao.getIdc_Forma_Pagto().equals("B"))
				{
					// The result is cast to ArrayList, so any other collection type throws
					// ClassCastException here. An empty list gives an empty <parcelas> element.
					ArrayList boletos = (ArrayList)servicosBoleto.encontrarBoletosPorPedido(pedido.getNum_Pedido());
					BoletoValue boleto;
					Iterator at = boletos.iterator();
					System.out.println("PEDIDO SERVICO - BOLETOS --------------------------------------> "+boletos.size());
					for(; at.hasNext(); )
					{
						boleto = (BoletoValue)at.next(); 
						resposta += "          <parcela>\n";
						resposta += "             <num_dias></num_dias>\n";
						resposta += "             <porcentagem></porcentagem>\n";
						resposta += "             <data_vencimento>"+boleto.getDt_Vencim()+"</data_vencimento>\n";
						resposta += "             <nosso_numero>"+boleto.getId_Nosso_Numero()+"</nosso_numero>\n";
						resposta += "             <valor_boleto>"+boleto.getVlr_Boleto()+"</valor_boleto>\n";
						resposta += "          </parcela>\n";
					}

				} else
				{
					ParcelamentoValue parcelamento = servicosParcelamento.encontrarParcelamentoPorId(condicao.getId_Parcel());
					ArrayList parcelas = parcelamento.getParcelas();
					ParcelaValue parcela;
					for(Iterator at = parcelas.iterator(); at.hasNext(); )
					{
						parcela = (ParcelaValue)at.next();
						resposta += "          <parcela>\n";
						resposta += "             <num_dias>"+parcela.getNum_Dias()+"</num_dias>\n";
						// The percentage goes through Formatacao.formataDouble instead of being
						// printed as the raw double.
						resposta += "             <porcentagem>"+Formatacao.formataDouble(parcela.getPercentoParcela())+"</porcentagem>\n";
						resposta += "             <data_vencimento></data_vencimento>\n";
						resposta += "             <nosso_numero></nosso_numero>\n";
						resposta += "             <valor_boleto></valor_boleto>\n";
						resposta += "          </parcela>\n";
					}

				}

				resposta += "       </parcelas>\n";
				
				// Reached only when every step for the order succeeded, so this closes a complete
				// element.
				resposta += "   </pedido>\n";

				}catch(EntidadeException e)
				{
					// 7: entidade nao encontrada
					if(e.getKind()==AbstractException.ENTIDADENAOENCONTRADA)
					{					
						// Any kind of EntidadeException appends nothing, and only the not-found
						// kind is logged. Because the item and buyer lookups run before <pedido>
						// is appended, a failure there simply drops the order from the listing.
						System.out.println("PEDIDO SERVICOS - ENTIDADE N\u00c3O ENCONTRADA PRODUTO QUANTO CLIENTE");
					}	

				}
				catch(Exception e)
				{
					// The error block is followed by </pedido>, which matches the <pedido> opened
					// above when the failure happens after that point.
					e.printStackTrace();
					resposta += "   <transacao>\n";
					resposta += "      <id>0</id>\n";
					resposta += "      <descricao>NAO IDENTIFICADO</descricao>\n";
					resposta += "   </transacao>\n";
					resposta +="</pedido>\n";
				}

            }

			resposta += "</dados>\n";

			return resposta;

		}
		catch(Exception e)
		{
			// Reached when creating the services or the pending-order query fails. This catch
			// closes <dados> itself, since the normal close inside the try is skipped.
			e.printStackTrace();
			resposta += "   <transacao>\n";
			resposta += "      <id>0</id>\n";
			resposta += "      <descricao>NAO IDENTIFICADO</descricao>\n";
			resposta += "   </transacao>\n";
			resposta += "</dados>\n";
		}
		return resposta;
	}

	/**
	 * Turns the request body into PedidoDetalhadoValue objects carrying only the fields the
	 * callers use. For "situacao", the root's <id> child gives a single order number. For any
	 * other name, the body is read as <row> elements, in the namespace bound to prefix z, under a
	 * <data> element in the namespace bound to prefix rs. Any exception returns null instead of a
	 * partial list.
	 */
	private ArrayList leXml(String servico,InputStream in)
	{
		Document doc = null;
		ArrayList listaPedidos = new ArrayList();
		// The parser class is named explicitly, and the third feature below is one that this
		// parser defines under its own URI.
		SAXBuilder sb = new SAXBuilder("org.apache.xerces.parsers.SAXParser");
		// nao resolve entidades nem DTDs externas
		sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		try
		{
			doc = sb.build(in);
			if(servico.equals("situacao"))
			{
				PedidoDetalhadoValue pedido = new PedidoDetalhadoValue();
				// A missing <id> gives null and a non-numeric one gives bad text; in both cases
				// new Integer throws NumberFormatException, and the catch turns that into a null
				// result.
				pedido.setNum_Pedido(new Integer(doc.getRootElement().getChildText("id")));
				listaPedidos.add(pedido);
				return listaPedidos;
			}
			// getNamespace resolves each prefix from the namespaces in scope at the root element,
			// so rs and z must be declared there for the lookups below to find data and row.
			Namespace n1 = doc.getRootElement().getNamespace("rs");
			Namespace n2 = doc.getRootElement().getNamespace("z");
			List list = doc.getRootElement().getChild("data", n1).getChildren("row", n2);
			listaPedidos = new ArrayList();
			for(int i = 0; i < list.size(); i++)
			{
				Element el = (Element)list.get(i);
				PedidoDetalhadoValue pedido = new PedidoDetalhadoValue();
				// Each row becomes its own order with a single item, even when rows share an
				// id_pedido. For example, id_pedido="10", Id_Produto="55" and id_situacao="2" give
				// order 10 with one item whose product is the platform id linked to business
				// product 55 and whose situation is "A".
				pedido.setNum_Pedido(new Integer(el.getAttributeValue("id_pedido")));
				ServicosLinkProduto slp = new ServicosLinkProduto();
				ItemPedidoValue item = new ItemPedidoValue();
				System.out.println("\n\nID BUSINESS:"+el.getAttributeValue("Id_Produto"));
				// Attribute names are matched case-sensitively, so Id_Produto must keep this
				// capitalisation. The item stores the linked platform product id, not the business
				// id read from the row.
				LinkProdutoValue linkProduto = slp.encontrarLinkProdutoBusiness(new Integer(el.getAttributeValue("Id_Produto")));
				item.setNum_Pedido(pedido.getNum_Pedido());
				item.setId_Produt(linkProduto.getId_Produto_Fc());
				// A missing id_situacao gives null here; converteSituacao then throws on equals,
				// and the catch turns that into a null result.
				String situacao = converteSituacao(el.getAttributeValue("id_situacao"));
				System.out.println("PEDIDOS SERVICOS SITUACAO CONVENCIONAL -  > "+situacao);
				item.setSit_Item(situacao);
				pedido.addItemPedido(item);
				listaPedidos.add(pedido);
			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
		return listaPedidos;
	}

	/**
	 * For each requested order number, reloads the stored order and writes one <pedido> element
	 * per item, holding the business product id, the quantity and the unit price. The outer update
	 * clause calls atualizarPedidoImportado only after that order's items are written. An order
	 * with no items writes nothing but is still marked, while an exception while writing items
	 * leaves that order unmarked and ends the whole call in the catch.
	 */
	private String servicoEncontrarItensPedido(ArrayList listaPedidos)
	{
		System.out.println("IMPORTANDO PEDIDO . . .");
		String resposta = "";
		try
		{
			ServicosPedido servicoPedido = new ServicosPedido();
			PedidoDetalhadoValue pedido;
			Iterator it = listaPedidos.iterator();
			resposta += "<dados>\n";
			for(; it.hasNext(); servicoPedido.atualizarPedidoImportado(pedido))
			{
				pedido = (PedidoDetalhadoValue)it.next();
				// The incoming object carries only the number. It is replaced by the stored order,
				// and that reloaded object is the one passed to atualizarPedidoImportado.
				pedido = servicoPedido.encontrarPedidoDetalhadoPorNumero(pedido.getNum_Pedido());

				ArrayList itens = pedido.getItensPedido();
				ItemPedidoValue itemPedido;
				// The update clause appends </pedido> after each item body, closing the element
				// the body opened before the next item starts.
				for(Iterator at = itens.iterator(); at.hasNext(); resposta += "   </pedido>\n")
				{
					itemPedido = (ItemPedidoValue)at.next();
					ServicosLinkProduto slp = new ServicosLinkProduto();
					LinkProdutoValue linkProduto = slp.encontrarLinkProdutoFreecommerce(itemPedido.getId_Produt());
					resposta += "   <pedido>\n";
					resposta += "       <id_produto>"+linkProduto.getId_Produto_Bu()+"</id_produto>\n";
					// The quantity goes through Formatacao.formataDezQuatro; the unit price is
					// appended as the getter's text.
					resposta += "       <quantidade>"+Formatacao.formataDezQuatro(itemPedido.getQtd_Produt())+"</quantidade>\n";
					resposta += "       <valor_unit>"+itemPedido.getPre_Produt()+"</valor_unit>\n";
				}

			}

			resposta += "</dados>\n";
		}
		catch(Exception e)
		{
			// Orders already marked imported stay marked, and their lines stay in resposta ahead
			// of this error block.
			resposta += "   <transacao>\n";
			resposta += "      <id>0</id>\n";
			resposta += "      <descricao>NAO IDENTIFICADO</descricao>\n";
			resposta += "   </transacao>\n";
			resposta += "</dados>";
		}
		return resposta;
	}

	/**
	 * Maps the business status codes to single letters: "1" and "3" both give "N", "2" gives "A",
	 * "4" gives "C", and any other string gives "P". The else binds only to the last test, but
	 * every earlier branch returns, so the chain acts as one if/else-if ladder.
	 */
	private String converteSituacao(String codBu)
	{
		if(codBu.equals("1"))
			return "N";
		if(codBu.equals("2"))
			return "A";
		if(codBu.equals("3"))
			return "N";
		if(codBu.equals("4"))
			return "C";
		else
			return "P";
	}

	/**
	 * For each parsed order, passes the first item to atualizarItemPedidoBusiness and then looks
	 * up that product's link. Successful orders add nothing to the output, so a body of just
	 * <dados> and </dados> means every order went through, while each failure adds one <transacao>
	 * naming the order number and the business product id. An empty list gives the self-closing
	 * <dados/>.
	 */
	private String servicoAtualizar(ArrayList pedidos)
	{
		if(pedidos.size() == 0)
			return "<dados/>";
		PedidoDetalhadoValue pedido;
		String resposta = "<dados>\n";
		ServicosItemPedido sip = new ServicosItemPedido();
		ServicosLinkProduto slp = new ServicosLinkProduto();
		for(Iterator it = pedidos.iterator(); it.hasNext();)
		{
			pedido = (PedidoDetalhadoValue)it.next();
			// Created before the try so the error block can print idproduto even when the failure
			// happens before the link lookup; in that case it shows whatever an empty
			// LinkProdutoValue returns.
			LinkProdutoValue lpv = new LinkProdutoValue();
			try
			{
				// somente o primeiro item de cada pedido
				Iterator at = pedido.getItensPedido().iterator();
				// leXml builds exactly one item per order on this path, so the first item is the
				// only one it supplies.
				if(at.hasNext())
				{
					ItemPedidoValue item = (ItemPedidoValue)at.next();
					// The update runs before the link lookup, so a failing lookup is reported even
					// though the update call has already returned.
					sip.atualizarItemPedidoBusiness(item);
					lpv = slp.encontrarLinkProdutoFreecommerce(item.getId_Produt());
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				resposta += "   <transacao>\n";
				resposta += "      <id>0</id>\n";
				resposta += "      <descricao>NAO IDENTIFICADO</descricao>\n";
				resposta += "      <identidade>"+pedido.getNum_Pedido()+"</identidade>\n";
				resposta += "      <idproduto>"+lpv.getId_Produto_Bu()+"</idproduto>\n";
				resposta += "   </transacao>\n";
			}
		}

		resposta += "</dados>";
		return resposta;
	}

	}
