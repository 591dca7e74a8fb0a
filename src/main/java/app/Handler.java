package app;

/**
 * A handler that a MethodDispatcher dispatches to. It has no members.
 */
public interface Handler {
}
