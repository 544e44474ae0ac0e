/*
 * Declares the persistence operations for legal-person links. These are: list all, find by
 * Freecommerce person id, find by business person id together with a second id, insert and remove.
 * Every method can throw EntidadeException for entity errors and BDConnectionException for
 * connection failures, so callers must handle both.
 */
package br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.value.LinkPessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface LinkPessoaJuridicaDAO extends FCDAO {
    public abstract Collection selecionarTodosLinksPessoaJuridica() throws EntidadeException, BDConnectionException;
    public abstract LinkPessoaJuridicaValue selecionarLinkPessoaJuridicaFreecommerce(Integer id) throws EntidadeException, BDConnectionException;
    /**
     * Takes two keys, and an implementation may require both to match one stored link.
     */
    public abstract LinkPessoaJuridicaValue selecionarLinkPessoaJuridicaBusiness(Integer id, Integer end) throws EntidadeException, BDConnectionException;
    public abstract void inserirLinkPessoaJuridica(LinkPessoaJuridicaValue linkPessoaJuridica) throws EntidadeException, BDConnectionException;
    public abstract void removerLinkPessoaJuridica(LinkPessoaJuridicaValue linkPessoaJuridica) throws EntidadeException, BDConnectionException;
}
