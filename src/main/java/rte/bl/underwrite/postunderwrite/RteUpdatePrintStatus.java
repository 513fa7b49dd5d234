/*
 * Sets printEndorse to "Y" on each dsubmit_rideroffer record whose index-1 key equals a String in
 * the given Vector, and returns Boolean true. Keys with no match are skipped. The first failed
 * update throws with lastError and leaves earlier updates in place.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdatePrintStatus extends Mrte {
	static final long serialVersionUID = 25550720001l;
	Mrecord master;
	Mrecord receipt;
	Mrecord enrider;
	Mrecord rider;

	public RteUpdatePrintStatus() {
		super();
	}
	
	public boolean paramOK(Object param) {
		return (param instanceof java.util.Vector); 
	}
	
	public Object result(Object param) throws Exception {
		java.util.Vector key = (java.util.Vector)param;
		Mrecord dsubmit  = CFile.opens("dsubmit_rideroffer@receipt");
		dsubmit.start(1);
		for(int i=0; i<key.size(); i++) {		
	        	// Each element must be a String, or the cast throws partway through the batch.
	        	String keyString = (String)key.elementAt(i);
	    		if(dsubmit.equal(keyString)){
	    	        	dsubmit.set("printEndorse", "Y"); 
	    		    	if(!dsubmit.update()) 
	    		    	    throw new Exception("Error : "+dsubmit.lastError());	    		     
	    		}			
		}
   
		return new Boolean(true);
	}
		
	public static void main(String[] p) {
		RteUpdatePrintStatus test =
			new RteUpdatePrintStatus();
		try {
			test.result(p[0]);
		}
		catch(Exception e) {
			System.out.println("Error : "+e.getMessage());
		}
	}	
}
