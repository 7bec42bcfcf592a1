package com.weldavik.app.service;

/**
 * Listens for senstation signals through the modem between senstationStart and senstationStop. A
 * received signal is passed as text, and accepted signals show progress. getSharingSenstationCode
 * returns null until a code arrives.
 */
public interface SenstationService {

	/**
	 * senstation signal callback entry, invoked when senstation service found the senstation
	 * @param text
	 */
	public void senstationSignal(String text);
	
	/**
	 * show progress dialog and perform the senstation progress
	 */
	public void senstationSignalAccepted(String text);

	/**
	 * testing for updating the senstation list
	 * @param text
	 */
	public void testingUpdate(String text);
	
	/**
	 * set senstation accept processing
	 * @param flag
	 */
	public void setAcceptedProcessing(boolean flag);
	
	/**
	 * started listening the senstation modem
	 */
	public void senstationStart();
	
	/**
	 * stop the listening the senstation modem
	 */
	public void senstationStop();
	
	
	/**
	 * get the latest senstation code received
	 * @return the code or null if no
	 */
	public String getSharingSenstationCode();
	
	/**
	 * clear up the timer thread
	 */
	public void clearUpThread();

}
