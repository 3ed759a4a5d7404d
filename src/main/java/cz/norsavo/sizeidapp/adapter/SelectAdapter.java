package cz.norsavo.sizeidapp.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;

import cz.norsavo.sizeidapp.R;

import java.util.List;

/**
 * Adapter for the select dialogs: one row of the given layout per string, the string shown in
 * its R.id.name text view.
 */
public class SelectAdapter extends ArrayAdapter<String> {

    public SelectAdapter(Activity activity, int layout, List<String> list) {
        super(activity, layout, R.id.name, list);
    }
}
