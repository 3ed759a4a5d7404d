package cz.norsavo.sizeidapp.model.user;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One row of the persons list: a person (rowid is its _id) or a pending request (request_id is
 * its server_request_id). type is the row type PersonAdapter draws.
 */
@Table(name = "list_row")
public class ListRowModel extends Model {

    @Column(name = "rowid")
    public long rowid;

    @Column(name = "request_id")
    public long request_id;

    @Column(name = "user_id")
    public long user_id;

    @Column(name = "name")
    public String name;

    @Column(name = "type")
    public int type;

    @Column(name = "photo")
    public String photo;

    public ListRowModel() {
    }

    public ListRowModel(long rowid, long user_id, String name, int type, String photo) {
        this.rowid = rowid;
        this.user_id = user_id;
        this.name = name;
        this.type = type;
        this.photo = photo;
    }

    public ListRowModel(long rowid, long request_id, long user_id, String name, int type, String photo) {
        this(rowid, user_id, name, type, photo);
        this.request_id = request_id;
    }
}
