package br.com.valnorio.freecommerce.web.struts.tags.pager;

import javax.servlet.http.HttpServletRequest;

/**
 * Lê a página pedida (parâmetro "pager_page", a partir de 0) e guarda na sessão o PagerValue da
 * lista, sob o pagerId, com "pager_id" apontando para ele, como as PagerTags esperam.
 */
public class Pager {
	private HttpServletRequest request;
	private String pagerId = "pager";

	public Pager(HttpServletRequest request) {
		this.request = request;
	}

	public void setPagerId(String pagerId) {
		this.pagerId = pagerId;
	}

	/**
	 * A página pedida no parâmetro "pager_page"; sem ele, a última página guardada para este pagerId
	 * (a que uma inclusão ou alteração calculou, por exemplo); senão a primeira.
	 */
	public int getActualPageNumber() {
		try {
			return Math.max(0, Integer.parseInt(request.getParameter("pager_page")));
		} catch(NumberFormatException e) {
			Object salvo = request.getSession().getAttribute(pagerId);
			return salvo instanceof PagerValue ? ((PagerValue) salvo).getPage() : 0;
		}
	}

	public void savePagerInfo(int total, int page, int size, String url) {
		savePagerInfo(total, page, size, url, null);
	}

	public void savePagerInfo(int total, int page, int size, String url, String paramAttrName) {
		request.getSession().setAttribute("pager_id", pagerId);
		request.getSession().setAttribute(pagerId, new PagerValue(total, page, size, url, paramAttrName));
	}
}
