/*
 * JSP tag that writes the pager bar for a paginated list. At the end tag it reads the session
 * attribute pager_id and uses that string as the key to a PagerValue in the session. From the
 * PagerValue it takes the page size, row count, current page, URL and parameter name. It passes
 * these to PagerHtml with pager_page as the page parameter.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.tags.pager;

import br.com.valnorio.freecommerce.web.struts.tags.pager.PagerValue;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

public class PagerTag extends TagSupport {

    /**
     * Integer.parseInt throws NumberFormatException for non-numeric attribute text.
     */
    public void setLines(String lines) {
        this.lines = Integer.parseInt(lines);
    }

    public void setTotal(String total) {
        this.total = Integer.parseInt(total);
    }

    public void setPageNo(String pageNo) {
        this.pageNo = Integer.parseInt(pageNo);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParam(String param) {
        this.param = param;
    }

    private int lines = 0;
    private int total = 0;
    private int pageNo = 0;
    private String url = "";
    private String param = "";

    public int doEndTag() throws JspTagException {
        try {
            PagerHtml pager = new PagerHtml();
            HttpServletRequest request = (HttpServletRequest)this.pageContext.getRequest();
            HttpSession session = request.getSession();
            String pagerId = (String)session.getAttribute("pager_id");
            // Both session attributes must be set before the page renders; a missing PagerValue
            // makes the first getter throw NullPointerException.
            PagerValue value = (PagerValue)session.getAttribute(pagerId);

            int size = value.getSize();
            int total = value.getTotal();
            int pageNo = value.getPage();
            String url = value.getUrl();
            String param = value.getParam();
            String valorParam = "";

            // param names a request attribute whose string value becomes the extra query string; a
            // missing attribute gives null, which PagerHtml treats as no extra parameters.
            if (param != null)
                valorParam = (String)request.getAttribute(param);

            String html = pager.getHtml(size, total, pageNo, "pager_page", url, valorParam);

            this.pageContext.getOut().write(html);

            return EVAL_PAGE;
        } catch (IOException e) {
            // Write failures surface as a JspTagException carrying only the message.
            throw new JspTagException("IO Error: " + e.getMessage());
        }
    }
}
