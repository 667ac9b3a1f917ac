// Stand-in for Forge 47's ParallelDispatchEvent, not the real class: a setup event whose
// enqueueWork tasks the host runs on its main thread after every listener has seen the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            task.run();
            done.complete(null);
        });
        return done;
    }

    /** Host side: runs the queued tasks in the order they were queued. */
    public void runEnqueuedWork() {
        List<Runnable> queued = List.copyOf(work);
        work.clear();
        queued.forEach(Runnable::run);
    }
}
