/*
 * A MediaItem backed by a content Uri whose display name is looked up through UriTitleResolver
 * with the stored context and uri on every call, not cached.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.Context;
import android.net.Uri;

public class ContentUriItem extends MediaItem {
    public Context context;
    public Uri uri;

    public ContentUriItem(MediaItem parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    @Override // com.dorvaro.autoplaylist.impl.MediaItem
    public String getDisplayName() {
        return UriTitleResolver.resolveTitle(context, uri);
    }
}
