/*
 * Holds one site as it moves between database rows, the in-memory lists and the dialogs. The
 * four-field constructor leaves id at 0, and code that needs the row id sets it afterwards.
 * Because it is Serializable, it can be put into an Intent or Bundle as an extra.
 */
package com.alnoto.navigationtool.entity;

import java.io.Serializable;

/**
 * 网站数据
 */
public class URLData implements Serializable {

	private static final long serialVersionUID = 1L;

	int     id;
	String  name;
	String  url;
	int     sort;
	int     type;

	public URLData() {

	}

	public URLData(String name, String url, int sort, int type) {
		this.name = name;
		this.url = url;
		this.sort = sort;
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public int getSort() {
		return sort;
	}

	public int getType() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setType(int type) {
		this.type = type;
	}

	// A site is the same site whichever table gave it its id: name, url, sort and type decide.
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof URLData)) {
			return false;
		}
		URLData other = (URLData) o;
		// String.valueOf lets a null name or url be compared without throwing.
		return String.valueOf(name).equals(String.valueOf(other.name))
				&& String.valueOf(url).equals(String.valueOf(other.url))
				&& sort == other.sort && type == other.type;
	}

	@Override
	public int hashCode() {
		// Only name and url feed the hash; sites that are equal always share them, and sites that
		// differ only in sort or type simply collide.
		return String.valueOf(name).hashCode() * 31 + String.valueOf(url).hashCode();
	}

}
