/*
 * Builds a monthly report of receipts for policies whose numbers start with 90. makeReport reads
 * the application server, the output file name and a yyyymm period from args. It runs startSearch
 * to fill a keyed temporary file, copies that file to the named file with RteRpt.recToTemp,
 * records status 1 for the report and closes the temp file. startSearch must run first, because it
 * creates the temp file that the later calls use.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchUsageReceipt implements UnwRpt{
    Mrecord orctrl ;
    Mrecord ordmast ;
    Mrecord orctrlyymm;
    TempMasicFile temp ;

    @Override
    public void makeReport(String[] args) throws Exception{
        String appserv = args[0] ;
        String filename = args[1] ;
        startSearch(args[2]);

        RteRpt.recToTemp(temp, filename) ;
        RteRpt.insertReportStatus(appserv, filename, 1) ;
        temp.close();

    }
    private void startSearch(String yyyymm) throws Exception{
        boolean status ;
        // Field widths follow the field names in order, so rpNo is 12 characters, policyNo 8,
        // premium and sum 9 each, and mode and status 1 each; the key is policyNo plus payPeriod.
        temp = new TempMasicFile("dmapp",
                new String[] { "rpNo", "policyNo", "premium","payPeriod","transactionDate", "sum","mode","status"},
                new int[] { 12, 8, 9, 4, 8, 9, 1, 1});
        temp.keyField(true, false, new String[] { "policyNo", "payPeriod" });
        temp.buildTemp();
        orctrl = CFile.opens("orctrl@receipt") ;
        // The first four characters of yyyymm choose a per-year control file, so a period YYYYMM
        // opens orctrlYYYY@receipt alongside the main orctrl file.
        orctrlyymm = CFile.opens("orctrl"+yyyymm.substring(0,4)+"@receipt") ;
        ordmast = CFile.opens("ordmast@mstpolicy") ;

        orctrl.start(1) ;
        orctrlyymm.start(1) ;
        // Each scan starts at the first key at or after 90 on index 1 and stops at the first
        // policyNo that does not start with 90, so it assumes index 1 is ordered by policyNo.
        status = orctrl.equalGreat("90") ;
        while (status&&orctrl.get("policyNo").substring(0,2).equals("90")) {
            System.out.println("---------orctrl policy "+orctrl.get("policyNo")) ;
            // A row is kept only when six characters of payDate, taken from position 0, equal
            // yyyymm, which limits the copy to payments in the requested month.
            if (M.match(6, orctrl.get("payDate"), 0, yyyymm, 0)) {
                temp.set("rpNo",orctrl.get("rpNo")) ;
                temp.set("policyNo",orctrl.get("policyNo")) ;
                temp.set("premium",orctrl.get("premium")) ;
                temp.set("payPeriod",orctrl.get("payPeriod")) ;
                temp.set("transactionDate",orctrl.get("payDate")) ;
                temp.set("status",orctrl.get("currentStatus")) ;
                if (ordmast.equal(orctrl.get("policyNo"))) {
                    temp.set("sum",ordmast.get("sum")) ;
                    temp.set("mode",ordmast.get("mode")) ;
                } else {
                    // When ordmast has no record for the policy, nine zeros fill the 9-wide sum
                    // field.
                    temp.set("sum","000000000") ;
                    temp.set("mode"," ") ;
                }
                // mode is left blank when the lookup missed.
                temp.insert() ;
            }
            status = orctrl.next() ;
        }
        // The same copy runs over the yearly file and writes into the same temp file.
        status = orctrlyymm.equalGreat("90") ;
        while (status&&orctrlyymm.get("policyNo").substring(0,2).equals("90")) {
            System.out.println("---------orctrlyymm policy "+orctrlyymm.get("policyNo")) ;
            if (M.match(6, orctrlyymm.get("payDate"), 0, yyyymm, 0)) {
                temp.set("rpNo",orctrlyymm.get("rpNo")) ;
                temp.set("policyNo",orctrlyymm.get("policyNo")) ;
                temp.set("premium",orctrlyymm.get("premium")) ;
                temp.set("payPeriod",orctrlyymm.get("payPeriod")) ;
                temp.set("transactionDate",orctrlyymm.get("payDate")) ;
                temp.set("status",orctrlyymm.get("currentStatus")) ;
                if (ordmast.equal(orctrlyymm.get("policyNo"))) {
                    temp.set("sum",ordmast.get("sum")) ;
                    temp.set("mode",ordmast.get("mode")) ;
                } else {
                    temp.set("sum","000000000") ;
                    temp.set("mode"," ") ;
                }
                temp.insert() ;
            }
            status = orctrlyymm.next() ;
        }
    }
}
