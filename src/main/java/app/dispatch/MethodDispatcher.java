/*
 * Declares a contract exposing a target class, its handlers, and a bind step returning a
 * dispatcher.
 */
package app.dispatch;

import app.Handler;

public interface MethodDispatcher {
    public Class<?> getTargetClass();
    public Handler[] getHandlers();
    public MethodDispatcher bind();

}
