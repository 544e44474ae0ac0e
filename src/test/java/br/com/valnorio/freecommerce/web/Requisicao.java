/*
 * Fakes a servlet request with JDK dynamic proxies. request() wraps the three public maps in
 * HttpServletRequest and HttpSession proxies, and the test fills or reads those maps directly.
 * Attribute calls go through responder to atributos or sessao, and getParameter reads parametros.
 */
package br.com.valnorio.freecommerce.web;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Um HttpServletRequest em memória (atributos, parâmetros e sessão) para os testes unitários.
 */
public class Requisicao {
	public final Map<String, Object> atributos = new HashMap<>();
	public final Map<String, Object> sessao = new HashMap<>();
	public final Map<String, String> parametros = new HashMap<>();

	public HttpServletRequest request() {
		// Each call builds new proxies over the same maps, so values stored through one request
		// are seen by the next.
		HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { HttpSession.class }, (p, m, a) -> responder(sessao, m.getName(), a));
		return (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { HttpServletRequest.class }, (p, m, a) -> {
				switch (m.getName()) {
				case "getSession":
					return session;
				case "getParameter":
					return parametros.get(a[0]);
				case "getContextPath":
					return "";
				default:
					// Any other request method, attribute calls included, falls through to the
					// attribute map.
					return responder(atributos, m.getName(), a);
				}
			});
	}

	/**
	 * Only the three attribute methods act on the map; every other name returns null.
	 */
	private static Object responder(Map<String, Object> mapa, String metodo, Object[] a) {
		switch (metodo) {
		case "getAttribute":
			return mapa.get(a[0]);
		case "setAttribute":
			mapa.put((String) a[0], a[1]);
			return null;
		case "removeAttribute":
			mapa.remove(a[0]);
			return null;
		default:
			return null;
		}
	}
}
