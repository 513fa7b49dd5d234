/*
 * Prints one of two summaries of DM policies listed in dmmaster, chosen by main from the argument
 * count. Both constructors use PlanType.isDMINDPlan to pair each policy with indmast and irctrl or
 * with ordmast and orctrl. They skip policies missing from that master and read the policy's
 * receipts from the control file by policyNo after start(1). Only receipts whose currentStatus is
 * found in "PBE" count. Totals build up in a TempFile whose key is the grouping: a record is added
 * the first time a key is seen and updated after that.
 */
import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;

class Project4833 {

    public static void main(String args[]) {
        // Exactly two arguments select the payment-type summary. Any other count, including none,
        // selects the plan summary.
        if (args.length == 2) {
            new Project4833("");            // premium paid in 2555 by payment type
        } else {
            new Project4833(1);             // premium by plan for approvals in 2554 and 2555
        }
    }

    /**
     * Totals receipts paid in 2555, grouped by a one-character payment type and case type, and
     * prints one line per group.
     */
    Project4833(String s) {

        TempFile temp = new TempFile(new String[]{"paymentType", "caseType", "totPol", "totPremium"},
                new int[]{1, 1, 5, 9});
        temp.setNoOfKey(1);
        temp.setKey(0, new String[]{"paymentType", "caseType"});

        Mrecord dmmaster = Masic.opens("dmmaster@cunderwrite");

        Mrecord orctrl = Masic.opens("orctrl@receipt");
        orctrl.start(1);

        Mrecord irctrl = Masic.opens("irctrl@receipt");
        irctrl.start(1);

        Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
        Mrecord indmast = Masic.opens("indmast@mstpolicy");

        Mrecord mast = null;
        Vector<String[]> vec = null;
        Mrecord ctrl = null;
        int caseTyp = 0;

        for (boolean got = dmmaster.first(); got; got = dmmaster.next()) {

            if (PlanType.isDMINDPlan(dmmaster.get("planCode"))) {
                mast = indmast;
                ctrl = irctrl;
            } else {
                mast = ordmast;
                ctrl = orctrl;
            }

            if (!mast.equal(dmmaster.get("policyNo"))) {
                continue;
            }

            String paymentType = dmmaster.get("paymentType");
            vec = new Vector<String[]>();

            for (boolean got2 = ctrl.equalGreat(dmmaster.get("policyNo"));
                    got2 && ctrl.get("policyNo").compareTo(dmmaster.get("policyNo")) == 0;
                    got2 = ctrl.next()) {
                if ("PBE".indexOf(ctrl.get("currentStatus")) < 0) {
                    continue;
                }
                // Only receipts with a payDate in 2555 are collected. Each is stored as payPeriod,
                // receipt number and premium.
                if (ctrl.get("payDate").substring(0, 4).compareTo("2555") != 0) {
                    continue;
                }
                vec.add(new String[]{ctrl.get("payPeriod"), ctrl.get("rpNo"), ctrl.get("premium")});
            }
            String[] data = new String[]{"0", "0", "0"};
            // The first-year window runs from the effective month through the month twelve months
            // later, both included. For example, effectiveDate 25550315 gives 255503 to 255603.
            String yymm = mast.get("effectiveDate").substring(0, 6);
            String nextyymm = DateInfo.nextMonth(mast.get("effectiveDate"), 12).substring(0, 6);
            boolean beforeApr = false;
            for (int k = 0; k < vec.size(); k++) {
                String[] strs = (String[]) vec.elementAt(k);
                paymentType = dmmaster.get("paymentType");
                if (PlanType.isDMINDPlan(mast.get("planCode"))) {
                    if (M.cmps(strs[0], yymm) >= 0 && M.cmps(strs[0], nextyymm) <= 0) {
                        caseTyp = 1;
                    } else {
                        caseTyp = 2;
                    }
                } else {
                    // For non-IND plans, a payPeriod starting with "01" marks case 1.
                    if (strs[0].substring(0, 2).compareTo("01") == 0) {
                        caseTyp = 1;
                    } else {
                        caseTyp = 2;
                    }
                }

                // paymentType starts from the policy's own value for each receipt, then may be
                // reassigned for that receipt only.
                if (paymentType.charAt(0) == '2') {
                    // When the policy's payment type starts with '2', only a receipt number not
                    // starting with 'D' changes it, and it changes to "4".
                    if (strs[1].charAt(0) != 'D') {
                        paymentType = "4";
                    }
                } else {
                    // For other policies, a receipt number starting with 801 keeps the policy's
                    // value, 93 gives "6", 000 gives "7", and anything else gives "5".
                    if (strs[1].substring(0, 3).compareTo("801") == 0
                            || strs[1].substring(0, 2).compareTo("93") == 0
                            || strs[1].substring(0, 3).compareTo("000") == 0) {
                    } else {
                        paymentType = "5";
                    }

                    if (strs[1].substring(0, 2).compareTo("93") == 0) {
                        paymentType = "6";
                    } else if (strs[1].substring(0, 3).compareTo("000") == 0) {
                        paymentType = "7";
                    }
                }
                // The key joins the payment type and the case digit, matching the key of
                // paymentType and caseType.
                String key = paymentType + M.itoc(caseTyp);
                if (!temp.equal(key)) {
                    temp.newRecord();
                    temp.initRecord('0');
                    temp.set("paymentType", paymentType);
                    temp.set("caseType", M.itoc(caseTyp));
                    temp.set("totPol", "00001");
                    temp.set("totPremium", strs[2]);
                    temp.add();
                } else {
                    // totPol grows once per receipt here, not once per policy.
                    temp.set("totPol", M.inc(temp.get("totPol")));
                    temp.set("totPremium", M.addnum(temp.get("totPremium"), strs[2]));
                    temp.update();
                }
            } //for
        } //for

        // test report result
        for (boolean got = temp.first(); got; got = temp.next()) {
            System.out.println(temp.get("paymentType") + " " + temp.get("caseType") + " "
                    + temp.get("totPol") + " " + temp.get("totPremium"));
        }
    } //Project4833

    /**
     * Totals first-year premium by approval year (2554 or 2555) and plan, then prints each plan's
     * name with its counts.
     */
    Project4833(int type) {
        TempFile temp = new TempFile(new String[]{"planCode", "year", "totPol", "totPremium"}, new int[]{4, 4, 5, 9});
        temp.setNoOfKey(1);
        temp.setKey(0, new String[]{"year", "planCode"});

        Mrecord dmmaster = Masic.opens("dmmaster@cunderwrite");

        Mrecord orctrl2554 = Masic.opens("orctrl2554@receipt");
        orctrl2554.start(1);

        Mrecord orctrl = Masic.opens("orctrl@receipt");
        orctrl.start(1);

        Mrecord irctrl = Masic.opens("irctrl@receipt");
        irctrl.start(1);

        Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
        Mrecord indmast = Masic.opens("indmast@mstpolicy");

        Mrecord mast = null;
        TLPlan plan;
        Mrecord ctrl = null;

        for (boolean got = dmmaster.first(); got; got = dmmaster.next()) {

            if (dmmaster.get("approveDate").substring(0, 4).compareTo("2554") != 0
                    && dmmaster.get("approveDate").substring(0, 4).compareTo("2555") != 0) {
                continue;
            }
            if (PlanType.isDMINDPlan(dmmaster.get("planCode"))) {
                mast = indmast;
                ctrl = irctrl;
            } else {
                mast = ordmast;
                ctrl = orctrl;
            }

            if (!mast.equal(dmmaster.get("policyNo"))) {
                continue;
            }

            String totPremium = "0";

            // Premiums of receipts with a status in "PBE" that fall inside the first-year window
            // are summed into totPremium. The same window rule is used as in the other
            // constructor.
            boolean got2 = ctrl.equalGreat(dmmaster.get("policyNo"));
            while (got2 && ctrl.get("policyNo").compareTo(dmmaster.get("policyNo")) == 0) {
                if ("PBE".indexOf(ctrl.get("currentStatus")) >= 0) {
                    if (PlanType.isDMINDPlan(mast.get("planCode"))) {
                        String yymm = mast.get("effectiveDate").substring(0, 6);
                        String nextyymm = DateInfo.nextMonth(mast.get("effectiveDate"), 12).substring(0, 6);
                        if (M.cmps(ctrl.get("payPeriod"), yymm) < 0 || M.cmps(ctrl.get("payPeriod"), nextyymm) > 0) {
                            got2 = ctrl.next();
                            continue;
                        }
                    } else {
                        if (ctrl.get("payPeriod").substring(0, 2).compareTo("01") != 0) {
                            got2 = ctrl.next();
                            continue;
                        }
                    }
                    totPremium = M.addnum(totPremium, ctrl.get("premium"));
                }
                got2 = ctrl.next();
            }
            // The key is the approval year plus planCode. Each dmmaster policy adds 1 to totPol,
            // even when none of its receipts qualify and totPremium stays "0".
            String key = dmmaster.get("approveDate").substring(0, 4) + mast.get("planCode");
            if (!temp.equal(key)) {
                temp.newRecord();
                temp.initRecord('0');
                temp.set("planCode", mast.get("planCode"));
                temp.set("year", dmmaster.get("approveDate").substring(0, 4));
                temp.set("totPol", "00001");
                temp.set("totPremium", totPremium);
                temp.add();
            } else {
                temp.set("totPol", M.inc(temp.get("totPol")));
                temp.set("totPremium", M.addnum(totPremium, temp.get("totPremium")));
                temp.update();
            }
        }

        for (boolean got = temp.first(); got; got = temp.next()) {
            // PlanSpec.getPlan supplies the plan whose name() is printed between the plan code and
            // the year.
            plan = PlanSpec.getPlan(temp.get("planCode"));
            System.out.println(temp.get("planCode") + ":" + plan.name() + ":" + temp.get("year") + ":"
                    + temp.get("totPol") + ":" + temp.get("totPremium"));
        }

        dmmaster.close();

    } //Project4833(int type)

}
