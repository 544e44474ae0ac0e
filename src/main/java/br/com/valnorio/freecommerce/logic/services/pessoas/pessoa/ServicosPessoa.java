/*
 * Exposes natural persons, legal entities and generic persons to callers as value objects by
 * delegating to static finders and instance operations of the PessoaFisica, PessoaJuridica and
 * Pessoa entities. Lookups load an entity and return its value, and listings copy the entity
 * collection into a new list of values. Updates load by the id inside the value, copy the value
 * into the entity and then save it, and deletes load by id before calling deletar. PessoaFisica
 * and PessoaJuridica methods turn ErroInterno and ErroInesperado into a prefixed ServicoException.
 * The Pessoa methods catch PessoaException and pass its message on without a prefix, and
 * EntidadeException is never caught.
 */
package br.com.valnorio.freecommerce.logic.services.pessoas.pessoa;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.objects.Pessoa;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.objects.PessoaFisica;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.objects.PessoaJuridica;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.value.PessoaValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.pessoa.PessoaException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosPessoa {

    public ServicosPessoa() {
    }

    public PessoaFisicaValue encontrarPessoaFisicaPorId(Integer id)
            throws ServicoException, EntidadeException
    {
        try {

            // The entity is loaded first and converted by getPessoaFisica; the local variable only
            // holds that value until it is returned.
            PessoaFisicaValue pessoaFisicaValue =
            (PessoaFisica.encontrarPessoaFisicaPorId(id)).getPessoaFisica();
            return pessoaFisicaValue;

        } catch(ErroInterno ei) {
            // Only the message of the caught error survives: an ErroInterno with message "x"
            // becomes a ServicoException reading "Erro Interno! Causa: x".
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }

    public PessoaFisicaValue encontrarPessoaFisicaPorLogin(String login)
            throws ServicoException, EntidadeException {
        try {

            // Login lookup uses the same load-then-convert path as the id search, and the login
            // string is passed to the finder unchanged.
            PessoaFisicaValue pessoaFisicaValue =
            (PessoaFisica.encontrarPessoaFisicaPorLogin(login)).getPessoaFisica();

            return pessoaFisicaValue;

        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }

    public PessoaFisicaValue encontrarPessoaFisicaPorNum_Cpf(String num_Cpf)
            throws ServicoException, EntidadeException
    {
        try {

            // CPF lookup; the string goes to the entity finder exactly as given, with no
            // formatting applied here.
            PessoaFisicaValue pessoaFisicaValue =
            (PessoaFisica.encontrarPessoaFisicaPorNum_Cpf(num_Cpf)).getPessoaFisica();

            return pessoaFisicaValue;

        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }

    public Collection encontrarTodasPessoasFisica()
            throws ServicoException, EntidadeException
    {
        try {

            // Each source element is cast to PessoaFisica and its value is appended, so the new
            // list keeps the source iteration order. An element of another type makes the cast
            // throw ClassCastException, which these catch blocks do not handle. Two entities in
            // give two PessoaFisicaValue objects out, and an empty source gives an empty list.
            Collection todos = new ArrayList();
            Iterator it;
            Collection col = PessoaFisica.encontrarTodasPessoasFisica();

            for(it=col.iterator(); it.hasNext();){

                PessoaFisica pessoaFisica = (PessoaFisica)it.next();
                todos.add(pessoaFisica.getPessoaFisica());
            }

            return todos;
        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }

    public Collection encontrarTodasPessoasFisicaPorNome(String nome)
            throws ServicoException, EntidadeException
    {
        try {

            Collection todos = new ArrayList();
            Iterator it;
            // The name filter is handed to the entity finder, which does the matching; this method
            // only converts what comes back.
            Collection col = PessoaFisica.encontrarTodasPessoasFisicaPorNome(nome);
            for(it=col.iterator(); it.hasNext();){

                PessoaFisica pessoaFisica = (PessoaFisica)it.next();
                todos.add(pessoaFisica.getPessoaFisica());
            }

            return todos;
        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }

    public Collection encontrarTodasPessoasFisicaSemAutorizacaoCompra()
            throws ServicoException, EntidadeException
    {
        try {

            Collection todos = new ArrayList();
            Iterator it;
            // The conversion is identical to the full listing; only the entity query that supplies
            // the collection differs.
            Collection col = PessoaFisica.encontrarTodasPessoasFisicaSemAutorizacaoCompra();
            for(it=col.iterator(); it.hasNext();){

                PessoaFisica pessoaFisica = (PessoaFisica)it.next();
                todos.add(pessoaFisica.getPessoaFisica());
            }

            return todos;
        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }

    public void cadastrarPessoaFisica(PessoaFisicaValue pessoaFisica)
            throws ServicoException, EntidadeException
    {
        try {

            // Creation is delegated directly with the value as received; nothing is validated or
            // looked up here.
            PessoaFisica.criarPessoaFisica(pessoaFisica);
        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }

    public void deletarPessoaFisica(Integer id)
            throws ServicoException, EntidadeException
    {
        try {

            // Loading first means a failed lookup throws before deletar is called.
            PessoaFisica pessoaFisica = PessoaFisica.encontrarPessoaFisicaPorId(id);
            pessoaFisica.deletar();

        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());
        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }


    public void atualizarPessoaFisica(PessoaFisicaValue pessoaFisicaValue)
            throws ServicoException, EntidadeException
    {
        try {
            // These two console lines bracket the update. The final one prints only if salvar
            // returns normally, so a start line with no matching final line marks an update that
            // threw.
            System.out.println("ATUALIZACAO PESSOA FISICA " + "SERVICO: INICIO . . .");
            // The id comes from the incoming value and must identify an existing record.
            // setPessoaFisica has to run before salvar, otherwise the entity's old state would be
            // written.
            PessoaFisica pessoaFisica =
            PessoaFisica.encontrarPessoaFisicaPorId(pessoaFisicaValue.getId_Pessoa());
            pessoaFisica.setPessoaFisica(pessoaFisicaValue);
            pessoaFisica.salvar();
            System.out.println("ATUALIZACAO PESSOA FISICA " + "SERVICO: FINAL . . .");
        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }

    public void atualizarSenhaPessoaFisica(PessoaFisicaValue pessoaFisicaValue)
            throws ServicoException, EntidadeException
    {
        try {

            // Uses the same load-and-copy steps as atualizarPessoaFisica, but the save goes
            // through salvarSenha instead of salvar; the whole value is still copied into the
            // entity first.
            PessoaFisica pessoaFisica =
            PessoaFisica.encontrarPessoaFisicaPorId(pessoaFisicaValue.getId_Pessoa());
            pessoaFisica.setPessoaFisica(pessoaFisicaValue);
            pessoaFisica.salvarSenha();

        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }


    public PessoaJuridicaValue encontrarPessoaJuridicaPorId(Integer id)
            throws ServicoException, EntidadeException
    {
        try {

            // Loads the legal entity by id and returns its getPessoaJuridica value rather than the
            // entity.
            return (PessoaJuridica.encontrarPessoaJuridicaPorId(id)).getPessoaJuridica();

        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }

    public PessoaJuridicaValue encontrarPessoaJuridicaPorNum_Cnpj(String num_Cnpj)
            throws ServicoException, EntidadeException {
        try {

            // CNPJ lookup for legal entities, with the number passed to the finder exactly as
            // given.
            return (PessoaJuridica.encontrarPessoaJuridicaPorNum_Cnpj(num_Cnpj)).getPessoaJuridica();

        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }

    public Collection encontrarTodasPessoasJuridica()
            throws ServicoException, EntidadeException {
        try {

            Collection todos = new ArrayList();
            Iterator it;
            // Each element is cast to PessoaJuridica and converted with getPessoaJuridica, so the
            // list holds PessoaJuridicaValue objects in source order; an empty source gives an
            // empty list.
            Collection col = PessoaJuridica.encontrarTodasPessoasJuridica();
            for(it=col.iterator(); it.hasNext();){

                PessoaJuridica pessoaFisica = (PessoaJuridica)it.next();
                todos.add(pessoaFisica.getPessoaJuridica());
            }

            return todos;
        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }

    public Collection encontrarTodasPessoasJuridicaPessoaFisicaSemAutorizacao(Integer codPF)
            throws ServicoException, EntidadeException
    {
        try {

            Collection todos = new ArrayList();
            Iterator it;
            // codPF is passed straight to the entity finder, which decides what is filtered; the
            // results are converted like the full listing.
            Collection col = PessoaJuridica.encontrarTodasPessoasJuridicaPessoaFisicaSemAutorizacao(codPF);
            for(it=col.iterator(); it.hasNext();){

                PessoaJuridica pessoaFisica = (PessoaJuridica)it.next();
                todos.add(pessoaFisica.getPessoaJuridica());
            }

            return todos;
        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }


    public void cadastrarPessoaJuridica(PessoaJuridicaValue pessoaJuridica)
            throws ServicoException, EntidadeException {
        try {
            
            // Creation is delegated as-is; the value is not inspected here.
            PessoaJuridica.criarPessoaJuridica(pessoaJuridica);
        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! Causa: "+ein.getMessage());
        }
    }

    public void deletarPessoaJuridica(Integer id)
            throws ServicoException, EntidadeException
    {
        try {

            // The lookup runs before deletar, so a failed lookup leaves deletar uncalled.
            PessoaJuridica pessoaJuridica = PessoaJuridica.encontrarPessoaJuridicaPorId(id);
            pessoaJuridica.deletar();

        } catch(ErroInterno ei) {
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());
        } catch(ErroInesperado ein) {
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }

    public void atualizarPessoaJuridica(PessoaJuridicaValue pessoaJuridicaValue)
            throws ServicoException, EntidadeException
    {
        try {

            // The id is read from the value, the loaded entity takes the new state through
            // setPessoaJuridica, and only then does salvar write it.
            PessoaJuridica pessoaJuridica =
            PessoaJuridica.encontrarPessoaJuridicaPorId(pessoaJuridicaValue.getId_Pessoa());
            pessoaJuridica.setPessoaJuridica(pessoaJuridicaValue);
            pessoaJuridica.salvar();
        } catch(ErroInterno ei) {
        	// Printing the stack trace keeps the error's origin visible, since the
        	// ServicoException thrown next carries only the message text. This is the only method
        	// in the class that prints one.
        	ei.printStackTrace();
            throw new ServicoException("Erro Interno! Causa: "+ei.getMessage());

        } catch(ErroInesperado ein) {
        	ein.printStackTrace();
            throw new ServicoException("Erro Inesperrado! " +
                    "Causa: "+ein.getMessage());
        }
    }



    public PessoaValue encontrarPessoaPorId(Integer id) throws ServicoException, EntidadeException {
        try {

            // The Pessoa methods catch only PessoaException and pass its message on unchanged, so
            // a message "x" reaches the caller as "x" with no prefix.
            return (Pessoa.encontrarPessoaPorId(id)).getPessoa();
        } catch (PessoaException exp) {

            throw new ServicoException(exp.getMessage());
        }
    
    }

    public Collection encontrarTodasPessoas() throws ServicoException, EntidadeException{
        try {
           
            Collection todos = new ArrayList();
            Iterator it;
            // Each element is cast to Pessoa and converted with getPessoa, giving a new list of
            // PessoaValue objects in source order.
            Collection col = Pessoa.encontrarTodasPessoas();
            for(it=col.iterator(); it.hasNext();){

                Pessoa pessoa = (Pessoa)it.next();
                todos.add(pessoa.getPessoa());
            }

            return todos;
        } catch (PessoaException exp) {

            throw new ServicoException(exp.getMessage());
        }
    }


    public void cadastrarPessoa(PessoaValue pessoa)
            throws ServicoException, EntidadeException {
        try {

            // Creation is delegated directly with the value as received.
            Pessoa.criarPessoa(pessoa);
        } catch (PessoaException exp) {

            throw new ServicoException(exp.getMessage());
        }
    } 

    public void deletarPessoa(Integer id)
            throws ServicoException, EntidadeException {
        try {

            // Loading by id comes first, so a PessoaException from the lookup stops the method
            // before deletar runs.
            Pessoa pessoa = Pessoa.encontrarPessoaPorId(id);
            pessoa.deletar();
        } catch (PessoaException exp) {

            throw new ServicoException(exp.getMessage());
        }
    } 

    public void atualizarPessoa(PessoaValue pessoaValue)
            throws ServicoException, EntidadeException {
        try {

            // The id is taken from the incoming value. setPessoa must precede salvar so the new
            // state is what gets saved.
            Pessoa pessoa = Pessoa.encontrarPessoaPorId(pessoaValue.getId_Pessoa());
            pessoa.setPessoa(pessoaValue);
            pessoa.salvar();
        } catch (PessoaException exp) {

            throw new ServicoException(exp.getMessage());
        }
    } 
}
