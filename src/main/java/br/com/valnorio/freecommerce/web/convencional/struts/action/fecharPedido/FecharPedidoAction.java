package br.com.valnorio.freecommerce.web.convencional.struts.action.fecharPedido;

import br.com.valnorio.freecommerce.logic.entities.boleto.value.BoletoValue;
import br.com.valnorio.freecommerce.logic.entities.financas.condicao.value.CondicaoValue;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.parcela.value.ParcelaValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.value.ItemPedidoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoDetalhadoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.boleto.ServicosBoleto;
import br.com.valnorio.freecommerce.logic.services.cidade.ServicosCidade;
import br.com.valnorio.freecommerce.logic.services.financas.condicao.ServicosCondicao;
import br.com.valnorio.freecommerce.logic.services.financas.entidadeFinanceira.ServicosEntidadeFinanceira;
import br.com.valnorio.freecommerce.logic.services.financas.parcelamento.ServicosParcelamento;
import br.com.valnorio.freecommerce.logic.services.negocios.frete.ServicosFrete;
import br.com.valnorio.freecommerce.logic.services.negocios.pedido.ServicosPedido;
import br.com.valnorio.freecommerce.logic.util.TDate;
import br.com.valnorio.freecommerce.web.convencional.carrinho.Carrinho;
import br.com.valnorio.freecommerce.web.convencional.carrinho.ItemCarrinho;
import br.com.valnorio.freecommerce.web.convencional.struts.form.fecharPedido.FecharPedidoForm;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FecharPedidoAction extends TrataExcecoesAction {
	public org.apache.struts.action.ActionForward continueExecute(org.apache.struts.action.ActionMapping pActionMapping,org.apache.struts.action.ActionForm pActionForm,javax.servlet.http.HttpServletRequest pReq,javax.servlet.http.HttpServletResponse pRep,org.apache.struts.action.ActionErrors errors) throws java.io.IOException, javax.servlet.ServletException,br.com.valnorio.freecommerce.logic.exceptions.ServicoException, EntidadeException {
		
		//Serviço Prestado para o Fechar Pedido.
		ServicosPedido servico = new ServicosPedido();
        ServicosFrete sf = new ServicosFrete();
        ServicosCidade sc = new ServicosCidade();
        
        //Instancia a sessão para ter acesso aos dados do carrinho.
        HttpSession ses = pReq.getSession(false);
        Carrinho carrinho = (Carrinho) ses.getAttribute("carrinho");
        
        
        if(!carrinho.getItens().isEmpty()){
        //Pega do formulário o pedido.
        FecharPedidoForm fpform = (FecharPedidoForm) pActionForm;
        PedidoValue pedido = fpform.getPedido();
        
        pedido.setDat_Pedido(new TDate(new Date(System.currentTimeMillis())));
        pedido.setHora_Pedido(new TDate(new Date(System.currentTimeMillis())));
        //Pega da session o valor do pedido com juros.
        String valPedidoComJuros = (String)ses.getAttribute("valorDoPedidoComJuros");
        
        
        System.out.println("VALOR PEDIDO COM JUROS " + pedido.getVlr_Pedido());
        //Apartir do Carrinho de Compra, pegue os itens e salve-os na base de dados.
        
        Iterator it = carrinho.getItens().iterator();
        ArrayList itens = new ArrayList();
        
        int seqItem = 1;
        
        while(it.hasNext())
        {
         ItemCarrinho ic = (ItemCarrinho) it.next();
         
         ItemPedidoValue item = new ItemPedidoValue();
         
         item.setSeq_Item(new Integer(seqItem));
         item.setId_Produt(ic.getProduto().getId_Produt());
         item.setQtd_Produt(new Double(ic.getQuantidade()));
         item.setPre_Produt(new Double(ic.getPrecoCompra()));
         item.setSit_Item(0);
         item.setTip_Moeda(ic.getProduto().getTip_Moeda());
         itens.add(item);
         seqItem++;
        }
        
        System.out.println("ACTION FECHAR PEDIDO - PEDIDO " + pedido);
        System.out.println("ACTION FECHAR PEDIDO - ITENS " + itens);
        
       PedidoDetalhadoValue pdv = servico.cadastrarPedido(pedido,itens);
        
       //Verificar se a condição do pedido é igual BOLETO.
       CondicaoValue condicao = (CondicaoValue) ses.getAttribute("condicao");
       
       
       
       if(condicao.getIdc_Forma_Pagto().equalsIgnoreCase("B"))
       {
        //Instancia os serviços de condição para encontrar o parcelamento referente a condicao.
        ServicosCondicao sc2 = new ServicosCondicao();
        CondicaoValue cv = sc2.encontrarCondicaoPorId(pedido.getId_Condic());
        //Pega o parcelamento referente a condicao
        ServicosParcelamento sp = new ServicosParcelamento();
        ParcelamentoValue pv = sp.encontrarParcelamentoPorId(cv.getId_Parcel());
        
        
        double valorBoleto = carrinho.getPrecoTotal();
        valorBoleto =  valorBoleto * (1 + ((pv.getVal_Juros()/100)));
        
        //Soma ao valorBruto do item o valor do frete.
        
        valorBoleto += pedido.getVal_Frete();
        
        //Pega a entidadeFinanceira referente a condicao. Através dela podemos saber
        //o núm. sequêncial do boleto.
        
        ServicosEntidadeFinanceira sef = new ServicosEntidadeFinanceira();
        EntidadeFinanceiraValue efv = sef.encontrarEntidadeFinanceiraPorId(cv.getId_Entid_Financ());
        
        //Coloca o valor da entidade financeira na sessão para visualização 
        //do campos como: banco, agência e conta corrente.
        ses.setAttribute("entidadeFinanceira", efv);
        
        //Cria os boletos para as parcelas guardadas na sessão.
        
        Collection parcelas = (Collection) ses.getAttribute("parcelas");
        
        Iterator itParcelas = parcelas.iterator();
        while(itParcelas.hasNext()){
			ParcelaValue parcela = (ParcelaValue) itParcelas.next();
			
			//Define a data a partir da data do pedido.
			parcela.setApartirDe(pedido.getDat_Pedido().getDate());
			
			//Insere as informações no banco.
			//O núm pedido é o gerado através do servicoPedido.
			BoletoValue bv = new BoletoValue();
        	bv.setId_Entid_Financ(cv.getId_Entid_Financ());
        	bv.setNum_Pedido(pdv.getNum_Pedido());
        	bv.setDt_Vencim(new TDate(parcela.getDataParcela()));
        	//Valor da parcela pela porcentagem.
        	double valorParcela = (valorBoleto*parcela.getVal_Perc_Parcel())/(100);
        	bv.setVlr_Boleto(parcela.getVal_Parcel());
        	//O valor do núm. sequencial do boleto é o nosso número.
        	bv.setId_Nosso_Numero(efv.getNum_Sequencial());
        	//Incrementa o núm. sequencial para o próximo boleto.
        	int novoNumero = efv.getNum_Sequencial().intValue() + 1; 
        	efv.setNum_Sequencial(new Integer(novoNumero));
        	//Salvar o boleto.
        	ServicosBoleto sb = new ServicosBoleto();
        	sb.cadastrarBoleto(bv);
        }
        sef.atualizarNumeroSequencialBoleto(efv);
       }
        
        //Insere na página o valor do pedido gerado pelo servico.
        
        pReq.setAttribute("num_Pedido",pdv.getNum_Pedido().toString());
        
        pdv.setCondicaoPagamento(condicao);
        
        ses.setAttribute("visualizarPedido",pdv);
        
        ses.removeAttribute("itensCarrinho");
        ArrayList itensCarrinho = new ArrayList();
        itensCarrinho.addAll(carrinho.getItens());
     
        pReq.setAttribute("itensCarrinho",itensCarrinho);
        
        //O pedido está gravado: esvazia o carrinho (como LimparCarrinhoAction) e tira o form
        //da sessão, para que o próximo pedido comece limpo.
        carrinho.removeAllItens();
        ses.setAttribute("valorDoCarrinho",new String("0,00"));
        ses.removeAttribute("FecharPedidoForm");
      
        return pActionMapping.findForward("sucesso");
        
       }else{
       
       //Carrinho Vazio.
       return pActionMapping.findForward("carrinhoVazio");
       }
       
       
	}
}
