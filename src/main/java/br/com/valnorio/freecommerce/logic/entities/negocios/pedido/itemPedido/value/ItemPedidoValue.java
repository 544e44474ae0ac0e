/*
 * Holds the fields of one order line (order number, item sequence, product data, quantity, price,
 * weight, status and currency) and derives formatted values and totals from them. Status is stored
 * as an int code but can also be read and written as a one-letter code. The copy constructor and
 * clone copy field by field, passing status through its letter form. Formatting is delegated to
 * Formatacao, and the thousand-separator variants are built on top of the plain formatted strings.
 */
package br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;

import java.io.Serializable;

public class ItemPedidoValue implements Serializable, EntidadeValue {


   private Integer num_Pedido;

   private Integer seq_Item;

   private Integer id_Produt;

   private String nom_Produt;

   private String cod_Produt;

   private Double qtd_Produt;

   private Double pre_Produt;

   /**
    * Starts at -2, which matches none of the four constants below, so getSit_Item returns an empty
    * string until a status is set.
    */
   private int sit_Item = -2;

   /**
    * Stays null until setPes_Produt is called, and getPesoTotal needs it to be set.
    */
   private Double pes_Produt = null;

   public final static int CANCELADO = -1;
   public final static int NAOATENDIDO = 0;
   public final static int PENDENTE = 1;
   public final static int ATENDIDO = 2;
   
   private String nom_Fabric;
   
   private String tip_Moeda = new String();

   public ItemPedidoValue() {
   }

   public ItemPedidoValue(ItemPedidoValue eInfo) {

      setNum_Pedido(eInfo.getNum_Pedido());
      setSeq_Item(eInfo.getSeq_Item());
      setCod_Produt(eInfo.getCod_Produt());
      setId_Produt(eInfo.getId_Produt());
      setNom_Produt(eInfo.getNom_Produt());
      setNom_Fabric(eInfo.getNom_Fabric());
      setQtd_Produt(eInfo.getQtd_Produt());
      setPre_Produt(eInfo.getPre_Produt());
      // Status is copied through its letter form. A source code outside the four constants becomes
      // an empty string, which matches no letter and leaves this copy at its initial -2. The
      // Integer, Double and String references are shared, and those types are immutable.
      setSit_Item(eInfo.getSit_Item());
      setTip_Moeda(eInfo.getTip_Moeda());
      setPes_Produt(eInfo.getPes_Produt());

   }

   public void setNum_Pedido(Integer num) {
      num_Pedido = num;
   }

   public Integer getNum_Pedido() {
      return num_Pedido;
   }
   
   public void setPes_Produt(Double pes) {
   	this.pes_Produt = pes;
   }
   
   public Double getPes_Produt() {
   	return pes_Produt;
   }   

   public void setSeq_Item(Integer num) {
      seq_Item = num;
   }

   public Integer getSeq_Item() {
      return seq_Item;
   }

   public void setId_Produt(Integer id) {

      id_Produt = id;
   }

   public void setCod_Produt(String cod) {
      cod_Produt = cod;
   }

   public void setNom_Produt(String nom) {

      nom_Produt = nom;
   }

   public Integer getId_Produt() {
      return id_Produt;

   }

   public String getCod_Produt() {
      return cod_Produt;
   }

   public String getNom_Produt() {

      return nom_Produt;
   }

   public void setQtd_Produt(Double qtd) {
      qtd_Produt = qtd;
   }

   public Double getQtd_Produt() {
      return qtd_Produt;
   }

   public String getQuantidadeFormatada() {
	
   	return Formatacao.formataQuatorzeTres(getQtd_Produt());
   }
   
   public void setPre_Produt(Double pre) {
      pre_Produt = pre;
   }

   public Double getPre_Produt() {
      return pre_Produt;
   }
   
   public String getPrecoProdutoFormatado(){
   	return Formatacao.formataQuatorzeDois(getPre_Produt());
   }
   
   public String getPrecoProdutoSeparadorMilhar(){
   	return Formatacao.separadorMilhar(getPrecoProdutoFormatado());
   }
   
   /**
     * Define a situacao a partir do codigo em letra (A, N, C ou P)
     * @param situacao
     */
   public void setSit_Item(String situacao) {
      // Letters are matched case-insensitively. A letter other than A, N, C or P leaves the
      // current code unchanged, and a null argument throws NullPointerException at the first test.
      if (situacao.equalsIgnoreCase("A"))
         sit_Item = ATENDIDO;
      if (situacao.equalsIgnoreCase("N"))
         sit_Item = NAOATENDIDO;
      if (situacao.equalsIgnoreCase("C"))
         sit_Item = CANCELADO;
      if (situacao.equalsIgnoreCase("P"))
         sit_Item = PENDENTE;
   }

   /**
    * @param i
    */
   public void setSit_Item(int i) {
      // Stores the code with no range check, so values outside the four constants are accepted.
      sit_Item = i;
   }

   /**
    * @return Returns the sit_ItemCod.
    */
   public int getSit_ItemCod() {
      return sit_Item;
   }

   /**
    * @return a situacao em letra, ou vazio se nao definida
    */
   public String getSit_Item() {
      // Inverse of the letter setter; for example, code 1 (PENDENTE) yields "P".
      if (sit_Item == ATENDIDO)
         return "A";
      if (sit_Item == NAOATENDIDO)
         return "N";
      if (sit_Item == CANCELADO)
         return "C";
      if (sit_Item == PENDENTE)
         return "P";
      return "";
   }
   
   public String getOldSit_Item(){
   	return getSit_Item(); 
   }

	public void setNom_Fabric(String nom_Fabric) {
		this.nom_Fabric = nom_Fabric;
	}
	
	public String getNom_Fabric() {
		return nom_Fabric;
	}

	public void setTip_Moeda(String tip_Moeda) {
		this.tip_Moeda = tip_Moeda;
	}
	
	public String getTip_Moeda() {
		return tip_Moeda;
	}
	
	public double getPrecoTotal(){
		
		// Unboxing throws NullPointerException if quantity or price is null; for example, a
		// quantity of 3.0 at a price of 12.5 gives 37.5.
		return this.qtd_Produt.doubleValue() * this.pre_Produt.doubleValue();
	}

	public double getPesoTotal() {
		// Same product as getPrecoTotal, using weight instead of price, so it fails while
		// pes_Produt is still null.
		return this.qtd_Produt.doubleValue() * this.pes_Produt.doubleValue();
	}
	
	public String getPrecoTotalFormatado(){
		// Boxes the computed total so it can go through the same Formatacao routine as the unit
		// price.
		return Formatacao.formataQuatorzeDois(new Double(getPrecoTotal()));
	}
	
	public String getPrecoTotalSeparadorMilhar(){
		return Formatacao.separadorMilhar(getPrecoTotalFormatado());
	}
   
	public Object clone(){
		
		// Built with the copy constructor, so the status rule described there also applies to
		// clones.
		ItemPedidoValue cloned = new ItemPedidoValue(this);
		return cloned;
	}   
	
   /**
    * Metodo toString
    * @return A classe convertida em String
    */
   public String toString() {
      // Prints status as its int code rather than the letter, and leaves out name, product code,
      // manufacturer and weight.
      String retorno = "ITEM PEDIDO : \n"
                      +"NUMERO               =\t" + num_Pedido + "\n"
                      +"SEQUENCIA            =\t" + seq_Item + "\n"
                      +"ID PRODUTO               =\t" + id_Produt + "\n"
                      +"QUANTIDADE PRODUTO               =\t" + qtd_Produt + "\n"
                      +"PRECO PRODUTO               =\t" + pre_Produt + "\n"
                      +"SITUACAO ITEM                =\t" + sit_Item + "\n"
                      +"TIPO MOEDA               =\t"+ tip_Moeda +"\n";
      return retorno;
   }

}
