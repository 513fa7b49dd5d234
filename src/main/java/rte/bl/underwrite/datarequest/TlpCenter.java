/*
 * Declares an empty class with no fields or methods.
 */
package rte.bl.underwrite.datarequest;

public class TlpCenter {

}
