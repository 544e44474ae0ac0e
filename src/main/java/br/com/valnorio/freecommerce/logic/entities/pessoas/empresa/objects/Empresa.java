package br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.dao.EmpresaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.value.EmpresaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.empresa.EmpresaException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Empresa
 */
public class Empresa extends Entidade {

  EmpresaValue empresa;


  /**
   * Construtor
   *
   * @param ud Data Access Object
   * @param um Entidade Empresa
   */
  private Empresa( EmpresaDAO ud, EmpresaValue um ) {
    super( ud, um );
  }



  /**
   * Construtor
   *
   * @param ud Data Access Object
   */
  private Empresa( EmpresaDAO ud ) {
    super( ud );
  }


  /**
   * Criar o DAO
   *
   *  @throws EmpresaException Exceções coletadas durante a execução do método
   */
  private static EmpresaDAO createDAO()
    throws EmpresaException {

    try {
      return ( EmpresaDAO ) DAOFactory.getDAOFactory().getEmpresaDAO();

    } catch ( DAOFactoryException de ) {

      throw new EmpresaException(
        "Empresa: Falha na criação do Data Access Object. Entidade -> Empresa\n" +
        de.getMessage() );
    }
  }


  /**
   * criar nova empresa
   *
   * @param empresa
   *
   * @throw EntidadeException Exceções coletadas por operações de acesso a BD
   */
  public static void criarEmpresa( EmpresaValue empresa )
    throws EntidadeException {

    try {
      EmpresaDAO dao = ( EmpresaDAO )createDAO();
      dao.inserirEmpresa( empresa );
    } catch ( BDConnectionException exp ) {
      Entidade.throwBDConnectionException( exp.getMessage() );
    }
  }


  /**
   * encontrar uma empresa pelo Id_Empres.
   * @param id
   * @return uma Instancia de Empresa com seu Value Object
   */
  public static Empresa encontrarEmpresaPorId( Integer id )
    throws EntidadeException {

    try {
      EmpresaDAO dao = ( EmpresaDAO )createDAO();
      Empresa empresa = new Empresa( dao,
                                     ( EmpresaValue )dao.selecionarEmpresaPorId( id ) );
      return empresa;

    } catch ( BDConnectionException exp ) {

      Entidade.throwBDConnectionException( exp.getMessage() );
      return null;
    }
  }


  /**
   * encontrar uma empresa pelo Num_Cnpj.
   * @param num_Cnpj
   * @return uma Instancia de Empresa com seu Value Object
   */
  public static Empresa encontrarEmpresaPorNum_Cnpj( String num_Cnpj )
    throws EntidadeException {

    try {
      EmpresaDAO dao = ( EmpresaDAO )createDAO();
      Empresa empresa = new Empresa( dao,
                                     ( EmpresaValue )dao.selecionarEmpresaPorNum_Cnpj( num_Cnpj ) );
      return empresa;

    } catch ( BDConnectionException exp ) {

      Entidade.throwBDConnectionException( exp.getMessage() );
      return null;
    }
  }


  /**
   * encontrar uma empresa pelo nome;
   * @param nome
   * @return uma Instancia de Empresa com seu Value Object
   */
  public static Empresa encontrarEmpresaPorNome( String nome )
    throws EntidadeException {

    try {
      EmpresaDAO dao = ( EmpresaDAO )createDAO();
      Empresa empresa = new Empresa( dao,
                                     ( EmpresaValue )dao.selecionarEmpresaPorNome( nome ) );
      return empresa;

    } catch ( BDConnectionException exp ) {

      Entidade.throwBDConnectionException( exp.getMessage() );
      return null;
    }
  }


  /**
   * encontrar todas as empresas.
   * @return um Colection de Empresa com seu Value Object
   * @throw EntidadeException Exceções geradas durante a execução desta operação
   */
  public static Collection encontrarTodosEmpresa()
    throws EntidadeException
  {
    try {
      ArrayList empresa = new ArrayList();
      EmpresaDAO dao = createDAO();
      Collection col = dao.selecionarTodosEmpresa();

      Iterator it = col.iterator();
      while( it.hasNext() ) {
        empresa.add( new Empresa( createDAO(), ( EmpresaValue )it.next() ) );
      }

      return empresa;

    } catch( BDConnectionException bdce ) {
      Entidade.throwBDConnectionException( bdce.getMessage() );
    }
    return null;
  }


  /**
   * encontrar todas as pessoas Juridicas por empresa.
   * @return uma Colecao de Empresa com seu Value Object
   * @throw EntidadeException Exceções geradas durante a execução desta operação
   */
  public static Collection encontrarTodasPessoasJuridicasPorEmpresa()
    throws EntidadeException
  {
    try {
      ArrayList empresa = new ArrayList();
      EmpresaDAO dao = createDAO();
      Collection col = dao.selecionarTodasPessoasJuridicasPorEmpresa();

      Iterator it = col.iterator();
      while( it.hasNext() ) {
        empresa.add( new Empresa( createDAO(), ( EmpresaValue )it.next() ) );
      }
      return empresa;

    } catch( BDConnectionException bdce ) {
      Entidade.throwBDConnectionException( bdce.getMessage() );
    }
    return null;
  }


 /**
   * encontrar todas as pessoas por empresa.
   * @return uma Colecao de Empresa com seu Value Object
   * @throw EntidadeException Exceções geradas durante a execução desta operação
   */
  public static Collection encontrarTodasPessoasPorEmpresa()
    throws EntidadeException
  {
    try {
      ArrayList empresa = new ArrayList();
      EmpresaDAO dao = createDAO();
      Collection col = dao.selecionarTodasPessoasPorEmpresa();

      Iterator it = col.iterator();
      while( it.hasNext() ) {
        empresa.add( new Empresa( createDAO(), ( EmpresaValue )it.next() ) );
      }
      return empresa;

    } catch( BDConnectionException bdce ) {
      Entidade.throwBDConnectionException( bdce.getMessage() );
    }
    return null;
  }


  /**
   * save
   *
   * @throw EntidadeException Exceções geradas durante a execução desta operação
   */
  public void salvar()
    throws EntidadeException {

    try {

      ( ( EmpresaDAO )getDAO() ).atualizarEmpresa( getEmpresaValue() );

    } catch( BDConnectionException bdcon ) {
      Entidade.throwBDConnectionException( bdcon.getMessage() );
    }
  }


  /**
   * delete
   *
   * @throw EntidadeException Exceções geradas durante a execução desta operação
   */
  public void deletar()
    throws EntidadeException {

    try {
      ( ( EmpresaDAO )getDAO() ).removerEmpresa( getEmpresaValue().getId_Empres() );
    } catch( BDConnectionException exp ) {

      Entidade.throwBDConnectionException( exp.getMessage() );
    }
  }



  protected EmpresaValue getEmpresaValue() {
    return ( EmpresaValue )getEntidade();
  }


  public EmpresaValue getEmpresa() {
    return ( EmpresaValue )super.getValue();
  }


  public void setEmpresa( EmpresaValue empresa ) {
    super.setValue( empresa );
  }
}
