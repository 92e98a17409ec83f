//Stand-in for the SmartFoxServer game server and its client library, which no registry serves:
//a login is accepted when the password matches the account's in stubs/accounts.properties
package com.mobgum.stubs;

import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public class GameServerStandIn {
	
	Properties accounts = new Properties();
	
	public GameServerStandIn() {
		try(FileReader reader = new FileReader("stubs/accounts.properties")) {
			accounts.load(reader);
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	//Null when the server accepts the login, else its refusal message
	public String login(String username, String password) {
		if(password.equals(accounts.getProperty(username)))
			return null;
		return "Login refused: unknown username or wrong password";
	}
}
