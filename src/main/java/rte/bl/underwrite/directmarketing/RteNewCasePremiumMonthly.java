/*
 * Builds, for a requested month given as a six-character year-month string, one row for each
 * direct-marketing application whose deciding date falls in that month. result reads the
 * dmapplication tables from two months before to one month after the request, through
 * SelectDmapplicationYYMMCunderwrite, and picks that date according to the policy-number series.
 * getPremiumMode gives the annualised premium from the payment-mode code. For plans DB, DC, DN and
 * DN2, certain modes then have both figures recomputed. main runs the whole report for the first
 * command-line argument.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteNewCasePremiumMonthly extends MrteUsr {

    public boolean paramOK(Object param) {
          if(param instanceof String)
              return true;
          return false;
      }

      /**
       * Runs the report for the year-month in args[0] under UserInfo.getInstance() and prints only
       * the Result status, not the rows; with no argument the args[0] access throws.
       */
      public static void main(String args[]) {
          RteNewCasePremiumMonthly rte = new RteNewCasePremiumMonthly();
          Result res = rte.execute(UserInfo.getInstance(),args[0]);
              System.out.println("-- status = "+res.status());
      }


      /**
       * Returns a Vector of String[5] rows {channelCode, planCode, FYP, AFYP, "1"}; periodNo,
       * polAge, FYP and AFYP are shared loop variables, and each one is reassigned for every
       * matching record before it is stored.
       */
      public Object result(Object param) throws Exception {
          String YYMM=(String)param,YYMMX="",effDate="";
          String periodNo="",polAge="",FYP="0",AFYP="0";
          String[] data=null;
          Vector vFile=new Vector();
          SelectDmapplicationYYMMCunderwrite selApp = new SelectDmapplicationYYMMCunderwrite();
          XTempList xtApp=null;

          // Offsets -2 through 1 give four table suffixes; a table that does not exist is skipped,
          // and every record in the others is tested against YYMM.
          for(int i=-2;i<=1;i++) {
              // YYMM plus "01" forms a full date, and characters 2-5 of the date that
              // DateInfo.nextMonth returns become the suffix; for example "20240101" gives "2401"
              // and the table dmapplication2401.
              YYMMX = DateInfo.nextMonth(YYMM+"01", i).substring(2, 6);
              System.out.println("YYMM : "+YYMMX);
              if(DBFactory.isExist("dmapplication"+YYMMX, "cunderwrite")){
                  xtApp=selApp.selectAllByPolicyNo(YYMMX);
                  for(boolean more=xtApp.first();more;more=xtApp.next()){
                      effDate = xtApp.get("effectiveDate");
                      // The 92 series is dated by policyDate and the 91 series by its year-shifted
                      // effective date; every other series keeps effectiveDate.
                      if(xtApp.get("policyNo").startsWith("92")) {
                          effDate = xtApp.get("policyDate");
                      }else if(xtApp.get("policyNo").startsWith("91")) {
                          // day and month of the effective date, moved into the requested year
                          effDate = YYMM.substring(0,4)+xtApp.get("effectiveDate").substring(4);
                      }
                      System.out.println(xtApp.get("policyNo")+" effDate : "+effDate+" effectiveDate app : "+xtApp.get("effectiveDate"));
                      // The dates are fixed-width digit strings, so equal first six characters
                      // mean the requested month; a 91-series case already carries YYMM's year, so
                      // only its month can differ. For example, YYMM "202403" and effectiveDate
                      // "20210315" give "20240315", which matches.
                      if(YYMM.compareTo(effDate.substring(0,6))==0) {
                          periodNo="00";
                          // polAge is computed from the chosen effDate, so 91-series cases use the
                          // year-shifted date here.
                          polAge=Insure.calPolicyAge(effDate, xtApp.get("dueDate"));
                          FYP=M.addnum(xtApp.get("lifePremium"), xtApp.get("riderPremium"));
                          AFYP=getPremiumMode(FYP,xtApp.get("mode"));
                          System.out.println("polAge:"+polAge);
                          // periodNo becomes "01" when M.itis fails on polAge from index 4 onward.
                          // Only mode '0' keeps that value and adds polAge characters 2-3 to it;
                          // every other mode resets it to "01".
                          if(!M.itis(polAge.substring(4),'0'))
                              periodNo="01";
                          if(xtApp.get("mode").charAt(0)=='0')
                              periodNo=M.addnum(polAge.substring(2,4),periodNo);
                          else 
                              periodNo="01";
                          FYP=M.multiply(FYP,periodNo,0);
                          // For plans DB, DC, DN and DN2, the FYP and AFYP from above are replaced
                          // in the modes handled below; in other modes, and for other plans, they
                          // stand.
                          if("DB".equals(xtApp.get("planCode").trim()) || "DC".equals(xtApp.get("planCode").trim()) || "DN".equals(xtApp.get("planCode").trim()) || "DN2".equals(xtApp.get("planCode").trim()) ){
                              // Mode "1": FYP is the premium sum times 12, less a 0.05 share of
                              // that for DN and DN2, and AFYP equals FYP; for example, 1000 gives
                              // 12000, or 11400 for DN.
                              if("1".equals(xtApp.get("mode").trim())){
                                  System.out.println("policyNo : "+xtApp.get("policyNo")+" planCode : "+xtApp.get("planCode"));
                                  //Annual Mode
                                  FYP=M.addnum(xtApp.get("lifePremium"), xtApp.get("riderPremium"));
                                  FYP=M.multiply(FYP,"12",0);
                                  
                                  if("DN".equals(xtApp.get("planCode").trim()) || "DN2".equals(xtApp.get("planCode").trim()) )
                                      FYP=M.subnum(FYP, M.multiply(FYP,"0.05",0));
                                  
                                  AFYP=FYP;
                              }else if("2".equals(xtApp.get("mode").trim()) && "DN2".equals(xtApp.get("planCode").trim())){
                                  System.out.println("policyNo : "+xtApp.get("policyNo")+" planCode : "+xtApp.get("planCode"));
                                  //Semi Anual Mode
                                  FYP=M.addnum(xtApp.get("lifePremium"), xtApp.get("riderPremium"));
                                  FYP=M.multiply(FYP,"6",0);
                                  FYP=M.subnum(FYP, M.multiply(FYP,"0.05",0));
                                  AFYP=M.multiply(FYP, "2",0);
                                  
                              }else if("5".equals(xtApp.get("mode").trim()) && "DN2".equals(xtApp.get("planCode").trim())){
                                  System.out.println("policyNo : "+xtApp.get("policyNo")+" planCode : "+xtApp.get("planCode"));
                                  FYP=M.addnum(xtApp.get("lifePremium"), xtApp.get("riderPremium"));
                                  FYP=M.multiply(FYP,"24",0);
                                  FYP=M.subnum(FYP, M.multiply(FYP,"0.10",0));
                                  AFYP=FYP;
                              }
                          }
                          
                          System.out.println("policyNo : "+xtApp.get("policyNo")+" planCode : "+xtApp.get("planCode"));
                          data = new String[]{xtApp.get("channelCode").trim(),
                                  xtApp.get("planCode").trim(),FYP,AFYP,"1"};
                          vFile.add(data);
                      }
                  }
              } 
          }
          System.out.println("vFile size = "+vFile.size());
          return vFile;
      }


     /**
      * Uses the first character of mode to pick the factor on FYP: '0' gives 12, '2' gives 2, '4'
      * gives 4 and '5' gives 24, while '1' and '9' return FYP unchanged. Any other character
      * returns "0", and an empty mode throws StringIndexOutOfBoundsException.
      */
     private String getPremiumMode(String FYP, String mode) throws Exception {
          String AFYP = "0";
          switch (mode.charAt(0)) {
              case '0':
                  AFYP = M.multiply(FYP,"12",0);
                  break;
              case '1':
                  AFYP = FYP;
                  break;
              case '2':
                  AFYP = M.multiply(FYP,"2",0);
                  break;
              case '4':
                  AFYP = M.multiply(FYP,"4",0);
                  break;
              case '5':
                  AFYP = M.multiply(FYP,"24",0);
                  break;    
              case '9':
                  AFYP = FYP;
                  break;
          }
          return AFYP;
      }
}
