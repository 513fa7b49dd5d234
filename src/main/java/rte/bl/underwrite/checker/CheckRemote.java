/*
 * Reports whether PublicRte says the run is remote, accepting any input.
 */
package rte.bl.underwrite.checker;

import rte.Mrte;

import utility.rteutility.PublicRte;

public class CheckRemote extends Mrte{

	public boolean paramOK(Object input){
		return true;
	}

	public Object result(Object input){
		return new Boolean(PublicRte.isRemote());
	}
}
