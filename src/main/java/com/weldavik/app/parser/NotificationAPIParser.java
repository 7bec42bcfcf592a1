/*
 * Parses two notification replies: the count of new notifications and the notification list. The
 * class does not extend LanghamGeneralParser, and neither method reads <status>, so a reply with
 * an error status is parsed like any other. The count parser turns every parsing failure into 0,
 * while the list parser turns any malformed notification into the generic LanghamException with
 * code 1.
 */
package com.weldavik.app.parser;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.LPNotification;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NotificationAPIParser {
    /**
     * Returns the trimmed <count> of the first <langham> element as an int. Zero means either that
     * there are no new notifications or that the reply could not be read.
     */
    public int parseNewNotificationCountResult(Document doc) throws LanghamException{
        /*
         * <langham>
            <status>0</status>
            <count>10</count>
           </langham>
         */
        
        try{
            NodeList elements = doc.getElementsByTagName("langham");
            if(elements !=null){
                for(int i=0; i < elements.getLength(); i++){
                    Node node = elements.item(i);
                    if(node.getNodeType() == Node.ELEMENT_NODE){
                        Element element = (Element) node;
                    
                        try{
                            Element element_product_detail = (Element) element.getElementsByTagName("count").item(0);
                            // For example, " 10 " gives 10. A missing or empty <count>, "abc", or
                            // "3000000000" (outside the int range) each throw, and the method
                            // returns 0.
                            return Integer.parseInt(element_product_detail.getChildNodes().item(0).getNodeValue().trim());
                        }catch(Exception err){
                            return 0;
                        }                    
                    }
                    
                }
            }
            // Also 0 when the document holds no <langham> element node.
            return 0;
            
        }catch (Exception err) {
            // Fail
            throw new LanghamException("1", "parser_error_gereral_message");  
        } 
    }
    
    /**
     * Collects the notifications of every <langham> element into one list. The list is empty when
     * no <notificationList> is present.
     */
    public List<LPNotification> parseNotificationListResult(Document doc) throws LanghamException{
        /*
         * <langham>
            <status>0</status>
            <notificationList>
             <notification>
              <isNew>N</isNew>
              <messageZh>message_zh_string_value</messageZh>
                 <messageSc>message_sc_string_value</messageSc>
                 <messageEn>message_en_string_value</messageEn>
              <publishDatetime>publish_datetime</publishDatetime>
             </notification>
            </notificationList>
           </langham>
         */
        try{
            NodeList elements = doc.getElementsByTagName("langham");
            if(elements !=null){
                List<LPNotification> notificationList = new ArrayList<LPNotification>();
                for(int i=0; i < elements.getLength(); i++){
                    Node node = elements.item(i);
                    if(node.getNodeType() == Node.ELEMENT_NODE){
                        Element element = (Element) node;
                    
                        // A message may be empty text. A notification missing any of its five
                        // fields, or having empty text in another, fails the whole reply.
                        try{
                            Element resultNode = null;
                            NodeList resultNodeList = null;
                            Element parseListNode = null;
                            
                            resultNodeList = element.getElementsByTagName("notificationList");                            
                            if(resultNodeList.getLength()>0){
                                resultNode = (Element) resultNodeList.item(0);
                                // getElementsByTagName finds <notification> elements at any depth
                                // below the first <notificationList>.
                                resultNodeList = resultNode.getElementsByTagName("notification");

                                for(int j = 0; j < resultNodeList.getLength(); j++){
                                    resultNode = (Element) resultNodeList.item(j);   
                                    String isNew = null;
                                    String messageZh = null;
                                    String messageSc = null;
                                    String messageEn = null;
                                    String publishDatetime = null;
                                    
                                    
                                    parseListNode = (Element) resultNode.getElementsByTagName("isNew").item(0);
                                    // The value of the first child node is used, untrimmed. The
                                    // messages below use getTextContent instead, which also joins
                                    // text from any nested elements.
                                    isNew = parseListNode.getChildNodes().item(0).getNodeValue();
                                    
                                    
                                    parseListNode = (Element) resultNode.getElementsByTagName("messageZh").item(0);
                                    messageZh = parseListNode.getTextContent();
                                    
                                    parseListNode = (Element) resultNode.getElementsByTagName("messageSc").item(0);
                                    messageSc = parseListNode.getTextContent();
                                    
                                    parseListNode = (Element) resultNode.getElementsByTagName("messageEn").item(0);
                                    messageEn = parseListNode.getTextContent();
                                    
                                    parseListNode = (Element) resultNode.getElementsByTagName("publishDatetime").item(0);
                                    publishDatetime = parseListNode.getChildNodes().item(0).getNodeValue();
                                    
                                    // The constructor order is isNew, messageEn, messageZh,
                                    // messageSc, publishDatetime, which differs from the order in
                                    // which the fields are read.
                                    LPNotification newNotification = new LPNotification(isNew,messageEn,messageZh,messageSc,publishDatetime);
                                    notificationList.add(newNotification);
                                    
                                }
                            }
                            
                        }catch(Exception err){
                            // The whole list is discarded, so one malformed notification also
                            // loses the ones already parsed.
                            throw new LanghamException("1", "parser_error_gereral_message");
                        }                    
                    }
                    
                }
                
                // Holds notifications from all <langham> elements, in document order.
                return notificationList;
                
            }
            return null;
            
        }catch (Exception err) {
            // Fail
            throw new LanghamException("1", "parser_error_gereral_message");  
        } 
    }

}
