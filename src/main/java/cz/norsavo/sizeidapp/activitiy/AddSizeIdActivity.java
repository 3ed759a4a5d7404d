/*
 * Turns the typed email into a pending person request. onCreate inflates the layout, keeps the App
 * and binds the views before setToolbar uses the bound toolbar. onRequestClick validates the
 * email, stores the request locally, asks for a sync over the bus and closes. The custom person
 * button hands over to CreateCustomPersonActivity instead.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.controler.basic.ToastControler;
import cz.norsavo.sizeidapp.event.StartSync;
import cz.norsavo.sizeidapp.model.user.RequestModel;

/**
 * Adds a person: either a custom person created by hand, or a request (type 2) asking the user
 * with the typed email for their measures. The request is saved locally and sent by the next sync.
 */
public class AddSizeIdActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edittext_email)
    EditText editTextemail;

    private App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_size_id);
        app = (App) getApplication();
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout, and before setToolbar, which reads toolbar.
        ButterKnife.bind(this);
        setToolbar();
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

    @OnClick(R.id.create_custom_person_button)
    public void onCreateCustomPersonClick() {
        startActivity(new Intent(this, CreateCustomPersonActivity.class));
        // finish() removes this screen, so going back from the custom person screen does not
        // return here.
        finish();
    }

    @OnClick(R.id.request_button)
    public void onRequestClick() {
        // Trimmed, so an email of only spaces counts as empty.
        String email = editTextemail.getText().toString().trim();
        if (checkEmail(email)) {
            RequestModel requestModel = new RequestModel();
            requestModel.setEmail(email);
            requestModel.setEdit_time(TimeControler.getTime());
            requestModel.setType(2);
            // The request is stored before StartSync is posted, so the sync that follows can find
            // it.
            requestModel.saveRequest();

            app.getBus().post(new StartSync());

            ToastControler.showToast(app, getString(R.string.sizeid_request_sended_message));
            finish();
        }
    }

    /**
     * Only emptiness is checked, as in the other email checks.
     */
    private boolean checkEmail(String email) {
        // Example: "  " arrives here as "" after trimming, shows the no_email toast and returns
        // false, and the screen stays open for another try.
        if (email.equals("")) {
            ToastControler.showToast(app, getString(R.string.no_email));
            return false;
        } else {
            return true;
        }
    }
}
