/*
 * Payload asking to change the account email.
 */
package cz.norsavo.sizeidapp.json.setting;

public class ChangeEmailRequest {
	private String email;

	public ChangeEmailRequest(String email) {
		this.email = email;
	}
}
