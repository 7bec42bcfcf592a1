/*
 * Turns the reply document into an AddAndUpdateUserResult once checkValidStatus has accepted it.
 * Only the first langham element is read, and any failure while reading becomes one
 * LanghamException with code 1.
 */
package com.weldavik.app.parser;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.AddAndUpdateUserResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the reply of addNUpdateUser:
 * <langham><status/><isUpdate/><message_en/><message_zh/><message_sc/><link/></langham>
 */
public class AddAndUpdateParser extends LanghamGeneralParser {

	public AddAndUpdateUserResult parseAddAndUpdateUserResult(Document doc) throws LanghamException {
		checkValidStatus(doc);
		try {
			NodeList elements = doc.getElementsByTagName("langham");
			if (elements.getLength() == 0) {
				return null;
			}
			Element element = (Element) elements.item(0);
			// The messages are passed as zh, sc, en, not in the order their tags appear in the
			// reply.
			return new AddAndUpdateUserResult(text(element, "status"), text(element, "isUpdate"),
					text(element, "message_zh"), text(element, "message_sc"), text(element, "message_en"),
					text(element, "link"));
		} catch (Exception err) {
			throw new LanghamException("1", "parser_error_gereral_message");
		}
	}

	// The text of the first child element of that name, or null.
	private String text(Element element, String tagName) {
		// Matches at any depth below element, in document order, not only direct children.
		NodeList nodes = element.getElementsByTagName(tagName);
		return nodes.getLength() > 0 ? nodes.item(0).getTextContent() : null;
	}

}
