/*
 * Constant interface of int codes. EntidadeException and its subclasses inherit these names by
 * implementing it. Values 0 to 8 name failure kinds, and values from 10 upward name entities. Both
 * ranges end up in the same kind field: BoletoException stores BOLETO (300) as its kind, and
 * CidadeException stores CIDADE (280).
 */
package br.com.valnorio.freecommerce.logic.exceptions;

public interface AbstractException {
    /**
     * Codes 0 to 8 give the kind of failure and are stored as EntidadeException.kind.
     */
    public static final int ENTIDADE = 0;
    /**
     * Each code from 1 to 8 is the default kind of one subclass in the entidades package. Code 0
     * is the default of EntidadeException's constructors that take no kind.
     */
    public static final int CAMPODEVALORUNICODUPLICADO = 1;
    public static final int CAMPOOBRIGATORIONULO = 2;
    public static final int CHAVENULA = 3;
    public static final int ENTIDADEDUPLICADA = 4;
    public static final int ENTIDADEREFERENCIADANAOEXISTENTE = 5;
    public static final int EXISTEMENTIDADESREFERENCIADAS = 6;
    public static final int ENTIDADENAOENCONTRADA = 7;
    public static final int VALORCAMPOINVALIDO = 8;
    /**
     * Entity codes start at 10 and rise in steps of 10 up to 340, so none of them equals a failure
     * kind from 0 to 8.
     */
    public static final int USUARIO = 10;
    public static final int FABRICANTE = 20;
    public static final int CLASSE = 30;
    public static final int UNIDADEMEDIDA = 40;
    public static final int PRODUTO = 50;
    public static final int MOEDA = 60;
    public static final int CARACTERISTICA = 70;
    public static final int FRETE = 80;
    public static final int PESSOA = 90;
    public static final int PESSOAFISICA = 100;
    public static final int PESSOAJURIDICA = 110;
    public static final int COMPRADOR = 120;
    public static final int AUTORIZACAOCOMPRA = 130;
    public static final int LOGCOMPRADOR = 140;
    public static final int EMPRESA = 150;
    public static final int LOJA = 160;
    public static final int LOGUSUARIO = 170;
    public static final int ITEMPEDIDO = 180;
    public static final int MOVIMENTACAOESTOQUE = 190;
    public static final int FRETEESTADO = 200;
    public static final int PEDIDO = 210;
    public static final int PARCELAMENTO = 220;
    public static final int PARCELA = 230;
    public static final int FORMAPAGAMENTO = 240;
    public static final int ENTIDADEFINANCEIRA = 250;
    public static final int ESTADO = 260;
    public static final int CONDICAO = 270;
    public static final int CIDADE = 280;
    public static final int PAIS = 290;
    public static final int BOLETO = 300;
    public static final int LINKPRODUTO = 310;
    public static final int LINKPESSOAFISICA = 320;
    public static final int LINKPESSOAJURIDICA = 330;
    public static final int IMAGEM = 340;

}
