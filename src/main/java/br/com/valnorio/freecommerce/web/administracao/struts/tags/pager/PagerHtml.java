/*
 * Builds the HTML for a page navigation bar: a "página x de y" header followed by a table of
 * first, previous, numbered, next and last links. getHtml computes the page count from the row
 * count and page size and builds the base link. It then calls defineInterval to set firstCol and
 * lastCol, which pagesButtons reads to emit the window of numbered links. Page numbers are
 * zero-based in links and shown one-based.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.tags.pager;

/**
 * Classe responsavel para criar a HTML referente ao pager
 */
class PagerHtml {
    /**
     * Query parameter name for the page index; each six-argument getHtml call overwrites it.
     */
    String pageVariable = "page";
    private int lastCol;

    /**
     * Forces an odd column count so the current page can sit in the middle with equal links on
     * each side, e.g. 8 becomes 9.
     */
    public void setCols(int cols) {
        if (cols % 2 == 0) {
            this.cols = cols + 1;
        } else {
            this.cols = cols;
        }
    }

    /**
     * Number of page links shown at once; firstCol and lastCol hold the inclusive window of
     * zero-based pages chosen by defineInterval.
     */
    private int cols;
    private int firstCol;

    public PagerHtml() {
        setCols(9);
        firstCol = 0;
        lastCol = 0;
    }

    /**
     * return html code for the pager
     * @param size lines per page
     * @param total total of lines
     * @param pageNo current pag
     * @return code html
     */
    public String getHtml(int size, int total, int pageNo, String pageVar, String action) {
        // Same as the six-argument form with no extra query parameters.
        return getHtml(size, total, pageNo, pageVar, action, "");
    }

    /**
     * Cria o html do pager, o código html
     * @param size The size value
     * @param totalLinhas The totalLinhas value
     * @param pageNo The pageNo value
     * @param pageVar The pageVar value
     * @param action The action value
     * @param param The param value
     * @return The html value
     */
    public String getHtml(int size, int totalLinhas, int pageNo, String pageVar, String action,
                          String param) {
        String html = "";
        String link;
        int total = 0;

        // Ceiling division: 25 rows at size 10 give (24/10)+1 = 3 pages, and zero rows give 0
        // pages; size must be positive when rows exist, or the division throws
        // ArithmeticException.
        if (totalLinhas > 0)
            total = ((totalLinhas - 1) / size) + 1;

        pageVariable = pageVar;

        // Extra parameters go before the page variable so the page index can be appended last,
        // e.g. lista.do?cat=3&page= followed by 2.
        if (param == null || param.equals("")) {
            link = action + "?" + pageVariable + "=";
        } else {
            link = action + "?" + param + "&" + pageVariable + "=";
        }

        // The header is built before the count checks, so a single page still returns its "página
        // 1 de 1" line, while no rows returns an empty string.
        html = header(pageNo, total);

        if (total <= 0)
            return "";
        else if (total == 1)
            return html;

        // Must run before pagesButtons, which reads the window this sets.
        defineInterval(pageNo, total);

        html = html
               + "<div align=\"right\"><table border=\"0\" style=\"border:1px solid #c6c6c6;\" cellspacing=\"0\" bgcolor=\"E5E5E5\" align=\"center\" cellpadding=\"3\" height=\"31\">\n<tr>\n ";
        html = html + firstButton(pageNo, link);
        html = html + backButton(pageNo, link);
        html = html + pagesButtons(pageNo, link);
        html = html + nextButton(pageNo, total, link);
        html = html + lastButton(pageNo, total, link);
        html = html + "</tr>\n</table>\n";
        html = html + "</div>\n";
        return html;
    }

    /**
     * @param pageNo the curret page
     * @param total the amount pages
     * @return return the header page x of y
     */
    private String header(int pageNo, int total) {
        return ("<div align=\"right\" class=\"Pager\" >\n"
                + "página "
                + (pageNo + 1)
                + " de "
                + total
                + "\n"
                + "</div>\n");
    }

    /**
     * Defines the columns that will be displayed
     * @param pageNo the current page
     * @param total amount pages
     */
    private void defineInterval(int pageNo, int total) {
        // delta is the number of links on each side of the current page; with the default 9
        // columns it is 4.
        int delta = cols / 2;
        if (cols % 2 == 0)
            cols += 1;

        // With cols 9 and delta 4: fewer than 9 pages shows all of them; pageNo 2 is near the
        // start and shows 0..8; total 20 with pageNo 16 (16 >= 15) shows 11..19; otherwise pageNo
        // 10 of 20 shows 6..14 centered.
        if (total < cols) {
            firstCol = 0;
            lastCol = total - 1;
        } else if (pageNo < delta) {
            firstCol = 0;
            lastCol = cols - 1;
        } else if (pageNo >= total - delta - 1) {
            firstCol = total - cols;
            lastCol = total - 1;
        } else {
            firstCol = pageNo - delta;
            lastCol = pageNo + delta;
        }
    }

    private String firstButton(int pageNo, String link) {
        String html = "";
        // On the first page the label is plain text; otherwise it links to page index 0.
        if (pageNo == 0) {
            html = html + "<td > \n <center> \n" + "Primeira <b>-</b>" + "</td>\n";
        } else {
            html = html
                   + "<td > \n <center> \n"
                   + "<a href=\""
                   + link
                   + "0\" class=link>"
                   + "Primeira</a><b> -</b>" + "</td>\n";
        }
        return html;
    }

    private String backButton(int pageNo, String link) {
        String html = "";
        if (pageNo == 0) {
            html = html + "<td > \n <center> \n" + "Anterior &nbsp;<b>-</b>&nbsp;" + "</td>\n";
        } else {
            html = html
                   + "<td > \n <center> \n"
                   + "<a class=\"link\" href=\""
                   + link
                   + (pageNo - 1)
                   + "\">Anterior</a>"
                   + "&nbsp;<b>-</b>&nbsp;" + "</td>\n";
        }
        return html;
    }

    private String pagesButtons(int pageNo, String link) {
        String html = "";
        for (int i = firstCol; i <= lastCol; i++) {
            // The current page is bold plain text, and every other page in the window is a link
            // carrying its zero-based index.
            if (i == pageNo) {
                html = html + ("<td > \n <center> \n " + "<b>" + (i + 1) + " | " + "</b></td>\n");
            } else {
                html = html
                       + ("<td > \n <center> \n"
                          + "<a class=\"link\" href=\""
                          + link
                          + i
                          + "\"> "
                          + (i + 1)
                          + "</a>" + " <b> | </b></td>\n");

            }
        }
        return html;
    }

    private String nextButton(int pageNo, int total, String link) {
        String html = "";

        // On the last page (index total-1), Próxima and Última are rendered without links.
        if (pageNo == total - 1) { //última página
            html = html + ("<td > \n <center> \n" + "&nbsp;<b>- </b> Próxima <b>-</b> </td>\n");
        } else {
            html = html
                   + ("<td > \n <center> \n"
                      + " &nbsp; <b>- </b><a class=\"link\" href=\""
                      + link
                      + (pageNo + 1)
                      + "\">Próxima</a>"
                      + " <b>- </b></td>\n");
        }
        return html;
    }

    private String lastButton(int pageNo, int total, String link) {
        String html = "";
        if (pageNo == total - 1) {
            html = html + ("<td > \n <center> \n" + "Última </td>\n");
        } else {
            // Links to total-1, the zero-based index of the last page.
            html = html
                   + ("<td > \n <center> \n"
                      + "<a class=\"link\" href=\""
                      + link
                      + (total - 1)
                      + "\">Última </a></td>\n");
        }
        return html;
    }
}
