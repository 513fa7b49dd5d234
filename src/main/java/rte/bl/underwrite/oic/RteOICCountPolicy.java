/*
 * Produces a report of in-scope OIC policy counts grouped by plan code and branch. It scans
 * ordmast from the first policy number starting with "OIC", filters by status and, optionally, by
 * presence in reinsoic, and accumulates one temp record per plan+branch pair with the branch name
 * taken from brafile. setTemp must build the temp file before the scan. Afterwards the report
 * status is recorded as 2 when nothing was counted, or the rows are copied to the report file and
 * the status is set to 1.
 */
package rte.bl.underwrite.oic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.screen.SCR;

/*
 *  Class  : RteOICCountPolicy
 *
 *  Files :
 *      Ordmast , Reinsoic , Brafile
 */
public class RteOICCountPolicy implements UnwRpt{

    /**
     * Temp file holding one row per plan+branch with its running count; it is created by setTemp
     * and read until the report is written.
     */
    TempMasicFile t;
    String appserv,filename;

    @Override
    public void makeReport(String[] parA) throws Exception{
        System.out.println("*******RteOICPrintQueue*******");
        //parA[0] = appserv
        //parA[1] = program/filename
        //parA[2] = status
        //parA[3] = check reinsoic

        appserv = parA[0];
        filename = parA[1];
        // The status is matched against policyStatus1. The reinsoic filter applies only when the
        // flag is exactly the string "true"; any other value counts every policy.
        String st = parA[2],reins = parA[3];
        // Must run before the scan, because the loop looks up and inserts rows in t.
        setTemp();

        Mrecord ord = Masic.opens("ordmast@mstpolicy");
        Mrecord bra = Masic.opens("brafile@commontable");
        Mrecord rei = Masic.opens("reinsoic@cunderwrite");
        // reinsoic is probed with equal on policy number under key 1, so key 1 is expected to
        // start with the policy number.
        rei.start(1);       //skey 1
        ord.start(0);       //key policyNo

        // equalGreat positions at "OIC" or the next key, and the startsWith test ends the scan at
        // the first non-OIC policy number.
        boolean b = ord.equalGreat("OIC");
        while(b && ord.get("policyNo").startsWith("OIC")){
            //check status , status all 0 = every status
            if((M.itis(st , '0') || st.equals(ord.get("policyStatus1")))){
                //check reinsoic , skip policies found in reinsoic
                if((reins.equals("true") && rei.equal(ord.get("policyNo")))){
                    // skipped
                }else{
                    String filName;
                    // The lookup string is planCode followed by branch, matching the first key
                    // (planCode, branchCode) built in setTemp.
                    if(t.equal(ord.get("planCode") + ord.get("branch"))){
                        // Counts are kept as text and incremented with M.addnum: a second policy
                        // of the same plan and branch turns "1" into "2".
                        t.set("policyCount" , M.addnum(t.get("policyCount") , "1"));
                        t.update();
                    }else{
                        filName = "";
                        // An unknown branch leaves branchName empty; otherwise '@' characters are
                        // stripped from the trimmed name.
                        if(bra.equal(ord.get("branch"))){
                            filName = SCR.removeCharacter(bra.get("branchName").trim() , '@');
                        }
                        t.set("planCode" , ord.get("planCode"));
                        t.set("branchCode" , ord.get("branch"));
                        t.set("branchName" , filName);
                        t.set("policyCount" , "1"); // count begin 1
                        t.insert();
                    }
                }
            }
            b = ord.next();
        }

        // An empty temp file means no policy passed the filters, so only status 2 is recorded and
        // no rows are copied.
        if(t.fileSize() == 0){          //if no records
            RteRpt.insertReportStatus(appserv , filename , 2);
        }else{
            RteRpt.recToTemp(t , filename);
            RteRpt.insertReportStatus(appserv , filename , 1);
        }
    }

    public void setTemp() throws Exception{
        String[] fld = { "planCode" , "branchCode" , "branchName" , "policyCount"};
        // Field widths in the same order as fld: planCode 4, branchCode 3, branchName 30,
        // policyCount 100.
        int[] siz = { 4 , 3 , 30 , 100 };
        t = new TempMasicFile("dmapp" , fld , siz);
        t.keyField(false , false , new String[]{"planCode" , "branchCode"});
        // A second key in branch-then-plan order lets the same rows be read grouped by branch.
        t.keyField(false , false , new String[]{"branchCode" , "planCode"});
        t.buildTemp();
    }
}
