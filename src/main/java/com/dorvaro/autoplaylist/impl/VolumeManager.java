/*
 * Source of storage volumes, each with its id, mount path and usability.
 */
package com.dorvaro.autoplaylist.impl;

import java.util.List;

public interface VolumeManager {
    List<Volume> listVolumes();
}
