/*
 * Applies a batch of product rows, read from an XML recordset, to the freecommerce catalogue and
 * returns an XML report of the rows that failed. servico parses the stream with leXml into
 * ProdutoValue objects, then passes the list to one handler chosen by the operation code: insert,
 * update, delete, offer price or stock. Each handler maps the business-side product id to the
 * freecommerce id through the link service, calls the product services, and adds a transacao
 * element for each failed row inside a single produto element. Insert and update first call
 * recuperaIds so the product carries currency, unit, manufacturer and class ids.
 */
package br.com.valnorio.freecommerce.web.administracao.interfaces.business.servicos.produto;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.value.LinkProdutoValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.value.CaracteristicaValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.classe.value.ClasseValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.value.FabricanteValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.value.MoedaValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.value.UnidadeMedidaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.interfaces.business.linkProduto.ServicosLinkProduto;
import br.com.valnorio.freecommerce.logic.services.produtos.fabricante.ServicosFabricante;
import br.com.valnorio.freecommerce.logic.services.produtos.moeda.ServicosMoeda;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.logic.services.produtos.unidadeMedida.ServicosUnidadeMedida;
import br.com.valnorio.freecommerce.logic.util.Formatacao;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

public class ProdutoServicos {

	/**
	 * Entry point: the operation code picks both the attributes leXml reads and the handler that
	 * runs. Codes are matched case-sensitively, and an unknown code returns only the XML
	 * declaration with no produto element. servico must not be null.
	 */
	public String servico(String servico, InputStream in) {
		String resposta = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n";
		ArrayList produtos = leXml(servico, in);
		// leXml returns null on any parse failure; replacing it with an empty list makes the
		// handler return its empty report instead of failing on a null list.
		if(produtos == null){
			produtos = new ArrayList();
		}
		if(servico.equals("a")){
			resposta += servicoAtualizar(produtos);
		}
		else if(servico.equals("e")){
			resposta += servicoExcluir(produtos);
		}
		else if(servico.equals("i")){
			resposta += servicoInserir(produtos);
		}
		else if(servico.equals("oferta")){
			resposta += servicoOferta(produtos);
		}
		else if(servico.equals("estoque")){
			resposta += servicoEstoque(produtos);
		}
		return resposta;
	}
	
	/**
	 * Expects the root to declare the prefixes rs and z, with a data child in rs holding row
	 * children in z. A missing data element, or any exception in any row, discards the whole
	 * batch: the stack trace is printed and null is returned, so one bad row rejects every row.
	 */
	private ArrayList leXml(String servico, InputStream in) {
		Document doc = null;
		ArrayList listaProdutos = new ArrayList();
		SAXBuilder sb = new SAXBuilder("org.apache.xerces.parsers.SAXParser");
		//Nao resolve entidades nem DTDs externos
		sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		try {
			doc = sb.build(in);
			Namespace n1 = doc.getRootElement().getNamespace("rs");
			Namespace n2 = doc.getRootElement().getNamespace("z");
			List list = doc.getRootElement().getChild("data", n1).getChildren("row", n2);
			listaProdutos = new ArrayList();
			for (int i = 0; i < list.size(); i++) {
				Element el = (Element) list.get(i);
				ProdutoValue produto = new ProdutoValue();
				
				// Id_Produto is read for every operation; if it is absent or not an integer, new
				// Integer throws and the whole parse returns null.
				produto.setId_Produt(new Integer(el.getAttributeValue("Id_Produto")));
				
				if(servico.equals("a") || servico.equals("i")){
					produto.setCod_Produt(el.getAttributeValue("CodProd"));
					produto.setNom_Produt(el.getAttributeValue("Descricao"));
					
					// new Boolean(String) is true only for the text "true" in any letter case; any
					// other value, or an absent attribute, gives false.
					produto.setIdc_Dispon(new Boolean(el.getAttributeValue("AcessoWb")));
					
					String estoqueMinimo = Formatacao.formataDouble(el.getAttributeValue("EstoqueMin"));
					produto.setQtd_Minima(new Double(estoqueMinimo));
					
					produto.setNom_Fabric(el.getAttributeValue("Fabricante"));
					produto.setSim_Moeda(el.getAttributeValue("Moeda"));
					produto.setDes_Classe(el.getAttributeValue("Nome_Classe_Produto"));
					
					String peso = Formatacao.formataDouble(el.getAttributeValue("Peso"));
					produto.setPes_Produt(new Double(peso));
					
					String preco = Formatacao.formataDouble(el.getAttributeValue("Preco_Venda"));
					produto.setPre_Produt(new Double(preco));
					
					produto.setCod_Unid(el.getAttributeValue("Unidade"));
					produto.setIdc_Presen(new Boolean(false));
					
					
					// A single characteristic is built from the Caracteristicas attribute, with a
					// fixed title and not highlighted. The update paths later pair it by position
					// with the characteristics already stored.
					CaracteristicaValue caracteristica = new CaracteristicaValue();
					caracteristica.setDes_Titulo("Caracteristicas Gerais");
					caracteristica.setDes_Carac(el.getAttributeValue("Caracteristicas"));
					caracteristica.setIdc_Destaq(new Boolean(false));
					produto.setCaract_Produto(caracteristica);
				}
				
				if(servico.equals("oferta")){
					// Both attributes must be present on each row, even if empty: an empty string
					// leaves the date empty and the offer price null, but an absent attribute
					// makes equals throw and the whole parse return null.
					String precoOfertaBu = el.getAttributeValue("preco");
					String dataBu = el.getAttributeValue("dt_valid");
					
					String dataFc = new String("");
					String precoOfertaFc = new String("");
					
					if(!dataBu.equals("")){
						dataFc = Formatacao.converteDataBuFc(dataBu);
						produto.setDt_Valid(dataFc);
					}
					else{
						produto.setDt_Valid(dataFc);
					}
					
					if(!precoOfertaBu.equals("")){
						precoOfertaFc = Formatacao.formataDouble(precoOfertaBu);
						produto.setPre_Ofert(new Double(precoOfertaFc));
					}
					else{
						produto.setPre_Ofert(null);
					}
					
				}
				
				if(servico.equals("estoque")){
					
					String estoque = Formatacao.formataDouble(el.getAttributeValue("Qtde_Disp_Est"));
					String estoqueMinimo = Formatacao.formataDouble(el.getAttributeValue("EstoqueMin"));
					// Availability comes from disponivel_estoque after formatting: it is true only
					// when the formatted text is exactly "1", and any other text gives false.
					String idc_Dispon = Formatacao.formataDouble(el.getAttributeValue("disponivel_estoque"));
					produto.setQtd_Estoq(new Double(estoque));
					produto.setQtd_Minima(new Double(estoqueMinimo));
					if(idc_Dispon.equals("1")){
						produto.setIdc_Dispon(new Boolean(true));
					}
					else{
						produto.setIdc_Dispon(new Boolean(false));
					}
				}
				
				listaProdutos.add(produto);
			}
			return listaProdutos;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Resolves four lookups in this order: currency by symbol, unit by code, manufacturer by name,
	 * class by description. Any exception from a lookup, including a not-found lookup or a null
	 * result, leads to creating the entity and then looking it up again to read its generated id.
	 * Exceptions from the create or the second lookup propagate, so the caller never saves the
	 * product. Example: an unregistered symbol is stored with type "Moeda Teste" and then
	 * re-fetched.
	 */
	private void recuperaIds(ProdutoValue produto) throws ServicoException, EntidadeException {
		ServicosMoeda servicosMoeda = new ServicosMoeda();
		MoedaValue moeda = null;
		try{
			moeda = servicosMoeda.encontrarMoedaPorSimbolo(produto.getSim_Moeda());
			produto.setId_Moeda(moeda.getId_Moeda());
		}
		catch(Exception e){
			moeda = new MoedaValue();
			moeda.setSim_Moeda(produto.getSim_Moeda());
			moeda.setTip_Moeda("Moeda Teste");
			servicosMoeda.cadastrarMoeda(moeda);
			moeda = servicosMoeda.encontrarMoedaPorSimbolo(produto.getSim_Moeda());
			produto.setId_Moeda(moeda.getId_Moeda());
		}
		
		ServicosUnidadeMedida servicosUnidadeMedida = new ServicosUnidadeMedida();
		UnidadeMedidaValue unidadeMedida = null;
		try{
			unidadeMedida = servicosUnidadeMedida.encontrarUnidadeMedidaPorCodigo(produto.getCod_Unid());
			produto.setId_Unid(unidadeMedida.getId_Unid());
		}
		catch(Exception e){
			unidadeMedida = new UnidadeMedidaValue();
			unidadeMedida.setCod_Unid(produto.getCod_Unid());
			// The unit's description is set to its code, because the row supplies only the code.
			unidadeMedida.setDes_Unid(produto.getCod_Unid());
			servicosUnidadeMedida.cadastrarUnidadeMedida(unidadeMedida);
			unidadeMedida = servicosUnidadeMedida.encontrarUnidadeMedidaPorCodigo(produto.getCod_Unid());
			produto.setId_Unid(unidadeMedida.getId_Unid());
		}
		
		ServicosFabricante servicosFabricante = new ServicosFabricante();
		FabricanteValue fabricante = null;
		try{
			fabricante = servicosFabricante.encontrarFabricantePorNome(produto.getNom_Fabric());
			produto.setId_Fabric(fabricante.getId_Fabric());
		}
		catch(Exception e){
			fabricante = new FabricanteValue();
			fabricante.setNom_Fabric(produto.getNom_Fabric());
			servicosFabricante.cadastrarFabricante(fabricante);
			fabricante = servicosFabricante.encontrarFabricantePorNome(produto.getNom_Fabric());
			produto.setId_Fabric(fabricante.getId_Fabric());
		}
		
		// Classes are looked up and created through ServicosProduto; no separate class service is
		// used here.
		ServicosProduto servicosClasse = new ServicosProduto();
		ClasseValue classe = null;
		try{
			classe = servicosClasse.encontrarClassePorDescricao(produto.getDes_Classe());
			produto.setCod_Classe(classe.getCod_Classe());
		}
		catch(Exception e){
			classe = new ClasseValue();
			classe.setDes_Classe(produto.getDes_Classe());
			servicosClasse.cadastrarClasse(classe);
			classe = servicosClasse.encontrarClassePorDescricao(produto.getDes_Classe());
			produto.setCod_Classe(classe.getCod_Classe());
		}

	}

	/**
	 * Works as insert-or-update. If a link already exists for the business id, the row is updated
	 * as in servicoAtualizar. Otherwise the product is created and linked. The method returns from
	 * inside the if once the loop ends.
	 */
	private String servicoInserir(ArrayList produtos) {
		System.out.println("\n\n\nINSERINDO PRODUTOS . . .");
		String resposta = "";
		if (produtos.size() != 0) {
			Iterator it = produtos.iterator();
			resposta += "<produto>\n";
			while (it.hasNext()) {
				ProdutoValue produto = (ProdutoValue) it.next();
				ServicosLinkProduto slp = new ServicosLinkProduto();
				try{
					// This probe only tests for a link. A not-found EntidadeException sends the
					// row to the insert branch, and so does a not-found thrown by any later call
					// in this block.
					slp.encontrarLinkProdutoBusiness(produto.getId_Produt());
					System.out.println("PRODUTO SERVICES ENTIDADE PRODUTO ENCONTRADA - ATUALIZAR");
					recuperaIds(produto);
					LinkProdutoValue linkProduto = new LinkProdutoValue();
					linkProduto = slp.encontrarLinkProdutoBusiness(produto.getId_Produt());
					
					// From here on produto carries the freecommerce id, so an error reported after
					// this point shows that id in identidade rather than the business id.
					produto.setId_Produt(linkProduto.getId_Produto_Fc());
					ServicosProduto sp = new ServicosProduto();

					//Atualiza produto
					sp.atualizarProduto(produto);
					
					//Recuperar caracteristicas do produto
					Collection caracteristicas = sp.encontrarCaracteristicasPorProduto(produto.getId_Produt());
					Iterator caracFc = caracteristicas.iterator();
					Iterator caracBu = produto.getCaract_Produto().iterator();
					// Stored and incoming characteristics are paired by iteration order, and the
					// loop stops at the shorter list. Extra characteristics on either side are
					// neither updated, created nor deleted.
					while(caracFc.hasNext() && caracBu.hasNext()){
						CaracteristicaValue caracteristicaFc = (CaracteristicaValue)caracFc.next();
						CaracteristicaValue caracteristicaBu = (CaracteristicaValue)caracBu.next();
						
						caracteristicaBu.setId_Carac(caracteristicaFc.getId_Carac());
						caracteristicaBu.setId_Produt(caracteristicaFc.getId_Produt());
						sp.atualizarCaracteristica(caracteristicaBu);
					}
				}
				catch (EntidadeException ee) {
						if(ee.getKind() == AbstractException.ENTIDADEDUPLICADA){
							resposta += "    <transacao>\n";
							resposta += "        <id>" + ee.getKind() + "</id>\n";
							resposta += "        <descricao>ENTIDADEDUPLICADA</descricao>\n";
							resposta += "        <identidade>" + produto.getId_Produt() + "</identidade>\n";
							resposta += "    </transacao>\n";
						}
				
						//Produto ainda nao linkado: cadastra
						if(ee.getKind() == AbstractException.ENTIDADENAOENCONTRADA){
							try{
								System.out.println("PRODUTO SERVICES ENTIDADE PRODUTO NAO ENCONTRADA - INSERIR");
								recuperaIds(produto);
								ServicosProduto servicosProduto = new ServicosProduto();
								
								//Cadastrar produto
								servicosProduto.cadastrarProduto(produto);
								
								//Recuperar o id do produto cadastrado no freecommerce
								ProdutoValue produtoFreecommerce = servicosProduto.encontrarProdutoPorCodigo(produto.getCod_Produt());
								
								
								//Cadastrar caracteristicas do produto
								Iterator carac = produto.getCaract_Produto().iterator();
								while(carac.hasNext()){
									CaracteristicaValue caracteristica = (CaracteristicaValue)carac.next();
									caracteristica.setId_Produt(produtoFreecommerce.getId_Produt());
									servicosProduto.cadastrarCaracteristica(caracteristica);
								}
								
								
								//cadastra o id na tabela de links
								LinkProdutoValue linkProduto = new LinkProdutoValue();
								// The link joins the freecommerce id to the business id. produto
								// still holds the business id here because this branch never
								// replaces it.
								linkProduto.setId_Produto_Fc(produtoFreecommerce.getId_Produt());
								linkProduto.setId_Produto_Bu(produto.getId_Produt());
								slp.cadastrarLinkProduto(linkProduto);
							}
							catch (EntidadeException eex) {
								// Other EntidadeException kinds on the insert path add no report
								// entry.
								if(eex.getKind() == AbstractException.ENTIDADEDUPLICADA){
									resposta += "    <transacao>\n";
									resposta += "        <id>" + eex.getKind() + "</id>\n";
									resposta += "        <descricao>ENTIDADEDUPLICADA</descricao>\n";
									resposta += "        <identidade>" + produto.getId_Produt() + "</identidade>\n";
									resposta += "    </transacao>\n";
								}
							}
							catch (Exception ex) {
								ex.printStackTrace();
								resposta += "    <transacao>\n";
								resposta += "        <id>0</id>\n";
								resposta += "        <descricao>NAO IDENTIFICADO</descricao>\n";
								resposta += "        <identidade>" + produto.getId_Produt() + "</identidade>\n";
								resposta += "    </transacao>\n";
							}
						}
					}
				
					catch (Exception e) {
						e.printStackTrace();
						resposta += "    <transacao>\n";
						resposta += "        <id>0</id>\n";
						resposta += "        <descricao>NAO IDENTIFICADO</descricao>\n";
						resposta += "        <identidade>" + produto.getId_Produt() + "</identidade>\n";
						resposta += "    </transacao>\n";
					}
				} 
				resposta += "</produto>\n";
				return resposta;
			}
		// An empty list, including one produced by a failed parse, gets a produto element with a
		// single empty transacao.
		resposta = "<produto>\n";
		resposta += "    <transacao></transacao>\n";
		resposta += "</produto>\n";	
		return resposta;
	}
	
	/**
	 * Updates only rows that are already linked. recuperaIds runs before the link lookup, so a row
	 * with no link can still create a currency, unit, manufacturer or class before it fails. A
	 * missing link adds no report entry.
	 */
	private String servicoAtualizar(ArrayList produtos) {
		System.out.println("\n\n\nATUALIZANDO PRODUTOS . . .");
		String resposta = "";
		if (produtos.size() != 0) {
			Iterator it = produtos.iterator();
			resposta += "<produto>\n";

			while (it.hasNext()) {
				ProdutoValue produto = (ProdutoValue) it.next();

				produto.getId_Produt().intValue();
				LinkProdutoValue linkProduto = new LinkProdutoValue();
				try {
					
					//Recuperar Ids de todos os linkados
					recuperaIds(produto);

					//Recupera o id-produto freecommerce
					ServicosLinkProduto slp = new ServicosLinkProduto();
					linkProduto = slp.encontrarLinkProdutoBusiness(produto.getId_Produt());
					
					//"Cast" para poder atualizar
					produto.setId_Produt(linkProduto.getId_Produto_Fc());
					ServicosProduto sp = new ServicosProduto();
					
					//Atualiza produto
					sp.atualizarProduto(produto);
				
					//Recuperar caracteristicas do produto
					Collection caracteristicas = sp.encontrarCaracteristicasPorProduto(produto.getId_Produt());
					// Characteristics are matched by position: the first stored one takes the
					// first incoming one's text, and so on, stopping at the shorter list.
					Iterator caracFc = caracteristicas.iterator();
					Iterator caracBu = produto.getCaract_Produto().iterator();
					while(caracFc.hasNext() && caracBu.hasNext()){
						CaracteristicaValue caracteristicaFc = (CaracteristicaValue)caracFc.next();
						CaracteristicaValue caracteristicaBu = (CaracteristicaValue)caracBu.next();
						
						caracteristicaBu.setId_Carac(caracteristicaFc.getId_Carac());
						caracteristicaBu.setId_Produt(caracteristicaFc.getId_Produt());
						sp.atualizarCaracteristica(caracteristicaBu);
					}
					
				} catch (EntidadeException e) {
					// The business id comes from the link, because once the link is found
					// produto's id has already been replaced. Before that, produto still holds
					// it. Other kinds add nothing.
					if (e.getKind() == AbstractException.ENTIDADEDUPLICADA) {
						resposta += "    <transacao>\n";
						resposta += "        <id>" + e.getKind() + "</id>\n";
						resposta += "        <descricao>ENTIDADEDUPLICADA</descricao>\n";
						resposta += "        <identidade>"
								+ (linkProduto.getId_Produto_Bu() != null ? linkProduto.getId_Produto_Bu() : produto.getId_Produt()) + "</identidade>\n";
						resposta += "    </transacao>\n";
					}
				} catch (Exception e) {
					e.printStackTrace();
					resposta += "    <transacao>\n";
					resposta += "        <id>0</id>\n";
					resposta += "        <descricao>NAO IDENTIFICADO</descricao>\n";
					resposta += "        <identidade>" + produto.getId_Produt()
							+ "</identidade>\n";
					resposta += "    </transacao>\n";
				}
			}
			resposta += "</produto>\n";
			return resposta;
		} resposta = "<produto>\n";
		resposta += "    <transacao></transacao>\n";
		resposta += "</produto>\n";			
		return resposta;
	}

	/**
	 * Deletion is done by freecommerce id. The product is removed first, and its link is removed
	 * only if that succeeds. A missing link falls to the outer catch and is reported as an
	 * unidentified failure.
	 */
	private String servicoExcluir(ArrayList produtos) {
		System.out.println("\n\n\nEXCLUINDO PRODUTOS . . .");
		String resposta = "";
		if (produtos.size() != 0) {
			Iterator it = produtos.iterator();
			resposta += "<produto>\n";
			while (it.hasNext()) {
				ProdutoValue produto = (ProdutoValue) it.next();
				try {
					ServicosLinkProduto slp = new ServicosLinkProduto();
					ServicosProduto sp = new ServicosProduto();
					LinkProdutoValue linkProduto = slp.encontrarLinkProdutoBusiness(produto.getId_Produt());
					
					try{
						sp.deletarProduto(linkProduto.getId_Produto_Fc());
						slp.deletarLinkProduto(linkProduto.getId_Produto_Fc(), linkProduto.getId_Produto_Bu());
					}
					catch(EntidadeException se){
						//Se a exclusao falhar com kind 6, o produto passa a indisponivel
						if(se.getKind() == AbstractException.EXISTEMENTIDADESREFERENCIADAS){
							// The product is marked unavailable and its link is kept, so the
							// business id still maps to it. The same fallback also runs if
							// deleting the link fails with this kind.
							ProdutoValue produtoValue = sp.encontrarProduto(linkProduto.getId_Produto_Fc());
							produtoValue.setIdc_Dispon(new Boolean(false));
							sp.atualizarProduto(produtoValue);
						}
						else{
							// Rethrowing hands any other kind to the outer catch, which adds an
							// unidentified entry.
							throw se;
						}
					}
				}
				catch (Exception e){
					e.printStackTrace();
					resposta += "    <transacao>\n";
					resposta += "        <id>0</id>\n";
					resposta += "        <descricao>NAO IDENTIFICADO</descricao>\n";
					resposta += "        <identidade>" + produto.getId_Produt() + "</identidade>\n";
					resposta += "    </transacao>\n";
				}
			}
			resposta += "</produto>\n";
			return resposta;
		}
		resposta = "<produto>\n";
		resposta += "    <transacao></transacao>\n";
		resposta += "</produto>\n";	
		return resposta;
	}

	/**
	 * Uses only the id, offer price and date read for "oferta". Any failure, including a missing
	 * link, adds an unidentified entry. If the failure happens after the id is replaced,
	 * identidade shows the freecommerce id.
	 */
	private String servicoOferta(ArrayList produtos) {
		System.out.println("\n\n\nATUALIZANDO OFERTA . . .");
		String resposta = "";
		if (produtos.size() != 0) {
			Iterator it = produtos.iterator();
			resposta += "<produto>\n";

			while (it.hasNext()) {
				ProdutoValue produto = (ProdutoValue) it.next();

				produto.getId_Produt().intValue();
				try {
					//Recupera o id-produto freecommerce
					ServicosLinkProduto slp = new ServicosLinkProduto();
					LinkProdutoValue linkProduto = slp.encontrarLinkProdutoBusiness(produto.getId_Produt());
					
					//"Cast" para poder atualizar o preço da oferta
					produto.setId_Produt(linkProduto.getId_Produto_Fc());
					ServicosProduto sp = new ServicosProduto();
					sp.atualizarProdutoOferta(produto);
					
				}
				catch (Exception se) {
					se.printStackTrace();
					resposta += "    <transacao>\n";
					resposta += "        <id>0</id>\n";
					resposta += "        <descricao>NAO IDENTIFICADO</descricao>\n";
					resposta += "        <identidade>" + produto.getId_Produt() + "</identidade>\n";
					resposta += "    </transacao>\n";
				}
			}
			resposta += "</produto>\n";
			return resposta;
		}
		resposta = "<produto>\n";
		resposta += "    <transacao></transacao>\n";
		resposta += "</produto>\n";	
		return resposta;
	}
	
	/**
	 * Every EntidadeException is swallowed with no report entry, whatever its kind, because the
	 * not-found check has an empty body. Only other exceptions are reported.
	 */
	private String servicoEstoque(ArrayList produtos) {
		System.out.println("\n\n\nATUALIZANDO ESTOQUE . . .");
		String resposta = "";
		if (produtos.size() != 0) {
			Iterator it = produtos.iterator();
			resposta += "<produto>\n";

			while (it.hasNext()) {
				ProdutoValue produto = (ProdutoValue) it.next();

				produto.getId_Produt().intValue();
				try {
					//Recupera o id-produto freecommerce
					ServicosLinkProduto slp = new ServicosLinkProduto();
					LinkProdutoValue linkProduto = slp.encontrarLinkProdutoBusiness(produto.getId_Produt());
					
					//"Cast" para poder atualizar o estoque
					produto.setId_Produt(linkProduto.getId_Produto_Fc());
					ServicosProduto sp = new ServicosProduto();
					sp.atualizarEstoqueProduto(produto);
					
				}
				catch (EntidadeException e) {
					if (e.getKind() == AbstractException.ENTIDADENAOENCONTRADA) {
							//Nao faz nada, apenas nao atualiza
					}
				}
				catch (Exception se) {
					se.printStackTrace();
					resposta += "    <transacao>\n";
					resposta += "        <id>0</id>\n";
					resposta += "        <descricao>NAO IDENTIFICADO</descricao>\n";
					resposta += "        <identidade>" + produto.getId_Produt() + "</identidade>\n";
					resposta += "    </transacao>\n";
					
				}
			}
			resposta += "</produto>\n";
			return resposta;
		}
		resposta = "<produto>\n";
		resposta += "    <transacao></transacao>\n";
		resposta += "</produto>\n";	
		return resposta;
	}
}
