/*
 * Replaces the card number in the checkout form's order with its encrypted form and copies the
 * form's validity date onto the order, then forwards to "sucesso". The key is a java.security.Key
 * deserialized from des.key under the web application's WEB-INF directory. Any failure reading the
 * key or encrypting is rethrown as a ServletException.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.fecharPedido;

import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.web.convencional.struts.form.fecharPedido.FecharPedidoForm;
import br.com.valnorio.freecommerce.web.seguranca.criptografia.Descrypt;
import br.com.valnorio.freecommerce.web.seguranca.criptografia.Encrypt;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.Key;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ValidaAction extends TrataExcecoesAction
{
	public ActionForward continueExecute(
		ActionMapping pActionMapping,
		ActionForm pActionForm,
		HttpServletRequest pRequest,
		HttpServletResponse pResponse,
		ActionErrors errors) throws IOException, ServletException, ServicoException, EntidadeException
	{
		FecharPedidoForm fecharPedidoForm = (FecharPedidoForm) pActionForm;
		PedidoValue pedido = fecharPedidoForm.getPedido();
		
		System.out.println ("VALIDA ACTION - PEDIDO ANTES ---------->"+pedido);
		
		
		try 
		{
			//Chave para criptografar -> WEB-INF/des.key.
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(pRequest.getRealPath("WEB-INF") + "/des.key"));
			// The file must contain a serialized Key object; any other class makes this cast fail
			// and ends in the catch below.
			Key key = (Key) in.readObject();
            in.close();		
            
            
            Encrypt encrypt = new Encrypt ();
            Descrypt decrypt = new Descrypt ();
            
            // Encrypting before any field is changed means a failure leaves the order as entered.
            // Running the action twice on the same form would encrypt the already encrypted
            // number.
            String criptografada = encrypt.encrypt(pedido.getNum_Cartao(), key);
			
			pedido.setNum_Cartao((String)criptografada);
			// The validity date is taken from the form's own field, not from the order.
			pedido.setDt_Valid(fecharPedidoForm.getDataValidade());
			
			System.out.println ("VALIDA ACTION - NUM CARTAO CRIPTOGRAFADO ---->"+pedido.getNum_Cartao());
			
			fecharPedidoForm.setPedido(pedido);
            
		}
		catch(Exception e)
		{
			System.out.println ("ERRO ao tentar ler o arquivo ->"+e);
			throw new ServletException("ERRO ao criptografar o numero do cartao", e);
		}
		

		System.out.println ("VALIDA ACTION - PEDIDO DEPOIS---------->"+pedido);
		return pActionMapping.findForward("sucesso");
		
	}
}
