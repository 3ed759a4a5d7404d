package cz.norsavo.sizeidapp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.TextView;

import cz.norsavo.sizeidapp.R;

/**
 * Adapter for the brand search list, showing the brand name of each row.
 */
public class BrandAdapter extends SimpleCursorAdapter {

    public BrandAdapter(Context _context, int _layout, Cursor _c, String[] _from, int[] _to, int _flags) {
        super(_context,
                _layout,
                _c,
                _from,
                _to,
                _flags);
    }

    @Override
    public void bindView(View _view, Context _context, Cursor _cursor) {
        TextView textViewBrandName = (TextView) _view.findViewById(R.id.brand_name);

        // The cursor must supply the column name.
        String brandName = _cursor.getString(_cursor.getColumnIndex("name"));

        textViewBrandName.setText(brandName);
    }
}
