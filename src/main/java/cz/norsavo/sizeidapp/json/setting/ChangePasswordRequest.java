/*
 * Payload asking to change the password, with the old and new values.
 */
package cz.norsavo.sizeidapp.json.setting;

public class ChangePasswordRequest {
	private String old_password;
	private String password;

	public ChangePasswordRequest(String oldPassword, String password) {
		this.old_password = oldPassword;
		this.password = password;
	}

}
