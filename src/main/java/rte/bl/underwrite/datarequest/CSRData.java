/*
 * Declares a public class that has no fields or methods.
 */
package rte.bl.underwrite.datarequest;

public class CSRData {
	
}
