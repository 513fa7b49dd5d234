/*
 * Writes one visit date onto the investigator-visit records of a single case request. execute
 * takes a String array ordered case type, reference number, request date, visit date, opens the
 * visit file, and returns "ok" with code 0 or the exception message with code -1.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteUpdateInvestigatorVisit implements Task {
	
	Mrecord visit;
	
	public Result execute(Object obj) {

		if(!(obj instanceof String[])) return new Result(M.stou("Parameter must  String [] "),-1);
		
		try{
			visit = CFile.opens("investigatorvisit@unwinvestigation");
			String[] prm = (String[])obj;
			updateVisitDate(prm[1], prm[0], prm[2], prm[3]);
		}
		catch(Exception e) {
			return new Result(e.getMessage(), -1);
		}
		
		return new Result("ok", 0);
	}
	
	private void updateVisitDate(String refNo, String caseType, String req, String vd){
		String key,spc="",s=refNo;
		// reference number is padded to 9 characters in the key
		if(s.length()<9) spc = M.clears(' ',9-s.length());
		
		key = caseType+refNo + spc + req ;
		// great positions on the first record at or after the key; the loop ends at the first
		// record whose combined fields differ, so only this request's visits change.
		boolean found = visit.great(key);
		while(found && key.compareTo(visit.get("caseType")+visit.get("referenceNo")+ spc +visit.get("requestDate")) ==0) {
			visit.set("visitDate", vd);
			visit.update();
			found = visit.next();
		}
			
		
	}
	
	

}
