/*
 * Totals, for the year given in args[0], the premiums received and three kinds of claim payments
 * on policies in dmmaster whose numbers start with "91". For each such policy it scans two receipt
 * control files, then looks up one AO and one DO claim and walks that claim month's detail files.
 * Each counted claim payment is printed as it is added, and the grand totals are printed at the
 * end.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class Project280213 {
    public static void main(String[] args){
        Mrecord prem = Masic.opens("dmmaster@cunderwrite"),
                rcptc = Masic.opens("orctrl@receipt");
        Mrecord rcptc2;
        Mrecord  claim = Masic.opens("claim@cclaim");
        Mrecord rp;
        String sum = "0";
        // sumc[0] collects DD rider amounts and sumc[1] and sumc[2] collect ME and HB payments;
        // all are added with M.addnum at a scale of 2.
        String[] sumc = {"0", "0", "0"};
        // Index 0 (AO) takes the ME/HB branch below, and index 1 (DO) takes the DD branch.
        String[] typeClaim = {"AO", "DO"};
        
        rcptc.start(1);
        // The second receipt control file is named with the year argument and is read with the
        // same key number 1 as the first.
        rcptc2 = Masic.opens("orctrl" + args[0] + "@receipt");
        rcptc2.start(1);
        boolean premp, rcptcp, claimp, rcptc2p;
        // The scan starts past "91" and stops at the first policy whose number no longer begins
        // with "91".
        premp = prem.great("91");
        while(premp && prem.get("policyNo").substring(0,2).compareTo("91") == 0){
            rcptcp = rcptc.equalGreat(prem.get("policyNo"));
            while(rcptcp && rcptc.get("policyNo").compareTo(prem.get("policyNo")) == 0){
                // The indexOf test accepts any status that occurs inside "PBE", such as "P" or
                // "E", and only payments whose payDate year equals args[0] are counted.
                if("PBE".indexOf(rcptc.get("currentStatus")) >= 0 &&
                        rcptc.get("payDate").substring(0, 4).compareTo(args[0]) == 0){
                    sum = M.addnum(sum, rcptc.get("premium"));
                }
                rcptcp = rcptc.next();
            }
            rcptc2p = rcptc2.equalGreat(prem.get("policyNo"));
            while(rcptc2p && rcptc2.get("policyNo").compareTo(prem.get("policyNo")) == 0){
                if("PBE".indexOf(rcptc2.get("currentStatus")) >= 0 &&
                        rcptc2.get("payDate").substring(0, 4).compareTo(args[0]) == 0)
                    sum = M.addnum(sum, rcptc2.get("premium"));
                rcptc2p = rcptc2.next();
            }
            for(int i=0;i<typeClaim.length;i++){
                // Only the first claim after the type plus policy key is examined, and only if it
                // belongs to this policy; further claims of the same type are not visited.
                claimp = claim.great(typeClaim[i] + prem.get("policyNo"));
                if(claimp && claim.get("policyNo").compareTo(prem.get("policyNo")) == 0){
                    if(i == 0){
                        // Dropping the first two characters of receiveyyyymm gives the month
                        // suffix of the accident payment and detail files opened for this claim.
                        Mrecord acm = Masic.opens("oacm" + claim.get("receiveyyyymm").substring(2) +
                                 "@cclaim");
                        rp = Masic.opens("orpa" + claim.get("receiveyyyymm").substring(2) + 
                                    "@cclaim");
                        rcptcp = rp.great(prem.get("policyNo"));
                        while(rcptcp && prem.get("policyNo").compareTo(rp.get("policyNo")) == 0){
                            if(rp.get("riderType").trim().length() != 0){
                                if(rp.get("riderType").trim().compareTo("ME") == 0){
                                   // The accident record is keyed by policy number, accident date
                                   // and receive date, and a payment counts only if that record's
                                   // payDate year equals args[0].
                                   if(acm.equal(rp.get("policyNo") + rp.get("accidentDate") + 
                                       rp.get("receiveDate")) && 
                                       acm.get("payDate").substring(0, 4).compareTo(args[0]) == 0){
                                        sumc[1] = M.addnum(sumc[1],
                                      rp.get("payment"), 2);
                                       System.out.println(acm.get("policyNo") + ":ME:" +
                                         rp.get("payment"));
                                   }
                                }else if(rp.get("riderType").trim().compareTo("HB") == 0){
                                       if(acm.equal(rp.get("policyNo") + rp.get("accidentDate") + 
                                       rp.get("receiveDate")) && 
                                       acm.get("payDate").substring(0, 4).compareTo(args[0]) == 0){
                                   sumc[2] = M.addnum(sumc[2],
                                        rp.get("payment"), 2);
                                   System.out.println(acm.get("policyNo") + ":HB:" 
                                        + rp.get("payment"));      
                                }
                            }
                          }
                          rcptcp = rp.next();
                        }
                        rp.close();
                        acm.close();
                    }else{
                        // The death and rider detail files are chosen by the same month suffix and
                        // opened and closed for each DO claim.
                        Mrecord dth = Masic.opens("dthordo" + claim.get("receiveyyyymm").substring(2) + 
                                "@cclaim"),
                                ridor = Masic.opens("ridordo" + claim.get("receiveyyyymm").substring(2) +
                                "@cclaim");
                        rcptcp = ridor.great(prem.get("policyNo"));
                        while(rcptcp && ridor.get("policyNo").compareTo(prem.get("policyNo")) == 0){
                            if(ridor.get("riderType").trim().compareTo("DD") == 0){
                                // A DD rider amount counts only if the death record, keyed by
                                // policy number and receive date, has a claimPayDate in the
                                // requested year.
                                if(dth.equal(ridor.get("policyNo") + ridor.get("receiveDate")) && 
                                     dth.get("claimPayDate").substring(0, 4).compareTo(args[0]) == 0){
                                    sumc[0] = M.addnum(sumc[0], ridor.get("riderAmount"), 2);
                                    System.out.println(dth.get("policyNo") + "DD:" + 
                                        ridor.get("riderAmount"));
                                }
                            }
                         rcptcp = ridor.next();
                        }
                        dth.close();
                        ridor.close();
                    }
                }
            }
            premp = prem.next();
        }
        // The premium total is printed first, then the DD, ME and HB totals in that order.
        System.out.println("prm - " + sum + " " + sumc[0] + " " 
            + sumc[1] + " " + sumc[2]);
        prem.close();
    }
}
