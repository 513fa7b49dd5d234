/*
 * Counts new-business policies paid in month ym for each open branch and writes the totals to
 * file_ym.txt. An application in the month is kept only if it has a policy number other than all
 * zeros, a plan that is neither industrial nor PA, a first-issue record, and a daily underwriting
 * record with no attachment. Each kept application is grouped by pay-day half and by whether
 * book2557 or book2558 holds it. The working days from first payment to policy date pick which
 * counter, d1 to d20, is incremented in a temp file keyed by branch, type and inform, and that
 * file is written out only after all branches are scanned.
 */
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SearchInformBranch2 {

    SearchInformBranch2(String ym) throws Exception {
        // The output name depends only on ym, so an earlier report for the same month in the
        // working directory is replaced.
        FileOutputStream fout = new FileOutputStream("file_" + ym + ".txt");

        String fd[] = { "branch", "type", "inform", "d1", "d2", "d3", "d4",
                "d5", "d6", "d11", "d20" };
        // Counter columns are 5 characters; branch, type and inform together form a 5-character
        // key.
        int ln[] = { 3, 1, 1, 5, 5, 5, 5, 5, 5, 5, 5 };

        Mrecord brafile = CFile.opens("brafile@commontable");
        Mrecord nbapplication = CFile.opens("nbapplication@cbranch");
        Mrecord book2557 = CFile.opens("book2557@cbranch");
        Mrecord book2558 = CFile.opens("book2558@cbranch");
        Mrecord firstissue = CFile.opens("firstissue@mstpolicy");

        // Applications are read through index 4 from bra + ym onward, and the loop stops when
        // branch or pay month changes, so this index must order records by branch then pay date;
        // both book files are searched by policy number on index 3.
        nbapplication.start(4);
        book2557.start(3);
        book2558.start(3);

        TempFile tmp = new TempFile(fd, ln);
        tmp.setNoOfKey(1);
        tmp.setKey(0, new String[] { "branch", "type", "inform" });

        for (boolean brofl = brafile.first(); brofl; brofl = brafile.next()) {
            // Branches whose opened flag is N are skipped.
            if (brafile.get("opened").charAt(0) == 'N') {
                continue;
            }

            String bra = brafile.get("branch");
            System.out.println("Branch : " + bra + " " + ym);
            // do while bra in nbapplication

            boolean brapolfl = nbapplication.great(bra + ym);
            while (brapolfl && nbapplication.get("caseOwnerBranch").equals(bra)
                    && nbapplication.get("payDate").substring(0, 6).equals(ym)) {

                // All-zero policy numbers and industrial or PA plans are excluded.
                if (!nbapplication.get("policyNo").equals("00000000")) {
                    if (!PlanType.isIndustrialPlan(nbapplication
                            .get("planCode"))
                            && !PlanType.isPAPlan(nbapplication
                                    .get("planCode"))) {

                        if (firstissue.equal(nbapplication.get("policyNo"))) {

                            {

                                // One daily file per year and month of the policy date, opened
                                // afresh for every qualifying application.
                                Mrecord daily = CFile.opens("daily"
                                        + firstissue.get("policyDate")
                                                .substring(0, 6)
                                        + "@cunderwrite");
                                daily.start(1);

                                if (daily.equal(nbapplication.get("policyNo"))) {

                                    // A non-blank attachment excludes the policy.
                                    if (daily.get("attachment").trim()
                                            .length() == 0) {

                                        String type;
                                        String inform = "N";

                                        // The day of payDate comes from its seventh and eighth
                                        // characters: "20100325" gives "25", which is not below
                                        // "25", so type 2; days 01 to 24 give type 1.
                                        if (M.cmps(nbapplication.get(
                                                "payDate").substring(6, 8),
                                                "25") >= 0)
                                            type = "2";
                                        else
                                            type = "1";

                                        Mrecord book;
                                        // book2557 is checked first, then book2558; the first hit
                                        // sets inform to Y and ends the loop, and a policy in
                                        // neither stays N.
                                        loop: for (int i = 0; i < 2; i++) {
                                            if (i == 0)
                                                book = book2557;
                                            else
                                                book = book2558;
                                            if (book.equal(nbapplication
                                                    .get("policyNo"))) {
                                                inform = "Y";
                                                break loop;
                                            } else
                                                inform = "N";
                                        }

                                        // The group key is branch + type + inform, e.g. "045" +
                                        // "1" + "N" = "0451N". A match leaves the temp file on
                                        // that row for the update below; otherwise a new row is
                                        // started with every counter made of '0' characters.
                                        boolean fl = tmp.equal(bra + type
                                                + inform);

                                        if (!fl) {

                                            tmp.newRecord();
                                            tmp.initRecord('0');

                                            tmp.set("branch", bra);
                                            tmp.set("type", type);
                                            tmp.set("inform", inform);

                                        }

                                        // Working days are counted from firstPayDate through
                                        // policyDate inclusive, one day at a time, skipping
                                        // holidays; when both are the same non-holiday day the
                                        // count is 1. A first payment after the policy date gives
                                        // 0, which increments no column but still creates or
                                        // rewrites the group row.
                                        int count = 0;
                                        String d1 = firstissue
                                                .get("policyDate");
                                        String d2 = firstissue
                                                .get("firstPayDate");

                                        while (M.cmps(d2, d1) <= 0) {
                                            if (!DateInfo.isHoliday(d2, true)) {
                                                count++;
                                            }
                                            d2 = DateInfo.nextDay(d2, 1);
                                        }

                                        // Trace line per counted policy: number, type, inform,
                                        // both dates and the day count.
                                        System.out.println(nbapplication
                                                .get("policyNo")
                                                + ":"
                                                + type
                                                + ":"
                                                + inform
                                                + ":"
                                                + DateInfo
                                                        .formatDate(
                                                                1,
                                                                firstissue
                                                                        .get("firstPayDate"))
                                                + ":"
                                                + DateInfo
                                                        .formatDate(
                                                                1,
                                                                firstissue
                                                                        .get("policyDate"))
                                                + ":" + count);
                                        // Exact counts 1 to 5 map to d1 to d5; 6 to 10 go to d6,
                                        // 11 to 20 to d11, and anything above 20 to d20.
                                        if (count == 1)
                                            tmp.set("d1", M.inc(tmp.get("d1")));
                                        else if (count == 2)
                                            tmp.set("d2", M.inc(tmp.get("d2")));
                                        else if (count == 3)
                                            tmp.set("d3", M.inc(tmp.get("d3")));
                                        else if (count == 4)
                                            tmp.set("d4", M.inc(tmp.get("d4")));
                                        else if (count == 5)
                                            tmp.set("d5", M.inc(tmp.get("d5")));
                                        else if (count >= 6 && count <= 10)
                                            tmp.set("d6", M.inc(tmp.get("d6")));
                                        else if (count >= 11 && count <= 20)
                                            tmp.set("d11", M.inc(tmp
                                                    .get("d11")));
                                        else if (count > 20)
                                            tmp.set("d20", M.inc(tmp
                                                    .get("d20")));

                                        // Insert when the group was new; otherwise rewrite the row
                                        // found above.
                                        if (!fl)
                                            tmp.add();
                                        else
                                            tmp.update();

                                    }
                                }
                            }
                        }
                    }
                }
                // Advance to the next application; reaching the end of the file also stops the
                // loop.
                brapolfl = nbapplication.next();
            }
        }

        // Rows come out one per group, every field followed by a colon and the line closed with CR
        // LF.
        for (boolean s = tmp.first(); s; s = tmp.next()) {
            String line = "";

            for (int i = 0; i < fd.length; i++) {
                line = line + tmp.get(fd[i]) + ":";
            }

            fout.write(M.utos(line));
            fout.write(13);
            fout.write(10);
        }

    }

    /**
     * args[0] is the six-character year-month used both for payDate matching and for the output
     * name; errors are reported only by their message.
     */
    public static void main(String[] args) {
        try {
            new SearchInformBranch2(args[0]);
        } catch (Exception e) {
            System.out.println("Error = " + e.getMessage());
        }
    }

}
