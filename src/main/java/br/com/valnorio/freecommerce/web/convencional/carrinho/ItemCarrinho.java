package br.com.valnorio.freecommerce.web.convencional.carrinho;

import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;

import java.io.Serializable;

public class ItemCarrinho implements Serializable{

    /** produto deste item de venda */
    private ProdutoValue produto = null;
    
    /** quantidade deste item de produto. */
    private double quantidade = 0;
    
    /** Indica se o produto esta associado a uma oferta ou nao */
    private boolean emOferta = false;
    
    public ItemCarrinho(){    }
    
    /** Associa o {produto} a esta entidade carrinho de compras */
    public ItemCarrinho(ProdutoValue pv, double qtd, boolean eo){
        
        this.setProduto(pv);
        this.setQuantidade(qtd);
        this.setEmOferta(eo);
    }

    /** seta o produto deste item */
    public void setProduto(ProdutoValue prod){
        this.produto = (ProdutoValue) prod.clone();
    }
    
    /** seta a quantidade deste item */
    public void setQuantidade(double qtd){
        this.quantidade = qtd;
    }
    
    /** seta o emOferta deste item */
    public void setEmOferta(boolean eo){
        this.emOferta = eo;
    }
    
    /** @return o produto deste itemCarrinho */
    public ProdutoValue getProduto(){
        return this.produto;
    }
    
    /** @return a quantidade deste itemCarrinho */
    public double getQuantidade(){
        return this.quantidade;
    }
    
    /*
     * @return emOferta de item de venda
     */
    public boolean getEmOferta() {
        return this.emOferta;
    }
    
    /*
     * @return precoCompra de item de venda
     */
    public double getPrecoCompra(){

        return (this.getEmOferta()) ? produto.getPre_Ofert().doubleValue() : produto.getPre_Produt().doubleValue();
    }

    public double getPrecoTotal(){

        return this.getPrecoCompra() * this.quantidade;
    }
    
    public double getPesoTotal(){

        return this.produto.getPes_Produt() * this.quantidade;
    }

    public String getQuantidadeFormatada() {
        return Formatacao.formataDezQuatro(new Double(this.getQuantidade()));
    }

    public String getPrecoTotalFormatado() {
        return Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(this.getPrecoTotal())));
    }
}
