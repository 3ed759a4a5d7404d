// Stand-in for the app's server, not part of the app.
package server;

/**
 * One uploaded recommendation log item, under the JSON keys of the app's LogItemAdapter.
 */
public class LogItem {
    public long size_chart_id;
    public long size_chart_size_id;
    public long user_id;
    public long custom_person_id;
    public long connected_user_id;
    public int time;
}
