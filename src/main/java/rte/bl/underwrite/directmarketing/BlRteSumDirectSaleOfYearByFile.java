/*
 * Builds a yearly summary of direct-sale applications for a channel as a report temp file.
 * makeReport reads app server, file name, channel and four-character year from args. It stores
 * channel and year in fields, then calls startSearch, which scans twelve monthly application files
 * through findMonthOfYear. findMonthOfYear filters by the channelCode field, not by startSearch's
 * parameter, so the fields must be set first. A non-empty result is copied to the report with
 * status 1, and an empty one records status 2.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class BlRteSumDirectSaleOfYearByFile implements UnwRpt {

    String channelCode = "000";
    String specYear = "0000";

    public BlRteSumDirectSaleOfYearByFile() throws Exception {
        System.out.println(" ---------------     BlRteSumDirectSaleOfYearByFile ------------------- ");
    }
    public void makeReport(String[] args) throws Exception {

        String appserv = args[0];
        String filename = args[1];
        for (int i = 0; i < args.length; i++) {
            System.out.println(" args[ " + i + " ] = " + args[i]);
        }

        channelCode = args[2];
        specYear = args[3];

        TempMasicFile tmp = startSearch(args[2],args[3]);
        System.out.println("End startSearch process! ");
        if (tmp.fileSize() != 0) {
            RteRpt.recToTemp(tmp, filename);
            System.out.println("write record --> complete");
            RteRpt.insertReportStatus(appserv, filename, 1);
            System.out.println("write status report --> complete" + tmp.fileSize());
        } else {
            RteRpt.insertReportStatus(appserv, filename, 2);
        }
    }
    public TempMasicFile startSearch(String channelCode ,String specYear) throws Exception {
        TempMasicFile tmp = new TempMasicFile("dmapp",
                new String[]{"typeOfPolicy", "policyNo", "planCode","premium","effectiveDate"},
                new int[]{3, 8,2,9,8}
        );
        tmp.keyField(true, false,new String[]{"typeOfPolicy","planCode"});
        tmp.buildTemp();
        System.out.println(" can build Temp in startSearch");

        // one application file per month, suffixed with yymm
        String yy = specYear.substring(2);
        for(int i=1;i<13;i++){
            String mm = M.itoc(i,2);
            findMonthOfYear(yy+mm,tmp);
            System.out.println(" ---------------- >>> loop find of Month : "+mm+" tmp.fileSize() = "+tmp.fileSize());
        }

        System.out.println(" ---------------- >>> Finished Loop : tmp.fileSize() = "+tmp.fileSize());
        return tmp;
    }
    public void findMonthOfYear(String yymm, TempMasicFile tmp) throws Exception {

        // A month whose application file does not exist adds nothing.
        if(!CFile.isFileExist("dmapplication"+yymm+"@cunderwrite"))
            return;

        Mrecord dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
        Mrecord dmMast = CFile.opens("dmmaster@cunderwrite");
        for(boolean okfind = dmapp.first() ; okfind; okfind = dmapp.next()){
            // An application qualifies when its channel matches or the channel is "ALL", its
            // status is not "C", its approval is not "R", and its policy exists in dmmaster.
            // equal() also positions dmMast for the reads below.
            if((channelCode.compareTo(dmapp.get("channelCode"))==0
            ||channelCode.compareTo("ALL")==0)
            &&dmapp.get("status").compareTo("C") != 0
            &&dmapp.get("approve").compareTo("R") != 0
            &&dmMast.equal(dmapp.get("policyNo"))
            ){
                String typeOfPolicy = getTypeOfPolicy(dmMast.get("planCode"));

                tmp.set("typeOfPolicy", typeOfPolicy);
                tmp.set("policyNo", dmMast.get("policyNo"));
                tmp.set("planCode", dmMast.get("planCode"));
                // OPA policies report riderPremium, and all others report lifePremium.
                if ("OPA".compareTo(typeOfPolicy) == 0) {
                    tmp.set("premium", dmapp.get("riderPremium"));
                } else {
                    tmp.set("premium", dmapp.get("lifePremium"));
                }
                tmp.set("effectiveDate", dmapp.get("effectiveDate"));
                tmp.insert();
            }
        }
    }
    public String getTypeOfPolicy(String planCode) throws Exception {
        String typeOfPolicy = "ORD";
        // The checks run in order, so a plan that is both a tax plan and a PA plan reports ORD. An
        // unmatched plan also defaults to ORD.
        if (DMSInfo.isTaxPlan(planCode)) {
            typeOfPolicy = "ORD";
        } else if (DMSInfo.isPAPlan(planCode)) {
            typeOfPolicy = "OPA";
        } else if (DMSInfo.isIndPlan(planCode)) {
            typeOfPolicy = "IND";
        }
        return typeOfPolicy;
    }
}
