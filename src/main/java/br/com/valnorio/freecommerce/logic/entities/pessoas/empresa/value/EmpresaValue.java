/*
 * Holds one company record: a numeric id, two name strings and two raw lists, with a copy
 * constructor and clone built on it.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * EmpresaValue Class
 */
public class EmpresaValue implements Serializable, EntidadeValue {

  /**
   * Starts as null, so a new value has no id until setId_Empres is called or a copy is made.
   */
  private Integer id_Empres;
  /**
   * Both name fields start as empty strings, not null, so toString and callers see "" until a
   * setter replaces them.
   */
  private String  nom_Empres = new String();
  private String  nom_Fantas = new String();


  /**
   * Untyped lists with no element type; each starts empty and is replaced outright by its setter,
   * not merged.
   */
  private ArrayList pessoaJuridica = new ArrayList();
  private ArrayList pessoaFisica = new ArrayList();


  public EmpresaValue() {
  }



  /**
   * Copies through the setters, but the two lists are assigned by reference, so the copy and the
   * source share the same pessoaJuridica and pessoaFisica lists.
   */
  public EmpresaValue( EmpresaValue value ) {
    setId_Empres( value.getId_Empres() );
    setNom_Empres( value.getNom_Empres() );
    setNom_Fantas( value.getNom_Fantas() );
    setPessoaJuridica( value.getPessoaJuridica() );
    setPessoaFisica( value.getPessoaFisica() );

  }



  public void setPessoaFisica( ArrayList pessoaFisica ) {
    this.pessoaFisica  = pessoaFisica ;
  }

  public ArrayList getPessoaFisica() {
    return this.pessoaFisica  ;
  }




  public void setPessoaJuridica( ArrayList pessoaJuridica ) {
    this.pessoaJuridica  = pessoaJuridica ;
  }

  public ArrayList getPessoaJuridica() {
    return this.pessoaJuridica  ;
  }



  public void setId_Empres( Integer id_Empres ) {
    this.id_Empres  = id_Empres ;
  }

  public Integer getId_Empres() {
    return this.id_Empres  ;
  }




  public void setNom_Empres( String nom_Empres ) {
    this.nom_Empres  = nom_Empres ;
  }

  public String getNom_Empres() {
    return this.nom_Empres  ;
  }




  public void setNom_Fantas( String nom_Fantas ) {
    this.nom_Fantas  = nom_Fantas ;
  }

  public String getNom_Fantas() {
    return this.nom_Fantas  ;
  }






  /**
   * Built on the copy constructor, so the clone has its own id and name fields but shares both
   * lists with this object.
   */
  public Object clone() {
    EmpresaValue cloned = new EmpresaValue( this );
    return cloned;
  }


 /**
  * toString Method
  *
  * @return String Objeto de transferencia em forma de String
  */
  public String toString() {
    // Prints only id and the two names; the two lists are left out.
    String retorno =
       "Empresa : \n" +
       "ID              =\t" + this.id_Empres + "\n" +
       "NOME DA EMPRESA =\t" + this.nom_Empres + "\n" +
       "NOME FANTASIA   =\t" + this.nom_Fantas + "\n" ;
    return retorno;
  }
}
