package com.mobgum.engine;

import com.mobgum.stubs.GameServerStandIn;

//Signs in to the game server and keeps the sign-in pending until the server accepts it

public class NetManager {
	
	EngineController engine;
	GameServerStandIn server = new GameServerStandIn();
	
	public NetManager(EngineController engine) {
		this.engine = engine;
	}
	
	//The login screen passes false for the last argument; nothing here gives true a meaning
	public void loginSfsExistingEmail(String username, String password, boolean option) {
		engine.game.prefs.putString(MainGame.PENDING_SIGN_IN, username).flush();
		String refusal = server.login(username, password);
		if(refusal != null) {
			engine.alertManager.alert(refusal);
			return;
		}
		engine.game.prefs.remove(MainGame.PENDING_SIGN_IN);
		engine.game.prefs.flush();
		engine.alertManager.alert("Logged in as " + username);
	}
}
