package com.mobgum.engine;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ScreenUtils;

//The application: makes the assets and the engine, and hands each frame to the engine

public class MainGame extends ApplicationAdapter {
	
	//Preference that holds the username of a sign-in the server has not accepted yet
	public static final String PENDING_SIGN_IN = "pendingSignInUsername";
	
	public ActionResolver actionResolver;
	public AssetProvider assetProvider;
	public Preferences prefs;
	public EngineController engine;
	SpriteBatch batch;
	
	public MainGame(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		prefs = Gdx.app.getPreferences("com.mobgum.engine");
		assetProvider = new AssetProvider();
		batch = new SpriteBatch();
		engine = new EngineController(this);
	}

	@Override
	public void render() {
		ScreenUtils.clear(1.0f, 1.0f, 1.0f, 1.0f);
		engine.render(batch, Gdx.graphics.getDeltaTime());
	}
	
	public void drawRegistrationBackground(SpriteBatch batch, float delta) {
		batch.setColor(0.85f, 0.9f, 0.95f, 1.0f);
		batch.draw(assetProvider.buttonShaded, 0, 0, engine.width, engine.height);
	}
	
	public String retrievePendingSignInUsernameField() {
		return prefs.getString(PENDING_SIGN_IN, "");
	}
}
