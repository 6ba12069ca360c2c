/*
 * Holds the version-check answer that UpdateTask fills from JSON through Gson: a status code,
 * where 0 means an update is offered, the server's version number, and the download URL. The
 * no-argument constructor lets Gson create the object before it sets the fields.
 */
package com.alnoto.navigationtool.entity;

import java.io.Serializable;

public class CheckVersionObject implements Serializable {

	private static final long serialVersionUID = 1L;

	int     code;
	int     version;
	String  url;

	public CheckVersionObject() {

	}

	public CheckVersionObject(int code, int version, String url) {
		super();
		this.code = code;
		this.version = version;
		this.url = url;
	}

	public int getCode() {
		return code;
	}

	public String getUrl() {
		return url;
	}

	public int getVersion() {
		return version;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return "CheckVersionObject [code=" + code + ", version=" + version
				+ ", url=" + url + "]";
	}

}
