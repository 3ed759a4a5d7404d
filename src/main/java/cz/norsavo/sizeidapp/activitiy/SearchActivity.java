/*
 * Lets the user pick a brand by typing. Every text change rebuilds a table of SearchBrandModel
 * rows that pairs each brand with a score for the current search text, then swaps a fresh cursor
 * over that table into the list's adapter. Tapping a row hands that row's brand name to the
 * recommend controller and closes the screen. onCreate builds the table with an empty search
 * before the adapter is created, so the adapter's first cursor already reads a built table.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.adapter.BrandAdapter;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.model.user.SearchBrandModel;

public class SearchActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edittext_brand_search)
    EditText editTextBrandSearch;
    @Bind(R.id.list)
    ListView listView;

    private App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        app = (App) getApplication();
        ButterKnife.bind(this);
        setToolbar();
        setEdittext();
        // Must run before setListView, which opens the first cursor over the table this fills.
        setList("");
        setListView();
    }

    /**
     * Scores each brand against the search, ignoring case. For each search character the brand
     * gets +1 if it contains that character, and for the first character +1 more if it starts with
     * it; from the second character on, the prefix typed so far adds +1 if the brand starts with
     * it and +1 if it contains it. Example: search "al" gives "alpha" 1+1 then 1+1+1 = 5, and
     * "beta" 1 then 0 = 1. An empty search leaves every score at 0.
     */
    private void setList(String search) {
        String searchLow = search.toLowerCase();
        // Clears the previous search's rows before the new ones are created.
        new Delete().from(SearchBrandModel.class).execute();
        // The search text is not passed to the brand query; every row the cursor returns gets
        // scored.
        Cursor c = app.getDataControler().getBrandListCursor("");
        String brand = "";
        char[] searchText = searchLow.toCharArray();
        // All rows are created inside one transaction and committed together, not written one
        // brand at a time.
        ActiveAndroid.beginTransaction();
        while (c.moveToNext()) {
            brand = c.getString(c.getColumnIndex("brand"));
            String brandLow = brand.toLowerCase();
            int point = 0;
            int count = 0;
            String searchPart = "";
            for (char character : searchText) {
                if (brandLow.contains(String.valueOf(character))) {
                    point++;
                }
                if (count == 0) {
                    if (brandLow.startsWith(String.valueOf(character))) {
                        point++;
                    }
                }
                searchPart += String.valueOf(character);
                if (count != 0) {
                    if (brandLow.startsWith(searchPart)) {
                        point++;
                    }
                }
                if (count != 0) {
                    if (brandLow.contains(searchPart)) {
                        point++;
                    }
                }
                count++;
            }
            // Created with the brand and its score while the transaction is still open.
            new SearchBrandModel(brand, point);
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
        c.close();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setEdittext() {
        editTextBrandSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setListView() {
        Cursor cursor = app.getDataControler().getBrandModelListCursor();
        BrandAdapter brandAdapter = new BrandAdapter(this, R.layout.brand_row, cursor, new String[]{"_id"}, null, 0);
        listView.setAdapter(brandAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Reads the name from the tapped row's view; a row without that text view ignores
                // the tap and keeps the screen open.
                TextView textView = (TextView) view.findViewById(R.id.brand_name);
                if (textView != null) {
                    String name = textView.getText().toString();
                    // Storing the choice on the recommend controller is how the pick leaves this
                    // screen.
                    app.getRecommendControler().setSelectedBrandName(name);
                    finish();
                }
            }
        });
    }

    private void search() {
        String search = editTextBrandSearch.getText().toString().trim();
        // Scores are rebuilt first, then a fresh cursor over them is swapped into the existing
        // adapter, which closes the old one.
        setList(search);
        Cursor cursor = app.getDataControler().getBrandModelListCursor();
        BrandAdapter brandAdapter = (BrandAdapter) listView.getAdapter();
        brandAdapter.changeCursor(cursor);
    }
}
