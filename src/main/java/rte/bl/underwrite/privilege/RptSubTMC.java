/*
 * Lists the direct children of structure code select like RptSubSale. Each row is widened to nine
 * elements, adding the salesperson's status and the TMC date for that status.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RptSubTMC extends Mrte {
    public boolean paramOK(Object param) {
        // Prints the parameter's class name on every check.
        System.out.println("object = "+param.getClass().getName());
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
        Sale sale = new Sale();
        SaleTrans tran = new SaleTrans("0000000");

        for (boolean pass = str.equal(select);pass &&
                            str.get("parentStrid").compareTo(select) == 0;pass = str.next()) {
            String[] temp1 = tl.getInfoBySalesID(str.get("salesID"));
            if (temp1 == null) continue;
            temp1[4] = str.get("strid");
            // The nine-slot copy holds at most seven info elements before the status and date; a
            // longer array would throw. Slots not filled by the copy stay null.
            String[] data = new String[9];
            for (int i =0; i < temp1.length;i++) data[i] = temp1[i];
            data[7] = sale.checkStatus(temp1[0]);
            // The TMC date lookup uses the status computed just before it.
            data[8] = tran.tmcDate(temp1[0],data[7]);
            result.add(data);
        }
        return result;
    }
    private String strname(String date) {
        return  M.itis(date,'0') ? "struct" : "str"+date.substring(2);
    }
}
