/*
 * Carries the issue, version and database download link as strings, set once by the constructor
 * and only read afterwards. Being Serializable, it can travel in an Intent or Bundle.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * The server's content database issue, version and download link.
 */
public class DatabaseVersionCheckResult implements Serializable {

	private String issue;
	private String version;
	private String dbLink;

	public DatabaseVersionCheckResult(String issue, String version, String dbLink) {
		this.issue = issue;
		this.version = version;
		this.dbLink = dbLink;
	}

	public String getIssue() {
		return issue;
	}

	public String getVersion() {
		return version;
	}

	public String getDbLink() {
		return dbLink;
	}

}
