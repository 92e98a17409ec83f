/*
 * Keeps two fixed RGBA colours, both fully opaque, in a libGDX Array in the order given.
 */
package com.mobgum.engine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

//The app's own colours

public class Specializer {
	public Array<Color> specializedColors = Array.with(new Color(0.2f, 0.4f, 0.8f, 1.0f), new Color(0.1f, 0.6f, 0.1f, 1.0f));
}
