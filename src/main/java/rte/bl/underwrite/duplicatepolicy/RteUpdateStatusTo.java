/*
 * Updates the print flags and, if it changed, the status of one duppolicyletter row. execute opens
 * the file, returns -1 if it cannot, and passes the five strings of the parameter to
 * updateStatusTo. updateStatusTo throws when the row is missing, the reprint check fails or the
 * update fails, and execute reports all three as code -1.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteUpdateStatusTo implements Task {
	
	Mrecord dpletter;
	
	public Result execute(Object parameter) {
		if (!(parameter instanceof String [] ))
			return new Result (M.stou("Parameter must be array of String "),-1);
		String [] str = (String [] ) parameter;
		try {
			dpletter = CFile.opens("duppolicyletter@unwduplicatedpolicy");
			if ( (dpletter == null ) || (dpletter.lastError() != 0) )
				throw new Exception("Can not open file duppolicyletter");
			this.updateStatusTo( str[0],  str[1],  str[2],  str[3],  str[4]);
		} catch (Exception e) {
			return new Result (e.getMessage(),-1);
		}
		return new Result("",0);
	}
	
/*============================================================================= 
	 str[0] = registerNo 
	 str[1] = dupPolicyStatus 
	 str[2] = rgPrint
	 str[3] = facePrint
	 str[4] = status flag, '0' rejects letters whose dupPolicyStatus is 8 or 9
================================================================================*/	
	public void updateStatusTo(String tabian,String status ,String rgPrint,String facePrint,
						  	   String dupStatusFlag) throws Exception{	    		  	
		// A missing row fails the whole call; no row is created.
		if (! dpletter.equal(tabian))
			throw new Exception(M.stou("Can not Find duppolicyletter  tabian =")+tabian);	
		// These values are only set in the buffer; if the reprint check below throws, update is
		// never reached and nothing is written.
		dpletter.set("rgPrint",rgPrint);
		// In the reprint check below, indexOf also matches an empty stored status, so an empty
		// status is treated like 8 or 9.
		dpletter.set("facePrint",facePrint);
	//	======= check for reprint  ==========================
		if ((dupStatusFlag.charAt(0) == '0' ) && 
			("89".indexOf(dpletter.get("dupPolicyStatus")) >= 0))
			throw new Exception(M.stou(
				"\u00e0\u00a4\u00ca\u00c3\u00d2\u00c2\u00b9\u00d5\u00e9 \u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cb\u00c3\u00d7\u00cd \u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00e1\u00c5\u00e9\u00c7  \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8")+tabian);
	
		// The status date is refreshed only when the status really changes; with the same status
		// only the print flags are saved.
		if (status.compareTo(dpletter.get("dupPolicyStatus")) != 0) {		//--  not = status 
			// New status "B" or "D" resets policyPrint to a space and totalPrint to "S"; an empty
			// status also matches, because indexOf("") is 0.
			if ("BD".indexOf(status) >= 0) { //-- B or D
				dpletter.set("policyPrint"," ");
				dpletter.set("totalPrint","S");
			}
			dpletter.set("dupPolicyStatus",status);
			dpletter.set("dupPolicyStatusDate",DateInfo.sysDate());
		}	
		// Update failures include the record's lastError in the message.
		if (!dpletter.update()){
		    throw new Exception(M.stou("Can not Update  duppolicyletter  tabian = ")
				+tabian+"  lasterror "+M.itoc(dpletter.lastError()));
	    }  
	}

}
