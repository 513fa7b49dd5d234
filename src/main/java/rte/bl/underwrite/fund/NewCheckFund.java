/*
 * Looks up a branch in tlfund and reports whether its fund status is open, without taking a lock.
 */
package rte.bl.underwrite.fund;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class NewCheckFund extends Mrte {
    public NewCheckFund() { }
    public boolean paramOK(Object param) {
    	return param instanceof String;
    }

    public Object result(Object param) throws Exception {
        String csc = param.toString();
        // Space-padded to 4 characters, as in CheckFund, to form the tlfund key.
        for(; csc.length() < 4; csc += " ");

        Mrecord recTL = null;
        {
        	final int P_CSCUSER = 9;
	
	        recTL = CFile.opens("underwrite", "tlfund");
	        // A missing branch exits with code 9. Otherwise the result is TRUE only when status is
	        // exactly "Y", so lowercase or padded values count as not open.
	        if(!recTL.equal(csc)) {
                exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"), P_CSCUSER);
	        }
        }

        {
            // fund status
        	return new Boolean(recTL.get("status").compareTo("Y")==0);
        }
    }
}
