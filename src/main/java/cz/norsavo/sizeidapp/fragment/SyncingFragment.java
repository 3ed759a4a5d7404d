/*
 * Shows the syncing layout under the fragment id set in its constructor. It declares no bound
 * views or click methods, and it fetches the App instance in onCreate and again in onCreateView.
 */
package cz.norsavo.sizeidapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;

public class SyncingFragment extends MyFragment{

    public static final int ID = 666;

    private App app;

    public SyncingFragment(){
        setFragmentId(ID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        app = getApp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        app = getApp();
        View view = inflater.inflate(R.layout.fragment_syncing, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

}
