package com.telvolia.promotor.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Observes the lifecycle of each screen (BaseActivity adds it); it acts on no event.
 */
public class ProjectObserver implements DefaultLifecycleObserver {
}
