/*
 * Daily batch that writes reserve-"3" rekpfile records for policies whose number starts with '8',
 * taken from the finance payment-control rows whose rpNoStatusDate equals the submit date. main
 * gets the run date from DateInfo.getSubmitDate and uses a period to name the ac file. It walks
 * fnarpctrl by index 2 from that date, filters each row against ordmast and orctrl, deletes any
 * existing rekpfile record for the policy and inserts a new one. It checks neither the transfer
 * status nor the receipt status, and it makes no 29 February adjustment.
 */
package rte.bl.underwrite.master;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

/**
 * Shares the matching rules of ReinsPAFromFinance and inserts the rekpfile record it builds,
 * replacing any existing record for the policy.
 */
class ReinsPAFromFiance {
    /**
     * Any exception only prints its message, and main then returns normally without a separate
     * exit status.
     */
    public static void main(String[] args) {
        try {
        PublicRte.setRemote(false) ;
        
        String runDate = DateInfo.getSubmitDate(args[0]);
        System.out.println("Run at data = " + runDate);
        String period = DateInfo.getDefaultPeriod(runDate) ;
        Mrecord branchFile = CFile.opens("brafile@commontable") ; 
        Mrecord acBranch = CFile.opens("ac" + period + "@cbranch") ;
        Mrecord rekpFile = CFile.opens("rekpfile@cunderwrite") ; 
        Mrecord ordMast = CFile.opens("ordmast@mstpolicy") ;
        Mrecord orCtrl = CFile.opens("orctrl@receipt") ;
        orCtrl.start(1) ;
        Mrecord fnArpCtrl = CFile.opens("fnarpctrl@fnapaybank") ;
        // Index 2 is walked from runDate while rpNoStatusDate still equals it, so only rows
        // stamped with that date are processed.
        fnArpCtrl.start(2) ;
        for (boolean fnParpBolok = fnArpCtrl.great(runDate) ;
               fnParpBolok && fnArpCtrl.get("rpNoStatusDate").compareTo(runDate) == 0 ;
               fnParpBolok = fnArpCtrl.next()) {
            // Rows are skipped when no master record exists or its policy number does not start
            // with '8'.
            if (!ordMast.equal(fnArpCtrl.get("policyNo")) ||
                ordMast.get("policyNo").charAt(0) != '8')
                continue ;
            // A row is skipped only when orctrl has a later key and that record belongs to another
            // policy; if great finds nothing, the row is kept.
            if (orCtrl.great(fnArpCtrl.get("policyNo")) && 
                fnArpCtrl.get("policyNo").compareTo(orCtrl.get("policyNo")) != 0) 
                continue ;
            
            // A master pay period later than the finance one under string comparison, e.g. "0302"
            // against "0301", skips the row.
            if (ordMast.get("payPeriod").compareTo(fnArpCtrl.get("payPeriod")) > 0) {
               System.out.println("FN: master " + ordMast.get("payPeriod") + 
                                  " " + fnArpCtrl.get("payPeriod")) ;
               continue ;
            }
            if (ordMast.get("rpNo").compareTo(fnArpCtrl.get("rpNo")) != 0) {
                System.out.println("FN: not match rp " +
                      ordMast.get("rpNo") + " " + ordMast.get("payPeriod") + " " +
                      fnArpCtrl.get("rpNo") + " " + fnArpCtrl.get("payPeriod") +
                      ordMast.get("effectiveDate") + " " + fnArpCtrl.get("effectiveDate")) ;
                continue ;
            } 
            
            System.out.println("FN pol = " + fnArpCtrl.get("policyNo") + " " + 
                               fnArpCtrl.get("payPeriod") + " " +
                               fnArpCtrl.get("rpNoStatusDate")) ;
            // Any existing record for the policy is deleted, whatever its reserve or receipt.
            if (rekpFile.equal(fnArpCtrl.get("policyNo"))) {
                rekpFile.delete() ;
            }
            
            rekpFile.set('0') ;
            rekpFile.set("policyNo", ordMast.get("policyNo")) ;
            rekpFile.set("branch", ordMast.get("branch")) ;
            // The year is combined with the finance payPeriod rather than the master's, e.g.
            // "0301" contributes "03"; the month and day are copied without 29 February handling.
            rekpFile.set("effectiveDate", M.dec(M.addnum(ordMast.get("effectiveDate").substring(0,4),
                          fnArpCtrl.get("payPeriod").substring(0,2))) +
                          ordMast.get("effectiveDate").substring(4)) ;
            rekpFile.set("planCode", ordMast.get("planCode")) ;
            rekpFile.set("age", M.setlen(M.dec(M.addnum(ordMast.get("insuredAge"), 
                                            fnArpCtrl.get("payPeriod").substring(0,2))),2));
            System.out.println(branchFile.get("branch") + " FN pol = " + 
                    acBranch.get("policyNo") + " " +
                    orCtrl.get("effectiveDate") + " " +
                    rekpFile.get("age")) ;
            rekpFile.set("premium", fnArpCtrl.get("premium")) ;
            rekpFile.set("flag", "N") ;
            // The finance receipt and reserve "3" mark the record as one built by this batch.
            rekpFile.set("receipt", fnArpCtrl.get("rpNo")) ;
            rekpFile.set("reserve", "3") ;
            rekpFile.insert() ;
        }
        fnArpCtrl.close() ;
        } catch (Exception e) {
        	System.out.println("Error = " + e.getMessage());
        }
    }
}
