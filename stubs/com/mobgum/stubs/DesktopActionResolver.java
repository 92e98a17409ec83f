//Stand-in for the platform's Facebook sign-in and analytics, which the desktop does not have: it logs each call
package com.mobgum.stubs;

import com.badlogic.gdx.Gdx;
import com.mobgum.engine.ActionResolver;

public class DesktopActionResolver implements ActionResolver {
	
	public void signUpFacebook() {
		Gdx.app.log("ActionResolver", "Facebook sign-in is not available here");
	}
	
	public void trackEvent(String category, String action, String label) {
		Gdx.app.log("ActionResolver", "trackEvent: " + category + ", " + action + ", " + label);
	}
}
