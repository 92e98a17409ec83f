package com.mobgum.engine;

//What the platform does for the engine

public interface ActionResolver {
	public void signUpFacebook();
	public void trackEvent(String category, String action, String label);
}
