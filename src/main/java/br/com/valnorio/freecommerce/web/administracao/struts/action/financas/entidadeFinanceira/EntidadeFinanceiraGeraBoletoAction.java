/*
 * Builds one sample boleto for a financial entity and hands it to the view. The entity id comes
 * from the request, and the bank, agency, account, wallet and instruction fields come from that
 * entity. Both the payer and the payee details come from the store that ServicosLoja returns.
 * Fixed literals fill the order number, currency code, amount and client number. The amount is
 * reduced to digits before the barcode and the typeable line are calculated, and the result is
 * stored as a one-element list under "boletos".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.entidadeFinanceira;

import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.entidadeFinanceira.ServicosEntidadeFinanceira;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.TDate;
import br.com.valnorio.freecommerce.web.boleto.BoletoImpresso;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EntidadeFinanceiraGeraBoletoAction extends TrataExcecoesAction {
 
    public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
                    HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
                    throws IOException, ServletException,
                    ServicoException, EntidadeException {
    		// getSession creates a session when the request has none; its return value is
    		// discarded.
    		request.getSession();
            String id_Entid = request.getParameter("id_Entid_Financ");
            System.out.println("\n\n\nID DA ENTIDADE:"+id_Entid);
            ServicosEntidadeFinanceira sef = new ServicosEntidadeFinanceira();
            // new Integer throws NumberFormatException when the parameter is absent or not
            // numeric.
            EntidadeFinanceiraValue efv = sef.encontrarEntidadeFinanceiraPorId(new Integer(id_Entid));
            
            ServicosLoja servicosLoja = new ServicosLoja();
            LojaValue loja = servicosLoja.encontrarLoja();     
             
            ArrayList al = new ArrayList();
            BoletoImpresso boleto = new BoletoImpresso();
			boleto.setNumPedido("1");
            boleto.setBanco(efv.getNum_Banco());
            boleto.setEspMoeda(loja.getSim_Moeda());
            boleto.setMoeda("9");
            boleto.setValorT("1,00");
            boleto.setNumConv(efv.getNum_Conv());
            boleto.setNumSerCliente("12345657891230");
            boleto.setAgencia(efv.getNum_Agenc());
            boleto.setDVAgencia(efv.getDig_Agencia());
            boleto.setCodCedente(efv.getCod_Cedente());
            boleto.setCarteira(efv.getNum_Cart());
            boleto.setInstrucao(efv.getDes_Instruc());
            boleto.setContaCedente(efv.getNum_Conta());
            boleto.setDvContaCedente(efv.getDig_Conta());
            boleto.setEspecieDoc(efv.getEsp_Doc());
            boleto.setAceite(efv.getIdc_Aceite());
            boleto.setOper(efv.getNum_Oper());
            boleto.setSubCarteira(efv.getSub_Cartei());
            // The document number copies the client number set above, so this line must stay after
            // setNumSerCliente.
            boleto.setNumDoc(boleto.getNumSerCliente());
            // The payer and the payee both take the store's company name and CNPJ.
            boleto.setNomeSacado(loja.getNom_Empres());
            boleto.setCPFSacado(loja.getNum_Cnpj());
            boleto.setEndereco(loja.getDes_Ender());
            boleto.setBairro(loja.getNom_Bairro());
            boleto.setEstado(loja.getSig_Estado());
            boleto.setCidade(loja.getNom_Cidade());
            boleto.setCEP(loja.getNum_Cep());
            boleto.setNomeCedente(loja.getNom_Empres());
            boleto.setCPFCedente(loja.getNum_Cnpj());
            boleto.setCaminho("");
            // setData runs before calculaFatorVenc is called. This date and the issue date are
            // both the current time, formatted by TDate.
            boleto.setData(new TDate(new Date(System.currentTimeMillis())).formataData());
            boleto.setFatorVenc(boleto.calculaFatorVenc());
            boleto.setDataEmissao(new TDate(new Date(System.currentTimeMillis())).formataData());
            String ValorT = boleto.getValorT();
            String taux;
            // keeps only the digits: drops the decimal separator and any "."
            for (int i = 0; i<=(ValorT.length() - 1); i++) {
                taux = ValorT.substring(i,i+1);
                // The separator is found by position, three characters from the end, so the amount
                // needs exactly two decimals. For "1,00", index 1 is skipped and "1", "0", "0" are
                // appended, which gives "100". Characters are appended to whatever getValor
                // already holds.
                if (i != ValorT.length() - 3 && (!taux.equals("."))) {
                    boleto.setValor(boleto.getValor()+taux);
                }
            }
            // The digit string is passed to Formatacao.preenchePosicoesComZero with a width of 10
            // before the barcode and typeable line are calculated.
            boleto.setValor(Formatacao.preenchePosicoesComZero(boleto.getValor(),10));
            boleto.setCodBarra(boleto.calculaCodBarra());
            // The typeable line is calculated only after the barcode has been set.
            boleto.setLinhaDig(boleto.calculaLinhaDig());
            
            al.add(boleto);

            // The view reads the slips from the "boletos" attribute as a list, here holding one
            // element.
            request.setAttribute("boletos",al);  
        return mapping.findForward("sucesso");
    }
}
