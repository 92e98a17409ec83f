/*
 * Draws a touchable rectangle with a tinted texture and an optional square icon, and draws its
 * label in a separate pass. When checkInput sees a touch begin inside the bounds, it plays the
 * sound and can start a short wobble. render then decays the wobble and scales the box about its
 * centre. renderTextLabel draws the label afterwards with its own font scale and fade.
 */
package com.mobgum.engine.ui.element;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;
import com.mobgum.engine.EngineController;

//A touchable box with a texture, an optional icon and a label

public class Button {
	
	EngineController engine;
	public Rectangle bounds = new Rectangle();
	TextureRegion texture;
	TextureRegion icon;
	float iconShrinker;
	Color color = new Color(Color.WHITE);
	/**
	 * When null, the button keeps its normal colour while held.
	 */
	Color colorDepressed;
	Color fontColor = new Color(Color.WHITE);
	String label = "";
	int textAlignment = Align.center;
	Sound sound;
	boolean wobbleReact;
	//Time left of the wobble after a press
	float wobble;
	
	//The last argument is false at every call; nothing gives true a meaning
	public Button(EngineController engine, float x, float y, float width, float height, boolean option) {
		this.engine = engine;
		set(x, y, width, height);
	}
	
	public void set(float x, float y, float width, float height, boolean option) {
		set(x, y, width, height);
	}
	
	public void set(float x, float y, float width, float height) {
		bounds.set(x, y, width, height);
	}
	
	public void setTexture(TextureRegion texture) {
		this.texture = texture;
	}
	
	public void setIcon(TextureRegion icon) {
		this.icon = icon;
	}
	
	public void setIconShrinker(float iconShrinker) {
		this.iconShrinker = iconShrinker;
	}
	
	public void setColor(Color color) {
		this.color = color;
	}
	
	public void setColorDepressed(Color colorDepressed) {
		this.colorDepressed = colorDepressed;
	}
	
	public void setFontColor(Color fontColor) {
		this.fontColor = fontColor;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public void setTextAlignment(int textAlignment) {
		this.textAlignment = textAlignment;
	}
	
	public void setSound(Sound sound) {
		this.sound = sound;
	}
	
	public void setWobbleReact(boolean wobbleReact) {
		this.wobbleReact = wobbleReact;
	}
	
	//True on the frame a touch lands inside
	public boolean checkInput() {
		if(!Gdx.input.justTouched() || !engine.touchIn(bounds))
			return false;
		if(sound != null)
			sound.play();
		if(wobbleReact)
			wobble = 0.3f;
		return true;
	}
	
	public void render(SpriteBatch batch, float delta) {
		// Counts down by frame time and stops at zero, so a wobble of 0.3 lasts 0.3 seconds of
		// frames.
		wobble = Math.max(0.0f, wobble - delta);
		// The swing shrinks with the wobble. At the start, wobble 0.3 gives sin(12)*0.06, about
		// -0.032, so the box draws 3.2% smaller and then swings larger as the wobble fades to
		// none.
		float grow = MathUtils.sin(wobble*40.0f)*wobble*0.2f;
		float width = bounds.width*(1.0f + grow);
		float height = bounds.height*(1.0f + grow);
		// Moves back by half the size change, so the box grows and shrinks about its centre.
		float x = bounds.x - (width - bounds.width)*0.5f;
		float y = bounds.y - (height - bounds.height)*0.5f;
		// The pressed tint shows only while a touch is held inside the bounds.
		batch.setColor(colorDepressed != null && Gdx.input.isTouched() && engine.touchIn(bounds) ? colorDepressed : color);
		batch.draw(texture, x, y, width, height);
		// Resets the batch tint so later draws in this batch are not coloured by the button.
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		if(icon != null) {
			// The icon is a square inset from the left edge. With iconShrinker 0.2 and height 100
			// it is 60 across and sits 20 in.
			float margin = height*iconShrinker;
			batch.draw(icon, x + margin, y + margin, height - 2*margin, height - 2*margin);
		}
	}
	
	public void renderTextLabel(SpriteBatch batch, BitmapFont font, float scale, float alpha, float delta) {
		// The scale stays on the passed font for any later draw with it.
		font.getData().setScale(scale);
		// The alpha argument multiplies the label's own alpha, so 0.5 halves it.
		font.setColor(fontColor.r, fontColor.g, fontColor.b, fontColor.a*alpha);
		// The text's top goes half a cap height above the box's middle, so the capitals sit
		// centred vertically.
		font.draw(batch, label, bounds.x, bounds.y + (bounds.height + font.getCapHeight())*0.5f, bounds.width, textAlignment, false);
	}
}
