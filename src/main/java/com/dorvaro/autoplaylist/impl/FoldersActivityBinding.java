/*
 * Holds the views and variables of the folders screen's layout. The constructor looks up the back
 * button and the folder list by id, once. The view model and item binding stay null until the
 * abstract setters store them; the Impl class does this and then invalidates the binding.
 */
package com.dorvaro.autoplaylist.impl;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvaro.autoplaylist.R;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Binding of layout folders_activity.
 */
public abstract class FoldersActivityBinding extends BindingBase {
    public final Button backButton;
    public final RecyclerView folderList;
    public FolderListViewModel viewModel;
    public OnItemBind<FolderListItem> itemBinding;

    protected FoldersActivityBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        backButton = root.findViewById(R.id.back_button);
        folderList = root.findViewById(R.id.folder_list);
    }

    public abstract void setViewModel(FolderListViewModel viewModel);

    public abstract void setItemBinding(OnItemBind<FolderListItem> itemBinding);
}
