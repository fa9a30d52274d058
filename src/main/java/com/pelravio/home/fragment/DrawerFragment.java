/*
 * Hosts the navigation drawer. It shows the saved profile's name and mobile number, lists the menu
 * items and defers fragment switching until the drawer has finished closing. onCreateView must run
 * before setUp, because setUp uses recyclerView. setUp then supplies the drawer layout, the
 * container view and the item list, replacing the adapter that was built over the empty list. A
 * tap closes the drawer, asks drawerListener for the next fragment and keeps it in
 * replaceFragment. onDrawerClosed hands that fragment to drawerListener.replaceFragment and clears
 * it.
 */
package com.pelravio.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelravio.R;
import com.pelravio.common.Preferences;
import com.pelravio.common.Utils;
import com.pelravio.home.adapter.NavigationDrawerAdapter;
import com.pelravio.home.model.DrawerItemBean;
import com.pelravio.utils.Logger;

import java.util.ArrayList;

public class DrawerFragment extends Fragment {

    private NavigationDrawerAdapter adapter;
    private View containerView;
    private FragmentDrawerListener drawerListener;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private RecyclerView recyclerView;
    /**
     * Starts empty and is replaced in setUp. The click handler reads this field, so titles come
     * from the list given to setUp.
     */
    private ArrayList<DrawerItemBean> item = new ArrayList<>();
    /**
     * Fragment chosen by the last tap and waiting for the drawer to close. Null means there is
     * nothing to swap in.
     */
    @Nullable
    private Fragment replaceFragment;


    public DrawerFragment() {
        // Required empty public constructor
    }


    public void setDrawerListener(FragmentDrawerListener drawerListener) {
        this.drawerListener = drawerListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        recyclerView = view.findViewById(R.id.drawerList);
        TextView tvUserName = view.findViewById(R.id.tvUserName);
        TextView tvEmail = view.findViewById(R.id.tvEmail);
        LinearLayout llProfile = view.findViewById(R.id.llProfile);
        // Shows no rows until setUp installs an adapter over the real list.
        adapter = new NavigationDrawerAdapter(getActivity(), item);
        // Blank or whitespace-only values leave the layout's default text. Any exception while
        // reading the profile is only logged, and the view is still returned.
        try {
            if (!Utils.getTrimmedString(Preferences.getUserProfile().getName()).equals("")) {
                tvUserName.setText(Preferences.getUserProfile().getName());
            }
            if (!Utils.getTrimmedString(Preferences.getUserProfile().getMobileno()).equals("")) {
                tvEmail.setText(Preferences.getUserProfile().getMobileno());
            }

        } catch (Exception ex) {
            Logger.printLog("log", ex.getMessage());
        }


        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                String title = item.get(position).getTitle();

                // Uses mDrawerLayout and containerView, which only setUp assigns, so a tap is only
                // handled correctly after setUp. drawerListener must also be set by then.
                mDrawerLayout.closeDrawer(containerView);
                // The returned fragment is not shown yet. It is held until onDrawerClosed so the
                // swap happens after the close animation.
                replaceFragment = drawerListener.onDrawerItemSelected(view, position, title);
                adapter.setSelected(true, position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


        llProfile.setOnClickListener(v -> {

        });
        return view;
    }

    /**
     * fragmentId is the id, in the host activity, of the view that forms the drawer pane. The
     * given list replaces the field and backs a new adapter.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar, ArrayList<DrawerItemBean> item) {
        containerView = getActivity().findViewById(fragmentId);
        this.mDrawerLayout = drawerLayout;
        this.item = item;
        adapter = new NavigationDrawerAdapter(getActivity(), item);
        recyclerView.setAdapter(adapter);
        // Highlights the first row once the real items are in place.
        adapter.setSelected(true, 0);

        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Utils.hideKeyBoard(drawerView, getActivity());
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Clearing the field after the swap means a later close without a new tap does not
                // replace the fragment again.
                if (drawerListener != null && replaceFragment != null) {
                    drawerListener.replaceFragment(replaceFragment);
                    replaceFragment = null;
                }
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // slideOffset runs from 0 (closed) to 1 (open), so the toolbar fades from alpha 1
                // to 0.5. Half open, 0.5 gives 1 - 0.25 = 0.75.
                toolbar.setAlpha(1 - slideOffset / 2);
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // Posting defers syncState until the current UI pass has run, so the toggle icon matches
        // the drawer's state once the layout is set up.
        mDrawerLayout.post(() -> {
            mDrawerToggle.syncState();
        });
    }


    public interface FragmentDrawerListener {
        Fragment onDrawerItemSelected(View view, int position, String titile);

        void replaceFragment(Fragment new_fragment);
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Turns raw touches on the list into item taps and long presses. onSingleTapUp returns true,
     * so gestureDetector.onTouchEvent reports true on the up event of a tap. onInterceptTouchEvent
     * then calls onClick for the child under the finger. Long presses are reported directly from
     * the detector's callback.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        RecyclerTouchListener(@Nullable Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }


        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Always returns false, so the RecyclerView keeps handling scrolling and child touches
            // itself. This listener only observes events.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }


}
