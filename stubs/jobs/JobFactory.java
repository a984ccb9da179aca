// Stand-in for kotlinx.coroutines' Job() factory with its default-argument mask.
package jobs;

import coroutines.JobHandle;

public final class JobFactory {
    private JobFactory() {
    }

    /** A new active job; bit 0 of mask leaves parent at its default, none. */
    public static JobHandle create(JobHandle parent, int mask) {
        return new JobHandle((mask & 1) != 0 ? null : parent);
    }
}
