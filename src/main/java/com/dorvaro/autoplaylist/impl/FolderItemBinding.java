package com.dorvaro.autoplaylist.impl;

import android.view.View;

import com.dorvaro.autoplaylist.BR;

/**
 * What the bindings of the folder list's rows share: the row's item and the list's view model.
 */
public abstract class FolderItemBinding<T extends FolderListItem> extends BindingBase {
    public T item;
    public FolderListViewModel viewModel;

    protected FolderItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.item) {
            item = (T) value;
        } else if (variableId == BR.viewModel) {
            viewModel = (FolderListViewModel) value;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    /**
     * The row's click, while it has an item and a view model.
     */
    protected View.OnClickListener click(ItemAction<T> action) {
        T row = item;
        FolderListViewModel model = viewModel;
        return row == null || model == null ? null : view -> action.run(model, row);
    }

    protected interface ItemAction<T> {
        void run(FolderListViewModel model, T item);
    }
}
