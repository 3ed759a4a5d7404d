/*
 * Builds one carousel page from its arguments. newInstance packs the position, image and name into
 * a Bundle, and onCreateView reads them back to load the picture through ImageLoaderControler and
 * set the name. The click listener only reports the page's position over the App bus; whatever
 * listens for MeasureClick decides what happens next.
 */
package cz.norsavo.sizeidapp.carousel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.ImageLoaderControler;
import cz.norsavo.sizeidapp.event.MeasureClick;

/**
 * One page of the missing measure carousel: the measure's small picture and its name. A tap on
 * the measure posts MeasureClick with the page's position.
 */
public class MeasureFragment extends Fragment {

    private static final String POSITION = "position";
    private static final String IMAGE = "image";
    private static final String NAME = "name";

    /**
     * The values travel in the arguments Bundle rather than in fields, so a fragment the system
     * recreates, for example after rotation, still has them.
     */
    public static MeasureFragment newInstance(int position, String image, String name) {
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putString(IMAGE, image);
        args.putString(NAME, name);
        MeasureFragment fragment = new MeasureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment machinery, not here.
        View view = inflater.inflate(R.layout.fragment_measure, container, false);
        LinearLayout linearLayoutMeasure = (LinearLayout) view.findViewById(R.id.page_measure_layout);
        ImageView imageViewMeasure = (ImageView) view.findViewById(R.id.page_measure_image);
        TextView textViewName = (TextView) view.findViewById(R.id.page_measure_name);

        // Final so the click listener below can capture it.
        final int position = getArguments().getInt(POSITION);
        ImageLoaderControler.loadMeasure(getActivity(), getArguments().getString(IMAGE), imageViewMeasure);
        textViewName.setText(getArguments().getString(NAME));

        // Neighbouring pages overlap (negative page margin), so only the measure box takes the tap.
        linearLayoutMeasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((App) getActivity().getApplication()).getBus().post(new MeasureClick(position));
            }
        });
        return view;
    }
}
