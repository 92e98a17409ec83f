package com.mobgum.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

//Art, sound and font; the art and sound are blank placeholders

public class AssetProvider {
	
	public TextureRegion buttonShaded = region("button_shaded.png");
	public TextureRegion friendsFacebook = region("friends_facebook.png");
	public Sound buttonSound = Gdx.audio.newSound(Gdx.files.internal("button.wav"));
	public BitmapFont fontMain = new BitmapFont();
	
	//Scales from the smaller side, so text fits the boxes
	float mindim = Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	public float fontScaleSmall = mindim*0.003f;
	public float fontScaleMedium = mindim*0.0036f;
	public float fontScaleXXLarge = mindim*0.006f;
	
	TextureRegion region(String path) {
		return new TextureRegion(new Texture(Gdx.files.internal(path)));
	}
}
