/*
 * Parses four lucky-draw replies: draw status with its award list, the outcome of a draw action,
 * an award lock and a form submission. The first three run the inherited checkValidStatus before
 * anything else, so a rejected status throws with the server's messages, while the submit-form
 * parser returns status and messages as data. Every field has its own try and falls back to null,
 * so a partial reply still yields an object. Only failures outside those tries become the generic
 * LanghamException with code 1.
 */
package com.weldavik.app.parser;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.CheckLuckyDrawStatusResult;
import com.weldavik.app.pojo.LuckyDrawActionResult;
import com.weldavik.app.pojo.LuckyDrawLockAwardResult;
import com.weldavik.app.pojo.LuckyDrawSubmitFormResult;
import com.weldavik.app.pojo.UserAward;
import com.weldavik.app.util.LogController;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LuckyDrawParser extends LanghamGeneralParser {

    /**
     * Builds one CheckLuckyDrawStatusResult from the top-level status, id, awardId and chance,
     * plus a UserAward for every <award> under <awardList>.
     */
    public CheckLuckyDrawStatusResult parseLuckyDrawStatusResult(Document doc) throws LanghamException {
        // This is outside the try, so a status rejection is not replaced by the generic parser
        // error.
        super.checkValidStatus(doc);
        /*
          <langham>
            <status>0</status>
            <id>luckyDrawId</id>
            <awardId>award_id</awardId>
            <chance>4</chance>
            <awardList>
             <award>
              <awardId>5</awardId>
              <status>Y</status>
              <username>username_value</username>
              <idNumber>id_number_value</idNumber>
              <phone>phone_value</phone>
             </award>
             <award>
              <awardId>3</awardId>
              <status>N</status>
              </award>
            </awardList>
           </langham>
         */
        
        try{
            NodeList elements = doc.getElementsByTagName("langham");
            if(elements !=null){
                // Created once before the loop, so awards from every <langham> element collect in
                // this one list, and every result built in the loop shares it.
                List<UserAward> awardList = new ArrayList<UserAward>();
                // Overwritten for each element node and returned after the loop, so the last
                // <langham> element wins. It stays null when there is none.
                CheckLuckyDrawStatusResult mainResult = null;
                
                for(int i=0; i < elements.getLength(); i++){
                    Node node = elements.item(i);
                    if(node.getNodeType() == Node.ELEMENT_NODE){
                        Element element = (Element) node;
                        
                        String status = null;
                        String id = null;
                        String awardId = null;
                        String chance = null;
                        Element childNode = null;
                        
                        try{
                            // checkValidStatus has already run, so a status found here trims to 0
                            // or 3 unless StringUtil.isStringEmpty treated it as empty.
                            childNode = (Element) element.getElementsByTagName("status").item(0);
                            status = childNode.getChildNodes().item(0).getNodeValue();
                        }catch(Exception e){
                            status = null;
                        }
                        
                        try{
                            childNode = (Element) element.getElementsByTagName("id").item(0);
                            id = childNode.getChildNodes().item(0).getNodeValue();
                        }catch(Exception e){
                            id = null;
                        }
                        
                        try{
                            // The search covers all descendants, so the top-level <awardId> is
                            // found only because it comes before <awardList>. If it were absent,
                            // the first award's id, 5 in the sample, would be read instead.
                            childNode = (Element) element.getElementsByTagName("awardId").item(0);
                            awardId = childNode.getChildNodes().item(0).getNodeValue();
                        }catch(Exception e){
                            awardId = null;
                        }
                        
                        try{
                            // Kept as text and not parsed as a number.
                            childNode = (Element) element.getElementsByTagName("chance").item(0);
                            chance = childNode.getChildNodes().item(0).getNodeValue();
                        }catch(Exception e){
                            chance = null;
                        }

                        
                        NodeList awardNodeList = element.getElementsByTagName("awardList");
                        
                        // Without <awardList>, the result still carries the shared list, which is
                        // empty unless an earlier element filled it.
                        if(awardNodeList.getLength()>0){
                            Element resultNode = (Element) awardNodeList.item(0);
                            awardNodeList = resultNode.getElementsByTagName("award");
                            
                            for(int j = 0; j < awardNodeList.getLength(); j++){
                                
                                String newAwardId = null;
                                String newAwardStatus = null;
                                String newAwardUserName = null;
                                String newAwardIdNumber = null;
                                String newAwardPhone = null;


                                
                                // childNode now holds the award element. The top-level fields were
                                // read above, so nothing below uses its earlier value.
                                childNode = (Element) awardNodeList.item(j);
                                
                                try{
                                    // Each award field falls back to null on its own. The sample's
                                    // second award, with only awardId 3 and status N, therefore
                                    // becomes a UserAward with null username, idNumber and phone
                                    // instead of being dropped.
                                    NodeList list = childNode.getElementsByTagName("awardId");
                                    Element temp = (Element) list.item(0);
                                    newAwardId = temp.getChildNodes().item(0).getNodeValue();
                                }catch(Exception e){
                                    newAwardId = null;
                                }
                                
                                try{
                                    // Searched within this <award> only, so the top-level <status>
                                    // is not picked up.
                                    NodeList list = childNode.getElementsByTagName("status");
                                    Element temp = (Element) list.item(0);
                                    newAwardStatus = temp.getChildNodes().item(0).getNodeValue();
                                }catch(Exception e){
                                    newAwardStatus = null;
                                }
                                
                                try{
                                    NodeList list = childNode.getElementsByTagName("username");
                                    Element temp = (Element) list.item(0);
                                    newAwardUserName = temp.getChildNodes().item(0).getNodeValue();
                                }catch(Exception e){
                                    newAwardUserName = null;
                                }
                                
                                try{
                                    NodeList list = childNode.getElementsByTagName("idNumber");
                                    Element temp = (Element) list.item(0);
                                    newAwardIdNumber = temp.getChildNodes().item(0).getNodeValue();
                                }catch(Exception e){
                                    newAwardIdNumber = null;
                                }
                                
                                try{
                                    NodeList list = childNode.getElementsByTagName("phone");
                                    Element temp = (Element) list.item(0);
                                    newAwardPhone = temp.getChildNodes().item(0).getNodeValue();
                                }catch(Exception e){
                                    newAwardPhone = null;
                                }
                                
                                
                                UserAward newAward = new UserAward(newAwardId,newAwardStatus,newAwardUserName,newAwardIdNumber,newAwardPhone);
                                awardList.add(newAward);
                            }
                        }
                        
                        mainResult = new CheckLuckyDrawStatusResult(status,id,awardId,chance,awardList);

                    }
                    
                }
                return mainResult;
            }
            
            return null;
            
        }catch(Exception err){
            throw new LanghamException("1", "parser_error_gereral_message");  
        }
        
    }

    /**
     * Reads status, awardId and id from a draw-action reply, returning the values of the last
     * <langham> element node.
     */
    public LuckyDrawActionResult parseLuckyDrawActionResult(Document doc) throws LanghamException {
        super.checkValidStatus(doc);
        /*
         * <langham>
            <status>0</status>
            <awardId>award_id</awardId>
            <id>luckyDrawId</id>
           </langham>
         */
        
        LogController.log("parseLuckyDrawActionResult 1 document=null? "+ (doc==null));
        
        try{
            NodeList elements = doc.getElementsByTagName("langham");
            if(elements !=null){
                LuckyDrawActionResult mainResult = null;
                
                for(int i=0; i < elements.getLength(); i++){
                    Node node = elements.item(i);
                    if(node.getNodeType() == Node.ELEMENT_NODE){
                        Element element = (Element) node;
                        
                        String status = null;
                        String awardId = null;
                        String id = null;
                        Element childNode = null;
                        
                        try{
                            childNode = (Element) element.getElementsByTagName("status").item(0);
                            status = childNode.getChildNodes().item(0).getNodeValue();
                        }catch(Exception e){
                            status = null;
                        }
                        
                        try{
                            childNode = (Element) element.getElementsByTagName("awardId").item(0);
                            awardId = childNode.getChildNodes().item(0).getNodeValue();
                        }catch(Exception e){
                            awardId = null;
                        }
                        
                        try{
                            childNode = (Element) element.getElementsByTagName("id").item(0);
                            id = childNode.getChildNodes().item(0).getNodeValue();
                        }catch(Exception e){
                            id = null;
                        }
                        
                        
                        // Values are stored as read, untrimmed. The status was either accepted or
                        // found empty by checkValidStatus.
                        mainResult = new LuckyDrawActionResult(status,awardId,id);
                        LogController.log("parseLuckyDrawActionResult result "+mainResult.toString());
                    }
                    
                }
                // True here means the document had no <langham> element node, and null is
                // returned.
                LogController.log("parseLuckyDrawActionResult 2 result=null? "+ (mainResult==null));
                return mainResult;
            }
            
            return null;
            
        }catch(Exception err){
            throw new LanghamException("1", "parser_error_gereral_message");  
        }
    }

    /**
     * Only the status check matters here. No other field is read, and a new
     * LuckyDrawLockAwardResult is returned whenever the status is accepted or empty.
     */
    public LuckyDrawLockAwardResult parseLuckyDrawLockAwardResult(Document doc) throws LanghamException {
        super.checkValidStatus(doc);
        
        /*
            <langham>
                <status>0</status>
            </langham>
        */
        
        LuckyDrawLockAwardResult result = new LuckyDrawLockAwardResult();
        
        return result;
    }

    /**
     * There is no status check, so an error status comes back inside the result together with the
     * three messages.
     */
    public LuckyDrawSubmitFormResult parseLuckyDrawSubmitFormResult(Document doc) throws LanghamException {
        /*
            <langham>
                <status>0</status>
                <error_msg_en>error_msg_en_string_value</error_msg_en>
                <error_msg_zh>error_msg_zh_string_value</error_msg_zh>
                <error_msg_sc>error_msg_sc_string_value</error_msg_sc>
            </langham>
        */
        
        try{
            NodeList elements = doc.getElementsByTagName("langham");
            if(elements !=null){
                LuckyDrawSubmitFormResult mainResult = null;
                for(int i=0; i < elements.getLength(); i++){
                    Node node = elements.item(i);
                    if(node.getNodeType() == Node.ELEMENT_NODE){
                        Element element = (Element) node;
                        
                        String status = null;
                        String message_en = null;
                        String message_zh = null;
                        String message_sc = null;
                        Element childNode = null;
                        
                        try{
                            childNode = (Element) element.getElementsByTagName("status").item(0);
                            status = childNode.getChildNodes().item(0).getNodeValue();
                        }catch(Exception e){
                            status = null;
                        }
                        
                        // The fields are read in the order zh, sc, en, but the constructor takes
                        // status, en, zh, sc.
                        try{
                            childNode = (Element) element.getElementsByTagName("error_msg_zh").item(0);
                            message_zh = childNode.getChildNodes().item(0).getNodeValue();
                        }catch(Exception e){
                            message_zh = null;
                        }
                        
                        try{
                            childNode = (Element) element.getElementsByTagName("error_msg_sc").item(0);
                            message_sc = childNode.getChildNodes().item(0).getNodeValue();
                        }catch(Exception e){
                            message_sc = null;
                        }
                        
                        try{
                            childNode = (Element) element.getElementsByTagName("error_msg_en").item(0);
                            message_en = childNode.getChildNodes().item(0).getNodeValue();
                        }catch(Exception e){
                            message_en = null;
                        }
                        

                        // As in the other parsers here, the last <langham> element node decides
                        // the result.
                        mainResult = new LuckyDrawSubmitFormResult(status,message_en,message_zh,message_sc);
                    }
                    
                }
                // Null here means no <langham> element node was found.
                LogController.log("parseLuckyDrawActionResult 2 result=null? "+ (mainResult==null));
                return mainResult;
            }
            
            return null;
            
        }catch(Exception err){
            throw new LanghamException("1", "parser_error_gereral_message");  
        }
        
    }

}
