package br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.produto;

import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.TDate;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

/**
 *  Implementa a interface de formulário da entidade de produto
 */

public class ProdutoForm extends ActionForm {
    /** Objeto com o valor de um produto */
    private ProdutoValue produto = null;

    /** Data de validade do produto */
    private String data = new String();

    /**
     *  Peso do produto
     **/
    private String peso = new String();

    /**
     *  Preço do produto
     **/
    private String preco = new String();

    /**
     *  Quantidade limite do produto para cada cliente
     **/
    private String quantidadeLimite = new String();

    /**
     *  Quantidade do produto em estoque.
     **/
    private String quantidadeEstoque = new String();

    /**
     *  Quantidade mínima do produto
     **/
    private String quantidadeMinima = new String();

    /**
     *  Preço da oferta do produto
     **/
    private String precoOferta = new String();

    /**
     *  Código da moeda do produto
     **/
    private String moeda = new String();

    /**
     *  Código do fabricante do produto.
     **/
    private String fabric = new String();

    /**
     *  Código da unidade de medida do produto.
     **/
    private String unid = new String();

    /**
     *  Arquivos enviados com as imagens do produto
     **/
    private FormFile imagem1 = null;
    /**
     * Five upload slots, each with its own getter, setter and error property in validate.
     */
    private FormFile imagem2 = null;
    private FormFile imagem3 = null;
    private FormFile imagem4 = null;
    private FormFile imagem5 = null;

    public final static String ERROR_PROPERTY_MAX_LENGTH_EXCEEDED =
            "org.apache.struts.webapp.upload.MaxLengthExceeded";

    /**
     *  Contrutor da classe
     **/
    public ProdutoForm() {
        this.produto = new ProdutoValue();
        this.data              = new String();
        this.peso              = new String();
        this.preco             = new String();
        this.quantidadeLimite  = new String();
        this.quantidadeEstoque = new String();
        this.quantidadeMinima  = new String();
        this.precoOferta       = new String();
        this.moeda             = new String();
        this.fabric            = new String();
        this.unid              = new String();
    }

    /**
     * Construtor da classe
     * @param produto
     */
    public ProdutoForm(ProdutoValue produto) {
        // With no product, every text field starts empty.
        if (produto == null) {
            this.produto = new ProdutoValue();
            this.data              = new String();
            this.peso              = new String();
            this.preco             = new String();
            this.quantidadeLimite  = new String();
            this.quantidadeEstoque = new String();
            this.quantidadeMinima  = new String();
            this.precoOferta       = new String();
            this.moeda             = new String();
            this.fabric            = new String();
            this.unid              = new String();
        } else {
            this.produto           = produto;
            // The given product must already have a validity date and currency, manufacturer and
            // unit ids, since each of them is dereferenced here.
            this.data              = produto.getDt_Valid().getStrData();
            // Weight and quantities are shown through formataDezQuatro and prices through
            // formataQuatorzeDois. validate turns this text back into numbers.
            this.peso              = Formatacao.formataDezQuatro(produto.getPes_Produt());
            this.preco             = Formatacao.formataQuatorzeDois(produto.getPre_Produt());
            this.quantidadeLimite  = Formatacao.formataDezQuatro(produto.getQtd_Limite_Cli());
            this.quantidadeEstoque = Formatacao.formataDezQuatro(produto.getQtd_Estoq());
            this.quantidadeMinima  = Formatacao.formataDezQuatro(produto.getQtd_Minima());
            this.precoOferta       = Formatacao.formataQuatorzeDois(produto.getPre_Ofert());
            // The ids become text for the form, and validate converts them back with new Integer.
            this.moeda             = produto.getId_Moeda().toString();
            this.fabric            = produto.getId_Fabric().toString();
            this.unid              = produto.getId_Unid().toString();
        }
    }

    /**
     * Retorna o objeto de valor do produto.
     * @return
     */
    public ProdutoValue getProduto() {
        return this.produto;
    }

    /**
     * Seta o objeto de valor do produto.
     * @param produto
     */
    public void setProduto(ProdutoValue produto) {
        this.produto = produto;
    }


    /**
     *  Retorna o valor da data de validade do produto.
     * @return
     **/
    public String getData() {
        return data;
    }

    /**
     *  Seta o valor da data de validade do produto.
     * @param data
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     *  Retorna o peso do produto.
     * @return
     **/
    public String getPeso() {
        return peso;
    }

    /**
     *  Seta o peso do produto.
     * @param peso
     */
    public void setPeso(String peso) {
        this.peso = peso;
    }

    /**
     *  Retorna o valor do preço do produto.
     * @return
     **/
    public String getPreco() {
        return preco;
    }

    /**
     *  Seta o valor do peço do produto.
     * @param preco
     */
    public void setPreco(String preco) {
        this.preco = preco;
    }

    /**
     *  Retorna o valor da quantidade limite do produto.
     * @return
     **/
    public String getQuantidadeLimite() {
        return quantidadeLimite;
    }

    /**
     *  Seta o valor da quantidade limite do produto.
     * @param quantidadeLimite
     */
    public void setQuantidadeLimite(String quantidadeLimite) {
        this.quantidadeLimite = quantidadeLimite;
    }

    /**
     *  Retorna o valor da quantidade em estoque do produto.
     * @return
     **/
    public String getQuantidadeEstoque() {
        return quantidadeEstoque;
    }

    /**
     *  Seta o valor da quantidade em estoque do produto.
     * @param quantidadeEstoque
     */
    public void setQuantidadeEstoque(String quantidadeEstoque) {
        this.quantidadeEstoque = quantidadeEstoque;
    }

    /**
     *  Retorna o valor da quantidade mínima do produto.
     * @return
     **/
    public String getQuantidadeMinima() {
        return quantidadeMinima;
    }

    /**
     *  Seta o valor da quantidade mínima do produto.
     * @param quantidadeMinima
     */
    public void setQuantidadeMinima(String quantidadeMinima) {
        this.quantidadeMinima = quantidadeMinima;
    }

    /**
     *  Retorna o valor do preço da oferta do produto.
     * @return
     **/
    public String getPrecoOferta() {
        return precoOferta;
    }

    /**
     *  Seta o valor do preço da oferta do produto.
     * @param precoOferta
     */
    public void setPrecoOferta(String precoOferta) {
        this.precoOferta = precoOferta;
    }

    /**
     *  Retorna o código da moeda corrente do produto.
     * @return
     **/
    public String getMoeda() {
        return moeda;
    }

    /**
     *  Seta o código da moeda corrente do produto.
     * @param moeda
     */
    public void setMoeda(String moeda) {
        this.moeda = moeda;
    }

    /**
     *  Retorna o código do fabricante do produto.
     * @return
     **/
    public String getFabric() {
        return fabric;
    }

    /**
     *  Seta o valor do código do fabricante do produto.
     * @param fabric
     */
    public void setFabric(String fabric) {
        this.fabric = fabric;
    }

    /**
     *  Retorna o código da unidade do produto.
     * @return
     **/
    public String getUnid() {
        return unid;
    }

    /**
     *  Seta o valor do código da unidade do produto.
     * @param unid
     */
    public void setUnid(String unid) {
        this.unid = unid;
    }

    /**
     * Retorna o FormFile da imagem 1 do produto.
     * @return
     */
    public FormFile getImagem1() {
        return imagem1;
    }

    /**
     * Seta o FormFile da imagem 1 do produto.
     * @param imagem1
     */
    public void setimagem1(FormFile imagem1) {
        this.imagem1 = imagem1;
    }

    /**
     * Retorna o FormFile da imagem 2 do produto.
     * @return
     */
    public FormFile getImagem2() {
        return imagem2;
    }

    /**
     * Seta o FormFile da imagem 2 do produto.
     * @param imagem2
     */
    public void setimagem2(FormFile imagem2) {
        this.imagem2 = imagem2;
    }

    /**
     * Retorna o FormFile da imagem 3 do produto.
     * @return
     */
    public FormFile getImagem3() {
        return imagem3;
    }

    /**
     * Seta o FormFile da imagem 3 do produto.
     * @param imagem3
     */
    public void setimagem3(FormFile imagem3) {
        this.imagem3 = imagem3;
    }

    /**
     * Retorna o FormFile da imagem 4 do produto.
     * @return
     */
    public FormFile getImagem4() {
        return imagem4;
    }

    /**
     * Seta o FormFile da imagem 4 do produto.
     * @param imagem4
     */
    public void setimagem4(FormFile imagem4) {
        this.imagem4 = imagem4;
    }

    /**
     * Retorna o FormFile da imagem 5 do produto.
     * @return
     */
    public FormFile getImagem5() {
        return imagem5;
    }

    /**
     * Seta o FormFile da imagem 5 do produto.
     * @param imagem5
     */
    public void setimagem5(FormFile imagem5) {
        this.imagem5 = imagem5;
    }


    //	Livra o FormBean das amarras do request
    public void reset(ActionMapping mapping, HttpServletRequest request) {

        // Struts calls reset before copying request parameters into the form. Only the value
        // object, date and weight are replaced here. The other text fields and the image slots
        // keep whatever they held.
        this.produto = new ProdutoValue();
        this.data = new String();
        this.peso = new String();
    }

    /**
     * Valida os dados do formulário.
     * @param mapping
     * @param request
     * @return
     */
    public ActionErrors validate(ActionMapping mapping,
                                 HttpServletRequest request) {

        // Every check runs and errors accumulate; each else-if chain keeps at most one message per
        // property. Parsed values are written into the product even when other fields fail, so
        // after a failed validation the product may be partly updated. The code must have 1 to 8
        // characters after trim and the name 1 to 50. The description is optional but may have at
        // most 255 characters. Manufacturer, currency and unit only need to be non-empty, and
        // their text must be a whole number, since new Integer throws NumberFormatException
        // otherwise. The class code is checked without trim, so spaces alone pass.
        ActionErrors errors = new ActionErrors();

        //Validação do código do produto
        if (this.produto.getCod_Produt().trim().length() == 0)
            errors.add("erroCodigo", new ActionError("errors.produto.cadastro.codigoAusente"));
        else if (this.produto.getCod_Produt().trim().length() > 8)
            errors.add("erroCodigo", new ActionError("errors.produto.cadastro.codigoTamanhoInvalido"));

        //Validação do nome do produto
        if (this.produto.getNom_Produt().trim().length() == 0)
            errors.add("erroNome", new ActionError("errors.produto.cadastro.nomeAusente"));
        else if (this.produto.getNom_Produt().trim().length() > 50)
            errors.add("erroNome", new ActionError("errors.produto.cadastro.nomeTamanhoInvalido"));

        //Validação da descricao do produto
        if (this.produto.getDes_Produt().trim().length() > 0)
            if (this.produto.getDes_Produt().trim().length() > 255)
            errors.add("erroDescricao", new ActionError("errors.produto.cadastro.descricaoTamanhoInvalido"));

        //Validação do código do fabricante
        if (fabric.length() == 0)
            errors.add("erroFabricante", new ActionError("errors.produto.cadastro.fabricanteAusente"));
        else
            this.produto.setId_Fabric(new Integer(fabric));

        //Validação do código da moeda
        if (moeda.length() == 0)
            errors.add("erroMoeda", new ActionError("errors.produto.cadastro.moedaAusente"));
        else
            this.produto.setId_Moeda(new Integer(moeda));

        //Validação do código da classe
        if (this.produto.getCod_Classe().length() == 0)
            errors.add("erroClasse", new ActionError("errors.produto.cadastro.classeAusente"));

        //Validação do código da unidade de medida
        if (unid.length() == 0)
            errors.add("erroUnidadeMedida", new ActionError("errors.produto.cadastro.unidadeMedidaAusente"));
        else
            this.produto.setId_Unid(new Integer(unid));

        //Validação do peso do produto
        peso = Formatacao.formataDouble(peso);

        // The weight was normalized by formataDouble just above and written back to the field; a
        // length below 1 means empty. Unlike the price, the weight has no sign check.
        if (peso.length() < 1)
            errors.add("erroPeso", new ActionError("errors.produto.cadastro.pesoAusente"));
        else if (!Validacao.isDouble(peso))
            errors.add("erroPeso", new ActionError("errors.produto.cadastro.pesoInvalido"));
        else
            this.produto.setPes_Produt(new Double(peso));

        //Validação do preço do produto
        preco = Formatacao.formataDouble(preco);
        // The price is required and must be zero or more: "0.00" passes and "-0.01" gets
        // precoNegativo. Only a valid price reaches the product.
        if (preco.length() == 0)
            errors.add("erroPreco", new ActionError("errors.produto.cadastro.precoAusente"));
        else if (!Validacao.isDouble(preco))
            errors.add("erroPreco", new ActionError("errors.produto.cadastro.precoInvalido"));
        else if (new Double(preco).doubleValue() < 0.00)
            errors.add("erroPreco", new ActionError("errors.produto.cadastro.precoNegativo"));
        else
            this.produto.setPre_Produt(new Double(preco));

        //Validação da quantidade do estoque do produto
        quantidadeEstoque = Formatacao.formataDouble(quantidadeEstoque);
        // The stock, limit and minimum quantities are optional. Empty text leaves the product's
        // current value, and no sign or range check applies.
        if (quantidadeEstoque.length() != 0) {
            if (!Validacao.isDouble(quantidadeEstoque))
                errors.add("erroQuantidadeEstoque", new ActionError("errors.produto.cadastro.quantidadeEstoqueInvalida"));
            else
                this.produto.setQtd_Estoq(new Double(quantidadeEstoque));
        }

        //Validação da quantidade limite do produto
        quantidadeLimite = Formatacao.formataDouble(quantidadeLimite);
        if (quantidadeLimite.length() != 0) {
            if (!Validacao.isDouble(quantidadeLimite))
                errors.add("erroQuantidadeLimite", new ActionError("errors.produto.cadastro.quantidadeLimiteInvalida"));
            else
                this.produto.setQtd_Limite_Cli(new Double(quantidadeLimite));
        }

        //Validação da quantidade mínima do produto
        quantidadeMinima = Formatacao.formataDouble(quantidadeMinima);
        if (quantidadeMinima.length() != 0) {
            if (!Validacao.isDouble(quantidadeMinima))
                errors.add("erroQuantidadeMinima", new ActionError("errors.produto.cadastro.quantidadeMinimaInvalida"));
            else
                this.produto.setQtd_Minima(new Double(quantidadeMinima));
        }

        //Validação do preço de oferta
        precoOferta = Formatacao.formataDouble(precoOferta);
        // The offer price is optional. When given, it follows the price rules and reuses their
        // message keys under its own property, erroPrecoOferta.
        if (precoOferta.length() != 0) {
            if (!Validacao.isDouble(precoOferta))
                errors.add("erroPrecoOferta", new ActionError("errors.produto.cadastro.precoInvalido"));
            else if (new Double(precoOferta).doubleValue() < 0.00)
                errors.add("erroPrecoOferta", new ActionError("errors.produto.cadastro.precoNegativo"));
            else
                this.produto.setPre_Ofert(new Double(precoOferta));
        }

        //Validação da data opcional
        if (data.length() != 0) {
            // The validity date is optional. An empty field leaves the product's date unchanged.
            if (!TDate.eData(data)) {
                errors.add("erroDataValidade", new ActionError("errors.produto.cadastro.dataValidadeInvalida"));
            } else {
                this.produto.setDt_Valid(data);
            }
        }

        // Verifica o arquivo de foto anexo sobre tamanho em bytes
        // excedido.
        Boolean maxLengthExceeded =
            (Boolean)request.getAttribute("org.apache.struts.upload.MaxLengthExceeded");
        // The Struts multipart handling sets this request attribute to TRUE when the request
        // exceeds the configured maximum size. A missing attribute means the limit was not
        // reached.
        if (maxLengthExceeded != null && maxLengthExceeded.booleanValue()) {
            errors.add("erroArquivoFoto", new ActionError("errors.produto.cadastro.arquivoFotoTamanhoExcedido"));
            System.out.println("Entrou dentro do tamanhho excedido");
        }

        // Verifica a integridade do arquivo anexo que não se refere a uma imagem
        if (imagem1 != null)
            System.out.println("ProdutoForm::validate->\timagem1.getContentType() = " + imagem1.getContentType() + "\n" +
                               "imagem1.getContentType().indexOf(image) == " + imagem1.getContentType().indexOf("image") + "\n" +
                               "imagem1.getFileName() = " + imagem1.getFileName() + "(FIM)\n" +
                               "imagem1.getFileSize() = " + imagem1.getFileSize());
        else
            System.out.println("ProdutoForm::validate->\t imagem1 = NULL\n\n");


        // A slot whose file name is blank had no file chosen and is skipped. Otherwise the content
        // type declared for the upload must contain "image" somewhere: "image/jpeg" passes and
        // "application/pdf" fails.
        if (imagem1 != null) {
            if (imagem1.getFileName().trim().length() > 0) {
                if (imagem1.getContentType().indexOf("image") == -1) {
                    errors.add("erroArquivoFoto1", new ActionError("errors.produto.cadastro.arquivoFotoInvalido"));
                }
            }
        }

        // Each slot reports under its own property, erroArquivoFoto2 through erroArquivoFoto5, so
        // the message appears beside the matching field.
        if (imagem2 != null) {
            if (imagem2.getFileName().trim().length() > 0) {
                if (imagem2.getContentType().indexOf("image") == -1) {
                    errors.add("erroArquivoFoto2", new ActionError("errors.produto.cadastro.arquivoFotoInvalido"));
                }
            }
        }

        if (imagem3 != null) {
            if (imagem3.getFileName().trim().length() > 0) {
                if (imagem3.getContentType().indexOf("image") == -1) {
                    errors.add("erroArquivoFoto3", new ActionError("errors.produto.cadastro.arquivoFotoInvalido"));
                }
            }
        }

        if (imagem4 != null) {
            if (imagem4.getFileName().trim().length() > 0) {
                if (imagem4.getContentType().indexOf("image") == -1) {
                    errors.add("erroArquivoFoto4", new ActionError("errors.produto.cadastro.arquivoFotoInvalido"));
                }
            }
        }

        if (imagem5 != null) {
            if (imagem5.getFileName().trim().length() > 0) {
                if (imagem5.getContentType().indexOf("image") == -1) {
                    errors.add("erroArquivoFoto5", new ActionError("errors.produto.cadastro.arquivoFotoInvalido"));
                }
            }
        }

        return errors;
    }
}
