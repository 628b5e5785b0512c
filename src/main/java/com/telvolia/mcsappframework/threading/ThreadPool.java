/*
 * Process-wide executor with exactly four worker threads, created lazily through double-checked
 * locking.
 */
package com.telvolia.mcsappframework.threading;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool extends ThreadPoolExecutor {

    private static volatile ThreadPool instance;

    private ThreadPool() {
        // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in the
        // queue instead of spawning threads or being rejected.
        super(4, 4, 0,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    public static ThreadPool getInstance(){
        if(instance == null) {
            synchronized (ThreadPool.class) {
                if(instance == null) {
                    instance = new ThreadPool();
                }
            }
        }
        return instance;
    }
}
