/*
 * Pairs a ClasseValue with the ClasseDAO that loaded it. Static methods create classes and find
 * them by code, by description or as lists; instance methods save or delete them. Each static
 * method gets a DAO from the DAOFactory and calls the matching DAO method; for lists, it wraps
 * every returned ClasseValue in a new Classe. BDConnectionException is converted through
 * Entidade.throwBDConnectionException, while other entity errors, such as not-found, pass straight
 * to the caller.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.classe.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.produtos.classe.dao.ClasseDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.classe.value.ClasseValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.produtos.classe.ClasseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Classe extends Entidade {

	/**
	 * Private constructors mean instances come only from the static finders, each paired with a
	 * DAO.
	 */
	private Classe(ClasseDAO dao, ClasseValue value){
		super (dao, value);
	}

  private Classe(ClasseDAO dao){
    super (dao);
  }
  
  /**
   * A factory failure is rethrown as ClasseException carrying the factory's message.
   */
  private static ClasseDAO createDAO() throws ClasseException{
    try{
      return DAOFactory.getDAOFactory().getClasseDAO();
    }catch(DAOFactoryException de){
      throw new ClasseException("Classe: Falha na criação do Data " +
                                  "Access Object. Entidade -> Classe\n" +
                                  de.getMessage());
    }
  }
  
  /**
   * The DAO reads the value's code as the parent code, so the stored class gets the next child
   * code under it.
   */
  public static void criarClasse(ClasseValue classe)
  throws EntidadeException  {
    try {
      ClasseDAO dao = Classe.createDAO();
      dao.inserirClasse(classe);
    } catch (BDConnectionException exp) {
      Entidade.throwBDConnectionException(exp.getMessage());
    }
  }

  public static Classe encontrarClassePorCodigo(String codigo)
  throws EntidadeException {
    try {
      ClasseDAO dao = Classe.createDAO();
      // A missing code throws inside the DAO call, so no Classe is built around an unfilled value.
      Classe classe = new Classe(dao,dao.selecionarClassePorCodigo(codigo));
      return classe;
    }catch(BDConnectionException exp){
      Entidade.throwBDConnectionException(exp.getMessage());
      // Reached only if throwBDConnectionException returns without throwing; callers then receive
      // null.
      return null;
    }
	}

  public static Classe encontrarClassePorDescricao(String descricao)
  throws EntidadeException {
    try {
      ClasseDAO dao = Classe.createDAO();
      Classe classe = new Classe(dao,dao.selecionarClassePorDescricao(descricao));
      return classe;
    }catch(BDConnectionException exp){
      Entidade.throwBDConnectionException(exp.getMessage());
      return null;
    }
  }

  public static Collection encontrarTodasClasses()
	throws EntidadeException {
		try{
      ArrayList classes = new ArrayList();
			ClasseDAO dao = Classe.createDAO();
			Collection col = dao.selecionarTodasClasses();
			Iterator it = col.iterator();
			while(it.hasNext()){
				// Each wrapped value gets its own DAO from createDAO rather than sharing the one
				// used for the query.
				classes.add(new Classe(Classe.createDAO(),(ClasseValue)it.next()));
			}
			return classes;
		}catch(BDConnectionException bdce){
			Entidade.throwBDConnectionException(bdce.getMessage());
			return null;
		}
	}

  /**
   * Only classes with at least one available product, as selected by the DAO's join.
   */
  public static Collection encontrarTodasClassesDisponiveis()
  throws EntidadeException {
    try{
      ArrayList classes = new ArrayList();
      ClasseDAO dao = Classe.createDAO();
      Collection col = dao.selecionarTodasClassesDisponiveis();
      Iterator it = col.iterator();
      while(it.hasNext()){
        classes.add(new Classe(Classe.createDAO(),(ClasseValue)it.next()));
      }
      return classes;
    }catch(BDConnectionException bdce){
      Entidade.throwBDConnectionException(bdce.getMessage());
      return null;
    }
  }

	/**
	 * Direct children of codigo only, ordered by code.
	 */
	public static Collection encontrarTodasClassesPorCodigo(String codigo)
	throws EntidadeException {
		try{
      ArrayList classes = new ArrayList();
			ClasseDAO dao = Classe.createDAO();
			Collection col = dao.selecionarTodasClassesPorCodigo(codigo);
			Iterator it = col.iterator();
			while(it.hasNext()){
				classes.add(new Classe(Classe.createDAO(),(ClasseValue)it.next()));
			}
			return classes;
		}catch(BDConnectionException bdce){
			Entidade.throwBDConnectionException(bdce.getMessage());
			return null;
		}
	}

  /**
   * Persists only the description; the code in the held value selects the row, so an unknown code
   * ends in a not-found error.
   */
  public void salvar() throws EntidadeException {
    try {
      ((ClasseDAO)this.getDAO()).atualizarClasse(this.getClasseValue());
    } catch (BDConnectionException bdcon) {
      Entidade.throwBDConnectionException(bdcon.getMessage());
    }
  }

  /**
   * Removes this class's own row by code; its child classes stay in the table.
   */
  public void deletar() throws EntidadeException {
    try {
      ClasseDAO dao = (ClasseDAO)this.getDAO();
      dao.removerClasse(getClasseValue().getCod_Classe());
    } catch (BDConnectionException exp) {
      Entidade.throwBDConnectionException(exp.getMessage());
    }
  }
  
  /**
   * Reads through getEntidade, while getClasse below reads through getValue; both cast the held
   * object to ClasseValue.
   */
  protected ClasseValue getClasseValue(){
		return (ClasseValue) this.getEntidade();
	}

	public ClasseValue getClasse(){
		return (ClasseValue) super.getValue();
	}

	public void setClasse(ClasseValue classe){
		super.setValue(classe);
	}

}
