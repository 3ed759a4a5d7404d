package cz.norsavo.sizeidapp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.TextView;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.ImageLoaderControler;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills each list row from a cursor with a photo, loaded through ImageLoaderControler, and a name.
 * The application object is kept from the constructor.
 */
public class SelectPersonDialogAdapter extends SimpleCursorAdapter {

    private App app;

    public SelectPersonDialogAdapter(Context _context, int _layout, Cursor _c, String[] _from, int[] _to, int _flags) {
        super(_context,
                _layout,
                _c,
                _from,
                _to,
                _flags);

        this.app = (App) _context.getApplicationContext();
    }

    @Override
    public void bindView(View _view, Context _context, Cursor _cursor) {
        CircleImageView circleImageViewUserImage = (CircleImageView) _view.findViewById(R.id.user_image);
        TextView textViewUserName = (TextView) _view.findViewById(R.id.user_name);

        String userPhoto = _cursor.getString(_cursor.getColumnIndex("photo"));
        String userName = _cursor.getString(_cursor.getColumnIndex("name"));
        int type = _cursor.getInt(_cursor.getColumnIndex("type"));

        // A type 1 row gets a space and the R.string.me text appended to its name; other types
        // show the name unchanged.
        if(type == 1){
            userName += " " + _context.getString(R.string.me);
        }

        ImageLoaderControler.load(_context, userPhoto, circleImageViewUserImage);
        textViewUserName.setText(userName);
    }
}
