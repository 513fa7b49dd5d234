/*
 * Looks up a direct-marketing policy and returns its holder name and rpNo as a String[2]. result
 * opens dmmaster and hands the policy number to searchPolicy. searchPolicy finds the master row
 * and opens the dmapplication table named by the first four characters of referenceNo. It reads
 * rpNo, and the name when the master name is missing. Any exception is returned as a Result
 * carrying the message and -1.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.DMUtility;

public class RteSearchPrintLaser extends Mrte{
	Mrecord dmmast;
	Mrecord dmapp;

	public boolean paramOK(Object param) {
		return param instanceof String ;
	}

    public Object result(Object param) throws Exception {
    	try {
			dmmast = CFile.opens("dmmaster@cunderwrite");
			if (dmmast == null || dmmast.lastError() != 0)
				throw new Exception("เกิดปัญหาในการเปิดไฟล์ dmmaster");

	    	String policy=(String)param;

			String[] sResult = searchPolicy(policy);
	    	return sResult;
    	}
    	catch (Exception e) {
			return new Result(e.getMessage(),-1);
    	}
    }

    /**
     * Returns {"",""} when the policy is not in dmmaster; relies on result having opened dmmast
     * first.
     */
    String[] searchPolicy(String policy) throws Exception{

        String[] str = {"",""};
        System.out.println("----policy "+policy);
    	if (dmmast.equal(policy)) {
	    	// A referenceNo starting "2301" selects table dmapplication2301.
	    	dmapp = CFile.opens("dmapplication"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
	    	dmapp.start(1);
   			if (dmapp.equal(policy)) {}

	    	str[0] = DMUtility.getMasterName(policy);
	    	str[1] = dmapp.get("rpNo");
	    	// A one-character master name means the name is rebuilt from the application: a
	    	// numeric preName is turned into its abbreviation through Prename, otherwise it is
	    	// used as text, followed by first name, a space and last name.
	    	if (str[0].length() == 1) {
	    		if (M.numeric(dmapp.get("preName")))
		    		str[0] = Prename.getAbb(dmapp.get("preName"))+dmapp.get("firstName")+" "+dmapp.get("lastName");
		    	else
		    		str[0] = dmapp.get("preName")+dmapp.get("firstName")+" "+dmapp.get("lastName");
	    	}

		}
        return str;
    }
}
