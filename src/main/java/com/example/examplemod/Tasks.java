package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;

/** Gecikmeli isler: sunucu tick'i sayilarak calistirilir. */
public final class Tasks {
    private static final class Task {
        int left;
        final Runnable run;

        Task(int left, Runnable run) {
            this.left = left;
            this.run = run;
        }
    }

    private static final List<Task> PENDING = new ArrayList<>();

    /** Runs the task after that many more server ticks; 0 runs it on the next tick. */
    public static void schedule(int ticks, Runnable run) {
        PENDING.add(new Task(ticks, run));
    }

    /** Called once per server tick. */
    public static void tick() {
        // A copy, so a task scheduled by a running task waits for a later tick.
        for (Task t : new ArrayList<>(PENDING)) {
            if (t.left-- > 0) continue;
            PENDING.remove(t);
            t.run.run();
        }
    }
}
