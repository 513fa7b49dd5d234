/*
 * Marks a batch of replacement card requests as sent. For each sequence number found in
 * hdcard_replace it stores the given book number, sets the status and appends process rows to
 * hdcard_process. result unpacks the user name and the vector of pairs, passes them to replaceSent
 * and returns null.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.hdcard.HdCardText;

public class ReplaceSent extends Mrte {

    /**
     * Accepts only a two-element object array whose first item is a String and whose second is a
     * Vector; the vector's contents are not checked here.
     */
    public boolean paramOK(Object param) {
        if (!CheckParam.checkObjectArray(param, 2)) {
            return false;
        }
        Object[] obj = (Object[]) param;
        if (!(obj[0] instanceof String)) {
            return false;
        }
        if (!(obj[1] instanceof Vector)) {
            return false;
        }
        return true;
    }

    public Object result(Object param) throws Exception {
        Object[] obj;
        obj = (Object[]) param;
        replaceSent(obj[0].toString(), (Vector) obj[1]);
        return null;
    }

    /**
     * Each vector element must be a String array holding the sequence number, then the book
     * number. Sequences with no hdcard_replace record are skipped without error, and an empty
     * vector returns before any file is opened.
     */
    public void replaceSent(String user, Vector vSequence) throws Exception {
        if (vSequence.isEmpty()) {
            return;
        }
        Mrecord rplFile = CFile.opens("cunderwrite", "hdcard_replace");
        Mrecord proFile = CFile.opens("cunderwrite", "hdcard_process");

        String sequenceNo;
        String bookNo;
        for (int i = 0; i < vSequence.size(); i++) {
            sequenceNo = ((String[]) vSequence.elementAt(i))[0];
            bookNo = ((String[]) vSequence.elementAt(i))[1];

            if (rplFile.equal(sequenceNo)) {
                rplFile.set("bookNo", bookNo);
                // Branch "000" gets status "R" and any other branch gets "S"; the same test below
                // decides whether a receive row is also written.
                rplFile.set("status", (rplFile.get("branch").compareTo("000") == 0) ? "R" : "S");
                CFile.update(rplFile);

                // The process record is blanked before it is filled, so no field of a previous
                // insert carries into this row.
                proFile.set(' ');
                proFile.set("sequenceNo", sequenceNo);
                proFile.set("processID", HdCardText.PC_SEND);
                proFile.set("processDate", DateInfo.sysDate("cunderwrite"));
                proFile.set("employeeName", user);
                CFile.insert(proFile);

                /* branch 000 --> process receive as well */
                if (rplFile.get("branch").compareTo("000") == 0) {
                    proFile.set(' ');

                    proFile.set("sequenceNo", sequenceNo);
                    proFile.set("processID", HdCardText.PC_RECEIVE);
                    proFile.set("processDate", DateInfo.sysDate("cunderwrite"));
                    proFile.set("employeeName", user);
                    CFile.insert(proFile);
                }
            }
        }

    }

}
