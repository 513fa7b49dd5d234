/*
 * Rebuilds the risk tallies for one month, given as YYYYMM. clearFile runs first: it deletes the
 * month's 'P' rows from prescoringYYYY and calls CFile.build for misscoringYYYY, and only after
 * that is fmis opened. The first pass tallies every non-'P' prescoring row. The second pass
 * inserts a 'P' prescoring row for each qualifying daily policy found in firstissue and tallies
 * it. The fields fpre, fmis and mm are shared by all three steps.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

/**
 * Title:        System Life
 * Description:  ตารางเพื่อ สรุปข้อมูลตาม approveno
 * Input Parmameter   YYYYMM
 */
public class MISScoring{
  Vector vreturn;
  Mrecord fpre,fmis;
  String mm;
    /**
     * dt needs at least six characters: the first four name the year files and characters 5 to 6
     * become mm.
     */
    public MISScoring(String dt) throws Exception {
        fpre = CFile.opens("prescoring" + dt.substring(0, 4) + "@cumis");
        Mrecord ffirst = CFile.opens("firstissue@mstpolicy");
        Mrecord fdly = CFile.opens("daily" + dt + "@cunderwrite");

        mm = dt.substring(4, 6);
        System.out.println("YYYYMM="+dt);
        clearFile(dt.substring(0,4));

        fmis = CFile.opens("misscoring" + dt.substring(0, 4) + "@cunderwrite");
        boolean more = fpre.first();
        // This pass reads fpre from first to last with no month filter, so qualifying rows of
        // every month are tallied under mm. Because attachment is "N", which is non-blank,
        // low-risk rows without a 4 or 5 reserve land in lowRiskH.
        while (more) {
            if(fpre.get("conclude").charAt(0) != 'P')//ไม่ รวม สถิติ ที่เสนอ ไม่ออกกรมะ
                summary(fpre.get("conclude"), fpre.get("reserve"), fpre.get("score"), "N");
            more = fpre.next();
        }
        System.out.println("summary refuse >> insert to @misscoring");

        String appNo;
        more = fdly.first();
        while (more) {
            // Only daily policies present in firstissue whose policyType does not start with 'R'
            // are used, and each one is both stored in fpre and tallied.
            if(ffirst.equal(fdly.get("policyNo")) && 
               fdly.get("policyType").charAt(0)!='R'){
                String s = ffirst.get("scoreApproved");
                // Clearing with '0' leaves reserve in its cleared state when firstissue's reserve
                // is blank; otherwise only its first character is copied.
                fpre.set('0');
                fpre.set("month", mm);
                fpre.set("conclude", "P");
                fpre.set("yymm", fdly.get("yymm"));
                appNo = fdly.get("applicationNo");
                fpre.set("applicationNo", appNo);
                fpre.set("score", s);
                if (ffirst.get("reserve").trim().length() > 0)
                    fpre.set("reserve", ffirst.get("reserve").substring(0, 1));
                fpre.insert();
                // An empty reserve is passed here, so these rows never take the 4/5 reserve bucket
                // and are placed by score and attachment only.
                summary("P", "", s, fdly.get("attachment"));
            }
            more = fdly.next();
        }
  }
//----------------------------//
//----  clear file  ---------//
//--------------------------//
void clearFile(String yyyy)throws Exception{
 // Scans from equal(mm) while month still equals mm and deletes only rows whose conclude starts
 // with 'P'. This way a rerun does not double the rows the daily pass inserts, and non-'P' rows
 // are kept.
 System.out.println("CLEAR FILE prescoringYYYYMM@cumis");
 boolean more = fpre.equal(mm);
 while(more && fpre.get("month").equals(mm)){
   if(fpre.get("conclude").charAt(0)=='P'){
     System.out.println(fpre.get("month")+":"+fpre.get("conclude")+":"
                       +fpre.get("yymm")+":"+fpre.get("applicationNo")+":"
                       +fpre.get("score")+":"+fpre.get("reserve"));
     fpre.delete();
   }
   more = fpre.next();  
 }
 System.out.println("--------------------------------OK");
 String fname = "misscoring"+yyyy;
 System.out.println("CLEAR FILE misscoringYYYYMM@cunderwrite");
 CFile.build("cunderwrite",fname);
 System.out.println("--------------------------------OK");
}
//--------------------------------//
//---------  summary by month --//
//------------------------------//
void summary(String concl,String reserve,String score,String attachment){
 // Finds or creates the fmis row keyed by mm plus conclude, then updates one bucket. The reserve
 // test comes first, so reserve "4" with score "300" counts in lowRiskB rather than highRisk.
 boolean more;
 more = fmis.equal(mm+concl);
 if(!more) { //Create record
     fmis.set('0');
     fmis.set("month",mm);
     fmis.set("type",concl);
 }
// summary by reserve
 if(reserve.trim().length()!=0 && (reserve.charAt(0)=='4' || reserve.charAt(0)=='5')){
// 2-1 low & reserved   4,5
     fmis.set("lowRiskB",M.inc(fmis.get("lowRiskB")));
 } else if(M.cmps(score,"250")>=0){ //#Found >= 250
// 2-2 high risk
     fmis.set("highRisk",M.inc(fmis.get("highRisk")));
 }else if (M.cmps(score,"100")>0){ //#Found > 100
// 2-3 Middle risk
     fmis.set("middleRisk",M.inc(fmis.get("middleRisk")));
 }else { // low risk and not reserve 2,3
     // In the lowest score band, a blank attachment goes to lowRiskB and any non-blank attachment
     // goes to lowRiskH.
     if (attachment.trim().length()==0)
         fmis.set("lowRiskB",M.inc(fmis.get("lowRiskB")));     
       else fmis.set("lowRiskH",M.inc(fmis.get("lowRiskH")));     
 } 
 if(!more){
     fmis.insert();
 }else fmis.update();
}
//-----------------------------------//
//****************** Main *****************
//----------------------------------//   
  public static void main(String[] args){
    try{
      // The exit status is 0 when the constructor completes and 2 after any exception.
      MISScoring mis = new MISScoring(args[0]);
      System.exit(0);
    }
    catch(Exception e){
      System.out.println("Error "+e.getMessage());
      System.exit(2);
    }
  }
}//End class
