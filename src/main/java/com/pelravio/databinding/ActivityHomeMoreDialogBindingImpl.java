/*
 * Implements the more-dialog binding: a root LinearLayout, a toolbar include inside rlToolbar, a
 * vehicle row and a container. The public constructor maps the tree into six slots, and the
 * private one casts them into the superclass fields. Toolbar notices set bit 0x1 and invalidateAll
 * sets 0x2 in a mask guarded by this object's lock. executeBindings clears the mask and rebinds
 * the toolbar.
 */
package com.pelravio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelravio.R;
import com.pelravio.view.CustomBoldTextView;

public class ActivityHomeMoreDialogBindingImpl extends ActivityHomeMoreDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is rlToolbar, whose include fills slot 2, and 3–5 come from
        // the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSelectVehicle, 3);
        sViewsWithIds.put(R.id.tvSelectVehicle, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHomeMoreDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHomeMoreDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, for the toolbar binding.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (ToolbarBinding) bindings[2]
            , (RelativeLayout) bindings[1]
            , (CustomBoldTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and rlToolbar are reached without an id, so their tags are nulled once
        // captured.
        this.mboundView0.setTag(null);
        this.rlToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than ORing into it, so a pending 0x1 is absorbed.
                mDirtyFlags = 0x2L;
        }
        rlMain.invalidateAll();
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
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rlMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRlMain((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlMain(ToolbarBinding RlMain, int fieldId) {
        // Example: with the mask at 0, a toolbar notice for field id 0 gives 0x1. Other field ids
        // return false and change nothing.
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
        // Swapping under the lock keeps a notice that arrives mid-rebind for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(rlMain);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing; any id is answered with true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlMain
        flag 1 (0x2L): null
    flag mapping end*/
}
