/*
 * Holds one stock-movement row as a serializable bean with product id, sequence, login, quantity,
 * date and indicator, each with a plain getter and setter. The copy constructor copies every field
 * by reference and backs clone. toString formats all fields, rendering the date through
 * TDate.getStrData.
 */
package br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.io.Serializable;

public class MovimentacaoEstoqueValue   implements Serializable,
                                                   EntidadeValue
{
    private Integer  id_Produt;
    private Integer  seq_Movto = null;
    /**
     * id_Login and idc_Movto start as empty strings while the other fields start null, so a new
     * value reads "" for those two and null for the rest.
     */
    private String   id_Login = new String();
    private Double   qtd_Produt = null;
    private TDate    dt_Movto = null;
    private String   idc_Movto = new String();

    public MovimentacaoEstoqueValue()
    {
    }
    
    /**
     * The source must be non-null. Fields are assigned, not duplicated, so the copy shares the
     * same TDate instance as the source.
     */
    public MovimentacaoEstoqueValue(MovimentacaoEstoqueValue value)
    {
        this.setId_Produt (value.getId_Produt());
        this.setSeq_Movto (value.getSeq_Movto());
        this.setId_Login (value.getId_Login());
        this.setQtd_Produt (value.getQtd_Produt());
        this.setDt_Movto (value.getDt_Movto());
        this.setIdc_Movto (value.getIdc_Movto());
    }

    public void setId_Produt(Integer id_Produt)
    {
        this.id_Produt = id_Produt;
    }

    public Integer getId_Produt()
    {
        return this.id_Produt;
    }

    public void setSeq_Movto(Integer seq_Movto)
    {
        this.seq_Movto = seq_Movto;
    }
    
    public Integer getSeq_Movto()
    {
        return this.seq_Movto;
    }
    
    public void setId_Login(String id_Login)
    {
        this.id_Login = id_Login;
    }

    public String getId_Login()
    {
        return this.id_Login;
    }

    public void setQtd_Produt(Double qtd_Produt)
    {
        this.qtd_Produt = qtd_Produt;
    }

    public Double getQtd_Produt()
    {
        return this.qtd_Produt;
    }

    public void setDt_Movto(TDate dt_Movto)
    {
        this.dt_Movto = dt_Movto;
    }

    public TDate getDt_Movto()
    {
        return this.dt_Movto;
    }

    public void setIdc_Movto(String idc_Movto)
    {
        this.idc_Movto = idc_Movto;
    }

    public String getIdc_Movto()
    {
        return this.idc_Movto;
    }

    /**
     * Builds the copy through the copy constructor rather than Object.clone, so no
     * CloneNotSupportedException can arise. Changes made to the shared TDate object show in both
     * the clone and the original.
     */
    public Object clone()
    {
        MovimentacaoEstoqueValue cloned;
            cloned = new MovimentacaoEstoqueValue (this);
        return (Object)cloned;

    }
    
    /**
     * dt_Movto must be set before calling, since getStrData is invoked on it; the other fields
     * print as "null" when unset.
     */
    public String toString()
    {
        String retorno = "MOVIMENTACAO DE ESTOQUE : \n" +
                         "CODIGO DO PRODUTO         =\t"+id_Produt+"\n"+
                         "NUMERO DE SEQUENCIA       =\t"+seq_Movto+"\n"+
                         "LOGIN                     =\t"+id_Login+"\n"+
                         "QUANTIDADE DE PRODUTOS    =\t"+qtd_Produt+"\n"+
                         "DATA DA MOVIMENTACAO      =\t"+dt_Movto.getStrData()+"\n"+
                         "INDICADOR DE MOVIMENTACAO =\t"+idc_Movto+"\n";
        return retorno;
    }
}
