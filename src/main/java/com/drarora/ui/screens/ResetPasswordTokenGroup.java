/*
 * Shows the password-reset step where the user types the emailed token and presses "NEXT". init()
 * creates the submit button and one token field with provisional bounds and then calls open(),
 * which lays both out from the screen's smaller dimension. open() also calls init() itself when
 * submit is still null, so the screen can be opened before it has been initialised. Each frame,
 * render() draws the background, button, field, a title and instructions, and updateInput() polls
 * the field and the button.
 */
package com.drarora.ui.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;
import com.mobgum.engine.EngineController;
import com.mobgum.engine.input.InputField;
import com.mobgum.engine.ui.base.ScreenBase;
import com.mobgum.engine.ui.element.Button;

public class ResetPasswordTokenGroup extends ScreenBase {
	
	EngineController game;
	
	boolean hideFbButton;
	boolean hideFbButtonScheduled;
	
	//Buttons
	Button submit;
	
	//Text boxes
	InputField inputTokenField;

	public ResetPasswordTokenGroup(EngineController game) {
		super(game);
		this.game = game;	
	}

	@Override
	public void init() {
		// Both calls read the specializer's colour list, so it needs at least two entries; only
		// the second is applied, to the submit button.
		Color firstColor = game.specializer.specializedColors.get(0);
		Color secondColor = game.specializer.specializedColors.get(1);
		
		//Init Buttons
		submit = new Button(game, game.width*0.25f, game.height*0.42f, game.width*0.5f, game.height*0.1f, false);
		submit.setTexture(game.game.assetProvider.buttonShaded);
		submit.setColor(secondColor);
		submit.setColorDepressed(new Color(0.0f, 0.35f, 0.0f, 1.0f));
		submit.setWobbleReact(true);
		submit.setLabel("NEXT");
		submit.setSound(game.game.assetProvider.buttonSound);
		
		inputTokenField = new InputField(game);
		inputTokenField.setBackgroundTextureRegion(game.game.assetProvider.buttonShaded);
		inputTokenField.set(game.width*0.1f, game.height*0.65f, game.width*0.8f, game.width*0.1f);
		inputTokenField.setPlaceholderContent("Enter your Token");
		// The token field accepts at most 22 characters.
		inputTokenField.setMaxChars(22);
		inputTokenField.setNormalFontColor(new Color(0.0f, 0.0f, 0.0f, 1.0f));
		inputTokenField.setPlaceholderFontColor(new Color(0.0f, 0.0f, 0.0f, 0.4f));
				
		open();
	}
	
	@Override
	public void open() {
		// init() assigns submit before it calls open(), so this guard does not recurse.
		if(submit == null)
			init();
		
		hideFbButton = false;
		if(hideFbButtonScheduled) {
			hideFbButtonScheduled = false;
			hideFbButton = true;
		}
		
		//Init Text Scales
		game.game.assetProvider.fontMain.getData().setScale(game.game.assetProvider.fontScaleSmall);	

		// Example with height 1000 and mindim 600: top = 600, heightBox = 72, token field y =
		// 600−1.2·72·1.3 = 487.68, submit y = 600−1.2·72·3 = 340.8.
		float top = engine.height*0.60f;
		float heightBox = engine.mindim*0.12f;
		float spread = 1.2f;
		
		float width = engine.mindim*0.88f;
		
		////LANDSCAPE PREP/////
		if(game.landscape) {
			// Both orientations share positions and sizes; only the top padding differs (0.035
			// versus 0.04 of mindim).
			submit.set(game.width*0.5f-width*0.4f, top-spread*heightBox*3, width*0.8f, heightBox*1.14f, false);
			
			//Init Text Fields
			inputTokenField.set(
					game.width*0.5f-width*0.5f, 
					top-spread*heightBox*1.3f, 
					width, heightBox);
		
			inputTokenField.setTopPadding(game.mindim*0.035f);
		}
		/////PORTRAIT PREP/////
		else {
			submit.set(game.width*0.5f-width*0.4f, top-spread*heightBox*3, width*0.8f, heightBox*1.14f, false);
			
			//Init Text Fields
			inputTokenField.set(
					game.width*0.5f-width*0.5f, 
					top-spread*heightBox*1.3f, 
					width, heightBox);
			
			inputTokenField.setTopPadding(game.mindim*0.04f);
		}
		
		submit.setWobbleReact(true);
	}

	@Override
	public void render(SpriteBatch batch, float delta) {
		// The title and instructions are drawn last, inside the same batch, and wrap within 0.9 of
		// the screen width, centred.
		batch.begin();
		game.game.drawRegistrationBackground(batch, delta);
		
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		
		submit.render(batch, delta);
		game.game.assetProvider.fontMain.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		submit.renderTextLabel(batch, game.game.assetProvider.fontMain, game.game.assetProvider.fontScaleMedium, 1.0f, delta);
	
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		inputTokenField.render(batch, game.game.assetProvider.fontMain, delta);
		
		// Render returns with the main font left dark and at 0.8 of the medium scale, because
		// nothing resets it afterwards.
		game.game.assetProvider.fontMain.setColor(0.1f, 0.1f, 0.1f, 1.0f);
		game.game.assetProvider.fontMain.getData().setScale(game.game.assetProvider.fontScaleXXLarge*0.90f);
		engine.game.assetProvider.fontMain.draw(batch, "RESET PASSWORD", engine.width *0.05f, engine.height*0.85f, engine.width*0.9f, Align.center, true);
		game.game.assetProvider.fontMain.getData().setScale(game.game.assetProvider.fontScaleMedium*0.80f);
		engine.game.assetProvider.fontMain.draw(batch, "We sent a token to you email.  Please check your email.  Then enter the token below", 
				engine.width *0.05f, engine.height*0.71f, engine.width*0.9f, Align.center, true);

		batch.end();
	}

	@Override
	public void updateInput(float delta) {
		boolean preemptTouch = false;
		// The field is the only touch target besides submit, so it always receives an unpreempted
		// touch.
		if(inputTokenField.updateInput(Gdx.graphics.getDeltaTime(), preemptTouch)) {
		}
		
		if(submit.checkInput()) {
			// Hides the onscreen keyboard before the submission attempt.
			Gdx.input.setOnscreenKeyboardVisible(false);
			attemptSubmission();
		}
	}
	
	public void attemptSubmission() {
		if(inputTokenField.getContent().equals("guest")) {
			
		}
	}

	@Override
	public void close() {
		// Clearing the input processor detaches the token field's keyboard input when the screen
		// closes.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void dispose() {
		
	}
}
