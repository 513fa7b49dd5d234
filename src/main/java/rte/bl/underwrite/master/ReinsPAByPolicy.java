/*
 * Rebuilds the reinsurance keep record in rekpfile for one policy and pay period, using the
 * finance payment-control rows in fnarpctrl whose transfer status starts with 'Y'. For each such
 * row, updatePA walks the policy's ordmast records and checks that the master receipt number
 * matches. It rejects a keep record that already carries the same receipt, then searches orctrl
 * backward, and after that a year-named orctrl file, for a receipt in status P, B or E. A new
 * record is built from the master and finance data; DM PA plans go to dmrenewpa and dmapplication
 * through insertDMFile instead of rekpfile. Any failed check throws and ends the run.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class ReinsPAByPolicy extends Mrte {
    /**
     * Checks only that the argument is a String array; its length is not checked, and result reads
     * its first two entries.
     */
    public boolean paramOK(Object obj) {
        return (obj instanceof String[]) ;
    }

    /**
     * Runs updatePA with entry 0 as the policy number and entry 1 as the pay period, then returns
     * null.
     */
    public Object result(Object obj) throws Exception {
        String list[] = (String[])obj ;
        updatePA(list[0], list[1]) ;
        return null ;
    }
    
    /**
     * Command-line run with args[0] as the policy number and args[1] as the pay period; any
     * exception, including too few arguments, only prints its message.
     */
    public static void main(String[] args) {
    	try {
    		new ReinsPAByPolicy().updatePA(args[0], args[1]);
        } catch (Exception e) {
        	System.out.println("e = " + e.getMessage());
        }
        
    }

    /**
     * Throws on the first failed check, so the finance rows after it are left unprocessed; returns
     * null on every path that does not throw.
     */
    public Result updatePA(String policyNo, String payPeriod) throws Exception {
        System.out.println("pol - " + policyNo + " " + payPeriod);
        Mrecord rekpFile = CFile.opens("rekpfile@cunderwrite") ; 
        Mrecord ordMast = CFile.opens("ordmast@mstpolicy") ;
        Mrecord orCtrl = CFile.opens("orctrl@receipt") ;
        // Index 1 of orctrl is the one the backward receipt walk by policy number relies on.
        orCtrl.start(1) ;
        Mrecord dmMaster = CFile.opens("dmmaster@cunderwrite");
        Mrecord fnArpCtrl = CFile.opens("fnarpctrl@fnapaybank") ;
        // Index 1 of fnarpctrl is looked up with policyNo followed by payPeriod, e.g. "A123" and
        // "0301" give the key "A1230301".
        fnArpCtrl.start(1) ;

        System.out.println("pol 11- " + policyNo + " " + payPeriod + " " 
                          + fnArpCtrl.equal(policyNo + payPeriod));
        boolean fnParpBolok = fnArpCtrl.equal(policyNo+payPeriod) ;
        // The lookup only positions the cursor; the loop re-checks both fields, so it stops at the
        // first row for another policy or period.
        while (fnParpBolok && 
               fnArpCtrl.get("policyNo").compareTo(policyNo) == 0 &&
               fnArpCtrl.get("payPeriod").compareTo(payPeriod) == 0) {
            // Rows whose transfer status does not start with 'Y' are skipped; next() must run
            // before continue, or the loop would stay on the same row.
            if (fnArpCtrl.get("transferStatus").charAt(0) != 'Y')
                {fnParpBolok = fnArpCtrl.next() ; continue ; }
            System.out.println("pol 113- " + policyNo + " " + payPeriod);
            // Visits every master record carrying the finance row's policy number, and each one
            // goes through the checks and rebuild below.
            for (boolean b = ordMast.equal(fnArpCtrl.get("policyNo")) ;
                   b && ordMast.get("policyNo").compareTo(fnArpCtrl.get("policyNo")) == 0 ;
                   b = ordMast.next()) {
                System.out.println("pol 114- " + policyNo + " " + payPeriod);
                if (fnArpCtrl.get("transferStatus").charAt(0) != 'Y') 
                    throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0 transferStatus \u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7")) ;
                // The master's receipt number must equal the one on the finance row, otherwise the
                // run stops with an exception.
                if (ordMast.get("rpNo").compareTo(fnArpCtrl.get("rpNo")) != 0) {
                    System.out.println("FN: not match rp " +
                          ordMast.get("policyNo") + " " +
                          ordMast.get("rpNo") + " " +
                          ordMast.get("payPeriod") + " " +
                          fnArpCtrl.get("rpNo") + " " +
                          fnArpCtrl.get("payPeriod") +
                          ordMast.get("effectiveDate") + " " +
                          fnArpCtrl.get("effectiveDate")) ;
                    throw new Exception(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00e4\u00c1\u00e8\u00ca\u00d1\u00c1\u00be\u00d1\u00b9\u00b8\u00ec\u00a1\u00d1\u00ba\u00e1\u00bf\u00e9\u00c1\u00a4\u00d8\u00c1")) ;
                } 
                System.out.println("pol 115- " + policyNo + " " + payPeriod);
                // An existing keep record with a blank reserve is compared first: if its receipt
                // already equals this finance rpNo, the run stops; otherwise it is deleted so a
                // fresh record can be inserted. Records whose reserve is not blank are neither
                // compared nor deleted here.
                if (rekpFile.equal(fnArpCtrl.get("policyNo")) &&
                    rekpFile.get("reserve").trim().length() == 0) { 
                    if (rekpFile.get("receipt").compareTo(fnArpCtrl.get("rpNo")) == 0 ) { 
                        System.out.println("Have Rein = " + rekpFile.get("policyNo") +
                                       " policyDate = " + rekpFile.get("policyDate")) ;
                        throw new Exception(M.stou("\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1\u00b5\u00e8\u00cd\u00ca\u00d8\u00ad\u00ad\u00d2\u00e1\u00c5\u00e9\u00c7")) ;
                    }
                    rekpFile.delete() ;
                }
                System.out.println("pol 116- " + policyNo + " " + payPeriod);
                Record orBrec = null ;
                boolean isFound = false ;
                // Seeking past policyNo+"9999" and stepping back lands on the policy's last orctrl
                // record, so the loop reads its receipts from the end backward.
                if (orCtrl.great(fnArpCtrl.get("policyNo") + "9999")) 
                    isFound = orCtrl.previous() ;
                System.out.println("pol 11677777- " + policyNo + " " + payPeriod);
                while (isFound && orCtrl.get("policyNo").compareTo(fnArpCtrl.get("policyNo")) == 0) {
                    System.out.println("st - " + orCtrl.get("currentStatus"));
                    // A receipt qualifies only when its status starts with P, B or E, the master
                    // plan is a PA or cancer YRT plan, and its rpNo equals the finance rpNo; other
                    // plan types never match and end in the exception below.
                    if ("PBE".indexOf(orCtrl.get("currentStatus").charAt(0)) >= 0) {
                        if (PlanType.isPAPlan(ordMast.get("planCode"))) {
                            if (orCtrl.get("rpNo").compareTo(fnArpCtrl.get("rpNo")) == 0) {
                                orBrec = orCtrl.copy() ; 
                                break ;
                            }
                        } else if (PlanType.isCancerYRT(ordMast.get("planCode"))) {
                            if (orCtrl.get("rpNo").compareTo(fnArpCtrl.get("rpNo")) == 0) {
                                orBrec = orCtrl.copy() ;
                                break ;
                            } 
                        }
                    }
                    isFound = orCtrl.previous() ;
                } 
                System.out.println((orBrec == null));
                // The current-year file is closed before the yearly file is opened into the same
                // variable, and opened again once the yearly search is done.
                if (orBrec == null) {
                    orCtrl.close() ;
                    // receipt not found: search the year-specific receipt control file
                    String year = M.dec(DateInfo.sysDate().substring(0,4)) ;
                    orCtrl = Masic.opens("orctrl" + year + "@receipt") ;
                    orCtrl.start(1) ;
                    // Same backward walk and matching rules as the search in the current orctrl
                    // file.
                    if (orCtrl.great(fnArpCtrl.get("policyNo") + "9999")) 
                        isFound = orCtrl.previous() ;
                    
                    System.out.println("polxxx1677777- " + policyNo + " " + payPeriod);
                    while (isFound && orCtrl.get("policyNo").compareTo(fnArpCtrl.get("policyNo")) == 0) {
                        System.out.println("st - " + orCtrl.get("currentStatus"));
                        if ("PBE".indexOf(orCtrl.get("currentStatus").charAt(0)) >= 0) {
                            if (PlanType.isPAPlan(ordMast.get("planCode"))) {
                                if (orCtrl.get("rpNo").compareTo(fnArpCtrl.get("rpNo")) == 0) {
                                    orBrec = orCtrl.copy() ; 
                                    break ;
                                }
                            } else if (PlanType.isCancerYRT(ordMast.get("planCode"))) {
                                if (orCtrl.get("rpNo").compareTo(fnArpCtrl.get("rpNo")) == 0) {
                                    orBrec = orCtrl.copy() ; 
                                    break ;
                                } 
                            }
                        }
                        isFound = orCtrl.previous() ;
                    }
                    orCtrl.close() ;
                    // Reopening the current file restores the handle that later rows and the final
                    // close use.
                    orCtrl = CFile.opens("orctrl@receipt") ;
                    orCtrl.start(1) ;
                    // A receipt found in neither file ends the run with an exception.
                    if(orBrec == null) {
                        throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 orctrl or orctrlyyyy")) ;
                    }
                }
                // The chosen receipt's pay period must match the master's under M.cmps, or the run
                // stops.
                if (M.cmps(orBrec.get("payPeriod"), ordMast.get("payPeriod")) != 0) {
                    throw new Exception(M.stou("\u00a7\u00c7\u00b4\u00aa\u00d3\u00c3\u00d0\u00e4\u00c1\u00e8\u00e0\u00b7\u00e8\u00d2\u00a1\u00d1\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00c5\u00d1\u00a1")) ;
                }
                
                rekpFile.set('0') ;
                rekpFile.set("policyNo", ordMast.get("policyNo")) ;
                rekpFile.set("branch", ordMast.get("branch")) ;
                // The year is the first four characters of effectiveDate combined by M.addnum and
                // M.dec with the first two characters of the master payPeriod; the month and day
                // are appended unchanged, e.g. "20200315" with "0301" uses "2020" and "03" and
                // keeps "0315".
                String effDate = M.dec(M.addnum(ordMast.get("effectiveDate").substring(0,4),
                              ordMast.get("payPeriod").substring(0,2))) +
                              ordMast.get("effectiveDate").substring(4) ;
                // For a 29 February start date the day is reset to the month's day count, as
                // worked out by DateInfo.daysInMonth on the renewal date.
                if (ordMast.get("effectiveDate").substring(4,8).compareTo("0229") == 0) {
                    int lastday = DateInfo.daysInMonth(effDate) ;
                    // Positions 0 to 5 keep the year and month, and only the two day characters
                    // are replaced by the day count.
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
                // Non-DM plans get the finance receipt and reserve "3"; because that reserve is
                // not blank, the duplicate check above skips such records in later runs.
                if (!PlanType.isDMPAPlan(ordMast.get("planCode"))) {
                    rekpFile.set("receipt", fnArpCtrl.get("rpNo")) ;
                    rekpFile.set("reserve", "3") ;
                    boolean res = rekpFile.insert() ;
                    System.out.println("Insert rekpfile = " + res) ;
                } else {
                    // DM PA plans are written only when dmmaster has the policy and the pay period
                    // ends in "01", e.g. "0301" passes and "0302" does not; otherwise nothing is
                    // written for this master record.
                    if (dmMaster.equal(ordMast.get("policyNo")) && 
                        ordMast.get("payPeriod").substring(2,4).compareTo("01") == 0) {
                        rekpFile.set("policyDate", ordMast.get("payDate")) ;
                        rekpFile.set("receipt", fnArpCtrl.get("rpNo")) ;
                        // The first four characters of the dmmaster referenceNo choose the
                        // dmapplication file, which is also stored as yymm.
                        insertDMFile(rekpFile.copy() ,dmMaster.get("referenceNo").substring(0,4)) ;
                        dmMaster.set("effectiveDate", rekpFile.get("effectiveDate")) ;
                        dmMaster.update() ;
                    }
                }
            }
            // Advances to the next finance row of the same policy and period, which the while
            // condition re-checks.
            fnParpBolok = fnArpCtrl.next() ;
        }
        fnArpCtrl.close() ;
        rekpFile.close() ;
        ordMast.close() ;
        orCtrl.close() ;
        return null ;
    }

    /**
     * Writes one dmrenewpa record into the file named by the first four characters of the system
     * date, then updates the effective date of the policy's record in the dmapplication file for
     * year8 when one exists. flag and bookNo are copied from data and then overwritten with fixed
     * values; receipt goes to rpNo and age goes to insuredAge.
     */
    void insertDMFile(Record data, String year8) {
        Mrecord dmRenew = Masic.opens("dmrenewpa" + DateInfo.sysDate().substring(0,4) + "@cunderwrite") ;
        Mrecord dmApplication = Masic.opens("dmapplication" + year8 + "@cunderwrite") ;
        dmApplication.start(1) ;
        String fieldList[] = {"policyNo","policyDate", "branch", "effectiveDate", "planCode",
                          "premium", "flag", "bookNo"} ;
        dmRenew.set(' ') ;
        for (int i = 0 ; i < fieldList.length ; i++) 
            dmRenew.set(fieldList[i], data.get(fieldList[i])) ;
        dmRenew.set("flag", "Y") ;
        dmRenew.set("pFlag", "1") ;
        dmRenew.set("bookNo", "01010") ;
        dmRenew.set("rpNo", data.get("receipt")) ;
        dmRenew.set("insuredAge", data.get("age")) ;
        dmRenew.set("yymm", year8) ;
        dmRenew.insert() ; 
       
        if (dmApplication.equal(data.get("policyNo"))) {
            dmApplication.set("effectiveDate", data.get("effectiveDate")) ;
            dmApplication.update() ;
        }
        dmRenew.close() ;
        dmApplication.close() ;
    }
}
