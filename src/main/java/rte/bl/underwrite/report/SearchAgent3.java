/*
 * Walks back month by month through the daily underwriting files, from an end month to a start
 * month, and lists the policies sold under a chosen structure code in outfile<code>.txt. A
 * seller's sales ID comes from the application and new-business records, or from the policy master
 * when those are missing. The ID is then located in struct@sales and compared with the target code
 * by prefix, or by climbing parent links in findWhichPosition. The strbrn cursor is shared by both
 * steps, so the loop reselects key 1 before every lookup. The constructor does all the work and
 * terminates the JVM.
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
public class SearchAgent3 {
    TempFile tmp;
    Record mst;
    Mrecord ord,ind,ivf,daily,agentP,strbrn,nbfile;
    String str1,strTmp,yyyymm,startDate,endDate;
    boolean chk = false;
    boolean chkCode = false;
    String[] field ={"policyNo","preName","firstName","lastName","planCode","policyStatus",
                    "unit","insuredAge","effectiveDate","policyStatusDate","sum","lifePremium",
                    "detail","region"};
    int[] len = {8,20,30,30,4,1,1,2,8,8,9,9,80,300};
    String[] key = {"policyNo"};


    /**
     * str1 is the target structure code, compared on its first nine characters. start and endDate
     * are yyyymm months. The endDate parameter shadows the field and is the one stepped back each
     * month.
     */
    public SearchAgent3(String str1,String start,String endDate) {
        this.startDate = start;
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
            fout = new FileOutputStream("outfile"+str1+".txt");
        }catch(Exception err){
            System.out.println("err = "+err.getMessage());
        }
            // Each pass scans daily<endDate> and accepts effective months from startDate up to
            // that same month. A range of 200911 to 200912 therefore checks daily200912 for
            // 200911–200912, then daily200911 for 200911 only, and stops once endDate reaches
            // 200910.
            while(M.cmps(endDate,startDate)>=0) {
                System.out.println("yyyymm = "+endDate);
                daily = Masic.opens("daily"+endDate+"@cunderwrite");

                // This clears the field this.str1, while the matching below keeps using the str1
                // parameter.
                this.str1 = "";
                chkCode = false;
                // The loop ends only when next() finds no more records, since chkOk always answers
                // true. Clearing chkCode per record keeps an earlier match from being written
                // twice.
                for (boolean found = daily.first(); found && chkOk(found); found = daily.next()) {
                    chkCode = false;
                    if (daily.get("policyType").equals("R")) {} else {
                        int cmpStartDate = M.cmps(daily.get("effectiveDate").substring(0,6), startDate);
                        int cmpEndDate   = M.cmps(daily.get("effectiveDate").substring(0,6), endDate);
                        if((cmpStartDate)>=0
                                    &&(cmpEndDate<=0)) {
                            // get salesid
                            String spcSalesID = getSalesID(daily.get("yymm"),daily.get("applicationNo"));
                            // No application or new-business match, so the sales ID is read from
                            // the master file for the policy type. Ten zeros means it was not
                            // found there either, and the record is dropped.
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
                                // start(1) above restores the sales-ID key, which
                                // findWhichPosition switches to key 0. Sellers missing from the
                                // structure are dropped.
                                if (strbrn.equal(spcSalesID)==true) {
                                    // Strids other than A or B count only when they are D codes
                                    // agreeing with str1 in characters 1–8. B codes count when the
                                    // first nine characters agree. A codes, and B codes that do
                                    // not agree, go to the upward search.
                                    if ("AB".indexOf(strbrn.get("strid").charAt(0))<0) {
                                        if ((strbrn.get("strid").charAt(0)=='D')
                                            &&(strbrn.get("strid").substring(1,9).equals(str1.substring(1,9)))) {
                                            chkCode = true;
                                        }
                                    }
                                    else if(strbrn.get("strid").charAt(0)=='B'
                                            && strbrn.get("strid").substring(0,9).equals(str1.substring(0,9))){
                                        chkCode = true;
                                    }  else {
                                        // ไล่ขึ้นตามโครงสร้างเพื่อหาว่าอยู่ใต้รหัสที่ต้องการหรือไม่
                                        chkCode = findWhichPosition(strbrn.get("strid"),str1);
                                    }
                                } else {
                                    continue;
                                }
                        }
                        //       ถ้าอยู่ใต้สาขา ให้เขียนประเภทและเลขกรมธรรม์ลงไฟล์
                        if (chkCode==true) {
                            try {
                                // Writes policyType and policyNo together, then a CR LF pair.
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
        // Terminates the JVM when the month loop finishes.
        System.exit(0);
	}

    public boolean chkOk(boolean val) {
        return true;
    }
    public static void main(String[] args) {
        new SearchAgent3(args[0],args[1],args[2]);
	}

    /*-----  หาเดือนก่อนหน้าของ yyyymm ---------*/
    /*  เดือน 01 ให้ย้อนเป็นเดือน 12 ของปีก่อน  */
    public String previousYYYYMM(String yyyymm) {
        String mm = yyyymm.substring(4);
        String yyyy = yyyymm.substring(0,4);
        // Subtracts one from the month with M.dec. When that yields "00" the month becomes "12"
        // and the year drops by one, so 201001 gives 200912.
        String strTemp = M.dec(mm);
        if (M.cmps(strTemp,"00")==0) {
            strTemp = "12";yyyy = M.dec(yyyy);
        }
        return yyyy+strTemp;
    }

    /**
     * Looks for str1 among the parent codes above strid, testing at most the B, D and G levels in
     * that order, or only D and G when strid starts with B. A level matches when its letter equals
     * str1's first letter and M.match accepts str1 against parentStrid for str1's length from
     * offset 0. Returns false if strid is not found by key 0 or every level fails.
     */
    boolean findWhichPosition(String strid,String str1) {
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
                if (str1.charAt(0)==strKey[i].charAt(0)
                        &&(M.match(str1.length()
                            ,str1,0
                            ,strbrn.get("parentStrid"),0
                ))) {
                    return true;
                }
                // Steps the cursor up to the parent record before the next level is tested.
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
        // Opens appln<yymm>@cunderwrite on each call. Returns the new-business salesID only when
        // both the application and its tempPolicyNo record are found, and null otherwise.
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
        // Ten zeros is returned when the policy is missing from the master file.
        String spcSalesID = "0000000000";

        // policyType's first letter chooses indmast for I, whlmast for W and ordmast otherwise. An
        // empty string throws, which the constructor catches.
        if (policyType.charAt(0)=='I')      strFile = "indmast";
        else if(policyType.charAt(0)=='W')  strFile = "whlmast";else{strFile = "ordmast";}
		Mrecord ord = CFile.opens(strFile+"@mstpolicy");
        if (ord.equal(policyNo)) {
            spcSalesID = ord.get("salesID");
        }
        return spcSalesID;
    };

}
