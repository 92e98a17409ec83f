/*
 * Shows the sign-in screen for an existing account: username and password fields, a submit button,
 * a "Forgot?" button and an optional Facebook button. init() builds each element with provisional
 * bounds and then calls open(), which lays them all out again from the screen's smaller dimension,
 * applies any pending Facebook-button hide and prefills the username. Each frame, render() draws
 * the elements and updateInput() polls them. Submit sends the typed credentials to the network
 * manager, "Forgot?" opens the token reset screen, and the Facebook button starts the platform
 * sign-up with a waiting overlay.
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

//Login screen with username/password fields, a forgot button and a Facebook sign-in button

public class LoginExistingGroup extends ScreenBase {
	
	/**
	 * Layout code reads sizes both from this field and from the inherited engine field.
	 */
	EngineController game;
	
	/**
	 * When true, the Facebook button is neither drawn nor polled; open() recomputes it from the
	 * scheduled flag every time.
	 */
	boolean hideFbButton;
	/**
	 * Set by hideFbButton() and cleared by the next open(), so the button stays hidden only until
	 * the open() after that resets hideFbButton to false.
	 */
	boolean hideFbButtonScheduled;
	
	//Buttons
	Button submit;
	Button signUpFacebook;
	Button forgotPwButton;
	
	//Text boxes
	InputField inputUsernameField;
	InputField inputPasswordField;
	
	public LoginExistingGroup(EngineController game) {
		super(game);
		this.game = game;	
	}

	@Override
	public void init() {
		// The bounds given in this method are provisional, because the open() call at the end
		// moves every button and field.
		Color firstColor = game.specializer.specializedColors.get(0);
		Color secondColor = game.specializer.specializedColors.get(1);
		
		//Init Buttons
		submit = new Button(game, game.width*0.25f, game.height*0.42f, game.width*0.5f, game.height*0.1f, false);
		submit.setTexture(game.game.assetProvider.buttonShaded);
		submit.setColor(secondColor);
		submit.setColorDepressed(new Color(0.0f, 0.35f, 0.0f, 1.0f));
		submit.setWobbleReact(true);
		submit.setLabel(engine.languageManager.getLang("GENERAL_SIGNUP_LOGIN"));
		submit.setSound(game.game.assetProvider.buttonSound);
		
		forgotPwButton = new Button(game, game.width*0.25f, game.height*0.42f, game.width*0.5f, game.height*0.1f, false);
		forgotPwButton.setTexture(game.game.assetProvider.buttonShaded);
		forgotPwButton.setColor(new Color(1.0f, 0.1f, 0.10f, 0.0f));
		forgotPwButton.setWobbleReact(true);
		forgotPwButton.setLabel("Forgot?");
		forgotPwButton.setFontColor(Color.BLUE);
		forgotPwButton.setSound(game.game.assetProvider.buttonSound);
		
		signUpFacebook = new Button(game, game.width*0.1f, game.height*0.74f, game.width*0.8f, game.height*0.12f, false);
		signUpFacebook.setTexture(game.game.assetProvider.buttonShaded);
		signUpFacebook.setIcon(game.game.assetProvider.friendsFacebook);	
		signUpFacebook.setIconShrinker(0.2f);
		signUpFacebook.setColor(new Color(0.30f, 0.63f, 1.0f, 1.0f));
		signUpFacebook.setColorDepressed(new Color(0.35f, 0.35f, 0.35f, 1.0f));
		signUpFacebook.setWobbleReact(true);
		signUpFacebook.setLabel(engine.languageManager.getLang("GENERAL_SIGNUP_FACEBOOK_SIGNIN"));
		signUpFacebook.setSound(game.game.assetProvider.buttonSound);
		signUpFacebook.setTextAlignment(Align.center);
		
		//Init Text Fields
		inputUsernameField = new InputField(game);
		inputUsernameField.setBackgroundTextureRegion(game.game.assetProvider.buttonShaded);
		inputUsernameField.set(game.width*0.1f, game.height*0.65f, game.width*0.8f, game.width*0.1f);
		inputUsernameField.setPlaceholderContent(engine.languageManager.getLang("GENERAL_SIGNUP_USERNAME"));
		// The username accepts up to 28 characters; the password field below accepts up to 18.
		inputUsernameField.setMaxChars(28);
		inputUsernameField.setNormalFontColor(new Color(0.0f, 0.0f, 0.0f, 1.0f));
		inputUsernameField.setPlaceholderFontColor(new Color(0.0f, 0.0f, 0.0f, 0.4f));
		
		inputPasswordField = new InputField(game);
		inputPasswordField.setBackgroundTextureRegion(game.game.assetProvider.buttonShaded);
		inputPasswordField.set(game.width*0.1f, game.height*0.55f, game.width*0.8f, game.width*0.1f);
		inputPasswordField.setPasswordField(true);
		inputPasswordField.setPlaceholderContent(engine.languageManager.getLang("GENERAL_SIGNUP_PASSWORD"));
		inputPasswordField.setMaxChars(18);
		inputPasswordField.setNormalFontColor(new Color(0.0f, 0.0f, 0.0f, 1.0f));
		inputPasswordField.setPlaceholderFontColor(new Color(0.0f, 0.0f, 0.0f, 0.4f));
				
		// Running open() here means the layout and Facebook-button state are ready before the
		// first render.
		open();
	}
	
	@Override
	public void open() {
		// Defaults to showing the Facebook button unless a hide was scheduled since the last
		// open().
		hideFbButton = false;
		if(hideFbButtonScheduled) {
			hideFbButtonScheduled = false;
			hideFbButton = true;
		}
		
		//Init Text Scales
		game.game.assetProvider.fontMain.getData().setScale(game.game.assetProvider.fontScaleSmall);	


		// Example with height 1000 and mindim 600: top = 800, heightBox = 72, so the y values are
		// Facebook 800, username 800−1.2·72·1.3 = 687.68, password 601.28 and submit 800−1.2·72·4
		// = 454.4.
		float top = engine.height*0.80f;
		float heightBox = engine.mindim*0.12f;
		float spread = 1.2f;
		
		// Fields span this whole width (528 for mindim 600). Buttons take 0.8 of it, centred. The
		// forgot button is later set inside the right end of the password field at x = field x +
		// field width − 0.16·mindim, with width 0.15·mindim, leaving 0.01·mindim free at the
		// right.
		float width = engine.mindim*0.88f;
		
		////LANDSCAPE PREP/////
		if(game.landscape) {
			// Both orientations use the same positions and sizes; they differ only in the fields'
			// top padding (0.035 versus 0.04 of mindim).
			submit.set(game.width*0.5f-width*0.4f, top-spread*heightBox*4, width*0.8f, heightBox*1.14f, false);
			signUpFacebook.set(game.width*0.5f-width*0.4f, top-spread*heightBox*0, width*0.8f, heightBox*1.14f, false);

			//Init Text Fields
			inputUsernameField.set(
					game.width*0.5f-width*0.5f, 
					top-spread*heightBox*1.3f, 
					width, heightBox);
			inputPasswordField.set(
					game.width*0.5f-width*0.5f, 
					top-spread*heightBox*2.3f, 
					width, heightBox);
			
			inputUsernameField.setTopPadding(game.mindim*0.035f);
			inputPasswordField.setTopPadding(game.mindim*0.035f);
		}
		/////PORTRAIT PREP/////
		else {
			submit.set(game.width*0.5f-width*0.4f, top-spread*heightBox*4, width*0.8f, heightBox*1.14f, false);
			signUpFacebook.set(game.width*0.5f-width*0.4f, top-spread*heightBox*0, width*0.8f, heightBox*1.14f, false);
			
			//Init Text Fields
			inputUsernameField.set(
					game.width*0.5f-width*0.5f, 
					top-spread*heightBox*1.3f, 
					width, heightBox);
			inputPasswordField.set(
					game.width*0.5f-width*0.5f, 
					top-spread*heightBox*2.3f, 
					width, heightBox);
			
			inputUsernameField.setTopPadding(game.mindim*0.04f);
			inputPasswordField.setTopPadding(game.mindim*0.04f);
		}
		
		//Init Forgot button
		forgotPwButton.set(
				inputPasswordField.getX()+inputPasswordField.getBounds().width-engine.mindim*0.16f, 
				inputPasswordField.getY(), 
				engine.mindim*0.15f, 
				inputPasswordField.getHeight());
		
		signUpFacebook.setWobbleReact(true);
		submit.setWobbleReact(true);
		
		//Prefill username from a pending sign-in
		String usernameResult = engine.game.retrievePendingSignInUsernameField();
		// An empty pending username leaves the field as it is, so the placeholder still shows.
		if(usernameResult.length() > 0)
			inputUsernameField.setContent(usernameResult);
	}

	@Override
	public void render(SpriteBatch batch, float delta) {
		// Drawing order sets the layering: background first, then buttons, then fields, with the
		// forgot button drawn over the password field it overlaps.
		batch.begin();
		game.game.drawRegistrationBackground(batch, delta);
		
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		
		submit.render(batch, delta);
		game.game.assetProvider.fontMain.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		submit.renderTextLabel(batch, game.game.assetProvider.fontMain, game.game.assetProvider.fontScaleMedium, 1.0f, delta);
		
		// Skipped together with its input check in updateInput(), so a hidden button cannot be
		// pressed.
		if(!hideFbButton) {
			signUpFacebook.render(batch, delta);
			signUpFacebook.renderTextLabel(batch, game.game.assetProvider.fontMain, game.game.assetProvider.fontScaleMedium, 1.0f, delta);
		}
	
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		inputPasswordField.render(batch, game.game.assetProvider.fontMain, delta);
		inputUsernameField.render(batch, game.game.assetProvider.fontMain, delta);
		forgotPwButton.render(batch, delta);
		forgotPwButton.renderTextLabel(batch, game.game.assetProvider.fontMain, game.game.assetProvider.fontScaleSmall, 1.0f, delta);
		batch.end();
		
		// Leaves the shared main font at the small scale when render returns, whatever scale the
		// label calls used.
		game.game.assetProvider.fontMain.getData().setScale(game.game.assetProvider.fontScaleSmall);	
	}

	@Override
	public void updateInput(float delta) {
		boolean preemptTouch = false;
		// The username field's result is passed into the password field's update, so a touch the
		// first field claims is known to the second.
		preemptTouch = inputUsernameField.updateInput(Gdx.graphics.getDeltaTime(), preemptTouch);
		if(inputPasswordField.updateInput(Gdx.graphics.getDeltaTime(), preemptTouch)) {
			preemptTouch = true;
		}
		
		if(!hideFbButton) {
			// Starting the Facebook sign-up also shows a waiting overlay while the connection is
			// made.
			if(signUpFacebook.checkInput()) {
				game.actionResolver.signUpFacebook();
				engine.startWaitingOverlay("connecting to facebook...");
			}
		}
		
		if(submit.checkInput()) {
			// Hides the onscreen keyboard and records an analytics event before submitting.
			Gdx.input.setOnscreenKeyboardVisible(false);
			engine.actionResolver.trackEvent("Registration", "Login Screen (spec app) Existing Acct Login", "");
			attemptSubmission();
		}
		
		// The forgot button overlaps the password field's right end, and it is checked after the
		// fields have updated.
		if(forgotPwButton.checkInput())
			game.openScreen(game.resetPasswordTokenGroup);
	}
	
	public void attemptSubmission() {
		// The literal username "guest" is rejected with an alert; any other content is sent with
		// the password to the existing-account login.
		if(inputUsernameField.getContent().equals("guest"))
			game.alertManager.alert(engine.languageManager.getLang("ALERT_GUEST_USERNAME"));
		else 
			game.netManager.loginSfsExistingEmail(inputUsernameField.getContent(), inputPasswordField.getContent(), false);
	}

	@Override
	public void close() {
		// Clearing the input processor stops any field from receiving keyboard events after the
		// screen closes.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void dispose() {
		
	}
	
	/**
	 * Only schedules the hide; it takes effect at the next open(), not on the screen currently
	 * shown.
	 */
	public void hideFbButton() {
		hideFbButtonScheduled = true;
	}
}
