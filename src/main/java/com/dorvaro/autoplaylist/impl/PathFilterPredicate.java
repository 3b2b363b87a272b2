package com.dorvaro.autoplaylist.impl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PathFilterPredicate extends Lambda implements Function1 {
    public final List filters;

    public PathFilterPredicate(List<String> list) {
        super(1);
        this.filters = list;
    }

    /**
     * A track passes if its path lies in a filter folder or below it, so "/Music" matches
     * "/Music/Rock/a.mp3" but not "/Music2/a.mp3". An empty filter list passes nothing.
     */
    public final boolean matches(TrackInfo trackInfo) {
        Intrinsics.checkNotNullParameter(trackInfo, "trackInfo");
        List filters = this.filters;
        boolean found = false;
        if (!(filters instanceof Collection) || !filters.isEmpty()) {
            Iterator<String> it = filters.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (StringsKt.startsWith(trackInfo.getPath(), it.next() + "/", false)) {
                        found = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return found;
    }

    @Override
    public Object invoke(Object obj) {
        return matches((TrackInfo) obj);
    }
}
