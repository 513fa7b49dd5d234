/*
 * Builds a per-month expense audit for the section in the second parameter, both for the year in
 * the first four characters of the first parameter and for the year that M.dec derives from it.
 * searchAudit fills shared temp files in a fixed order: investigation cases go into tmp1 and tmp2
 * and then into the monthly tmpV; searchContact adds contact-hospital orders; searchRefuse adds
 * refusal and post-conclusion figures. Policy sums and premiums come from searchSumAndPremium.
 * addVector then merges both years into one Vector of 17-string rows.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.underwrite.MiscFnc;

public class RteAuditExpense extends Mrte {
    TempFile tmp1;
    TempFile tmp2;
    TempFile tmp3;
    /**
     * Per-month summary; each searchAudit call assigns a fresh one and returns it, so result()
     * keeps the first year's through its own local variable.
     */
    TempFile tmpV;
    /**
     * Distinct month plus referenceNo pairs gathered from tmp1 and tmp3, which searchRefuse walks.
     */
    TempFile tmpP;
    Mrecord inv;
    /**
     * Layout shared by tmp1, tmp2 and tmp3; length1 gives each field's width in the same order,
     * e.g. referenceNo is 8 wide and orderNo 9.
     */
    String[] field1 = { "caseType", "referenceNo", "orderNo", "month", "sum",
            "premium", "total", "case" };

    int[] length1 = { 1, 8, 9, 2, 9, 9, 9, 9 };

    /**
     * Order matters: addVector copies the first 15 names, month through premium4, into row slots 0
     * to 14 and puts its own computed values into slots 15 and 16.
     */
    String[] field2 = { "month", "case1", "sum1", "premium1", "total1",
            "case2", "sum2", "premium2", "total2", "case3", "sum3", "premium3",
            "case4", "sum4", "premium4", "ben1", "ben2" };

    int[] length2 = { 2, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9 };

    String[] field3 = { "month", "referenceNo" };

    int[] length3 = { 2, 8 };

    String[] key1 = { "caseType", "referenceNo" };

    String[] key2 = { "orderNo" };

    String[] key3 = { "month" };

    String[] key4 = { "month", "referenceNo" };

    String sec;

    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 2);
    }

    public Object result(Object param) throws Exception {
        String[] s = (String[]) param;
        String year = s[0].substring(0, 4);
        sec = s[1];
        System.out.println("========== Rte Audit Expense ==========  ");
        Vector vreturn = new Vector();
        TempFile tmp = searchAudit(year);
        // Because searchAudit reassigns every temp-file field, the fields afterwards describe this
        // second year.
        TempFile tmp4 = searchAudit(M.dec(year));
        showFile(tmp);
        showFile(tmp4);
        return addVector(tmp, tmp4);
    }

    /**
     * Steps must stay in this order: tmp1 and tmp2 must be complete before they feed tmpV, tmpP
     * must exist before searchContact adds to it, and tmpV must hold its months before
     * searchRefuse, which only updates months already present.
     */
    TempFile searchAudit(String year) throws Exception {
        tmp1 = new TempFile(field1, length1);
        tmp1.setNoOfKey(1);
        tmp1.setKey(0, key1);
        tmp2 = new TempFile(field1, length1);
        tmp2.setNoOfKey(1);
        tmp2.setKey(0, key2);
        tmpV = new TempFile(field2, length2);
        tmpV.setNoOfKey(1);
        tmpV.setKey(0, key3);
        inv = CFile.opens("investigation@cunderwrite");
        inv.start(3);
        boolean f = inv.great(year);
        // The scan stops at the first record whose first four requestDate characters differ from
        // year.
        while (f && (M.cmps(inv.get("requestDate").substring(0, 4), year)) == 0) {
            // A case counts only if its trimmed referenceNo is not 9 characters long, its status
            // starts with 'N' and chkSection accepts its underwritor.
            if (inv.get("referenceNo").trim().length() != 9) {
                if (inv.get("status").charAt(0) == 'N') {
                    if (chkSection(inv.get("underwritor"))) {
                        boolean equal;
                        tmp1.newRecord();
                        tmp1.initRecord('0');
                        tmp1.set("caseType", inv.get("caseType"));
                        tmp1.set("referenceNo", inv.get("referenceNo"));
                        tmp1.set("orderNo", inv.get("orderNo"));
                        tmp1.set("month", inv.get("requestDate").substring(4, 6));
                        String[] sp = searchSumAndPremium(inv
                                .get("referenceNo"));
                        tmp1.set("sum", sp[0]);
                        tmp1.set("premium", sp[1]);
                        tmp1.add();
                        // tmp2 keeps one record per orderNo; a repeated order only overwrites the
                        // month with that of the later case.
                        equal = tmp2.equal(inv.get("orderNo"));
                        if (!equal) {
                            tmp2.newRecord();
                            tmp2.initRecord('0');
                            tmp2.set("orderNo", inv.get("orderNo"));
                        }
                        tmp2.set("month", inv.get("requestDate").substring(4, 6));
                        if (!equal)
                            tmp2.add();
                        else
                            tmp2.update();
                    }
                }
            }
            f = inv.next();
        }
        Mrecord investigatorvisit = CFile
                .opens("investigatorvisit@cunderwrite");
        boolean fs = tmp1.first();
        while (fs) {
            // The visit total is copied only when the record found by great() has the same
            // caseType and referenceNo; otherwise total keeps its initial value.
            if (investigatorvisit.great(tmp1.get("caseType")
                    + tmp1.get("referenceNo"))
                    && (M.cmps(investigatorvisit.get("caseType"), tmp1
                            .get("caseType")) == 0)
                    && (M.cmps(investigatorvisit.get("referenceNo"), tmp1
                            .get("referenceNo")) == 0)) {
                tmp1.set("total", investigatorvisit.get("total"));
                tmp1.update();
            }
            fs = tmp1.next();
        }
        Mrecord investotherexpense = CFile
                .opens("investotherexpense@cunderwrite");
        fs = tmp2.first();
        while (fs) {
            // All investotherexpense rows of this orderNo are combined into totalOther, which
            // starts at "0", so an order with no rows stores "0".
            String totalOther = "0";
            f = investotherexpense.great(tmp2.get("orderNo"));
            while (f
                    && (M.cmps(investotherexpense.get("orderNo"), tmp2
                            .get("orderNo")) == 0)) {
                totalOther = M.addnum(totalOther, investotherexpense
                        .get("total"));
                f = investotherexpense.next();
            }
            tmp2.set("total", totalOther);
            tmp2.update();
            fs = tmp2.next();
        }
        tmpP = new TempFile(field3, length3);
        tmpP.setNoOfKey(1);
        tmpP.setKey(0, key4);
        fs = tmp1.first();
        while (fs) {
        	
            // A month gets its tmpV record the first time it is seen, and later cases of that
            // month go through update(); case1 is stepped once per tmp1 case.
            boolean equal_tmpV = tmpV.equal(tmp1.get("month"));
            if (!equal_tmpV) {
                tmpV.newRecord();
                tmpV.initRecord('0');
                tmpV.set("month", tmp1.get("month"));
            }
            tmpV.set("case1", M.inc(tmpV.get("case1")));
            tmpV.set("sum1", M.addnum(tmpV.get("sum1"), tmp1.get("sum")));
            tmpV.set("premium1", M.addnum(tmpV.get("premium1"), tmp1
                    .get("premium")));
            tmpV.set("total1", M.addnum(tmpV.get("total1"), tmp1.get("total")));
            if (!equal_tmpV)
                tmpV.add();
            else
                tmpV.update();

            // Each month plus referenceNo pair is stored once, so searchRefuse visits a reference
            // at most once per month.
            boolean equal_tmpP = tmpP.equal(tmp1.get("month")
                    + tmp1.get("referenceNo"));
            if (!equal_tmpP) {
                tmpP.newRecord();
                tmpP.initRecord('0');
                tmpP.set("month", tmp1.get("month"));
                tmpP.set("referenceNo", tmp1.get("referenceNo"));
            }
            
            if (!equal_tmpP)
                tmpP.add();
            else
                tmpP.update();
            fs = tmp1.next();
        }
        fs = tmp2.first();
        while (fs) {
            // Order-level records feed only sum1, premium1 and total1, so case1 still counts tmp1
            // cases alone.
            boolean equal_tmpV = tmpV.equal(tmp2.get("month"));
            if (!equal_tmpV) {
                tmpV.newRecord();
                tmpV.initRecord('0');
                tmpV.set("month", tmp1.get("month"));
            }
            tmpV.set("sum1", M.addnum(tmpV.get("sum1"), tmp2.get("sum")));
            tmpV.set("premium1", M.addnum(tmpV.get("premium1"), tmp2
                    .get("premium")));
            tmpV.set("total1", M.addnum(tmpV.get("total1"), tmp2.get("total")));
            if (!equal_tmpV)
                tmpV.add();
            else
                tmpV.update();
            fs = tmp2.next();
        }
        // searchContact builds tmp3 and adds its pairs to the tmpP created above, so it must run
        // after that assignment.
        searchContact(year);
        fs = tmp3.first();
        while (fs) {
            boolean equal_tmpV = tmpV.equal(tmp3.get("month"));
            if (!equal_tmpV) {
                tmpV.newRecord();
                tmpV.initRecord('0');
                tmpV.set("month", tmp3.get("month"));
            }
            // case2 combines each order's own case value instead of counting orders.
            tmpV.set("case2", M.addnum(tmpV.get("case2"), tmp3.get("case")));
            tmpV.set("sum2", M.addnum(tmpV.get("sum2"), tmp3.get("sum")));
            tmpV.set("premium2", M.addnum(tmpV.get("premium2"), tmp3
                    .get("premium")));
            tmpV.set("total2", M.addnum(tmpV.get("total2"), tmp3.get("total")));
            if (!equal_tmpV)
                tmpV.add();
            else
                tmpV.update();
            fs = tmp3.next();
        }

        searchRefuse(tmpP);

        System.out.println("WWWWWWWWWWWWWWWWWWWWWWWWWWWW");
        // When M.cmps gives 0 for year against "2552", each month key from 1 to 12 missing from
        // tmpV gets a fresh initRecord('0') record, so that year always has twelve months.
        if (M.cmps(year, "2552") == 0){
        	for(int i=1; i<=12; i++){
        		if(!tmpV.equal(M.setlen(M.itoc(i), 2))){
        			tmpV.newRecord();
                    tmpV.initRecord('0');
                    tmpV.set("month", M.setlen(M.itoc(i), 2));
                    tmpV.add();
        		}
        	}
        }
        return tmpV;
    }

    /**
     * For each month and referenceNo pair, refuse records with status 'D' add to group 3 of that
     * month, with sum3 taken from the policy master and premium3 from the refuse totalPremium.
     * postconclude records whose policyNo matches and whose concludeType gives 0 under M.cmps
     * against "38" add to group 4 from their own sum and returnAmount. A pair whose month is
     * absent from tmpV adds nothing.
     */
    void searchRefuse(TempFile tmp) throws Exception {

        Mrecord refuse = CFile.opens("refuse@cunderwrite");
        refuse.start(1);
        Mrecord postconclude = CFile.opens("postconclude@cunderwrite");
        boolean f;
        boolean fs = tmp.first();
        while (fs) {
            f = refuse.equalGreat(tmp.get("referenceNo"));
            while (f
                    && M.cmps(refuse.get("referenceNo"), tmp.get("referenceNo")) == 0) {
                if (refuse.get("status").charAt(0) == 'D') {
                    if (tmpV.equal(tmp.get("month"))) {
                        tmpV.set("case3", M.inc(tmpV.get("case3")));
                        String[] sp = searchSumAndPremium(tmp.get("referenceNo"));
                        tmpV.set("sum3", M.addnum(tmpV.get("sum3"), sp[0]));
                        tmpV.set("premium3", M.addnum(tmpV.get("premium3"), refuse
                                .get("totalPremium")));
                        tmpV.update();
                    }
                }
                f = refuse.next();
            }
            f = postconclude.great(tmp.get("referenceNo"));
            while (f
                    && M.cmps(postconclude.get("policyNo"), tmp.get("referenceNo")) == 0) {
                if (M.cmps(postconclude.get("concludeType"), "38") == 0) {
                    System.out.println("GGGGG referenceNo = " 
                    		+ tmp.get("referenceNo")+"   " + "month = " + tmp.get("month"));
                    if (tmpV.equal(tmp.get("month"))) {
                        tmpV.set("case4", M.inc(tmpV.get("case4")));
                        tmpV.set("sum4", M.addnum(tmpV.get("sum4"), postconclude
                                .get("sum")));
                        tmpV.set("premium4", M.addnum(tmpV.get("premium4"),
                                postconclude.get("returnAmount")));
                        tmpV.update();
                    }
                }
                f = postconclude.next();
            }
            fs = tmp.next();
        }
    }

    /**
     * Gathers the year's contact-hospital requests into tmp3, one record per orderNo, skipping
     * trimmed reference numbers of exactly 9 characters, and adds their month and referenceNo
     * pairs to tmpP. A second pass builds each order's total from its medhisexpense rows and
     * applies M.inc to case once when medicalhistory holds the referenceNo.
     */
    void searchContact(String year) throws Exception {
        tmp3 = new TempFile(field1, length1);
        tmp3.setNoOfKey(1);
        tmp3.setKey(0, key2);
        Mrecord contacthospital = CFile.opens("contacthospital@cunderwrite");
        boolean f = contacthospital.great(year);
        while (f
                && (M.cmps(contacthospital.get("requestDate").substring(0, 4),
                        year)) == 0) {
            if (contacthospital.get("referenceNo").trim().length() == 9) {
                // next() has to run before continue, or the loop would read the same record again
                // forever.
                f = contacthospital.next();
                continue;
            }
            boolean equal = tmp3.equal(contacthospital.get("orderNo"));
            if (!equal) {
                tmp3.newRecord();
                tmp3.initRecord('0');
                tmp3.set("orderNo", contacthospital.get("orderNo"));
            }
            tmp3.set("month", contacthospital.get("requestDate").substring(4,
                    6));
            tmp3.set("referenceNo", contacthospital.get("referenceNo"));
            String[] sp = searchSumAndPremium(contacthospital
                    .get("referenceNo"));
            tmp3.set("sum", sp[0]);
            tmp3.set("premium", sp[1]);
            if (!equal)
                tmp3.add();
            else
                tmp3.update();
            // The cursor advances here, but the tmpP step below reads tmp3's current values, not
            // contacthospital, so it still uses this request.
            f = contacthospital.next();
            
            boolean equal_tmpP = tmpP.equal(tmp3.get("month")
                    + tmp3.get("referenceNo"));
            if (!equal_tmpP) {
                tmpP.newRecord();
                tmpP.initRecord('0');
                tmpP.set("month", tmp3.get("month"));
                tmpP.set("referenceNo", tmp3.get("referenceNo"));
            }
            
            if (!equal_tmpP)
                tmpP.add();
            else
                tmpP.update();
        }
        Mrecord medhisexpense = CFile.opens("medhisexpense@cunderwrite");
        Mrecord medicalhistory = CFile.opens("medicalhistory@cunderwrite");
        medicalhistory.start(1);
        boolean fs = tmp3.first();
        while (fs) {
            f = medhisexpense.equalGreat(tmp3.get("orderNo"));
            while (f
                    && M.cmps(medhisexpense.get("orderNo"), tmp3.get("orderNo")) == 0) {
                // Each expense row contributes fee, travel and othersExpense, combined into the
                // order's running total.
                String totalExpense = M.addnum(M.addnum(medhisexpense
                        .get("fee"), medhisexpense.get("travel")),
                        medhisexpense.get("othersExpense"));
                tmp3.set("total", M.addnum(tmp3.get("total"), totalExpense));
                f = medhisexpense.next();
            }
            if (medicalhistory.equal(tmp3.get("referenceNo")))
                tmp3.set("case", M.inc(tmp3.get("case")));
            tmp3.update();
            fs = tmp3.next();
        }
    }

    /**
     * Asks the blmaster service, via rte.ForwardRequest and FindPolicyTypeByPolicyNo, for the
     * reference's policy type; any status other than 0 yields an empty string.
     */
    String findPolicyType(String referenceNo) {
        Result r = PublicRte.getResult("blmaster",
                "rte.ForwardRequest",new Object[] { "searchmaster",
                        "rte.search.master.FindPolicyTypeByPolicyNo",
                        referenceNo });
        if (r.status() == 0)
           return (String)r.value();
        return "";   
    }

    /**
     * Returns sum and lifePremium from the master chosen by the policy type's first character: 'I'
     * gives indmast, 'W' gives whlmast and anything else gives ordmast. An empty type, or a
     * reference missing from the master, leaves the default {"0", "0"}.
     */
    String[] searchSumAndPremium(String referenceNo) throws Exception {
        String[] result = { "0", "0" };
        String findPolicyType = findPolicyType(referenceNo);
        System.out.println("findPolicyType = " + findPolicyType);
        if (findPolicyType.trim().length() == 0)
            return result;
        String master = "";
        if (findPolicyType.charAt(0) == 'I')
            master = "ind";
        else if (findPolicyType.charAt(0) == 'W')
            master = "whl";
        else
            master = "ord";
        Mrecord policy = CFile.opens(master + "mast@mstpolicy");
        if (policy.equal(referenceNo.trim())) {
            result[0] = policy.get("sum");
            result[1] = policy.get("lifePremium");
        }
        return result;
    }

    void showFile(TempFile tmp) {
        boolean fs = tmp.first();
        while (fs) {
            System.out.println(tmp.get("month") + ":" + tmp.get("case1") + ":"
                    + tmp.get("sum1") + ":" + tmp.get("premium1") + ":"
                    + tmp.get("total1") + "|" + tmp.get("case2") + ":"
                    + tmp.get("sum2") + ":" + tmp.get("premium2") + ":"
                    + tmp.get("total2") + "|" + tmp.get("case3") + ":"
                    + tmp.get("sum3") + ":" + tmp.get("premium3") + "|"
                    + tmp.get("case4") + ":" + tmp.get("sum4") + ":"
                    + tmp.get("premium4"));

            fs = tmp.next();
        }
    }

    /**
     * Slot 15 applies M.subnum to sum3 plus sum4 against total1 plus total2, each pair combined
     * with M.addnum, for the current year. Slot 16 does the same from tmp4 for the same month and
     * stays null when tmp4 lacks that month. Months present only in tmp4 give no row.
     */
    Vector addVector(TempFile tmp, TempFile tmp4) {
        Vector vreturn = new Vector();
        boolean fs = tmp.first();
        while (fs) {
            String[] result = new String[17];
            for (int i = 0; i < 15; i++) {
                result[i] = tmp.get(field2[i]);
            }
            result[15] = M.subnum(M.addnum(tmp.get("sum3"), tmp.get("sum4")),
                    M.addnum(tmp.get("total1"), tmp.get("total2")));
            if(tmp4.equal(tmp.get("month")))
                result[16] = M.subnum(M.addnum(tmp4.get("sum3"), tmp4.get("sum4")),
                        M.addnum(tmp4.get("total1"), tmp4.get("total2")));
            vreturn.addElement(result);
            fs = tmp.next();
        }
        return vreturn;
    }

    /**
     * A section starting with '6' accepts every underwriter without a lookup; otherwise the
     * employee's section, mapped by MiscFnc.toUnderwrite, must give 0 under M.cmps against sec,
     * and an unknown user is rejected.
     */
    boolean chkSection(String usr) throws Exception {
        if (sec.charAt(0) == '6')
            return true;
        Mrecord emp = CFile.opens("employee@cunderwrite");
        if (emp.equal(usr)) {
            if (M.cmps(MiscFnc.toUnderwrite(emp.get("section")), sec) == 0)
                return true;
        }
        return false;
    }
}
