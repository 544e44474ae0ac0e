/*
 * Reads, inserts and deletes image rows of fc_imagem over JDBC, using the connection and statement
 * helpers inherited from MySqlAbstractFCDAO. Each method opens a connection, runs one prepared
 * statement, routes any SQLException to lancarExcecoes and frees the connection in finally.
 * Inserted rows get ids derived from the system clock. The static ultimoId, updated under a lock
 * on the class, keeps those ids distinct within the running program. Reading turns the stored
 * binary stream into a byte array through getImagem.
 */
package br.com.valnorio.freecommerce.logic.entities.imagem.dao;

import br.com.valnorio.freecommerce.logic.entities.imagem.value.ImagemValue;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.imagem.ImagemException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Realiza as funcionalidades do DAO da entidade ImagemValue
 * baseado na tabela fc_imagem.
 */
public class MySqlImagemDAO extends MySqlAbstractFCDAO implements  ImagemDAO  {

  /** The last id inserirImagem handed out. */
  private static int ultimoId = 0;

  /**
   * Entity name passed with EntidadeNaoEncontradaException when a delete matches no row.
   */
  public String getEntidade() {
    return "imagem";
  }


  public ImagemValue selecionarImagemPorId(Integer id_Imagem) throws EntidadeException, BDConnectionException {
      Connection con = null;
      PreparedStatement pStm = null;
      String query = "\nSELECT * \n" +
                      "    FROM fc_imagem \n" +
                      "    WHERE id_imagem = ?";

      ImagemValue imagem = null;

      try {
          con = getConnection();
          pStm = getPreparedStatement(con, query);

          System.out.println("MySqlImagemDAO::slecionarImagemPorId-> id_Imagem = "+id_Imagem);
          
          // id_Imagem must be non-null, since it is unboxed here.
          pStm.setInt(1, id_Imagem.intValue());
          ResultSet rs = pStm.executeQuery();

          // Only the first matching row is read; when no row matches, null is returned instead of
          // an exception.
          if (rs.next()) {
              // getImagem can still give null when the stored type or stream is null or reading
              // fails, so a row that was found can also come back as null.
              imagem = getImagem(new Integer(rs.getInt("id_imagem")),
                              rs.getBinaryStream("imagem"),
                              rs.getString("tipo_imagem"),
                              new Long(rs.getLong("ultima_Modif")));
          }
      } catch (SQLException sqle) {
          lancarExcecoes(sqle);
      } finally {
          freeConnection(con);
      }
      return imagem;
  }

  public Integer inserirImagem(ImagemValue imagem) throws EntidadeException, BDConnectionException {
    String query = "\nINSERT INTO fc_imagem (id_imagem, imagem, tipo_imagem, ultima_modif) \n" +
                    "VALUES (?,?,?,?)";

    Connection con = null;
    PreparedStatement pStm = null;
    // One timestamp feeds both the id and ultima_modif; the id may then move up past the last one.
    Long horaSistema = new Long(System.currentTimeMillis());
    // intValue keeps only the low 32 bits of the millisecond count, so the result can be negative.
    // It is flipped to positive below; for example, -5 becomes 5.
    Integer id = new Integer(horaSistema.intValue());
    
    if(id.intValue() < 0){
        id = new Integer(id.intValue()*-1);
    }
    // Photos saved in the same millisecond would share the id: one not above the last id given
    // becomes the last one plus 1, so no id is handed out twice.
    synchronized (MySqlImagemDAO.class) {
        // Example: with ultimoId at 1000 and a clock-derived id of 1000 or less, the row gets 1001
        // and ultimoId becomes 1001.
        if (id.intValue() <= ultimoId) {
            id = new Integer(ultimoId + 1);
        }
        ultimoId = id.intValue();
    }

    try{
      con = getConnection();
      pStm = getPreparedStatement(con,query);

      pStm.setInt(1,id.intValue());

      ByteArrayInputStream bais = new ByteArrayInputStream(imagem.getImagem());
      // available() on a fresh ByteArrayInputStream equals the whole array length, so the full
      // image is sent. getImagem() must not return null here.
      pStm.setBinaryStream(2, bais, bais.available());

      pStm.setString(3, imagem.getTipo_Imagem() );

      // ultima_modif gets the full millisecond value, while the id used only its low bits.
      pStm.setLong(4, horaSistema);
      
      int nins = pStm.executeUpdate();
      // Zero affected rows become an ImagemException. On success the generated id is returned so
      // callers can refer to the new row.
      if(nins ==0){
        throw new ImagemException("N\u00e3o foi poss\u00edvel inserir esta imagem.");
      }
    } catch(SQLException sqle) {
      lancarExcecoes(sqle);
    } finally {
      freeConnection(con);
    }
    return id;
  }

  public void removerImagem(Integer id_Imagem)throws EntidadeException, BDConnectionException {
    Connection con = null;
    PreparedStatement pStm = null;
    String query = "\nDELETE FROM fc_imagem \n" +
                    "    WHERE id_imagem = ?";

    try {
      con = getConnection();
      pStm = getPreparedStatement(con, query);

      pStm.setInt(1, id_Imagem.intValue());

      int nins = pStm.executeUpdate();
      // A delete that matches no row is reported as not found rather than passing silently.
      if(nins == 0) {
        throw new EntidadeNaoEncontradaException("Não foi possível remover esta imagem, verifique se ele já está cadastrada.",getEntidade());
      }
    } catch(SQLException sqle) {
      lancarExcecoes(sqle);
    } finally {
      freeConnection(con);
    }
  }


  private ImagemValue getImagem(Integer id_Imagem, InputStream is,  String contentType, Long ultima_Modif) {
    // A null stream or content type gives null, and so does any IOException while reading.
    if (is != null && contentType != null) {
      byte[] returnData = null;
        
      try {
        // The 2 MB is only the starting capacity; ByteArrayOutputStream grows past it for larger
        // images.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(2048*1024);    // 2Mb
        BufferedInputStream bis = new BufferedInputStream(is);
        byte[] binData = new byte[2048*1024+1];
        int bytesRead = 0;
        int offset = 0;

        // offset stays 0, so every read refills the buffer from its start and exactly bytesRead
        // bytes are appended. The loop ends when read returns -1, however many reads the image
        // takes.
        bytesRead = bis.read(binData,offset,binData.length);
        while (bytesRead != -1) {
            baos.write(binData, offset, bytesRead);
            System.out.println("MySqlImagemDAO::getImagem ->"+
                               "\n bytesRead = "+bytesRead+
                                 "\nbindata = "+binData+
                                 "\noffset = "+offset+
                                 "\nbis.available() < offset + binData.length = "+bis.available()+
                                 " < "+(offset+binData.length));
            bytesRead = bis.read(binData,offset,binData.length);
        } // copia os bytes do InputStream ate o fim

        returnData = baos.toByteArray();

        // Closing the buffered wrapper also closes the stream it wraps, which came from the
        // ResultSet.
        bis.close();  
      }
      catch (IOException ioe) {
        System.err.println("Problem retrieving binary data: " + ioe);
        return null;
      }
      
      
      ImagemValue imageValue = new ImagemValue(id_Imagem,returnData,contentType,ultima_Modif);

      return imageValue;
    }
    return null;
  }
}
