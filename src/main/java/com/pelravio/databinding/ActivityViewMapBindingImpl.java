/*
 * Concrete binding for the map screen. It maps the root LinearLayout and the included toolbar
 * binding, then keeps its own dirty flags in step with that child. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on rlMain as well as on this
 * binding. A change that the child reports with fieldId 0 on local field 0 sets bit 0, so a rebind
 * becomes due.
 */
package com.pelravio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pelravio.R;

public class ActivityViewMapBindingImpl extends ActivityViewMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and the include at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include lies directly in the root (index 0), is tagged toolbar_activity, goes to
        // slot 1 and is inflated from R.layout.toolbar_activity.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_activity"},
            new int[] {1},
            new int[] {R.layout.toolbar_activity});
        // No view outside the include has an id to bind.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityViewMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityViewMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which is the included binding that onFieldChange handles.
        super(bindingComponent, root, 1
            , (ToolbarActivityBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation; bit 0 is kept for changes reported by rlMain.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so its own bindings re-run in the next pass.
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
        // Still pending when the child has unrun bindings, even if this binding's flags are clear.
        if (rlMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner as this one.
        rlMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRlMain((ToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlMain(ToolbarActivityBinding RlMain, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other id returns false. Example: after
        // invalidateAll has set 0x2, such a change makes the flags 0x3.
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
        // Runs the child's pending bindings inside this pass, so both update together.
        executeBindingsOn(rlMain);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlMain
        flag 1 (0x2L): null
    flag mapping end*/
}
