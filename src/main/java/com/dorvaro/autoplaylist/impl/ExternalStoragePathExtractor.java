/*
 * Turns a tree URI into a FilePath by splitting its tree document id at the first colon and
 * matching the part before it against the ids of the listed volumes.
 */
package com.dorvaro.autoplaylist.impl;

import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Reads folder paths from trees of the external storage provider, whose tree ids read
 * "volume id:path", e.g. "primary:Music/Rock".
 */
public final class ExternalStoragePathExtractor implements FilePathExtractor {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    public final VolumeManager volumes;

    public ExternalStoragePathExtractor(VolumeManager volumes) {
        this.volumes = volumes;
    }

    @Override
    public FilePath extract(Uri treeUri) {
        // Trees from any other authority yield null.
        if (!AUTHORITY.equals(treeUri.getAuthority())) {
            return null;
        }
        // The limit of 2 keeps any later colons in the path: "primary:Music/Rock" gives volume id
        // "primary" and path "Music/Rock", and an id with no colon gives path "", the volume's
        // root.
        String[] parts = DocumentsContract.getTreeDocumentId(treeUri).split(":", 2);
        for (Volume volume : volumes.listVolumes()) {
            if (volume.getId().equals(parts[0])) {
                return new FilePath(volume, parts.length > 1 ? parts[1] : "");
            }
        }
        // A volume id that no listed volume has also yields null.
        return null;
    }
}
