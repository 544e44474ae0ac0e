/*
 * Static helpers that hand out connections from, and return them to, the pool registered as
 * PoolBase.instance(); each throws a plain Exception until a pool subclass has set that instance.
 */
package br.com.valnorio.freecommerce.logic.util.pool;

import java.sql.Connection;

/**
 * Essa classe trabalha internamente com a classe PoolBase
 */

public final class ConnectionFactory {
    
    public static Connection PegaCon() throws Exception {
        PoolBase pb = PoolBase.instance();
        if( pb == null )
            throw new Exception("PoolBase nao foi inicializado");
        return pb.getConnection();
    }
    
    public static void freeCon(Connection con) throws Exception {
        PoolBase pb = PoolBase.instance();
        if( pb == null )
            throw new Exception("PoolBase nao foi inicializado");
        pb.freeConnection(con);
    }
}
