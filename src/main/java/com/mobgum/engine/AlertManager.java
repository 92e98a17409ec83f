package com.mobgum.engine;

//Holds the alert that shows until the next touch

public class AlertManager {
	
	//Null when no alert shows
	public String text;
	
	public void alert(String text) {
		this.text = text;
	}
}
