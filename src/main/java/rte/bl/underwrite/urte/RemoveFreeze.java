/*
 * Deletes the region_freezeapp row whose key equals the given policy number; when no row matches,
 * nothing changes and the call still returns null.
 */
package rte.bl.underwrite.urte;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RemoveFreeze extends Mrte{
	public boolean paramOK(Object param){
		return (param instanceof String);
	}
	
	public Object result(Object param)throws Exception{
		removeFreeze(param.toString());
		return null;
	}
	
	public void removeFreeze(String policyNo)throws Exception{
		Mrecord freeze = CFile.opens("cunderwrite","region_freezeapp");
		if(freeze.equal(policyNo)){
			CFile.delete(freeze);
			return;
		}
	}
}
