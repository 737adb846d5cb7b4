package com.quavalin.carta.component;

/**
 * A set of lifecycle callback methods used by internal components.
 */
public interface LifecycleCallback {
    /**
     * Implementations get one call when shown and one when removed.
     */
    void	onDisplayed();
    void	onRemoved();
}
