/*
 * Saves a batch of per-state freight rows posted as parallel request arrays, where index i of each
 * array describes one row. Each row's prices get a default value, pass through
 * Formatacao.formataDouble and are checked with Validacao. A single reused FreteEstadoValue is
 * then filled and sent to ServicosFrete.atualizarFreteEstado. Rows are sent one at a time in array
 * order, so an exception partway stops the loop and the later rows are not sent.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.frete.freteEstado;

import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.value.FreteEstadoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.negocios.frete.ServicosFrete;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action responsavel por alterar as informacoes de frete por estado.
 *
 */

public class FreteEstadoAlteraAction extends FreteEstadoAction
{
    /**
     * Every array read below must be at least as long as id_Frete, because the loop indexes all of
     * them up to frete.length. A shorter array throws ArrayIndexOutOfBoundsException.
     */
    public ActionForward continueExecute( ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response, ActionErrors ae ) throws IOException, ServletException, ServicoException,
            EntidadeException
    {
        
        //Recuperando informacoes complexas da requisicao//
        String[] frete = request.getParameterValues("id_Frete");
        String[] estado = request.getParameterValues("nom_Estado_Destin");
        String[] pesoProduto = request.getParameterValues("pes_Produt");
        String[] valorFreteCapital = request.getParameterValues("valorFreteCapital");
        String[] valorFreteInterior = request.getParameterValues("valorFreteInterior");

        String[] tempoEntregaCapital = request.getParameterValues("tempoEntregaCapital");
        String[] tempoEntregaInterior = request.getParameterValues("tempoEntregaInterior");
        
        //Obtendo um servico//
        ServicosFrete servicoFreteEstado = new ServicosFrete();
        // One value object serves every row: each iteration overwrites all of its fields before
        // calling atualizarFreteEstado.
        FreteEstadoValue freteEstadoValue = new FreteEstadoValue();
        //Verificando se houve ou nao alteracoes//
        if(frete == null)
        {
            // When no id_Frete values are posted, getParameterValues returns null and nothing is
            // updated.
            return mapping.findForward("sucesso");
        }
        
        //Corrige os valores que estao no formato brasileiro//
        for(int i =0;i<frete.length;i++)
        {
            //Valores vazios viram -1 para nao gerar fretes zerados//
            if(valorFreteCapital[i].equals(""))
            {
                // An empty price becomes "-1" here, so it does not fall through to the "0" default
                // applied further down.
                valorFreteCapital[i] = "-1";
            }
            if(valorFreteInterior[i].equals(""))
            {
                valorFreteInterior[i] = "-1";
            }
            
            //Formatando os valores da requisicao//
            String peso = Formatacao.formataDouble(pesoProduto[i]);
            // The formatted output is checked again below, and any result that is empty or
            // rejected by Validacao.isDouble is replaced with "0".
            valorFreteCapital[i] = Formatacao.formataDouble(valorFreteCapital[i]);
            valorFreteInterior[i] = Formatacao.formataDouble(valorFreteInterior[i]);
            
            //Validando os valores//
            if(valorFreteCapital[i].equals("") || !Validacao.isDouble(valorFreteCapital[i])){
                valorFreteCapital[i] = "0";
            }
            if(valorFreteInterior[i].equals("") || !Validacao.isDouble(valorFreteInterior[i])){
                valorFreteInterior[i] = "0";
            }
            // Delivery times are validated but never formatted. For example, an empty
            // tempoEntregaCapital becomes "0" and is stored as Integer 0.
            if(tempoEntregaCapital[i].equals("") || !Validacao.isInteger(tempoEntregaCapital[i])){
                tempoEntregaCapital[i] = "0";
            }
            if(tempoEntregaInterior[i].equals("") || !Validacao.isInteger(tempoEntregaInterior[i])){
                tempoEntregaInterior[i] = "0";
            }
            
            //Preenchendo um FreteEstadoValue//
            freteEstadoValue.setId_Frete(new Integer(frete[i]));
            freteEstadoValue.setId_Frete(new Integer(frete[i]));
            freteEstadoValue.setNom_Estado_Destin(estado[i]);
            // The weight is formatted but not validated, so its formatted text must parse as a
            // double or new Double throws NumberFormatException.
            freteEstadoValue.setPes_Produt(new Double(peso));
            freteEstadoValue.setVal_Frete_Capitl(new Double(valorFreteCapital[i]));
            freteEstadoValue.setVal_Frete_Interi(new Double(valorFreteInterior[i]));
            
            freteEstadoValue.setTmp_Entreg_Capitl(new Integer(tempoEntregaCapital[i]));
            freteEstadoValue.setTmp_Entreg_Interi(new Integer(tempoEntregaInterior[i]));
            
            //Atualizando o FreteEstadoValue//
            servicoFreteEstado.atualizarFreteEstado(freteEstadoValue);
            
        }
        
        // Reached after every row has been sent, or straight away when the id array is empty.
        return mapping.findForward("sucesso");
    }

}
