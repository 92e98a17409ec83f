/*
 * Holds one line of typed text in a rectangle and draws it over a background texture. The owning
 * screen calls updateInput each frame, and a touch inside the bounds makes this field the Gdx
 * input processor and shows the on-screen keyboard. From then on keyTyped receives the characters.
 * The setters fix the layout, length limit, masking and colours before render draws the field.
 */
package com.mobgum.engine.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;
import com.mobgum.engine.EngineController;

//A text box; it has the focus while it is the input processor set on Gdx.input

public class InputField extends InputAdapter {
	
	EngineController engine;
	Rectangle bounds = new Rectangle();
	TextureRegion background;
	/**
	 * Starts empty, so the placeholder shows until something is typed or set.
	 */
	String content = "";
	String placeholderContent = "";
	int maxChars = Integer.MAX_VALUE;
	boolean passwordField;
	/**
	 * Used as both the left inset and the top inset of the text, and twice over to narrow its
	 * width.
	 */
	float topPadding;
	Color normalFontColor = new Color(Color.BLACK);
	Color placeholderFontColor = new Color(Color.GRAY);
	
	public InputField(EngineController engine) {
		this.engine = engine;
	}
	
	public void set(float x, float y, float width, float height) {
		bounds.set(x, y, width, height);
	}
	
	public void setBackgroundTextureRegion(TextureRegion background) {
		this.background = background;
	}
	
	public void setPlaceholderContent(String placeholderContent) {
		this.placeholderContent = placeholderContent;
	}
	
	public void setMaxChars(int maxChars) {
		this.maxChars = maxChars;
	}
	
	public void setPasswordField(boolean passwordField) {
		this.passwordField = passwordField;
	}
	
	public void setTopPadding(float topPadding) {
		this.topPadding = topPadding;
	}
	
	public void setNormalFontColor(Color normalFontColor) {
		this.normalFontColor = normalFontColor;
	}
	
	public void setPlaceholderFontColor(Color placeholderFontColor) {
		this.placeholderFontColor = placeholderFontColor;
	}
	
	public float getX() {
		return bounds.x;
	}
	
	public float getY() {
		return bounds.y;
	}
	
	public float getHeight() {
		return bounds.height;
	}
	
	/**
	 * Returns the field's own rectangle, so changing it moves the field.
	 */
	public Rectangle getBounds() {
		return bounds;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	//Takes the focus when not preempted and a touch lands inside; true when it does
	public boolean updateInput(float delta, boolean preempted) {
		// Any failed check returns false, so a preempted field ignores even a touch inside it.
		if(preempted || !Gdx.input.justTouched() || !engine.touchIn(bounds))
			return false;
		Gdx.input.setInputProcessor(this);
		Gdx.input.setOnscreenKeyboardVisible(true);
		return true;
	}
	
	@Override
	public boolean keyTyped(char character) {
		// Backspace drops the last character and does nothing on empty text. Other control
		// characters and DEL are ignored, and printable ones are appended only while under
		// maxChars, so with a limit of 18 a typed run of 20 keeps 18.
		if(character == '\b') {
			if(content.length() > 0)
				content = content.substring(0, content.length() - 1);
		}
		else if(character >= ' ' && character != 127 && content.length() < maxChars)
			content += character;
		// Every key is reported as handled, including the ignored ones.
		return true;
	}
	
	public void render(SpriteBatch batch, BitmapFont font, float delta) {
		batch.draw(background, bounds.x, bounds.y, bounds.width, bounds.height);
		boolean empty = content.isEmpty();
		font.setColor(empty ? placeholderFontColor : normalFontColor);
		// Masked text shows one asterisk per character, so "abc" draws "***".
		String shown = empty ? placeholderContent : passwordField ? "*".repeat(content.length()) : content;
		font.draw(batch, shown, bounds.x + topPadding, bounds.y + bounds.height - topPadding, bounds.width - 2*topPadding, Align.left, false);
	}
}
