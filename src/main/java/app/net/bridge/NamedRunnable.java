/*
 * Runs a task with the current thread renamed to a formatted name for as long as the task runs.
 */
package app.net.bridge;

import okhttp3.internal.Util;

public abstract class NamedRunnable
implements Runnable {
    public final String name;

    public NamedRunnable(String format, Object ... args) {
        this.name = Util.format(format, args);
    }

    public abstract void execute();

    /**
     * The finally block restores the original name even if execute throws, so a reused thread does
     * not keep this task's name.
     */
    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.name);
        try {
            this.execute();
        }
        finally {
            Thread.currentThread().setName(oldName);
        }
    }
}
