/*
 * Wraps user records (UsuarioValue) in Entidade objects tied to a UsuarioDAO from DAOFactory.
 * Static methods create a user, list all users, look one up by login or check a login and
 * password, and each gets a DAO through createDAO first. salvar and deletar then work through the
 * DAO stored on the instance. Connection failures go to Entidade.throwBDConnectionException, with
 * the login prepended to the message where one is known, while factory failures become
 * UsuarioException.
 */
package br.com.valnorio.freecommerce.logic.entities.usuario.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.usuario.dao.UsuarioDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.value.UsuarioValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.usuario.UsuarioException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Usuario extends Entidade
{

        private Usuario(UsuarioDAO ud, UsuarioValue um)
        {
                super(ud, um);
        }

        private Usuario(UsuarioDAO ud)
        {
                super(ud);
        }

        /**
         * Fetches and casts the user DAO from the shared factory on every call. A
         * DAOFactoryException becomes a UsuarioException carrying the entity label and the
         * original message.
         */
        private static UsuarioDAO createDAO() throws EntidadeException
        {
                try
                {
                        return (UsuarioDAO)DAOFactory.getDAOFactory()
                                .getUsuarioDAO();
                } catch (DAOFactoryException de)
                {
                        throw new UsuarioException("Usuario: Falha na criação do Data Access Object. Entidade -> Usuario\n"+de.getMessage());
                }
        }

        public static Usuario criarUsuario(String login,
                         String nome,
                         String eMail,
                         String senha)
                throws EntidadeException
        {
                try
                {
                        UsuarioDAO ud = Usuario.createDAO();
                        // The wrapper holds the value that inserirUsuario returns, not the four
                        // arguments, so the new entity reflects whatever the DAO reports as
                        // stored.
                        return new Usuario(ud, ud.inserirUsuario(login, nome, eMail, senha));
                } catch (BDConnectionException e)
                {
                        Entidade.throwBDConnectionException(login+" "+e.getMessage());
                        // Reached only if the helper returns without throwing, in which case the
                        // caller gets null.
                        return null;
                }
        }

	public static Collection encontrarTodosUsuarios() throws EntidadeException
	{
            try
		{
			ArrayList al = new ArrayList();
			UsuarioDAO ud = Usuario.createDAO();
			Collection col = ud.selecionarTodosUsuarios();

			Iterator it = col.iterator();
			while(it.hasNext())
			{
				// Each user is wrapped with its own newly created DAO, and each element is cast to
				// UsuarioValue. An empty DAO result yields an empty list.
				al.add(new Usuario(Usuario.createDAO(), (UsuarioValue)(it.next())));
			}

			return al;
		}
            catch (BDConnectionException bdce)
		{
			Entidade.throwBDConnectionException(bdce.getMessage());

			return null;
		}
	}

        public static Usuario encontrarUsuarioPorLogin(String login)
    		throws EntidadeException
    {
                try
                {
    		        UsuarioDAO ud = Usuario.createDAO();
                        // Wraps the value selected for the login with no check here, so the
                        // entity's content depends entirely on what the DAO returns.
                        return new Usuario(ud, ud.selecionarUsuarioPorLogin(login));
                } catch (BDConnectionException e)
                {
                        Entidade.throwBDConnectionException(login+" "+e.getMessage());
                	return null;
                }
    }

        /*IMPLEMENTAR*/
        public static Usuario encontrarUsuarioPorLoginLoja(String login, int loja)
        {
            return null;
        }

	public static boolean validarUsuario(String login, String senha) throws EntidadeException
        {
        	// The DAO is created outside the try, so a factory failure propagates as
        	// UsuarioException instead of going to the connection helper.
        	UsuarioDAO myDAO = Usuario.createDAO();
		// Starts false so that, if the helper returns after a connection error, the user is
		// reported as not validated.
		boolean validated=false;
             try
            {
                validated = myDAO.validarLoginSenha(login, senha);
            }
            catch(BDConnectionException e)
		{
			Entidade.throwBDConnectionException(login+" "+e.getMessage());
        }
    return validated;
    }

        /**
         * Sends the value from getEntidade to the bound DAO's update call.
         */
        public void salvar()
                throws EntidadeException
        {
                try
                {
                        ((UsuarioDAO)this.getDAO()).atualizarUsuario(this.getUsuarioValue());

                } catch (BDConnectionException bdcon)
                {
                        Entidade.throwBDConnectionException(bdcon.getMessage());
                }
        }

        /**
         * Removal is keyed by the value's login, so getId_Login must hold the stored login.
         */
        public void deletar()
    		throws EntidadeException
        {
            try
            {
                ((UsuarioDAO)this.getDAO()).removerUsuario(this.getUsuarioValue().getId_Login());
            }
            catch (BDConnectionException bdcon)
            {
                Entidade.throwBDConnectionException(bdcon.getMessage());
            }
        }

        /**
         * Reads through getEntidade, whereas getUsuario reads through getValue; salvar and deletar
         * both use this accessor.
         */
        protected UsuarioValue getUsuarioValue()
        {
                return (UsuarioValue) this.getEntidade();
        }

        public UsuarioValue getUsuario()
        {
                return (UsuarioValue) super.getValue();
        }

        public void setUsuario(UsuarioValue user)
        {
                super.setValue(user);
        }

}
