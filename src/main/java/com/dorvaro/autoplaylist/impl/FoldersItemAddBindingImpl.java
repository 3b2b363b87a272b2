/*
 * Binds the add-folder row: tapping the whole row calls onAddFolder. The click exists only when
 * both the row item and the view model are set; otherwise it is cleared.
 */
package com.dorvaro.autoplaylist.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout folders_item_add.
 */
public class FoldersItemAddBindingImpl extends FolderItemBinding<FolderListItem.AddFolder> {

    public FoldersItemAddBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected void bind() {
        getRoot().setOnClickListener(click(FolderListViewModel::onAddFolder));
    }
}
