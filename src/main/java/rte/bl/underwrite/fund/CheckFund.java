/*
 * Answers whether a branch's fund limit in tlfund covers a requested amount, returning the time
 * from Masic.time, the yes/no flag and the limit itself.
 */
package rte.bl.underwrite.fund;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class CheckFund extends Mrte {
    public CheckFund() { }
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 2);
    }

    public Object result(Object param) throws Exception {
        String[] pList = (String[]) param;
        String csc = pList[0];
        String amount = pList[1];
        // Pads the branch code with spaces to at least 4 characters to match the tlfund key width.
        for(; csc.length() < 4; csc += " ");

        Mrecord recTL = null;
        {
	        int P_CSCUSER = 9;
	
	        recTL = CFile.opens("underwrite", "tlfund");
	        recTL.lock();
	        // An unknown branch releases the lock and ends the task through exit with code 9.
	        if(!recTL.equal(csc)) {
                recTL.release();
	            exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"), P_CSCUSER);
	        }
        }
        String bus = Masic.time("underwrite");

        Mrecord recCus = null;
        Mrecord recTmp = null;
        
        {
            // get fund
            String total = recTL.get("maxAmount");
            // Compared with M.cmps, a limit equal to the amount still passes; for example,
            // maxAmount 500000 against an amount of 500000 gives TRUE.
            Boolean ync = new Boolean(M.cmps(total, amount)>=0);
            recTL.release();
            return new Object[] { bus, ync, total };
        }
    }
}
