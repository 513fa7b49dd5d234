/*
 * Pads the given reference to nine characters and looks it up with equalGreat in the impairment
 * file, throwing an exception when that lookup succeeds and returning an empty string when it does
 * not.
 */
package rte.bl.underwrite.endorce;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.TextUtility;

public class GetReference extends Mrte {
	
	public boolean paramOK(Object object) {
		return object instanceof String;
	}

	public Object result(Object object) throws Exception {
		// paramOK only accepts a String, so it is taken as the single reference parameter.
		String[] st = { (String) object };
		String referenceNo = "";
		Mrecord impair = Masic.opens("impairment@cunderwrite");

		if (impair.equalGreat(TextUtility.fillString(st[0], 9, false))) {
			System.out.println("55555555555555");
			throw new Exception("\u00c1\u00d5\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cd\u00e9\u00d2\u00a7\u00cd\u00d4\u00a7\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00e1\u00c5\u00e9\u00c7");
		}
		return referenceNo;
	}

}
