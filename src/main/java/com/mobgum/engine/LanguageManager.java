/*
 * Loads the text bundle once, when the manager is built, and returns its entry for each key asked.
 */
package com.mobgum.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;

//Texts by key, from lang/strings.properties

public class LanguageManager {
	
	I18NBundle bundle = I18NBundle.createBundle(Gdx.files.internal("lang/strings"));
	
	public String getLang(String key) {
		return bundle.get(key);
	}
}
