package br.com.valnorio.freecommerce.logic.util.pool;

import br.com.valnorio.freecommerce.logic.poolconfig.ConfDatabase;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletContext;

/**
 *
 * Classe responsável por criar um pool de conexões.
 *
 */

public class ConnectionPool extends PoolBase implements Runnable {
	    // Configurações do BD
	 	  private String driver, url, username, password;
          private int maxConnections;
          private int initialConnections;
          private boolean waitIfBusy;
          /**
           * availableConnections and connectionUsageTimes are parallel: the same index refers to
           * the same idle connection, so every add or remove must touch both.
           */
          private Vector availableConnections, busyConnections;
          private Vector connectionUsageTimes;
          private boolean connectionPending = false;
          private int connectionTimeoutMins;
          private Date timeOfLastShrinkPool;

          /**
           * Only registers this object as the shared instance. The vectors stay null, so the pool
           * methods cannot work on an object built this way.
           */
          public ConnectionPool(){
            instance_ = this;
          }

          public ConnectionPool(ConfDatabase conf, boolean waitIfBusy,
                         ServletContext t)
              throws SQLException, Exception {
            // inicializa valores de acordo com o database.xml
            url = conf.getUrl();
            username = conf.getUsuario();
            password = conf.getPassword();
            maxConnections = conf.getMaxcon();
            this.waitIfBusy = waitIfBusy;
            driver = conf.getDriver();

            if (driver == null) {
              // O driver padrão do mysql
              driver = "org.gjt.mm.mysql.Driver";
            }

            // se a conexão mínima for mais que a máxima, jogue a mínima para o máximo
            if ((conf.getMincon() > conf.getMaxcon())) {
              // Clamps the minimum to the maximum and writes it back into conf. For example, min
              // 10 and max 5 opens 5 connections at start.
              conf.setMincon(conf.getMaxcon());
            }

            // inicializa as conexões
            initialConnections = conf.getMincon();
                connectionTimeoutMins = conf.getTimeout();
                timeOfLastShrinkPool = new Date();

            // Vetor de conexões existentes
            availableConnections = new Vector<Object>(conf.getMincon());
            connectionUsageTimes = new Vector<Object>(conf.getMincon());
            // Vetor de conexões usadas no momento
            busyConnections = new Vector<Object>();

            // Opens the minimum connections one after another on this thread; the first failure
            // throws out of the constructor.
            try {
              for (int i = 0; i < conf.getMincon(); i++) {
                availableConnections.addElement(makeNewConnection());
                connectionUsageTimes.addElement(new Date());
              }
            } catch (SQLException e) {
              closeConnections(availableConnections);
              throw e;
            }
            // cria a instance
            instance_ = this;
          }

          /**
           * Fecha todas as conexões do Pool
           */

        public synchronized void closeAllConnections(){
              // Busy connections are closed too, even while a caller still holds them.
              closeConnections(availableConnections);
              availableConnections = new Vector<Object>();
              connectionUsageTimes = new Vector<Object>();
              closeConnections(busyConnections);
              busyConnections = new Vector<Object>();
          }

        private void closeConnections(Vector connections) {
                for (int i = 0; i < connections.size(); i++) {
                  Connection connection = (Connection)connections.elementAt(i);
                  try {
                    if (!connection.isClosed()) {
                      connection.close();
                    }
                  } catch (SQLException sqle) {
                    // erros ao fechar são ignorados
                  }
                }
          }

          // Fecha as conexões disponíveis ociosas há mais que o timeout,
          // mantendo no mínimo initialConnections
          private synchronized void shrinkPool() {
            Date currentTime = new Date();
            int numAvailableConnections = availableConnections.size();
            // Walks backwards so removeElementAt does not shift indexes not yet visited.
            for (int i = numAvailableConnections - 1; i >= 0; i--) {
              // Rechecked on each step because the total drops as connections close; shrinking
              // stops once initialConnections remain.
              if ((availableConnections.size() + busyConnections.size() > initialConnections)) {
                try {
                  Date lastUsed = (Date)connectionUsageTimes.elementAt(i);
                  // Usage time is when the connection was returned. With a timeout of 5 the limit
                  // is 300000 ms of idleness.
                  if (currentTime.getTime() - lastUsed.getTime() >
                      (60000 * connectionTimeoutMins)) {
                    Connection connection = (Connection)availableConnections.elementAt(i);
                    if (!connection.isClosed()) {
                      connection.close();
                    }
                    availableConnections.removeElementAt(i);
                    connectionUsageTimes.removeElementAt(i);
                  }
                } catch (SQLException sqle) {
                  // falha ao fechar a conexão é ignorada
                }
              }
            }
          }

          /* Libera uma conexão, retornando-a para a lista de
           * conexões disponíveis. Você _deve_ liberar
           * as conexões obtidas.
           *
           * Exemplo de uso:
           *
           * Connection conn = pool.getConnection();
           *
           * // use a conexão para executar um SQL
           *
           * pool.freeConnection(conn);
           */

          public synchronized void freeConnection(Connection connection) throws SQLException {
            // Accepts only connections currently handed out by this pool; freeing the same
            // connection twice throws on the second call.
            if (busyConnections.removeElement(connection)) {
              availableConnections.addElement(connection);
              connectionUsageTimes.addElement(new Date());
              // Wake up threads that are waiting for a connection
              notifyAll();

              // There is no timer: shrinking piggybacks on frees and runs at most once per timeout
              // period.
              Date currentTime = new Date();
              if (currentTime.getTime() - timeOfLastShrinkPool.getTime() >
                  (60000 * connectionTimeoutMins)) {
                shrinkPool();
                timeOfLastShrinkPool = currentTime;
              }
            }
            else {
               throw new SQLException("Couldn't free connection");
            }
          }

          /**
           * Pegar uma conexão da lista de disponíveis
           * @return Uma conexão
           */

          public synchronized Connection getConnection() throws SQLException {
            if (!availableConnections.isEmpty()) {
              // Takes the most recently returned connection, so older idle ones collect at the
              // front and are the ones shrinkPool ages out.
              Connection existing_connection = (Connection)availableConnections.lastElement();
              int lastIndex = availableConnections.size() - 1;
              availableConnections.removeElementAt(lastIndex);
              connectionUsageTimes.removeElementAt(lastIndex);

              // Se a conexão já estava fechada, descarta-a e tenta novamente.

              if (existing_connection.isClosed()) {
                // A closed connection is dropped from the pool entirely, which lowers the total
                // and frees room for a new one.
                notifyAll(); // liberou uma vaga
                return ( getConnection());
              }
              else {
                // If the check fails, isValidConnection has already closed it; it is dropped and
                // control falls through to create or wait.
                if (isValidConnection(existing_connection)) {
                  busyConnections.addElement(existing_connection);
                  return (existing_connection);
                }
              }
            }

            // Chega-se aqui quando não havia conexão disponível
            // ou a conexão disponível era inválida.
            // Se houver espaço, cria uma nova conexão em segundo plano;
            // caso contrário, espera ou falha conforme waitIfBusy.

           if (totalConnections() < maxConnections &&
              !connectionPending) {
            makeBackgroundConnection();
          }
          else if (!waitIfBusy) {
            throw new SQLException("Connection limit reached");
          }
          // aguarda até que uma conexão seja criada ou liberada
          try {
              // wait() releases the monitor until run, freeConnection or a discarded closed
              // connection calls notifyAll. An interrupt is swallowed and the request is retried.
              wait();
          }
          catch (InterruptedException ie) {}
          // tenta novamente
          return (getConnection());
        }

        // Cria uma nova conexão em uma thread separada
        private void makeBackgroundConnection() {
          // Set before the thread starts so a caller entering right after sees an open already in
          // progress.
          connectionPending = true;
          try {
            Thread connectThread = new Thread(this);
            connectThread.start();
          }
          catch (OutOfMemoryError oome) {
          }
        }

        // Esta estabelece uma conexão ao pool
        private Connection makeNewConnection() throws SQLException {
          // Loading the class lets drivers that register themselves on load become visible to
          // DriverManager.
          try {
            // carregue o driver do banco de dados
            Class.forName(driver);
            // Obtenha uma conexão ao banco de dados
            Connection connection =
              DriverManager.getConnection(url, username, password);

            return (connection);
          }
          catch (ClassNotFoundException ex) {
            // Simplest to handle this here
           
            throw new SQLException("Could not locate " + driver);
          }
        }
        
        // verifique se a conexão é válida
        private boolean isValidConnection(Connection conn){
              PreparedStatement stmnt = null;
              ResultSet rs = null;
              try{
                  // Any query that runs counts as a liveness probe; any SQLException marks the
                  // connection invalid.
                  stmnt = conn.prepareStatement("select count(1)");
                  rs = stmnt.executeQuery();
                  rs.close();
                  rs = null;
                  stmnt.close();
                  stmnt = null;
                  return true;
              }catch(SQLException se){
                  Date currentTime = new Date();
			      System.out.println("Found Invalid Connection @ "+ currentTime.toString());
                  try{
                      conn.close();
                  } catch(Exception ex){
                      // dont care
                  }
                  return false;
              }
          }
          
        // background thread 
        public void run() {
          // Runs on the background thread. The new connection goes to the available list, and a
          // woken caller takes it on its retry.
          try {
            Connection connection = makeNewConnection();
            // The connection is opened outside the lock so other pool calls are not blocked during
            // the slow connect.
            synchronized (this) {
              availableConnections.addElement(connection);
              connectionUsageTimes.addElement(new Date());
              connectionPending = false;
              notifyAll();
            }
          }
          catch (Exception e) {
            // drop it, no connection created
            synchronized (this) {
              connectionPending = false;
              notifyAll();
            }
          }
        }
        
        /**
         * Connection Pool Data
         */
        public synchronized String toString() {
          String info =
            "ConnectionPool(" + url + "," + username + ")" +
            ", available=" + availableConnections.size() +
            ", busy=" + busyConnections.size() +
            ", max=" + maxConnections;
          return (info);
        }

        /**
         * Counts only tracked connections; a background open still in progress is not included.
         */
        public synchronized int totalConnections(){
            return( availableConnections.size() +
                  busyConnections.size());
	}

}
