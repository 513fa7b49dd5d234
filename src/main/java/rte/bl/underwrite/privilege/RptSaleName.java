/*
 * Turns a structure code into the holder's full name. temp[0] picks the structure file and temp[1]
 * is looked up exactly; an empty string means the code or the salesperson was not found.
 */
package rte.bl.underwrite.privilege;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class RptSaleName extends Mrte {

    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param,0);
    }

    public Object result(Object param) throws Exception {
        String[] temp = (String[])param;
        Mrecord  str = CFile.opens("sales",strname(temp[0]));
        TLSale tl = new TLSale();
        if(!str.equal(temp[1])) return "";
        temp =  tl.getInfoBySalesID(str.get("salesID"));
        if(temp == null) return "";
        // The full name is built from info elements 5, 2 and 3.
        return UNW.getFullName(temp[5],temp[2],temp[3]);
    }
    private String strname(String date) {
        return  M.itis(date,'0') ? "struct" : "str"+date.substring(2);
    }

}
