/*
 * Serves an XML exchange that keeps the store's customer records in step with an external business
 * system, chosen by a one-letter service code. Code "p" exports every linked individual and
 * company as a <dados> document. Codes "a", "e" and "i" first parse the incoming rowset with leXml
 * into one list per customer, then update, delete or insert those customers. Each customer is tied
 * to the other system through link records that map a business-side id (Bu) to a store id (Fc),
 * and every operation looks up or creates these links before it touches persons, companies or
 * purchase authorizations. Results are appended as <transacao> entries under <cliente>, and a
 * customer that succeeds adds no entry.
 */
package br.com.valnorio.freecommerce.web.administracao.interfaces.business.servicos.cliente;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.value.LinkPessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.value.LinkPessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.value.EmpresaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.interfaces.business.linkPessoaFisica.ServicosLinkPessoaFisica;
import br.com.valnorio.freecommerce.logic.services.interfaces.business.linkPessoaJuridica.ServicosLinkPessoaJuridica;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.empresa.ServicosEmpresa;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

/**
 * Holds no fields: each call creates its own service objects, so nothing is carried from one
 * request to the next.
 */
public class ClienteServicos {
	
	public ClienteServicos()
	{
	}
	
	/**
	 * Returns an ISO-8859-1 XML declaration followed by the body of the chosen operation. servico
	 * must not be null, because equals is called on it. The stream is read only for codes other
	 * than "p". An unrecognised code still parses the stream but returns the declaration alone.
	 * Example: "i" with two parsed rows returns the declaration plus servicoInserir's <cliente>
	 * block.
	 */
	public String servico(String servico,InputStream in)
	{
		// The declaration only matches the bytes if whoever writes this String out uses
		// ISO-8859-1.
		String resposta = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n";
	    
	    // Export needs no request body, so it returns before the stream is parsed.
	    if ( servico.equals("p") )
	    {
	        resposta = resposta + servicoXmlClientes();
	     	return resposta;
	    }
	    
		// Parsing happens before dispatch, so a failed parse reaches the operations as an empty
		// list, and they answer it with their empty-input responses.
		ArrayList clientes = leXml(servico,in);
		
		if ( servico.equals("a") )
			resposta = resposta + servicoAtualizar(clientes);
		else if ( servico.equals("e") )
			resposta = resposta + servicoExcluir(clientes);
		else if ( servico.equals("i") )
			resposta = resposta + servicoInserir(clientes);
		
		return resposta;
	}
	
	/**
	 * Turns each z:row under rs:data into one list. An individual (tipo "F") becomes
	 * [PessoaFisicaValue]. Anything else becomes [id_endereco Integer, id_contatos Integer,
	 * PessoaJuridicaValue, PessoaFisicaValue]. The operations tell the two apart only by size 1
	 * versus 4, so this layout must stay in step with them. Any exception in any row is printed
	 * and replaced by an empty list, which drops the rows already parsed.
	 */
	private ArrayList leXml(String servico,InputStream in)
	{
		Document doc = null;
		
		// The Xerces SAX parser is named by class, so that class must be on the classpath and must
		// accept the feature names set below.
		SAXBuilder sb = new SAXBuilder( "org.apache.xerces.parsers.SAXParser" );
		// Nao resolve entidades nem DTDs externos.
		sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		
		try{
			// SAXBuilder applies the stored features when build creates its parser, so they must
			// be set before this call.
			doc = sb.build(in);
			// The namespaces are looked up by the prefixes declared on the root. If no data child
			// matches, getChild returns null, the next call throws, and the catch turns the whole
			// request into an empty list.
			Namespace n1 = doc.getRootElement().getNamespace("rs");
			Namespace n2 = doc.getRootElement().getNamespace("z");
			List list = doc.getRootElement().getChild("data",n1).getChildren("row",n2);
	        ArrayList listaClientes = new ArrayList();

			for ( int i = 0; i < list.size(); i++ )
			{
	        	Element el = (Element) list.get(i);
	        	// A missing tipo attribute makes equals throw. Every value other than "F", even a
	        	// lowercase "f", takes the company branch.
	        	String tipoPessoa = el.getAttributeValue("tipo");
	        	
	        	if ( tipoPessoa.equals("F") )
	        	{
	        		ArrayList pessoas = new ArrayList();
	 				PessoaFisicaValue pessoaFisica = new PessoaFisicaValue();
	
	 				// id_tabela is the business-side id. new Integer throws on a missing or
	 				// non-numeric value, which aborts the parse of every row.
	 				pessoaFisica.setId_Pessoa((new Integer(el.getAttributeValue("id_tabela"))));

	 				// Deletion needs only the ids, so the other attributes are read only for
	 				// insert and update. For "e" the value keeps those fields unset.
	 				if ( !servico.equals("e") )
	 				{
	 					pessoaFisica.setNom_Client(el.getAttributeValue("nom_client"));
	 					pessoaFisica.setId_Login(el.getAttributeValue("e_mail"));
	 					pessoaFisica.setId_Senha(el.getAttributeValue("senha"));
	 					// The CPF is normalised with Formatacao before it is stored. The company's
	 					// CNPJ and the contact person's CPF get the same conversion further down.
	 					pessoaFisica.setNum_Cpf(Formatacao.converteCpfCnpjtoFc(el.getAttributeValue("cpf")));
	 					pessoaFisica.setNum_Ident(el.getAttributeValue("rg"));
	 					String datAniver = el.getAttributeValue("dataniver"); 
	 					// An absent or empty birth date is stored as null and never reaches the
	 					// converter. A present one is converted by converteDataBuFc and then
	 					// wrapped in TDate.
	 					if ( ( datAniver != null ) && ( !datAniver.equals("") ) )
	 					{
	 						String dataFc = Formatacao.converteDataBuFc(datAniver);
		 					pessoaFisica.setDt_Nascim(new TDate(dataFc));
	 					}
	 					else
	 					{
	 						pessoaFisica.setDt_Nascim(null);
	 					}
	 					pessoaFisica.setNum_Celula(el.getAttributeValue("telcel"));
	 					
	 					// Residential attributes feed the main address, and the same attributes
	 					// are copied into the billing and delivery blocks below, so all three
	 					// addresses start out equal. Complements and the delivery reference are
	 					// set to null.
	 					pessoaFisica.setDes_Ender(el.getAttributeValue("enderecores"));
	 					pessoaFisica.setDes_Complm(null);
	 					pessoaFisica.setNom_Bairro(el.getAttributeValue("bairrores"));
	 					pessoaFisica.setNum_Cep(el.getAttributeValue("cepres"));
	 					pessoaFisica.setNum_Telef1(el.getAttributeValue("tel"));
	 					pessoaFisica.setNum_Telef2(el.getAttributeValue("tel"));
	 					pessoaFisica.setNum_Telef3(null);
	 					pessoaFisica.setNum_Fax(el.getAttributeValue("fax"));
	 					pessoaFisica.setNom_Cidade(el.getAttributeValue("cidaderes"));
	 					pessoaFisica.setSig_Estado(el.getAttributeValue("estadores"));
	 					pessoaFisica.setNom_Pais(el.getAttributeValue("paisres"));
	 					
	 					pessoaFisica.setDes_Ender_Cobran(el.getAttributeValue("enderecores"));
	 					pessoaFisica.setDes_Complm_Cobran(null);
	 					pessoaFisica.setNom_Bairro_Cobran(el.getAttributeValue("bairrores"));
	 					pessoaFisica.setNum_Cep_Cobran(el.getAttributeValue("cepres"));
	 					pessoaFisica.setNom_Cidade_Cobran(el.getAttributeValue("cidaderes"));
	 					pessoaFisica.setSig_Estado_Cobran(el.getAttributeValue("estadores"));
	 					pessoaFisica.setNom_Pais_Cobran(el.getAttributeValue("paisres"));
	 					
	 					pessoaFisica.setDes_Refer_Entreg(null);
	 					pessoaFisica.setDes_Ender_Entreg(el.getAttributeValue("enderecores"));
	 					pessoaFisica.setDes_Complm_Entreg(null);
	 					pessoaFisica.setNom_Bairro_Entreg(el.getAttributeValue("bairrores"));
	 					pessoaFisica.setNum_Cep_Entreg(el.getAttributeValue("cepres"));
	 					pessoaFisica.setNom_Cidade_Entreg(el.getAttributeValue("cidaderes"));
	 					pessoaFisica.setSig_Estado_Entreg(el.getAttributeValue("estadores"));
	 					pessoaFisica.setNom_Pais_Entreg(el.getAttributeValue("paisres"));
	 				}
	 				
	 				pessoas.add(pessoaFisica);
	 				listaClientes.add(pessoas);
	        	}
	        	else
	        	{
	 				// PESSOA JURIDICA
	 				ArrayList pessoas = new ArrayList();
	 				PessoaJuridicaValue pessoaJuridica = new PessoaJuridicaValue();
	 				PessoaFisicaValue pessoaFisica = new PessoaFisicaValue();
	
	 				// The row's id_tabela becomes the business id of both the company and its
	 				// contact person, so both link lookups later use the same id.
	 				pessoaJuridica.setId_Pessoa((new Integer(el.getAttributeValue("id_tabela"))));
	 				pessoaFisica.setId_Pessoa((new Integer(el.getAttributeValue("id_tabela"))));
	 				// Address and contact ids are parsed even for deletion, because they are part
	 				// of the link keys that every company operation uses.
	 				Integer id_Endereco = new Integer(el.getAttributeValue("id_endereco"));
	 				Integer id_Contato = new Integer(el.getAttributeValue("id_contatos"));
	
	 				if ( !servico.equals("e") )
	 				{
	 					pessoaJuridica.setNom_Empres(el.getAttributeValue("nom_empres"));
	 					// The company id is left null here. Insert fills it from the empresa found
	 					// or created by name, and update copies it from the stored company.
	 					pessoaJuridica.setId_Empres(null);
	 					pessoaJuridica.setNum_Cnpj(Formatacao.converteCpfCnpjtoFc(el.getAttributeValue("num_cnpj")));
	 					pessoaJuridica.setInsc_Est(el.getAttributeValue("inst_est"));
	 					pessoaJuridica.setDes_Ender(el.getAttributeValue("des_ender"));
	 					pessoaJuridica.setDes_Complm(null);
	 					pessoaJuridica.setNom_Bairro(el.getAttributeValue("nom_bairro"));
	 					pessoaJuridica.setNum_Cep(el.getAttributeValue("num_cep"));
	 					pessoaJuridica.setNum_Telef1(el.getAttributeValue("num_telef"));
	 					pessoaJuridica.setNum_Telef2(null);
	 					pessoaJuridica.setNum_Telef3(null);
	 					pessoaJuridica.setNum_Fax(el.getAttributeValue("num_fax"));
	 					pessoaJuridica.setNom_Cidade(el.getAttributeValue("nom_cidade"));
	 					pessoaJuridica.setSig_Estado(el.getAttributeValue("sig_estado"));
	 					pessoaJuridica.setNom_Pais(el.getAttributeValue("nom_pais"));
	 
	 					// Billing and delivery fields repeat the company's main address
	 					// attributes.
	 					pessoaJuridica.setDes_Ender_Cobran(el.getAttributeValue("des_ender"));
	 					pessoaJuridica.setDes_Complm_Cobran(null);
	 					pessoaJuridica.setNom_Bairro_Cobran(el.getAttributeValue("nom_bairro"));
	 					pessoaJuridica.setNum_Cep_Cobran(el.getAttributeValue("num_cep"));
	 					pessoaJuridica.setNom_Bairro_Cobran(el.getAttributeValue("nom_bairro"));
	 					pessoaJuridica.setNom_Cidade_Cobran(el.getAttributeValue("nom_cidade"));
	 					pessoaJuridica.setSig_Estado_Cobran(el.getAttributeValue("sig_estado"));
	 					pessoaJuridica.setNom_Pais_Cobran(el.getAttributeValue("nom_pais"));
	 
	 					pessoaJuridica.setDes_Refer_Entreg(null);
	 					pessoaJuridica.setDes_Ender_Entreg(el.getAttributeValue("des_ender"));
	 					pessoaJuridica.setDes_Complm_Entreg(null);
	 					pessoaJuridica.setNom_Bairro_Entreg(el.getAttributeValue("nom_bairro"));
	 					pessoaJuridica.setNum_Cep_Entreg(el.getAttributeValue("num_cep"));
	 					pessoaJuridica.setNom_Cidade_Entreg(el.getAttributeValue("nom_cidade"));
	 					pessoaJuridica.setSig_Estado_Entreg(el.getAttributeValue("sig_estado"));
	 					pessoaJuridica.setNom_Pais_Entreg(el.getAttributeValue("nom_pais"));
	 
	 					// PESSOA FISICA
	 					pessoaFisica.setId_Login(el.getAttributeValue("e_mail"));
	 					pessoaFisica.setId_Senha(el.getAttributeValue("senha"));
	 					pessoaFisica.setNum_Cpf(Formatacao.converteCpfCnpjtoFc(el.getAttributeValue("cpf")));
	 					pessoaFisica.setNom_Client(el.getAttributeValue("nom_client"));
	 					pessoaFisica.setNum_Ident(el.getAttributeValue("rg"));
	 					pessoaFisica.setNum_Celula(el.getAttributeValue("telcel"));
	 				}
	 
	 				// The operations read index 0 and 1 as the address and contact ids, 2 as the
	 				// company and 3 as the contact person, so this order must not change.
	 				pessoas.add(id_Endereco);
	 				pessoas.add(id_Contato);
	 				pessoas.add(pessoaJuridica);
	 				pessoas.add(pessoaFisica);
	        		listaClientes.add(pessoas);
	        	}
			}
			return listaClientes;
		}catch(Exception e){
			// The stack trace goes only to standard error. The caller gets no error marker, just
			// an empty list.
			e.printStackTrace();
			return new ArrayList();
		}
	}

	/**
	 * Works as an upsert. For each entry it first looks up the link for the business id; when a
	 * link is found, it updates the existing store record under its store id. Only
	 * ENTIDADENAOENCONTRADA leads to an insert. Failures become <transacao> entries and successes
	 * add nothing, so a fully successful batch returns an empty <cliente> element. An empty list
	 * returns a single empty transacao instead.
	 */
	private String servicoInserir(ArrayList clientes)
	{
		System.out.println("\n\n\nINSERINDO CLIENTES . . .");

		String resposta = "";
		
		if ( clientes.size() != 0 )
		{
			Iterator it = clientes.iterator();
			resposta = resposta + "<cliente>\n";

			while ( it.hasNext() )
			{
				ArrayList tipoCliente = (ArrayList) it.next();
				// One link service per entry serves both the lookup and the later insertion of a
				// link.
				ServicosLinkPessoaFisica slpf = new ServicosLinkPessoaFisica();

				// Size 1 marks an individual. Any other size is read as the four-element company
				// layout from leXml.
				if ( tipoCliente.size() == 1 )
				{
					PessoaFisicaValue pessoaFisica = (PessoaFisicaValue) tipoCliente.get(0);

					// Captured before setId_Pessoa can replace it with the store id, so the error
					// entry below reports the id the caller sent.
					Integer id_Pessoa_Bu = pessoaFisica.getId_Pessoa();
					System.out.println("INSERINDO PESSOA FISICA.");
					try
					{
						LinkPessoaFisicaValue linkPessoaFisica = new LinkPessoaFisicaValue();
						linkPessoaFisica.setId_Pessoa_Bu(pessoaFisica.getId_Pessoa());
						// Individuals are linked with address and contact ids of 0. The update and
						// delete paths query with the same zeros, so these values must stay in
						// step.
						linkPessoaFisica.setId_Endereco_Bu(new Integer(0));
						linkPessoaFisica.setId_Contato_Bu(new Integer(0));

						linkPessoaFisica = slpf.encontrarLinkPessoaFisicaBusiness(linkPessoaFisica);
						System.out.println("CLIENTE SERVICOS ENTIDADE CLIENTE ENCONTRADA - ATUALIZAR");

						// The incoming value carries the business id, so it is swapped for the
						// linked store id before it is passed to atualizarPessoaFisica.
						pessoaFisica.setId_Pessoa(linkPessoaFisica.getId_Pessoa_Fc());
						ServicosPessoa spf = new ServicosPessoa();
						spf.atualizarPessoaFisica(pessoaFisica);
					}
					catch (EntidadeException ee)
					{
						if ( ee.getKind() == AbstractException.ENTIDADENAOENCONTRADA )
						{
							try
							{
								System.out.println("CLIENTE SERVICOS ENTIDADE CLIENTE NAO ENCONTRADA - INSERIR");
								ServicosPessoa servicosPessoa = new ServicosPessoa();
								// Reached only when no link exists. The store id is obtained by
								// fetching the record again by login, so the login has to find the
								// person just stored. That id goes into the new link next to the
								// business id, which pessoaFisica still holds because the swap
								// above was skipped.
								servicosPessoa.cadastrarPessoaFisica(pessoaFisica);

								PessoaFisicaValue pessoaFisicaFreecommerce = 
							                servicosPessoa.encontrarPessoaFisicaPorLogin(pessoaFisica.getId_Login());
		
								LinkPessoaFisicaValue linkPessoaFisica = new LinkPessoaFisicaValue();
								linkPessoaFisica.setId_Pessoa_Fc(pessoaFisicaFreecommerce.getId_Pessoa());
								linkPessoaFisica.setId_Pessoa_Bu(pessoaFisica.getId_Pessoa());
								linkPessoaFisica.setId_Endereco_Bu(new Integer(0));
								linkPessoaFisica.setId_Contato_Bu(new Integer(0));
								slpf.cadastrarLinkPessoaFisica(linkPessoaFisica);
					        }
							catch (EntidadeException e)
					        {
								// Only a duplicate is reported here, with empty address and
								// contact elements. Other EntidadeException kinds add no entry for
								// this customer.
								if ( e.getKind() == AbstractException.ENTIDADEDUPLICADA )
								{
									resposta = resposta + "    <transacao>\n";
									resposta = resposta + "        <id>" + e.getKind() + "</id>\n";
									resposta = resposta + "        <descricao>ENTIDADEDUPLICADA</descricao>\n";
									resposta = resposta + "        <identidade>" + pessoaFisica.getId_Pessoa() + "</identidade>\n";
									resposta = resposta + "        <idendereco></idendereco>\n";
									resposta = resposta + "        <idcontato></idcontato>\n";
									resposta = resposta + "    </transacao>\n";
								}
					        }
							catch (Exception se)
							{
								se.printStackTrace();
								resposta = resposta + "    <transacao>\n";
								resposta = resposta + "        <id>0</id>\n";
								resposta = resposta + "        <descricao>NAO IDENTIFICADO</descricao>\n";
								resposta = resposta + "        <identidade>" + pessoaFisica.getId_Pessoa() + "</identidade>\n";
								resposta = resposta + "    </transacao>\n";
							}
						} 
						else
						{
							// Any lookup failure other than not-found is reported with the
							// business id captured earlier.
							ee.printStackTrace();
							resposta = resposta + "    <transacao>\n";
							resposta = resposta + "        <id>0</id>\n";
							resposta = resposta + "        <descricao>NAO IDENTIFICADO</descricao>\n";
							resposta = resposta + "        <identidade>" + id_Pessoa_Bu + "</identidade>\n";
							resposta = resposta + "    </transacao>\n";
						}
					}
					catch (Exception e)
					{
						// Non-entity failures from the lookup or the update end here.
						e.printStackTrace();
						resposta = resposta + "    <transacao>\n";
						resposta = resposta + "        <id>0</id>\n";
						resposta = resposta + "        <descricao>NAO IDENTIFICADO</descricao>\n";
						resposta = resposta + "        <identidade>" + pessoaFisica.getId_Pessoa() + "</identidade>\n";
						resposta = resposta + "    </transacao>\n";
					}
				}
				else
				{
					// PESSOA JURIDICA
					System.out.println("INSERINDO PESSOA JURIDICA.");
					// Reads the four-element company layout that leXml builds.
					Integer id_Endereco = (Integer) tipoCliente.get(0);
					Integer id_Contato = (Integer) tipoCliente.get(1);
					PessoaJuridicaValue pessoaJuridica = (PessoaJuridicaValue) tipoCliente.get(2);
					PessoaFisicaValue pessoaFisica = (PessoaFisicaValue) tipoCliente.get(3);
					// Created up front and filled in by whichever insert branch runs below.
					AutorizacaoCompraValue autorizacaoCompra = new AutorizacaoCompraValue();

					ServicosEmpresa servicosEmpresa = new ServicosEmpresa();
					// Must be non-null when setId_Empres reads it, so it starts as an empty value
					// that the lookup or the creation below replaces.
					EmpresaValue empresa = new EmpresaValue();
					try
					{
					
						LinkPessoaFisicaValue linkPessoaFisica = new LinkPessoaFisicaValue();
						linkPessoaFisica.setId_Pessoa_Bu(pessoaFisica.getId_Pessoa());
						linkPessoaFisica.setId_Endereco_Bu(new Integer(1));
						linkPessoaFisica.setId_Contato_Bu(new Integer(1));
						// Verifica se o comprador jah existe.
						// Se existir atualiza.
						// Se nao existir entao insere o comprador e seu endereco/contato.
						linkPessoaFisica = slpf.encontrarLinkPessoaFisicaBusiness(linkPessoaFisica);
						System.out.println("CLIENTE SERVICOS ENTIDADE CLIENTE ENCONTRADA - ATUALIZAR");

						// When the contact person is already linked, only that person's data is
						// updated. The company, its empresa and the purchase authorization are
						// left as they are.
						pessoaFisica.setId_Pessoa(linkPessoaFisica.getId_Pessoa_Fc());
						ServicosPessoa spf = new ServicosPessoa();
						spf.atualizarPessoaFisica(pessoaFisica);
					}
					catch (EntidadeException ee)
					{
						// Only a missing link starts an insert. Any other entity error from the
						// lookup adds no entry.
						if ( ee.getKind() == AbstractException.ENTIDADENAOENCONTRADA )
						{
							System.out.println("CLIENTE SERVICOS ENTIDADE CLIENTE NAO ENCONTRADA - INSERIR");
							try
							{
								// A company is matched to an empresa by name. Any failure of this
								// lookup, not only not-found, leads to creating an empresa.
								empresa = servicosEmpresa.encontrarEmpresaPorNome(pessoaJuridica.getNom_Empres());
					        }
							catch (Exception e)
					        {
								try
                                {
									empresa.setNom_Empres(pessoaJuridica.getNom_Empres());
									// Creation is followed by a fresh lookup by the same name to
									// get the generated id, so that name must find the new record.
									servicosEmpresa.cadastrarEmpresa(empresa);
				                    
									empresa = servicosEmpresa.encontrarEmpresaPorNome(pessoaJuridica.getNom_Empres());
								}
								catch (Exception se)
								{
									// A failed creation adds an entry with no identidade, but the
									// insert below still runs.
									se.printStackTrace();
									resposta = resposta + "    <transacao>\n";
									resposta = resposta + "        <id>0</id>\n";
									resposta = resposta + "        <descricao>NAO IDENTIFICADO</descricao>\n";
									resposta = resposta + "    </transacao>\n";
								}
					        }

							// The resolved empresa id ties the company record to its empresa
							// before the company is stored.
							pessoaJuridica.setId_Empres(empresa.getId_Empres());
							try
							{
							
								ServicosPessoa servicosPessoa = new ServicosPessoa();
								ServicosComprador servicosAutorizacaoCompra = new ServicosComprador();

								try
								{
								
									// An existing company with this CNPJ means only the contact
									// person is new. The person is stored, fetched by login to get
									// its store id, given a purchase authorization on that company
									// and linked. No company link is created in this case.
									PessoaJuridicaValue pessoaJuridicaFreecommerce = 
													servicosPessoa.encontrarPessoaJuridicaPorNum_Cnpj(pessoaJuridica.getNum_Cnpj());
								
									// pessoaFisica still carries the row's business id here,
									// because the swap to a store id happens only when the link
									// lookup succeeds.
									servicosPessoa.cadastrarPessoaFisica(pessoaFisica);
									PessoaFisicaValue pessoaFisicaFreecommerce = 
										                        servicosPessoa.encontrarPessoaFisicaPorLogin(pessoaFisica.getId_Login());
	
									autorizacaoCompra.setId_Comprador(pessoaFisicaFreecommerce.getId_Pessoa());
									autorizacaoCompra.setId_Pessoa(pessoaJuridicaFreecommerce.getId_Pessoa());
	
									// The authorization pairs the buyer (the person's store id)
									// with the company's store id. The delete path removes it by
									// the same two ids.
									servicosAutorizacaoCompra.cadastrarAutorizacaoCompra(autorizacaoCompra);

									LinkPessoaFisicaValue linkPessoaFisica = new LinkPessoaFisicaValue();
									linkPessoaFisica.setId_Pessoa_Fc(pessoaFisicaFreecommerce.getId_Pessoa());
									linkPessoaFisica.setId_Pessoa_Bu(pessoaFisica.getId_Pessoa());
									linkPessoaFisica.setId_Endereco_Bu(id_Endereco);
									linkPessoaFisica.setId_Contato_Bu(id_Contato);
									slpf.cadastrarLinkPessoaFisica(linkPessoaFisica);
								}
								catch (EntidadeException e)
								{
									// No company has this CNPJ, so both the company and the person
									// are stored. Both are then fetched again, by CNPJ and by
									// login, to get the store ids needed for the authorization and
									// the two links.
									if ( e.getKind() == AbstractException.ENTIDADENAOENCONTRADA )
									{
										servicosPessoa.cadastrarPessoaJuridica(pessoaJuridica);
										servicosPessoa.cadastrarPessoaFisica(pessoaFisica);
	
										PessoaJuridicaValue pessoaJuridicaFreecommerce = 
													servicosPessoa.encontrarPessoaJuridicaPorNum_Cnpj(pessoaJuridica.getNum_Cnpj());
		
										PessoaFisicaValue pessoaFisicaFreecommerce = 
                                            servicosPessoa.encontrarPessoaFisicaPorLogin(pessoaFisica.getId_Login());
			
										autorizacaoCompra.setId_Comprador(pessoaFisicaFreecommerce.getId_Pessoa());
										autorizacaoCompra.setId_Pessoa(pessoaJuridicaFreecommerce.getId_Pessoa());
			
										servicosAutorizacaoCompra.cadastrarAutorizacaoCompra(autorizacaoCompra);
	
										LinkPessoaJuridicaValue linkPessoaJuridica = new LinkPessoaJuridicaValue();
										linkPessoaJuridica.setId_Pessoa_Fc(pessoaJuridicaFreecommerce.getId_Pessoa());
										linkPessoaJuridica.setId_Pessoa_Bu(pessoaJuridica.getId_Pessoa());
										// The company link carries only the address id. Update and
										// delete find it by the business id together with this
										// same address id.
										linkPessoaJuridica.setId_Endereco_Bu(id_Endereco);
										ServicosLinkPessoaJuridica slpj = new ServicosLinkPessoaJuridica();
										slpj.cadastrarLinkPessoaJuridica(linkPessoaJuridica);

										LinkPessoaFisicaValue linkPessoaFisica = new LinkPessoaFisicaValue();
										linkPessoaFisica.setId_Pessoa_Fc(pessoaFisicaFreecommerce.getId_Pessoa());
										linkPessoaFisica.setId_Pessoa_Bu(pessoaFisica.getId_Pessoa());
										linkPessoaFisica.setId_Endereco_Bu(id_Endereco);
										linkPessoaFisica.setId_Contato_Bu(id_Contato);
										slpf.cadastrarLinkPessoaFisica(linkPessoaFisica);
									}
									else
									{
										// Other kinds go to the handler below, which reports only
										// duplicates.
										throw e;
									}
								}
							}
							catch (EntidadeException e)
							{
								// A duplicate in any of these steps is reported with the row's
								// address and contact ids. Other entity kinds add no entry.
								if ( e.getKind() == AbstractException.ENTIDADEDUPLICADA )
								{
									resposta = resposta + "    <transacao>\n";
									resposta = resposta + "        <id>" + e.getKind() + "</id>\n";
									resposta = resposta + "        <descricao>ENTIDADEDUPLICADA</descricao>\n";
									resposta = resposta + "        <identidade>" + pessoaFisica.getId_Pessoa() + "</identidade>\n";
									resposta = resposta + "        <idendereco>" + id_Endereco + "</idendereco>\n";
									resposta = resposta + "        <idcontato>" + id_Contato + "</idcontato>\n";
									resposta = resposta + "    </transacao>\n";
								}
					        }
							catch (Exception se)
							{
								se.printStackTrace();
								resposta = resposta + "    <transacao>\n";
								resposta = resposta + "        <id>0</id>\n";
								resposta = resposta + "        <descricao>NAO IDENTIFICADO</descricao>\n";
								resposta = resposta + "        <identidade>" + pessoaFisica.getId_Pessoa() + "</identidade>\n";
								resposta = resposta + "    </transacao>\n";
							}
						}
					}
					catch (Exception e)
					{
						// Non-entity failures from the first link lookup or from the person update
						// land here, reported with an empty identidade.
						e.printStackTrace();
						resposta = resposta + "    <transacao>\n";
						resposta = resposta + "        <id>0</id>\n";
						resposta = resposta + "        <descricao>NAO IDENTIFICADO</descricao>\n";
						resposta = resposta + "        <identidade></identidade>\n";
						resposta = resposta + "    </transacao>\n";
					}
				}
			}
			// Closes the element opened before the loop. Entries inside it appear only for
			// customers that failed.
			resposta = resposta + "</cliente>\n";
			return resposta;
		}
		else
		{
			// Empty input, including a failed parse, is answered with one empty transacao element.
			resposta = "<cliente>\n";
			resposta = resposta + "    <transacao></transacao>\n";
			resposta = resposta + "</cliente>\n";
			return resposta;
		}
	}
	
	/**
	 * Updates existing customers only. Each entry's business ids are mapped through the links to
	 * store ids, and the stored records are rewritten. A missing link does not become an insert.
	 * Duplicates are reported with an extra <entidade>cliente</entidade> element that the insert
	 * path does not write.
	 */
	private String servicoAtualizar(ArrayList clientes)
	{
		System.out.println("\n\n\nATUALIZANDO CLIENTES . . .");

		String resposta = "";
		
		if ( clientes.size() != 0 )
		{
			Iterator it = clientes.iterator();
			resposta = resposta + "<cliente>\n";

			while ( it.hasNext() )
			{
				ArrayList tipoCliente = (ArrayList) it.next();

				if ( tipoCliente.size() == 1 )
				{
					PessoaFisicaValue pessoaFisica = (PessoaFisicaValue) tipoCliente.get(0);
	
					// Read as an int before the swap, so the error entries show the id the caller
					// sent.
					int id_Pessoa_Bu = pessoaFisica.getId_Pessoa().intValue();
					try
					{
						ServicosLinkPessoaFisica slpf = new ServicosLinkPessoaFisica();
						LinkPessoaFisicaValue linkPessoaFisica = new LinkPessoaFisicaValue();
						linkPessoaFisica.setId_Pessoa_Bu(pessoaFisica.getId_Pessoa());
						linkPessoaFisica.setId_Endereco_Bu(new Integer(0));
						linkPessoaFisica.setId_Contato_Bu(new Integer(0));

						linkPessoaFisica = slpf.encontrarLinkPessoaFisicaBusiness(linkPessoaFisica);
	
						// The same business-to-store id swap as in insertion, using the 0/0 link
						// key for individuals.
						pessoaFisica.setId_Pessoa(linkPessoaFisica.getId_Pessoa_Fc());
						ServicosPessoa spf = new ServicosPessoa();
						spf.atualizarPessoaFisica(pessoaFisica);
					}
					catch (EntidadeException e)
					{
						if ( e.getKind() == AbstractException.ENTIDADEDUPLICADA )
						{
									resposta = resposta + "    <transacao>\n";
									resposta = resposta + "        <id>" + e.getKind() + "</id>\n";
									resposta = resposta + "        <descricao>ENTIDADEDUPLICADA</descricao>\n";
									resposta = resposta + "        <entidade>cliente</entidade>\n";
									resposta = resposta + "        <identidade>" + id_Pessoa_Bu + "</identidade>\n";
									resposta = resposta + "        <idendereco></idendereco>\n";
									resposta = resposta + "        <idcontato></idcontato>\n";
									resposta = resposta + "    </transacao>\n";
						}
						else
						{
							// Every kind other than a duplicate, including a missing link, is
							// reported as NAO IDENTIFICADO.
							e.printStackTrace();
							resposta = resposta + "    <transacao>\n";
							resposta = resposta + "        <id>0</id>\n";
							resposta = resposta + "        <descricao>NAO IDENTIFICADO</descricao>\n";
							resposta = resposta + "        <identidade>" + id_Pessoa_Bu + "</identidade>\n";
							resposta = resposta + "    </transacao>\n";
						}
					}
					catch (Exception se)
					{
						se.printStackTrace();
						resposta = resposta + "    <transacao>\n";
						resposta = resposta + "        <id>0</id>\n";
						resposta = resposta + "        <descricao>NAO IDENTIFICADO</descricao>\n";
						resposta = resposta + "        <identidade>" + id_Pessoa_Bu + "</identidade>\n";
						resposta = resposta + "    </transacao>\n";
					}
				}
				else
				{
					// PESSOA JURIDICA
					Integer id_Endereco = (Integer) tipoCliente.get(0);
					Integer id_Contato = (Integer) tipoCliente.get(1);
					PessoaJuridicaValue pessoaJuridica = (PessoaJuridicaValue) tipoCliente.get(2);
					PessoaFisicaValue pessoaFisica = (PessoaFisicaValue) tipoCliente.get(3);

					pessoaJuridica.getId_Pessoa().intValue();
					int id_Pessoa_Bu = pessoaFisica.getId_Pessoa().intValue();

					try
					{
						ServicosLinkPessoaJuridica slpj = new ServicosLinkPessoaJuridica();
						// The company link and the person link are both resolved before any write,
						// so a missing link of either kind stops the entry before anything is
						// updated.
						LinkPessoaJuridicaValue linkPessoaJuridica = slpj.encontrarLinkPessoaJuridicaBusiness(pessoaJuridica.getId_Pessoa(), id_Endereco);

						pessoaJuridica.setId_Pessoa(linkPessoaJuridica.getId_Pessoa_Fc());

                        ServicosLinkPessoaFisica slpf = new ServicosLinkPessoaFisica();
						LinkPessoaFisicaValue linkPessoaFisica = new LinkPessoaFisicaValue();
						linkPessoaFisica.setId_Pessoa_Bu(pessoaFisica.getId_Pessoa());
						linkPessoaFisica.setId_Endereco_Bu(id_Endereco);
						linkPessoaFisica.setId_Contato_Bu(id_Contato);

						linkPessoaFisica = slpf.encontrarLinkPessoaFisicaBusiness(linkPessoaFisica);

						pessoaFisica.setId_Pessoa(linkPessoaFisica.getId_Pessoa_Fc());
						
						ServicosPessoa sp = new ServicosPessoa();
						
						// The parsed company has no empresa id, so it is copied from the stored
						// company before the update. The stored record also supplies the empresa
						// to rename.
						PessoaJuridicaValue pessoaJuridicaFreecommerce = sp.encontrarPessoaJuridicaPorId(pessoaJuridica.getId_Pessoa());

						pessoaJuridica.setId_Empres(pessoaJuridicaFreecommerce.getId_Empres());
						// Writes go in this order: company, person, then the empresa rename. A
						// failure at one step skips the later steps for this entry.
						sp.atualizarPessoaJuridica(pessoaJuridica);
						sp.atualizarPessoaFisica(pessoaFisica);
						
						ServicosEmpresa servicosEmpresa = new ServicosEmpresa();
						
						EmpresaValue empresa = servicosEmpresa.encontrarEmpresaPorId(pessoaJuridicaFreecommerce.getId_Empres());
						// The empresa's name follows the company name sent by the business side.
						empresa.setNom_Empres(pessoaJuridica.getNom_Empres());
						servicosEmpresa.atualizarEmpresa(empresa);
					}
					catch (EntidadeException e)
					{
						if ( e.getKind() == AbstractException.ENTIDADEDUPLICADA )
						{
									resposta = resposta + "    <transacao>\n";
									resposta = resposta + "        <id>" + e.getKind() + "</id>\n";
									resposta = resposta + "        <descricao>ENTIDADEDUPLICADA</descricao>\n";
									resposta = resposta + "        <entidade>cliente</entidade>\n";
									resposta = resposta + "        <identidade>" + id_Pessoa_Bu + "</identidade>\n";
									resposta = resposta + "        <idendereco>" + id_Endereco + "</idendereco>\n";
									resposta = resposta + "        <idcontato>" + id_Contato + "</idcontato>\n";
									resposta = resposta + "    </transacao>\n";
						}
						else
						{
							e.printStackTrace();
							resposta = resposta + "    <transacao>\n";
							resposta = resposta + "        <id>0</id>\n";
							resposta = resposta + "        <descricao>NAO IDENTIFICADO</descricao>\n";
							resposta = resposta + "        <identidade>" + id_Pessoa_Bu + "</identidade>\n";
							resposta = resposta + "    </transacao>\n";
						}
				    }
					catch (Exception se)
					{
						se.printStackTrace();
						resposta = resposta + "    <transacao>\n";
						resposta = resposta + "        <id>0</id>\n";
						resposta = resposta + "        <descricao>NAO IDENTIFICADO</descricao>\n";
						resposta = resposta + "        <identidade>" + id_Pessoa_Bu + "</identidade>\n";
						resposta = resposta + "    </transacao>\n";
					}
				}
			}
			resposta = resposta + "</cliente>\n";
			return resposta;
		}
		else
		{
			resposta = "<cliente>\n";
			resposta = resposta + "    <transacao></transacao>\n";
			resposta = resposta + "</cliente>\n";
			return resposta;
		}
	}
	
	/**
	 * Deletes each customer from the store and removes its links. When a delete is refused with
	 * EXISTEMENTIDADESREFERENCIADAS, the person record and its link are kept, and the password is
	 * replaced by a random number instead. Other failures add NAO IDENTIFICADO entries. An empty
	 * list is answered with the text NAOOK rather than an empty transacao.
	 */
	private String servicoExcluir(ArrayList clientes)
	{
		System.out.println("\n\n\nEXCLUINDO CLIENTES . . .");

		String resposta = "";
		// One generator serves every entry of the call. nextInt(1000000) gives 0 to 999999,
		// written without leading zeros; for example 4071 becomes "4071".
		Random random = new SecureRandom();
		
		if ( clientes.size() != 0 )
		{
			Iterator it = clientes.iterator();
			resposta = resposta + "<cliente>\n";

			while ( it.hasNext() )
			{
				ArrayList tipoCliente = (ArrayList) it.next();

				if ( tipoCliente.size() == 1 )
				{
					PessoaFisicaValue pessoaFisica = (PessoaFisicaValue) tipoCliente.get(0);
	
					pessoaFisica.getId_Pessoa().intValue();

					try
					{
						ServicosPessoa spf = new ServicosPessoa();
						// Declared outside the inner try so the handler can still read the linked
						// store id after a refused delete.
						LinkPessoaFisicaValue linkPessoaFisica = new LinkPessoaFisicaValue();

						try
						{
							ServicosLinkPessoaFisica slpf = new ServicosLinkPessoaFisica();
							linkPessoaFisica.setId_Pessoa_Bu(pessoaFisica.getId_Pessoa());
							linkPessoaFisica.setId_Endereco_Bu(new Integer(0));
							linkPessoaFisica.setId_Contato_Bu(new Integer(0));
							linkPessoaFisica = slpf.encontrarLinkPessoaFisicaBusiness(linkPessoaFisica);
							// The person is deleted before its link, so when deletion is refused
							// the link survives and the handler can still reach the person by its
							// store id.
							spf.deletarPessoaFisica(linkPessoaFisica.getId_Pessoa_Fc());
							slpf.deletarLinkPessoaFisica(linkPessoaFisica);
						}
						catch (EntidadeException se)
						{
					        // When other records still reference the person, the record is kept
					        // and only its password is replaced. This counts as success and adds
					        // no entry.
					        if ( se.getKind() == AbstractException.EXISTEMENTIDADESREFERENCIADAS )
				            {
		                        PessoaFisicaValue pfv = spf.encontrarPessoaFisicaPorId(linkPessoaFisica.getId_Pessoa_Fc());
                                pfv.setId_Senha(String.valueOf(random.nextInt(1000000)));
                                spf.atualizarSenhaPessoaFisica(pfv);
                            }
							else
							{
								// Any other entity error, including a missing link, is rethrown to
								// the outer handler and reported there.
								throw se;
							}
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						resposta = resposta + "    <transacao>\n";
						resposta = resposta + "        <id>0</id>\n";
						resposta = resposta + "        <descricao>NAO IDENTIFICADO</descricao>\n";
						resposta = resposta + "        <identidade>" + pessoaFisica.getId_Pessoa() + "</identidade>\n";
						resposta = resposta + "    </transacao>\n";
					}
				}
				else
				{
					// PESSOA JURIDICA
					Integer id_Endereco = (Integer) tipoCliente.get(0);
					Integer id_Contato = (Integer) tipoCliente.get(1);
					PessoaJuridicaValue pessoaJuridica = (PessoaJuridicaValue) tipoCliente.get(2);
					PessoaFisicaValue pessoaFisica = (PessoaFisicaValue) tipoCliente.get(3);

					pessoaJuridica.getId_Pessoa().intValue();
					pessoaFisica.getId_Pessoa().intValue();

				    try
				    {
				        ServicosLinkPessoaJuridica slpj = new ServicosLinkPessoaJuridica();
				        ServicosLinkPessoaFisica slpf = new ServicosLinkPessoaFisica();
				        ServicosComprador servicoAutorizacaoCompra = new ServicosComprador();
				        ServicosPessoa sp = new ServicosPessoa();
						LinkPessoaFisicaValue linkPessoaFisica = new LinkPessoaFisicaValue();
						
						try
						{
							LinkPessoaJuridicaValue linkPessoaJuridica =                                                                          
																	slpj.encontrarLinkPessoaJuridicaBusiness(pessoaJuridica.getId_Pessoa(), id_Endereco);
			
							linkPessoaFisica.setId_Pessoa_Bu(pessoaFisica.getId_Pessoa());
							linkPessoaFisica.setId_Endereco_Bu(id_Endereco);
							linkPessoaFisica.setId_Contato_Bu(id_Contato);			                         
					    	linkPessoaFisica = slpf.encontrarLinkPessoaFisicaBusiness(linkPessoaFisica);

							// Only the authorization between this company and this person is
							// removed at first. The company survives while it still has other
							// authorizations.
							servicoAutorizacaoCompra.deletarAutorizacaoCompra(linkPessoaJuridica.getId_Pessoa_Fc(),linkPessoaFisica.getId_Pessoa_Fc());
							
							// Remove a pessoa juridica somente quando nao restam autorizacoes de compra.
							try
							{
								// Used as an existence check. A not-found result means no
								// authorizations remain, so the company and its link are removed.
								// If some are found, the company stays.
								servicoAutorizacaoCompra.encontrarAutorizacoesCompraPJ(linkPessoaJuridica.getId_Pessoa_Fc());
							}
							catch (EntidadeException e)
							{
								if ( e.getKind() == AbstractException.ENTIDADENAOENCONTRADA )
								{
                                    sp.deletarPessoaJuridica(linkPessoaJuridica.getId_Pessoa_Fc());
                                    slpj.deletarLinkPessoaJuridica(linkPessoaJuridica);
								}
								else
								{
									throw e;
								}
							}
							// The person and its link go last, after the company may already have
							// been removed.
							sp.deletarPessoaFisica(linkPessoaFisica.getId_Pessoa_Fc());
							slpf.deletarLinkPessoaFisica(linkPessoaFisica);
						}
						catch (EntidadeException se)
						{
							// This handler covers every step of the block. A refused delete of
							// either the company or the person ends here, skips the remaining
							// steps and randomises the contact person's password.
							if ( se.getKind() == AbstractException.EXISTEMENTIDADESREFERENCIADAS )
							{
								PessoaFisicaValue pfv = sp.encontrarPessoaFisicaPorId(linkPessoaFisica.getId_Pessoa_Fc());
								pfv.setId_Senha(String.valueOf(random.nextInt(1000000)));
								System.out.println("CLIENTE SERVICOS - EXISTEMENTIDADESREFERENCIADAS");
								sp.atualizarSenhaPessoaFisica(pfv);
							}
							else
							{
								throw se;
							}
						}
				    }
				    catch (Exception se)
				    {
	                    se.printStackTrace();
	                    resposta = resposta + "    <transacao>\n";
	                    resposta = resposta + "        <id>0</id>\n";
	                    resposta = resposta + "        <descricao>NAO IDENTIFICADO</descricao>\n";
	                    resposta = resposta + "        <identidade>" + pessoaFisica.getId_Pessoa() + "</identidade>\n";
	                    resposta = resposta + "    </transacao>\n";
				    }
				}
			}
			resposta = resposta + "</cliente>\n";
			return resposta;
		}
		else
		{
			resposta = "<cliente>\n";
			resposta = resposta + "    <transacao>NAOOK</transacao>\n";
			resposta = resposta + "</cliente>\n";
			return resposta;
		}
	}

	/**
	 * Builds the export document: every stored individual, then every stored company that has a
	 * link to the business system, each as a <cliente> element tagged PF or PJ. Records without a
	 * link are skipped. Any other failure discards everything built so far and returns a <dados>
	 * block holding one NAO IDENTIFICADO transacao.
	 */
	private String servicoXmlClientes()
	{
	    System.out.println("ENVIANDO CLIENTES . . .");
		String resposta = "<dados>\n";
	    
	    try
	    {
			ServicosPessoa servicoPessoa = new ServicosPessoa();
	        // Fetches all individuals at once. Each one is then paired with its link, found by
	        // store id.
	        Collection pessoasFisicas = servicoPessoa.encontrarTodasPessoasFisica();
	        Iterator itpf = pessoasFisicas.iterator();
	        
	        while ( itpf.hasNext() )
	        {
	            PessoaFisicaValue pessoaFisica = (PessoaFisicaValue) itpf.next();

	            // A new link service per person. Only a not-found link is skipped; other entity
	            // errors are rethrown to the outer catch.
	            ServicosLinkPessoaFisica slpf = new ServicosLinkPessoaFisica();
	            LinkPessoaFisicaValue lpfv;
	            // sem link (7): cliente cadastrado na loja, nao no sistema business
	            try { lpfv = slpf.encontrarLinkPessoaFisicaFreecommerce(pessoaFisica.getId_Pessoa()); }
	            catch (EntidadeException e) { if ( e.getKind() != AbstractException.ENTIDADENAOENCONTRADA ) throw e; continue; }

	            resposta = resposta + "<cliente>\n";
	            // The business-side ids from the link come first, followed by the person's stored
	            // fields. The ids are written as they are, and the other values go through
	            // Formatacao.escapaXml.
	            resposta = resposta + "<id_cliente>" + lpfv.getId_Pessoa_Bu() + "</id_cliente>\n";
	            resposta = resposta + "<id_cliente_fc>" + pessoaFisica.getId_Pessoa() + "</id_cliente_fc>\n";
	            resposta = resposta + "<id_endereco>" + lpfv.getId_Endereco_Bu() + "</id_endereco>\n";
	            resposta = resposta + "<contato>" + lpfv.getId_Contato_Bu() + "</contato>\n";
	            resposta = resposta + "<id_cliente>" + lpfv.getId_Pessoa_Bu() + "</id_cliente>\n";
	            resposta = resposta + "<login>" + Formatacao.escapaXml(pessoaFisica.getId_Login()) + "</login>\n";
	            resposta = resposta + "<senha>" + Formatacao.escapaXml(pessoaFisica.getId_Senha()) + "</senha>\n";
	            resposta = resposta + "<cpf>" + Formatacao.escapaXml(pessoaFisica.getNum_Cpf()) + "</cpf>\n";
	            resposta = resposta + "<nome>" + Formatacao.escapaXml(pessoaFisica.getNom_Client()) + "</nome>\n";
	            resposta = resposta + "<identidade>" + Formatacao.escapaXml(pessoaFisica.getNum_Ident()) + "</identidade>\n";
		        resposta = resposta + "<data_nascimento>" + Formatacao.escapaXml(pessoaFisica.getDt_Nascim()) + "</data_nascimento>\n";
		        resposta = resposta + "<sexo>" + Formatacao.escapaXml(pessoaFisica.getTip_Sexo()) + "</sexo>\n";
		        resposta = resposta + "<estado_civil>" + Formatacao.escapaXml(pessoaFisica.getStt_Estado_Civil()) + "</estado_civil>\n";
		        resposta = resposta + "<celular>" + Formatacao.escapaXml(pessoaFisica.getNum_Celula()) + "</celular>\n";
		        resposta = resposta + "<fax>" + Formatacao.escapaXml(pessoaFisica.getNum_Fax()) + "</fax>\n";
		        resposta = resposta + "<endereco>" + Formatacao.escapaXml(pessoaFisica.getDes_Ender()) + "</endereco>\n";
		        resposta = resposta + "<complemento>" + Formatacao.escapaXml(pessoaFisica.getDes_Complm()) + "</complemento>\n";
		        resposta = resposta + "<bairro>" + Formatacao.escapaXml(pessoaFisica.getNom_Bairro()) + "</bairro>\n";
		        resposta = resposta + "<cep>" + Formatacao.escapaXml(pessoaFisica.getNum_Cep()) + "</cep>\n";
		        resposta = resposta + "<telefone1>" + Formatacao.escapaXml(pessoaFisica.getNum_Telef1()) + "</telefone1>\n";
		        resposta = resposta + "<cidade>" + Formatacao.escapaXml(pessoaFisica.getNom_Cidade()) + "</cidade>\n";
		        resposta = resposta + "<estado>" + Formatacao.escapaXml(pessoaFisica.getSig_Estado()) + "</estado>\n";
		        resposta = resposta + "<pais>" + Formatacao.escapaXml(pessoaFisica.getNom_Pais()) + "</pais>\n";
		        resposta = resposta + "<endereco_cobranca>" + Formatacao.escapaXml(pessoaFisica.getDes_Ender_Cobran()) + "</endereco_cobranca>\n";
		        resposta = resposta + "<complemento_cobranca>" + Formatacao.escapaXml(pessoaFisica.getDes_Complm_Cobran()) + "</complemento_cobranca>\n";
		        resposta = resposta + "<bairro_cobranca>" + Formatacao.escapaXml(pessoaFisica.getNom_Bairro_Cobran()) + "</bairro_cobranca>\n";
		        resposta = resposta + "<cep_cobranca>" + Formatacao.escapaXml(pessoaFisica.getNum_Cep_Cobran()) + "</cep_cobranca>\n";
		        resposta = resposta + "<telefone2>" + Formatacao.escapaXml(pessoaFisica.getNum_Telef2()) + "</telefone2>\n";
		        resposta = resposta + "<cidade_cobranca>" + Formatacao.escapaXml(pessoaFisica.getNom_Cidade_Cobran()) + "</cidade_cobranca>\n";
		        resposta = resposta + "<estado_cobranca>" + Formatacao.escapaXml(pessoaFisica.getSig_Estado_Cobran()) + "</estado_cobranca>\n";
		        resposta = resposta + "<pais_cobranca>" + Formatacao.escapaXml(pessoaFisica.getNom_Pais_Cobran()) + "</pais_cobranca>\n";
		        resposta = resposta + "<endereco_entrega>" + Formatacao.escapaXml(pessoaFisica.getDes_Ender_Entreg()) + "</endereco_entrega>\n";
		        resposta = resposta + "<complemento_entrega>" + Formatacao.escapaXml(pessoaFisica.getDes_Complm_Entreg()) + "</complemento_entrega>\n";
		        resposta = resposta + "<bairro_entrega>" + Formatacao.escapaXml(pessoaFisica.getNom_Bairro_Entreg()) + "</bairro_entrega>\n";
		        resposta = resposta + "<cep_entrega>" + Formatacao.escapaXml(pessoaFisica.getNum_Cep_Entreg()) + "</cep_entrega>\n";
		        resposta = resposta + "<telefone3>" + Formatacao.escapaXml(pessoaFisica.getNum_Telef3()) + "</telefone3>\n";
		        resposta = resposta + "<cidade_entrega>" + Formatacao.escapaXml(pessoaFisica.getNom_Cidade_Entreg()) + "</cidade_entrega>\n";
		        resposta = resposta + "<estado_entrega>" + Formatacao.escapaXml(pessoaFisica.getSig_Estado_Entreg()) + "</estado_entrega>\n";
		        resposta = resposta + "<pais_entrega>" + Formatacao.escapaXml(pessoaFisica.getNom_Pais_Entreg()) + "</pais_entrega>\n";
		        // The tipo element is what tells an individual from a company, since the two
		        // element sets otherwise share names such as fax and endereco.
		        resposta = resposta + "<tipo>PF</tipo>\n";
		        resposta = resposta + "</cliente>\n";
	        }
	        
	        Collection pessoasJuridicas = servicoPessoa.encontrarTodasPessoasJuridica();
	        Iterator itpj = pessoasJuridicas.iterator();

	        while ( itpj.hasNext() )
	        {
	            PessoaJuridicaValue pessoaJuridica = (PessoaJuridicaValue) itpj.next();

	            ServicosLinkPessoaJuridica slpj = new ServicosLinkPessoaJuridica();
	            // For companies the link is only checked for existence. Unlike individuals, no
	            // link ids are written.
	            try { slpj.encontrarLinkPessoaJuridicaFreecommerce(pessoaJuridica.getId_Pessoa()); }
	            catch (EntidadeException e) { if ( e.getKind() != AbstractException.ENTIDADENAOENCONTRADA ) throw e; continue; }
	            
	            resposta = resposta + "<cliente>\n";
	            resposta = resposta + "<empresa>" + Formatacao.escapaXml(pessoaJuridica.getNom_Empres()) + "</empresa>\n";
	            resposta = resposta + "<id_empresa>" + Formatacao.escapaXml(pessoaJuridica.getId_Empres()) + "</id_empresa>\n";
	            resposta = resposta + "<cnpj>" + Formatacao.escapaXml(pessoaJuridica.getNum_Cnpj()) + "</cnpj>\n";
	            resposta = resposta + "<ie>" + Formatacao.escapaXml(pessoaJuridica.getInsc_Est()) + "</ie>\n";
		        resposta = resposta + "<fax>" + Formatacao.escapaXml(pessoaJuridica.getNum_Fax()) + "</fax>\n";
		        resposta = resposta + "<endereco>" + Formatacao.escapaXml(pessoaJuridica.getDes_Ender()) + "</endereco>\n";
		        resposta = resposta + "<complemento>" + Formatacao.escapaXml(pessoaJuridica.getDes_Complm()) + "</complemento>\n";
		        resposta = resposta + "<bairro>" + Formatacao.escapaXml(pessoaJuridica.getNom_Bairro()) + "</bairro>\n";
		        resposta = resposta + "<cep>" + Formatacao.escapaXml(pessoaJuridica.getNum_Cep()) + "</cep>\n";
		        resposta = resposta + "<telefone1>" + Formatacao.escapaXml(pessoaJuridica.getNum_Telef1()) + "</telefone1>\n";
		        resposta = resposta + "<cidade>" + Formatacao.escapaXml(pessoaJuridica.getNom_Cidade()) + "</cidade>\n";
		        resposta = resposta + "<estado>" + Formatacao.escapaXml(pessoaJuridica.getSig_Estado()) + "</estado>\n";
		        resposta = resposta + "<pais>" + Formatacao.escapaXml(pessoaJuridica.getNom_Pais()) + "</pais>\n";
		        resposta = resposta + "<endereco_cobranca>" + Formatacao.escapaXml(pessoaJuridica.getDes_Ender_Cobran()) + "</endereco_cobranca>\n";
		        resposta = resposta + "<complemento_cobranca>" + Formatacao.escapaXml(pessoaJuridica.getDes_Complm_Cobran()) + "</complemento_cobranca>\n";
		        resposta = resposta + "<bairro_cobranca>" + Formatacao.escapaXml(pessoaJuridica.getNom_Bairro_Cobran()) + "</bairro_cobranca>\n";
		        resposta = resposta + "<cep_cobranca>" + Formatacao.escapaXml(pessoaJuridica.getNum_Cep_Cobran()) + "</cep_cobranca>\n";
		        resposta = resposta + "<telefone2>" + Formatacao.escapaXml(pessoaJuridica.getNum_Telef2()) + "</telefone2>\n";
		        resposta = resposta + "<cidade_cobranca>" + Formatacao.escapaXml(pessoaJuridica.getNom_Cidade_Cobran()) + "</cidade_cobranca>\n";
		        resposta = resposta + "<estado_cobranca>" + Formatacao.escapaXml(pessoaJuridica.getSig_Estado_Cobran()) + "</estado_cobranca>\n";
		        resposta = resposta + "<pais_cobranca>" + Formatacao.escapaXml(pessoaJuridica.getNom_Pais_Cobran()) + "</pais_cobranca>\n";
		        resposta = resposta + "<endereco_entrega>" + Formatacao.escapaXml(pessoaJuridica.getDes_Ender_Entreg()) + "</endereco_entrega>\n";
		        resposta = resposta + "<complemento_entrega>" + Formatacao.escapaXml(pessoaJuridica.getDes_Complm_Entreg()) + "</complemento_entrega>\n";
		        resposta = resposta + "<bairro_entrega>" + Formatacao.escapaXml(pessoaJuridica.getNom_Bairro_Entreg()) + "</bairro_entrega>\n";
		        resposta = resposta + "<cep_entrega>" + Formatacao.escapaXml(pessoaJuridica.getNum_Cep_Entreg()) + "</cep_entrega>\n";
		        resposta = resposta + "<telefone3>" + Formatacao.escapaXml(pessoaJuridica.getNum_Telef3()) + "</telefone3>\n";
		        resposta = resposta + "<cidade_entrega>" + Formatacao.escapaXml(pessoaJuridica.getNom_Cidade_Entreg()) + "</cidade_entrega>\n";
		        resposta = resposta + "<estado_entrega>" + Formatacao.escapaXml(pessoaJuridica.getSig_Estado_Entreg()) + "</estado_entrega>\n";
		        resposta = resposta + "<pais_entrega>" + Formatacao.escapaXml(pessoaJuridica.getNom_Pais_Entreg()) + "</pais_entrega>\n";
		        resposta = resposta + "<tipo>PJ</tipo>\n";
		        resposta = resposta + "</cliente>\n";
	        }
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// The catch starts again from an empty <dados>, so a failure at any record drops every
			// record already written.
			resposta = "<dados>\n";
			resposta = resposta + "    <transacao>\n";
			resposta = resposta + "        <id>0</id>\n";
			resposta = resposta + "        <descricao>NAO IDENTIFICADO</descricao>\n";
			resposta = resposta + "    </transacao>\n";
			resposta = resposta + "</dados>\n";
			return resposta;
		}

		resposta = resposta + "</dados>\n";
		return resposta;
	}
    
}
