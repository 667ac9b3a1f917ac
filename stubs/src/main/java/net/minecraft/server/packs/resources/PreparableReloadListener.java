// Stand-in for Minecraft 1.20.1's PreparableReloadListener, not the real interface: data that is
// read anew on each reload, prepared in the background and applied once every listener is ready.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.util.profiling.ProfilerFiller;

public interface PreparableReloadListener {
    /** reload */
    CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager resourceManager, ProfilerFiller preparationsProfiler,
            ProfilerFiller reloadProfiler, Executor backgroundExecutor, Executor gameExecutor);

    interface PreparationBarrier {
        /** wait: completes once every listener has prepared */
        <T> CompletableFuture<T> m_6769_(T preparations);
    }
}
