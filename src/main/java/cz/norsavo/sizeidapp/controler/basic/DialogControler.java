/*
 * Builds and shows the app's custom dialogs. Each method follows the same steps: make a cancelable
 * AlertDialog.Builder, inflate a layout, set it as the view, create the dialog, wire the buttons,
 * then show it. Button and list handlers run the caller's callback first and then cancel the
 * dialog. The edit dialog also checks the entered number against a range and stores the accepted
 * value in App before calling back. Callers pass actions through the two small interfaces at the
 * end.
 */
package cz.norsavo.sizeidapp.controler.basic;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.adapter.SelectAdapter;
import cz.norsavo.sizeidapp.adapter.SelectPersonDialogAdapter;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.logic.Measure;

import java.util.List;

public class DialogControler {

    private App app;

    public DialogControler(App app) {
        this.app = app;
    }

    /**
     * Person picker over the given cursor, which is handed to the adapter with "_id" as its
     * from-column. button_1 only closes the dialog; button_2 runs onClickAdd.
     */
    public void showSelectPersonDialog(final Activity activity, Cursor personDialogListCursor, final OnClickButton onClickAdd, final AdapterView.OnItemClickListener onItemClickListener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setCancelable(true);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_select_person, null);
        TextView button1 = (TextView) view.findViewById(R.id.button_1);
        TextView button2 = (TextView) view.findViewById(R.id.button_2);

        alert.setView(view);

        ListView list = (ListView) view.findViewById(R.id.list);
        SelectPersonDialogAdapter selectPersonDialogAdapter = new SelectPersonDialogAdapter(activity, R.layout.dialog_person_row, personDialogListCursor, new String[]{"_id"}, null, 0);
        list.setAdapter(selectPersonDialogAdapter);

        // The dialog is created before the listeners are attached, so each final closure can
        // cancel it.
        final AlertDialog dialog = alert.create();

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller's listener receives the original position and row id before the
                // dialog closes.
                onItemClickListener.onItemClick(parent, view, position, id);
                dialog.cancel();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAdd.click();
                dialog.cancel();
            }
        });

        dialog.show();


    }

    /**
     * button_1 runs onClickYes and button_2 runs onClickNo; each closes the dialog after its
     * callback.
     */
    public void createDeletePersonDialog(Activity activity, OnClickButton onClickYes, OnClickButton onClickNo) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setCancelable(true);

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_delete_person, null);
        TextView button1 = (TextView) view.findViewById(R.id.button_1);
        TextView button2 = (TextView) view.findViewById(R.id.button_2);

        alert.setView(view);

        final AlertDialog dialog = alert.create();

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickYes.click();
                dialog.cancel();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickNo.click();
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Same yes/no wiring as the delete dialog, with the merge layout.
     */
    public void createMergeDialog(Activity activity, OnClickButton onClickYes, OnClickButton onClickNo) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setCancelable(true);

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_merge, null);
        TextView button1 = (TextView) view.findViewById(R.id.button_1);
        TextView button2 = (TextView) view.findViewById(R.id.button_2);

        alert.setView(view);

        final AlertDialog dialog = alert.create();

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickYes.click();
                dialog.cancel();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickNo.click();
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * The min and max labels are cut to int, so 45.7 shows as 45. A value of 0 leaves the input
     * empty.
     */
    public void createEditDialog(final Activity activity, final double value, final double min, final double max, String measureName, final OnClickSetButton onClickSet) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setCancelable(true);

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_edit, null);
        TextView label = (TextView) view.findViewById(R.id.title);
        TextView button1 = (TextView) view.findViewById(R.id.button_1);
        TextView button2 = (TextView) view.findViewById(R.id.button_2);
        TextView minView = (TextView) view.findViewById(R.id.min);
        TextView maxView = (TextView) view.findViewById(R.id.max);
        EditText editText = (EditText) view.findViewById(R.id.edittext);

        alert.setView(view);

        label.setText(measureName);
        minView.setText(((int) min) + "");
        maxView.setText(((int) max) + "");
        if (value != 0) {
            // Concatenation uses Double's string form, so 80 shows as "80.0".
            editText.setText(value + "");
        }
        button1.setVisibility(View.VISIBLE);

        final AlertDialog dialog = alert.create();

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = editText.getText().toString().trim();
                // Empty or blank input is ignored: no toast, and the dialog stays open.
                if (!input.equals("")) {
                    double enteredValue;
                    try {
                        // Double.valueOf parses "72.5" or "1e2", but "72,5" throws.
                        enteredValue = Double.valueOf(input);
                    } catch (NumberFormatException e) {
                        // NaN makes both comparisons below false, which sends unparsable text to
                        // the else branch.
                        enteredValue = Double.NaN;
                    }

                    // Both bounds are inclusive. The value is stored in App before the callback
                    // runs. An out-of-range value, or text that is no number, shows a toast and
                    // keeps the dialog open.
                    if (enteredValue >= min && enteredValue <= max) {
                        app.setLastValueSetInDialogInput(enteredValue);
                        onClickSet.click(enteredValue);
                        dialog.cancel();
                    } else {
                        ToastControler.showToast(activity, activity.getString(R.string.value_is_out_of_range));
                    }
                }

            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // button_2 closes without calling back or storing anything.
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * button_1 runs onClickSync and button_2 runs onClickLogout, the reverse of the parameter
     * order.
     */
    public void createNotAllDataSyncedDialog(Activity activity, OnClickButton onClickLogout, OnClickButton onClickSync) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setCancelable(true);

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_not_sync, null);
        TextView btnSync = (TextView) view.findViewById(R.id.button_1);
        TextView btnLogout = (TextView) view.findViewById(R.id.button_2);

        alert.setView(view);

        final AlertDialog dialog = alert.create();

        btnSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSync.click();
                dialog.cancel();
            }
        });
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLogout.click();
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Shows the measure's name, description and image, with a single close button. The image is
     * loaded through ImageLoaderControler.
     */
    public void showMeasureInstructionDialog(Activity activity, Measure measurement) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setCancelable(true);

        View view = activity.getLayoutInflater().inflate(R.layout.dialog_measure_instruction, null);
        TextView label = (TextView) view.findViewById(R.id.title);
        TextView button1 = (TextView) view.findViewById(R.id.button_1);

        alert.setView(view);

        label.setText(measurement.getName());
        TextView instruction = (TextView) view.findViewById(R.id.instruction);
        ImageView image = (ImageView) view.findViewById(R.id.image);

        instruction.setText(measurement.getDescription());
        ImageLoaderControler.loadMeasure(activity, measurement.getImage(), image);

        button1.setVisibility(View.VISIBLE);

        final AlertDialog dialog = alert.create();
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Lists the given strings; a tap forwards the click to the caller and then closes the dialog.
     * button_1 only closes it.
     */
    public void showSelectDialog(final Activity activity, String title, List<String> list, final AdapterView.OnItemClickListener onItemClickListener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setCancelable(true);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_select, null);
        TextView button1 = (TextView) view.findViewById(R.id.button_1);

        alert.setView(view);

        TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(title);
        ListView listView = (ListView) view.findViewById(R.id.list);
        SelectAdapter selectAdapter = new SelectAdapter(activity, R.layout.row_select, list);
        listView.setAdapter(selectAdapter);

        final AlertDialog dialog = alert.create();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClickListener.onItemClick(parent, view, position, id);
                dialog.cancel();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Callback for buttons that carry no value.
     */
    public interface OnClickButton {
        public void click();
    }

    /**
     * Callback for the edit dialog; it receives the value only after the range check has passed.
     */
    public interface OnClickSetButton {
        public void click(double value);
    }
}
