/*
 * Contract for updating, counting and cleaning up playlists, each returning an int.
 */
package com.dorvaro.autoplaylist.impl;

import java.util.List;

public interface PlaylistRepository {
    int update(List<String> filterDirectories);

    int countPlaylists();

    int cleanup();
}
