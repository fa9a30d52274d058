/*
 * Maps the inflated fragment_route_replay tree into its base class fields and schedules rebinds.
 * Static tables assign each view id a slot in a 14-entry array and mark slot 1 as the included
 * date header. mapBindings fills that array, and the private constructor unpacks it by index.
 * Dirty state lives in mDirtyFlags and is changed under the object's lock. invalidateAll and
 * change reports from the header set bits there, and executeBindings clears them and then runs the
 * header's pending bindings. No variables exist, so no view here is filled from data.
 */
package com.pelravio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelravio.R;

public class FragmentRouteReplayBindingImpl extends FragmentRouteReplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the array size: slot 0 for the root, slot 1 for the include, and slots 2 to 13 for
        // the id-mapped views put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include is a child of the root view (index 0) and lands in slot 1 of the array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_date_selection_route"},
            new int[] {1},
            new int[] {R.layout.layout_header_date_selection_route});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlmap, 2);
        sViewsWithIds.put(R.id.rg_views, 3);
        sViewsWithIds.put(R.id.rb_normal, 4);
        sViewsWithIds.put(R.id.rb_satellite, 5);
        sViewsWithIds.put(R.id.rb_terrain, 6);
        sViewsWithIds.put(R.id.lldata, 7);
        sViewsWithIds.put(R.id.lldatarow1, 8);
        sViewsWithIds.put(R.id.tvharshaccelation, 9);
        sViewsWithIds.put(R.id.tvharshbreak, 10);
        sViewsWithIds.put(R.id.lldatarow2, 11);
        sViewsWithIds.put(R.id.tvharshmanuevering, 12);
        sViewsWithIds.put(R.id.tvharshoverspeed, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentRouteReplayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and returns the views in the slot order fixed by
        // the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRouteReplayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match sViewsWithIds. For example, rlmap is put at 2 above and read
        // from bindings[2] here, so changing one side requires changing the other.
        super(bindingComponent, root, 1
            , (com.pelravio.databinding.LayoutHeaderDateSelectionRouteBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping, then tags the root with this binding so
        // later lookups on the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags so the first frame runs executeBindings, which also executes the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Assigning instead of OR-ing drops earlier
                // bits, since everything is redone anyway.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty flags, which this binding's bits do not cover, so it must
        // be invalidated separately.
        dateselectroute.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so a caller waiting on this binding
        // also waits for the header.
        if (dateselectroute.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header uses the same lifecycle owner as this binding.
        dateselectroute.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the header binding; reports for any other slot fall through and return
                // false.
                return onChangeDateselectroute((com.pelravio.databinding.LayoutHeaderDateSelectionRouteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateselectroute(com.pelravio.databinding.LayoutHeaderDateSelectionRouteBinding Dateselectroute, int fieldId) {
        // Only field id 0 sets the dirty bit; any other field id is reported as no change.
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
            // Copies and clears under the lock, so a change reported during the rebind sets fresh
            // bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is set from data, so the only work is running the header's
        // pending bindings.
        executeBindingsOn(dateselectroute);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing anything.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateselectroute
        flag 1 (0x2L): null
    flag mapping end*/
}
