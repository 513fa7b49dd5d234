/*
 * Counts policies and sums premiums per plan code and month from two sources into one temp file
 * keyed on plan and month. The first pass takes DM policies whose effective year-month is from
 * 255501 through 255507 and whose plan is DE or DE2, and uses the premium of the first receipt
 * found for each policy. The second pass opens one daily file per month in the same range and
 * takes records of type 'P' with plans TL, TN, TQ or TZ, using their total premium. A new key
 * starts at a count of 00001 and later hits add to it, and the totals are printed in key order.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

class Project4059 {
    public static void main(String[] arg) {
        String fields[] = {"planCode", "month", "total", "premium"};
        int flens[] = {4, 2, 5, 9};
        TempFile temp = new TempFile(fields, flens);
        temp.setNoOfKey(1);
        String sKeys[] = {"planCode", "month"};
        temp.setKey(0, sKeys);

        // The codes are padded to four characters, but this pass trims both sides before
        // comparing, so the padding does not affect matching here.
        String valSet[] = {"DE  ", "DE2 "};
        boolean f;
        Mrecord dmMaster      = Masic.opens("dmmaster@cunderwrite");
        Mrecord receipt = Masic.opens("orctrl@receipt");
        // Index 1 is selected so great(policyNo) below positions within the receipts by policy
        // number.
        receipt.start(1);

        for (f = dmMaster.first(); f; f = dmMaster.next()) {
            String key2 = dmMaster.get("effectiveDate").substring(0, 6);
            // The first six characters of the effective date are compared as strings, and both
            // ends of the range are included.
            if (M.cmps(key2, "255501") >= 0 && M.cmps(key2, "255507") <= 0) {
                // Nine zeros match the width of the premium field and add nothing when the policy
                // has no receipt.
                String prePremium = "000000000";
                // Only the first receipt at or after the policy number is used, and only if it
                // belongs to this policy.
                if (receipt.great(dmMaster.get("policyNo"))) {
                    if (dmMaster.get("policyNo").compareTo(receipt.get("policyNo")) == 0) {
                        prePremium = receipt.get("premium");
                    }
                }
                String month = dmMaster.get("effectiveDate").substring(4, 6);
                String pln = dmMaster.get("planCode").trim();
                // The plan code is cut to at most four characters and padded back to four so it
                // lines up with the four-character planCode key.
                if (pln.length() >= 4)
                    pln = pln.substring(0, 4);
                pln = TextUtility.fillString(pln, 4, false);
                for (int i = 0; i < valSet.length; i++) {
                    if (valSet[i].trim().compareTo(pln.trim()) == 0) {
                        // The lookup key is the four-character plan followed by the month, for
                        // example "DE2 " plus "03"; a miss creates the row and a hit adds to it.
                        if (!temp.equal(M.setlen(pln, 4) + month)) {
                            temp.newRecord();
                            temp.initRecord('0');
                            temp.set("planCode", dmMaster.get("planCode").trim());
                            temp.set("month", month);
                            temp.set("total", "00001");
                            temp.set("premium", prePremium);
                            temp.add();
                        } else {
                            // M.inc raises the counter string by one, as "00001" to "00002", and
                            // addnum adds this policy's premium to the running total.
                            String total = M.inc(temp.get("total"));
                            temp.set("total", total);
                            String tot = M.addnum(temp.get("premium"), prePremium);
                            temp.set("premium", tot);
                            temp.update();
                        }
                    }
                }
            }
        }

        String valSet2[] = {"TL  ", "TN  ", "TQ  ", "TZ  "};
        // ymm moves forward one month per pass through DateInfo.nextMonth, and each month has its
        // own daily file.
        String ymm = "255501";
        for (; M.cmps(ymm, "255507") <= 0;
             ymm = DateInfo.nextMonth(ymm)) { // 255501 - 255507
            String fname1 = "daily" + ymm + "@cunderwrite";
            Mrecord master1 = Masic.opens(fname1);
            String per = ymm.substring(4, 6);
            for (f = master1.first(); f; f = master1.next()) {
                if (master1.get("policyType").charAt(0) != 'P') {
                    continue;
                }
                String pln = TextUtility.fillString(master1.get("planCode"), 4, false);
                for (int i = 0; i < valSet2.length; i++) {
                    // This comparison is not trimmed, so the padded plan must equal the
                    // four-character entry exactly.
                    if (valSet2[i].compareTo(pln) == 0) {
                        if (!temp.equal(pln + per)) {
                            temp.newRecord();
                            temp.initRecord('0');
                            temp.set("planCode", pln);
                            temp.set("month", per);
                            temp.set("total", "00001");
                            temp.set("premium", master1.get("totalPremium"));
                            temp.add();
                        } else {
                            String total = M.inc(temp.get("total"));
                            temp.set("total", total);
                            String tot = M.addnum(temp.get("premium"), master1.get("totalPremium"));
                            temp.set("premium", tot);
                            temp.update();
                        }
                    }
                }
            }
            // Each daily file is closed before the next month's file is opened.
            master1.close();
        }
        for (f = temp.first(); f; f = temp.next()) {
            System.out.println(temp.get("planCode") + " " + temp.get("month") + " " + temp.get("total") + " " + temp.get("premium"));
        }
        dmMaster.close();
    }
}
