package br.com.valnorio.freecommerce.web.convencional.carrinho;

import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Classe que implementa a entidade carrinho de compras.
 */
public class Carrinho implements Serializable {

    /** vetor contendo os itens do carrinho */
    ArrayList itens = new ArrayList();

    /**
     * Adiciona o item especificado no carrinho
     */
    public void addItem(ItemCarrinho item) {
        itens.add(item);
    }

    /**
     * Adiciona o item especificado no carrinho
     * Se o produto estiver em oferta (getEmOferta: preço de oferta positivo e dt_valid de hoje
     * em diante), considera o preço em oferta
     */
    public void addItem(ProdutoValue prod, double qtd) {

        if (prod.getEmOferta()) {
            itens.add(new ItemCarrinho(prod, qtd, true));
        } else {
            itens.add(new ItemCarrinho(prod, qtd, false));
        }
    }

    /**
     * Adiciona o item em {prod} como sendo {qtd} na cesta
     */
    public void addItem(ProdutoValue prod, Double qtd) {
        this.addItem(prod, qtd.doubleValue());
    }

    /**
     * Remove o item na posição {itemIndex} na cesta
     */
    public void removeItem(int itemIndex) {
        itens.remove(itemIndex);
    }

    /**
     * @return o numero de itens presentes na cesta.
     */
    public int getNumItens() {
        return itens.size();
    }

    /**
     * @return o item no indice especificado.
     */
    public ItemCarrinho getItem(int itemIndex) {
        return (ItemCarrinho) itens.get(itemIndex);
    }

    /** @return iterator para itens do carrinho */
    public Iterator iterator() {
        return itens.iterator();
    }

    public Collection getItens() {
        return itens;
    }

    /**
     * Limpa o carrinho de compras
     */
    public void removeAllItens() {
        itens.clear();
    }

    public String toString() {
        return itens.toString();
    }

    /** @return o preço total acumulado */
    public double getPrecoTotal() {

        Iterator it = this.iterator();
        double precoTotal = 0;

        while (it.hasNext()) {
            precoTotal += ((ItemCarrinho) it.next()).getPrecoTotal();
        }

        return precoTotal;
    }

    /** @return o quantidade (quantidades dos itens de vendas) total acumulada */
    public double getQuantidadeTotal() {

        Iterator it = this.iterator();
        double quantidadeTotal = 0;

        while (it.hasNext()) {
            quantidadeTotal += ((ItemCarrinho) it.next()).getQuantidade();
        }

        return quantidadeTotal;
    }


    /** @return o peso total acumulado */
    public double getPesoTotal() {

        Iterator it = this.iterator();
        double pesoTotal = 0;

        while (it.hasNext()) {
            pesoTotal += ((ItemCarrinho) it.next()).getPesoTotal();
        }

        return pesoTotal;
    }

    public String getQuantidadeTotalFormatada() {
        return Formatacao.formataDezQuatro(new Double(this.getQuantidadeTotal()));
    }

    public String getPrecoTotalFormatado() {
        return Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(this.getPrecoTotal())));
    }

    public String getPesoTotalFormatado() {
        return Formatacao.formataQuatorzeTres(new Double(this.getPesoTotal()));
    }
}
