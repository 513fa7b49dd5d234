/*
 * Daily batch that rebuilds rekpfile records from the finance payment-control rows whose
 * rpNoStatusDate equals the run date given in args[0]. Each row must pass these checks in order:
 * an ordmast record whose policy number starts with '8', a transfer status starting with 'Y',
 * matching master and finance receipt numbers, and an existing keep record that does not already
 * hold that receipt. It then walks orctrl backward for a qualifying receipt of the policy, whose
 * pay period must match the master's. An outdated record is deleted and the new reserve-"3" record
 * inserted only after all checks pass. Rows that fail are skipped, and the exit status is 0 on
 * completion or 2 on an exception.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

class ReinsPAFromFinance {
    public static void main(String[] args) {
        try {
            PublicRte.setRemote(false) ;
            String runDate = args[0] ;
            System.out.println("Run at data = " + runDate);
            String period = runDate  ;
            CFile.opens("brafile@commontable") ; 
            Mrecord rekpFile = CFile.opens("rekpfile@cunderwrite") ; 
            Mrecord ordMast = CFile.opens("ordmast@mstpolicy") ;
            Mrecord orCtrl = CFile.opens("orctrl@receipt") ;
            orCtrl.start(1) ;
            Mrecord fnArpCtrl = CFile.opens("fnarpctrl@fnapaybank") ;
            // Index 2 is walked from runDate while rpNoStatusDate still equals it; every skip path
            // calls next() before continue so the loop keeps advancing.
            fnArpCtrl.start(2) ;
            boolean fnParpBolok = fnArpCtrl.great(runDate) ;
            while (fnParpBolok && 
               fnArpCtrl.get("rpNoStatusDate").compareTo(runDate) == 0) {
                if (!ordMast.equal(fnArpCtrl.get("policyNo")) || 
                                    ordMast.get("policyNo").charAt(0) != '8') 
                    {fnParpBolok = fnArpCtrl.next() ; continue ; }
                if (fnArpCtrl.get("transferStatus").charAt(0) != 'Y') 
                    {fnParpBolok = fnArpCtrl.next() ; continue ; }
                if (ordMast.get("rpNo").compareTo(fnArpCtrl.get("rpNo")) != 0) {
                    System.out.println("FN: not match rp " +
                          ordMast.get("policyNo") + " " +
                          ordMast.get("rpNo") + " " +
                          ordMast.get("payPeriod") + " " +
                          fnArpCtrl.get("rpNo") + " " +
                          fnArpCtrl.get("payPeriod") +
                          ordMast.get("effectiveDate") + " " +
                          fnArpCtrl.get("effectiveDate")) ;
                    fnParpBolok = fnArpCtrl.next() ; continue ;
                } 
                boolean isStale = false ;
                // A blank-reserve record already holding the master's receipt means the row is
                // skipped. One holding another receipt is only marked stale, so it is deleted
                // later and survives if a later check skips the row.
                if (rekpFile.equal(fnArpCtrl.get("policyNo")) &&
                    rekpFile.get("reserve").trim().length() == 0) { 
                    if (M.cmps(ordMast.get("rpNo"), rekpFile.get("receipt")) == 0 ) { 
                        System.out.println("Have Rein = " + rekpFile.get("policyNo") +
                                       " policyDate = " + rekpFile.get("policyDate")) ;
                        fnParpBolok = fnArpCtrl.next() ; continue ;
                    }
                    isStale = true ;
                }
                Record orBrec = null ;
                boolean isFound = false ;
                // Seeking past policyNo+"9999" and stepping back starts at the policy's last
                // orctrl record and walks backward.
                if (orCtrl.great(fnArpCtrl.get("policyNo") + "9999")) 
                    isFound = orCtrl.previous() ;
                while (isFound && orCtrl.get("policyNo").compareTo(fnArpCtrl.get("policyNo")) == 0) {
                    // The whole currentStatus must occur inside "PBE", e.g. "P" or "BE" passes and
                    // "X" fails; for PA or cancer YRT plans the first such receipt from the end is
                    // taken without comparing its rpNo, and other plan types never match.
                    if ("PBE".indexOf(orCtrl.get("currentStatus")) >= 0) {
                        if (PlanType.isPAPlan(ordMast.get("planCode")) || 
                            PlanType.isCancerYRT(ordMast.get("planCode"))) {
                                orBrec = orCtrl.copy() ; 
                                break ;
                        }
                    }
                    isFound = orCtrl.previous() ;
                }
            
                // No matching receipt, or a pay-period mismatch, skips this row and keeps any
                // existing record, and the remaining rows are still processed.
                if (orBrec == null) {
                    fnParpBolok = fnArpCtrl.next() ; continue ;
                }

                // The chosen receipt's pay period must equal the master's under M.cmps.
                if (M.cmps(orBrec.get("payPeriod"), ordMast.get("payPeriod")) != 0) {
                    fnParpBolok = fnArpCtrl.next() ; continue ;
                }                
                 
                if (isStale) rekpFile.delete() ;
                rekpFile.set('0') ;
                rekpFile.set("policyNo", ordMast.get("policyNo")) ;
                rekpFile.set("branch", ordMast.get("branch")) ;
                // The year is the first four characters of effectiveDate combined with the first
                // two characters of the master payPeriod, with month and day kept; e.g. "20200229"
                // with "0401" uses "2020" and "04", and the 29 February case below then takes that
                // month's day count.
                String effDate = M.dec(M.addnum(ordMast.get("effectiveDate").substring(0,4),
                              ordMast.get("payPeriod").substring(0,2))) +
                              ordMast.get("effectiveDate").substring(4) ;
                if (ordMast.get("effectiveDate").substring(4,8).compareTo("0229") == 0) {
                    int lastday = DateInfo.daysInMonth(effDate) ;
                    effDate = effDate.substring(0, 6) +
                                  M.setlen(M.itoc(lastday),2) ;
                }
                rekpFile.set("effectiveDate", effDate) ;
                 
                rekpFile.set("planCode", ordMast.get("planCode")) ;
                // Age combines insuredAge with the first two characters of the finance payPeriod,
                // passed through M.setlen with length 2.
                rekpFile.set("age", M.setlen(M.dec(M.addnum(ordMast.get("insuredAge"), 
                                                fnArpCtrl.get("payPeriod").substring(0,2))),2));
                System.out.println(" FN pol = " + 
                        rekpFile.get("policyNo") + " " +
                        rekpFile.get("effectiveDate") + " " +
                        rekpFile.get("age")) ;
                rekpFile.set("premium", fnArpCtrl.get("premium")) ;
                rekpFile.set("flag", "N") ;
                rekpFile.set("receipt", fnArpCtrl.get("rpNo")) ;
                rekpFile.set("reserve", "3") ;
                rekpFile.insert() ;
                fnParpBolok = fnArpCtrl.next() ;
            } 
            fnArpCtrl.close() ;
            // Exit status 0 marks a completed run; the catch below exits with 2.
            System.exit(0) ;
        } catch (Exception e) {
            System.out.println("Error = " + e.getMessage());
            System.exit(2) ;
        }
    }
}
