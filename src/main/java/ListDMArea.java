/*
 * Tallies dmmaster records with paymentType '2' whose plan passes PlanType.isDMPlan. Each policy
 * is read from indmast or ordmast depending on isDMINDPlan, and its period is derived from that
 * policy. Qualifying policies have a period within fixed bounds and a contact address that exists.
 * Each one is printed and counted in a temporary file keyed by period and area M or P. The file's
 * four columns, I, O, P and C, are printed after the scan.
 */
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.support.DateInfo;

class ListDMArea {
    public static void main(String[] args) {
        Mrecord dmmaster = Masic.opens("dmmaster@cunderwrite");
        Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
        Mrecord indmast = Masic.opens("indmast@mstpolicy");
        Mrecord address = Masic.opens("address@mstperson");
        // Counters are five-character zero-padded strings such as "00001", advanced with M.inc.
        TempFile prem = new TempFile(new String[] { "yyyymm", "area", "I", "O", "P", "C", },
            new int[] { 6, 1, 5, 5, 5, 5, });
        prem.setNoOfKey(1);
        prem.setKey(0, new String[] { "yyyymm", "area", });
        String[] str = { "0", "0", "0", "0", };
        boolean res = dmmaster.first();
        while (res) {
            if (dmmaster.get("paymentType").charAt(0) == '2') {
                    // pol refers to one of the two open policy files, and this choice also decides
                    // how the period is derived below.
                    Mrecord pol = null;
                    if (PlanType.isDMINDPlan(dmmaster.get("planCode"))) {
                        pol = indmast;
                    } else {
                        pol = ordmast;
                    } 
                    if (PlanType.isDMPlan(dmmaster.get("planCode"))
                        && pol.equal(dmmaster.get("policyNo"))
                        && dmmaster.equal(pol.get("policyNo"))) {
                        String yyyymm = "";
                        if (PlanType.isDMINDPlan(dmmaster.get("planCode"))) {
                            // Individual plans use the month after payPeriod, and the others use
                            // dueDate directly. Only the first six characters are compared and
                            // used as the bucket key.
                            yyyymm = DateInfo.nextMonth(pol.get("payPeriod"));
                        } else {
                            yyyymm = pol.get("dueDate");
                        }
                             
                        // Both bounds are inclusive, since a cmps result of 0 passes either test.
                        if (M.cmps(yyyymm.substring(0, 6), "255508") >= 0
                            && M.cmps(yyyymm.substring(0, 6), "255512") <= 0
                            && address.equal(pol.get("contactAddressID"))) { 
                            // Area stays M unless AddressFnc.itisBoundaryForParcel accepts the
                            // tumbon.
                            String area = "M";
                            if (AddressFnc.itisBoundaryForParcel(address.get("tumbon"))) {
                                area = "P";
                            }
                            System.out.println(dmmaster.get("policyNo") + ":" 
                                + area + ":" + yyyymm + ":" + address.get("tumbon") + ":"
                                + pol.get("policyStatus1") + ":" + pol.get("planCode")); 
                            // The first hit for a period and area creates the bucket, with the
                            // chosen column at "00001" and the others zero from initRecord('0').
                            // Later hits increment that column and update it. Example: two
                            // ordinary policies in one bucket give O = "00002".
                            if (! prem.equal(yyyymm.substring(0, 6) + area)) {
                                prem.newRecord();  
                                prem.initRecord('0');
                                prem.set("yyyymm", yyyymm.substring(0, 6));
                                prem.set("area", area);
                                // The column tests run in the order PA plan, individual plan, DG5
                                // in ordmast, then the rest, and the first match wins.
                                if (PlanType.isDMPAPlan(pol.get("planCode"))) {
                                    prem.set("P", "00001");
                                } else if (PlanType.isDMINDPlan(pol.get("planCode"))) {
                                    prem.set("I", "00001");
                                } else if (ordmast.get("planCode").trim().compareTo("DG5") == 0) {
                                    prem.set("C", "00001");
                                } else {
                                    prem.set("O", "00001");
                                }
                                prem.add();
                            } else {
                                if (PlanType.isDMPAPlan(pol.get("planCode"))) {
                                   prem.set("P",M.inc(prem.get("P")));
                                } else if (PlanType.isDMINDPlan(pol.get("planCode"))) {
                                   prem.set("I",M.inc(prem.get("I")));
                                } else if (ordmast.get("planCode").trim().compareTo("DG5") == 0) {
                                       prem.set("C",M.inc(prem.get("C")));
                                } else {
                                   prem.set("O",M.inc(prem.get("O")));
                                }
                                prem.update();      
                            }
                        }
                    } 
            } 
            res = dmmaster.next();
        } 
        dmmaster.close();
        res = prem.first();
        while (res) {
            System.out.println(prem.get("yyyymm") + ":" + prem.get("area") 
                + ":" + prem.get("I") + ":" + prem.get("O") + ":" + prem.get("P") 
                + ":" + prem.get("C"));  
            res = prem.next(); 
        }
    }
}
