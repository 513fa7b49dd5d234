/*
 * Counts new-business policies paid in the month ym, matched against the first six characters of
 * payDate, for each open branch. Counts are grouped by pay-day half (type) and by whether the
 * policy appears in the book file named from the first four characters of ym (inform). For each
 * qualifying policy, the working days from firstPayDate through policyDate pick which bucket
 * column, d1 to d20, is incremented in a temp file keyed by branch, type and inform. Once every
 * branch is scanned, the temp file is written to file_ym.txt as colon-separated CR LF lines.
 */
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SearchInformBranch {

    SearchInformBranch(String ym) throws Exception {
        FileOutputStream fout = new FileOutputStream("file_" + ym + ".txt");

        String fd[] = { "branch", "type", "inform", "d1", "d2", "d3", "d4",
                "d5", "d6", "d11", "d20" };
        // Branch, type and inform widths add up to a 5-character key; each counter is 5
        // characters.
        int ln[] = { 3, 1, 1, 5, 5, 5, 5, 5, 5, 5, 5 };

        Mrecord brafile = CFile.opens("brafile@commontable");
        Mrecord nbapplication = CFile.opens("nbapplication@cbranch");
        Mrecord book2557 = CFile.opens("book" + ym.substring(0, 4)
                + "@cbranch");
        Mrecord firstissue = CFile.opens("firstissue@mstpolicy");

        // The branch loop reads forward from bra + ym and stops once branch or pay month differs,
        // which relies on index 4 ordering records by branch and then pay date. The book file is
        // searched by policy number on index 3.
        nbapplication.start(4);
        book2557.start(3);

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

                // Only applications whose policy number is not all zeros and whose plan is neither
                // industrial nor PA are counted.
                if (!nbapplication.get("policyNo").equals("00000000")) {
                    if (!PlanType.isIndustrialPlan(nbapplication
                            .get("planCode"))
                            && !PlanType.isPAPlan(nbapplication
                                    .get("planCode"))) {

                        if (firstissue.equal(nbapplication.get("policyNo"))) {

                            {

                                // The daily underwriting file is chosen by the first six
                                // characters of the issue policyDate, so it is reopened for each
                                // policy.
                                Mrecord daily = CFile.opens("daily"
                                        + firstissue.get("policyDate")
                                                .substring(0, 6)
                                        + "@cunderwrite");
                                daily.start(1);

                                if (daily.equal(nbapplication.get("policyNo"))) {

                                    // Only policies whose daily record has a blank attachment are
                                    // counted.
                                    if (daily.get("attachment").trim()
                                            .length() == 0) {

                                        String type;
                                        String inform;

                                        // Characters 6 to 8 of payDate are the day: "20100324"
                                        // gives "24", below "25", so type 1; day 25 or later gives
                                        // type 2.
                                        if (M.cmps(nbapplication.get(
                                                "payDate").substring(6, 8),
                                                "25") >= 0)
                                            type = "2";
                                        else
                                            type = "1";

                                        if (book2557.equal(nbapplication
                                                .get("policyNo")))
                                            inform = "Y";
                                        else
                                            inform = "N";

                                        // The key is the three fields joined, e.g. branch "012",
                                        // type "2" and inform "Y" give "0122Y". A hit leaves the
                                        // temp file on the existing group so update below rewrites
                                        // it; a miss starts a new record whose counters read as
                                        // zeros.
                                        boolean fl = tmp.equal(bra + type
                                                + inform);

                                        if (!fl) {

                                            tmp.newRecord();
                                            tmp.initRecord('0');

                                            tmp.set("branch", bra);
                                            tmp.set("type", type);
                                            tmp.set("inform", inform);

                                        }

                                        // Counts non-holiday days from firstPayDate up to and
                                        // including policyDate, comparing the dates as strings:
                                        // paid on a Monday and issued on the Wednesday of a week
                                        // without holidays gives 3. If firstPayDate is after
                                        // policyDate the count is 0, no bucket is incremented, yet
                                        // the group row is still added or updated.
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

                                        // One trace line per counted policy: number, type, inform,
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
                                        // Counts 1 to 5 each have their own column; 6 to 10, 11 to
                                        // 20 and anything above 20 share d6, d11 and d20.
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

                                        // New groups are inserted; existing ones are rewritten in
                                        // place.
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
                brapolfl = nbapplication.next();
            }
        }

        // Each group row becomes one line with every field followed by a colon.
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
     * args[0] is the year-month; a missing argument or any other failure prints only the exception
     * message.
     */
    public static void main(String[] args) {
        try {
            new SearchInformBranch(args[0]);
        } catch (Exception e) {
            System.out.println("Error = " + e.getMessage());
        }
    }

}
