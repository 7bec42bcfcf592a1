/*
 * Creates every folder in Constants.FILE_STRUCTURE_ARRAY together with its parents; folders that
 * already exist are left alone, and the result of mkdirs is not checked.
 */
package com.weldavik.app.service.impl;

import com.weldavik.app.Constants;
import com.weldavik.app.service.FileIOService;

import java.io.File;

public class FileIOServiceImpl implements FileIOService {

	@Override
	public void prepareFileStructure() {
		for (String folder : Constants.FILE_STRUCTURE_ARRAY) {
			new File(folder).mkdirs();
		}
	}

}
