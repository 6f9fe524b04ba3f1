/*
 * Holds a speed-test result: a long testSpeedTime, which can be changed through its setter, and a
 * list of LocationModel entries whose reference is fixed once the object is built.
 */
package com.eltalin.agent.universe.data.model.localbean;

import com.eltalin.agent.universe.data.model.bean.LocationModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TestSpeedResult {
    private long testSpeedTime;
    private final List<LocationModel> locations;

    public TestSpeedResult(long testSpeedTime, List<LocationModel> locations) {
        // A null list fails here at construction, so getLocations never returns null.
        Intrinsics.checkNotNullParameter(locations, "locations");
        this.testSpeedTime = testSpeedTime;
        this.locations = locations;
    }

    // Default-arguments constructor: bit 2 of the mask means no locations were given.
    public TestSpeedResult(long testSpeedTime, List list, int mask, DefaultConstructorMarker marker) {
        // Example: with mask 2 the list argument is ignored and a new empty ArrayList is used;
        // with mask 0 the list passes straight through to the primary constructor.
        this(testSpeedTime, (mask & 2) != 0 ? new ArrayList() : list);
    }

    public final List<LocationModel> getLocations() {
        return this.locations;
    }

    public final long getTestSpeedTime() {
        return this.testSpeedTime;
    }

    public final void setTestSpeedTime(long testSpeedTime) {
        this.testSpeedTime = testSpeedTime;
    }
}
