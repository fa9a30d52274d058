/*
 * Binds fragment_movement_report, which has a root LinearLayout, two included layouts (a
 * date-selection header and a no-records panel) and three views with ids, all handed to the
 * superclass. The two included bindings are the only observed local fields. A change in either one
 * sets its own dirty bit through onFieldChange, while invalidateAll sets bit 2 and cascades into
 * both. executeBindings clears the dirty word and then runs each included binding.
 * hasPendingBindings reports true if this binding or either child still has work.
 */
package com.pelravio.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelravio.R;

public class FragmentMovementReportBindingImpl extends FragmentMovementReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Total view slots: root 0, includes 1–2, id'd views 3–5, which gives 1 + 2 + 3 = 6. This
        // must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under the root (slot 0). The names, slot indices and layout ids are
        // parallel arrays and must stay in matching order.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_date_selection", "no_record_found_layout"},
            new int[] {1, 2},
            new int[] {R.layout.layout_header_date_selection, R.layout.no_record_found_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMovementReport, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.rvMovementReport, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMovementReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMovementReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per include. The arguments follow the
        // superclass's parameter order rather than slot order, and each cast must match the view
        // found at that slot.
        super(bindingComponent, root, 2
            , (com.pelravio.databinding.LayoutHeaderDateSelectionBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.pelravio.databinding.NoRecordFoundLayoutBinding) bindings[2]
            , (com.github.jdsjlzx.recyclerview.LuRecyclerView) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Kept after the super call, because invalidateAll calls into the included bindings
        // dateselectmove and llNorecords.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 2 alone stands for everything and replaces
                // any per-include bits.
                mDirtyFlags = 0x4L;
        }
        // Each included binding is marked dirty too, so a full rebind reaches it.
        dateselectmove.invalidateAll();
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
        // Even when this binding is clean, work still pending inside an include counts as pending
        // here.
        if (dateselectmove.hasPendingBindings()) {
            return true;
        }
        if (llNorecords.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dateselectmove.setLifecycleOwner(lifecycleOwner);
        llNorecords.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header include and 1 is the no-records include; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDateselectmove((com.pelravio.databinding.LayoutHeaderDateSelectionBinding) object, fieldId);
            case 1 :
                return onChangeLlNorecords((com.pelravio.databinding.NoRecordFoundLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateselectmove(com.pelravio.databinding.LayoutHeaderDateSelectionBinding Dateselectmove, int fieldId) {
        // Only fieldId 0, a change reported for the whole object, sets bit 0; any other fieldId
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlNorecords(com.pelravio.databinding.NoRecordFoundLayoutBinding LlNorecords, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both includes run on every pass, header first, after the dirty word is cleared and
        // whatever bits were set.
        executeBindingsOn(dateselectmove);
        executeBindingsOn(llNorecords);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing.
        return true;
    }

    // bit 0: dateselectmove, bit 1: llNorecords, bit 2: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
