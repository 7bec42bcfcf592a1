package com.weldavik.app.service;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.service.impl.HttpConnectionServiceImpl;
import com.longevitysoft.android.xml.plist.domain.PList;

import java.io.Reader;

import org.w3c.dom.Document;

/**
 * One request, three result forms: DOM, PList, or a Reader for Gson. keyNames and keyValues are
 * read as parallel arrays, the entry at index i of each forming one request parameter, so they
 * should have equal length. callingMethod selects how the request is sent.
 */
public interface HttpConnectionService {

	/**
	 * download request in type of XML
	 * @param url
	 * @param keyNames
	 * @param keyValues
	 * @param callingMethod
	 * @return
	 * @throws LanghamException
	 */
	public Document downloadXML(String url,
								String[] keyNames, 
								String[] keyValues,
								HttpConnectionServiceImpl.CALLING_METHOD callingMethod) throws LanghamException;

	
	/**
	 * download request in type of PList
	 * @param url
	 * @param keyNames
	 * @param keyValues
	 * @param callingMethod
	 * @return
	 * @throws LanghamException
	 */
	public PList downloadPList(	String url,
								String[] keyNames,
								String[] keyValues,
								HttpConnectionServiceImpl.CALLING_METHOD callingMethod) throws LanghamException;
	
	
	/**
	 * download request in type of json, using Google GSON framework
	 * @param url
	 * @param keyNames
	 * @param keyValues
	 * @param callingMethod
	 * @return
	 * @throws LanghamException
	 */
	public Reader downloadReaderForGson( String url,
										 String[] keyNames,
										 String[] keyValues,
										 HttpConnectionServiceImpl.CALLING_METHOD callingMethod)throws LanghamException;
}
