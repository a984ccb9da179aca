// Stand-in for kotlinx.coroutines' JobImpl: a job that can be cancelled, with its children.
package coroutines;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JobHandle implements JobElement {
    private final JobHandle parent;
    /** Children that have not completed yet. */
    protected final List<JobHandle> children = new CopyOnWriteArrayList<>();
    private volatile boolean cancelled;

    /** A child of parent (none when null); a cancelled parent gives a cancelled child. */
    public JobHandle(JobHandle parent) {
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
            if (parent.cancelled) {
                cancel();
            }
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        for (JobHandle child : children) {
            child.cancel();
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    /** Marks this job finished, so its parent no longer waits for it. */
    public void complete() {
        if (parent != null) {
            parent.childCompleted(this);
        }
    }

    protected void childCompleted(JobHandle child) {
        children.remove(child);
    }
}
