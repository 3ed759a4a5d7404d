/*
 * Reply to a password change, holding only a status code.
 */
package cz.norsavo.sizeidapp.json.setting;

public class ChangePasswordResponse {
	private int response;

	public ChangePasswordResponse(int response) {
		this.response = response;
	}

	public int getResponse() {
		return response;
	}
	
}
