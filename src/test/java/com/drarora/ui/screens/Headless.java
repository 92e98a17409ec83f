package com.drarora.ui.screens;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.mobgum.engine.ActionResolver;
import com.mobgum.engine.MainGame;

//Shared test set-up: headless libGDX with a mock GL, a screen of the test's size and an input the test touches

public class Headless {
	
	static class TouchInput extends MockInput {
		int x, y;
		boolean touched;
		InputProcessor processor;
		public int getX() { return x; }
		public int getY() { return y; }
		public boolean isTouched() { return touched; }
		public boolean justTouched() { return touched; }
		public InputProcessor getInputProcessor() { return processor; }
		public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
	}
	
	static TouchInput input = new TouchInput();
	
	static {
		//Tests keep their preferences apart from the program's
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = ".prefs/tests/";
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> success = invocation -> {
			invocation.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.input = input;
	}
	
	//Starts the program's game on a screen of this size, with no sign-in pending
	static MainGame start(int width, int height, ActionResolver resolver) {
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return width; }
			public int getHeight() { return height; }
		};
		Gdx.app.getPreferences("com.mobgum.engine").clear();
		MainGame game = new MainGame(resolver);
		game.create();
		return game;
	}
	
	//Points at the middle of the bounds; y is flipped as on a real screen
	static void point(MainGame game, Rectangle bounds) {
		input.x = (int)(bounds.x + bounds.width/2);
		input.y = (int)(game.engine.height - bounds.y - bounds.height/2);
	}
	
	//A touch there for one frame
	static void touch(MainGame game, Rectangle bounds) {
		point(game, bounds);
		input.touched = true;
		game.render();
		input.touched = false;
	}
}
