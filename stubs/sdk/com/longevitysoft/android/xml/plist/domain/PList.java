// Stand-in for the PList document type of the longevitysoft Android plist library, which no
// registry serves. The app only names the type (HttpConnectionService.downloadPList); this one
// holds the parsed XML document of the property list.
package com.longevitysoft.android.xml.plist.domain;

import org.w3c.dom.Document;

public class PList {

	private final Document document;

	public PList(Document document) {
		this.document = document;
	}

	public Document getDocument() {
		return document;
	}

}
