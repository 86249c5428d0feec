package com.alvolix.distributor.fast.i;

/**
 * Global handling of a failed request, for request code that has no screen of its own to tell.
 */
public interface FastObserverControl {

    /**
     * @return true when the error was handled
     */
    boolean onError(Throwable e);
}
