/*
 * Writes a report of one channel's direct-marketing policies into a temporary keyed file, covering
 * policies whose effective date lies in a given range. The constructor opens the master files and
 * selects key 5 on the direct-marketing master. makeReport takes the app server, file name,
 * channel code, start and end date from args. It builds the temp file through startSearch, fills
 * it in searchData, copies it into the named report, records status 1 and then closes the temp
 * file. Per-period application, account-return and phone files are opened by the first four
 * characters of each record's reference number.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchDetailInsure implements UnwRpt {

    /**
     * These cursors are shared between the constructor and searchData; dmapp, daccp and dmphone
     * are reopened for each matching master record.
     */
    Mrecord dmaster;
    Mrecord dmapp;
    Mrecord daccp;
    Mrecord dmphone;
    Mrecord ordmast;
    Mrecord indmast;
    TempMasicFile temp;
    /**
     * tfield and tlen are parallel arrays, so each field name takes the width at the same index,
     * e.g. policyNo 8, sum 9, policyStatus 1.
     */
    String[] tfield = {"policyNo", "effectiveDate", "mobileHome", "mobileOffice", "mobilePhone",
        "sum", "policyStatus", "planCode"};
    int[] tlen = {8, 8, 30, 30, 30, 9, 1, 4};

    public SearchDetailInsure() throws Exception {
        System.out.println("in SearchDetailInsure");
        dmaster = CFile.opens("dmmaster@cunderwrite");
        System.out.println("after dmmast");
        ordmast = CFile.opens("ordmast@mstpolicy");
        indmast = CFile.opens("indmast@mstpolicy");
        System.out.println("after ordmast");
        // The key must be chosen before searchData, which positions this cursor by channel code.
        dmaster.start(5);
    }

    @Override
    public void makeReport(String args[]) throws Exception {

        System.out.println("in makeReport");
        System.out.println("appserv:" + args[0]);
        System.out.println("filename:" + args[1]);
        String appserv = args[0];
        String filename = args[1];

        System.out.println("before into startSearch process");
        System.out.println("args " + args[2]);
        startSearch(args[2], args[3], args[4]);
        System.out.println("End startSearch process! ");
        // The report status is written only after the records have been copied, and the temp file
        // is closed last.
        RteRpt.recToTemp(temp, filename);
        System.out.println("write record --> complete");
        RteRpt.insertReportStatus(appserv, filename, 1);
        System.out.println("write status report --> complete");
        temp.close();
    }

    private void startSearch(String channelCode, String startDate, String endDate) throws Exception {
        // The temp file is keyed on policyNo only.
        temp = new TempMasicFile("dmapp", tfield, tlen);
        temp.keyField(false, false, new String[]{"policyNo"});
        temp.buildTemp();
        System.out.println(" can build Temp in startSearch");
        searchData(channelCode, startDate, endDate);
        System.out.println(" temp size = " + temp.fileSize());
    }

    public void searchData(String channelCode, String startDate, String endDate) throws Exception {
        // Starts at the channel's first record and stops when the channel code changes. Every path
        // inside the loop must advance dmaster, or the loop repeats the same record forever.
        boolean ok = dmaster.equal(channelCode);
        while (ok && dmaster.get("channelCode").equals(channelCode)) {
            System.out.println("----------StartDate EndDate---------" + startDate + "  " + endDate);
            System.out.println("--------behind while--------" + dmaster.get("policyNo") + dmaster.get("effectiveDate"));
            // Keeps startDate ≤ effectiveDate ≤ endDate using string comparison, so all three
            // values must share the same fixed-width format.
            if ((M.cmps(startDate, dmaster.get("effectiveDate")) <= 0)
                    && (M.cmps(endDate, dmaster.get("effectiveDate")) >= 0)) {
                // Only policy numbers starting "90" are processed; any others in the range are
                // skipped.
                if (!dmaster.get("policyNo").substring(0, 2).equals("90")) {
                    ok = dmaster.next();
                } else {
                    System.out.println("--------before dmapp--------"
                            + dmaster.get("referenceNo"));
                    // The application file name is built from the first four characters of the
                    // reference number, so each record may read a different file.
                    dmapp = CFile.opens("dmapplication"
                            + dmaster.get("referenceNo").substring(0, 4)
                            + "@cunderwrite");
                    dmapp.start(1);
                    if (dmapp.equal(dmaster.get("policyNo"))) {
                        if (ordmast.equal(dmaster.get("policyNo"))) {
                            // Policies whose ordinary-master status is X, S, # or * are skipped
                            // before anything is written.
                            if ("XS#*".indexOf(ordmast.get("policyStatus1")) >= 0) {
                                ok = dmaster.next();
                                continue;
                            }
                            // Sum and status come from the ordinary master first, then the
                            // individual master, and otherwise from the application record itself.
                            temp.set("sum", ordmast.get("sum").trim());
                            temp.set("policyStatus", ordmast.get("policyStatus1"));
                        } else {
                            if (indmast.equal(dmaster.get("policyNo"))) {
                                if ("XS#*".indexOf(indmast.get("policyStatus1")) >= 0) {
                                    ok = dmaster.next();
                                    continue;
                                }
                                temp.set("sum", indmast.get("sum").trim());
                                temp.set("policyStatus", indmast.get("policyStatus1"));
                            } else {
                                temp.set("sum", dmapp.get("lifeSum").trim());
                                temp.set("policyStatus", dmapp.get("status"));
                            }
                        }
                        System.out.println("--------behind equal--------" + dmapp.get("effectiveDate"));
                        // Only plan codes DD, DH, DJ and DK reach the report. For other plans, the
                        // sum and status already set in temp are overwritten by the next record
                        // written.
                        if (dmapp.get("planCode").equals("DD")
                                || dmapp.get("planCode").equals("DH")
                                || dmapp.get("planCode").equals("DJ")
                                || dmapp.get("planCode").equals("DK")) {
                            System.out.println("+++++Policy+++  " + dmaster.get("policyNo"));
                            System.out.println("+++++++planCode++++++ " + dmapp.get("planCode"));
                            System.out.println("+++++++planCode++++++ " + dmaster.get("referenceNo"));
                            daccp = CFile.opens("dmaccreturn"
                                    + dmaster.get("referenceNo").substring(0, 4)
                                    + "@cunderwrite");
                            dmphone = CFile.opens("dmphone"
                                    + dmaster.get("referenceNo").substring(0, 4)
                                    + "@cunderwrite");
                            System.out.println("+++++++applicationNO1++++++ " + dmapp.get("applicationNo"));
                            System.out.println("---------------Check-------------" + daccp.equal(dmapp.get("applicationNo")));
                            // A row is written when the application has no account-return record,
                            // or when its account number is all blanks or all zeros as judged by
                            // M.itis.
                            if ((!daccp.equal(dmapp.get("applicationNo"))
                                    || (daccp.equal(dmapp.get("applicationNo"))
                                    && (M.itis(daccp.get("accountNo"), ' ')
                                    || M.itis(daccp.get("accountNo"), '0'))))) {
                                System.out.println("+++++++applicationNO2++++++ " + dmapp.get("applicationNo"));
                                temp.set("policyNo", dmaster.get("policyNo"));
                                temp.set("effectiveDate", dmapp.get("effectiveDate"));
                                // The plan code is taken from the master record, not from the
                                // application.
                                temp.set("planCode", dmaster.get("planCode"));
                                System.out.println("-------End------");
                                boolean chk;
                                // The phone fields are reset to a single space so numbers from the
                                // previous record do not carry over into this row.
                                temp.set("mobileHome", " ");
                                temp.set("mobileOffice", " ");
                                temp.set("mobilePhone", " ");
                                // Walks the phone rows from the first key at or after the
                                // application number while the number still matches. When a type
                                // repeats, the last row of that type wins.
                                for (chk = dmphone.equalGreat(dmapp.get("applicationNo"));
                                        chk
                                        && dmphone.get("applicationNo").equals(dmapp.get("applicationNo"));
                                        chk = dmphone.next()) {
                                    System.out.println(" new Stub " + dmphone.get("applicationNo") + " " + dmphone.get("type") + " " + dmphone.get("phoneNo"));
                                    if (dmphone.get("type").equals("H")) {
                                        System.out.println(" Home " + dmphone.get("phoneNo"));
                                        temp.set("mobileHome", dmphone.get("phoneNo"));
                                    }
                                    if (dmphone.get("type").equals("O")) {
                                        System.out.println(" Office " + dmphone.get("phoneNo"));
                                        temp.set("mobileOffice", dmphone.get("phoneNo"));
                                    }
                                    if (dmphone.get("type").equals("M")) {
                                        System.out.println(" mobi " + dmphone.get("phoneNo"));
                                        temp.set("mobilePhone", dmphone.get("phoneNo"));
                                    }
                                }
                                temp.insert();
                                System.out.println("------temp insert--------" + dmaster.get("policyNo"));
                            }
                        }
                    }
                    // Each processed "90" record advances the master cursor here, whether or not a
                    // row was inserted.
                    ok = dmaster.next();
                }
            } else {
                ok = dmaster.next();
            }
        }
    }
}
