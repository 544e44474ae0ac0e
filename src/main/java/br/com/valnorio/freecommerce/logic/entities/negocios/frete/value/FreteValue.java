package br.com.valnorio.freecommerce.logic.entities.negocios.frete.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

/**
 * Classe value filha da classe EntidadeValue, representa um frete dentro do
 * negócio da loja.
 * 
 */

public class FreteValue implements Serializable, EntidadeValue
{
  private Integer id_Frete;
  /**
   * nom_Empres, nom_Servic and idc_Dispon start non-null, while id_Frete, peso and estado start
   * null. The setters accept null, so these defaults hold only until a set.
   */
  private String nom_Empres = new String();
  private String nom_Servic = new String();
  private Boolean idc_Dispon = new Boolean(false);
  private Integer peso = null;
  private String estado = null;

  /**
   * Construtor Default.
   */
  public FreteValue()
  {
  }

  /**
   * Construtor não-default que recebe um objeto do tipo FreteValue com todos
   * os atributos preenchidos.
   * 
   * @param value   objeto do tipo FreteValue com todos os atributos 
   * 				  preenchidos
   */
  public FreteValue(FreteValue value)
  {
    // Every field is a String or an immutable wrapper, so sharing the references ties the copy to
    // no later change in the source. A null value throws NullPointerException.
    this.setId_Frete(value.getId_Frete());
    this.setNom_Empres(value.getNom_Empres());
    this. setNom_Servic(value.getNom_Servic());
    this.setIdc_Dispon(value.getIdc_Dispon());
    this.setPeso(value.getPeso());
    this.setEstado(value.getEstado());
  }

  /**
   * Método responsável por inserir o id de um frete .
   * 
   * @param id_Frete identificador do frete (seqüencial)
   */
  public void setId_Frete(Integer id_Frete)
  {
    this.id_Frete = id_Frete;
  }

  /**
   * Método responsável por retornar o id de um frete.
   * 
   * @return id_Frete identificador do frete (seqüencial)
   */
  public Integer getId_Frete()
  {
    return id_Frete;
  }

  /**
   * Método responsável por inserir o nome da empresa do frete.
   * 
   * @param nom_Empres nome da empresa do frete (string)
   */
  public void setNom_Empres(String nom_Empres)
  {
    this.nom_Empres = nom_Empres;
  }

  /**
   * Método responsável por retornar o nome da empresa do frete.
   * 
   * @return nom_Empres nome da empresa do frete (string)  
   */
  public String getNom_Empres()
  {
    return nom_Empres;
  }

  /**
   * Método responsável por inserir o nome do serviço do frete.
   * 
   * @param nom_Servic nome do serviço do frete (string)
   */
  public void setNom_Servic(String nom_Servic)
  {
    this.nom_Servic = nom_Servic;
  }

  /**
   * Método responsável por retornar o nome do serviço do frete.
   * 
   * @return nom_Servic nome do serviço do frete (string)
   */
  public String getNom_Servic()
  {
    return nom_Servic;
  }

  /**
   * Método responsável por inserir a disponibilidade de um frete
   * 
   * @param idc_Dispon informa a disponibilidade do frete (boolean)
   */
  public void setIdc_Dispon(Boolean idc_Dispon)
  {
    this.idc_Dispon = idc_Dispon;
  }

  /**
   * Método responsável por retornar a disponibilidade de um frete
   * 
   * @return idc_Dispon disponibilidade do frete (boolean)
   */
  public Boolean getIdc_Dispon()
  {
    return idc_Dispon;
  }
  
  /**
   * Método responsável por retornar o peso de um frete
   * 
   * @return peso peso de um frete
   */
  public Integer getPeso()
  {
	  return this.peso;
  }	  
  
  /**
   * Método responsável por setar o peso de um frete
   * 
   * @param peso peso do frete
   */
  public void setPeso( Integer peso )
  {
	  this.peso = peso;
  }
  
  /**
   * Método responsável por retornar o próximo peso de um frete
   * 
   * @return peso próximo peso de um frete
   */
  public Integer getProximoPeso()
  {
	  // Requires peso to be set: a null peso throws NullPointerException here. Example: peso 30
	  // gives 31. At Integer.MAX_VALUE the int sum wraps to Integer.MIN_VALUE.
	  Integer proximoPeso = new Integer( this.peso.intValue() + 1 );
	  
	  return proximoPeso;
  }	  
  
  /**
   * Método responsável por retornar o estado de um frete
   * 
   * @return estado estado do frete
   */
 public String getEstado()
  {
	  return this.estado;
  }	  
  
  /**
   * Método responsável por setar o estado de um frete
   * 
   * @param estado estado do frete
   */
  public void setEstado( String estado )
  {
	  this.estado = estado;
  }
  
	public String getInfo()
	{
		// Yields "empresa | serviço". A null name is appended as the text "null".
		return new StringBuffer()
			.append(nom_Empres)
			.append(" | ")
			.append(nom_Servic)
			.toString();
	}

  
	public Object clone()
	{
		// The clone is built through the copy constructor, so any field added to the class must
		// also be copied there or clones will lose it.
		FreteValue cloned = new FreteValue( this );
		  
		return cloned;
	}  
  
	/**
	 * Método responsável pela impressão textual do objeto FreteValue.
	 * 
	 * @return retorno representação textual do objeto FreteValue
	 */
    public String toString()
    {
      // Only id, company, service and availability are printed. peso and estado are left out.
      String retorno = new StringBuffer()
	     .append("Frete : \n")
	     .append("ID              =\t").append(id_Frete).append("\n")
	     .append("EMPRESA         = \t").append(nom_Empres).append("\n")
	     .append("SERVIÇO         = \t").append(nom_Servic).append("\n")
	     .append("DISPONIBILIDADE =\t").append(idc_Dispon).append("\n").toString();
      
      return retorno;
    }
}
