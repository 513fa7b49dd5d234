/*
 * Holds one public static, non-final text value named COMPANY for shared use.
 */
package rte.bl.underwrite.master;

public class Check {
	public static String COMPANY = "บริษัท";
}
