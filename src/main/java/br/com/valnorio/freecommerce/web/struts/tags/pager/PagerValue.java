package br.com.valnorio.freecommerce.web.struts.tags.pager;

import java.io.Serializable;

/**
 * Estado da paginação de uma lista, guardado na sessão para as PagerTags: total de linhas, página
 * atual (a partir de 0), linhas por página, url da lista e nome do atributo do request com os
 * parâmetros extras dos links.
 */
public class PagerValue implements Serializable {
	private int total;
	private int page;
	private int size;
	private String url;
	private String param;

	public PagerValue(int total, int page, int size, String url, String param) {
		this.total = total;
		this.page = page;
		this.size = size;
		this.url = url;
		this.param = param;
	}

	public int getTotal() {
		return total;
	}

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}

	public String getUrl() {
		return url;
	}

	public String getParam() {
		return param;
	}
}
