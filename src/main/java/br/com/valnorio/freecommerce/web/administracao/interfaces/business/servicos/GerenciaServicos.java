/*
 * Routes an administration request to the handler for one entity and returns that handler's reply
 * text. It takes the last path segment of entidadeServico and splits it into an entity name and a
 * service name. It then creates the matching handler (produto, cliente, pedido or login) and
 * passes it the service name and the request body stream. The handler's string is returned
 * unchanged.
 */
package br.com.valnorio.freecommerce.web.administracao.interfaces.business.servicos;

import br.com.valnorio.freecommerce.web.administracao.interfaces.business.servicos.cliente.ClienteServicos;
import br.com.valnorio.freecommerce.web.administracao.interfaces.business.servicos.login.LoginServicos;
import br.com.valnorio.freecommerce.web.administracao.interfaces.business.servicos.pedido.PedidoServicos;
import br.com.valnorio.freecommerce.web.administracao.interfaces.business.servicos.produto.ProdutoServicos;

import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;

public class GerenciaServicos {

    public static String gerencia(String entidadeServico, InputStream in, HttpServletRequest request) {
        String resposta = new String();
        System.out.println("URI          :" + entidadeServico);
        // When there is no slash, lastIndexOf gives -1, so the substring starts at 0 and the whole
        // string is used. For example, "/admin/produto_listar" yields "produto_listar".
        int ultimoIndice = entidadeServico.lastIndexOf("/");
        String es = entidadeServico.substring(ultimoIndice + 1, entidadeServico.length());
        System.out.println("ULTIMO INDICE:" + ultimoIndice);
        System.out.println("ENTIDADESERVICO:" + es);
        String servico;
        String entidade;
        // formato esperado: entidade_servico
        if (es.indexOf("_") == -1) {
            servico = "";
            entidade = es;
        } else {
            servico = es.substring(es.indexOf("_") + 1, es.length());
            entidade = es.substring(0, es.indexOf("_"));
        }
        // Matching is exact and case-sensitive. Any other entity leaves resposta as the empty
        // string created above.
        if (entidade.equals("produto")) {
            System.out.println("ESTA ENTIDADE EH UM PRODUTO.");
            ProdutoServicos produtoServicos = new ProdutoServicos();
            resposta = produtoServicos.servico(servico, in);
        } else if (entidade.equals("cliente")) {
            System.out.println("ESTA ENTIDADE EH UM CLIENTE.");
            ClienteServicos clienteServicos = new ClienteServicos();
            resposta = clienteServicos.servico(servico, in);
        } else if (entidade.equals("pedido")) {
            System.out.println("ESTA ENTIDADE EH UM PEDIDO.");
            PedidoServicos pedidoServicos = new PedidoServicos();
            // Only the order handler also receives the servlet request.
            resposta = pedidoServicos.servico(servico, in, request);
        } else if (entidade.equals("login")) {
            System.out.println("ESTA ENTIDADE EH UM LOGIN.");
            LoginServicos loginServicos = new LoginServicos();
            resposta = loginServicos.servico(servico, in);
        }
        System.out.println("DADOS: SERVICO:" + servico + "\tENTIDADE:" + entidade);
        return resposta;
    }
    
}
