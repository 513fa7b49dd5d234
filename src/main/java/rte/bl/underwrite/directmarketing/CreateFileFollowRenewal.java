/*
 * Builds a report of renewal-search results for one channel, keeping only policies that also have
 * a record in the followrenewal file. makeReport opens that file first, because startCreateFile
 * looks up each found policy in it. The results go into a temp file keyed on policyNo. If nothing
 * matched, status 2 is recorded; otherwise the temp is copied to the requested file and status 1
 * is recorded.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class CreateFileFollowRenewal implements UnwRpt {
    Mrecord ord, rppay;
    Mrecord dmmast, credit;
    Mrecord follow;
    TempMasicFile temp;
    int count = 0;

    public CreateFileFollowRenewal () {
    }

    @Override
    public void makeReport (String[] sys) throws Exception {
        follow = CFile.opens ("followrenewal@unwmarketmaster");
        // sys must hold at least four entries in this order: server, output file name, channel
        // code and policy type. A shorter array throws ArrayIndexOutOfBoundsException before any
        // status is recorded.
        String appserv = sys[0];
        String filename = sys[1];
        this.startCreateFile (sys[2], sys[3]);
        if(this.temp.fileSize() == 0) {
            RteRpt.insertReportStatus (appserv, filename, 2);
            return;
        }

        RteRpt.recToTemp (this.temp, filename);
        RteRpt.insertReportStatus (appserv, filename, 1);
        return;
    }

    private void startCreateFile (String channelCode, String policyType) throws Exception {
        // The search runs for the system date and the given policy type. Its own temp file is then
        // walked row by row below.
        SearchForRenewal srn = new SearchForRenewal (DateInfo.sysDate(), policyType, "1");

        String[] fieldName = {"policyNo","insName","mobilePhone","phoneNo","creditNo","bankCode","expiryDate","payPeriod","premium","specifyDate","xpremium","status","remark","sms"};
        int[]    lnField   = { 8,       50,      10,            20,       20,       3,         4,            20,          9,          8,            9,          1,         20,      1};
        String[] key = {"policyNo"};
        this.temp = new TempMasicFile ("rptunw",fieldName, lnField);
        this.temp.keyField (false, false, key);
        this.temp.buildTemp();

        String policyNo = "";
        boolean status = srn.temp.first();
        status = srn.temp.first();
        while (status) {
            // Rows whose channelCode fails the three-character M.match against the requested
            // channel are skipped and never reach the followrenewal lookup.
            if(!M.match (3, channelCode, 0, srn.temp.get("channelCode"), 0))
                ;
            else {
                if(!M.match (8, policyNo, 0, srn.temp.get("policyNo"), 0))
                    ;
                else {
                    DMUtility.showPeriod (srn.temp.get("payPeriod"));
                }
                // Only policies found by follow.equal are written, and only the seven fields set
                // below are copied from the search row.
                if (follow.equal (srn.temp.get("policyNo"))) {
                    this.temp.set ("policyNo", srn.temp.get("policyNo"));
                    this.temp.set ("insName", srn.temp.get("insName"));
                    this.temp.set ("creditNo", srn.temp.get("creditNo"));
                    this.temp.set ("bankCode", srn.temp.get("bankCode"));
                    this.temp.set ("expiryDate", srn.temp.get("expiryDate"));
                    this.temp.set ("payPeriod", srn.temp.get("payPeriod"));
                    this.temp.set ("premium", srn.temp.get("premium"));
                    this.temp.insert ();
                    System.out.println (" insert File policyNo:" + this.temp.get("policyNo"));
                }
            }
            status = srn.temp.next();
        }
    }
}
