/*
 * download is the one method that talks to the network: it builds the parameter string, opens the
 * connection, sends the body for POST and reads the whole answer into a byte array. downloadXML
 * parses those bytes into a DOM document, downloadPList wraps that document in a PList, and
 * downloadReaderForGson decodes the bytes as UTF-8. Every failure leaves as a LanghamException
 * with STATUS_CODE_FAIL, and the connection is disconnected in every case.
 */
package com.weldavik.app.service.impl;

import android.content.Context;

import com.longevitysoft.android.xml.plist.domain.PList;
import com.weldavik.app.Constants;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.service.HttpConnectionService;
import com.weldavik.app.util.LogController;

import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Sends one request with its parameters (form-encoded for POST, a query string for GET) and
 * returns the answer as a DOM document, a PList or a reader.
 */
public class HttpConnectionServiceImpl implements HttpConnectionService {

	public enum CALLING_METHOD {
		GET, POST
	}

	private Context context;

	public HttpConnectionServiceImpl(Context context) {
		this.context = context;
	}

	@Override
	public Document downloadXML(String url, String[] keyNames, String[] keyValues, CALLING_METHOD callingMethod) throws LanghamException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(download(url, keyNames, keyValues, callingMethod)));
		} catch (LanghamException e) {
			throw e;
		} catch (Exception e) {
			throw new LanghamException(Constants.STATUS_CODE_FAIL, Constants.PARSER_ERROR_GERERAL_MESSAGE);
		}
	}

	@Override
	public PList downloadPList(String url, String[] keyNames, String[] keyValues, CALLING_METHOD callingMethod) throws LanghamException {
		return new PList(downloadXML(url, keyNames, keyValues, callingMethod));
	}

	@Override
	public Reader downloadReaderForGson(String url, String[] keyNames, String[] keyValues, CALLING_METHOD callingMethod) throws LanghamException {
		try {
			return new InputStreamReader(new ByteArrayInputStream(download(url, keyNames, keyValues, callingMethod)), "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new LanghamException(Constants.STATUS_CODE_FAIL, e.getMessage());
		}
	}

	private byte[] download(String url, String[] keyNames, String[] keyValues, CALLING_METHOD callingMethod) throws LanghamException {
		HttpURLConnection connection = null;
		try {
			StringBuilder params = new StringBuilder();
			if (keyNames != null && keyValues != null) {
				// Only as many pairs as the shorter array holds are sent: names a, b, c with
				// values 1, 2 give a=1&b=2. A null value is sent as an empty value, and each name
				// and value is URL-encoded as UTF-8.
				for (int i = 0; i < keyNames.length && i < keyValues.length; i++) {
					if (params.length() > 0) {
						params.append('&');
					}
					params.append(URLEncoder.encode(keyNames[i], "UTF-8")).append('=')
							.append(URLEncoder.encode(keyValues[i] == null ? "" : keyValues[i], "UTF-8"));
				}
			}
			boolean isPost = callingMethod == CALLING_METHOD.POST;
			// For GET, the parameters are appended to the url, joined with & when it already has a
			// query: a url ending in ?x=1 plus a=1 ends in ?x=1&a=1. For POST, the url is left as
			// is and the parameters go in the body.
			String target = (!isPost && params.length() > 0) ? url + (url.contains("?") ? "&" : "?") + params : url;
			LogController.log("HttpConnectionServiceImpl " + callingMethod + " " + target);
			connection = (HttpURLConnection) new URL(target).openConnection();
			connection.setConnectTimeout(Constants.HTTP_TIMEOUT);
			connection.setReadTimeout(Constants.HTTP_SOCKET_TIMEOUT);
			if (isPost) {
				connection.setRequestMethod("POST");
				// setDoOutput must be set before getOutputStream, and the body is written before
				// getResponseCode, which sends the request.
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(params.toString().getBytes("UTF-8"));
				out.close();
			}
			// Any status other than 200, including other 2xx codes and redirects that were not
			// followed, ends with the general download message.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new LanghamException(Constants.STATUS_CODE_FAIL, Constants.DOWNLOAD_RETURN_NULL_GERERAL_MESSAGE);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			// The whole body is buffered in memory before any parsing.
			while ((length = in.read(buffer)) > 0) {
				body.write(buffer, 0, length);
			}
			in.close();
			return body.toByteArray();
		} catch (LanghamException e) {
			throw e;
		} catch (Exception e) {
			throw new LanghamException(Constants.STATUS_CODE_FAIL, e.getMessage());
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

}
