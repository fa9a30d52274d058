/*
 * Implements the home binding: a DrawerLayout root whose children include a progress_bar_layout
 * and a toolbar layout, plus tabs, a search row, a ViewPager and a fragment container. The public
 * constructor maps the inflated tree into fifteen slots, and the private one casts them into the
 * superclass fields. Both nested bindings feed one dirty mask held under this object's lock:
 * progress-bar notices set 0x1, toolbar notices set 0x2 and invalidateAll sets 0x4.
 * executeBindings clears the mask and rebinds the toolbar, then the progress bar.
 */
package com.pelravio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelravio.R;
import com.pelravio.view.CustomBoldTextView;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The first argument is the parent slot. The progress bar include sits inside slot 1, the
        // inner LinearLayout, and fills slot 4. The toolbar include sits inside slot 2, rlToolbar,
        // and fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"progress_bar_layout"},
            new int[] {4},
            new int[] {R.layout.progress_bar_layout});
        sIncludes.setIncludes(2, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        // Ten views are found by id into slots 5–14; slots 0–2 have no entry here and are reached
        // without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.llSelectGroup, 6);
        sViewsWithIds.put(R.id.tvSelectVehicle, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.viewline, 9);
        sViewsWithIds.put(R.id.llsearch, 10);
        sViewsWithIds.put(R.id.edtsearch, 11);
        sViewsWithIds.put(R.id.ivsearch, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.fragment_container, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: progresslayout is local id 0 and rlMain is local id 1, matching the
        // onFieldChange switch. Slot 0, the root, becomes drawer.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[5]
            , (DrawerLayout) bindings[0]
            , (EditText) bindings[11]
            , (FrameLayout) bindings[14]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            , (ProgressBarLayoutBinding) bindings[4]
            , (ToolbarBinding) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TabLayout) bindings[8]
            , (CustomBoldTextView) bindings[7]
            , (View) bindings[9]
            , (ViewPager) bindings[13]
            );
        // The three views reached without an id have their tags nulled once captured; views found
        // by id keep theirs.
        this.drawer.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, absorbing any pending 0x1 or 0x2 into the full
                // invalidation.
                mDirtyFlags = 0x4L;
        }
        rlMain.invalidateAll();
        progresslayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlMain.hasPendingBindings()) {
            return true;
        }
        // True if the mask or either child is dirty, so pending work in a nested binding counts as
        // pending here.
        if (progresslayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rlMain.setLifecycleOwner(lifecycleOwner);
        progresslayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgresslayout((ProgressBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRlMain((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: with the mask at 0, a progress-bar notice for field id 0 gives 0x1 and
     * hasPendingBindings turns true; a toolbar notice would then add 0x2, giving 0x3.
     */
    private boolean onChangeProgresslayout(ProgressBarLayoutBinding Progresslayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlMain(ToolbarBinding RlMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping under the lock keeps any notice that arrives mid-rebind for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar is rebound before the progress bar.
        executeBindingsOn(rlMain);
        executeBindingsOn(progresslayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progresslayout
        flag 1 (0x2L): RlMain
        flag 2 (0x4L): null
    flag mapping end*/
}
