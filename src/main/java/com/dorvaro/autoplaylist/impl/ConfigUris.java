package com.dorvaro.autoplaylist.impl;

import android.net.Uri;

public final class ConfigUris {

    /**
     * The URI under which a package's config flags are kept.
     */
    public static Uri forPackage(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
