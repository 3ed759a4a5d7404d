/*
 * Shows one list that combines saved persons and pending requests, with an empty-state layout in
 * its place when there are no rows. Each refresh copies both source cursors into the ListRowModel
 * table, mapping their type codes to row types, then reads that table back as the adapter's
 * cursor. init builds a new adapter when the view is created and on every resume. Once
 * onCreateView registers the fragment on the app bus, posted events can swap the cursor, open the
 * edit screen or confirm a delete. The two buttons start the add and send screens.
 */
package cz.norsavo.sizeidapp.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.squareup.otto.Subscribe;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.activitiy.AddSizeIdActivity;
import cz.norsavo.sizeidapp.activitiy.EditCustomPersonActivity;
import cz.norsavo.sizeidapp.activitiy.SendSizeIdActivity;
import cz.norsavo.sizeidapp.adapter.PersonAdapter;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.DialogControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.event.StartSync;
import cz.norsavo.sizeidapp.event.main.DeletePerson;
import cz.norsavo.sizeidapp.event.main.EditPerson;
import cz.norsavo.sizeidapp.event.main.PersonListChange;
import cz.norsavo.sizeidapp.model.user.ListRowModel;
import cz.norsavo.sizeidapp.model.user.PersonModel;

public class PersonsFragment extends MyFragment {
    public static final int ID = 2;
    @Bind(R.id.list)
    ListView listView;
    @Bind(R.id.no_person_layout)
    LinearLayout linearLayout;
    private App app;

    public PersonsFragment() {
        setFragmentId(ID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = getApp();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Fetched here as well, so app is set before the bus registration below.
        app = getApp();

        View view = inflater.inflate(R.layout.fragment_persons, container, false);

        ButterKnife.bind(this, view);
        // Each created view registers once and onDestroyView undoes it; the @Subscribe methods
        // below run only while registered.
        app.getBus().register(this);
        init();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the rows on each resume, so data changed while the fragment was paused is
        // shown.
        init();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView.
        app.getBus().unregister(this);
    }

    // Rebuilds the ListRowModel table from persons and requests, then returns the combined rows
    private Cursor getCursor() {
        ListRowModel test = new ListRowModel();
        test.save();
       // Empties the table so each rebuild starts from no rows; without it, rows would pile up on
       // every refresh.
       new Delete().from(ListRowModel.class).execute();
        Cursor cursor = app.getDataControler().getPersonListCursor();

        // The cursor starts before the first row, so moveToNext visits every person, and each
        // column index is looked up by name.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(cursor.getColumnIndex("_id"));
            long user_id = cursor.getLong(cursor.getColumnIndex("user_id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String photo = cursor.getString(cursor.getColumnIndex("photo"));
            int type = cursor.getInt(cursor.getColumnIndex("type"));

            // Person type codes map to row types as follows: 2 gives 6, 3 gives 5, 5 gives 4, and
            // any other code keeps 0. For example, a person of type 3 is saved as a row of type 5.
            int rowType = 0;

            if (type == 2)
                rowType = 6;
            if (type == 3)
                rowType = 5;
            if (type == 5)
                rowType = 4;

            ListRowModel personListRowModel = new ListRowModel(id, user_id, name, rowType, photo);
            personListRowModel.save();
        }
        // Closed before the variable is reused for the request cursor.
        cursor.close();

        cursor = app.getDataControler().getRequestListCursor();
        while (cursor.moveToNext()) {
            // Request rows take the server request id, not _id, as their id.
            long id = cursor.getLong(cursor.getColumnIndex("server_request_id"));
            long user_id = cursor.getLong(cursor.getColumnIndex("user_id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String photo = cursor.getString(cursor.getColumnIndex("photo"));
            int type = cursor.getInt(cursor.getColumnIndex("request_type"));
            int person_type = cursor.getInt(cursor.getColumnIndex("type"));

            int rowType = 0;

            // Request type 5 splits by the person's type, where 4 gives row type 2, 6 gives 3 and
            // anything else stays 0. Request type 6 gives 1, and any other request type gives 0.
            // For example, request_type 5 with type 6 yields row type 3.
            if (type == 5) {
                if (person_type == 4)
                    rowType = 2;
                else if (person_type == 6)
                    rowType = 3;
            }

            if (type == 6)
                rowType = 1;

            // Passes 0L ahead of the request id, using the six-argument constructor rather than
            // the five-argument one used for persons.
            ListRowModel personListRowModel = new ListRowModel(0L, id, user_id, name, rowType, photo);
            personListRowModel.save();
        }
        cursor.close();

        // This cursor stays open; the adapter holds it until init or swapCursor replaces and
        // closes it.
        return app.getDataControler().getPersonRowListCursor();
    }

    private void init() {

        // The fresh cursor goes straight into a new adapter that maps only the _id column and
        // gives no target views.
        PersonAdapter adapter = new PersonAdapter(getActivity(), R.layout.person_row, getCursor(),
                new String[]{"_id"}, null, 0);

        // isEmpty is true when the cursor has no rows, and then the empty-state layout replaces
        // the list.
        if (adapter.isEmpty()) {
            linearLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);

        } else {
            linearLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

        // The adapter set by the last init is replaced, so its cursor is closed.
        if (listView.getAdapter() != null) {
            ((PersonAdapter) listView.getAdapter()).getCursor().close();
        }
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.add_button)
    public void onAddClick() {
        getActivity().startActivity(new Intent(getActivity(), AddSizeIdActivity.class));
    }

    @OnClick(R.id.send_button)
    public void onSendClick() {
        getActivity().startActivity(new Intent(getActivity(), SendSizeIdActivity.class));
    }

    /**
     * Swaps the cursor on the existing adapter, closing the old one, instead of replacing the
     * adapter, so init must already have set a PersonAdapter on listView.
     */
    private void swapCursor() {
        ((PersonAdapter) listView.getAdapter()).changeCursor(getCursor());

        // Checked after the change, so the visibility matches the new cursor, the same way init
        // does it.
        if (listView.getAdapter().isEmpty()) {
            linearLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);

        } else {
            linearLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void change(PersonListChange personListChange) {
        // Any PersonListChange event rebuilds the rows from the database.
        swapCursor();
    }

    @Subscribe
    public void edit(final EditPerson editPerson) {
        // Events can arrive while the fragment is detached; with no activity there is nothing to
        // start an intent from, so the event is dropped.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), EditCustomPersonActivity.class);
            // The person id travels under the "id" extra.
            intent.putExtra("id", editPerson.getId());
            getActivity().startActivity(intent);
        }
    }

    @Subscribe
    public void delete(final DeletePerson deletePerson) {

        // Copied into a final local so the dialog callback can still use it after this method
        // returns.
        final long id = deletePerson.getId();

        if (getActivity() != null) {
            app.getDialogControler().createDeletePersonDialog(getActivity(), new DialogControler.OnClickButton() {
                @Override
                public void click() {
                    // The person is fetched again on confirm; if it is gone, nothing is deleted
                    // but the list is still refreshed.
                    PersonModel model = app.getDataControler().getPerson(id);

                    if (model != null) {

                        // Local-only persons are removed outright, others are flagged and synced
                        if (model.getType() == 2 && model.getCustom_person_id() == 0L) {
                            model.delete();
                        } else {
                            // Flagged rows keep their data with a new edit time, and StartSync is
                            // posted so a sync can carry the change.
                            model.setDeleted(1);
                            model.setEdit_time(TimeControler.getTime());
                            model.save();
                            app.getBus().post(new StartSync());
                        }
                    }

                    swapCursor();
                }
            }, new DialogControler.OnClickButton() {
                // Cancelling the dialog does nothing.
                @Override
                public void click() {

                }
            });
        }
    }
}
