/*
 * Builds one size carousel page. newInstance stores the position, label, sublabel and best flag in
 * the arguments Bundle, and onCreateView reads them back into the inflated views. It recolours the
 * page only for the best size. The click listener carries the page's position in the SizeClick
 * event, so a listener can tell which page was tapped.
 */
package cz.norsavo.sizeidapp.carousel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.event.SizeClick;

/**
 * One page of the size carousel: the size's label and sublabel, the best size in the primary
 * colour. A tap on the size posts SizeClick with the page's position.
 */
public class SizeFragment extends Fragment {

    private static final String POSITION = "position";
    private static final String LABEL = "label";
    private static final String SUBLABEL = "sublabel";
    private static final String BEST = "best";

    /**
     * Arguments survive when the system recreates the fragment, unlike constructor values, so a
     * rebuilt page shows the same content.
     */
    public static SizeFragment newInstance(int position, String label, String sublabel, boolean best) {
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putString(LABEL, label);
        args.putString(SUBLABEL, sublabel);
        args.putBoolean(BEST, best);
        SizeFragment fragment = new SizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_size, container, false);
        LinearLayout linearLayoutSize = (LinearLayout) view.findViewById(R.id.page_size_layout);
        TextView textViewLabel = (TextView) view.findViewById(R.id.page_size_label);
        TextView textViewSublabel = (TextView) view.findViewById(R.id.page_size_sublabel);

        // Final so the click listener can capture it; it is the page index that was passed to
        // newInstance.
        final int position = getArguments().getInt(POSITION);
        textViewLabel.setText(getArguments().getString(LABEL));
        textViewSublabel.setText(getArguments().getString(SUBLABEL));

        // Only the best page changes colours. For example, best = false keeps the background and
        // text colours of fragment_size as inflated.
        if (getArguments().getBoolean(BEST)) {
            linearLayoutSize.setBackgroundColor(getResources().getColor(R.color.primary));
            textViewLabel.setTextColor(getResources().getColor(R.color.white));
            textViewSublabel.setTextColor(getResources().getColor(R.color.white));
        }

        // Neighbouring pages overlap (negative page margin), so only the size box takes the tap.
        linearLayoutSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((App) getActivity().getApplication()).getBus().post(new SizeClick(position));
            }
        });
        return view;
    }
}
