package com.weldavik.app.service;

/**
 * Creates the folders that file saving elsewhere expects to exist.
 */
public interface FileIOService {

	/**
	 * create file folder structure
	 */
	public void prepareFileStructure();

}
