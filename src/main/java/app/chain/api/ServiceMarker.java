/*
 * Declares an empty interface with no methods to implement.
 */
package app.chain.api;

public interface ServiceMarker {}
