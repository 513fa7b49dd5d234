/*
 * Records a returned-mail event for an English card by inserting one hdcard_engprocess row with
 * process ID "05", the given date and the user; result expects a three-String array of sequence
 * number, return date and user, in that order.
 */
package rte.bl.underwrite.hdcard;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class ReturnMail extends Mrte {

    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 3);
    }

    public Object result(Object param) throws Exception {
        String[] param2 = (String[]) param;
        returnMail(param2[0], param2[1], param2[2]);
        return null;
    }

    public void returnMail(String sequenceNo, String returnDate, String user) throws Exception {
        Mrecord proFile = CFile.opens("cunderwrite", "hdcard_engprocess");
        proFile.set(' ');
        proFile.set("sequenceNo", sequenceNo);
        proFile.set("processID", "05");
        proFile.set("processDate", returnDate);
        proFile.set("employeeName", user);
        CFile.insert(proFile);
    }

}
