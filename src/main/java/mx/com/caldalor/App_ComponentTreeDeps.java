/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package mx.com.caldalor;

public final class App_ComponentTreeDeps {
}
