/*
 * Holds an empty main, so running this class does no work.
 */
package rte.bl.underwrite.directmarketing;

public class TestMasicOut {
	

	public static void main(String[] ss) throws Exception {
		
	}
}
