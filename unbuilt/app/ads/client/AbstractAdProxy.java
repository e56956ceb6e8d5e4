/*
 * Abstract RemoteProxy base whose constructor passes null, null and zero upward, so subclasses
 * carry no binder.
 */
package app.ads.client;

import internal.RemoteProxy;

public abstract class AbstractAdProxy extends RemoteProxy {
    protected AbstractAdProxy() {
        super(null, null, 0);
    }
}
