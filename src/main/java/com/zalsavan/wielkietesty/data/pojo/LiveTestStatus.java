/*
 * Lists the three states a live test can be in, finished, in progress or future, also exposed as
 * an EnumEntries list.
 */
package com.zalsavan.wielkietesty.data.pojo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LiveTestStatus {
    FINISHED,
    IN_PROGRESS,
    FUTURE;

    private static final EnumEntries<LiveTestStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LiveTestStatus> getEntries() {
        return $ENTRIES;
    }
}
