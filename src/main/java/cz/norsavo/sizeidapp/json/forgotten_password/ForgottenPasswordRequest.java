/*
 * Payload asking for a forgotten password, sent by email.
 */
package cz.norsavo.sizeidapp.json.forgotten_password;

public class ForgottenPasswordRequest {
	private String email;

	public ForgottenPasswordRequest(String email) {
		this.email = email;
	}	
}
