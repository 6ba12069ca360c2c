/*
 * Its generic argument tells Gson to parse the version answer as a CheckVersionObject.
 */
package com.alnoto.navigationtool.updateversion;

import com.google.gson.reflect.TypeToken;
import com.alnoto.navigationtool.entity.CheckVersionObject;

class VersionTypeToken extends TypeToken<CheckVersionObject> {
	
	final UpdateTask task;

	VersionTypeToken(UpdateTask task) {
		this.task = task;
	}
}
