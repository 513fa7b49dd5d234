/*
 * Inserts one hivcheckup@cunderwrite record from five strings, namely branch, pay date, document
 * number, province code and sequence, and returns insert()'s result as a Boolean, closing the file
 * even when the insert throws.
 */
package rte.bl.underwrite.health;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class InsertHIVCheckUp extends Mrte {

    public boolean paramOK(Object o) {
        // The array must pass CheckParam.checkStringArray with 5, since all five elements are
        // read.
        return CheckParam.checkStringArray(o,5);
    }

    public Object result(Object o) throws Exception {
        return new Boolean(insertHIVCheckUp((String[])o));
    }

    boolean insertHIVCheckUp(String[] args)throws Exception{

        Mrecord hv = CFile.opens("hivcheckup@cunderwrite");
        try {
        hv.set("branch",args[0]);
        hv.set("payDate",args[1]);
        hv.set("docNo",args[2]);
        hv.set("provinceCode",args[3]);
        hv.set("sequence",args[4]);

        return hv.insert();
        } finally {
            hv.close();
        }
    }
}
