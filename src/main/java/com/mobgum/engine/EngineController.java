package com.mobgum.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;
import com.drarora.ui.screens.LoginExistingGroup;
import com.drarora.ui.screens.ResetPasswordTokenGroup;
import com.mobgum.engine.ui.base.ScreenBase;

//Holds the screen size, the managers and the screens, and runs the current screen each frame

public class EngineController {
	
	public MainGame game;
	public float width = Gdx.graphics.getWidth();
	public float height = Gdx.graphics.getHeight();
	public float mindim = Math.min(width, height);
	public boolean landscape = width > height;
	
	public Specializer specializer = new Specializer();
	public LanguageManager languageManager = new LanguageManager();
	public AlertManager alertManager = new AlertManager();
	public NetManager netManager = new NetManager(this);
	public ActionResolver actionResolver;
	
	public LoginExistingGroup loginExistingGroup = new LoginExistingGroup(this);
	public ResetPasswordTokenGroup resetPasswordTokenGroup = new ResetPasswordTokenGroup(this);
	public ScreenBase currentScreen = loginExistingGroup;
	
	//Text of the waiting overlay; null when none shows
	public String waitingText;
	
	public EngineController(MainGame game) {
		this.game = game;
		actionResolver = game.actionResolver;
		loginExistingGroup.init();
	}
	
	public void openScreen(ScreenBase screen) {
		currentScreen.close();
		currentScreen = screen;
		screen.open();
	}
	
	public void startWaitingOverlay(String text) {
		waitingText = text;
	}
	
	//Touch y is flipped: the screen counts it from the top
	public boolean touchIn(Rectangle bounds) {
		return bounds.contains(Gdx.input.getX(), height - Gdx.input.getY());
	}
	
	public void render(SpriteBatch batch, float delta) {
		//An alert or waiting overlay takes the input, and a touch ends it
		String shown = alertManager.text != null ? alertManager.text : waitingText;
		if(shown == null)
			currentScreen.updateInput(delta);
		else if(Gdx.input.justTouched()) {
			if(alertManager.text != null)
				alertManager.text = null;
			else
				waitingText = null;
		}
		
		currentScreen.render(batch, delta);
		if(shown != null)
			drawMessage(batch, shown);
	}
	
	//The text over a dimmed screen
	void drawMessage(SpriteBatch batch, String text) {
		BitmapFont font = game.assetProvider.fontMain;
		batch.begin();
		batch.setColor(0.0f, 0.0f, 0.0f, 0.7f);
		batch.draw(game.assetProvider.buttonShaded, 0, 0, width, height);
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		font.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		font.getData().setScale(game.assetProvider.fontScaleMedium);
		font.draw(batch, text, width*0.05f, height*0.55f, width*0.9f, Align.center, true);
		batch.end();
	}
}
