/*
 * Returns, for one application, a list of period values built from its rows in a yymm-specific
 * history file. The input string carries the 9-character application number followed by yymm.
 * getData scans rows from the key applicationNo plus "O" while applicationNo still matches. Each
 * row whose index does not end in "N" adds its first 8 characters followed by "00". execute wraps
 * the Vector in a Result with code 1, or returns the exception message with code -1.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class RteDebtData implements Task {
	Vector forDisplay;
	String applicationNo,yymm;
	
	public Result execute(Object par) {
		String s = (String)par;
		// "0100728785601" splits into application "010072878" and yymm "5601". Input shorter than
		// 9 characters throws here, outside the try, so it is not turned into a -1 Result.
		applicationNo = s.substring(0,9);
		yymm = s.substring(9);
		try {
			getData();
		} catch (Exception ex) {
			return new Result(ex.getMessage(),-1);
		}
		if (forDisplay != null)
			return new Result(forDisplay,1);
		else
			return new Result(forDisplay,0);
		
	}
	
	void getData() throws Exception {  
		Mrecord hisRec = Masic.opens(new StringBuffer().append("his").append(yymm).append("@cunderwrite").toString());
		// A null handle and a nonzero lastError both end as an exception that execute turns into
		// code -1.
		if (hisRec == null) throw new Exception(M.stou("File not found !!"));
		try {
		if (hisRec.lastError() != 0) throw new Exception(M.stou("File not found !!"));
		 
		boolean look;
		// The search key is the application number followed by "O". The loop ends as soon as a row
		// belongs to another application.
		look = hisRec.great(new StringBuffer().append(applicationNo).append("O").toString());
		forDisplay = new Vector();
		while ((look)&&(M.cmps(hisRec.get("applicationNo"),applicationNo) == 0)) {
			if (!hisRec.get("index").endsWith("N")) {
				// For example, an index "ABCDEFGHY" adds "ABCDEFGH00". Indexes ending in "N" are
				// left out.
				forDisplay.addElement(new StringBuffer().append(hisRec.get("index").substring(0,8)).append("00").toString());
			}
			look = hisRec.next();
		}
		} finally {
			hisRec.close();
		}
		
		
	}
	

    
}
