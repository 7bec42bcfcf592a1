/*
 * Turns a version-check reply into a DatabaseVersionCheckResult built from the issue, version and
 * database link text of the first <langham> element. The reply's status is not checked here, and
 * any lookup failure comes out as one generic LanghamException.
 */
package com.weldavik.app.parser;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.DatabaseVersionCheckResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ContentServiceObjectParser extends LanghamGeneralParser{

   /* 
    <langham>
    <issue>0</issue>
    <version>3.0</version>
    <db>
    <link>localdb_xml_link</link>
    </db>
    </langham>
    */
    
    public DatabaseVersionCheckResult parseDatabaseVersionCheck(Document doc) throws LanghamException{
        try{
            NodeList elements = doc.getElementsByTagName("langham");
            if(elements !=null){
                for(int i=0; i < elements.getLength(); i++){
                    Node node = elements.item(i);
                    if(node.getNodeType() == Node.ELEMENT_NODE){
                        Element element = (Element) node;
                        
                        // getElementsByTagName searches all descendants, so the first <issue> in
                        // document order is used. An absent or empty element gives a null node,
                        // and the NullPointerException that follows is caught below. Values are
                        // returned untrimmed.
                        Element element_issue = (Element) element.getElementsByTagName("issue").item(0);
                        String issue = element_issue.getChildNodes().item(0).getNodeValue();
                        
                        Element element_v = (Element) element.getElementsByTagName("version").item(0);
                        String version = element_v.getChildNodes().item(0).getNodeValue();
                        
                        // <db> may hold whitespace text before its child element, so <link>
                        // is looked up by name.
                        Element element_db = (Element) element.getElementsByTagName("db").item(0);
                        // the link is nested one level below <db>
                        String dbLink = element_db.getElementsByTagName("link").item(0).getFirstChild().getNodeValue();
                        
                        return new DatabaseVersionCheckResult(issue,version,dbLink);
                    }
                    
                }
            }
            
            // Reached only when the document has no <langham> element node.
            return null;
            
        }catch(Exception err){
            // Every failure, a null document included, is reported with code 1 and the same
            // message key, so the cause is not kept.
            throw new LanghamException("1", "parser_error_gereral_message");  
        }
    }

}
