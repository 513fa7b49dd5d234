/*
 * Builds a quarter-to-date summary of bank sales per bank: case count, sum insured, premium,
 * commission and OV. execute accepts only a two-string array (month yyyyMM, region code), calls
 * searchReport16, and returns its rows or the exception message as a Result with status 0 or -1.
 * searchReport16 reads the daily file of each month from the quarter's first month up to the given
 * month. It folds every bank-agent record of the region into one TempFile record per bank code,
 * then emits those records as bytes ordered by bank name.
 */
package rte.bl.underwrite.channel;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.HUtility;

public class SearchReport16 implements Task{
    //รายงานสรุปจำนวนและค่าสิ่งตอบแทน รายไตรมาส
    public Result execute(Object input){
        Result rtn=null;
        Vector vKeyParam = new Vector();

        try{
            if (!CheckParam.checkStringArray(input,2)) return new Result("Invalid Parameter",-1);
            String[] param=(String[])input;
            Vector vResult = searchReport16(param[0],param[1]);
            rtn = new Result(vResult,0);
        }catch (Exception e){
            rtn = new Result(e.getMessage(),-1);
        }
        return rtn;
    }

    //month format : yyyyMM
    Vector searchReport16(String month, String branchCode) throws Exception{
        // first month of the quarter that contains month
        String fmonth;
        // The quarter start is picked from the two-digit month part. For example 05 is past 03 but
        // not past 06, so fmonth becomes the same year with 04.
        if ((M.cmps(month.substring(4),"03") <= 0)){
            fmonth = month.substring(0,4) + "01";
        }else if ((M.cmps(month.substring(4),"06") <= 0)){
            fmonth = month.substring(0,4) + "04";
        }else if ((M.cmps(month.substring(4),"09") <= 0)){
            fmonth = month.substring(0,4) + "07";
        }else{
            fmonth = month.substring(0,4) + "10";
        }
        System.out.println("fmonth = "+fmonth);
        System.out.println("month = "+month);

        System.out.println("regionCode = "+branchCode);

        Vector rtn = new Vector();

        String cBankOV;
        Mrecord bankbaac = CFile.opens("cunderwrite", "bankbaac");

        String[] fName = {"bankCode","bankName","newcase","sum","premium","com","ov"};
        int[] fLen = {3,30,3,9,9,9,9};
        String[] kName = {"bankCode"};

        TempFile tmpRtn = new TempFile(fName, fLen);
        tmpRtn.setNoOfKey(1);
        tmpRtn.setKey(0,kName);

        boolean more;
        String cBank;
        Mrecord np;
        // Each pass opens that month's daily file, then advances only the month part with M.inc,
        // e.g. 04 to 05. The loop therefore covers fmonth through month inclusive within one year;
        // for month part 02 it reads 01 and 02.
        for (; M.cmps(fmonth,month) <= 0; fmonth = fmonth.substring(0,4) + M.inc(fmonth.substring(4))) {
            np = CFile.opens("cunderwrite", "daily" + fmonth);
            // great plus the regionCode test limits the read to the region's contiguous block of
            // records.
            more = np.great(branchCode);
            while( more && M.cmps(np.get("regionCode"),branchCode)==0){
                // Bank agents are those whose code starts with 034; the bank code is the agent
                // code from its sixth character on.
                if(M.match(3,np.get("agent"),0,"034",0)){
                    cBank = np.get("agent").substring(5);

                    // default OV rate when the bank has no entry in bankbaac
                    cBankOV = "0.40";
                    if (bankbaac.equal(cBank)) {
                        cBankOV = M.endot(bankbaac.get("ovRate"),2);
                    }

                    // equal on the bank code finds an existing bank total, whose count, sum,
                    // premium, commission and OV are added in place and saved with update.
                    // Otherwise a new record starts with count 001 and this record's values.
                    if (tmpRtn.equal(cBank)){
                        tmpRtn.set("newcase",M.inc(tmpRtn.get("newcase")));
                        tmpRtn.set("sum",M.setlen(M.addnum(tmpRtn.get("sum"),np.get("lifeSum")),9));
                        tmpRtn.set("premium",M.setlen(M.addnum(tmpRtn.get("premium"),np.get("totalPremium")),9));

                        String com;
                        // Both branches use the same plan rates: BWD 40%, BWQ 28%, BNP 6%, others
                        // 35%. For example, two BWD cases of 1000 premium each give a commission
                        // total of 800 and, at the default rate, OV of 320.
                        if (M.cmps(np.get("planCode"),"BWD")==0)
                            com = M.multiply(np.get("totalPremium"),"0.40",2);
                        else if (M.cmps(np.get("planCode"),"BWQ")==0)
                            com = M.multiply(np.get("totalPremium"),"0.28",2);
                        else if (M.cmps(np.get("planCode"),"BNP")==0)
                            com = M.multiply(np.get("totalPremium"),"0.06",2);
                        else
                            com = M.multiply(np.get("totalPremium"),"0.35",2);
                        // Commission and OV are added undotted so they sum in the same form the
                        // new-record branch stores.
                        tmpRtn.set("com",M.setlen(M.addnum(tmpRtn.get("com"),M.undot(com)),9));

                        String ov =  M.multiply(com,cBankOV,2);
                        tmpRtn.set("ov",M.setlen(M.addnum(tmpRtn.get("ov"),M.undot(ov)),9));
                        tmpRtn.update();
                    }else{
                        tmpRtn.newRecord();
                        tmpRtn.initRecord(' ');
                        tmpRtn.set("bankCode",cBank);
                        if (bankbaac.equal(cBank)) {
                            tmpRtn.set("bankName",bankbaac.get("bankName"));
                        }
                        tmpRtn.set("newcase","001");
                        tmpRtn.set("sum",np.get("lifeSum"));
                        tmpRtn.set("premium",np.get("totalPremium"));

                        String com;
                        if (M.cmps(np.get("planCode"),"BWD")==0)
                            com = M.multiply(np.get("totalPremium"),"0.40",2);
                        else if (M.cmps(np.get("planCode"),"BWQ")==0)
                            com = M.multiply(np.get("totalPremium"),"0.28",2);
                        else if (M.cmps(np.get("planCode"),"BNP")==0)
                            com = M.multiply(np.get("totalPremium"),"0.06",2);
                        else
                            com = M.multiply(np.get("totalPremium"),"0.35",2);
                        tmpRtn.set("com",M.setlen(M.undot(com),9));
                        String ov = M.multiply(com,cBankOV,2);

                        tmpRtn.set("ov",M.setlen(M.undot(ov),9));
                        tmpRtn.add();
                    }
                }
                more = np.next();
            }
            // Each month's file is closed before the next one is opened.
            np.close();
        }
        bankbaac.close();
        // sort by bank name; the last 3 characters of each key are the bank code
        Vector vSort = new Vector();
        boolean more1 = tmpRtn.first();
        while(more1){
            // bankName is the full fixed-width field, blank when the bank was not in bankbaac, so
            // every key has the same length. Banks sharing a name still stay distinct.
            vSort.addElement(tmpRtn.get("bankName")+tmpRtn.get("bankCode"));
            more1 = tmpRtn.next();
        }
        vSort = HUtility.sortVector(vSort);
        String keyCode;
        for(int i = 0; i < vSort.size(); i++){
            keyCode = (String)vSort.elementAt(i);
            // equal repositions the TempFile on that bank, so tempRecord returns the matching
            // summary row.
            if(tmpRtn.equal(keyCode.substring(keyCode.length()-3))){
                rtn.addElement(tmpRtn.tempRecord().getBytes());
            }
        }
        return rtn;
    }
}
