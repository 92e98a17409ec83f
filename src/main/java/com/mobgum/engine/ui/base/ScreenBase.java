package com.mobgum.engine.ui.base;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.mobgum.engine.EngineController;

//A screen of the engine: built by init(), laid out by open(), driven each frame

public abstract class ScreenBase {
	
	public EngineController engine;
	
	public ScreenBase(EngineController engine) {
		this.engine = engine;
	}
	
	public abstract void init();
	public abstract void open();
	public abstract void render(SpriteBatch batch, float delta);
	public abstract void updateInput(float delta);
	public abstract void close();
	public abstract void dispose();
}
