/*
 * Works like the policy search but on receipt numbers. Index 5 is positioned on the first exact
 * match, and each following record with the same receiptNo is expanded through
 * SearchBySequence.search; an unknown receipt yields an empty vector.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class SearchByReceipt extends Mrte {

    public boolean paramOK(Object param) {
        return (param instanceof String);
    }

    public Object result(Object param) throws Exception {
        return search(param.toString());
    }

    public static Vector search(String rec) throws Exception {
        Mrecord repl_file = CFile.opens("cunderwrite", "hdcard_replace");
        /* receiptNo */
        repl_file.start(5);
        Vector vResult = new Vector();
        boolean found;
        found = repl_file.equal(rec);
        while (found && repl_file.get("receiptNo").compareTo(rec) == 0) {
            vResult.addElement(SearchBySequence.search(repl_file.get("sequenceNo")));
            found = repl_file.next();
        }

        return vResult;
    }
}
