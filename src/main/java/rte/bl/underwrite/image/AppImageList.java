/*
 * Checks the parameter with CheckParam.checkStringArray(o, 0), and result always returns null.
 */
package rte.bl.underwrite.image;

import rte.CheckParam;
import rte.Mrte;

public class AppImageList extends Mrte {
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 0);
	}

	public Object result(Object o) throws Exception {
		return null;
	}
}
