/*
 * Produces, for a six-character year-month, one {channelCode, planCode, FYP, AFYP, "1"} row for
 * each direct-marketing application effective in that month. It scans the tables of the month
 * before, the month itself and the month after. Each table is first checked with
 * CFile.isFileExist, then opened as an Mrecord through Masic.opens and walked record by record.
 * AFYP comes from getPremiumMode, FYP is the premium sum times a period count, and no plan code
 * gets special treatment.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteNewCasePremiumMonthly1 extends Mrte {

    public boolean paramOK(Object param) {
          if(param instanceof String)
              return true;
          return false;
      }

      public Object result(Object param) throws Exception {
          String YYMM=(String)param,YYMMX="",effDate="";
          String periodNo="",polAge="",FYP="0",AFYP="0";
          String[] data=null;
          Vector vFile=new Vector();
          Mrecord app=null;

          // Offsets -1 to 1 name three tables such as dmapplication2403@cunderwrite; any that does
          // not exist is skipped.
          for(int i=-1;i<=1;i++) {
              YYMMX = DateInfo.nextMonth(YYMM+"01", i).substring(2, 6);
              System.out.println("YYMM : "+YYMMX);
              if(CFile.isFileExist("dmapplication"+YYMMX+"@cunderwrite")){
                  app = Masic.opens("dmapplication"+YYMMX+"@cunderwrite");
                  for(boolean more=app.first();more;more=app.next()){
                      effDate = app.get("effectiveDate");
                      // Only the 92 series takes its month from policyDate; every other series
                      // uses effectiveDate.
                      if(app.get("policyNo").startsWith("92"))
                          effDate = app.get("policyDate");
                      if(YYMM.compareTo(effDate.substring(0,6))==0) {
                          periodNo="00";
                          // polAge always starts from effectiveDate, even when policyDate chose
                          // the month.
                          polAge=Insure.calPolicyAge(app.get("effectiveDate"), app.get("dueDate"));
                          FYP=M.addnum(app.get("lifePremium"), app.get("riderPremium"));
                          AFYP=getPremiumMode(FYP,app.get("mode"));
                          System.out.println("polAge:"+polAge);
                          if(!M.itis(polAge.substring(4),'0'))
                              periodNo="01";
                          // Only mode '0' keeps a periodNo built from polAge characters 2-3 plus
                          // the "00"/"01" start; every other mode multiplies by "01".
                          if(app.get("mode").charAt(0)=='0')
                              periodNo=M.addnum(polAge.substring(2,4),periodNo);
                          else 
                              periodNo="01";
                          FYP=M.multiply(FYP,periodNo,0);
                          data = new String[]{app.get("channelCode").trim(),
                                  app.get("planCode").trim(),FYP,AFYP,"1"};
                          vFile.add(data);
                      }
                  }
              }
          }
          return vFile;
      }

     /**
      * Factors by first mode character are '0' 12, '2' 2 and '4' 4, with '1' and '9' unchanged.
      * Any other character, including '5', yields "0", and an empty mode throws
      * StringIndexOutOfBoundsException.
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
              case '9':
                  AFYP = FYP;
                  break;
          }
          return AFYP;
      }
}
