/*
 * Declares an empty public class with no fields, methods or state.
 */
package rte.bl.underwrite.datarequest;

public class CscCenter {
}
