/*
 * Cancels the application for the temp number passed in by handing it, with the code "804", to a
 * Refuse, then returns null.
 */
package rte.bl.underwrite.application;

import rte.MrteUsr;

public class RteCancelApp extends MrteUsr {

	public boolean paramOK(Object o) {
		return o instanceof String;
	}

	public Object result(Object o) throws Exception {
		String tempNo = o.toString();

		Refuse ref = new Refuse(new String[] { tempNo, "804" });

		ref.cancelApplication();

		return null;
	}

}
