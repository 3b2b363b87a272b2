/*
 * Adapts a Kotlin function into an RxJava Function, so a mapping from folder entries to list items
 * can be passed to operators such as map.
 */
package com.dorvaro.autoplaylist.impl;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ToFolderItemsMapper implements Function<List<FolderEntry>, List<FolderListItem>> {
    public final Function1<List<FolderEntry>, List<FolderListItem>> function;

    public ToFolderItemsMapper(Function1<List<FolderEntry>, List<FolderListItem>> function) {
        this.function = function;
    }

    @Override
    public List<FolderListItem> apply(List<FolderEntry> folders) {
        return function.invoke(folders);
    }
}
