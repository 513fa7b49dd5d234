/*
 * Lists the direct children of structure code select in the period's structure file. For each
 * child it returns the person-info array with element 4 set to the child's strid, skipping
 * children whose salesperson cannot be resolved.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RptSubSale extends Mrte {
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param,0);
    }
    public Object result(Object param) throws Exception {
        String[] temp = (String[])param;
        String date = temp[0];
        String select = temp[1];
        Vector result = new Vector();
        Mrecord str = CFile.opens("sales",strname(date));
        str.start(2);
        TLSale tl = new TLSale();
        // equal(select) on key 2 lands on the first child, and the loop stops at the first
        // parentStrid that differs.
        for (boolean pass = str.equal(select);pass &&
                            str.get("parentStrid").compareTo(select) == 0;pass = str.next()) {
           String[] temp1 = tl.getInfoBySalesID(str.get("salesID"));
           if (temp1 == null) continue;
           temp1[4] = str.get("strid");
           result.add(temp1);
        }
        return result;
    }
    private String strname(String date) {
        return  M.itis(date,'0') ? "struct" : "str"+date.substring(2);
    }

}
