/*
 * Builds the shared connection pool when the web application starts and closes its connections
 * when it stops. On startup it parses WEB-INF/database.xml, copies the tag values into a
 * ConfDatabase and passes that to the ConnectionPool constructor. That constructor registers the
 * new pool as the PoolBase instance that ConnectionFactory uses. Startup failures are only logged,
 * so the application keeps running with no registered pool.
 */
package br.com.valnorio.freecommerce.logic.util.pool;

import br.com.valnorio.freecommerce.logic.poolconfig.ConfDatabase;

import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 *
 * Aqui obtemos o xml, setando a configuração geral do BD
 *
 */
public final class InitBD implements ServletContextListener{

	// nomes das tags do database.xml
    private static final String DRIVER = "driver";
    /**
     * Tag names looked up in database.xml; for each one, only the first child value of the first
     * matching element is read.
     */
    private static final String URL = "url";
    private static final String TIMEOUT = "timeout";
    private static final String USER = "user";
    private static final String PASSWORD = "password";
    private static final String MAXCON = "max-con"; 
    private static final String MINCON = "min-con"; // mínimo de conexões abertas
 
    /**
     * Set in contextInitialized and read by getPool and LoadConfig, which use this field rather
     * than the ServletContext passed to them, so that callback must run first.
     */
    private ServletContext context = null;
    private ConnectionPool pool	= null;
    private ConfDatabase conf;

    public void contextDestroyed(ServletContextEvent event) {
      // Skipped when startup failed, because getPool then returned null.
      if( pool != null) pool.closeAllConnections();
      context = null;
    }

    public void contextInitialized(ServletContextEvent event) {
        context = event.getServletContext();
        try {
            System.out.println("InitBD::contextInitialized->\tCriando Pool de Conexões");
            System.out.println("Criando Pool de Conexões->\tReal Context = " + context.getRealPath("WEB-INF"));
            createPool(context);
            System.out.println("Pool Criado!");
        } catch (NoClassDefFoundError ex) {
            // Both handlers only log and rethrow nothing, so a missing file, a bad number or a
            // failed connection leaves the pool unset.
            context.log(ex.getClass().getName() +":" + ex.getMessage());
        } catch (Throwable ex) {
            context.log(ex.getClass().getName() +":" + ex.getMessage());
        }
    }

   
    public void createPool(ServletContext con) throws SQLException, Exception{
        pool = (ConnectionPool)getPool(con);
    }

    public PoolBase getPool(ServletContext con) throws Exception {
    	PoolBase poolb;
    	
    	// recupera o pool
        poolb = ConnectionPool.instance();

        // se não existe, crie um
        if( poolb == null ){
        	// Only a SQLException from opening the initial connections is handled here; parse and
        	// number errors from LoadConfig propagate to contextInitialized.
        	try{
                // carrega as configurações
                LoadConfig();

                // cria o pool
                poolb = new ConnectionPool(conf,true,context);
            }catch(SQLException ex){
                // The constructor registers itself as the instance only after every initial
                // connection opens, so after this failure PoolBase.instance() stays null.
                context.log("Falha para criar o Pool");
                context.log(ex.getMessage());
                return null;
            }
        }
        return poolb;
    }
    
    private void LoadConfig() throws Exception {
        Document doc = null;
        DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = null;

        // obtem as informações do database.xml
        try{
            // impede a resolução de entidades externas
            df.setFeature("http://xml.org/sax/features/external-general-entities", false);
            df.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // DocumentBuilderFactory.setFeature throws ParserConfigurationException when the
            // parser does not recognise a feature, and that exception is rethrown below with an
            // added message.
            df.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            db = df.newDocumentBuilder();
            doc = db.parse(context.getRealPath("WEB-INF") + "/database.xml");
        }catch(ParserConfigurationException e){
            throw new ParserConfigurationException("Erro ao inicializar o DocumentBuilder. - " + e.getMessage());
        }catch(SAXException e){
            throw new SAXException("Erro ao carregar as informações do database.xml. - " + e.getMessage());
        }catch(Exception e){
        	// Other failures, such as an IOException for a missing file, are printed and rethrown
        	// unchanged.
        	e.printStackTrace();
        	throw e;
        }

        // obtem as configurações
        conf = new ConfDatabase();

        // lê os parâmetros de entrada
        conf.setDriver(doc.getElementsByTagName(DRIVER).item(0).getFirstChild().getNodeValue());
        // A missing tag or an empty element makes item(0) or getFirstChild() return null, and the
        // resulting NullPointerException is not caught in this method.
        conf.setUrl(doc.getElementsByTagName(URL).item(0).getFirstChild().getNodeValue());
        conf.setUsuario(doc.getElementsByTagName(USER).item(0).getFirstChild().getNodeValue());
        conf.setPassword(doc.getElementsByTagName(PASSWORD).item(0).getFirstChild().getNodeValue());

        // valores máximos da conexão
        try{
            // Byte.parseByte accepts only -128 to 127, so a value such as 200 fails here and is
            // reported with the generic message below.
            conf.setTimeout(Byte.parseByte(doc.getElementsByTagName(TIMEOUT).item(0).getFirstChild().getNodeValue()));
            conf.setMaxcon(Byte.parseByte(doc.getElementsByTagName(MAXCON).item(0).getFirstChild().getNodeValue()));
            conf.setMincon(Byte.parseByte(doc.getElementsByTagName(MINCON).item(0).getFirstChild().getNodeValue()));
        }catch(NumberFormatException e){
            throw new NumberFormatException("Erro ao carregar as configurações.");
        }
    }
}
