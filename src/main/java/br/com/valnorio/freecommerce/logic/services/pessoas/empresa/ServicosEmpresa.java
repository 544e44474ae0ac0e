/*
 * Exposes company records to callers as EmpresaValue objects by delegating each lookup, listing,
 * create, delete and update to static methods of the Empresa entity. Single-record lookups load an
 * entity and return its getEmpresa value. Listing methods copy the entity collection into a new
 * list of values. Every method turns ErroInterno and ErroInesperado into a ServicoException with a
 * fixed prefix plus the caught message, and lets EntidadeException reach the caller unchanged. The
 * class holds no fields, so its calls need no particular order.
 */
package br.com.valnorio.freecommerce.logic.services.pessoas.empresa;

import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.objects.Empresa;
import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.value.EmpresaValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosEmpresa
{
    public ServicosEmpresa()
    {
    }

    public EmpresaValue encontrarEmpresaPorId(Integer id)
            throws ServicoException, EntidadeException
    {
            try {

            // The entity is loaded first and then converted, so callers receive the value object
            // from getEmpresa rather than the entity itself.
            return (Empresa.encontrarEmpresaPorId(id)).getEmpresa();

        } catch(ErroInterno ei) {
            // Only the caught error's message text is carried over: an ErroInterno with message
            // "falha" reaches the caller as a ServicoException reading "Erro Interno! Causa:
            // falha".
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    } 

    public EmpresaValue encontrarEmpresaPorNum_Cnpj(String num_Cnpj)
            throws ServicoException, EntidadeException
    {
        try {
            // Follows the same load-then-convert path as the id search, keyed by the CNPJ string
            // exactly as passed in; no trimming or formatting is applied here.
            return (Empresa.encontrarEmpresaPorNum_Cnpj(num_Cnpj)).getEmpresa();

        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    } 

    public EmpresaValue encontrarEmpresaPorNome(String nome)
            throws ServicoException, EntidadeException
    {
        try {
            // Name lookup with the same load-then-convert path; the name is handed to the entity
            // finder unchanged, and the matching is done there.
            return (Empresa.encontrarEmpresaPorNome(nome)).getEmpresa();
        } catch (ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
        } catch (ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " + "Causa: " + ein.getMessage());
        }
    } 

    public Collection encontrarTodosEmpresa()
            throws ServicoException, EntidadeException
    {
        try {

            // A new list is built so callers get value objects, not entities. Each source element
            // must be an Empresa or the cast below throws ClassCastException, which these catch
            // blocks do not handle. Order follows the source iterator: three entities in give
            // three EmpresaValue objects in the same order, and an empty source gives an empty
            // list.
            Collection todos = new ArrayList();
            Iterator it;
            Collection col = Empresa.encontrarTodosEmpresa();
            for(it=col.iterator(); it.hasNext();){
                
                Empresa empresa = (Empresa)it.next();                
                todos.add(empresa.getEmpresa());
            }
            
            return todos;
        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    } 
  
    public Collection encontrarTodasPessoasJuridicasPorEmpresa()
            throws ServicoException, EntidadeException
    {
        try {

            Collection todos = new ArrayList();
            Iterator it;
            // Elements from this query are also cast to Empresa and converted with getEmpresa, so
            // the result holds EmpresaValue objects built the same way as in the full listing.
            Collection col = Empresa.encontrarTodasPessoasJuridicasPorEmpresa();
            for(it=col.iterator(); it.hasNext();){
                
                Empresa empresa = (Empresa)it.next();                
                todos.add(empresa.getEmpresa());
            }
            
            return todos;
        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    } 
      
    public Collection encontrarTodasPessoasPorEmpresa()
            throws ServicoException, EntidadeException
    {
        try {

            Collection todos = new ArrayList();
            Iterator it;
            // Same conversion again; only the entity query that supplies the source collection
            // differs.
            Collection col = Empresa.encontrarTodasPessoasPorEmpresa();
            for(it=col.iterator(); it.hasNext();){
                
                Empresa empresa = (Empresa)it.next();                
                todos.add(empresa.getEmpresa());
            }
            
            return todos;
        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    } 
    
  
    public void cadastrarEmpresa(EmpresaValue empresa)
            throws ServicoException, EntidadeException
    {
        try {

            // Creation is passed straight to the entity with the value as received; no lookup or
            // check happens first.
            Empresa.criarEmpresa(empresa);

        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    } 

    public void deletarEmpresa(Integer id)
            throws ServicoException, EntidadeException
    {
        try {

        	// The record is loaded by id before deletion, so if the lookup throws, deletar is
        	// never called.
        	Empresa empresa = Empresa.encontrarEmpresaPorId(id);
            empresa.deletar();

        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());
        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    } 


    public void atualizarEmpresa(EmpresaValue empresaValue)
            throws ServicoException, EntidadeException
    {
        try {

        	// The id is read from the incoming value, so it must identify an existing company.
        	// setEmpresa replaces the loaded entity's state before salvar runs; swapping the two
        	// calls would save the old state.
        	Empresa empresa = Empresa.encontrarEmpresaPorId(empresaValue.getId_Empres());
            empresa.setEmpresa(empresaValue);
            empresa.salvar();

        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }

}
