/*
 * Holds one state freight row: id, destination state, product weight, freight prices for capital
 * and interior, and delivery times for capital and interior. Plain setters and getters store and
 * return fields unchanged, while the extra getters turn them into display text where null and zero
 * become blank. The copy constructor copies field by field through the accessors and clone builds
 * on it, so a clone has its own fields but points to the same String and wrapper objects, which
 * cannot change anyway.
 */
package br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;

import java.io.Serializable;

public class FreteEstadoValue implements Serializable, EntidadeValue {
	
/********************************************************************************************/

	private Integer id_Frete = null;
	/**
	 * Only field not starting as null, so a fresh instance shows an empty state rather than null
	 * in toString.
	 */
	private String  nom_Estado_Destin = new String();
	/**
	 * Must be set before getPeso is called, since that method unboxes it.
	 */
	private Double  pes_Produt = null;
	private Double  val_Frete_Capitl = null;
	private Double  val_Frete_Interi = null;
	/**
	 * Delivery times are Integers; the getTempoEntrega methods test them through doubleValue, so
	 * only an exact 0 counts as blank.
	 */
	private Integer tmp_Entreg_Capitl = null;
	private Integer tmp_Entreg_Interi = null;

/********************************************************************************************/	
	
    public FreteEstadoValue() {
	} // public FreteEstadoValue()
	
    /**
     * Copies through the public getters and setters, so value must not be null; the seven fields
     * end up referring to the same objects as in value.
     */
    public FreteEstadoValue(FreteEstadoValue value) {
		this.setId_Frete				( value.getId_Frete() 				);
		this.setNom_Estado_Destin	( value.getNom_Estado_Destin() 	);
		this.setPes_Produt			( value.getPes_Produt() 			);
		this.setVal_Frete_Capitl	( value.getVal_Frete_Capitl() 	);
		this.setVal_Frete_Interi	( value.getVal_Frete_Interi() 	);
		this.setTmp_Entreg_Capitl	( value.getTmp_Entreg_Capitl()	);
		this.setTmp_Entreg_Interi	( value.getTmp_Entreg_Interi()	);
	} // public FreteEstadoValue( FreteEstadoValue value)

/********************************************************************************************/	
	
	public void setId_Frete(Integer id_Frete) 
	{
		this.id_Frete = id_Frete;
	} // public void setId_Frete(Integer id_Frete)
	
/********************************************************************************************/	
	
	public Integer getId_Frete() 
	{
		return id_Frete;
	} // public Integer getId_Frete()
	
/********************************************************************************************/	
	
	public void setNom_Estado_Destin(String nom_Estado_Destin) 
	{
		this.nom_Estado_Destin = nom_Estado_Destin;
	} // public void setNom_Estado_Destin(String nom_Estado_Destin)
	
/********************************************************************************************/	
	
	public String getNom_Estado_Destin() 
	{
		return nom_Estado_Destin;
	} // public String getNom_Estado_Destin()
	
/********************************************************************************************/	
	
	public void setPes_Produt(Double pes_Produt) 
	{
		this.pes_Produt = pes_Produt;
	} // public void setPes_Produt(Double pes_Produt)
	
/********************************************************************************************/	
	
	
	public Double getPes_Produt() 
	{
		return pes_Produt;
	} // public Double getPes_Produt()
	
/********************************************************************************************/	
	
	public void setVal_Frete_Capitl(Double val_Frete_Capitl) 
	{
		this.val_Frete_Capitl = val_Frete_Capitl;
	} // public void setVal_Frete_Capitl(Double val_Frete_Capitl)
	
/********************************************************************************************/	
	
	public Double getVal_Frete_Capitl() 
	{
		return val_Frete_Capitl;
	} // public Double getVal_Frete_Capitl()
	
/********************************************************************************************/	
	
	public void setVal_Frete_Interi(Double val_Frete_Interi) 
	{
		this.val_Frete_Interi = val_Frete_Interi;
	} // public void setVal_Frete_Interi(Double val_Frete_Interi)
	
/********************************************************************************************/	
	
	public Double getVal_Frete_Interi() 
	{
		return val_Frete_Interi;
	} // public Double getVal_Frete_Interi()
	
/********************************************************************************************/	
	
	public void setTmp_Entreg_Capitl(Integer tmp_Entreg_Capitl) 
	{
		this.tmp_Entreg_Capitl = tmp_Entreg_Capitl;
	} // public void setTmp_Entreg_Capitl(Integer tmp_Entreg_Capitl)
	
/********************************************************************************************/	
	
	public Integer getTmp_Entreg_Capitl() 
	{
		return tmp_Entreg_Capitl;
	} // public Integer getTmp_Entreg_Capitl()
	
/********************************************************************************************/	
	
	public void setTmp_Entreg_Interi(Integer tmp_Entreg_Interi) 
	{
		this.tmp_Entreg_Interi = tmp_Entreg_Interi;
	} // public void setTmp_Entreg_Interi(Integer tmp_Entreg_Interi)
	
/********************************************************************************************/	
	
	public Integer getTmp_Entreg_Interi() 
	{
		return tmp_Entreg_Interi;
	} // public Integer getTmp_Entreg_Interi()
	
/********************************************************************************************/	

	public String getValorFreteCapital()
	{
		// Null and exactly 0.0 both yield an empty string, so a zero price shows blank; any other
		// amount, negative ones included, is passed to Formatacao.formataQuatorzeDois.
		if ( val_Frete_Capitl == null)
			return "";
		if ( val_Frete_Capitl.doubleValue() == 0 )
			return "";
		return Formatacao.formataQuatorzeDois( val_Frete_Capitl );
	} // public String getValorFreteCapital()
	
/********************************************************************************************/	

	public String getValorFreteInterior()
	{
		// Same null, zero and formatting rules as getValorFreteCapital, applied to the interior
		// price.
		if ( val_Frete_Interi == null)
			return "";
		if ( val_Frete_Interi.doubleValue() == 0 )
			return "";
		return Formatacao.formataQuatorzeDois( val_Frete_Interi );		
	} // public String getValorFreteInterior()
	
/********************************************************************************************/	

	public Integer getPeso()
	{
		// Truncates toward zero through intValue, so 2.9 gives 2 and -1.7 gives -1; a null weight
		// makes the unboxing throw NullPointerException.
		return new Integer( pes_Produt.intValue() );
	} // public Integer getPeso()
	
/********************************************************************************************/	

	public String getTempoEntregaCapital()
	{
		// Unlike the price getters, a missing time returns null while 0 returns an empty string;
		// any other value gives its decimal text, so 5 becomes "5".
		if ( tmp_Entreg_Capitl == null )
			return null;
		if ( tmp_Entreg_Capitl.doubleValue() == 0 )
			return "";
		return tmp_Entreg_Capitl.toString();
	} // public String getTempoEntregaCapital()
	
/********************************************************************************************/	

	public String getTempoEntregaInterior()
	{
		// Same three cases as getTempoEntregaCapital, for the interior time.
		if ( tmp_Entreg_Interi == null )
			return null;
		if ( tmp_Entreg_Interi.doubleValue() == 0 )
			return "";
		return tmp_Entreg_Interi.toString();
	} // public String getTempoEntregaInterior()
	
/********************************************************************************************/

	public Object clone() {
		// Built with the copy constructor rather than super.clone(), so no
		// CloneNotSupportedException can arise here.
		FreteEstadoValue cloned = new FreteEstadoValue( this );
		return cloned;
	} // public Object clone()

/********************************************************************************************/	

    public String toString() 
    {
        // One labelled line per field, each ending in a newline; StringBuffer.append writes a null
        // field as the text null, so a fresh instance shows null everywhere but the state.
        String retorno = new StringBuffer()
                            .append( "ESTADO DO FRETE : \n")
                            .append( "ID                          =\t").append( id_Frete           ).append( "\n")
                            .append( "ESTADO                      =\t").append( nom_Estado_Destin  ).append( "\n")
                            .append( "PESO                        =\t").append( pes_Produt         ).append( "\n")
                            .append( "VALOR (CAPITAL)             =\t").append( val_Frete_Capitl   ).append( "\n")
                            .append( "VALOR (INTERIOR)            =\t").append( val_Frete_Interi   ).append( "\n")
                            .append( "TEMPO DE ENTREGA (CAPITAL)  =\t").append( tmp_Entreg_Capitl  ).append( "\n")
                            .append( "TEMPO DE ENTREGA (INTERIOR) =\t").append( tmp_Entreg_Interi  ).append( "\n")
                            .toString();
                            
        return retorno;
        
    } // public String toString()

/********************************************************************************************/	    
	
} // public class FreteEstadoValue implements Serializable, EntidadeValue
