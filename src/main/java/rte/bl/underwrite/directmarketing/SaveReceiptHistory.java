/*
 * Appends each remark in a vector to dmhistory with typeOfChange "4", under keys of the form
 * "printrp" plus a counter and a two-digit sequence. Numbering carries on from the file's last
 * record when that record is dated today.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SaveReceiptHistory extends Mrte {

    /**
     * Today's date is captured when the object is created and is written to every inserted record.
     */
    String sysDate = DateInfo.sysDate();

    public boolean paramOK(Object o) {
        return true;
    }

    public Object result(Object input) throws Exception {
        System.out.println("SaveReceiptHistory");

        Mrecord dmhis = CFile.opens("dmhistory@cunderwrite");

        // The input is expected to be an Object[] of {Vector of remarks, user ID}; any object's
        // toString is stored as the remark.
        Object[] obj = (Object[]) input;
        System.out.println("OBJ : " + obj.length);
        Vector vRemark = (Vector) obj[0];
        System.out.println("vRemark size : " + vRemark.size());
        String userID = (String) obj[1];
        System.out.println("userID : " + userID);
        //save history
        String seq = "00";
        int j = 0;
        // The last record in file order decides where numbering resumes. If it is from another
        // day, seq starts again from "00" and j from 0.
        dmhis.last();
        if (dmhis.get("sysDate").equals(DateInfo.sysDate())) {
            seq = dmhis.get("seqNo");
            if (dmhis.get("policyNo").startsWith("printrp"))
                j = Integer.parseInt(dmhis.get("policyNo").trim().substring("printrp".length()));
        }
        for (int i = 0; i < vRemark.size(); i++) {
            // Each remark adds one and pads to two characters, so "00" gives "01" for the first
            // remark.
            seq = M.setlen(M.addnum(seq, "01"), 2);
            System.out.println("seq + " + seq + "   j = " + j);
            // The value "99" itself is never written: it becomes "01" and moves to the next
            // printrp key, e.g. 98 then 01 under printrp1. j continues from the printrp key of
            // today's last record.
            if (M.cmps(seq, "99") == 0) {
                seq = "01";
                j++;
            }
            dmhis.set("policyNo", "printrp" + j);
            dmhis.set("sysDate", sysDate);
            dmhis.set("seqNo", seq);
            dmhis.set("typeOfChange", "4");
            dmhis.set("userName", "" + userID);
            dmhis.set("remark", vRemark.elementAt(i).toString());
            // Insert results are ignored, and the method returns true whether or not every row was
            // stored.
            dmhis.insert();
        }
        return new Boolean(true);
    }
}
