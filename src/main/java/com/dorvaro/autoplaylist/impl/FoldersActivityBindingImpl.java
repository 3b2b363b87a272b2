/*
 * Binds the folders screen. Setting the view model or the item binding, directly or through
 * setVariable, stores the value and calls invalidateAll. bind then reads the model's item LiveData
 * and registers it under id 0. It passes the list's current value to the RecyclerView adapter and
 * wires the back button to the model.
 */
package com.dorvaro.autoplaylist.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.dorvaro.autoplaylist.BR;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import java.util.List;

public class FoldersActivityBindingImpl extends FoldersActivityBinding {

    public FoldersActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setViewModel(FolderListViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setItemBinding(OnItemBind<FolderListItem> itemBinding) {
        this.itemBinding = itemBinding;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.viewModel) {
            setViewModel((FolderListViewModel) value);
        } else if (variableId == BR.itemBinding) {
            setItemBinding((OnItemBind<FolderListItem>) value);
        } else {
            // Any id other than viewModel or itemBinding is refused, and nothing is changed.
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        FolderListViewModel model = viewModel;
        // With no model, items is null, so null is registered and the adapter gets no list.
        LiveData<List<FolderListItem>> items = model != null ? model.getItems() : null;
        updateLiveDataRegistration(0, items);
        // Without an item binding the adapter is not set at all, because the rows would have no
        // layout to use.
        if (itemBinding != null) {
            BindingRecyclerViewAdapters.setAdapter(folderList, BindingCollectionAdapters.toItemBinding(itemBinding), items != null ? items.getValue() : null, null, null, null, null);
        }
        // A null model clears the listener, so the back button does nothing until a model is set.
        backButton.setOnClickListener(model == null ? null : view -> model.onBack());
    }
}
