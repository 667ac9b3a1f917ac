// Stand-in for Minecraft 1.20.1's SimplePreparableReloadListener, not the real class: prepare
// reads the data, apply puts it in use.
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
    @Override
    public final CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager resourceManager, ProfilerFiller preparationsProfiler,
            ProfilerFiller reloadProfiler, Executor backgroundExecutor, Executor gameExecutor) {
        return CompletableFuture.supplyAsync(() -> m_5944_(resourceManager, preparationsProfiler), backgroundExecutor)
                .thenCompose(barrier::m_6769_)
                .thenAcceptAsync(prepared -> m_5787_(prepared, resourceManager, reloadProfiler), gameExecutor);
    }

    /** prepare */
    protected abstract T m_5944_(ResourceManager resourceManager, ProfilerFiller profiler);

    /** apply */
    protected abstract void m_5787_(T prepared, ResourceManager resourceManager, ProfilerFiller profiler);
}
