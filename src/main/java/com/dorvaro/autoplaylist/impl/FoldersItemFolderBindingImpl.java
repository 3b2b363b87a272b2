/*
 * Binds one chosen folder's row. The name comes from the display name of the folder's document
 * entry. The path text comes from FilePaths.format, for example "/storage/emulated/0/Music/Rock".
 * Tapping the row calls onFolderItemClick, and the delete button calls onDelete, both with this
 * row's item.
 */
package com.dorvaro.autoplaylist.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dorvaro.autoplaylist.R;

/**
 * Binding of layout folders_item_folder: the folder's name and path.
 */
public class FoldersItemFolderBindingImpl extends FolderItemBinding<FolderListItem.Folder> {
    public final TextView folderName;
    public final TextView folderPath;
    public final Button deleteButton;

    public FoldersItemFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        folderName = root.findViewById(R.id.folder_name);
        folderPath = root.findViewById(R.id.folder_path);
        deleteButton = root.findViewById(R.id.delete_button);
    }

    @Override
    protected void bind() {
        // With no item, both texts are set to null, so a reused row shows no stale name or path.
        FolderEntry folder = item != null ? item.getFolder() : null;
        folderName.setText(folder != null ? folder.getDirectory().getEntry().getDisplayName() : null);
        folderPath.setText(folder != null ? FilePaths.format(folder.getPath()) : null);
        // Both clicks are removed until the item and the view model are both set.
        getRoot().setOnClickListener(click(FolderListViewModel::onFolderItemClick));
        deleteButton.setOnClickListener(click(FolderListViewModel::onDelete));
    }
}
