/*
 * Collects person-info arrays for every structure record whose strid starts with "N" in the
 * period's structure file. Element 4 of each array is set to that strid, and salesIDs that TLSale
 * cannot resolve are skipped.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RptSaleN extends Mrte {
    public boolean paramOK(Object param) {
        return param instanceof String;
    }
    public Object result(Object param) throws Exception {
        String date = param.toString();
        Vector result = new Vector();
        System.out.println("get yymm = "+date);

        Mrecord sale = CFile.opens("sales",strname(date));
        TLSale tlSale = new TLSale();
        // great("N") starts after the bare key "N", and the loop stops at the first strid not
        // starting with "N".
        for (boolean pass = sale.great("N");pass &&
                            sale.get("strid").startsWith("N");pass = sale.next()){
            String[] temp = tlSale.getInfoBySalesID(sale.get("salesID"));
            if (temp != null) {
                // Element 4 of the info array is overwritten with the structure code.
                temp[4] = sale.get("strid");
                result.add(temp);
            }
        }
        return result;
    }
    private String strname(String date) {
        return  M.itis(date,'0') ? "struct" : "str"+date.substring(2);
    }
}
