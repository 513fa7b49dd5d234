/*
 * Lists the salesIDs of structure records whose parentStrid begins with the given salesID, read
 * from the structure file that tree selects, leaving out salesLeaderID.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RptDirectTMC extends Mrte {
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param,0);
    }
    public Object result(Object param) throws Exception {
        String[] temp = (String[])param;
        String tree = temp[0];
        String salesID = temp[1];
        String salesLeaderID = temp[2];
        Mrecord  str = CFile.opens("sales",strname(tree));
        str.start(2);
        Vector path = new Vector();

        // Starts at salesID on key 2 and stops at the first record whose parentStrid does not
        // start with it.
        for (boolean pass = str.equalGreat(salesID);pass &&
                                              str.get("parentStrid").startsWith(salesID);pass = str.next()) {
            if (str.get("salesID").compareTo(salesLeaderID) == 0) continue;
            path.add(str.get("salesID"));
        }
        return path;
    }
    private String strname(String tree) {
        // An all-zero tree selects "struct"; otherwise "str" plus tree from its third character,
        // so "255310" gives "str5310".
        return  M.itis(tree,'0') ? "struct" : "str"+tree.substring(2);
    }
}
