/*
 * Holds a full order: the base fields from PedidoValue plus nine associated value objects and a
 * list of ItemPedidoValue lines. The weight total, price total and status code are recomputed on
 * every call by walking the item list, so they always follow its current contents. The copy
 * constructor, which clone uses, rebuilds each association and each item through that type's own
 * copy constructor.
 */
package br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;
import br.com.valnorio.freecommerce.logic.entities.financas.condicao.value.CondicaoValue;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.value.FormaPagamentoValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.value.FreteValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.value.ItemPedidoValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.value.PessoaValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class PedidoDetalhadoValue extends PedidoValue implements Serializable, EntidadeValue {

	public static final int TODOS           = -2;
	public static final int CANCELADO       = -1;
	public static final int NAOATENDIDO     = 0;
	public static final int PARCIALMENTEATENDIDO = 1;
	public static final int ATENDIDO        = 2;
    
	AutorizacaoCompraValue    autorizacao;
	PessoaFisicaValue   	  pessoaFisica;
	PessoaJuridicaValue       pessoaJuridica;
	PessoaValue               pessoa;
	FreteValue                fv;
	FormaPagamentoValue       fpv;
	ParcelamentoValue         pv;
	/**
	 * Raw list that must hold only ItemPedidoValue elements, because the totals, the status and
	 * the copy constructor cast every element to that type.
	 */
	ArrayList                 itensPedido = new ArrayList();
	CondicaoValue             cpv; 
	EntidadeFinanceiraValue   efv;
    	
    public PedidoDetalhadoValue() {
    }
    
    /**
     * Copies only the base order fields; the associations stay null and the item list stays empty
     * until they are set.
     */
    public PedidoDetalhadoValue(PedidoValue pv) {
    	super(pv);
    }

    public PedidoDetalhadoValue(PedidoDetalhadoValue value) {
         super(value);
         
         // A null association in the source becomes a fresh default instance, so these nine fields
         // of the copy are never null.
         this.fv                  = value.getFrete()            != null ? new FreteValue(value.getFrete()): new FreteValue();
         this.cpv                 = value.getCondicaoPagamento()!= null ? new CondicaoValue(value.getCondicaoPagamento())           : new CondicaoValue();
         this.pessoaFisica        = value.getPessoaFisica()     != null ? new PessoaFisicaValue(value.getPessoaFisica())   : new PessoaFisicaValue();
         this.pessoaJuridica      = value.getPessoaJuridica()   != null ? new PessoaJuridicaValue(value.getPessoaJuridica()) : new PessoaJuridicaValue();
         this.pessoa              = value.getPessoa()           != null ? new PessoaValue(value.getPessoa())          : new PessoaValue();
         this.efv                 = value.getEntidadeFinanceira()!= null ? new EntidadeFinanceiraValue(value.getEntidadeFinanceira())           : new EntidadeFinanceiraValue();
         this.fpv                 = value.getFormaPagamento()   != null  ? new FormaPagamentoValue(value.getFormaPagamento())   : new FormaPagamentoValue();
         this.pv                  = value.getParcelamento()     != null  ? new ParcelamentoValue(value.getParcelamento())     : new ParcelamentoValue();        
         this.autorizacao         = value.getAutorizacaoCompra() != null ? new AutorizacaoCompraValue(value.getAutorizacaoCompra())     : new AutorizacaoCompraValue();        
         
         // The source's item list must be non-null because it is iterated directly; copies are
         // appended in the source's order.
         ArrayList al = value.getItensPedido();
         Iterator it = al.iterator();
         while(it.hasNext()){
        	ItemPedidoValue itemped = (ItemPedidoValue)it.next();
        	this.itensPedido.add(new ItemPedidoValue(itemped));
        }
        
    }
    
    public EntidadeFinanceiraValue getEntidadeFinanceira(){
		return efv;
	}
	public void setEntidadeFinanceira(EntidadeFinanceiraValue efv){
		this.efv = efv;
	}
	
    public PessoaValue getPessoa(){
		return pessoa;
	}
	public void setPessoa(PessoaValue pessoa){
		this.pessoa = pessoa;
	}
	
    public PessoaFisicaValue getPessoaFisica(){
		return pessoaFisica;
	}
	public void setPessoaFisica(PessoaFisicaValue pessoaFisica){
		this.pessoaFisica = pessoaFisica;
	}
	
	public PessoaJuridicaValue getPessoaJuridica(){
		return pessoaJuridica;
	}
	public void setPessoaJuridica(PessoaJuridicaValue pessoaJuridica){
		this.pessoaJuridica = pessoaJuridica;
	}
	
	public FreteValue getFrete(){
		return fv;
	}
	public void setFrete(FreteValue fv){
		this.fv = fv;
	}	
	public AutorizacaoCompraValue getAutorizacaoCompra(){
		return autorizacao;
	}
	public void setAutorizacaoCompra(AutorizacaoCompraValue p){
		this.autorizacao = p;
	}	
	
	public FormaPagamentoValue getFormaPagamento(){
		return fpv;
	}
	public void setFormaPagamento(FormaPagamentoValue fpv){
		this.fpv = fpv;
	}	
	public ParcelamentoValue getParcelamento(){
		return pv;
	}
	public void setParcelamento(ParcelamentoValue pv){
		this.pv = pv;
	}
	
	
	/**
	 * Returns the live list rather than a copy, so changes made by callers affect this order and
	 * every total computed afterwards.
	 */
	public ArrayList getItensPedido() {
 		return itensPedido;
	}
 
	/**
	 * The list is stored by reference; a null list makes addItemPedido, both totals,
	 * getSituacaoPedido and the copy constructor throw NullPointerException.
	 */
	public void setItensPedido(ArrayList itensPedido) {
 		this.itensPedido = itensPedido;
	}
	
	public void addItemPedido(ItemPedidoValue ip){
 		this.itensPedido.add(ip);
	}
	 
	public CondicaoValue getCondicaoPagamento(){
		return this.cpv;	
	}
	
	public void setCondicaoPagamento(CondicaoValue p){
		this.cpv = p;
	}

    /**
     * Sums each item's getPesoTotal with no filter on item status, so items with code -1 still add
     * their weight; an empty list gives 0.
     */
    public double getPesoTotal(){    		
        double pesoTotal=0;
        Collection c = getItensPedido();
        Iterator it = c.iterator();
        while(it.hasNext()){
     	   ItemPedidoValue ipv = (ItemPedidoValue) it.next();     	   
     	   pesoTotal += ipv.getPesoTotal();
        }     	 
    	return pesoTotal;
    }

    /**
     * Works the same way as the weight total: two items totalling 10.5 and 4.5 give 15.0. It reads
     * neither vlr_Pedido nor val_Frete.
     */
    public double getPrecoTotal(){
    
    	double precoTotal=0;
    	Collection c = getItensPedido();
        Iterator it = c.iterator();
        while(it.hasNext()){
      	   ItemPedidoValue ipv = (ItemPedidoValue) it.next();     	   
      	   precoTotal += ipv.getPrecoTotal();
        }     	 
   	    return precoTotal;
    }

    /**
     * Boxes the item total and applies formataQuatorzeDois and then separadorMilhar, the same two
     * steps in the same order as getValorPedidoFormatado.
     */
    public String getPrecoTotalFormatado(){
    	return Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(getPrecoTotal())));
    }
    
    /**
     * Goes through the copy constructor rather than PedidoValue.clone, so the associations and
     * items are carried into the clone.
     */
    public Object clone(){    	              
		return new PedidoDetalhadoValue(this);
	}
    
    /**
     * Counts item codes: 2 adds to atendidos, 1 adds to pendentes, and -1 is removed from nItens.
     * For the codes 2, 1, -1, 0 it gets nItens 3 with atendidos, pendentes and naoAtendidos each
     * 1, and returns PARCIALMENTEATENDIDO. It never reads or writes sit_Pedido.
     */
    public int getSituacaoPedido(){
        
        int situacao=TODOS;
        int atendidos=0, pendentes=0; 
        if(itensPedido.size()>0){
           Iterator it=itensPedido.iterator();        
           int nItens=itensPedido.size();
           int naoAtendidos=0; 
           // cancelled items (-1) are not counted
           while(it.hasNext()) {
              ItemPedidoValue ipv = (ItemPedidoValue) it.next();
              if(ipv.getSit_ItemCod()==2) atendidos++;       
              if(ipv.getSit_ItemCod()==1) pendentes++;
              if(ipv.getSit_ItemCod()==-1) nItens--;
           }
           // Any remaining code other than 2 or 1, such as 0, is counted as not attended.
           naoAtendidos=nItens - atendidos - pendentes;           
           // The tests run in this order: all cancelled, then all atendidos, then all not
           // attended. So the codes 0, -1 give nItens 1 and naoAtendidos 1, which returns
           // NAOATENDIDO.
           if(nItens==0)         situacao=CANCELADO;
           else if(atendidos==nItens) situacao = ATENDIDO;
           else if(naoAtendidos==nItens) situacao = NAOATENDIDO;    	
           else if((pendentes>0) || (naoAtendidos>0 && naoAtendidos<nItens) ) situacao = PARCIALMENTEATENDIDO; 
           else                             situacao = TODOS;
       }
       return situacao;
    }

}
