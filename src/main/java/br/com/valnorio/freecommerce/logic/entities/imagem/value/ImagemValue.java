package br.com.valnorio.freecommerce.logic.entities.imagem.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

/**
 * Classe que encapsula os dados básicos de um objeto Imagem. Seus dados são
 * manipulados por acessores e mutadores padrão da orientação a objetos. Esta
 * classe é serializável.
 */
public class ImagemValue implements Serializable, EntidadeValue {

    /**
     * Id da imagem.
     */
    private Integer id_Imagem; /**
     * Conteúdo da imagem em bytes.
     */
    private byte[] imagem; /**
     * Instancia o objeto String que contem o tipo da Imagem.
     */
    private String tipo_Imagem; /**
     * Guarda a ultima modificacao feita no objeto.
     */
    private Long ultima_Modif;

    /**
     * Contrutor que seta a imagem e o seu tipo.
     *
     * @param imagem imagem em bytes.
     * @param tipo_Imagem tipo da imagem.
     */
    public ImagemValue( byte[] imagem, String tipo_Imagem) {
        // id_Imagem and ultima_Modif stay null with this constructor. The array is stored as
        // given, not copied, so later changes by the caller show through here.
        this.imagem = imagem;
        this.tipo_Imagem = tipo_Imagem;
    }

    /**
     * Contrutor que seta os dados base da ImagemValue.
     *
     * @param id_Imagem  id da ImagemValue.
     * @param imagem  imagem em bytes.
     * @param tipo_Imagem  tipo da imagem.
     * @param ultima_Modif  ultima modificacao feita neste objeto
     *          ImagemValue.
     */
    public ImagemValue(Integer id_Imagem,
                       byte[] imagem, String tipo_Imagem,
                       Long ultima_Modif
    ) {

        this.id_Imagem = id_Imagem;
        this.imagem = imagem;
        this.tipo_Imagem = tipo_Imagem;
        this.ultima_Modif = ultima_Modif;

    }

    /**
     * Construtor a partir de outro objeto ImagemValue, recebeno por parametro.
     *
     * @param value objeto origem de onde os dados serao setados.
     */
    public ImagemValue(ImagemValue value) {

        // This copy is shallow: the new object shares the same byte array with value. A null value
        // throws NullPointerException.
        this.setId_Imagem(value.getId_Imagem());
        this.setImagem(value.getImagem());
        this.setTipo_Imagem(value.getTipo_Imagem());
        this.setUltima_Modif(value.getUltima_Modif());

    }

    /**
     * Seta o id do objeto ImagemValue.
     *
     * @param id novo id.
     */
    public void setId_Imagem(Integer id) {
        this.id_Imagem = id;

    }

    /**
     * Retorna o id do objeto ImagemValue.
     *
     * @return o id do objeto ImagemValue.
     */
    public Integer getId_Imagem() {
        return id_Imagem;
    }


    /**
     * Seta o campo {@link #ultima_Modif}, a ultima modificação do objeto de dados.
     */
    public void setUltima_Modif(Long ultima_Modif) {
        this.ultima_Modif = ultima_Modif;
    }

    /**
     * Retorna o campo {@link #ultima_Modif}
     */
    public Long getUltima_Modif() {
        return this.ultima_Modif;
    }


    /**
     * Seta a imagem em bytes.
     */
    public void setImagem(byte[] imagem) {
        this.imagem = imagem;
    }

    /**
     * Retorna a imagem em bytes.
     */
    public byte[] getImagem() {
        // Returns the stored array itself, so edits by the caller reach this object and every
        // clone that shares it.
        return this.imagem;
    }

    /**
     * Seta o tipo da Imagem.
     * (sugestao um enum tipo jpg gif)
     */
    public void setTipo_Imagem(String tipo_Imagem) {
        this.tipo_Imagem = tipo_Imagem;
    }

    /**
     * Retorna o tipo da imagem.
     * (sugestao um enum tipo jpg gif)
     */
    public String getTipo_Imagem() {
        return this.tipo_Imagem;
    }

	    /**
     * Faz uma cópia do objeto setando os parametros deste como os parametros
     * do objeto clonado.
     *
     * @return o objeto clonado. (cast necessário).
     */
	public Object clone(){
		// clone goes through the copy constructor instead of super.clone, so the class needs no
		// Cloneable. The clone shares the byte array.
		ImagemValue cloned = new ImagemValue(this);

        return cloned;
	}

    /**
     * Retorna uma representação em string deste objeto
     *
     */
	public String toString(){
		// The byte[] line prints the array's type and identity hash, not its bytes, so image size
		// never affects the length of this string.
		String retorno = "Imagem: " +
			"\nid          =\t" +  id_Imagem +
			"\nbyte[]      =\t" +  imagem +
			"\ntipo imagem =\t" +  tipo_Imagem +
			"\nultima modificacao =\t " +  ultima_Modif +
			"\n";

		return retorno;
	}

	}
