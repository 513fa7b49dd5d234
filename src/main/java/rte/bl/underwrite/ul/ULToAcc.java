/*
 * Posts UL new-business cases into the account file (ulunwtoacc) and pay file (ulunwtopay). For an
 * approved case, approvedCase builds one temporary account record per submission of the temp
 * policy, with premiums gathered from the submission detail lines. It then spreads the approved
 * premiums from the active riders over those records in submitNo order. Whatever a submission
 * holds beyond its share becomes overPremium and, when positive, yields a pay record. All records
 * are inserted only at the end. Every method shares the record handles opened in the constructor,
 * and several switch their active index with start.
 */
package rte.bl.underwrite.ul;

import insure.PlanType;
import insure.RiderType;
import insure.UL;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

/**
 * Posts approved or refused UL cases into the account and pay files.
 * With a policy number argument only that policy is processed, otherwise
 * all UL policies from yesterday's daily file.
 */
public class ULToAcc {
    /**
     * Opened once in the constructor and shared by every method, so the index chosen with start on
     * one handle carries over into later calls that use it.
     */
    Mrecord mrAcc, mrPay, mrNew, mrDsm, nbApp, nbIns, nbRid, mrDet;
    
    /**
     * With an argument, only that policy is processed and any exception ends the run. In the daily
     * loop each "U" policy is tried on its own, so a failure is printed and the loop moves to the
     * next entry.
     */
    public static void main(String[] args) {
        try {
            ULToAcc ulleck = new ULToAcc();
            if (args.length > 0)
                ulleck.approvedCase(args[0]);
            else {
                String _date = M.nextdate(DateInfo.sysDate(), -1);
                // The daily file name takes the first six characters of the computed date, and the
                // remaining characters are used as the lookup key on index 2.
                Mrecord dday = Masic.opens("daily" + _date.substring(0, 6) + "@cunderwrite");
                dday.start(2);
                _date = _date.substring(6);
                // The loop continues only while the current entry's policyDate still equals the
                // key, so it stops at the first entry of another date.
                for (boolean e = dday.equal(_date); e && dday.get("policyDate").compareTo(_date) == 0; e = dday.next()) {
                    if (dday.get("policyType").compareTo("U") == 0)
                        try {
                            ulleck.approvedCase(dday.get("policyNo"));
                        } catch (Exception e1) {
                            System.out.println("ERROR : " + dday.get("policyNo") + " " + e1.getMessage());
                        }
                }
            }
        } catch (Exception e) {
            System.out.println("Exception : " + e.getMessage());
        }
    }

    /**
     * Account fields that are reduced by the matching earlier unposted account record in
     * approvedCase, so only the change against that record is written again.
     */
    String[] accPostField = new String[]{"regularPrem", "topupPrem", "riderPrem",
                                         "extraPrem", "regularPHAccount", "regularULAccount", "topupPHAccount",
                                         "topupULAccount", "overPremium"};
    /**
     * approveType codes written into the account and pay records.
     */
    private static String APPROVE = "1";
    private static String REFUSE = "2";

    /**
     * mrDsm is put on index 1 here and no method changes it, so the lookup by temp policy in
     * initSubmitForApprove depends on this call.
     */
    public ULToAcc() throws java.lang.Exception {
        mrAcc = CFile.opens("universal", "ulunwtoacc");
        mrPay = CFile.opens("universal", "ulunwtopay");
        mrNew = CFile.opens("universal", "ulsnewcase");
        mrDsm = CFile.opens("universal", "uldsubmit");
        mrDet = CFile.opens("universal", "uldetdsubmit");
        nbApp = CFile.opens("cbranch", "nbapplication");
        nbIns = CFile.opens("cbranch", "nbinsured");
        nbRid = CFile.opens("cbranch", "nbrider");
        mrDsm.start(1);
    }

    /**
     * Always throws, so callers treat a call to it as the end of the method.
     */
    private void exception(String msg) throws java.lang.Exception {
        throw new java.lang.Exception(msg);
    }

    /**
     * Keyed only by submitNo, so equal and iteration on the temp file go by submitNo, and
     * initSubmitForApprove checks this key to hold each submission once.
     */
    private TempFile tempAcc() {
        TempFile temp = new TempFile(new Rulunwtoacc());
        temp.setNoOfKey(1);
        temp.setKey(0, new String[]{"submitNo"});
        return temp;
    }

    /**
     * Pay temp file with the same single submitNo key as the account temp file.
     */
    private TempFile tempPay() {
        TempFile temp = new TempFile(new Rulunwtopay());
        temp.setNoOfKey(1);
        temp.setKey(0, new String[]{"submitNo"});
        return temp;
    }

    /**
     * Prints every record of a temp file between dotted rules as a trace of each stage.
     */
    private void showTemp(TempFile temp) {
        System.out.println(M.clears('.', 90));
        for (boolean e = temp.first(); e; e = temp.next()) {
            CFile.showRecord(temp.tempRecord());
        }
        System.out.println(M.clears('.', 90));
    }

    /**
     * Creates one account record per submission of the temp policy ttemp, taking the branch, rpNo
     * and dates from the submission and the policy number, approve date and name from the
     * application and insured copies. The money fields other than the four premiums are set to
     * zero here and filled in later by approvedCase.
     */
    private void initSubmitForApprove(TempFile temp, String ttemp, Record app,
                                      Record ins) {
        String seq = "01";
        Rider: for (boolean e = mrDsm.equal(ttemp); e &&
                                            mrDsm.get("tempPolicyNo").compareTo(ttemp) == 0; e = mrDsm.next()) {
            // Submissions whose originalStatus is "B" are left out entirely.
            if (mrDsm.get("originalStatus").compareTo("B") == 0)
                continue Rider;
            // Skips a submitNo already held in the temp file, so a repeated submission is not
            // counted twice.
            if (temp.equal(mrDsm.get("submitNo")))
                continue Rider;
            temp.newRecord();
            temp.initRecord('0');
            temp.set("branch", mrDsm.get("submitBranch"));
            temp.set("typeOfPolicy", "U");
            temp.set("approveType", APPROVE);
            temp.set("policyNo", app.get("policyNo"));
            temp.set("premiumYear", mrDsm.get("premiumFlag"));
            temp.set("seqNo", seq);
            temp.set("submitNo", mrDsm.get("submitNo"));
            temp.set("rpNo", mrDsm.get("rpNo"));
            // The name is padded with fillString and cut to 60 characters to fit the field.
            temp.set("name",
                     TextUtility.fillString(ins.get("firstName") + " " +
                                    ins.get("lastName"), 60, false).
                     substring(0, 60));
            temp.set("totalSum", "0");
            temp.set("totalPremium", "0.00");
            temp.set("approvePremium", "0.00");
            temp.set("overPremium", "0.00");
            temp.set("accountFlag", "N");
            temp.set("tempPolicy", ttemp);
            temp.set("documentDate", mrDsm.get("sysDate"));
            temp.set("documentNo", "");
            temp.set("approvePlace", "H");
            temp.set("approveDate", app.get("policyDate"));
            temp.set("forAny", "");
            temp.set("forBranch", mrDsm.get("forBranch"));
            temp.set("payBy", "C");
            temp.set("adjustFlag", "N");
            temp.set("linkSeqNo", "");
            temp.set("reserve", "00");
            String topup = "0.00", regular = "0.00", extra = "0.00",
                    rider = "0.00";
            String rpNo = mrDsm.get("rpNo");
            // Walks the detail lines that share the submission's rpNo. "TP" lines go to top-up,
            // life rider types go to regular plus extra, and every other line adds both premium
            // and extraPremium to rider.
            for (boolean e2 = mrDet.great(rpNo);
                                                e2 &&
                                                mrDet.get("rpNo").compareTo(rpNo) == 0;
                                                e2 = mrDet.next()) {
                if (mrDet.get("transactionType").trim().compareTo("TP") == 0) {
                    topup = M.addnum(topup, mrDet.get("premium"));
                } else if (RiderType.isLife(mrDet.get("transactionType"))) {
                    regular = M.addnum(regular, mrDet.get("premium"));
                    extra = M.addnum(extra, mrDet.get("extraPremium"));
                } else {
                    rider = M.addnum(M.addnum(rider, mrDet.get("premium")),
                                     mrDet.get("extraPremium"));
                }
            }
            temp.set("topupPrem", topup);
            temp.set("regularPrem", regular);
            temp.set("extraPrem", extra);
            temp.set("riderPrem", rider);
            temp.add();
            // This seqNo is only provisional, because approvedCase and refusedCase overwrite it
            // before inserting.
            seq = M.inc(seq);
        }
    }

    /**
     * Scans existing pay records of the temp policy on index 1, and returns the seqNo to use next,
     * which stays "01" when none are found. Records flagged "N" are switched to "C" and updated.
     * Records with any flag other than "C" or "N" are copied into pay. The index is reset to 0
     * afterwards because other code reads mrPay on index 0.
     */
    private String checkPayPosted(String ttemp, TempFile pay) {
        String seq = "01";
        mrPay.start(1);
        for (boolean e = mrPay.equal(ttemp); e &&
                                             mrPay.get("tempPolicyNo").compareTo(ttemp) == 0; e = mrPay.next()) {
            // Each seqNo at or above the running value moves seq past it, so the returned value
            // follows the highest seqNo seen in any order.
            if (M.cmps(mrPay.get("seqNo"), seq) >= 0) {
                seq = M.inc(mrPay.get("seqNo"));
            }
            if (mrPay.get("accountFlag").compareTo("C") == 0)
                continue;
            if (mrPay.get("accountFlag").compareTo("N") == 0) {
                mrPay.set("accountFlag", "C");
                mrPay.update();
            } else
                pay.insertRecord(mrPay.copy());
        }
        mrPay.start(0);
        return seq;
    }

    /**
     * Same scan as checkPayPosted, but on the account file, whose temp policy field is named
     * tempPolicy. Records copied into temp let approvedCase subtract amounts already held for a
     * submission.
     */
    private String checkAccPosted(String ttemp, TempFile temp) {
        String acKeys[] = new String[]{"regularPrem", "topupPrem", "riderPrem",
                          "extraPrem", "regularULAccount", "regularPHAccount",
                          "topupULAccount", "topupPHAccount"};
        String seq = "01";
        mrAcc.start(1);
        for (boolean e = mrAcc.equal(ttemp);
             e && mrAcc.get("tempPolicy").compareTo(ttemp) == 0;
             e = mrAcc.next()) {
            if (M.cmps(mrAcc.get("seqNo"), seq) >= 0) {
                seq = M.inc(mrAcc.get("seqNo"));
            }
            if (mrAcc.get("accountFlag").compareTo("C") == 0)
                continue;
            if (mrAcc.get("accountFlag").compareTo("N") == 0) {
                mrAcc.set("accountFlag", "C");
                mrAcc.update();
            } else
                temp.insertRecord(mrAcc.copy());
        }
        mrAcc.start(0);
        return seq;
    }

    /**
     * The policy is found by policy number on index 3, and the insured and submissions are found
     * by the application's tempPolicyNo.
     */
    public void approvedCase(String policyNo) throws java.lang.Exception {
        nbApp.start(3);
        if (!nbApp.equal(policyNo))
            exception("Policy No " + policyNo + " not found");
        if (!PlanType.isUL(nbApp.get("planCode")))
            exception("Policy No " + policyNo + " is not UL");
        String ttemp = nbApp.get("tempPolicyNo");
        if (!nbIns.equal(ttemp))
            exception("Insured Not Found " + ttemp);

        TempFile temp = tempAcc();
        TempFile timp = tempPay();
        TempFile acct = tempAcc();
        TempFile tpay = tempPay();
        initSubmitForApprove(temp, ttemp, nbApp.copy(), nbIns.copy());
        showTemp(temp);
        // These scans run before any insert, so the returned sequences start after the records
        // already on file, and earlier "N" records are flagged "C" before the new ones are added.
        String aseq = checkAccPosted(ttemp, acct);
        String pseq = checkPayPosted(ttemp, tpay);
        String regular = "0.00", topup = "0.00", rider = "0.00", extra = "0.00",
                over = "0.00", total, s;
        String sumInsured = "0";
        // firstPay is the multiplier applied to each rider premium below.
        String firstPaid = nbApp.get("firstPay");
        Rider: for (boolean e = nbRid.great(ttemp);
                                  e && nbRid.get("tempPolicyNo").compareTo(ttemp) == 0;
                                  e = nbRid.next()) {
            // Only riders whose status is "N" or "S" count toward the approved amounts.
            if (nbRid.get("status").compareTo("N") != 0 &&
                nbRid.get("status").compareTo("S") != 0) {
                continue Rider;
            }
            if (RiderType.isLife(nbRid.get("contract"))) {
                // sumInsured keeps the sum of the last life rider met in key order.
                sumInsured = nbRid.get("sum");
                regular = M.addnum(regular,
                                   M.multiply(nbRid.get("premium"), firstPaid, 2));
                extra = M.addnum(extra,
                                 M.multiply(M.addnum(nbRid.get("extraEM"),
                        nbRid.get("extraEU")),
                        firstPaid, 2));
            } else {
                if (RiderType.isTopUp(nbRid.get("contract"))) {
                    // A TO1 top-up uses a multiplier of "1" rather than firstPay.
                    if (nbRid.get("contract").trim().equals("TO1")) {
                        topup = M.addnum(topup,
                                         M.multiply(nbRid.get("premium"), "1", 2));
                    } else {
                        topup = M.addnum(topup,
                                         M.multiply(nbRid.get("premium"), firstPaid, 2));
                    }
                } else {
                    rider = M.addnum(M.addnum(rider,
                                              M.multiply(nbRid.get("premium"), firstPaid, 2)),
                                     M.multiply(M.addnum(nbRid.get("extraEM"),
                            nbRid.get("extraEU")),
                            firstPaid, 2));
                }
            }
        }
        System.out.println("RP = " + regular);
        System.out.println("TP = " + topup);
        System.out.println("RD = " + rider);
        System.out.println("EX = " + extra);
        String apr, oph, odf = "0.00";
        // apr, the four approved amounts together, is stored as totalPremium on every submission.
        apr = M.addnum(regular, M.addnum(topup, M.addnum(rider, extra)));
        System.out.println("APPROVE : " + apr);
        // First pass, in submitNo order. For each premium type the submission keeps its own amount
        // unless M.cmps ranks that amount above what is still approved, and then it keeps the
        // approved remainder instead. Whatever the submission held beyond the kept amounts is
        // written to overPremium, added into odf, and the kept amounts are taken off the remaining
        // approved totals.
        for (boolean e = temp.first(); e; e = temp.next()) {
            String r, t, d, x;
            String rp = temp.get("regularPrem"), tp = temp.get("topupPrem"),
                    rd = temp.get("riderPrem"), ex = temp.get("extraPrem");
            total = M.addnum(rp, M.addnum(tp, M.addnum(rd, ex)));
            r = M.cmps(rp, regular) > 0 ? regular : rp;
            t = M.cmps(tp, topup) > 0 ? topup : tp;
            d = M.cmps(rd, rider) > 0 ? rider : rd;
            x = M.cmps(ex, extra) > 0 ? extra : ex;

            s = M.subnum(total, M.addnum(r, M.addnum(t, M.addnum(d, x))));
            odf = M.addnum(odf, s);
            System.out.println("OVER " + s);
            temp.set("regularPrem", r);
            temp.set("topupPrem", t);
            temp.set("riderPrem", d);
            temp.set("extraPrem", x);
            temp.set("totalSum", sumInsured);
            temp.set("overPremium", s);
            temp.set("totalPremium", apr);
            temp.update();

            regular = M.subnum(regular, r);
            topup = M.subnum(topup, t);
            rider = M.subnum(rider, d);
            extra = M.subnum(extra, x);
        }
        showTemp(temp);
        String ss = M.addnum(regular, M.addnum(topup, M.addnum(rider, extra)));
        System.out.println(regular + " " + topup + " " + rider + " " + extra);
        System.out.println("DIFF : " + ss + " " + odf);
        // Aborts when the approved premium still unassigned (ss) ranks above the excess collected
        // in odf.
        if (M.cmps(odf, ss) < 0)
            exception(ttemp + " not enough premium " + ttemp);

        String acKeys[] = new String[]{"regularPrem", "topupPrem", "riderPrem",
                          "extraPrem"};
        String payDate;
        payDate = nbApp.get("payDate");
        // A pay date whose characters from index 6 rank at or below "15" keeps its first six
        // characters and ends in "15". Any later value goes to DateInfo.lastDayOfMonth.
        payDate = M.cmps(payDate.substring(6), "15") <= 0
                  ? payDate.substring(0, 6) + "15"
                  : DateInfo.lastDayOfMonth(payDate);
        // Second pass. Every submission starts rur from the remaining amounts left after the first
        // pass. Each amount is limited to the submission's current overPremium, moved from
        // overPremium into the matching premium field, and taken off ss.
        for (boolean e = temp.first(); e; e = temp.next()) {
            String[] rur = new String[]{regular, topup, rider, extra};
            for (int i = 0; i < rur.length; i++) {
                rur[i] = M.cmps(rur[i], temp.get("overPremium")) > 0
                         ? temp.get("overPremium") : rur[i];
                temp.set(acKeys[i], M.addnum(temp.get(acKeys[i]), rur[i]));
                temp.set("overPremium", M.subnum(temp.get("overPremium"), rur[i]));
                ss = M.subnum(ss, rur[i]);
            }

            // reg and tp2 come from UL.premiumCharge for the application's pay date and plan. Each
            // UL account field takes M.multiply of the premium with that value at four places, and
            // the PH field gets M.subnum of the premium and the UL field.
            String reg = UL.premiumCharge(nbApp.get("payDate"), nbApp.get("planCode"),
                                          "01", UL.REGULAR),
                    tp2 = UL.premiumCharge(nbApp.get("payDate"), nbApp.get("planCode"),
                                           "01", UL.TOP_UP);
            temp.set("regularULAccount", M.multiply(temp.get("regularPrem"),
                    M.endot(reg, 4), 4));
            temp.set("topupULAccount", M.multiply(temp.get("topupPrem"),
                    M.endot(tp2, 4), 4));
            temp.set("regularPHAccount", M.subnum(temp.get("regularPrem"),
                    temp.get("regularULAccount")));
            temp.set("topupPHAccount",
                     M.subnum(temp.get("topupPrem"), temp.get("topupULAccount")));

            // When an earlier unposted account record exists for this submitNo, its values are
            // subtracted field by field from the new record.
            if (acct.equal(temp.get("submitNo"))) {
                for (int i = 0; i < accPostField.length; i++)
                    temp.set(accPostField[i],
                             M.subnum(temp.get(accPostField[i]),
                                      acct.get(accPostField[i])));
            }

            // approvePremium is taken over the four premium fields only, after the subtraction
            // above.
            total = "0.00";
            for (int i = 0; i < acKeys.length; i++) {
                total = M.addnum(total, temp.get(acKeys[i]));
            }
            temp.set("approvePremium", total);
            temp.update();

            // Only a submission whose overPremium ranks above zero produces a pay record, and pseq
            // advances once per pay record created.
            if (M.cmps(temp.get("overPremium"), "0") > 0) {
                timp.newRecord();
                timp.initRecord('0');
                timp.set("branch", nbApp.get("caseOwnerBranch"));
                timp.set("policyType", "U");
                timp.set("approveType", APPROVE);
                timp.set("accountDate", temp.get("documentDate"));
                timp.set("policyNo", policyNo);
                timp.set("premiumType", "1");
                timp.set("seqNo", pseq);
                timp.set("submitNo", temp.get("submitNo"));
                timp.set("rpNo", temp.get("rpNo"));
                timp.set("name", temp.get("name"));
                timp.set("sum",
                         M.addnum(temp.get("approvePremium"),
                                  temp.get("overPremium"), 0));
                // The excess goes into overPremium when the submission's branch matches the case
                // owner branch, and into transferPremium otherwise.
                if (temp.get("branch").compareTo(nbApp.get("caseOwnerBranch")) ==
                    0)
                    timp.set("overPremium",
                             M.multiply(temp.get("overPremium"), "1", 0));
                else
                    timp.set("transferPremium",
                             M.multiply(temp.get("overPremium"), "1", 0));
                timp.set("accountFlag", "N");
                timp.set("tempPolicyNo", ttemp);
                timp.set("documentDate", M.clears('0', 8));
                timp.set("documentNo", "");
                timp.set("approvePlace", "H");
                timp.set("forAny", "");
                timp.set("forBranch", nbApp.get("caseOwnerBranch"));
                timp.set("reserve", "");
                timp.add();
                pseq = M.inc(pseq);
            }
        }
        showTemp(temp);
        showTemp(timp);

        // Inserts happen only after every calculation has succeeded. Each inserted record takes
        // the next account seqNo, and adjustFlag is "Y" when approvePremium compares equal to
        // zero.
        for (boolean e = temp.first(); e; e = temp.next()) {
            temp.set("seqNo", aseq);
            temp.set("documentDate", "00000000");
            temp.set("adjustFlag",
                     M.cmps(temp.get("approvePremium"), "0") == 0 ? "Y" : "N");
            mrAcc.insert(temp.tempRecord());
            aseq = M.inc(aseq);
        }
        for (boolean e = timp.first(); e; e = timp.next()) {
            mrPay.insert(timp.tempRecord());
        }
    }

    /**
     * Unlike approvedCase, this looks the policy up on index 0 and uses policyNo itself as the key
     * for the insured and the submissions. Each submission is inserted with REFUSE as approveType
     * and a seqNo from getAcSeq, and no pay records are written.
     */
    public void refusedCase(String policyNo) throws java.lang.Exception {
        nbApp.start(0);
        if (!nbApp.equal(policyNo))
            exception("Policy No " + policyNo + " not found");
        if (!PlanType.isUL(nbApp.get("planCode")))
            exception("Policy No " + policyNo + " is not UL");
        if (!nbIns.equal(policyNo))
            exception("Insured Not Found " + policyNo);

        TempFile temp = tempAcc();
        TempFile timp = tempPay();
        TempFile acct = tempAcc();
        TempFile tpay = tempPay();
        initSubmitForApprove(temp, policyNo, nbApp.copy(), nbIns.copy());
        String aseq = checkAccPosted(policyNo, acct);
        String pseq = checkPayPosted(policyNo, tpay);

        for (boolean e = temp.first(); e; e = temp.next()) {
            temp.set("approveType", REFUSE);
            // Sequences are taken from the last account record with the same key fields, falling
            // back to the running aseq.
            String x = getAcSeq(aseq, temp);
            temp.set("seqNo", x);
            temp.set("documentDate", "00000000");
            temp.set("adjustFlag", "N");
            mrAcc.insert(temp.tempRecord());
            // The next submission starts one past the seqNo just used.
            aseq = M.inc(x);
        }
    }

    /**
     * Returns the seqNo after the last account record that shares branch, policy type, approve
     * type, policy number and premium year with the temp record, or acSeq unchanged when no such
     * record exists.
     */
    public  String getAcSeq(String acSeq, TempFile tempAcc) throws java.lang.Exception {
        System.out.println("---->>>> getAcSeq acSeq = " + acSeq);
        // Index 0 is the index the composite key below is built for.
        mrAcc.start(0);
        // highest possible seqNo for this key, so equalLess lands on the last posted one
        String key = tempAcc.get("branch") +
                tempAcc.get("typeOfPolicy") +
                tempAcc.get("approveType") +
                tempAcc.get("policyNo") +
                tempAcc.get("premiumYear") +
                "99";
        System.out.println("key = " + key);
        // The field checks reject a record found by equalLess that belongs to another key, for
        // example another policy that sorts just below.
        if (mrAcc.equalLess(key)               &&
        	mrAcc.get("branch").equals(tempAcc.get("branch"))                &&        	
        	mrAcc.get("typeOfPolicy").equals(tempAcc.get("typeOfPolicy"))    &&
        	mrAcc.get("approveType").equals(tempAcc.get("approveType"))      &&
        	mrAcc.get("policyNo").equals(tempAcc.get("policyNo"))            &&
        	mrAcc.get("premiumYear").equals(tempAcc.get("premiumYear"))
            ) {
            System.out.println("FOUND seq " + mrAcc.get("seqNo"));
            acSeq = M.inc(mrAcc.get("seqNo"));
        }
        return acSeq;
    }
    
}
