/*
 * Scans monthly daily underwriting files from an end month back to a start month and writes the
 * type and number of each policy whose seller sits under a given branch code to outfile<code>.txt.
 * For each daily record it finds a sales ID, first through the application and new-business files
 * (getSalesID) and otherwise through the policy master (getSalesID2). It then places that ID in
 * the struct@sales tree, and when the direct prefix tests fail it walks up the tree with
 * findWhichPosition. The strbrn cursor is shared between the loop and findWhichPosition, so its
 * key must be reselected before each lookup. All work runs inside the constructor, which ends the
 * JVM when done.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;

// ------------------- ค้นหาเลขสาขาที่ต้องการ
public class SearchAgent2 {
    TempFile tmp;
    Record mst;
    Mrecord ord,ind,ivf,daily,agentP,strbrn,nbfile;
    String currentStr,strTmp,startDate,endDate;
    boolean chk = false;
    boolean chkCode = false;
    String[] field ={"policyNo","preName","firstName","lastName","planCode","policyStatus",
                    "unit","insuredAge","effectiveDate","policyStatusDate","sum","lifePremium",
                    "detail","region"};
    int[] len = {8,20,30,30,4,1,1,2,8,8,9,9,80,300};
    String[] key = {"policyNo"};


    /**
     * temp is the branch code to match, and its first nine characters are compared. startDate and
     * endDate are yyyymm months. Inside the constructor endDate is the parameter, not the field,
     * so it moves back a month each pass while this.endDate keeps the value passed in.
     */
    public SearchAgent2(String temp,String startDate,String endDate) {
        this.startDate = startDate;
        this.endDate   = endDate;
        ord     = Masic.opens("ordmast@mstpolicy");
        ind     = Masic.opens("indmast@mstpolicy");
        strbrn  = Masic.opens("struct@sales");
        nbfile  = Masic.opens("nbapplication@cbranch");
        mst = null;
        tmp = new TempFile(field,len);
        tmp.setNoOfKey(1);
        tmp.setKey(0,key);

        FileOutputStream fout = null;
        try{
            fout = new FileOutputStream("outfile"+temp+".txt");
        }catch(Exception err){
            System.out.println("err = "+err.getMessage());
        }

        // The month being scanned is the parameter endDate, and effective dates are also tested
        // against it, so each pass accepts a narrower window. For 200901 to 200903, daily200903
        // accepts effective months 200901–200903, daily200902 accepts 200901–200902 and
        // daily200901 accepts only 200901; then endDate becomes 200812 and the loop ends.
        while((M.cmps(endDate,startDate)>=0)&&
                (M.cmps(endDate,startDate)>=0) ) {
            System.out.println("yyyymm = "+endDate);
            daily = Masic.opens("daily"+endDate+"@cunderwrite");

            currentStr = "";
            chkCode = false;
            // chkOk returns true, so the loop runs until next() reports no further record. chkCode
            // is reset for every record so that a match found on the previous record is not
            // written again.
            for (boolean found = daily.first(); found && chkOk(found); found = daily.next()) {
                chkCode = false;
                // Records of type R are passed over. For other types, an effective month outside
                // the window leaves chkCode false, so nothing is written.
                if (daily.get("policyType").equals("R")) {} else {
                    int cmpStartDate = M.cmps(daily.get("effectiveDate").substring(0,6), startDate);
                    int cmpEndDate   = M.cmps(daily.get("effectiveDate").substring(0,6), endDate);
                    if((cmpStartDate)>=0
                                &&(cmpEndDate<=0)) {
                        // get salesid
                        String spcSalesID = getSalesID(daily.get("yymm"),daily.get("applicationNo"));
                        // Falls back to the policy master when the application or its new-business
                        // record is missing. A result of ten zeros means the master has no record
                        // either, and the record is skipped.
                        if (spcSalesID==null) {  // ไม่พบใบสมัคร ให้หาจากไฟล์กรมธรรม์แทน
                            try {
                                spcSalesID = getSalesID2(daily.get("policyNo"),daily.get("policyType"));
                            }catch (Exception err) {
                                System.out.println("err : getSalesID2 = "+err.getMessage());
                            }
                            if (M.cmps(spcSalesID,"0000000000")==0) {
                                continue;
                            }
                        }
                            // ค้นหาว่าเลขตัวแทนนี้อยู่ใต้สาขาที่เลือกหรือไม่ ?
                            strbrn.start(1);
                            // Key 1 looks up by sales ID. The start(1) just above is needed
                            // because findWhichPosition leaves key 0 selected. A sales ID absent
                            // from the structure skips the record.
                            if (strbrn.equal(spcSalesID)==true) {
                                // A strid not starting with A or B matches only when it is a D
                                // code whose characters 1–8 equal the target's characters 1–8; any
                                // other letter stays false. A B code matches on its first nine
                                // characters. An A code, or a B code that fails that test, is
                                // decided by walking up the tree.
                                if ("AB".indexOf(strbrn.get("strid").charAt(0))<0) {
                                    if ((strbrn.get("strid").charAt(0)=='D')
                                        &&(strbrn.get("strid").substring(1,9).equals(temp.substring(1,9)))) {
                                        chkCode = true;
                                    }
                                }
                                else if(strbrn.get("strid").charAt(0)=='B'
                                        && strbrn.get("strid").substring(0,9).equals(temp.substring(0,9))){
                                    chkCode = true;
                                }  else {
                                    // ไล่ขึ้นตามโครงสร้างเพื่อหาว่าอยู่ใต้รหัสที่ต้องการหรือไม่
                                    chkCode = findWhichPosition(strbrn.get("strid"),temp);
                                }
                            } else {
                                continue;
                            }
                    }
                    //       ถ้าอยู่ใต้สาขา ให้เขียนประเภทและเลขกรมธรรม์ลงไฟล์
                    if (chkCode==true) {
                        try {
                            // Each output line is policyType followed by policyNo, ended with CR
                            // (13) and LF (10).
                            fout.write((daily.get("policyType")+daily.get("policyNo")).getBytes());
                            fout.write(13);
                            fout.write(10);
                        }catch(Exception err) {
                            System.out.println("errwrite = "+err.getMessage());
                        }
                    }
                }
            }
            // ----- ย้อนไปเดือนก่อนหน้า ----- //
            endDate = previousYYYYMM(endDate);

        }
        // Ends the JVM, so control never returns to main after the scan.
        System.exit(0);
	}

    public boolean chkOk(boolean val) {
        return true;
    }
    public static void main(String[] args) {
        new SearchAgent2(args[0],args[1],args[2]);
	}

    /*-----  หาเดือนก่อนหน้าของ yyyymm ---------*/
    /*  เดือน 01 ให้ย้อนเป็นเดือน 12 ของปีก่อน  */
    public String previousYYYYMM(String yyyymm) {
        String mm = yyyymm.substring(4);
        String yyyy = yyyymm.substring(0,4);
        // M.dec lowers the month. "01" becomes "00", which is replaced by "12" with the year also
        // lowered, so 200901 gives 200812 while 200903 gives 200902.
        String strTemp = M.dec(mm);
        if (M.cmps(strTemp,"00")==0) {
            strTemp = "12";yyyy = M.dec(yyyy);
        }
        return yyyy+strTemp;
    }

    /**
     * Returns true when var matches the parentStrid of strid or of one of its ancestors at the
     * right level. Levels are tried in the order B, D, G, starting at D when strid itself begins
     * with B. At each step var's first letter must equal the level letter, and M.match must accept
     * var against parentStrid over var's length from position 0. False when strid is not in the
     * structure or no level matches.
     */
    boolean findWhichPosition(String strid,String var) {
        // เลื่อน curr pos ไปที่ ID นี้
        strbrn.start(0);
        String[] strKey = {"B","D","G"};
        int i = 0;
        if(strid.charAt(0)=='B' ) {i = 1;}
        String defaultStr = "00000000";
        if ( strbrn.equalGreat(strid)
                &&(strbrn.get("strid").equals(strid))){
            for(;i<strKey.length;i++) {
                // ตรวจว่ารหัสที่ต้องการเป็น parent ของระดับนี้หรือไม่
                if (var.charAt(0)==strKey[i].charAt(0)
                        &&(M.match(var.length()
                            ,var,0
                            ,strbrn.get("parentStrid"),0
                ))) {
                    return true;
                }
                // Moves the shared cursor to the parent record, so the next iteration tests the
                // level above.
                strbrn.equal(strbrn.get("parentStrid"));
            }
        } else {
            return false;
        }
        return false;
    }
    /*----- get sales_id ---------*/
    /*  appNo  ==> return string sales_id  ถ้าไม่เจอ return = null */
    String getSalesID(String yymm,String appNo) {
        // Opens the application file for the given yymm on every call. Returns null if the
        // application number is absent or its tempPolicyNo has no new-business record.
        Mrecord appln = Masic.opens("appln"+yymm+"@cunderwrite");
        if (appln.equal((appNo))&&nbfile.equal((appln.get("tempPolicyNo")))) {
            return nbfile.get("salesID");
        }
        return null;
    };

    /*----- get sales_id ---------*/
    /*  policyNo  ==> return string sales_id   */
    String getSalesID2(String policyNo,String policyType) throws Exception {
        String strFile = "ordmast";
        // Ten zeros is what the caller receives when the policy is not in the chosen master file.
        String spcSalesID = "0000000000";

        if (policyType.charAt(0)=='I')      strFile = "indmast";
        else if(policyType.charAt(0)=='W')  strFile = "whlmast";else{strFile = "ordmast";}
		Mrecord ord = CFile.opens(strFile+"@mstpolicy");
        if (ord.equal(policyNo)) {
            spcSalesID = ord.get("salesID");
        }
        return spcSalesID;
    };

}
