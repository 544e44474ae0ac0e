package br.com.valnorio.freecommerce.web.convencional.struts.tags.pager;

import br.com.valnorio.freecommerce.web.struts.tags.pager.PagerValue;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

public class PagerTag extends TagSupport {
	
	private int lines = 0;
	private int total = 0;
	private int pageNo = 0;
	private String url = "";
	private String param = "";
	/**
	 * This is static, so every tag instance and PagerHtml share it. The first construction
	 * initialises it, and each doEndTag overwrites it.
	 */
	private static String contextName;
	
	/**
	 * Define a quantidade de linhas por página
	 * @param lines
	 */ 
	public void setLines(String lines){
		this.lines = Integer.parseInt(lines);	
	}
	/**
	 * Define o total de registros recuperados pela consulta
	 * @param total
	 */
	public void setTotal(String total){
		this.total = Integer.parseInt(total);
	}
	/** 
	 * Número da página atual
	 * @param pageNo
	 */
	public void setPageNo(String pageNo){
		this.pageNo = Integer.parseInt(pageNo);
	}
	
	public void setUrl(String url){
		this.url = url;
	}
	
	public void setParam(String param){
		this.param = param;
	}
	
	/**
	 * @return Returns the contextName.
	 */
	public static String getContextName() {
		return contextName;
	}
	public PagerTag() {
		if (contextName == null)
			contextName = "";
	}
	
	public int  doEndTag() throws JspTagException {
		
		try {
			
			System.out.println("PagerTag::doEndTag->"
						+"Entrou dentro do metodo");
			
			// Verificação desativada: a condição nunca é verdadeira
			int check = 1;
			if(check>3){
				throw new IOException(); 
			}
			
			PagerHtml pager = new PagerHtml();
			
			HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			HttpSession session = request.getSession();
			
			// This must be set before getHtml runs, because the image paths are built from it.
			contextName = request.getContextPath();
			System.out.println("PagerTag::doEndTag->"
					+"\tcontextName = "+contextName);		
			
			// "pager_id" holds the name of a second session attribute that carries the PagerValue.
			// Both must be present before the tag renders.
			String pagerId = (String)session.getAttribute("pager_id");
			PagerValue value = (PagerValue)session.getAttribute(pagerId);
			System.out.println("PagerTag::doEndTag->"
					+"\tPagerValue = "+value);	
			
			int size = value.getSize();
			int total = value.getTotal();
			int pageNo = value.getPage();
			String url = value.getUrl();
			String param = value.getParam();
			//Recupera do request o valor do parametro informado
			String valorParam = "";
			// param names a request attribute whose value is appended to the link as the query
			// string. If that attribute is absent, valorParam is null and the link carries only
			// the page variable.
			if(param!=null)
				valorParam = (String)request.getAttribute(param);
					
			// "pager_page" is the query parameter that carries the zero-based page number in every
			// generated link.
			String html = pager.getHtml(size, total, pageNo, "pager_page", url, valorParam);
			
			pageContext.getOut().write(html);
			
			return EVAL_PAGE;
			
		}catch(IOException e) {
			// Write failures reach the JSP as a JspTagException that keeps the original message.
			throw new JspTagException("IO Error: "+e.getMessage());
		}
	}
	
	
}
