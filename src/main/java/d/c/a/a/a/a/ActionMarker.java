/*
 * Declares no methods, so implementing it adds no behavior.
 */
package d.c.a.a.a.a;

public interface ActionMarker {
}
