package br.com.valnorio.freecommerce.web.convencional.struts.tags.pager;

/**
 * Monta um gerador de codigo html que simula o comportamento
 * de paginação
 */
class PagerHtml {
	
	//Total de colunas com os números da paginação
	private int cols;
	//Coluna a partir da qual é iniciada a montagem da seqüência de numeros
	private int firstCol = 0;
	//Ultima cloluna da seqüência de números
	private int lastCol = 0;
	
	private String pageVariable = "page";
	
	/**
	 * Define o valor de colunas(números de página) que devem ser mostrados
	 * Caso o valor seja par,então incrementa(um ) para ficar ímpar
	 * 
	 * @param	cols		inteiro
	 */
	public void setCols(int cols){
		
		
		// An odd count lets the current page sit in the middle with as many numbers on each side,
		// so an even request such as 8 becomes 9.
		if(cols%2==0)
			this.cols = cols+1;
		else
			this.cols = cols;
		
	}
	
	
	public PagerHtml() {
		
		// The default of 9 columns shows the current page plus up to 4 numbers on either side.
		setCols(9);
		firstCol = 0;
		lastCol = 0;
	}

	/**
	 * Monta um codigo html default
	 * 
	 * @param	size		Tamanho da pagina
	 * @param	total		Total de registros
	 * @param	pageNo		Numero da pagina
	 * @param	pageVar		Variavel global de pagina
	 * @param	action		Objeto de negócio que executa a ação
	 * 
	 * @return	Código html que monta botões para simular uma paginação
	 * 			entre submits
	 */
	public String getHtml(int size, int total, int pageNo, String pageVar, String action) {
		return getHtml(size, total, pageNo,pageVar, action,"");
	}
	
	/**
	 * Monta um codigo html
	 * 
	 * @param	size		Tamanho da pagina
	 * @param	totalLinhas	Total de registros
	 * @param	pageNo		Numero da pagina
	 * @param	pageVar		Variavel global de pagina
	 * @param	action		Objeto de negócio que executa a ação
	 * @param	param		Parametros a serem passados para o objeto de negócio
	 * 
	 * @return	Código html que monta botões para simular uma paginação
	 * 			entre submits
	 * 
	 */
	public String getHtml(int size, int totalLinhas, int pageNo, String pageVar, String action, String param) {
		
		String html = "";
		// total -> numero de paginas
		int total = 0;
		// This rounds the page count up; 25 rows at size 10 give ((25-1)/10)+1 = 3 pages. Zero or
		// negative rows leave 0 pages. size must be positive here or the integer division throws
		// ArithmeticException.
		if(totalLinhas>0)
			total = ((totalLinhas-1)/size)+1;
		
		pageVariable = pageVar;
		String link;
		// The link always ends in "pageVar=", so every button only appends its zero-based page
		// number.
		if(param!=null && ! param.equals("")){
			link = action+"?"+param+"&"+pageVariable+"=";	
		}else {
			link = action+"?"+pageVariable+"=";	
		}
		
			
		// With one page or none, no navigation is drawn at all.
		if(total<=1) return "";

		
		html = header(pageNo,total);
	
		// This must run before pagesButtons, which reads firstCol and lastCol set here.
		defineInterval(pageNo, total);
		html += firstButton(pageNo, link);
		html += backButton(pageNo, link);
		html += pagesButtons(pageNo, link);
		html += nextButton(pageNo, total, link);
		html += lastButton(pageNo, total, link);
		html += footer();
		
		return html;
	}

	
	/**
	 * Define o intevalo em que serão traçados os números de navegação
	 * impares
	 */
	private void defineInterval(int pageNo, int total) {
		
		// delta is half the column count rounded down, e.g. 4 for 9 columns.
		int delta = (cols/2);
		if(cols%2==0)
			cols++;
		
		// When there are fewer pages than columns, every page from 0 to total-1 is listed.
		if(total<cols){
			firstCol = 0;
			lastCol = total -1;
			
		}else if (pageNo<delta){
			// Near the start, the window is pinned to the first cols pages instead of centring.
			firstCol = 0;
			lastCol = cols-1;
		}else if (pageNo>=(total-delta-1)){
			// Near the end, the window is pinned to the last cols pages; with 20 pages and 9
			// columns, any pageNo from 15 on shows pages 11 to 19.
			firstCol = total-cols;
			lastCol = total-1;
		}else{
			// In the middle the window is centred, e.g. pageNo 10 with delta 4 shows pages 6 to
			// 14.
			firstCol = pageNo-delta;
			lastCol = pageNo+delta;
		}
	}

	/** Codigo inicial para montar a table */ 
	private String header(int pageNo, int total){
		
		// Image paths use the context path that PagerTag stores before calling getHtml.
		String html = "<table border=\"0\" cellspacing=\"0\"  " 
						+"align=\"center\" cellpadding=\"0\"> \n"
						+"<tr>\n "
						+"<td width=\"1\">"
						+"<img border=\"0\" src=\"" 
						+PagerTag.getContextName()
						+"/convencional/images/2_pagina.gif\" width=\"6\" "
						+"height=\"23\"></td> \n"
						+"<td background=\""
						+PagerTag.getContextName()
						+"/convencional/images/fundo_page.gif\">"
						+"<p align=\"center\"> \n";
		
		return html;
	}
	
	/** Primeiro botão - Primeira página */
	private String firstButton(int pageNo, String link){
		String html = "";
		
		// The first page is number 0, so on it the button is plain text without a link.
		if(pageNo==0)
			html +=	"Primeira &nbsp;\n";
		else
			html +=	"<a href=\""
					+link
					+"0\" class=\"blu\">Primeira </a>&nbsp; \n ";
		
		html += "<img border=\"0\" src=\"" 
				+PagerTag.getContextName()
				+"/convencional/images/bto_anterior.gif\" width=\"9\" height=\"9\">"
				+" &nbsp; \n";
		
		return html;
	}
	
	/** Segundo botão - Página anterior */
	private String backButton(int pageNo, String link){
		String html = "";

		if(pageNo==0)
			html +=	"Anterior &nbsp;";
		else 
			html += "<a class=\"blu\" href=\""
					+ link
					+ (pageNo-1)
					+ "\">Anterior</a>&nbsp; ";
					
		html += "<img border=\"0\" src=\""
				+PagerTag.getContextName()
				+"/convencional/images/bto_anterior.gif\" width=\"9\" height=\"9\">"
				+"&nbsp; \n";

		return html;
	}

	
	
	/** Terceiro botão - Números de paginas */
	private String pagesButtons(int pageNo, String link){
		
		String html = "";
		// Monta o numero das paginas que serão mostradas na paginação
		for(int i=firstCol; i<=lastCol;i++){	
			// Pages are zero-based in links but shown one-based, so page 0 is labelled 1.
			if(i==pageNo){
				html += "<b>"
						+(i+1)
						+" </b>";
			}
			else
				html += "<a class=\"blu\" href=\""
						+link
						+i
						+"\"> "+(i+1)+"</a>";
			
			// Numbers are separated by bars, and the last one is followed by a space instead.
			if(i<lastCol)
				html += " | \n";
			else
				html += " &nbsp; \n";
		}
		
		return html;
	}

	/** Quarto botão - Próxima página */
	private String nextButton(int pageNo, int total, String link){
		
		String html = "<img border=\"0\" src=\""
      					+PagerTag.getContextName()
						+"/convencional/images/bto_proximas.gif\" width=\"9\" height=\"9\">" 
						+" &nbsp; \n";
		// The last page is total-1, where the button becomes plain text.
		if (pageNo==total-1)
			html += "Próxima &nbsp; \n";
		else
			html += "<a class=\"link\" href=\""
					+link
					+(pageNo+1)
					+"\">Próxima</a> &nbsp; \n";
		
		return html;
	}
	
	/** Quinto botão - Ultima página */
	private String lastButton(int pageNo, int total, String link){
		
		String html = "<img border=\"0\" src=\""
      					+PagerTag.getContextName()
						+"/convencional/images/bto_proximas.gif\" width=\"9\" height=\"9\">" 
						+" &nbsp; \n";
		
		if (pageNo==total-1)
			html +=	"Última &nbsp; \n";
		else
			html +=	"<a class=\"link\" href=\""
					+link
					+(total-1)
					+"\">Última</a> \n";
		
		return html;
	}
	
	/** Fechamento da Table */
	private String footer(){
		
		String html = "</td> \n <td width=\"1\"> \n <img boder=\"0\" src=\""
						+PagerTag.getContextName()
						+"/convencional/images/1_pagina.gif\" "
						+"width=\"7\" heigth=\"23\"> \n </td>\n </tr>\n </table>";
		return html;
	}
}
