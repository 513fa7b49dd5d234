/*
 * Scans the whole rescan file and deletes every record whose policyNo equals the given one. The
 * Boolean result is the outcome of the last delete, so it is false when nothing matches.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class ClearRescan extends Mrte{
	public boolean paramOK(Object param){
		return true ;
	}
	public Object result(Object param) throws Exception{
		return new Boolean(clearRescan((String)param));
	}
	boolean clearRescan(String policyNo)throws Exception{
		boolean completed = false;
		Mrecord rescan=Masic.opens("rescan@cunderwrite");
		try {
		boolean hasData = rescan.first(); 						
			while(hasData){
				if(((String)rescan.get("policyNo")).equals(policyNo)){
					completed = rescan.delete();			
				}
				hasData = rescan.next();						
			}
		} finally {
			rescan.close();
		}
		return (completed);
	}	
}
