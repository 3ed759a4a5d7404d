/*
 * Email and password pair that Gson writes as the registration request's data.
 */
package cz.norsavo.sizeidapp.json.registration;

public class RegistrationRequest {
	private String email;
	private String password;

	public RegistrationRequest(String email, String password) {
		this.email = email;
		this.password = password;
	}
}
