package br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

/**
 * Holds the two product ids that form a link. Both are null until set.
 */
public class LinkProdutoValue implements Serializable, EntidadeValue
{
    private Integer id_Produto_Fc = null;
    private Integer id_Produto_Bu = null;

    /**
     * cria um linkProdutoValue vazio
     */
    public LinkProdutoValue()
    {
    }

    /**
     * cria um LinkProdutoValue usando outro LinkProdutoValue
     * @param value A ser copiado
     */
	public LinkProdutoValue(LinkProdutoValue value)
	{
		// The source value must not be null. Integer ids are immutable, so copying the references
		// gives an independent copy.
		setId_Produto_Fc(value.getId_Produto_Fc());
		setId_Produto_Bu(value.getId_Produto_Bu());
	}
	/**
	 * Altera o id_Produto_Fc
	*/
	public void setId_Produto_Fc(Integer id_Produto_Fc)
	{
		this.id_Produto_Fc = id_Produto_Fc;
	}

	/**
	 * Retorna o id_Produto_Fc
	 * @return Integer id_Produto_Fc
	 */
	public Integer getId_Produto_Fc()
	{
		return this.id_Produto_Fc;
	}

	/**
	 * Altera o id_Produto_Bu
	*/
	public void setId_Produto_Bu(Integer id_Produto_Bu)
	{
		this.id_Produto_Bu = id_Produto_Bu;
	}

	/**
	 * Retorna o id_Produto_Bu
	 * @return Integer id_Produto_Bu
	 */
	public Integer getId_Produto_Bu()
	{
		return this.id_Produto_Bu;
	}

    /**
     * Builds the copy through the copy constructor rather than Object.clone.
     */
    public Object clone()
    {
		LinkProdutoValue cloned = new LinkProdutoValue(this);
		return cloned;
    }
}
