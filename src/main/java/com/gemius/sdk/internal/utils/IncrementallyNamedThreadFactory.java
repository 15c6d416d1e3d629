package com.gemius.sdk.internal.utils;

import com.google.android.gms.common.util.r.a_2;

public class IncrementallyNamedThreadFactory extends a_2 {

    // Shared across all instances so each factory gets a distinct numeric suffix
    public static int threadCounter;

    public IncrementallyNamedThreadFactory(String poolName) {
        // Pre-increment makes suffixes start at 1, so the first factory for "io" becomes "io-1".
        super(poolName + "-" + ++threadCounter);
    }

    public IncrementallyNamedThreadFactory(String poolName, int prio) {
        super(poolName + "-" + ++threadCounter, prio);
    }

}
