/*
 * Binds fragment_travel_history_layout, which has a root LinearLayout, one included no-records
 * layout at slot 1 and seven views with ids at slots 2 to 8, handed to the superclass in its own
 * parameter order. The include is the single observed local field. Its change sets bit 0, and
 * invalidateAll sets bit 2 and cascades into it. A TravelHistoryFragment can be supplied as the
 * handler through setVariable or setHandler. executeBindings clears the dirty word and then runs
 * the include.
 */
package com.pelravio.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelravio.R;

/**
 * Concrete binding for fragment_travel_history_layout. Its dirty state covers only the
 * included llNorecords layout.
 */
public class FragmentTravelHistoryLayoutBindingImpl extends FragmentTravelHistoryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the include at 1 and the id'd views at 2 to 8, so 1 + 1 + 7 =
        // 9, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"no_record_found_layout"},
            new int[] {1},
            new int[] {R.layout.no_record_found_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llStartDate, 2);
        sViewsWithIds.put(R.id.ivStartDate, 3);
        sViewsWithIds.put(R.id.tvStartDate, 4);
        sViewsWithIds.put(R.id.ivSubmit, 5);
        sViewsWithIds.put(R.id.llTravelHistory, 6);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
        sViewsWithIds.put(R.id.rvTrackinglog, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTravelHistoryLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTravelHistoryLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the include. Every cast must match the view type found at its
        // slot, for example index 4 is the CustomTextView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.pelravio.databinding.NoRecordFoundLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.github.jdsjlzx.recyclerview.LuRecyclerView) bindings[8]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[7]
            , (com.pelravio.view.CustomTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone means a full rebind, and assigning it overwrites bit 0.
                mDirtyFlags = 0x4L;
        }
        llNorecords.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also counts as pending here.
        if (llNorecords.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the handler. Any other id makes this return false, so the caller knows
        // the variable was not set.
        if (1 == variableId) {
            setHandler((com.pelravio.travelhistory.fragment.TravelHistoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.pelravio.travelhistory.fragment.TravelHistoryFragment Handler) {
        // Only stores the reference in the inherited mHandler; no dirty bit is set and no rebind
        // is requested here.
        this.mHandler = Handler;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llNorecords.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include; only fieldId 0, a change of the whole object, sets
                // bit 0.
                return onChangeLlNorecords((com.pelravio.databinding.NoRecordFoundLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNorecords(com.pelravio.databinding.NoRecordFoundLayoutBinding LlNorecords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include runs on every pass after the dirty word is cleared, whatever bits were set.
        executeBindingsOn(llNorecords);
    }

    // bit 0: llNorecords, bit 2: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
