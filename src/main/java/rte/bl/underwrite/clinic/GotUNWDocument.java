/*
 * Returns true when clinicconsult, positioned by equalGreat on the given string, sits on a record
 * whose referenceNo equals that string exactly. Otherwise it returns false.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class GotUNWDocument extends Mrte{

	Mrecord fcl;

	public boolean paramOK(Object param01) {
		System.out.println("Check param");
		return (param01 instanceof String);
	}

	public Object result(Object param01) throws Exception {
		System.out.println("======================== SEARCH NAME ======================");
		String param1 = (String) param01;
		System.out.println("Parameter 1 = "+param1);
		fcl=Masic.opens("clinicconsult@cunderwrite");
		return new Boolean((fcl.equalGreat(param1) && fcl.get("referenceNo").compareTo(param1) == 0));
	}
}
