/*
 * Adds a region_invalidapp row for a temporary policy number under its next sequence number. The
 * check date is the system date, and the cause is cut to the field's size.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class InsertCheckInvalid extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,3);
	}

	public Object result(Object param) throws Exception {
		String cc[] = (String[]) param;
		insertCheckInvalid(cc[0],cc[2]);	// tempPolicy,regionCode,cause
		return null;
	}


    // seq no is the next one after the highest for this tempPolicyNo
    public void insertCheckInvalid(String tempPolicy, String cause) throws Exception {
		System.out.println("- InsertCheckInvalid " + tempPolicy + " " + cause);
        Mrecord inv = CFile.opens("unwregion","region_invalidapp");
System.out.println("- 1 -");
        // seq ends one past the highest stored seqNo, e.g. rows 001, 002 and 005 give 006; with no
        // rows it stays 001.
        String seq = "001";
        boolean go = inv.equalGreat(tempPolicy);
System.out.println("- 2 -");
        while ((go) && (inv.get("tempPolicyNo").compareTo(tempPolicy) == 0)) {  //search tempPolicyNo
            if (M.cmps(inv.get("seqNo"),seq) >= 0)
                seq = M.inc(inv.get("seqNo"));
            go = inv.next();
        }
System.out.println("- 3 -" + seq);
		cause = cause.trim();	// size depend into db
		// A 60-character cause with a field length of 40 keeps its first 40 characters.
		int maxLength = inv.layout().length("invalidCause");
		if(cause.length() >  maxLength){
			cause = cause.substring(0,maxLength);
		}
        // The record is blanked first so no field keeps data from the last row the scan read.
        inv.set(' ');
        inv.set("tempPolicyNo",tempPolicy);
        inv.set("seqNo",seq);
        inv.set("checkDate",DateInfo.sysDate());
        inv.set("invalidCause",cause);
System.out.println("before insert");    
		CFile.insert(inv);
System.out.println("- OK InsertCheckInvalid " + tempPolicy + " " + cause);        
    }

}
