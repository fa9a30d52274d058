/*
 * Concrete binding for the distance history screen. It maps twelve slots, the root, the included
 * no-records layout and ten id'd views, and passes them to FragmentDistanceBinding; the views
 * include start and end date rows, a submit icon, a container, a swipe-refresh layout and the
 * history list. Its only observed input is the included binding at local field 0, whose fieldId 0
 * changes set bit 0. Invalidation, pending checks, the lifecycle owner and rebinding are forwarded
 * to llNorecords as well.
 */
package com.pelravio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelravio.R;

public class FragmentDistanceBindingImpl extends FragmentDistanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: the root at 0, the include at 1 and the ten ids at 2 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include lies inside the root (index 0), carries the tag no_record_found_layout,
        // fills slot 1 and is inflated from R.layout.no_record_found_layout.
        sIncludes.setIncludes(0, 
            new String[] {"no_record_found_layout"},
            new int[] {1},
            new int[] {R.layout.no_record_found_layout});
        // Each put gives a view id its slot, and the casts in the private constructor read the
        // same numbers, so a renumbered slot needs a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llStartDate, 2);
        sViewsWithIds.put(R.id.ivStartDate, 3);
        sViewsWithIds.put(R.id.tvStartDate, 4);
        sViewsWithIds.put(R.id.llEndDate, 5);
        sViewsWithIds.put(R.id.ivEndDate, 6);
        sViewsWithIds.put(R.id.tvEndDate, 7);
        sViewsWithIds.put(R.id.ivSubmit, 8);
        sViewsWithIds.put(R.id.lldistance, 9);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 10);
        sViewsWithIds.put(R.id.rvdistanceHistory, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDistanceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 must equal the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDistanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding. Views go in the superclass's parameter order, so
        // the slots are read out of sequence: ivEndDate (slot 6) comes first and tvStartDate (slot
        // 4) comes last.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.pelravio.databinding.NoRecordFoundLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.github.jdsjlzx.recyclerview.LuRecyclerView) bindings[11]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[10]
            , (com.pelravio.view.CustomTextView) bindings[7]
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
                // Only bit 1 is set, which forces one pass. The included layout is invalidated
                // separately.
                mDirtyFlags = 0x2L;
        }
        // Marks the child for a full rebind as well.
        llNorecords.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding's flags or the child's are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llNorecords.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives the included layout the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        llNorecords.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlNorecords((com.pelravio.databinding.NoRecordFoundLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlNorecords(com.pelravio.databinding.NoRecordFoundLayoutBinding LlNorecords, int fieldId) {
        // Only fieldId 0 dirties this binding. For example, flags of 0x2 after invalidateAll
        // become 0x3.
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
        // Brings the included layout up to date in the same pass.
        executeBindingsOn(llNorecords);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llNorecords
        flag 1 (0x2L): null
    flag mapping end*/
}
