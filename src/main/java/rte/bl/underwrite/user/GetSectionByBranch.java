/*
 * Lists today's present managers for the section derived from two branch codes, as {employeeNo,
 * "firstName lastName"} pairs with trimmed names. The section comes from underwriteBySalesB passed
 * through toSectionCode. The employee file is scanned on index 1 from that section, and anyone
 * with a leave record for today in this year's leave file is skipped.
 */
package rte.bl.underwrite.user;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.Structure;

public class GetSectionByBranch extends Mrte {
	//p[0] Branch
	//p[1] Branch2
	public boolean paramOK(Object p) {
		return ((p instanceof String[]));
	}

	public Object result(Object p) throws Exception {
		return getSectionByBranch((String[])p);
	}	
	
	Vector getSectionByBranch(String[] p) throws Exception {
		Mrecord employ = CFile.opens("employee@unwtable");
	    // leave stays null if its open fails, which is why the finally block checks it.
	    Mrecord leave = null;
	    try {
	    leave = CFile.opens("leave" + DateInfo.sysDate().substring(0, 4)
		                                    + "@unwgeneral");
	    Vector vt = new Vector();
        String newAppSection = MiscFnc.toSectionCode(Structure.underwriteBySalesB(p[0], p[1]));
        employ.start(1);
        // Starting from section+"M" (for example 1910M) skips ahead toward the M positions; rows
        // in the same section are still checked one by one.
        boolean m = employ.great(newAppSection + "M");
        // The loop runs until the cmps check against the record's section is no longer 0, so non-M
        // rows in the section are read but not added.
        while (m && M.cmps(newAppSection, employ.get("section")) == 0) {
            if (employ.get("position").charAt(0) == 'M') {
                // The leave key is employeeNo followed by sysDate.
                if (leave.equal(employ.get("employeeNo")+DateInfo.sysDate())
					== false)
                {
          vt.addElement(new String[] {employ.get("employeeNo"),
            employ.get("firstName").trim() + " " + employ.get("lastName").trim()});
                }

            }
            m = employ.next();
        }
        System.out.println("GetSectioon = "+vt.size());
        return vt;
	    } finally {
	        employ.close();
	        if (leave != null)
	            leave.close();
	    }
	}
}
