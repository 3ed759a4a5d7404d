/*
 * Binds cursor rows of people and requests into list rows, and turns taps into local record edits
 * and bus events. bindView reads the name, photo, type and three ids. The same type code, 1 to 6,
 * then drives three helpers: one sets the label text and colour, one sets which action buttons
 * show, and one attaches their listeners. The listeners keep the ids captured at bind time. Accept
 * and decline change RequestModel or PersonModel records, stamp an edit time and post StartSync,
 * then PersonListChange. Delete, edit and row taps only post an event that carries the rowid.
 */
package cz.norsavo.sizeidapp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.query.Select;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.ImageLoaderControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.controler.basic.ToastControler;
import cz.norsavo.sizeidapp.event.SetPerson;
import cz.norsavo.sizeidapp.event.StartSync;
import cz.norsavo.sizeidapp.event.main.DeletePerson;
import cz.norsavo.sizeidapp.event.main.EditPerson;
import cz.norsavo.sizeidapp.event.main.PersonListChange;
import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonAdapter extends SimpleCursorAdapter {

    /**
     * Application context, cast in the constructor; the listeners use it for the bus, resources
     * and data controller.
     */
    private App app;

    /**
     * The four labels are read once here rather than on every bindView. Types 2 and 3 share the
     * receive label, and types 4 and 5 share the outside label.
     */
    private String customPersonType;
    private String outsidePersonType;
    private String sendRequestType;
    private String receiveRequestType;

    public PersonAdapter(Context _context, int _layout, Cursor _c, String[] _from, int[] _to, int _flags) {
        super(_context,
                _layout,
                _c,
                _from,
                _to,
                _flags);

        app = (App) _context.getApplicationContext();

        customPersonType = _context.getString(R.string.person_type_custom);
        outsidePersonType = _context.getString(R.string.person_type_outside);
        sendRequestType = _context.getString(R.string.person_type_send);
        receiveRequestType = _context.getString(R.string.person_type_receive);
    }

    @Override
    public void bindView(View _view, Context _context, Cursor _cursor) {
        CircleImageView circleImageViewUserImage = (CircleImageView) _view.findViewById(R.id.user_image);
        TextView textViewName = (TextView) _view.findViewById(R.id.person_name);
        TextView textViewType = (TextView) _view.findViewById(R.id.person_type);
        ImageView imageViewAcceptSend = (ImageView) _view.findViewById(R.id.accept_button_send);
        ImageView imageViewAcceptReceive = (ImageView) _view.findViewById(R.id.accept_button_receive);
        ImageView imageViewDecline = (ImageView) _view.findViewById(R.id.decline_button);
        ImageView imageViewEdit = (ImageView) _view.findViewById(R.id.edit_button);
        ImageView imageViewDelete = (ImageView) _view.findViewById(R.id.delete_button);
        ImageView imageViewSend = (ImageView) _view.findViewById(R.id.send_button_small);

        String name = _cursor.getString(_cursor.getColumnIndex("name"));
        String photo = _cursor.getString(_cursor.getColumnIndex("photo"));
        int type = _cursor.getInt(_cursor.getColumnIndex("type"));
        long id = _cursor.getLong(_cursor.getColumnIndex("rowid"));
        long userId = _cursor.getLong(_cursor.getColumnIndex("user_id"));
        long requestId = _cursor.getLong(_cursor.getColumnIndex("request_id"));

        textViewName.setText(name);

        // The helpers must all receive the same type; any type outside 1 to 6 changes none of the
        // label, buttons or listeners and keeps whatever a recycled row held.
        ImageLoaderControler.load(_context, photo, circleImageViewUserImage);
        setTypeText(type, textViewType);
        setTypeActionButtons(type, imageViewAcceptSend, imageViewAcceptReceive, imageViewDecline, imageViewEdit, imageViewDelete, imageViewSend);
        setTypeActionButtonsOnClickListeners(id, userId, requestId, type, imageViewAcceptSend, imageViewAcceptReceive, imageViewDecline, imageViewEdit, imageViewDelete, imageViewSend);

        // Only types 4 to 6 are tappable, and a tap posts SetPerson with the rowid. Other types
        // are made non-clickable again because a recycled view may have been clickable.
        if(type == 4 || type == 5 || type == 6){
            _view.setClickable(true);
            _view.setOnClickListener(new OnRowClickListener(app, id));
        }else{
            _view.setClickable(false);
        }
    }

    /**
     * Types 1 to 3 wire accept and decline with the request and user ids. Type 1 uses the
     * receive-side accept button, while types 2 and 3 use the send-side one. The unused accept
     * button is cleared because a recycled row may still carry an older listener. Types 4 to 6
     * wire delete, plus send for 4 and edit for 6, all with the rowid.
     */
    private void setTypeActionButtonsOnClickListeners(long id, long userId, long requestId, int type, ImageView imageViewAcceptSend, ImageView imageViewAcceptReceive, ImageView imageViewDecline, ImageView imageViewEdit, ImageView imageViewDelete, ImageView imageViewSend) {
        switch (type){
            case 1:
                imageViewAcceptReceive.setOnClickListener(new OnAcceptListener(app, requestId, userId, type));
                imageViewAcceptSend.setOnClickListener(null);
                imageViewDecline.setOnClickListener(new OnDeclineListener(app, requestId));
                break;
            case 2:
                imageViewAcceptSend.setOnClickListener(new OnAcceptListener(app, requestId, userId, type));
                imageViewAcceptReceive.setOnClickListener(null);
                imageViewDecline.setOnClickListener(new OnDeclineListener(app, requestId));
                break;
            case 3:
                imageViewAcceptSend.setOnClickListener(new OnAcceptListener(app, requestId, userId, type));
                imageViewAcceptReceive.setOnClickListener(null);
                imageViewDecline.setOnClickListener(new OnDeclineListener(app, requestId));
                break;
            case 4:
                imageViewDelete.setOnClickListener(new OnDeleteListener(app, id));
                imageViewSend.setOnClickListener(new OnSendListener(app, id));
                break;
            case 5:
                imageViewDelete.setOnClickListener(new OnDeleteListener(app, id));
                break;
            case 6:
                imageViewDelete.setOnClickListener(new OnDeleteListener(app, id));
                imageViewEdit.setOnClickListener(new OnEditListener(app, id));
                break;
        }
    }

    /**
     * Each case sets all six buttons, so a recycled row never keeps buttons from another type. For
     * example, type 6 shows only edit and delete, and type 4 shows only delete and send.
     */
    private void setTypeActionButtons(int type, ImageView imageViewAcceptSend, ImageView imageViewAcceptReceive, ImageView imageViewDecline, ImageView imageViewEdit, ImageView imageViewDelete, ImageView imageViewSend) {
        switch (type){
            case 1:
                imageViewAcceptSend.setVisibility(View.GONE);
                imageViewAcceptReceive.setVisibility(View.VISIBLE);
                imageViewDecline.setVisibility(View.VISIBLE);
                imageViewEdit.setVisibility(View.GONE);
                imageViewDelete.setVisibility(View.GONE);
                imageViewSend.setVisibility(View.GONE);
                break;
            case 2:
                imageViewAcceptSend.setVisibility(View.VISIBLE);
                imageViewAcceptReceive.setVisibility(View.GONE);
                imageViewDecline.setVisibility(View.VISIBLE);
                imageViewEdit.setVisibility(View.GONE);
                imageViewDelete.setVisibility(View.GONE);
                imageViewSend.setVisibility(View.GONE);
                break;
            case 3:
                imageViewAcceptSend.setVisibility(View.VISIBLE);
                imageViewAcceptReceive.setVisibility(View.GONE);
                imageViewDecline.setVisibility(View.VISIBLE);
                imageViewEdit.setVisibility(View.GONE);
                imageViewDelete.setVisibility(View.GONE);
                imageViewSend.setVisibility(View.GONE);
                break;
            case 4:
                imageViewDelete.setVisibility(View.VISIBLE);
                imageViewEdit.setVisibility(View.GONE);
                imageViewAcceptSend.setVisibility(View.GONE);
                imageViewAcceptReceive.setVisibility(View.GONE);
                imageViewDecline.setVisibility(View.GONE);
                imageViewSend.setVisibility(View.VISIBLE);
                break;
            case 5:
                imageViewDelete.setVisibility(View.VISIBLE);
                imageViewEdit.setVisibility(View.GONE);
                imageViewAcceptSend.setVisibility(View.GONE);
                imageViewAcceptReceive.setVisibility(View.GONE);
                imageViewDecline.setVisibility(View.GONE);
                imageViewSend.setVisibility(View.GONE);
                break;
            case 6:
                imageViewEdit.setVisibility(View.VISIBLE);
                imageViewDelete.setVisibility(View.VISIBLE);
                imageViewAcceptSend.setVisibility(View.GONE);
                imageViewAcceptReceive.setVisibility(View.GONE);
                imageViewDecline.setVisibility(View.GONE);
                imageViewSend.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Type 1 gets the send label in blue, types 2 and 3 get the receive label in blue-green, types
     * 4 and 5 get the outside label in grey, and type 6 gets the custom label in grey.
     */
    private void setTypeText(int type, TextView textViewType) {
        switch (type){
            case 1:
                textViewType.setText(sendRequestType);
                textViewType.setTextColor(app.getResources().getColor(R.color.blue_enabled));
                break;
            case 2:
                textViewType.setText(receiveRequestType);
                textViewType.setTextColor(app.getResources().getColor(R.color.blue_green_enabled));
                break;
            case 3:
                textViewType.setText(receiveRequestType);
                textViewType.setTextColor(app.getResources().getColor(R.color.blue_green_enabled));
                break;
            case 4:
                textViewType.setText(outsidePersonType);
                textViewType.setTextColor(app.getResources().getColor(R.color.grey_enabled));
                break;
            case 5:
                textViewType.setText(outsidePersonType);
                textViewType.setTextColor(app.getResources().getColor(R.color.grey_enabled));
                break;
            case 6:
                textViewType.setText(customPersonType);
                textViewType.setTextColor(app.getResources().getColor(R.color.grey_enabled));
                break;
        }
    }

    /**
     * Does no deletion itself; it only posts DeletePerson with the rowid captured at bind time.
     */
    private class OnDeleteListener implements View.OnClickListener {

        private App app;
        private long personId;

        private OnDeleteListener(App _app, long _personId) {
            this.app = _app;
            personId = _personId;
        }

        @Override
        public void onClick(View _v) {
            app.getBus().post(new DeletePerson(personId));
        }
    }

    /**
     * Posts SetPerson with the row's rowid; it is attached only to rows of types 4 to 6.
     */
    private class OnRowClickListener implements View.OnClickListener {

        private App app;
        private long personId;

        private OnRowClickListener(App _app, long _personId) {
            this.app = _app;
            personId = _personId;
        }

        @Override
        public void onClick(View _v) {
            app.getBus().post(new SetPerson(personId));
        }
    }

    /**
     * Posts EditPerson with the rowid; it is attached only to the edit button of type 6 rows.
     */
    private class OnEditListener implements View.OnClickListener {

        private App app;
        private long personId;

        private OnEditListener(App _app, long _personId) {
            this.app = _app;
            personId = _personId;
        }

        @Override
        public void onClick(View _v) {
            app.getBus().post(new EditPerson(personId));
        }
    }

    /**
     * Installed only on type 1 to 3 rows. The type picks which records change, and every click
     * then posts PersonListChange after that change's StartSync.
     */
    private class OnAcceptListener implements View.OnClickListener {

        private App app;
        private long requestId;
        private long userId;
        private int type;

        private OnAcceptListener(App _app, long _requestId, long _userId, int _type) {
            this.app = _app;
            this.requestId = _requestId;
            this.userId = _userId;
            this.type = _type;
        }

        @Override
        public void onClick(View _v) {
            // The three checks cannot overlap, so at most one accept step runs per click.
            if (type == 1) {
                acceptSendRequest();
            }

            if (type == 2) {
                acceptReceiveRequest();
            }

            if (type == 3) {
                acceptReceiveRequest2();
            }

            app.getBus().post(new PersonListChange());
        }

        /**
         * Looks up the request by its server_request_id, marks it type 7, stamps the edit time and
         * saves it. It assumes such a row exists.
         */
        private void acceptSendRequest(){
            RequestModel requestModel = new Select().from(RequestModel.class).where("server_request_id = " + requestId).executeSingle();
            requestModel.setType(7);
            requestModel.setEdit_time(TimeControler.getTime());
            requestModel.save();

            app.getBus().post(new StartSync());
        }

        /**
         * Marks the person found by user_id as type 3, then marks the request type 7. It differs
         * from acceptReceiveRequest2 only in the person type it sets.
         */
        private void acceptReceiveRequest(){
            PersonModel personModel = new Select().from(PersonModel.class).where("user_id = " + userId).executeSingle();
            personModel.setType(3);
            personModel.setEdit_time(TimeControler.getTime());
            personModel.save();

            RequestModel requestModel = new Select().from(RequestModel.class).where("server_request_id = " + requestId).executeSingle();
            requestModel.setType(7);
            requestModel.setEdit_time(TimeControler.getTime());
            requestModel.save();

            app.getBus().post(new StartSync());
        }

        /**
         * Like acceptReceiveRequest, but it sets the person to type 5 instead of 3.
         */
        private void acceptReceiveRequest2(){
            PersonModel personModel = new Select().from(PersonModel.class).where("user_id = " + userId).executeSingle();
            personModel.setType(5);
            personModel.setEdit_time(TimeControler.getTime());
            personModel.save();

            RequestModel requestModel = new Select().from(RequestModel.class).where("server_request_id = " + requestId).executeSingle();
            requestModel.setType(7);
            requestModel.setEdit_time(TimeControler.getTime());
            requestModel.save();

            app.getBus().post(new StartSync());
        }

    }

    /**
     * Installed on type 1 to 3 rows. A click changes the request record, then posts
     * PersonListChange.
     */
    private class OnDeclineListener implements View.OnClickListener {

        private App app;
        private long requestId;

        private OnDeclineListener(App _app, long _requestId) {
            this.app = _app;
            this.requestId = _requestId;
        }

        @Override
        public void onClick(View _v) {
            declineRequest();
            app.getBus().post(new PersonListChange());
        }

        /**
         * Marks the request deleted with the flag 1 and a new edit time instead of removing the
         * row, so StartSync has a change to pick up.
         */
        private void declineRequest(){
            RequestModel requestModel = new Select().from(RequestModel.class).where("server_request_id = " + requestId).executeSingle();
            requestModel.setDeleted(1);
            requestModel.setEdit_time(TimeControler.getTime());
            requestModel.save();

            app.getBus().post(new StartSync());
        }

    }

    /**
     * Installed only on type 4 rows. It creates a new type 1 request for the person's email and
     * does not post PersonListChange.
     */
    private class OnSendListener implements View.OnClickListener {

        private App app;
        private long personId;

        private OnSendListener(App _app, long _personId) {
            this.app = _app;
            this.personId = _personId;
        }

        @Override
        public void onClick(View _v) {
            // Looks up the person by the rowid through the data controller and uses only the
            // email.
            String email = app.getDataControler().getPerson(personId).getEmail();
            RequestModel requestModel = new RequestModel();
            requestModel.setEmail(email);
            requestModel.setEdit_time(TimeControler.getTime());
            requestModel.setType(1);
            requestModel.saveRequest();

            ToastControler.showToast(app, app.getResources().getString(R.string.sizeid_sended_message));

            app.getBus().post(new StartSync());
        }
    }
}
