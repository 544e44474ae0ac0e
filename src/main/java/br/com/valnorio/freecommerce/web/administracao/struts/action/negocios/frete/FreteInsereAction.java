package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.frete;

import br.com.valnorio.freecommerce.logic.entities.estado.value.EstadoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.value.FreteEstadoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.value.FreteValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.estado.ServicosEstado;
import br.com.valnorio.freecommerce.logic.services.negocios.frete.ServicosFrete;
import br.com.valnorio.freecommerce.web.administracao.struts.form.negocios.frete.FreteForm;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action para inserir um frete.
 * 
 * */

public class FreteInsereAction extends FreteCancelableAction {

	/**
	 * Creates the frete, then seeds its per-state price table. The frete is registered first
	 * because every seeded row needs its generated id. For each registered state the loop writes
	 * 30 rows with weights 1.0 to 30.0 (peso + 1 for peso 0..29), so N states give 30 × N rows.
	 * Both prices start at -1, the same value FreteEstadoAlteraAction writes for a blank price.
	 * Delivery times are not set here.
	 */
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException,
			EntidadeException {

		//Obtendo um objeto ServicosFrete//
		ServicosFrete servicoFrete = new ServicosFrete();

		//Obtendo a propriedade frete do form//
		FreteValue freteValue = ((FreteForm) form).getFrete();

		//Cadastrando o frete e obtendo seu id//
		Integer id = servicoFrete.cadastrarFrete(freteValue);

		//Obtendo um objeto de servicos de estados//
		ServicosEstado servicoEstado = new ServicosEstado();

		//Buscando todos os estados cadastrados//
		Collection estados = servicoEstado.encontrarTodosEstados();

		//Obtendo o iterator da collection estados//
		Iterator it = estados.iterator();

		//iterando cada estado...//
		while (it.hasNext()) {
			//Obtendo o estado do objeto EstadoValue//
			String nomeEstado = ((EstadoValue) it.next()).getSig_Estado();

			//Para cada estado, iterar de 1 a 30, cadastrando os 30 fretes//
			for (int peso = 0; peso < 30; peso++) {
				//Instanciando um objeto de FreteEstadoValue//
				FreteEstadoValue freteEstado = new FreteEstadoValue();

				//setando o id do frete//
				freteEstado.setId_Frete(id);

				//Setando o estado de destino//
				freteEstado.setNom_Estado_Destin(nomeEstado);

				//Setando o peso do produto//
				freteEstado.setPes_Produt(new Double(peso + 1));

				//Setando o valor de frete para a capital//
				freteEstado.setVal_Frete_Capitl(new Double(-1));

				//Setando o valor do frete para o interior//
				freteEstado.setVal_Frete_Interi(new Double(-1));

				//Cadastrando o frete por estado//
				servicoFrete.cadastrarFreteEstado(freteEstado);

			}
		}
		// With no states registered, the frete gets no per-state rows and still reaches this
		// forward.
		return mapping.findForward("sucesso");
	}

}
