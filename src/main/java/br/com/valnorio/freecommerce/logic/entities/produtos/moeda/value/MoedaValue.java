/*
 * Carries one currency record between layers: a numeric id, type, symbol, a Double quotation and
 * its quotation date. The copy constructor, and clone through it, copy field by field. A copy
 * therefore shares the same TDate, Integer, String and Double objects as its source rather than
 * holding new ones.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.moeda.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.io.Serializable;

public class MoedaValue implements Serializable, EntidadeValue
{
	//PROPERTIES
	private Integer id_Moeda;	
	private String tip_Moeda;
	private String sim_Moeda;
	private Double cot_Moeda;
	private TDate dt_Cotacao;
	
	//CONSTRUCTORS	
	public MoedaValue()
	{		
	}

	/**
	 * Copies through the setters, so it applies the same assignments as setting each field by
	 * hand; a null argument raises NullPointerException.
	 */
	public MoedaValue( MoedaValue value )
	{
		this.setId_Moeda( value.getId_Moeda() );
		this.setTip_Moeda( value.getTip_Moeda() );
		this.setSim_Moeda( value.getSim_Moeda() );
		this.setCot_Moeda( value.getCot_Moeda() );
		this.setDt_Cotacao( value.getDt_Cotacao() );
	}
	
	//SETTERS AND GETTERS
	public void setId_Moeda( Integer id_Moeda )
	{
		this.id_Moeda = id_Moeda;
	}	
	public Integer getId_Moeda()
	{
		return this.id_Moeda;
	}
	public void setTip_Moeda( String tip_Moeda )
	{
		this.tip_Moeda = tip_Moeda;
	}	
	public String getTip_Moeda()
	{
		return this.tip_Moeda;
	}	
	public void setSim_Moeda( String sim_Moeda )
	{
		this.sim_Moeda = sim_Moeda;
	}	
	public String getSim_Moeda()
	{
		return this.sim_Moeda;
	}	
	public void setCot_Moeda( Double cot_Moeda )
	{
		this.cot_Moeda = cot_Moeda;
	}	
	public Double getCot_Moeda()
	{
		return this.cot_Moeda;
	}		
	public void setDt_Cotacao( TDate dt_Cotacao )
	{
		this.dt_Cotacao = dt_Cotacao;
	}	
	/**
	 * Builds the date from text with the TDate String constructor; the accepted text format is
	 * whatever that constructor parses.
	 */
	public void setDt_Cotacao( String dt_Cotacao )
	{
		this.dt_Cotacao = new TDate( dt_Cotacao );
	}	
	public TDate getDt_Cotacao()
	{
		return this.dt_Cotacao;
	}	
	
	//METHODS
	
	public Object clone()
	{
		// Uses the copy constructor rather than super.clone, so the result is always a new
		// MoedaValue filled from this one.
		MoedaValue cloned = new MoedaValue( this );
		return cloned;
	}
	
	public String toString()
	{
		// Lists only the id, type and symbol; the quotation value and its date are left out of the
		// text.
		String retorno = "MOEDA : \n" +
						 "CODIGO  =\t" + this.id_Moeda  + "\n" +
						 "MOEDA   =\t" + this.tip_Moeda + "\n" +
						 "SIMBOLO =\t" + this.sim_Moeda + "\n";
		return (retorno);
	}

}
