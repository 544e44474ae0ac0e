/*
 * Answers a login request. It parses the XML request body, checks the BD_Usuario and BD_Senha
 * attributes of each row against ServicosUsuario.validarUsuario, and writes one
 * <login>true</login> or <login>false</login> per row inside a <dados> element. The servico method
 * prepends an XML declaration to what leXml builds. If anything fails, leXml appends a fixed
 * transacao block with id 0.
 */
package br.com.valnorio.freecommerce.web.administracao.interfaces.business.servicos.login;

import br.com.valnorio.freecommerce.logic.services.ServicosUsuario;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

public class LoginServicos {

    public String servico(String servico, InputStream in) {
        String resposta = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n";
        resposta += leXml(servico, in);
        return resposta;
    }
    private String leXml(String servico, InputStream in) {
        Document doc = null;
        List list = new ArrayList();
        SAXBuilder sb = new SAXBuilder("org.apache.xerces.parsers.SAXParser");
        // nao resolver entidades externas
        sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        boolean resultado=false;
        ServicosUsuario servicosUsuario = new ServicosUsuario();

        String resposta = "<dados>\n";
        try {
            doc = sb.build(in);
            // Rows are read from rs:data/z:row, using the rs and z prefixes declared on the root.
            // JDOM's getChild returns null when rs:data is absent, so the following call fails and
            // control moves to the catch.
            Namespace n1 = doc.getRootElement().getNamespace("rs");
            Namespace n2 = doc.getRootElement().getNamespace("z");
            list = doc.getRootElement().getChild("data", n1).getChildren("row", n2);
            // Each row is validated on its own. Two rows yield two <login> elements, and an empty
            // rs:data yields a <dados> element with none.
            for (int i = 0; i < list.size(); i++) {
                Element el = (Element) list.get(i);
                System.out.println("LOGIN SERVICOS - BD_Usuario:"+el.getAttributeValue("BD_Usuario"));
                resultado = servicosUsuario.validarUsuario(el.getAttributeValue("BD_Usuario"), el.getAttributeValue("BD_Senha"));
                resposta += "    <login>" + String.valueOf(resultado) + "</login>\n";
            }
        } catch (Exception e) {
            e.printStackTrace();
            resposta += "    <transacao>\n";
            resposta += "        <id>0</id>\n";
            resposta += "        <descricao>NAO IDENTIFICADO</descricao>\n";
            resposta += "        <identidade>LOGIN</identidade>\n";
            resposta += "    </transacao>\n";
        }
        // The closing tag is appended on both the success path and the error path, so callers get
        // a complete <dados> element.
        resposta += "</dados>";
        return resposta;
    }

    
}
