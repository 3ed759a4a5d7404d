/*
 * Maps a row of the Request table through ActiveAndroid, holding a local _id alongside a server
 * request id, a target user, an email, type and deleted codes and an edit time. saveRequest
 * inserts the row, copies ActiveAndroid's row id into the _id column, then saves again to store
 * it, just as PersonModel.savePerson does. _id therefore stays 0 on a model that was only stored
 * with save(). RequestGsonAdapter turns instances into JSON.
 */
package cz.norsavo.sizeidapp.model.user;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Request")
public class RequestModel extends Model {
    @Column(name = "_id")
    public long _id;

    @Column(name = "server_request_id")
    public long server_request_id;

    @Column(name = "target_user_id")
    public long target_user_id;

    @Column(name = "email")
    public String email;

    @Column(name = "type")
    public int type;

    @Column(name = "deleted")
    public int deleted;

    @Column(name = "edit_time")
    public int edit_time;

    public RequestModel() {
    }

    public void saveRequest() {
        this.save();
        this.set_id(this.getId());
        this.save();
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public long getServer_request_id() {
        return server_request_id;
    }

    public void setServer_request_id(long server_request_id) {
        this.server_request_id = server_request_id;
    }

    public long getTarget_user_id() {
        return target_user_id;
    }

    public void setTarget_user_id(long target_user_id) {
        this.target_user_id = target_user_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored int, not a boolean.
     */
    public int isDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(int edit_time) {
        this.edit_time = edit_time;
    }
}
