/*
 * Email and password pair that Gson writes as the login request's data.
 */
package cz.norsavo.sizeidapp.json.login;

public class LoginRequest {
	private String email;
	private String password;

	public LoginRequest(String email, String password) {
		this.email = email;
		this.password = password;
	}
}
