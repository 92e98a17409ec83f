package com.mobgum.engine.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.mobgum.engine.MainGame;
import com.mobgum.stubs.DesktopActionResolver;

//Starts the program in a desktop window

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Login");
		config.setWindowedMode(480, 800);
		//The screens lay out once, from the size at start
		config.setResizable(false);
		new Lwjgl3Application(new MainGame(new DesktopActionResolver()), config);
	}
}
