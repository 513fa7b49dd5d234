/*
 * Passes the first character of the first string, as the accept flag, and the second string to a
 * new InsertPostDiff, then returns null. An empty first string makes charAt throw.
 */
package rte.bl.underwrite.postunderwrite;

import rte.CheckParam;
import rte.Mrte;

public class RteInsertPostDiff extends Mrte {
	
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception {
		String[] data = (String [])param;
		char accept    = data[0].charAt(0);
		String recvH    = data[1];
		System.out.println("RteInsertPostDiff : " + accept + "  " + recvH);
		new InsertPostDiff(accept, recvH);
		return null;
	}
}
