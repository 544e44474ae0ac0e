package br.com.valnorio.freecommerce.logic.entities.mysql;

import br.com.valnorio.freecommerce.logic.errors.SQLError;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.ExceptionFactory;

import java.sql.SQLException;

/**
 * Traduz o código de erro do MySQL/MariaDB de uma SQLException na exceção de entidade que o
 * ExceptionFactory constrói. Um erro que não é de entidade, ou que o factory não fornece, sobe como
 * SQLError: tratar nunca retorna normalmente.
 */
public class MySqlLancadorExcecoes {
    private ExceptionFactory factory;

    public MySqlLancadorExcecoes(ExceptionFactory factory) {
        this.factory = factory;
    }

    public void tratar(SQLException sqle) throws EntidadeException {
        EntidadeException e = null;
        if(factory != null) {
            switch(sqle.getErrorCode()) {
                case 1022: case 1062: case 1169: case 1586:
                    e = factory.getEntidadeDuplicadaException();
                    break;
                case 1048: case 1364:
                    e = factory.getCampoObrigatorioNuloException();
                    break;
                case 1216: case 1452:
                    e = factory.getEntidadeReferenciadaNaoExistenteException();
                    break;
                case 1217: case 1451:
                    e = factory.getExistemEntidadesRefereciadasException();
                    break;
                case 1264: case 1265: case 1292: case 1366: case 1367: case 1406: case 3819: case 4025:
                    e = factory.getValorCampoInvalidoException();
                    break;
            }
        }
        if(e == null) {
            throw new SQLError("FreeCommerce: " + sqle.getErrorCode() + " " + sqle.getMessage());
        }
        e.initCause(sqle);
        throw e;
    }
}
