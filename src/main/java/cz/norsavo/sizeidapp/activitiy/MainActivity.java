/*
 * Hosts the main screen. It injects the toolbar and builds a NavigationControler that the menu
 * button, back handling and sync indicator delegate to. It registers with the GCM controller and
 * tags the Parse installation with the logged-in user id or 0. On each resume it sends pending
 * logs and may start a synchronization. Results come back as bus events that update the
 * navigation's syncing state and request count, or record the send time and clear the stored log
 * items. The activity stays registered on the bus from its first resume until onDestroy.
 */
package cz.norsavo.sizeidapp.activitiy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.parse.ParseInstallation;
import com.squareup.otto.Subscribe;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.SharedPreferencesControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.controler.process.NavigationControler;
import cz.norsavo.sizeidapp.controler.process.SendLogControler;
import cz.norsavo.sizeidapp.event.SetPerson;
import cz.norsavo.sizeidapp.event.StartSync;
import cz.norsavo.sizeidapp.event.send_log.SendLogFailed;
import cz.norsavo.sizeidapp.event.send_log.SendLogSuccess;
import cz.norsavo.sizeidapp.event.synchronization.SynchronizationError;
import cz.norsavo.sizeidapp.event.synchronization.SynchronizationStart;
import cz.norsavo.sizeidapp.event.synchronization.SynchronizationSuccess;
import cz.norsavo.sizeidapp.model.user.LogItemModel;
import cz.norsavo.sizeidapp.model.user.PersonModel;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private App app;

    @Bind(R.id.toolbar_logo)
    Toolbar toolbar;

    private NavigationControler navigationControler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        app = (App) getApplication();

        ButterKnife.bind(this);

        // Creates navigationControler before the toolbar click, the bus handlers or onBackPressed
        // can dereference it.
        init();

        app.getGCMControler().register(this);

        setTitle("");
        setToolbar();

        ParseInstallation installation = ParseInstallation.getCurrentInstallation();

        // When a user is logged in, this overwrites the user_id 0 that LoginPortalActivity wrote.
        if( app.getLoginControler().isLogged() ) {
            installation.put("user_id", app.getLoginControler().getUserId());
        }
        else {
            installation.put("user_id", 0);
        }

        installation.saveInBackground();
    }

    private void init() {
        navigationControler = new NavigationControler(app, this);
    }

    @Subscribe
    public void sync(StartSync event) {
        syncFromMain();
    }

    private void syncFromMain() {
        // zacne synchronizace
        if( app.getLoginControler().isLogged() ) {
            // Synchronizes only when something is unsynchronized or a push has demanded a sync,
            // and isSyncTime also allows it; for example, with everything synchronized and no push
            // demand, nothing is requested even at sync time.
            if ( ( !app.getSynchronizationControler().isAllSynchronized() || app.getSynchronizationControler().isSyncPushDemand() ) && app.getSynchronizationControler().isSyncTime() ) {
                // Skips the request while the navigation already shows a sync in progress, so
                // overlapping synchronizations are not started.
                if ( !navigationControler.isSyncing() ) {
                    // setSyncing is called only when synchronize returns true.
                    // SynchronizationStart also sets it, and the success or error events clear it.
                    if ( app.getSynchronizationControler().synchronize( new RequestControler.RequestCallback() {
                        @Override
                        public void onResponse(JSONObject response) {
                            app.getSynchronizationControler().handleResponse(response);
                        }

                        @Override
                        public void onResponseError(JSONObject response) {
                            app.getSynchronizationControler().handleResponseError(response);
                        }

                        @Override
                        public void onError() {
                            app.getSynchronizationControler().handleError();
                        }
                    } ) ) {
                        navigationControler.setSyncing();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        app.getBus().register(this);

        // Logs are sent on every resume; SendLogSuccess then stores the send time and deletes the
        // logged items.
        app.getSendLogControler().send( new RequestControler.RequestCallback() {
            @Override
            public void onResponse(JSONObject response) {
                app.getSendLogControler().handleResponse(response);
            }

            @Override
            public void onResponseError(JSONObject response) {
                app.getSendLogControler().handleResponseError(response);
            }

            @Override
            public void onError() {
                app.getSendLogControler().handleError();
            }
        } );

        // Synchronization is attempted after the log request is issued, on every resume and also
        // on each StartSync event.
        syncFromMain();
    }

    @Subscribe
    public void successSync(SynchronizationSuccess event) {
        // Clears the syncing indicator and refreshes the request count shown by the navigation.
        navigationControler.stopSyncing();
        navigationControler.setRequestCount();
    }

    @Subscribe
    public void startSync(SynchronizationStart event) {
        navigationControler.setSyncing();
    }

    @Subscribe
    public void failedSync(SynchronizationError event) {
        navigationControler.stopSyncing();
    }

    @Subscribe
    public void setPerson(SetPerson event) {
        long id = event.getPersonId();
        // Switches the recommendation target only when the id exists locally; unknown ids are
        // ignored.
        PersonModel personModel = app.getDataControler().getPerson( id );

        if( personModel != null ) {
            navigationControler.setRecommendPerson( id );
        }
    }

    @Subscribe
    public void successSend(SendLogSuccess event) {
        // Records when logs were last sent under LAST_LOG_SEND, then deletes every stored
        // LogItemModel row.
        SharedPreferencesControler.saveInt( app, SendLogControler.LAST_LOG_SEND, TimeControler.getTime(), false );

        new Delete().from(LogItemModel.class).execute();
    }

    @Subscribe
    public void failedSend(SendLogFailed event) {

    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        app.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only from the recommend section; from any other section it
        // returns to recommend first.
        if( navigationControler.isRecommendFragmentSelected() ) {
            super.onBackPressed();
        }
        else {
            navigationControler.selectRecommendByBack();
        }
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationControler.openMenu();
            }
        });
    }

    public void setToolbarLogo() {
        // setToolbarLogo and setToolbarTitle each set both the logo visibility and the title,
        // because the toolbar keeps whichever state was set last.
        toolbar.findViewById(R.id.logo).setVisibility(View.VISIBLE);
        toolbar.setTitle("");
    }

    public void setToolbarTitle(String title) {
        toolbar.findViewById(R.id.logo).setVisibility(View.GONE);
        toolbar.setTitle(title);
    }

    public void onMenuRecommendClick(View v) {
    }

    public void onMenuPersonsClick(View v) {
    }

    public void onMenuMySizeIDClick(View v) {
    }

    public void onMenuSettingsClick(View v) {
    }

    public void onMenuLogoutClick(View v) {
    }

    public void onMenuLoginClick(View v) {
    }

}
