/*
 * Holds one product's catalogue, price, stock and currency data, along with the names of its
 * class, unit and maker, as a serializable value object. Plain setters and getters store each
 * field as it is given. A group of derived getters turns the numeric fields into display text
 * through Formatacao, and each of them maps null and zero to its own result. getEmOferta combines
 * the offer price, the validity date and the system date to decide whether an offer applies. The
 * copy constructor and clone build a new instance field by field through the setters.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.produto.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.value.CaracteristicaValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.io.Serializable;
import java.util.ArrayList;

public class ProdutoValue implements Serializable, EntidadeValue
{
	/**
	 * Text fields start as empty strings and the three flags start as fixed values (not
	 * presentable, available, not featured). Ids, quantities, prices and the validity date start
	 * null, so the formatting getters below can tell an unset value from zero.
	 */
	private Integer id_Produt;						//id
    private String cod_Produt = new String();		//codigo
    private String nom_Produt = new String();		//nome
    private String des_Produt = new String();		//descricao
    private String cod_Classe = new String();		//codigo classe
    private String des_Classe = new String();		//descricao classe
    private Integer id_Unid;						//codigo unidade de medida
    private String des_Unid = new String();			//descricao unidade medida
    private String cod_Unid = new String();			//codigo unidade medida
    private Integer id_Fabric;						//codigo fabricante
    private String nom_Fabric = new String();		//nome fabricante
    private Integer id_Imagem1 = null;				//imagem1
    private Integer id_Imagem2 = null;				//imagem2
    private Integer id_Imagem3 = null;				//imagem3
    private Integer id_Imagem4 = null;				//imagem4
    private Integer id_Imagem5 = null;				//imagem5
    private Double pes_Produt = null;				//peso
    private Boolean idc_Presen = new Boolean(false);	//indicador de presenteavel
    private Double pre_Produt = null;				//preco
    private Double qtd_Limite_Cli = null;			//quantidade limite por cliente
    private Double qtd_Estoq = null;				//quantidade estoque
    private Double qtd_Minima = null;				//quantidade minima
    private Double pre_Ofert = null;				//preco oferta
    private TDate dt_Valid = null;					//data de validade
    private Boolean idc_Dispon = new Boolean(true);	//indicador de disponibilidade
    private Integer id_Moeda;						//codigo moeda
    private String tip_Moeda = new String();		//tipo moeda
    private String sim_Moeda = new String();		//simbolo moeda
    private String preco_Produto = new String();	//valor
    /**
     * The single-item setCaract_Produto overload appends to whichever list this field holds at the
     * time of the call.
     */
    private ArrayList caract_Produto = new ArrayList(); //lista das caracteristicas
    private Double naoAtendidos = null;				//nao atendidos do produto durante um pedido do cliente (qtd ou caracteristicas)
    private Boolean prod_Destaque = new Boolean(false);	//indicador de produto em destaque
    
    public ProdutoValue(){}
    
    /**
     * Copies go through the setters, so setNaoAtendidos applies here too: a source whose
     * naoAtendidos is null gives a copy holding 0. References are copied as they are, so the copy
     * shares the source's characteristics list and TDate, and a characteristic added to one shows
     * through the other.
     */
    public ProdutoValue(ProdutoValue value)
    {
        this.setId_Produt						(value.getId_Produt());
        this.setCod_Produt						(value.getCod_Produt());
        this.setNom_Produt						(value.getNom_Produt());
        this.setDes_Produt						(value.getDes_Produt());
        this.setCod_Classe						(value.getCod_Classe());
        this.setDes_Classe						(value.getDes_Classe());
        this.setId_Unid							(value.getId_Unid());
        this.setDes_Unid						(value.getDes_Unid());
        this.setCod_Unid						(value.getCod_Unid());
        this.setId_Fabric						(value.getId_Fabric());
        this.setNom_Fabric						(value.getNom_Fabric());
		
		this.setId_Imagem1						(value.getId_Imagem1());
		this.setId_Imagem2						(value.getId_Imagem2());
		this.setId_Imagem3						(value.getId_Imagem3());
		this.setId_Imagem4						(value.getId_Imagem4());
		this.setId_Imagem5						(value.getId_Imagem5());
		this.setPes_Produt						(value.getPes_Produt());
		this.setIdc_Presen						(value.getIdc_Presen());
		this.setPre_Produt						(value.getPre_Produt());
		this.setQtd_Limite_Cli					(value.getQtd_Limite_Cli());
		this.setQtd_Estoq						(value.getQtd_Estoq());
		this.setQtd_Minima						(value.getQtd_Minima());
		this.setPre_Ofert						(value.getPre_Ofert());
		this.setDt_Valid						(value.getDt_Valid());
		this.setIdc_Dispon						(value.getIdc_Dispon());
		this.setId_Moeda						(value.getId_Moeda());
		this.setTip_Moeda						(value.getTip_Moeda());
		this.setSim_Moeda						(value.getSim_Moeda());
		this.setCaract_Produto					(value.getCaract_Produto());
        this.setNaoAtendidos                    (value.getNaoAtendidos());
        this.setProd_Destaque                   (value.getProd_Destaque());
    }
    
    /**
     * Stores zero in place of null, so after this runs getNaoAtendidos never returns null. A fresh
     * instance still holds null until this setter is called.
     */
    public void setNaoAtendidos(Double naoAtendidos)
    {
        if (naoAtendidos == null)
        {
            this.naoAtendidos = new Double(0);
        }
        else
        {
            this.naoAtendidos = naoAtendidos;
        }
    }
    public Double getNaoAtendidos()
    {
        return this.naoAtendidos;
    }
    
    /**
     * Returns null when the value was never set, the literal "0" when it is exactly zero, and the
     * formataQuatorzeDois text otherwise, so zero never reaches the formatter.
     */
    public String getNaoAtendidosFormatado()
    {
        if (naoAtendidos != null)
        {
            if (naoAtendidos.doubleValue() == 0)
            {
                return "0";
            }
            else
            {
                return Formatacao.formataQuatorzeDois(naoAtendidos);
            }
        }
        else
        {
            return null;
        }
    }
    
    public void setId_Produt(Integer id_Produt)
    {
        this.id_Produt = id_Produt;
    }
    public Integer getId_Produt()
    {
        return this.id_Produt;
    }

    public void setProd_Destaque(Boolean prod_Destaque)
    {
        this.prod_Destaque = prod_Destaque;
    }
    public Boolean getProd_Destaque()
    {
        return this.prod_Destaque;
    }
    
    public void setCod_Produt(String cod_Produt)
    {
        this.cod_Produt = cod_Produt;
    }
    public String getCod_Produt()
    {
        return this.cod_Produt;
    }
    
    public void setNom_Produt(String nom_Produt)
    {
        this.nom_Produt = nom_Produt;
    }
    public String getNom_Produt()
    {
        return this.nom_Produt;
    }
    
    public void setDes_Produt(String des_Produt)
    {
        this.des_Produt = des_Produt;
    }
    public String getDes_Produt()
    {
        return this.des_Produt;
    }
    
    public void setCod_Classe(String cod_Classe)
    {
        this.cod_Classe = cod_Classe;
    }
    public String getCod_Classe()
    {
        return this.cod_Classe;
    }
    
    public void setDes_Classe(String des_Classe)
    {
        this.des_Classe = des_Classe;
    }
    public String getDes_Classe()
    {
        return this.des_Classe;
    }
    
    public void setId_Unid(Integer id_Unid)
    {
        this.id_Unid = id_Unid;
    }
    public Integer getId_Unid()
    {
        return this.id_Unid;
    }
    
    public void setDes_Unid(String des_Unid)
    {
        this.des_Unid = des_Unid;
    }
    public String getDes_Unid()
    {
        return this.des_Unid;
    }
    
    public void setCod_Unid(String cod_Unid)
    {
        this.cod_Unid = cod_Unid;
    }
    public String getCod_Unid()
    {
        return this.cod_Unid;
    }
    
    public void setId_Fabric(Integer id_Fabric)
    {
        this.id_Fabric = id_Fabric;
    }
    public Integer getId_Fabric()
    {
        return this.id_Fabric;
    }
    
    public void setNom_Fabric(String nom_Fabric)
    {
        this.nom_Fabric = nom_Fabric;
    }
    public String getNom_Fabric()
    {
        return this.nom_Fabric;
    }
    
    public void setId_Imagem1(Integer id_Imagem1)
    {
        this.id_Imagem1 = id_Imagem1;
    }
    public Integer getId_Imagem1()
    {
        return this.id_Imagem1;
    }
    
    public void setId_Imagem2(Integer id_Imagem2)
    {
        this.id_Imagem2 = id_Imagem2;
    }
    public Integer getId_Imagem2()
    {
        return this.id_Imagem2;
    }
    
    public void setId_Imagem3(Integer id_Imagem3)
    {
        this.id_Imagem3 = id_Imagem3;
    }
    public Integer getId_Imagem3()
    {
        return this.id_Imagem3;
    }
    
    public void setId_Imagem4(Integer id_Imagem4)
    {
        this.id_Imagem4 = id_Imagem4;
    }
    public Integer getId_Imagem4()
    {
        return this.id_Imagem4;
    }
    
    public void setId_Imagem5(Integer id_Imagem5)
    {
        this.id_Imagem5 = id_Imagem5;
    }
    public Integer getId_Imagem5()
    {
        return this.id_Imagem5;
    }
    public void setPes_Produt(Double pes_Produt)
    {
        this.pes_Produt = pes_Produt;
    }
    public Double getPes_Produt()
    {
        return this.pes_Produt;
    }
    
    public void setIdc_Presen(Boolean idc_Presen)
    {
        this.idc_Presen = idc_Presen;
    }
    public Boolean getIdc_Presen()
    {
        return this.idc_Presen;
    }
    public void setPre_Produt(Double pre_Produt)
    {
        this.pre_Produt = pre_Produt;
    }
    public Double getPre_Produt()
    {
        return this.pre_Produt;
    }
    
    public void setQtd_Limite_Cli(Double qtd_Limite_Cli)
    {
        this.qtd_Limite_Cli = qtd_Limite_Cli;
    }
    public Double getQtd_Limite_Cli()
    {
        return this.qtd_Limite_Cli;
    }
    public void setQtd_Estoq(Double qtd_Estoq)
    {
        this.qtd_Estoq = qtd_Estoq;
    }
    public Double getQtd_Estoq()
    {
        return this.qtd_Estoq;
    }
    
    public void setQtd_Minima(Double qtd_Minima)
    {
        this.qtd_Minima = qtd_Minima;
    }
    public Double getQtd_Minima()
    {
        return this.qtd_Minima;
    }
    
    public void setPre_Ofert(Double pre_Ofert)
    {
        this.pre_Ofert = pre_Ofert;
    }
    public Double getPre_Ofert()
    {
        return this.pre_Ofert;
    }
    
    public void setDt_Valid(TDate dt_Valid)
    {
        this.dt_Valid = dt_Valid;
    }
    /**
     * Parses the text through the TDate constructor, so it accepts whatever format TDate accepts.
     * This overload always stores a new TDate object, while the TDate overload can store null.
     */
    public void setDt_Valid(String dt_Valid)
    {
        this.dt_Valid = new TDate(dt_Valid);
    }
    public TDate getDt_Valid()
    {
        return this.dt_Valid;
    }
    
    public void setTip_Moeda(String tip_Moeda)
    {
        this.tip_Moeda = tip_Moeda;
    }
    public String getTip_Moeda()
    {
        return this.tip_Moeda;
    }
    
    
    public void setIdc_Dispon(Boolean idc_Dispon)
    {
        this.idc_Dispon = idc_Dispon;
    }
    public Boolean getIdc_Dispon()
    {
        return this.idc_Dispon;
    }
    
    public void setId_Moeda(Integer id_Moeda)
    {
        this.id_Moeda = id_Moeda;
    }
    public Integer getId_Moeda()
    {
        return this.id_Moeda;
    }
    
    public void setSim_Moeda(String sim_Moeda)
    {
        this.sim_Moeda = sim_Moeda;
    }
    public String getSim_Moeda()
    {
        return this.sim_Moeda;
    }
    
    /**
     * Keeps the given reference instead of copying its elements, so later changes the caller makes
     * to that list show up here. After null is passed, the appending overload below throws
     * NullPointerException.
     */
    public void setCaract_Produto(ArrayList caract_Produto)
    {
        this.caract_Produto = caract_Produto;
    }
    
    /**
     * Adds one characteristic to the end of the current list. Because ArrayList accepts
     * duplicates, calling it twice with the same value stores that value twice.
     */
    public void setCaract_Produto(CaracteristicaValue caracteristica)
    {
        caract_Produto.add(caracteristica);
    }
    
    public ArrayList getCaract_Produto()
    {
        return this.caract_Produto;
    }
        
    /**
     * Computed on every call from pre_Produt: formataQuatorzeDois produces the fixed decimal
     * layout and separadorMilhar then adds the thousands separators. The stored preco_Produto
     * field plays no part in the result.
     */
    public String getPreco_Produto()
    {
        return Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(pre_Produt));
    }
    
    /**
     * Null stock gives null, and any other value, zero included, is formatted. The minimum and
     * limit getters below differ here, because they turn zero into empty text.
     */
    public String getQuantidade_Estoque()
    {
        if (qtd_Estoq != null)
        {
            return Formatacao.formataDezQuatro(qtd_Estoq);
        }
        else
        {
            return null;
        }
    }
    
    public String getQuantidade_Adicionar()
    {
        return "";
    }
    
    /**
     * Has three outcomes: null when unset, an empty string when exactly zero, and the
     * formataDezQuatro text otherwise, so callers get different results for null and zero.
     */
    public String getQuantidade_Minima()
    {
        if (qtd_Minima != null)
        {
            if (qtd_Minima.doubleValue() == 0)
            {
                return "";
            }
            else
            {
                return Formatacao.formataDezQuatro(qtd_Minima);
            }
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Uses the same three-way mapping as getQuantidade_Minima, applied to the per-client limit.
     */
    public String getQuantidade_Limite()
    {
        if (qtd_Limite_Cli != null)
        {
            if (qtd_Limite_Cli.doubleValue() == 0)
            {
                return "";
            }
            else
            {
                return Formatacao.formataDezQuatro(qtd_Limite_Cli);
            }
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Treats a zero offer price like a missing one and returns null for both. Any nonzero offer is
     * formatted the same way as getPreco_Produto.
     */
    public String getPreco_Oferta()
    {
        if (pre_Ofert == null || pre_Ofert.doubleValue() == 0)
        {
            return null;
        }
        else
        {
            return Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(pre_Ofert));
        }
    }
    
    /**
     * Returns true only when the offer price is above zero and the validity date is today or
     * later. Both dates are compared as integers cut out of their text form.
     */
    public boolean getEmOferta()
    {
        // The first TDate only serves to call getDataSistema, and the second one holds today's
        // system date.
        TDate dt_Valida = new TDate();
        dt_Valida = new TDate(dt_Valida.getDataSistema());
        
        // A missing TDate, or one with no inner date, means there is no offer. Returning here also
        // keeps the substring parsing below from dereferencing null.
        if (this.getDt_Valid() == null || this.getDt_Valid().getDate() == null)
        {
            return false;
        }
        // Expects year at positions 0 to 3, month at 5 and 6 and day at 8 and 9. Any other layout
        // makes parseInt throw NumberFormatException or read the wrong digits.
        String data_validade = new String(this.getDt_Valid().getDate().toString());
        int anoValidade = Integer.parseInt(data_validade.substring(0, 4));
        int mesValidade = Integer.parseInt(data_validade.substring(5, 7));
        int diaValidade = Integer.parseInt(data_validade.substring(8, 10));
        
        // getStrAMD must use the same year-month-day layout, because both dates are cut at
        // identical offsets.
        String data = dt_Valida.getStrAMD();
        int ano = Integer.parseInt(data.substring(0, 4));
        int mes = Integer.parseInt(data.substring(5, 7));
        int dia = Integer.parseInt(data.substring(8, 10));
        
        // The price test sits in the outer condition, so a null or non-positive offer price
        // reaches the final return false whatever the dates are.
        if ((anoValidade >= ano) &&
        (this.getPre_Ofert() != null && this.getPre_Ofert() > (double)0))
        {
            // In the same year: validity month 5 against current month 5 with validity day 10
            // against today 10 gives true, so the offer holds through its last day. Day 9 against
            // 10 gives false. Validity month 6 against 5 gives true. Validity month 4 against 5
            // fails this test and reaches the outer else, which returns false.
            if ((anoValidade == ano) &&
            (mesValidade >= mes)
            )
            {
                if ((mesValidade == mes) &&
                (diaValidade >= dia))
                {
                    return true;
                }
                else if (mesValidade > mes)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else if (anoValidade > ano)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        return false;
    }
    
    /**
     * Works through the copy constructor, so the clone shares the characteristics list and TDate
     * with this object, and it holds 0 in naoAtendidos where this object holds null.
     */
    public Object clone()
    {
        ProdutoValue value = new ProdutoValue(this);
        return value;
    }
    
    /**
     * Builds a multi-line dump of tab-separated label and value pairs. Null fields print as the
     * text null through string concatenation.
     */
    public String toString(){
		
		String retorno;
		retorno = 		"Produto : \n" +
						("id=\t" + this.id_Produt + "\n") +
						("codigo =\t" + this.cod_Produt + "\n") +
						("nome =\t" + this.nom_Produt + "\n") +
						("descricao =\t" + this.des_Produt + "\n") +
						("codigo classe =\t" + this.cod_Classe + "\n") +
						("descricao da classe = \t" + this.des_Classe + "\n") + 
						("codigo unidade medida =\t" + this.id_Unid + "\n") +
						("descricao da unid. medida = \t" + this.des_Unid + "\n") + 
						("codigo da unid. medida =\t" + this.cod_Unid + "\n") +
						("codigo fabricante =\t" + this.id_Fabric + "\n") +
						("nome do fabricante =\t" + this.nom_Fabric + "\n") +
						("imagem1 =\t" + this.id_Imagem1 + "\n") +
						("imagem2 =\t" + this.id_Imagem2 + "\n") +
						("imagem3 =\t" + this.id_Imagem3 + "\n") +
						("imagem4 =\t" + this.id_Imagem4 + "\n") +
						("imagem5 =\t" + this.id_Imagem5 + "\n") +
						("pes_produt =\t" + this.pes_Produt + "\n") +
						("idc_presen =\t" + this.idc_Presen + "\n") +
						("preco =\t" + this.pre_Produt + "\n") +
						("qtd limite por cliente =\t" + this.qtd_Limite_Cli + "\n") +
						("qtd estoque =\t" + this.qtd_Estoq + "\n") +
						("qtd minima =\t" + this.qtd_Minima + "\n") +
						("preco oferta =\t" + this.pre_Ofert + "\n");
		
		// The validity date gets its own null check because it is printed through formataData,
		// which is called on the TDate itself.
		retorno = retorno + ("data validade =\t" + (this.dt_Valid == null ? "null" : this.dt_Valid.formataData()));
		
		// The characteristics list prints through ArrayList.toString, so each element appears as
		// its own toString text.
		retorno = retorno +
						("\nmoeda =\t" + this.tip_Moeda + "\n") +
						("idc_dispon =\t" + this.idc_Dispon + "\n") +
						("id_moeda =\t" + this.id_Moeda + "\n") +
						("sim_moeda =\t" + this.sim_Moeda + "\n") +
						("caracteristicas =\t " + this.caract_Produto+ "\n\n");
                        
		return retorno;
	}
}
