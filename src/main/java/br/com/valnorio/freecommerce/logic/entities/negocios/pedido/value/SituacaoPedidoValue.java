/*
 * Adds one item's quantity, price, status string, product code, product name and manufacturer to
 * the inherited order fields. The copy constructor and clone keep both the inherited fields and
 * the added ones.
 */
package br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

public class SituacaoPedidoValue extends PedidoValue implements Serializable,EntidadeValue{
	    
	    /**
	     * Quantity and price start null, while the four string fields start empty.
	     */
	    Double qtd_Produto = null;    	
	    Double pre_Produto = null;   
	    
	    String sit_Item_Pedido  = new String();
	    String cod_Produto      = new String();
	    String nom_Produto      = new String();
	    String nom_Fabricante   = new String();
	    
    	public SituacaoPedidoValue(){}
	
    	/**
    	 * Base fields are copied by PedidoValue first, then the item fields.
    	 */
    	public SituacaoPedidoValue(SituacaoPedidoValue value){	
    		super(value);
    		// These fields are assigned directly rather than through setters, and their references
    		// are shared with the source.
    		this.qtd_Produto=value.getQtd_Produto();
    		this.pre_Produto=value.getPre_Produto();
    		this.sit_Item_Pedido=value.getSit_Item_Pedido();
    		this.cod_Produto=value.getCod_Produto();
    		this.nom_Produto=value.getNom_Produto();
    		this.nom_Fabricante=value.getNom_Fabricante();    		
    	}
	
    	public Double getQtd_Produto(){
    		return qtd_Produto;
    	}
    	public void setQtd_Produto(Double qtd_Produto){
    		this.qtd_Produto = qtd_Produto;
    	}
    	
    	public Double getPre_Produto(){
    		return pre_Produto;
    	}
    	public void setPre_Produto(Double pre_Produto){
    		this.pre_Produto = pre_Produto;
    	}	
    	
    	public String getSit_Item_Pedido(){
    		return sit_Item_Pedido;
    	}
    	public void setSit_Item_Pedido(String sit_Item_Pedido){
    		this.sit_Item_Pedido = sit_Item_Pedido;
    	}  		
    	
    	public String getCod_Produto(){
    		return cod_Produto;
    	}
    	public void setCod_Produto(String cod_Produto){
    		this.cod_Produto = cod_Produto;
    	}  
    	
    	public String getNom_Produto(){
    		return nom_Produto;
    	}
    	public void setNom_Produto(String nom_Produto){
    		this.nom_Produto = nom_Produto;
    	}  		
    	
    	public String getNom_Fabricante(){
    		return nom_Fabricante;
    	}
    	public void setNom_Fabricante(String nom_Fabricante){
    		this.nom_Fabricante = nom_Fabricante;
    	}  	
	
    	/**
    	 * Overrides PedidoValue.clone so that the result keeps this runtime type and all six added
    	 * fields.
    	 */
    	public Object clone(){
    		SituacaoPedidoValue cloned= new SituacaoPedidoValue(this);
    		return cloned;	
    	}

	/**
	 * Prints only the quantity, product code, product name and manufacturer. Price, item status
	 * and every inherited order field are left out, since super.toString is not called.
	 */
	public String toString(){
		
		 String retorno=  
	 
		  "SITUACAO ITEM PEDIDO : \n"
		 +"QUANTIDADE               =\t"+qtd_Produto+"\n"
		 +"CODIGO PRODUTO           =\t"+cod_Produto+"\n"
		 +"NOME PRODUTO             =\t"+nom_Produto+"\n"
		 +"NOME FABRICANTE          =\t"+nom_Fabricante+"\n";
	
		 return retorno;
	}
}
