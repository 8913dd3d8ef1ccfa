/*
 * Builds the drawer as a plain ListView of five entries and passes each tap, by its position, to
 * the hosting activity through NavigationDrawerCallbacks. The host must implement that interface,
 * because onAttach casts the context to it. The host must also be an AppCompatActivity with a
 * support action bar, and it calls setUp to bind the DrawerLayout and the home-button toggle.
 * Until setUp has run, mDrawerLayout is null, so selectItem only notifies the activity and
 * isDrawerOpen reports false.
 */
package com.cyrara.answersbyswamy;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

/**
 * Lists the drawer entries in the order of MainActivity's switch and hands each tap on to the
 * activity through NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Implemented by the hosting activity.
     */
    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    private NavigationDrawerCallbacks mCallbacks;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View mFragmentContainerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement NavigationDrawerCallbacks;
        // every later selectItem call depends on this field.
        mCallbacks = (NavigationDrawerCallbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home button reaches the drawer toggle through onOptionsItemSelected.
        setHasOptionsMenu(true);

        // On first creation the main screen is shown; after a restart the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            // This runs during onCreate, so if setUp has not bound a DrawerLayout yet, selectItem
            // skips closing the drawer and only tells the activity to show entry 0.
            selectItem(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ListView drawerListView = new ListView(getContext());
        drawerListView.setBackgroundColor(Color.WHITE);
        // The array index is the position passed to the callback, so reordering these strings
        // changes which action each entry triggers: 0 main screen, 1 feedback, 2 rate, 3 share, 4
        // other apps.
        drawerListView.setAdapter(new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_1, new String[]{
                        getString(R.string.app_name),
                        getString(R.string.title_feedback),
                        getString(R.string.title_rate_app),
                        getString(R.string.title_share),
                        getString(R.string.title_other_apps)}));
        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });
        return drawerListView;
    }

    /**
     * Precondition: getActivity() must be an AppCompatActivity with a support action bar, or the
     * cast or the setDisplayHomeAsUpEnabled call fails.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // Opening or closing the drawer rebuilds the options menu, so that
        // MainActivity.onCreateOptionsMenu sees the new state.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Aligns the toggle's indicator with whether the drawer is already open when setUp runs.
        mDrawerToggle.syncState();
    }

    public boolean isDrawerOpen() {
        // The null check covers calls made before setUp.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Assumes setUp has run, since mDrawerToggle is only assigned there; the toggle consumes
        // the home button and opens or closes the drawer itself.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void selectItem(int position) {
        if (mDrawerLayout != null) {
            // Closes the drawer before the activity reacts, so whatever screen or dialog follows
            // is not left behind an open drawer.
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
        mCallbacks.onNavigationDrawerItemSelected(position);
    }
}
