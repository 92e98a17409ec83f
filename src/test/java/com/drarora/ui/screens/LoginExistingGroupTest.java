package com.drarora.ui.screens;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.mobgum.engine.ActionResolver;
import com.mobgum.engine.EngineController;
import com.mobgum.engine.MainGame;

public class LoginExistingGroupTest {
	
	ActionResolver resolver = mock(ActionResolver.class);
	/**
	 * JUnit builds a new instance for each test, so every test gets a fresh game with cleared
	 * preferences.
	 */
	MainGame game = Headless.start(1000, 1600, resolver);
	EngineController engine = game.engine;
	LoginExistingGroup login = engine.loginExistingGroup;
	
	@Test
	public void opensLaidOutByOpen() {
		// One frame with no touch keeps the login screen current.
		game.render();
		assertSame(login, engine.currentScreen);
		//top 1280, heightBox 120: username at top-187.2, submit at top-576
		assertEquals(1092.8f, login.inputUsernameField.getY(), 0.01f);
		assertEquals(704f, login.submit.bounds.y, 0.01f);
	}
	
	@Test
	public void typingGoesToTheTouchedFieldWithinMaxChars() {
		Headless.touch(game, login.inputUsernameField.getBounds());
		assertSame(login.inputUsernameField, Gdx.input.getInputProcessor());
		// Thirty characters and a tab are typed. The tab is dropped, the limit cuts the run, and
		// the backspace removes one, which leaves 27 characters, so the username limit is 28.
		for(char c : "abcdefghijklmnopqrstuvwxyz0123\t".toCharArray())
			login.inputUsernameField.keyTyped(c);
		login.inputUsernameField.keyTyped('\b');
		assertEquals("abcdefghijklmnopqrstuvwxyz0", login.inputUsernameField.getContent());
		
		Headless.touch(game, login.inputPasswordField.getBounds());
		assertSame(login.inputPasswordField, Gdx.input.getInputProcessor());
		for(char c : "0123456789abcdefghij".toCharArray())
			login.inputPasswordField.keyTyped(c);
		// Twenty were typed and eighteen kept, which is the password limit.
		assertEquals("0123456789abcdefgh", login.inputPasswordField.getContent());
		
		//A preempted touch does not take the focus
		Headless.touch(game, login.inputUsernameField.getBounds());
		// The flag is set by hand so that justTouched holds without rendering a frame.
		Headless.input.touched = true;
		Headless.point(game, login.inputPasswordField.getBounds());
		assertFalse(login.inputPasswordField.updateInput(0, true));
		Headless.input.touched = false;
		assertSame(login.inputUsernameField, Gdx.input.getInputProcessor());
	}
	
	@Test
	public void logInKeepsARefusedSignInPendingUntilAccepted() {
		login.inputUsernameField.setContent("tester");
		login.inputPasswordField.setContent("wrong");
		Headless.touch(game, login.submit.bounds);
		assertEquals("Login refused: unknown username or wrong password", engine.alertManager.text);
		
		// A second game on the same preferences reads the refused username back into its field.
		MainGame restarted = new MainGame(resolver);
		restarted.create();
		assertEquals("tester", restarted.engine.loginExistingGroup.inputUsernameField.getContent());
		
		//This touch only dismisses the alert
		Headless.touch(game, login.submit.bounds);
		assertNull(engine.alertManager.text);
		login.inputPasswordField.setContent("letmein");
		Headless.touch(game, login.submit.bounds);
		assertEquals("Logged in as tester", engine.alertManager.text);
		assertEquals("", game.retrievePendingSignInUsernameField());
		// Two submits reached the tracker, and the touch that only dismissed the alert did not.
		verify(resolver, times(2)).trackEvent("Registration", "Login Screen (spec app) Existing Acct Login", "");
	}
	
	@Test
	public void guestAlertsAndSendsNothing() {
		login.inputUsernameField.setContent("guest");
		Headless.touch(game, login.submit.bounds);
		assertEquals("Please choose a username other than guest", engine.alertManager.text);
		// A rejected guest leaves no pending username behind.
		assertEquals("", game.retrievePendingSignInUsernameField());
	}
	
	@Test
	public void facebookWaitsUntilATouch() {
		Headless.touch(game, login.signUpFacebook.bounds);
		assertEquals("connecting to facebook...", engine.waitingText);
		//The overlay takes this touch
		Headless.touch(game, login.signUpFacebook.bounds);
		assertNull(engine.waitingText);
		// The button was called once, since the second touch closed the overlay instead of
		// reaching the button.
		verify(resolver, times(1)).signUpFacebook();
	}
	
	@Test
	public void hiddenFacebookButtonIsSkippedForOneOpening() {
		login.hideFbButton();
		login.open();
		Headless.touch(game, login.signUpFacebook.bounds);
		verify(resolver, never()).signUpFacebook();
		// The second opening shows the button again.
		login.open();
		Headless.touch(game, login.signUpFacebook.bounds);
		verify(resolver).signUpFacebook();
	}
	
	@Test
	public void forgotOpensTheResetScreenLaidOutByItsOpen() {
		Headless.touch(game, login.forgotPwButton.bounds);
		assertSame(engine.resetPasswordTokenGroup, engine.currentScreen);
		// Moving to the reset screen leaves no field holding the focus.
		assertNull(Gdx.input.getInputProcessor());
		//top 960, heightBox 120: the token field at top-187.2
		assertEquals(772.8f, engine.resetPasswordTokenGroup.inputTokenField.getY(), 0.01f);
		// A frame on the new screen has to render without throwing.
		game.render();
	}
}
