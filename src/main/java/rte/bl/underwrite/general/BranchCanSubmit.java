/*
 * Tells whether a branch may submit for a given id by checking for a cscsubmit record keyed by the
 * branch code followed by the id.
 */
package rte.bl.underwrite.general;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class BranchCanSubmit extends Mrte {
    public static void main(String[] args) {
        try {
            new BranchCanSubmit().result(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BranchCanSubmit() { }
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 0);
    }

    public Object result(Object param) throws Exception {
        // Expects the branch code at index 0 and the id at index 1; the result is TRUE only on an
        // exact key match.
        String[] val = (String[]) param;
        String csc = val[0]; // branch
        String id = val[1];
        
        Mrecord record = CFile.opens("cunderwrite", "cscsubmit");
        
        if (record.equal(csc+id)) {
        	return Boolean.TRUE;
        } else {
        	return Boolean.FALSE;
        }
        
    }
}
