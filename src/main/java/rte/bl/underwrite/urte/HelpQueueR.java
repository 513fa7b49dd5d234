/*
 * Writes a reserve value into renewal records. result unpacks region code, policy date, starting
 * policy number and a three-element renew array. getRenew derives the reserve string from that
 * array through PolicyFnc. It then updates each rekpfile row on that policy date whose policy
 * number is at least the start and whose branch is one of the region's sub-branches.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.PolicyFnc;

// create queue from Ren

public class HelpQueueR	extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param,4);
	}

	public Object result(Object param) throws Exception {
        Object aa[] = (Object[]) param;
        regionCode = aa[0].toString();
        policyDate = aa[1].toString();
        startPolicy = aa[2].toString();
        getRenew((String[])aa[3]);
		return vList;
	}

    private Vector vList = new Vector();
    private String regionCode;
    private String policyDate;
    private String startPolicy;

    private void getRenew(String renew[]) throws Exception {
        String renewReserve = PolicyFnc.getRenewReserve(renew[0],renew[1],renew[2]);

        Vector branch = new GetSubBranch().getSubBranch(regionCode);
        Vector rec = new Vector();
        Mrecord ur = CFile.opens("unwrenewal","rekpfile");
        boolean go = ur.start(1);   //policy date
		go = ur.equal(policyDate);
        // The loop ends at the first row with another date; breaking on the first matching
        // sub-branch updates each row at most once.
        while ((go) && (ur.get("policyDate").compareTo(policyDate) == 0)) {
            if (M.cmps(ur.get("policyNo"),startPolicy) >= 0) {  //>=  policy
                for (int i= 0; i< branch.size(); i++) {
                    if (((Comparable) ur.get("branch")).compareTo(branch.elementAt(i)) == 0) {
System.out.println("UPDATE FLAG " + ur.get("policyNo") + " " + renewReserve);
                        ur.set("reserve",renewReserve);
                        ur.update();
                        break;
                    }
                }
            }
			go = ur.next();
        }
    }

}
