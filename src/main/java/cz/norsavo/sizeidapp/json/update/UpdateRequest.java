/*
 * Payload that sends the last update time as an int.
 */
package cz.norsavo.sizeidapp.json.update;

public class UpdateRequest {
	private int update_time;

	public UpdateRequest(int update_time) {
		this.update_time = update_time;
	}
}
