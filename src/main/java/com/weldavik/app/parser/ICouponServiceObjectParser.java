/*
 * Parses two iCoupon replies: a list of coupon statuses, each with optional transactions, and a
 * redeem result that holds a status and three error messages. The list parser first runs the
 * inherited status check, so a rejected reply throws with the server's messages before any coupon
 * is read. It then walks <icouponList>, <icoupon>, <transactionList> and <transaction> in nesting
 * order, adding Transaction objects to each ICouponStatus. The redeem parser has no such check and
 * returns whatever status the reply holds.
 */
package com.weldavik.app.parser;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.ICouponStatus;
import com.weldavik.app.pojo.LanghamGeneralAPIResult;
import com.weldavik.app.pojo.Transaction;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ICouponServiceObjectParser extends LanghamGeneralParser{
    /**
     * Gathers the coupons of every <langham> element into one list. The list is empty when the
     * reply has no <icouponList>.
     */
    public List<ICouponStatus> parseICouponListFromNetwork(Document doc) throws LanghamException{
        // This runs outside the try, so a LanghamException for a rejected status reaches the
        // caller with its own code and messages instead of the generic parser error.
        this.checkValidStatus(doc);
        /*
           <langham>
            <status>0</status>
            <icouponList>
             <icoupon>
              <icouponId>icouponId1</icouponId>
              <status>fail/success</status>
              <transactionList>
               <transaction>
                <transactionId>Final Status with success status : transaction id</transactionId>
                <transactionDatetime>Final Status with success status : tr
           ansaction date/time</transactionDatetime>
               </transaction>
               <transaction>
                <transactionId>>Final Status with success status : transaction id</transactionId>
                <transactionDatetime>Final Status with success status : transaction date/time</transactionDatetime>
               </transaction>
              </transactionList>
             </icoupon>
             <icoupon>
              <icouponId>icouponId4</icouponId>
              <status>fail/success</status>
              <transactionList>
               <transaction>
                <transactionId>Final Status with success status : transaction id</transactionId>
                <transactionDatetime>Final Status with success status : transaction date/time</transactionDatetime>
               </transaction>
               <transaction>
                <transactionId>Final Status with success status : transaction id</transactionId>
                <transactionDatetime>Final Status with success status : transaction date/time</transactionDatetime>
               </transaction>
              </transactionList>
             </icoupon>
            </icouponList>
           </langham>
         */
        try{
            NodeList elements = doc.getElementsByTagName("langham");
            if(elements !=null){
                List<ICouponStatus> results =new ArrayList<ICouponStatus>();
                for(int i=0; i < elements.getLength(); i++){
                    Node node = elements.item(i);
                    if(node.getNodeType() == Node.ELEMENT_NODE){
                        Element element = (Element) node;
                        
                        // Failures inside one <langham> element are swallowed, and coupons parsed
                        // before the failure stay in results while the rest are dropped. For
                        // example, with three coupons where the second lacks <icouponId>, the
                        // returned list holds only the first.
                        try{
                            NodeList resultNodeList = null;
                            Element parseListNode = null;
                            resultNodeList = element.getElementsByTagName("icouponList");
                            if(resultNodeList.getLength()>0){
                                Element resultNode = (Element) resultNodeList.item(0);
                                resultNodeList = resultNode.getElementsByTagName("icoupon");
                                
                                for(int j = 0; j < resultNodeList.getLength(); j++){
                                    // Further down, resultNode is reassigned to the transaction
                                    // list and then to each transaction. It is reloaded here from
                                    // resultNodeList, which the inner loops never touch, so each
                                    // pass starts at the right coupon.
                                    resultNode = (Element) resultNodeList.item(j);   
                                    List<Transaction> transactionList = null;
                                    
                                    NodeList recursiveList = resultNode.getElementsByTagName("icouponId");
                                    parseListNode = (Element) recursiveList.item(0);
                                    String iCouponId = parseListNode.getChildNodes().item(0).getNodeValue();
                                    
                                    // The search covers all of the coupon's descendants and takes
                                    // the first <status> in document order. In the sample that is
                                    // the coupon's own status, because it comes before its
                                    // transactions.
                                    recursiveList = resultNode.getElementsByTagName("status");
                                    parseListNode = (Element) recursiveList.item(0);
                                    String status = parseListNode.getChildNodes().item(0).getNodeValue();
                                    
                                    // A coupon without <transactionList> gets a null transaction
                                    // list, not an empty one. An empty <transactionList> gives an
                                    // empty list.
                                    recursiveList = resultNode.getElementsByTagName("transactionList");
                                    if(recursiveList.getLength()>0){
                                        transactionList = new ArrayList<Transaction>();
                                        resultNode = (Element) recursiveList.item(0);
                                        recursiveList = resultNode.getElementsByTagName("transaction");
                                        
                                        for(int k = 0; k < recursiveList.getLength(); k++){
                                            resultNode = (Element) recursiveList.item(k);
                                            
                                            parseListNode = (Element) resultNode.getElementsByTagName("transactionId").item(0);
                                            // Both transaction fields are required, untrimmed
                                            // text. A missing or empty one throws into the
                                            // swallowing catch above, which drops this coupon and
                                            // every coupon after it.
                                            String transactionId = parseListNode.getChildNodes().item(0).getNodeValue();
                                            
                                            parseListNode = (Element) resultNode.getElementsByTagName("transactionDatetime").item(0);
                                            String transactionDatetime = parseListNode.getChildNodes().item(0).getNodeValue();
                                            
                                            Transaction createdObject = new Transaction(transactionId,transactionDatetime);
                                            transactionList.add(createdObject);
                                        }

                                    }
                                    
                                    ICouponStatus createdObject = new ICouponStatus(iCouponId,status,transactionList);
                                    results.add(createdObject);
                                    
                                }
                            }
                        }catch(Exception e){
                            // do nothing
                        }
                    }
                }                
                
                // The list can be empty even when the reply is well formed.
                return results;
            }else{
                return null;
            }
        }catch(Exception err){
            // Fail
            throw new LanghamException("1", "parser_error_gereral_message");
        }
    }
    
    
    
    /**
     * Reads status and the three messages from the first <langham> element. Each field has its own
     * try, so a missing one stays null while the others are still read. There is no status check,
     * so an error status comes back as data.
     */
    public LanghamGeneralAPIResult parseRedeemICouponStatusFromNetwork(Document doc) throws LanghamException{
        /*
         * <langham>
            <status>status0</status>
            <error_msg_en>error_msg_en_string_value</error_msg_en>
            <error_msg_zh>error_msg_zh_string_value</error_msg_zh>
            <error_msg_sc>error_msg_sc_string_value</error_msg_sc>
           </langham>
         */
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
                    
                    // Returns on the first element node. The constructor receives the status, then
                    // the error_msg_en, error_msg_zh and error_msg_sc texts, in that order.
                    return new LanghamGeneralAPIResult(status,messageEn,messageTc,messageSc);
                }
                
            }
        }
        
        // Null when the document has no <langham> element node.
        return null;
    }
}
