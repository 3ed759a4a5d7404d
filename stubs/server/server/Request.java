// Stand-in for the app's server, not part of the app.
package server;

/**
 * A request as the server keeps it, under the JSON keys the app's RequestGsonAdapter writes.
 */
public class Request {
    public long _id;
    public long server_request_id;
    public long target_user_id;
    public String email;
    public int type;
    public int deleted;
    public int edit_time;
}
