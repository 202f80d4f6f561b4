/*
 * Abstract base requiring each subclass to return a Duplicable from copy().
 */
package app.rsk.transfer.base;

public abstract class Duplicable {

        public abstract Duplicable copy();

}
