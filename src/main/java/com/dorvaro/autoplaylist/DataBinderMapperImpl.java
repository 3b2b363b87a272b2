/*
 * Maps layout resource ids to data binding classes for eight layouts. layoutCodes turns an
 * R.layout id into a code from 1 to 8. getDataBinder switches on that code, checks the root view's
 * tag and builds the matching binding. getLayoutId goes the other way, from a tag string back to
 * the id. LAYOUT_NAMES must stay in code order, because index code minus one picks the name.
 * collectDependencies lists the mappers of three libraries, and PropertyNames gives the names
 * behind binding property ids.
 */
package com.dorvaro.autoplaylist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.dorvaro.autoplaylist.impl.FoldersActivityBindingImpl;
import com.dorvaro.autoplaylist.impl.FoldersItemAddBindingImpl;
import com.dorvaro.autoplaylist.impl.FoldersItemDefaultBindingImpl;
import com.dorvaro.autoplaylist.impl.FoldersItemFolderBindingImpl;
import com.dorvaro.autoplaylist.impl.FoldersItemSelectBindingImpl;
import com.dorvaro.autoplaylist.impl.InfoActivityBindingImpl;
import com.dorvaro.autoplaylist.impl.InitActivityBindingImpl;
import com.dorvaro.autoplaylist.impl.MainActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The key is an R.layout id and the value is a code from 1 to 8. A missing key reads as 0 from
     * get, which both binder methods treat as an unknown layout.
     */
    public static final SparseIntArray layoutCodes;

    static {
        // The initial capacity of 8 matches the eight layouts put below.
        SparseIntArray sparseIntArray = new SparseIntArray(8);
        layoutCodes = sparseIntArray;
        sparseIntArray.put(R.layout.folders_activity, 1);
        sparseIntArray.put(R.layout.folders_item_add, 2);
        sparseIntArray.put(R.layout.folders_item_default, 3);
        sparseIntArray.put(R.layout.folders_item_folder, 4);
        sparseIntArray.put(R.layout.folders_item_select, 5);
        sparseIntArray.put(R.layout.info_activity, 6);
        sparseIntArray.put(R.layout.init_activity, 7);
        sparseIntArray.put(R.layout.main_activity, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 fits exactly the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is a linear scan over all eight entries. Each code is turned back into a tag: for
        // example, code 8 gives LAYOUT_NAMES[7], which is main_activity, and so the tag
        // layout/main_activity_0. On a match the R.layout key at that position is returned.
        for (int i = 0; i < layoutCodes.size(); i++) {
            if (("layout/" + LAYOUT_NAMES[layoutCodes.valueAt(i) - 1] + "_0").equals(tag)) {
                return layoutCodes.keyAt(i);
            }
        }
        // A result of 0 means the tag names none of these layouts.
        return 0;
    }

    // Indexed by layout code - 1.
    private static final String[] LAYOUT_NAMES = {"folders_activity", "folders_item_add", "folders_item_default", "folders_item_folder", "folders_item_select", "info_activity", "init_activity", "main_activity"};

    @Override
    public String convertBrIdToString(int localId) {
        // An id outside 0 to 4 gives null, since SparseArray.get yields null for a missing key.
        return PropertyNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives 0, skips the block and returns null.
        int mapped = layoutCodes.get(layoutId);
        if (mapped>0) {
            final Object tag = view.getTag();
            // A known layout needs a tagged root view; a missing tag throws even though the layout
            // id was recognised.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag ending in _0 for its own layout. Any other tag, such
            // as one belonging to a different layout, throws IllegalArgumentException rather than
            // returning null.
            switch (mapped) {
                case  1: {
                    if ("layout/folders_activity_0".equals(tag)) {
                        return new FoldersActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for folders_activity is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/folders_item_add_0".equals(tag)) {
                        return new FoldersItemAddBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for folders_item_add is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/folders_item_default_0".equals(tag)) {
                        return new FoldersItemDefaultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for folders_item_default is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/folders_item_folder_0".equals(tag)) {
                        return new FoldersItemFolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for folders_item_folder is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/folders_item_select_0".equals(tag)) {
                        return new FoldersItemSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for folders_item_select is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/info_activity_0".equals(tag)) {
                        return new InfoActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for info_activity is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/init_activity_0".equals(tag)) {
                        return new InitActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for init_activity is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/main_activity_0".equals(tag)) {
                        return new MainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only for ids missing from layoutCodes, because codes are always 1 to 8
        // and every case either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before the id is looked up.
        if (views == null || views.length == 0) {
            return null;
        }
        int mapped = layoutCodes.get(layoutId);
        // For a known layout only the first view's tag is checked. No binding is built here, so
        // the result is null unless that tag is missing, which throws.
        if (mapped>0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class PropertyNames {

        /**
         * Maps each binding property id to its name: 0 is _all, and 1 to 4 follow in the order put
         * below.
         */
        public static final SparseArray<String> names = new SparseArray<String>(5);

        static {
            names.put(0, "_all");
            names.put(1, "appInfo");
            names.put(2, "item");
            names.put(3, "itemBinding");
            names.put(4, "viewModel");
        }
    }
}
