/*
 * Builds one printable bank slip for the order being viewed and forwards to the "sucesso" view.
 * The financial entity and the order come from the session, the store from ServicosLoja, and the
 * stored slip from ServicosBoleto, looked up by order number and the due date in the "data"
 * request parameter. Bank, payer and payee data are copied into a BoletoImpresso. The due factor,
 * the digits-only amount, the bar code and the digitable line are then filled in, in that order.
 * The result goes into the request as a one-element list under "boletos".
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.boleto;

import br.com.valnorio.freecommerce.logic.entities.boleto.value.BoletoValue;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoDetalhadoValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.value.PessoaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.boleto.ServicosBoleto;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.TDate;
import br.com.valnorio.freecommerce.web.boleto.BoletoImpresso;
import br.com.valnorio.freecommerce.web.convencional.util.LoginInfo;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Monta o boleto do pedido para impressao.
 *
 */
public class GerarBoletosAction extends TrataExcecoesAction {
    
    /**
     * Retorna o gerenciador de seguranca de
     * pagina web utilizado por esta action.
     */
    public FreeCommerceSecurityManager getSecurityManager() {
        return new NoSecurityManager();
    }

    /**
     * Gera o boleto do pedido e encaminha para a pagina de sucesso
     */
    public ActionForward continueExecute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response,
            ActionErrors ae
    ) throws IOException, ServletException, ServicoException, EntidadeException {

        HttpSession session = request.getSession();

        LoginInfo loginInfo = (LoginInfo) session.getAttribute("loginInfo");
        // "entidadeFinanceira" and "visualizarPedido" must already be in the session, since both
        // are dereferenced below without a null check.
        EntidadeFinanceiraValue ev = (EntidadeFinanceiraValue) session.getAttribute("entidadeFinanceira");
        Collection parcelas = (Collection) session.getAttribute("parcelas");
        PedidoDetalhadoValue pedido = (PedidoDetalhadoValue) session.getAttribute("visualizarPedido");
        System.out.println("PEDIDO"+pedido);
        
        ServicosLoja servicosLoja = new ServicosLoja();
        LojaValue loja = servicosLoja.encontrarLoja();
        
        ServicosPessoa servicosPessoa = new ServicosPessoa();
        
        ArrayList al = new ArrayList();
        
        ServicosBoleto sb = new ServicosBoleto();

        String dt_Vencim = request.getParameter("data");
        System.out.println("GERAR BOLETOS ACTION - DATA VENCIMENTO :"+dt_Vencim);
        // The due date picks which of the order's stored slips is printed. That slip's nosso
        // número must already exist, because it is converted with toString below.
        BoletoValue bv = sb.encontrarBoletoPorPedidoData(pedido.getNum_Pedido(), new TDate(dt_Vencim));
       
        BoletoImpresso boleto = new BoletoImpresso();
 
        System.out.println("NUMERO DO PEDIDO NO BOLETO GERADO "+ pedido.getCondicaoPagamento().getNom_Entid_Financ());
        String nom = pedido.getCondicaoPagamento().getNom_Entid_Financ();
        boleto.setNumPedido(pedido.getNum_Pedido().toString());
        boleto.setBanco(ev.getNum_Banco());
        boleto.setEspMoeda(loja.getSim_Moeda());

        // In the standard Brazilian boleto, currency code 9 means Real. Any other store currency
        // symbol gets "0".
        if (boleto.getEspMoeda().equals("R$") || boleto.getEspMoeda().equals("Real")) {
            boleto.setMoeda("9");
        } else {
            boleto.setMoeda("0");
        }

        boleto.setValorT(Formatacao.formataQuatorzeDois(bv.getVlr_Boleto()));
        boleto.setNumConv(ev.getNum_Conv());
        
        // The nosso número from the stored slip is used both as the client serial number and, at
        // the setNumDoc call below, as the document number.
        boleto.setNumSerCliente(bv.getId_Nosso_Numero().toString());  // id_Nosso_Numero ja tem que ser gerado previamente!
        boleto.setAgencia(ev.getNum_Agenc());
        boleto.setDVAgencia(ev.getDig_Agencia());
        boleto.setCodCedente(ev.getCod_Cedente());
        boleto.setCarteira(ev.getNum_Cart());
        boleto.setInstrucao(ev.getDes_Instruc());
        boleto.setContaCedente(ev.getNum_Conta());
        boleto.setDvContaCedente(ev.getDig_Conta());
        boleto.setEspecieDoc(ev.getEsp_Doc());
        boleto.setAceite(ev.getIdc_Aceite());
        boleto.setOper(ev.getNum_Oper());
        boleto.setSubCarteira(ev.getSub_Cartei());

        boleto.setNumDoc(boleto.getNumSerCliente());  // numDoc deve ser um numero gerado por quem esta mandando o boleto, e deve ser diferente a cada boleto

        ServicosPessoa sp = new ServicosPessoa();
        PessoaValue pv = null;

        // For a legal-person payer, the name comes from the purchase authorization and the CNPJ
        // from the looked-up PessoaJuridicaValue. Otherwise both name and CPF come from the
        // PessoaFisicaValue. Either way, pv ends up set for the billing-address lines below.
        if (pedido.getAutorizacaoCompra().isAutorizacaoPJ()) {// se o pagador for Pessoa Juridica
            pv = servicosPessoa.encontrarPessoaJuridicaPorId(pedido.getAutorizacaoCompra().getId_Pessoa());
            boleto.setNomeSacado(pedido.getAutorizacaoCompra().getNom_Empres());
            boleto.setCPFSacado(((PessoaJuridicaValue) pv).getNum_Cnpj());
        } else { // se o pagador for Pessoa Fisica
            pv = servicosPessoa.encontrarPessoaFisicaPorId(pedido.getAutorizacaoCompra().getId_Pessoa());
            boleto.setNomeSacado(((PessoaFisicaValue) pv).getNom_Client());
            boleto.setCPFSacado(((PessoaFisicaValue) pv).getNum_Cpf());
        }

        // The payer address uses the billing (cobrança) fields of the person, not any delivery
        // address.
        boleto.setEndereco(pv.getDes_Ender_Cobran());
        boleto.setBairro(pv.getNom_Bairro_Cobran());
        boleto.setEstado(pv.getSig_Estado_Cobran());
        boleto.setCidade(pv.getNom_Cidade_Cobran());
        boleto.setCEP(pv.getNum_Cep_Cobran());
        
        boleto.setNomeCedente(loja.getNom_Empres());
        boleto.setCPFCedente(loja.getNum_Cnpj());

        boleto.setCaminho("");
        // The due date must be set before calculaFatorVenc runs on the next line.
        boleto.setData(bv.getDt_Vencim().formataData());
        boleto.setFatorVenc(boleto.calculaFatorVenc());
        boleto.setDataEmissao((new TDate(new Date(System.currentTimeMillis()))).formataData());
        
        // monta o valor apenas com digitos, sem o separador decimal nem os pontos de milhar
        String ValorT = boleto.getValorT();
        String taux;
        // The loop drops the character at position length-3 (the decimal separator) and every '.',
        // and appends each remaining digit to the current valor. For "1.234,56" (length 8),
        // position 5 is ',' and position 1 is '.', so both are skipped and "123456" is appended.
        for (int i = 0; i <= ValorT.length() - 1; i++) {
            taux = ValorT.substring(i, i + 1);

            if (i != (ValorT.length() - 3)) {

                if (!taux.equals(".")) {
                    boleto.setValor(boleto.getValor() + taux);
                }
            }
        }
        
        // The amount is padded with zeros to ten positions, the width of the amount field in the
        // standard boleto bar code.
        boleto.setValor(Formatacao.preenchePosicoesComZero(boleto.getValor(),10));
        
        // The bar code and the digitable line are computed only after every field above has been
        // set, and the digitable line after the bar code.
        boleto.setCodBarra(boleto.calculaCodBarra());
        boleto.setLinhaDig(boleto.calculaLinhaDig());
        al.add(boleto);
        // The view gets a list even though it holds just one boleto, under the "boletos" request
        // attribute.
        request.setAttribute("boletos", al);
        return mapping.findForward("sucesso");
    }

}
