/*
 * Binds the default-folders row: tapping the whole row calls onDefaultFolders. The click exists
 * only when both the row item and the view model are set; otherwise it is cleared.
 */
package com.dorvaro.autoplaylist.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout folders_item_default.
 */
public class FoldersItemDefaultBindingImpl extends FolderItemBinding<FolderListItem.DefaultFolders> {

    public FoldersItemDefaultBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected void bind() {
        getRoot().setOnClickListener(click(FolderListViewModel::onDefaultFolders));
    }
}
