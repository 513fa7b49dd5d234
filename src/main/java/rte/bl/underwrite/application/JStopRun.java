/*
 * Accepts a String parameter; result ignores it and returns null.
 */
package rte.bl.underwrite.application;

import rte.Mrte;

public class JStopRun  extends Mrte {
	public boolean paramOK(Object param) {
		return (param instanceof String);
	}
	public Object result(Object param) throws Exception {
		return null;
	}
}
