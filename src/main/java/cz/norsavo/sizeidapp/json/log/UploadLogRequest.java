/*
 * Payload that uploads a list of log items.
 */
package cz.norsavo.sizeidapp.json.log;

import cz.norsavo.sizeidapp.model.user.LogItemModel;

import java.util.List;

public class UploadLogRequest {
	private List<LogItemModel> log_list;
	
	/**
	 * Keeps the caller's list reference, so later changes to it show up here.
	 */
	public UploadLogRequest(List<LogItemModel> log_list){
		this.log_list = log_list;
	}
	
}
