/*
 * Queues a request built from the typed email. onSendClick trims the text and checkEmail rejects
 * an empty value with a toast. A valid email is saved as a timestamped request, confirmed with a
 * toast and announced on the bus as StartSync, and then the screen closes. onCreate must bind the
 * views before setToolbar reads the toolbar.
 */
package cz.norsavo.sizeidapp.activitiy;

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
 * Sends the user's measures to the typed email: a type 1 request, made as the send button of the
 * persons list makes it, and sent by the next sync.
 */
public class SendSizeIdActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edittext_email)
    EditText editTextemail;

    private App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_size_id);
        app = (App) getApplication();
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

    @OnClick(R.id.send_button)
    public void onSendClick() {
        String email = editTextemail.getText().toString().trim();
        if (checkEmail(email)) {
            RequestModel requestModel = new RequestModel();
            requestModel.setEmail(email);
            requestModel.setEdit_time(TimeControler.getTime());
            // Type 1 marks sending; AddSizeIdActivity saves type 2 for asking.
            requestModel.setType(1);
            requestModel.saveRequest();

            ToastControler.showToast(app, getString(R.string.sizeid_sended_message));

            // StartSync goes through the App bus, and finish() follows at once, so this screen
            // never waits for the sync's result.
            app.getBus().post(new StartSync());
            finish();
        }
    }

    /**
     * Only emptiness is checked, as in the other email checks.
     */
    private boolean checkEmail(String email) {
        // Receives already trimmed text, so an email of only spaces counts as empty here.
        if (email.equals("")) {
            ToastControler.showToast(app, getString(R.string.no_email));
            return false;
        } else {
            return true;
        }
    }
}
