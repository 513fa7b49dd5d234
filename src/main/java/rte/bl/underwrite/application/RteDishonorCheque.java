/*
 * Records a dishonoured cheque for the temp number passed in by delegating to Refuse, then returns
 * null.
 */
package rte.bl.underwrite.application;

import rte.MrteUsr;

public class RteDishonorCheque extends MrteUsr {

	public boolean paramOK(Object o) {
		return o instanceof String;
	}

	public Object result(Object o) throws Exception {
		String tempNo = o.toString();
		
		Refuse ref = new Refuse(tempNo);
		ref.dishonorCheque();
		
		return null;
	}

}
