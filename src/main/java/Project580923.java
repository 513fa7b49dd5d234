/*
 * Writes colon-separated underwriting rows, each ending in CR LF, to
 * approve_<from>_<to>_<which>.txt. With which starting '1' it scans daily underwriting files month
 * by month and writes a row for each record whose plan passes checkPlan. Otherwise it scans
 * refusals by cancel date, rebuilds applicant details from an application-month file and writes a
 * row per refusal. In both modes searchOldPolicy lists the insured's other qualifying ordmast
 * policies and searchOldPolicyDetail writes an extra row for each. The shared record handles have
 * their index switched with start() before each kind of lookup, so call order matters.
 */
import insure.PlanType;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class Project580923 {

    /**
     * mst and ord are two handles on the same ordmast file: mst switches between start(0) for
     * policy-number lookups in getStatus and start(1) for nameID scans in searchOldPolicy. ord is
     * only positioned by policy number, so its lookup does not move mst.
     */
    Mrecord mst, ord, person, name, fiss, nbapp;
    /**
     * fnb is a second nbapplication handle used for the tempPolicyNo lookup, leaving nbapp on
     * index 3.
     */
    Mrecord fnb;
    FileOutputStream fout = null;

    Project580923(String which, String frmMonth, String toMonth) throws Exception {
        String frm = frmMonth;
        mst = CFile.opens("ordmast@mstpolicy");
        ord = CFile.opens("ordmast@mstpolicy");
        person = CFile.opens("person@mstperson");
        name = CFile.opens("name@mstperson");
        fiss = CFile.opens("firstissue@mstpolicy");
        nbapp = CFile.opens("nbapplication@cbranch");
        fnb = CFile.opens("nbapplication@cbranch");
        nbapp.start(3);
        fout = new FileOutputStream("approve_" + frmMonth + "_" + toMonth + "_" + which + ".txt");
        int count = 0;
        if (which.charAt(0) == '1') {
            // Months run from frmMonth through toMonth inclusive via DateInfo.nextMonth; the bound
            // is a string comparison, so both arguments need the same fixed-width form, and each
            // month needs a daily<month>@cunderwrite file.
            for (; M.cmps(frm, toMonth) <= 0; frm = DateInfo.nextMonth(frm)) {
                Mrecord data = (Mrecord) CFile.opens("daily" + frm + "@cunderwrite");
                System.out.println("YYYYMM : " + frm + "   " + data.fileSize());
                boolean b = data.first();
                while (b) {
                    count++;
                    if (count % 5000 == 0) {
                        System.out.println("count  " + count);
                    }
                    if (checkPlan(data.get("planCode"))) {
                        Vector v = writeFile(data.copy());
                        for (int i = 0; i < v.size(); i++) {
                            String p = (String) v.elementAt(i);
                            System.out.print("  " + p);
                        }
                        System.out.println();
                        if (v.size() != 0) {
                            searchOldPolicyDetail(v);
                        }
                    }
                    b = data.next();
                }
            }
        } else {
            // Both handles start on index 0 here, but every searchOldPolicy call below leaves them
            // on index 1.
            name.start(0);
            person.start(0);
            nbapp.start(3);
            Mrecord refuse = (Mrecord) CFile.opens("refuse@cunderwrite");
            refuse.start(2);
            boolean b = refuse.great(frmMonth);
            // The scan starts from refuse.great(frmMonth) on index 2 and stops once the first six
            // characters of cancelDate compare above those of toMonth.
            for (; b && M.cmps(refuse.get("cancelDate").substring(0, 6),
                    toMonth.substring(0, 6)) <= 0; b = refuse.next()) {
                // The zero-filled and empty defaults are written as they stand when the
                // application record is not found; polNo and reason are never reassigned in this
                // branch.
                String polNo = "00000000", idno = "000000000", idNo = "", age = "",
                        birthDate = "00000000", sumInsure = "", medical = "", class_ = "",
                        branch = "", reason = "", ent = "", effectiveDate = "00000000";
                // Refusals whose trimmed referenceNo is exactly 8 characters are skipped without
                // output.
                if (refuse.get("referenceNo").trim().length() != 8) {
                    String applNo = refuse.get("referenceNo");
                    System.out.println("applicationNo : " + applNo);
                    Mrecord appln;
                    // The application month comes from the first source that matches: the
                    // nbapplication record for tempPolicyNo, then the ubook<yyyy> record for
                    // bookNo, otherwise characters 2 to 5 of payDate, or of effectiveDate when
                    // payDate passes M.itis(payDate, '0'); a value "12345678" gives appln3456.
                    if (fnb.equal(refuse.get("tempPolicyNo"))) {
                        appln = (Mrecord) CFile.opens("appln" + fnb.get("yymm") + "@cunderwrite");
                    } else {
                        Mrecord ubook = (Mrecord) CFile.opens("ubook" + refuse.get("yyyy") + "@cunderwrite");
                        if (ubook.equal(refuse.get("bookNo"))) {
                            appln = (Mrecord) CFile.opens("appln" + ubook.get("yymm") + "@cunderwrite");
                        } else {
                            if (M.itis(refuse.get("payDate"), '0')) {
                                appln = (Mrecord) CFile.opens("appln" + refuse.get("effectiveDate").substring(2,
                                        6) + "@cunderwrite");
                            } else {
                                appln = (Mrecord) CFile.opens("appln" + refuse.get("payDate").substring(2, 6)
                                        + "@cunderwrite");
                            }
                        }
                    }
                    if (appln.equal(refuse.get("referenceNo"))) {
                        idNo = appln.get("idNo");
                        age = appln.get("insureAge");
                        birthDate = appln.get("birthDate");
                        sumInsure = appln.get("lifeSum");
                        medical = appln.get("medical");
                        class_ = appln.get("class");
                        branch = appln.get("branch");
                        effectiveDate = appln.get("policyDate");
                    }
                    String gio = "N";
                    if (PlanType.isGIOPlan(refuse.get("planCode"))) {
                        gio = "Y";
                    }
                    // polNo still holds its default here, so only a policy numbered "00000000"
                    // would be excluded by number; effectiveDate is the application's policyDate
                    // or its zero default.
                    Object ary[] = searchOldPolicy(idNo, polNo, effectiveDate);
                    String plan = (String) ary[0];
                    Vector v = (Vector) ary[1];
                    System.out.println("      - " + plan);
                    System.out.println("birthDate=" + birthDate + "  effectiveDate=" + refuse.get("effectiveDate") +
                                " cancelDate=" + refuse.get("cancelDate"));
                    String rs = applNo + ":" + polNo + ":" + idNo + ":" + age + ":" + DateInfo.formatDate(1, birthDate) +
                                ":" + sumInsure + ":" + medical + ":" + refuse.get("status") + ":" +
                                class_ + ":" + branch + ":" + reason + ":" + DateInfo.formatDate(1, refuse.get(
                                "effectiveDate")) + ":" + DateInfo.formatDate(1, refuse.get("cancelDate")) + ":" +
                                refuse.get("planCode") + ":" + gio + ":" + plan;
                    fout.write(M.utos(rs));
                    fout.write((int) 0x0000000D);
                    fout.write((int) 0x0000000A);
                    if (v.size() != 0) {
                        searchOldPolicyDetail(v);
                    }
                }
            }
        }
    }

    /**
     * Writes one row for a daily underwriting record, using getStatus for master fields and
     * nbapplication's policyDate as the second date. It returns the insured's other qualifying
     * policy numbers from searchOldPolicy for the caller to expand.
     */
    Vector writeFile(Record nf) throws Exception {
        String status[] = getStatus(nf.get("policyNo"));
        String class_ = status[0], medical = status[1], branch = status[2], effectiveDate = status[3];
        String reason = "", effectiveDate1 = "00000000";
        String gio = "N";
        if (PlanType.isGIOPlan(nf.get("planCode"))) {
            gio = "Y";
        }
        if (reason.trim().length() == 0) {
            reason = M.stou("\u00ca\u00d2\u00a2\u00d2");
        }
        if (nf.get("attachment").trim().length() != 0) {
            reason = M.stou("\u00ca\u00b9\u00ad.");
        }
        // effectiveDate1 keeps its zero default when nbapplication has no record, and
        // searchOldPolicy tests it with M.itis before comparing months.
        if (nbapp.equal(nf.get("policyNo"))) {
            effectiveDate1 = nbapp.get("policyDate");
        }
        Object ary[] = searchOldPolicy(nf.get("idNo"), nf.get("policyNo"), effectiveDate1);
        String plan = (String) ary[0];
        Vector v = (Vector) ary[1];
        String rs = nf.get("applicationNo") + ":" + nf.get("policyNo") + ":" + nf.get("idNo") + ":" +
                    nf.get("age") + ":" + DateInfo.formatDate(1, nf.get("birthDate")) + ":" + nf.get("lifeSum") +
                    ":" + nf.get("medical") + ":" + M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4") + ":" + medical + ":" + nf.get(
                    "branch") + ":" + class_ + ":" + DateInfo.formatDate(1, nf.get("effectiveDate")) + ":" +
                    DateInfo.formatDate(1, effectiveDate1) + ":" + nf.get("planCode") + ":" + gio + ":" + plan;
        fout.write(M.utos(rs));
        fout.write((int) 0x0000000D);
        fout.write((int) 0x0000000A);
        return v;
    }

    void searchOldPolicyDetail(Vector v) throws Exception {
        for (int i = 0; i < v.size(); i++) {
            String frm = "000000";
            String policyNo = (String) v.elementAt(i);
            if (fiss.equal(policyNo)) {
                frm = fiss.get("policyDate").substring(0, 6);
            } else {
                if (nbapp.equal(policyNo)) {
                    frm = nbapp.get("policyDate").substring(0, 6);
                } else {
                    // Indexes are reset to 0 on each pass because the searchOldPolicy call below
                    // leaves name and person on index 1, while here they are looked up by nameID
                    // and personID.
                    name.start(0);
                    person.start(0);
                    if (ord.equal(policyNo)) {
                        String referenceID = "", birthDate = "";
                        if (name.equal(ord.get("nameID"))) {
                            if (person.equal(name.get("personID"))) {
                                referenceID = person.get("referenceID");
                                birthDate = person.get("birthDate");
                            }
                        }
                        String gio = "N";
                        if (PlanType.isGIOPlan(ord.get("planCode"))) {
                            gio = "Y";
                        }
                        Object ary[] = searchOldPolicy(referenceID, policyNo, ord.get("effectiveDate"));
                        String plan = (String) ary[0];
                        Vector v1 = (Vector) ary[1];
                        // Rows built from the master use "000000000" in place of an application
                        // number and "00/00/0000" as the second date.
                        String rs = "000000000" + ":" + policyNo + ":" + referenceID + ":" + ord.get(
                                "insuredAge") + ":" + DateInfo.formatDate(1, birthDate) + ":" + ord.get("sum")
                                + ":" + ord.get("medical") + ":" + M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4") + ":" + ord.get(
                                "class") + ":" + ord.get("branch") + ":" + ord.get("policyStatus1")
                                + ":" + DateInfo.formatDate(1, ord.get("effectiveDate")) + ":" +
                                "00/00/0000" + ":" + ord.get("planCode") + ":" + gio + ":" + plan;
                        fout.write(M.utos(rs));
                        fout.write((int) 0x0000000D);
                        fout.write((int) 0x0000000A);
                    }
                    continue;
                }
            }
            String yyyymm = "daily" + frm + "@cunderwrite";
            // A missing month file only prints a notice, and that policy gets no row.
            if (!CFile.isFileExist(yyyymm)) {
                System.out.println("DAILY : " + yyyymm + "  continue");
            } else {
                Mrecord data = (Mrecord) CFile.opens(yyyymm);
                data.start(1);
                if (data.equal(policyNo)) {
                    writeFile(data.copy());
                }
            }
        }
    }

    /**
     * Looks the policy up on mst's index 0 and returns policyStatus1, class, medical and
     * effectiveDate in that order, or four empty strings when it is absent.
     */
    String[] getStatus(String policyNo) {
        String status[] = { "", "", "", "" };
        mst.start(0);
        if (mst.equal(policyNo)) {
            status[0] = mst.get("policyStatus1");
            status[1] = mst.get("class");
            status[2] = mst.get("medical");
            status[3] = mst.get("effectiveDate");
            return status;
        }
        return status;
    }

    /**
     * Finds the person by idno on index 1, that person's first name record, then every mst record
     * with the same nameID. A policy is kept when it is not policyNo and passes checkPlan. If it
     * has an nbapplication record and effectDate is not zero by M.itis, its policyDate month must
     * not be later: "123457" against "123456" compares greater and is skipped. Kept numbers are
     * returned as a "p1, p2, " string and a Vector.
     */
    Object[] searchOldPolicy(String idno, String policyNo, String effectDate) {
        person.start(1);
        name.start(1);
        String plan = "";
        Vector v = new Vector();
        if (person.equal(idno)) {
            if (name.equal(person.get("personID"))) {
                String nameID = name.get("nameID");
                mst.start(1);
                boolean b = mst.equal(nameID);
                while (b && mst.get("nameID").equals(nameID)) {
                    System.out.println(mst.get("policyNo") + " " + checkPlan(mst.get("planCode")) + " " + nbapp.equal(
                            mst.get("policyNo")) + " " + nbapp.equal(mst.get("policyNo")));
                    if (!policyNo.equals(mst.get("policyNo")) && checkPlan(mst.get("planCode"))) {
                        if (nbapp.equal(mst.get("policyNo")) && !M.itis(effectDate, '0')) {
                            System.out.println(nbapp.get("policyDate").substring(0,
                                    6) + "  ||  " + effectDate.substring(0, 6));
                            if (M.cmps(nbapp.get("policyDate").substring(0, 6),
                                    effectDate.substring(0, 6)) > 0) {
                                // next() must run before continue, or the loop would re-test the
                                // same record forever.
                                b = mst.next();
                                continue;
                            }
                        }
                        plan = plan + mst.get("policyNo") + ", ";
                        v.addElement((String) mst.get("policyNo"));
                    }
                    b = mst.next();
                }
            }
        }
        return new Object[] { plan, v };
    }

    /**
     * Rejects plans flagged by PlanType.isIndustrialPlan, isPAPlan or isBankMRTA and the single
     * code TE06; any other plan qualifies.
     */
    boolean checkPlan(String planCode) {
        if (PlanType.isIndustrialPlan(planCode)) {
            return false;
        } else if (PlanType.isPAPlan(planCode)) {
            return false;
        } else if (PlanType.isBankMRTA(planCode)) {
            return false;
        } else if (planCode.equals("TE06")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Expects which, frmMonth and toMonth; the first character of which selects the mode.
     */
    public static void main(String args[]) {
        try {
            new Project580923(args[0], args[1], args[2]);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error = " + e.getMessage());
        }
    }
}
