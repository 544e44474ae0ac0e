/*
 * Saves uploaded product pictures for the actions that insert and change products. gravarFigura
 * checks the five file fields of the form in turn. For each file sent with data, it stores the
 * bytes and content type through ServicosImagem.inserirImagem and puts the returned id into the
 * matching image slot of the form's product value. The callers read that value afterwards and
 * persist it, so the new ids are saved with the product.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.produto;

import br.com.valnorio.freecommerce.logic.entities.imagem.value.ImagemValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.imagem.ServicosImagem;
import br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.produto.ProdutoForm;
import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.struts.upload.FormFile;

public abstract class ProdutoCancelableAction extends TrataParametrosAction {

	/**
	 * Slots whose file field is null or zero-size are left unchanged, so an edit without a new
	 * upload keeps the existing image id. With files sent only in fields 2 and 5, exactly two
	 * images are stored and only setId_Imagem2 and setId_Imagem5 are called.
	 */
	protected void gravarFigura(ProdutoForm produtoForm) throws IOException,
			FileNotFoundException, ServicoException, EntidadeException {
		ServicosImagem servicoImagem = new ServicosImagem();
		ProdutoValue value = produtoForm.getProduto();

		// Shared by the five blocks; each block overwrites both before using them.
		ImagemValue imagemValue = null;
		Integer id_Imagem = null;
		FormFile image1File = produtoForm.getImagem1();
		FormFile image2File = produtoForm.getImagem2();
		FormFile image3File = produtoForm.getImagem3();
		FormFile image4File = produtoForm.getImagem4();
		FormFile image5File = produtoForm.getImagem5();

		if (image1File != null) {
			// Zero-size files are skipped, so no empty image record is created.
			if (image1File.getFileSize() > 0) {
				imagemValue = new ImagemValue(image1File.getFileData(), image1File
						.getContentType());
				id_Imagem = servicoImagem.inserirImagem(imagemValue);
				value.setId_Imagem1(id_Imagem);
			}
		}
		if (image2File != null) {
			if (image2File.getFileSize() > 0) {
				imagemValue = new ImagemValue(image2File.getFileData(), image2File
						.getContentType());
				id_Imagem = servicoImagem.inserirImagem(imagemValue);
				value.setId_Imagem2(id_Imagem);
			}
		}

		if (image3File != null) {
			if (image3File.getFileSize() > 0) {
				imagemValue = new ImagemValue(image3File.getFileData(), image3File
						.getContentType());
				id_Imagem = servicoImagem.inserirImagem(imagemValue);
				value.setId_Imagem3(id_Imagem);
			}
		}
		if (image4File != null) {
			if (image4File.getFileSize() > 0) {
				imagemValue = new ImagemValue(image4File.getFileData(), image4File
						.getContentType());
				id_Imagem = servicoImagem.inserirImagem(imagemValue);
				value.setId_Imagem4(id_Imagem);
			}
		}

		if (image5File != null) {
			if (image5File.getFileSize() > 0) {
				imagemValue = new ImagemValue(image5File.getFileData(), image5File
						.getContentType());
				id_Imagem = servicoImagem.inserirImagem(imagemValue);
				value.setId_Imagem5(id_Imagem);
			}
		}
	}
}
