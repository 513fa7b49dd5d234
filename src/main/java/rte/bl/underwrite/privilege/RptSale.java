/*
 * Opens the privilege and sales files for a chosen structure snapshot and finds a salesperson's
 * privilege date from the privilege transaction file.
 */
package rte.bl.underwrite.privilege;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.Privilege;

public class RptSale {
    private Mrecord
                    tmc,
                    tmctrn,
                    str,
                    person,
                    operson,
                    name,
                    oname;
    private Privilege PV = new Privilege();
    public RptSale() throws Exception {
        // "0000" always picks the current "struct" file.
        this("0000");
    }
    public RptSale(String date) throws Exception {
        String pathname = "struct";
        // The snapshot "str"+date is used only when date is not "0000" and characters 2 to 6 of
        // the submit date compare greater than date.
        if (date.compareTo("0000") != 0 && M.cmps(DateInfo.getSubmitDate(false,
                               DateInfo.sysDate()).substring(2,6),date) > 0) {
            pathname = "str"+date;
        }
        tmc  = CFile.opens("cunderwrite","privilege_sales");
        tmctrn  = CFile.opens("cunderwrite","privilege_salestrans");
        str  = CFile.opens("sales",pathname);
        person = CFile.opens("sales","person");
        operson = CFile.opens("sales","oldperson");
        name = CFile.opens("sales","name");
        oname = CFile.opens("sales","oldname");
    }
    public String TMCDate(String salesID) {
        /**find tmc date*/
        String tmcDate = M.clears('0',8);
        // Each of the four transaction types overwrites tmcDate, so the last match in key order
        // wins.
        for(boolean pass = tmctrn.equalGreat(salesID);pass &&
                          tmctrn.get("salesID").compareTo(salesID) == 0;pass = tmctrn.next()){
            String code = tmctrn.get("transTypeID");
            if (code.compareTo(PV.STRAN_TMC) == 0 ||
                  code.compareTo(PV.STRAN_APV) == 0 ||
                  code.compareTo(PV.STRAN_MAN) == 0 ||
                  code.compareTo(PV.STRAN_INS_ALIAS) == 0 )
                   tmcDate = tmctrn.get("transDate");
            }
        return tmcDate;
    }

}
