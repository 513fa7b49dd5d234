/*
 * Builds a report temp file of direct-marketing policies with paymentType "1" whose due month is
 * before a given month, then writes the file and records the report status. The constructor opens
 * dmmaster, dmcreditcard and ordmast and must run before makeReport. makeReport calls startSearch,
 * which creates the keyed temp file, and then searchCredit walks ordmast from a starting policy
 * number. For each policy that qualifies, searchCredit fills one temp row from dmmaster,
 * dmcreditcard and ordmast. The three Mrecord fields and temp are shared across these calls.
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

public class SearchSendingPolicy implements UnwRpt {
    Mrecord dmaster,omast,dcredit;
    TempMasicFile temp;
    /**
     * tfield and tlen are parallel arrays: the name at index i has width tlen[i], so a new field
     * needs an entry in both.
     */
    String[] tfield = {"policyNo","effectiveDate","planCode","channelCode","firstName","lastName",
                       "appSendDate","appReiveDate","polSendDate","polReceiveDate","giftAppSDate",
                       "gifeAppRDate","gifeSDate","gifeRDate","creditNo","bankCode"};
    int[] tlen      = {  8,         8,               4,          3,            30,          30,
                         8,            8,          8,             8,          8,
                         8,          8,          8,          16,        3};
    boolean remote = false;

    public SearchSendingPolicy() throws Exception {
        dmaster = CFile.opens("dmmaster@cunderwrite");
        dcredit = CFile.opens("dmcreditcard@cunderwrite");
        omast   = CFile.opens("ordmast@mstpolicy");
        // Each file is set to key index 0 here; the later equal and equalGreat lookups search on
        // that key.
        dmaster.start(0);
        dcredit.start(0);
        omast.start(0);
    }

    //entry method
    public void makeReport(String[] args) throws Exception {
        // args holds the app server, the output file name, the starting policy number and a yyyymm
        // month, in that order.
        String appserv = args[0];
        String filename = args[1];

        //search file
        System.out.println("before into startSearch process");
        // temp is created only inside startSearch, so this call must come before recToTemp.
        startSearch(args[2],args[3]);
        System.out.println("End startSearch process! ");

        //write record to file
        RteRpt.recToTemp(temp,filename);
        System.out.println("write record --> complete");
        //write status report
        RteRpt.insertReportStatus(appserv,filename,1);

        System.out.println("write status report --> complete");
    }

    /**
     *  Builds the temp file and fills it with the matching policies.
     */
    private void startSearch(String code,String yyyymm) throws Exception {
        temp = new TempMasicFile("rptunw",tfield,tlen);

        String[] key = {"policyNo","planCode","creditNo","bankCode","channelCode"};
        temp.keyField(false,false,key);
        temp.buildTemp();
        System.out.println(" can build Temp in startSearch");

        searchCredit(code,yyyymm);
	System.out.println(" temp size = "+temp.fileSize());
    }

    public void searchCredit(String code,String yyyymm) throws Exception{

        // Positions ordmast on the first policy number at or after code; if there is none, ok is
        // false and the loop does not run.
        boolean ok = omast.equalGreat(code);
        int count = 0;
        String strC = "";
        
        String str = "";
        // The stop prefix is the other series. Starting at "91000000", the scan stops at the first
        // "90" policy; any other start stops at the first "91" policy.
        if(code.equals("91000000")){
            str = "90000000";
            strC = str.substring(0,2);
        }else{
              str = "91000000";
              strC = str.substring(0,2);
        }

        // The walk also stops at the first policy number that starts with ก, or when ordmast runs
        // out.
        while(ok && !omast.get("policyNo").substring(0,2).equals(strC) && !omast.get("policyNo").substring(0,1).equals("ก")){
            System.out.println(omast.get("policyNo"));

            String sDate = DateInfo.sysDate();
            int dayMonth = DateInfo.dayOfMonth(yyyymm);

            // Status "I" policies go straight to the due-month check; every other status must also
            // have a due date no more than 60 days before today.
            if(omast.get("policyStatus1").equals("I")){
                // checkDate returns true when the due month is the yyyymm month or later, so only
                // policies due before that month reach the temp file.
                boolean chkDay = checkDate(yyyymm,omast.get("dueDate"));

                if(chkDay == true){
                   ok = omast.next();
                   continue;
                }

                // Only policies that are in dmmaster with paymentType "1" are written.
                if(dmaster.equal(omast.get("policyNo")) && dmaster.get("paymentType").equals("1")){
                    temp.set("policyNo",dmaster.get("policyNo"));
                    temp.set("firstName",dmaster.get("firstName"));
                    temp.set("lastName",dmaster.get("lastName"));
                    temp.set("channelCode",dmaster.get("channelCode"));

                    // When there is no credit card row, the card fields get zero-filled
                    // placeholder values.
                    if(dcredit.equal(dmaster.get("policyNo"))){
                        temp.set("creditNo",dcredit.get("creditNo"));
                        temp.set("expiryDate",dcredit.get("expiryDate"));
                        temp.set("bankCode",dcredit.get("bankCode"));
                    }else{
                        temp.set("creditNo","0000000000000000");
                        temp.set("expiryDate","0000");
                        temp.set("bankCode","000");
                    }
                    // This lookup moves ordmast to the dmmaster policy, which was found with the
                    // ordmast policy just read, so the next() that follows continues from that
                    // position.
                    if(omast.equal(dmaster.get("policyNo"))){
                        // DMUtility derives totalPeriod from the due date, effective date, pay
                        // period and mode; calPa gives lifePremium for the same pay period.
                        int tpd = DMUtility.calculateNumberOfPeriod(omast.get("dueDate"),omast.get("effectiveDate"),omast.get("payPeriod"),omast.get("mode"));
                        temp.set("planCode",omast.get("planCode"));
                        temp.set("totalPeriod",M.itoc(tpd));
                        temp.set("lifePremium", calPa(omast.get("policyNo"),omast.get("payPeriod")));
                    }else{
                        temp.set("totalPeriod","0");
                        temp.set("planCode"," ");
                        temp.set("lifePremium", " ");
                    }
                    
                    temp.insert();
                }
                System.out.println(temp.fileSize()+"fileSize");
            }else{
                sDate = DateInfo.sysDate();
                dayMonth = DateInfo.dayOfMonth(yyyymm);

                System.out.println("behidedueDate");
                // countDay counts from the due date to today; for example, a due date 61 days back
                // makes countDay 61 and the policy is skipped.
                int countDay = DateInfo.calDay(omast.get("dueDate"),sDate);

                if(countDay > 60){
                  ok = omast.next();
                  continue;
                }
                
                System.out.println(countDay+"countDay");

                boolean chkDay = checkDate(yyyymm,omast.get("dueDate"));

                if(chkDay == true){
                   ok = omast.next();
                   continue;
                }

                if(dmaster.equal(omast.get("policyNo")) && dmaster.get("paymentType").equals("1")){
                    temp.set("policyNo",dmaster.get("policyNo"));
                    temp.set("firstName",dmaster.get("firstName"));
                    temp.set("lastName",dmaster.get("lastName"));
                    temp.set("channelCode",dmaster.get("channelCode"));

                    if(dcredit.equal(dmaster.get("policyNo"))){
                        temp.set("creditNo",dcredit.get("creditNo"));
                        temp.set("expiryDate",dcredit.get("expiryDate"));
                        temp.set("bankCode",dcredit.get("bankCode"));
                    }else{
                        temp.set("creditNo","0000000000000000");
                        temp.set("expiryDate","0000");
                        temp.set("bankCode"," ");
                    }
                    if(omast.equal(dmaster.get("policyNo"))){
                        int tpd = DMUtility.calculateNumberOfPeriod(omast.get("dueDate"),omast.get("effectiveDate"),omast.get("payPeriod"),omast.get("mode"));
                        temp.set("planCode",omast.get("planCode"));
                        temp.set("totalPeriod",M.itoc(tpd));
                        temp.set("lifePremium", calPa(omast.get("policyNo"),omast.get("payPeriod")));
                    }else{
                        temp.set("totalPeriod","0");
                        temp.set("planCode"," ");
                        temp.set("lifePremium", " ");
                    }
                    temp.insert();
                }

            }
            ok = omast.next();
            System.out.println("endok  ="+ok);
        }
    }
    /**
     * Compares only the year (first four characters) and month (characters five and six) of each
     * string, so the day part of edate is ignored. It returns true when edate's month is the same
     * as sdate's or later. For example, sdate "256010" with edate "25601115" gives 10 <= 11 and
     * returns true; with edate "25600915" it gives 10 > 9 and returns false. An edate in an
     * earlier year also returns false.
     */
    public boolean checkDate(String sdate,String edate){

        boolean ch = false;
        int startYear = M.ctoi(sdate.substring(0,4));
        int endYear = M.ctoi(edate.substring(0,4));

        if(startYear > endYear){
            return ch;
        }else if(startYear == endYear){
            int startMonth = M.ctoi(sdate.substring(4,6));
            int endMonth = M.ctoi(edate.substring(4,6));
            
            if(startMonth > endMonth){
                return ch;
            }else{
                ch = true;
                return ch;
            }
        }else{
            ch = true;
            return ch;
        }
    }

    /**
     * The "0" default is always replaced by the master premium that DMUtility returns for this
     * policy and pay period.
     */
    public String calPa(String policyNo, String payPeriod) throws Exception{
        String premium = "0";
        premium = DMUtility.getMasterPremium(policyNo, payPeriod);
        return premium;
    }

}
