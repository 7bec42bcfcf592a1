/*
 * Holds the status check that the iCoupon list and lucky-draw parsers run before reading their own
 * fields, and a general parser for replies that carry only a status and three error messages. Both
 * read the first text child of <status>, <error_msg_en>, <error_msg_zh> and <error_msg_sc> under
 * each <langham> element. Each read has its own try, so a missing or empty field is left null. The
 * check throws a LanghamException built from those values when the status is rejected, while the
 * general parser returns them in a LanghamGeneralAPIResult.
 */
package com.weldavik.app.parser;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.LanghamGeneralAPIResult;
import com.weldavik.app.util.StringUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LanghamGeneralParser {
    /*
     * <langham>
        <status>statusXXX</status>
        <error_msg_en>error_msg_en_string_value</error_msg_en>
        <error_msg_zh>error_msg_zh_string_value</error_msg_zh>
        <error_msg_sc>error_msg_sc_string_value</error_msg_sc>
       </langham>
     */
    protected boolean checkValidStatus(Document doc) throws LanghamException{
        NodeList elements = doc.getElementsByTagName("langham");
        if(elements !=null){
            // These are declared outside the loop. With several <langham> elements, a field
            // missing from a later one keeps the value read from an earlier one.
            String status = null;
            String errMsgEn = null;
            String errMsgTc = null;
            String errMsgSc = null;
            for(int i=0; i < elements.getLength(); i++){
                Node node = elements.item(i);
                if(node.getNodeType() == Node.ELEMENT_NODE){
                    Element element = (Element) node;
                
                    try{
                        // The search runs over all descendants in document order, so the top-level
                        // <status> is taken only when it comes before any nested one. In the
                        // iCoupon list reply, a missing top-level status would pick up the first
                        // coupon's status, such as success, and throw.
                        Element element_status = (Element) element.getElementsByTagName("status").item(0);
                        status = element_status.getChildNodes().item(0).getNodeValue();
                    }catch(Exception err){
                        // do nothing
                    }                    
                    
                    try{
                        Element element_error_msg_en = (Element) element.getElementsByTagName("error_msg_en").item(0);
                        errMsgEn = element_error_msg_en.getChildNodes().item(0).getNodeValue();
                    }catch(Exception err){
                        // do nothing
                    }    
                    
                    try{
                        Element element_error_msg_zh = (Element) element.getElementsByTagName("error_msg_zh").item(0);
                        errMsgTc = element_error_msg_zh.getChildNodes().item(0).getNodeValue();
                    }catch(Exception err){
                        // do nothing
                    }    
                    
                    try{
                        Element element_error_msg_sc = (Element) element.getElementsByTagName("error_msg_sc").item(0);
                        errMsgSc = element_error_msg_sc.getChildNodes().item(0).getNodeValue();
                    }catch(Exception err){
                        // do nothing
                    }    
                    
                    
                    // statuses 0 and 3 are accepted, any other non-empty status is an error
                    if(!StringUtil.isStringEmpty(status)){
                        // Trimming lets " 0 " pass, but the exception carries the untrimmed
                        // status. A status that is missing, or that StringUtil.isStringEmpty
                        // treats as empty, skips this test, and the reply is accepted.
                        if(status.trim().equals("0") || status.trim().equals("3")){
                            
                        }else{
                            // Thrown for the first rejected element, so later <langham> elements
                            // are not examined.
                            throw new LanghamException(status,errMsgEn,errMsgTc,errMsgSc);
                        }
                    }
                }
            }
        }
        
        
        return true;
        
    }
    
    /**
     * Unlike checkValidStatus, this accepts any status and returns it with the messages of the
     * first <langham> element, leaving the caller to judge it. Returns null when there is no such
     * element.
     */
    public LanghamGeneralAPIResult parseLanghamGeneralAPIResult(Document doc) throws LanghamException {
        try{
            NodeList elements = doc.getElementsByTagName("langham");
            if(elements !=null){
                for(int i=0; i < elements.getLength(); i++){
                    Node node = elements.item(i);
                    if(node.getNodeType() == Node.ELEMENT_NODE){
                        Element element = (Element) node;
                        String status = null;
                        String messageEn = null;
                        String messageTc = null;
                        String messageSc = null;
                    
                        try{
                            Element element_status = (Element) element.getElementsByTagName("status").item(0);
                            status = element_status.getChildNodes().item(0).getNodeValue();
                        }catch(Exception err){
                            // do nothing
                        }                    
                        
                        try{
                            Element element_message_en = (Element) element.getElementsByTagName("error_msg_en").item(0);
                            messageEn = element_message_en.getChildNodes().item(0).getNodeValue();
                        }catch(Exception err){
                            // do nothing
                        }    
                        
                        try{
                            Element element_message_zh = (Element) element.getElementsByTagName("error_msg_zh").item(0);
                            messageTc = element_message_zh.getChildNodes().item(0).getNodeValue();
                        }catch(Exception err){
                            // do nothing
                        }   
                        
                        try{
                            Element element_message_sc = (Element) element.getElementsByTagName("error_msg_sc").item(0);
                            messageSc =  element_message_sc.getChildNodes().item(0).getNodeValue();
                        }catch(Exception err){
                            // do nothing
                        }   
                        
                        return new LanghamGeneralAPIResult(status,messageEn,messageTc,messageSc);
                    }
                    
                }
            }
            
            return null;
            
        }catch(Exception err){
            // Only failures outside the per-field tries reach this point, such as a null document.
            throw new LanghamException("1", "parser_error_gereral_message");  
        }
        
    }
}
