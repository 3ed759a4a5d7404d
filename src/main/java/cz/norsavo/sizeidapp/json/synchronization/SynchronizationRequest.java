/*
 * Payload that sends the local person and request lists to the server for synchronization.
 */
package cz.norsavo.sizeidapp.json.synchronization;

import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestModel;

import java.util.List;

public class SynchronizationRequest {
	private List<PersonModel> person_list;
	private List<RequestModel> request_list;

	/**
	 * Keeps both list references as they are, without copying them.
	 */
	public SynchronizationRequest(List<PersonModel> person_list, List<RequestModel> request_list) {
		this.person_list = person_list;
		this.request_list = request_list;
	}
	
}
