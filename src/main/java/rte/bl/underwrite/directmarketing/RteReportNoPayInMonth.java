/*
 * Builds a per-day report for one month of direct-marketing policies, counting how many policies
 * and how much premium fell due on each day and whether each was paid or unpaid. Three groups are
 * kept apart by policy-number range: O (ordmast keys 90000000 up to 91000000), P (ordmast keys
 * 91000000 up to 92000000) and I (indmast keys 92000000 up to 93000000). makeReport opens the
 * master files, setTemp seeds one zeroed temp row per day "01" to "31", and getRecord scans the
 * masters, sending each matching policy to startCreateFile, which adds it to the row for its due
 * day. getRecord then fills each row's totals, percentages and the combined S group, and appends a
 * "G.Tol" grand-total row. The shared count field decides whether anything is written out and
 * which status is recorded.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class RteReportNoPayInMonth implements UnwRpt {

    /**
     * Master cursors opened in makeReport; getRecord positions dmmaster with equal() on each
     * master policy number and reads paymentType and channelCode from it.
     */
    Mrecord ordmast, indmast;
    Mrecord dmmaster;
    /**
     * Report table keyed by day, holding rows "01" to "31" plus the "G.Tol" row that getRecord
     * appends at the end.
     */
    TempMasicFile temp;
    /**
     * Number of successful row updates in startCreateFile; makeReport treats zero as an empty
     * report.
     */
    int count = 0;

    @Override
    public void makeReport(String[] args) throws Exception {
        // Arguments in order: app server, output file name, target month (compared with the first
        // six characters of due dates), payment type, channel and policy-year flag. They start
        // empty so the catch block can still report status when args has fewer than six entries.
        String appserv = "", filename = "", dateInput = "", paymentType = "", channel = "", policyYear = "";
        try {
            appserv = args[0];
            filename = args[1];
            dateInput = args[2];
            paymentType = args[3];
            channel = args[4];
            policyYear = args[5];
            ordmast = CFile.opens("ordmast@mstpolicy");
            indmast = CFile.opens("indmast@mstpolicy");
            dmmaster = CFile.opens("dmmaster@cunderwrite");
            System.out.println("date \t= " + dateInput);
            System.out.println("paymentType = " + paymentType);
            System.out.println("channal \t= " + channel);
            System.out.println("policyYear \t= " + policyYear);
            // setTemp must run before getRecord, because startCreateFile only updates day rows
            // that already exist.
            setTemp(); // create file temp
            getRecord(dateInput, paymentType, channel, policyYear);
            // When nothing was counted, status 1 is recorded and the temp table is not copied to
            // the report file.
            if (count == 0) {
                RteRpt.insertReportStatus(appserv, filename, 1);
            } else {
                RteRpt.recToTemp(temp, filename);
                RteRpt.insertReportStatus(appserv, filename, 0);
                System.out.println("END RTE");
            }

        } catch (Exception e) {
            System.out.println("Error : " + e.getMessage());
            // Any failure, including a short args array or a file that cannot be opened, records
            // status -1 under whatever app server and file name were read.
            RteRpt.insertReportStatus(appserv, filename, -1);
        }
    }

    private void setTemp() throws Exception {
        String[] fieldName = {"day", "O_tol_policy", "O_tol_premium", "O_pay_policy",
            "O_pay_premium", "O_unPay_policy", "O_unPay_premium", "O_persen",
            "P_tol_policy", "P_tol_premium", "P_pay_policy", "P_pay_premium",
            "P_unPay_policy", "P_unPay_premium", "P_persen",
            "I_tol_policy", "I_tol_premium", "I_pay_policy", "I_pay_premium",
            "I_unPay_policy", "I_unPay_premium", "I_persen",
            "S_tol_policy", "S_tol_premium", "S_pay_policy", "S_pay_premium", "S_unPay_policy", "S_unPay_premium", "S_persen"
        };
        int lenField[] = {9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9};
        String[] key = {"day"};
        temp = new TempMasicFile("rptcunw", fieldName, lenField);
        temp.keyField(false, false, key);
        temp.buildTemp();
        // Seeds keys "01" to "31" (for example 5 becomes "05") to match characters 6–8 of a
        // yyyymmdd due date. All 31 rows exist whatever the month, so days past the month's end
        // stay zero.
        for (int i = 1; i < 32; i++) {
            String dayText = (i) + "";
            if (i < 10) {
                dayText = "0" + i;
            }
            temp.set("day", dayText);
            temp.set("O_tol_policy", "0");
            temp.set("O_tol_premium", "0");
            temp.set("O_pay_policy", "0");
            temp.set("O_pay_premium", "0");
            temp.set("O_unPay_policy", "0");
            temp.set("O_unPay_premium", "0");
            temp.set("O_persen", "0");
            temp.set("P_tol_policy", "0");
            temp.set("P_tol_premium", "0");
            temp.set("P_pay_policy", "0");
            temp.set("P_pay_premium", "0");
            temp.set("P_unPay_policy", "0");
            temp.set("P_unPay_premium", "0");
            temp.set("P_persen", "0");
            temp.set("I_tol_policy", "0");
            temp.set("I_tol_premium", "0");
            temp.set("I_pay_policy", "0");
            temp.set("I_pay_premium", "0");
            temp.set("I_unPay_policy", "0");
            temp.set("I_unPay_premium", "0");
            temp.set("I_persen", "0");
            temp.set("S_tol_policy", "0");
            temp.set("S_tol_premium", "0");
            temp.set("S_pay_policy", "0");
            temp.set("S_pay_premium", "0");
            temp.set("S_unPay_policy", "0");
            temp.set("S_unPay_premium", "0");
            temp.set("S_persen", "0");
            temp.insert();
        }
    }

    /**
     * Runs three filtered scans that fill the day rows, then computes derived columns and the
     * grand-total row. It relies on setTemp having built the table.
     */
    private void getRecord(String dateInput, String paymentType, String channel, String policyYear) throws Exception {
        boolean st;
        // Scans the O range. A policy is kept only if its due month equals dateInput and it has a
        // dmmaster record. Its payment type must match unless paymentType starts with '4', and its
        // channel must match unless channel starts with 'X'.
        for (st = ordmast.equalGreat("90000000"); st && M.cmps(ordmast.get("policyNo"), "91000000") == -1; st = ordmast.next()) {
            if (ordmast.get("dueDate").substring(0, 6).equals(dateInput) && dmmaster.equal(ordmast.get("policyNo"))
                    && (dmmaster.get("paymentType").equals(paymentType) || paymentType.charAt(0) == '4')
                    && (dmmaster.get("channelCode").equals(channel) || channel.charAt(0) == 'X')) {
                // Flag 'F' keeps only policies whose next pay period from Insure.nextPayPeriod
                // begins with "01"; flag 'N' keeps only the others; any other flag keeps every
                // policy. The continue moves straight on to ordmast.next().
                if (policyYear.charAt(0) == 'F') {
                    String getPeriod = Insure.nextPayPeriod(ordmast.get("payPeriod"), ordmast.get("mode"));
                    if (!getPeriod.substring(0, 2).equals("01")) {
                        continue;
                    }
                } else if (policyYear.charAt(0) == 'N') {
                    String getPeriod = Insure.nextPayPeriod(ordmast.get("payPeriod"), ordmast.get("mode"));
                    if (getPeriod.substring(0, 2).equals("01")) {
                        continue;
                    }
                }
                startCreateFile("O", ordmast.get("dueDate"), ordmast.copy(), dmmaster.copy(), dateInput);
            }
        }
        System.out.println("END O");
        // Same filters as the O scan, over the P range, counted under prefix "P".
        for (st = ordmast.equalGreat("91000000"); st && M.cmps(ordmast.get("policyNo"), "92000000") == -1; st = ordmast.next()) {
            if (ordmast.get("dueDate").substring(0, 6).equals(dateInput) && dmmaster.equal(ordmast.get("policyNo"))
                    && (dmmaster.get("paymentType").equals(paymentType) || paymentType.charAt(0) == '4')
                    && (dmmaster.get("channelCode").equals(channel) || channel.charAt(0) == 'X')) {
                if (policyYear.charAt(0) == 'F') {
                    String getPeriod = Insure.nextPayPeriod(ordmast.get("payPeriod"), ordmast.get("mode"));
                    if (!getPeriod.substring(0, 2).equals("01")) {
                        continue;
                    }
                } else if (policyYear.charAt(0) == 'N') {
                    String getPeriod = Insure.nextPayPeriod(ordmast.get("payPeriod"), ordmast.get("mode"));
                    if (getPeriod.substring(0, 2).equals("01")) {
                        continue;
                    }
                }
                startCreateFile("P", ordmast.get("dueDate"), ordmast.copy(), dmmaster.copy(), dateInput);
            }
        }
        System.out.println("END P");
        // indmast records carry no stored due date here, so the due date is payPeriod moved
        // forward one month, and only its first six characters are compared with dateInput.
        for (st = indmast.equalGreat("92000000"); st && M.cmps(indmast.get("policyNo"), "93000000") == -1; st = indmast.next()) {
            String dueDate = DateInfo.nextMonth(indmast.get("payPeriod"), 1);
            String getPeriod = dueDate;
            if (dmmaster.equal(indmast.get("policyNo")) && dueDate.substring(0, 6).equals(dateInput)
                    && (dmmaster.get("paymentType").equals(paymentType) || paymentType.charAt(0) == '4')
                    && (dmmaster.get("channelCode").equals(channel) || channel.charAt(0) == 'X')) {
                if (policyYear.charAt(0) == 'F') {
                    if (M.cmps(getPeriod.substring(0, 6), DateInfo.nextMonth(indmast.get("effectiveDate"), 12).substring(0, 6)) < 0) {
                        startCreateFile("I", dueDate, indmast.copy(), dmmaster.copy(), dateInput);
                    }
                } else if (policyYear.charAt(0) == 'N') {
                    if (M.cmps(getPeriod.substring(0, 6), DateInfo.nextMonth(indmast.get("effectiveDate"), 12).substring(0, 6)) >= 0) {
                        startCreateFile("I", dueDate, indmast.copy(), dmmaster.copy(), dateInput);
                    }
                } else {
                    startCreateFile("I", dueDate, indmast.copy(), dmmaster.copy(), dateInput);
                }
            }
        }
        System.out.println("END I");
        // Running grand totals per group, in the order total, paid and unpaid policies, each
        // followed by its premium; they are summed from the day rows in the loop below.
        String O1 = "0";
        String O2 = "0";
        String O3 = "0";
        String O4 = "0";
        String O5 = "0";
        String O6 = "0";
        String P1 = "0";
        String P2 = "0";
        String P3 = "0";
        String P4 = "0";
        String P5 = "0";
        String P6 = "0";
        String I1 = "0";
        String I2 = "0";
        String I3 = "0";
        String I4 = "0";
        String I5 = "0";
        String I6 = "0";
        String S1 = "0", S2 = "0", S3 = "0", S4 = "0", S5 = "0", S6 = "0";
        // Per-day pass: each group's total is paid plus unpaid. The percentage is unpaid policies
        // times 100 divided by total policies, to two decimals; for example 3 unpaid of 12 gives
        // 25.00.
        for (st = temp.first(); st; st = temp.next()) {
            temp.set("O_tol_policy", M.addnum(temp.get("O_pay_policy"), temp.get("O_unPay_policy")));
            temp.set("O_tol_premium", M.addnum(temp.get("O_pay_premium"), temp.get("O_unPay_premium")));
            temp.set("P_tol_policy", M.addnum(temp.get("P_pay_policy"), temp.get("P_unPay_policy")));
            temp.set("P_tol_premium", M.addnum(temp.get("P_pay_premium"), temp.get("P_unPay_premium")));
            temp.set("I_tol_policy", M.addnum(temp.get("I_pay_policy"), temp.get("I_unPay_policy")));
            temp.set("I_tol_premium", M.addnum(temp.get("I_pay_premium"), temp.get("I_unPay_premium")));
            temp.update();
            String O_persen = M.divide(M.multiply(temp.get("O_unPay_policy"), "100", 2), temp.get("O_tol_policy"), 2);
            String P_persen = M.divide(M.multiply(temp.get("P_unPay_policy"), "100", 2), temp.get("P_tol_policy"), 2);
            String I_persen = M.divide(M.multiply(temp.get("I_unPay_policy"), "100", 2), temp.get("I_tol_policy"), 2);
            // A division result of "" or ".00" is stored as "0.00", so every percentage column has
            // a leading digit.
            if (O_persen.equals("") || O_persen.equals(".00")) {
                O_persen = "0.00";
            }
            if (P_persen.equals("") || P_persen.equals(".00")) {
                P_persen = "0.00";
            }
            if (I_persen.equals("") || I_persen.equals(".00")) {
                I_persen = "0.00";
            }
            temp.set("O_persen", O_persen);
            temp.set("P_persen", P_persen);
            temp.set("I_persen", I_persen);
            temp.update();
            //------- set record for sum-------//
            temp.set("S_tol_policy", M.addnum(temp.get("I_tol_policy"), M.addnum(temp.get("O_tol_policy"), temp.get("P_tol_policy"))));
            temp.set("S_tol_premium", M.addnum(temp.get("I_tol_premium"), M.addnum(temp.get("O_tol_premium"), temp.get("P_tol_premium"))));
            temp.set("S_unPay_policy", M.addnum(temp.get("I_unPay_policy"), M.addnum(temp.get("O_unPay_policy"), temp.get("P_unPay_policy"))));
            temp.set("S_unPay_premium", M.addnum(temp.get("I_unPay_premium"), M.addnum(temp.get("O_unPay_premium"), temp.get("P_unPay_premium"))));
            temp.set("S_pay_policy", M.addnum(temp.get("I_pay_policy"), M.addnum(temp.get("O_pay_policy"), temp.get("P_pay_policy"))));
            temp.set("S_pay_premium", M.addnum(temp.get("I_pay_premium"), M.addnum(temp.get("O_pay_premium"), temp.get("P_pay_premium"))));
            temp.update();
            String S_persen = M.divide(M.multiply(temp.get("S_unPay_policy"), "100", 2), temp.get("S_tol_policy"), 2);
            if (S_persen.equals("") || S_persen.equals(".00")) {
                S_persen = "0.00";
            }
            temp.set("S_persen", S_persen);
            temp.update();
            O1 = M.addnum(O1, temp.get("O_tol_policy"));
            O2 = M.addnum(O2, temp.get("O_tol_premium"));
            O3 = M.addnum(O3, temp.get("O_pay_policy"));
            O4 = M.addnum(O4, temp.get("O_pay_premium"));
            O5 = M.addnum(O5, temp.get("O_unPay_policy"));
            O6 = M.addnum(O6, temp.get("O_unPay_premium"));
            P1 = M.addnum(P1, temp.get("P_tol_policy"));
            P2 = M.addnum(P2, temp.get("P_tol_premium"));
            P3 = M.addnum(P3, temp.get("P_pay_policy"));
            P4 = M.addnum(P4, temp.get("P_pay_premium"));
            P5 = M.addnum(P5, temp.get("P_unPay_policy"));
            P6 = M.addnum(P6, temp.get("P_unPay_premium"));
            I1 = M.addnum(I1, temp.get("I_tol_policy"));
            I2 = M.addnum(I2, temp.get("I_tol_premium"));
            I3 = M.addnum(I3, temp.get("I_pay_policy"));
            I4 = M.addnum(I4, temp.get("I_pay_premium"));
            I5 = M.addnum(I5, temp.get("I_unPay_policy"));
            I6 = M.addnum(I6, temp.get("I_unPay_premium"));
            S1 = M.addnum(S1, temp.get("S_tol_policy"));
            S2 = M.addnum(S2, temp.get("S_tol_premium"));
            S3 = M.addnum(S3, temp.get("S_pay_policy"));
            S4 = M.addnum(S4, temp.get("S_pay_premium"));
            S5 = M.addnum(S5, temp.get("S_unPay_policy"));
            S6 = M.addnum(S6, temp.get("S_unPay_premium"));
        }
        // Reuses the record buffer for a new row keyed "G.Tol", which is inserted rather than
        // updated. Its percentages are recomputed from the summed counts, not averaged from the
        // daily percentages.
        temp.set("day", "G.Tol");
        temp.set("O_tol_policy", O1);
        temp.set("O_tol_premium", O2);
        temp.set("O_pay_policy", O3);
        temp.set("O_pay_premium", O4);
        temp.set("O_unPay_policy", O5);
        temp.set("O_unPay_premium", O6);
        String O1_O5 = M.divide(M.multiply(temp.get("O_unPay_policy"), "100", 2), temp.get("O_tol_policy"), 2);
        if (O1_O5.equals("") || O1_O5.equals(".00")) {
            O1_O5 = "0.00";
        }
        temp.set("O_persen", O1_O5);
        temp.set("P_tol_policy", P1);
        temp.set("P_tol_premium", P2);
        temp.set("P_pay_policy", P3);
        temp.set("P_pay_premium", P4);
        temp.set("P_unPay_policy", P5);
        temp.set("P_unPay_premium", P6);
        String P1_P5 = M.divide(M.multiply(temp.get("P_unPay_policy"), "100", 2), temp.get("P_tol_policy"), 2);
        if (P1_P5.equals("") || P1_P5.equals(".00")) {
            P1_P5 = "0.00";
        }
        temp.set("P_persen", P1_P5);
        temp.set("I_tol_policy", I1);
        temp.set("I_tol_premium", I2);
        temp.set("I_pay_policy", I3);
        temp.set("I_pay_premium", I4);
        temp.set("I_unPay_policy", I5);
        temp.set("I_unPay_premium", I6);
        String I1_I5 = M.divide(M.multiply(temp.get("I_unPay_policy"), "100", 2), temp.get("I_tol_policy"), 2);
        if (I1_I5.equals("") || I1_I5.equals(".00")) {
            I1_I5 = "0.00";
        }
        temp.set("I_persen", I1_I5);
        temp.set("S_tol_policy", S1);
        temp.set("S_tol_premium", S2);
        temp.set("S_pay_policy", S3);
        temp.set("S_pay_premium", S4);
        temp.set("S_unPay_policy", S5);
        temp.set("S_unPay_premium", S6);
        String S1_S5 = M.divide(M.multiply(temp.get("S_unPay_policy"), "100", 2), temp.get("S_tol_policy"), 2);
        if (S1_S5.equals("") || S1_S5.equals(".00")) {
            S1_S5 = "0.00";
        }
        temp.set("S_persen", S1_S5);
        temp.insert();
    }

    /**
     * Classifies one policy as paid or unpaid and adds 1 policy and its premium (from
     * DMUtility.getMasterPremium for the current pay period) to the columns prefixed by planType
     * on its due-day row.
     */
    private void startCreateFile(String planType, String dueDate, Record master, Record dmmaster, String dateInput) throws Exception {
        String mode = "";
        if (planType.charAt(0) == 'O' || planType.charAt(0) == 'P') {
            mode = master.get("mode");
        } else {
            mode = "0";
        }

        // Characters 6–8 of the due date select the day row; if no row has that key, the policy is
        // not counted and count is unchanged.
        if (temp.equal(dueDate.substring(6, 8))) {
            // due date after the first day of the input month
            if (M.cmps(dueDate, dateInput + "01") == 1) {
                // mode 0 is counted as paid
                if (mode.charAt(0) == '0') {
                    temp.set(planType + "_pay_policy", M.addnum("1", temp.get(planType + "_pay_policy")));
                    temp.set(planType + "_pay_premium", M.addnum(DMUtility.getMasterPremium(master.get("policyNo"), master.get("payPeriod")), temp.get(planType + "_pay_premium")));
                } else {
                    // For other modes, the policy is counted as paid when the due date of the
                    // previous pay period compares at or after the six-character target month, and
                    // as unpaid otherwise.
                    String prePay = Insure.prevPayPeriod(master.get("payPeriod"), master.get("mode"));
                    String newDue = Insure.dueDate(master.get("mode"), master.get("effectiveDate"), prePay);
                    if (M.cmps(newDue, dateInput) >= 0) {
                        temp.set(planType + "_pay_policy", M.addnum("1", temp.get(planType + "_pay_policy")));
                        temp.set(planType + "_pay_premium", M.addnum(DMUtility.getMasterPremium(master.get("policyNo"), master.get("payPeriod")), temp.get(planType + "_pay_premium")));
                    } else {
                        temp.set(planType + "_unPay_policy", M.addnum("1", temp.get(planType + "_unPay_policy")));
                        temp.set(planType + "_unPay_premium", M.addnum(DMUtility.getMasterPremium(master.get("policyNo"), master.get("payPeriod")), temp.get(planType + "_unPay_premium")));
                    }
                }
            } else {
                // due on or before the first day of the input month
                temp.set(planType + "_unPay_policy", M.addnum("1", temp.get(planType + "_unPay_policy")));
                temp.set(planType + "_unPay_premium", M.addnum(DMUtility.getMasterPremium(master.get("policyNo"), master.get("payPeriod")), temp.get(planType + "_unPay_premium")));
            }
            // count grows only when the row update reports success.
            if (temp.update()) {
                count++;
            }
        }
    }
}
