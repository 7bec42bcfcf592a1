package com.weldavik.app.service;

/**
 * LangHam Place Membership card service
 */
public interface LPCardService {

	

}
