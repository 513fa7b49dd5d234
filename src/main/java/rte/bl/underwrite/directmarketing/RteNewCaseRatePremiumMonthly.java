/*
 * Reports, for a six-character year-month, each direct-marketing application effective in that
 * month. Each row is tagged with a half-month marker instead of the channel: {dateType, planCode,
 * FYP, AFYP, "1"}. result reads four monthly tables through SelectDmapplicationYYMMCunderwrite,
 * from two months before through one month after. It derives AFYP by mode through getPremiumMode
 * and FYP from a period count. For plans DB, DC, DN and DN2 it then recomputes both figures in
 * modes "1" and "2".
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;

import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteNewCaseRatePremiumMonthly extends MrteUsr {

    public boolean paramOK(Object param) {
          if(param instanceof String)
              return true;
          return false;
      }

      public Object result(Object param) throws Exception {
          String YYMM=(String)param,YYMMX="",effDate="";
          String periodNo="",polAge="",FYP="0",AFYP="0";
          String dateType="";
          XTempList xapp = null;
          String[] data=null;
          Vector vFile=new Vector();
          SelectDmapplicationYYMMCunderwrite selApp = new SelectDmapplicationYYMMCunderwrite();

          // Offsets -2 to 1 select four tables; DBFactory.isExist skips any that does not exist in
          // cunderwrite.
          for(int i=-2;i<=1;i++) {
              YYMMX = DateInfo.nextMonth(YYMM+"01", i).substring(2, 6);
              System.out.println("YYMM : "+YYMMX);
              if(DBFactory.isExist("dmapplication"+YYMMX,"cunderwrite")){
                  xapp = selApp.selectAllByPolicyNo(YYMMX);
                  for(boolean more=xapp.first();more;more=xapp.next()){
                      effDate = xapp.get("effectiveDate");
                      // Only the 92 series is dated by policyDate; the rest keep effectiveDate.
                      if(xapp.get("policyNo").startsWith("92"))
                          effDate = xapp.get("policyDate");
                      if(YYMM.compareTo(effDate.substring(0,6))==0) {
                          // dateType is "1" for days 01-15 and "2" from day 16; for example, with
                          // YYMM "202403", "20240315" gives "1" and "20240316" gives "2".
                          dateType="1";
                          if(effDate.compareTo(YYMM+"16")>=0)
                              dateType="2";
                          periodNo="00";
                          // polAge uses effectiveDate even when policyDate selected the month.
                          polAge=Insure.calPolicyAge(xapp.get("effectiveDate"), xapp.get("dueDate"));
                          FYP=M.addnum(xapp.get("lifePremium"), xapp.get("riderPremium"));
                          AFYP=getPremiumMode(FYP,xapp.get("mode"));
                          System.out.println("polAge:"+polAge);
                          if(!M.itis(polAge.substring(4),'0'))
                              periodNo="01";
                          // Mode '0' keeps periodNo as polAge characters 2-3 added to the
                          // "00"/"01" start; every other mode uses "01".
                          if(xapp.get("mode").charAt(0)=='0')
                              periodNo=M.addnum(polAge.substring(2,4),periodNo);
                          else 
                              periodNo="01";
                          FYP=M.multiply(FYP,periodNo,0);
                          
                          
                          // The four plan codes have their figures replaced only in mode "1", or
                          // in mode "2" for DN2; otherwise the values above stay.
                          if("DB".equals(xapp.get("planCode").trim()) || "DC".equals(xapp.get("planCode").trim()) || "DN".equals(xapp.get("planCode").trim()) || "DN2".equals(xapp.get("planCode").trim()) ){
                              // Annual mode: FYP is the premium sum times 12, reduced by a 0.05
                              // share for DN or DN2, and AFYP equals it; for example, 1000 gives
                              // 11400 for DN.
                              if("1".equals(xapp.get("mode").trim())){
                                  System.out.println("policyNo : "+xapp.get("policyNo")+" planCode : "+xapp.get("planCode"));
                                  //Annual Mode
                                  FYP=M.addnum(xapp.get("lifePremium"), xapp.get("riderPremium"));
                                  FYP=M.multiply(FYP,"12",0);
                                  
                                  if("DN".equals(xapp.get("planCode").trim()))
                                      FYP=M.subnum(FYP, M.multiply(FYP,"0.05",0));
                                  if("DN2".equals(xapp.get("planCode").trim()))
                                      FYP=M.subnum(FYP, M.multiply(FYP,"0.05",0));
                                  
                                  AFYP=FYP;
                              }else if("DN2".equals(xapp.get("planCode").trim())
                                      && "2".equals(xapp.get("mode").trim())){
                                  // Here AFYP is doubled before the reduction, and the 0.05 share
                                  // is taken from the unreduced FYP; for example, 1000 gives FYP
                                  // 5700 and AFYP 12000 - 300 = 11700.
                                  System.out.println("policyNo : "+xapp.get("policyNo")+" planCode : "+xapp.get("planCode"));
                                  //Semi Anual Mode
                                  FYP=M.addnum(xapp.get("lifePremium"), xapp.get("riderPremium"));
                                  FYP=M.multiply(FYP,"6",0);
                                  
                                  AFYP=M.multiply(FYP,"2",0);
                                  AFYP=M.subnum(AFYP, M.multiply(FYP,"0.05",0));
                                  FYP=M.subnum(FYP, M.multiply(FYP,"0.05",0));
                                  
                              }
                          }
                          
                          // The first element is dateType, not channelCode, so these rows cannot
                          // be grouped by channel.
                          data = new String[]{dateType,
                                  xapp.get("planCode").trim(),FYP,AFYP,"1"};
                          vFile.add(data);
                      }
                  }
              }
          }
          return vFile;
      }

     /**
      * Factors by first mode character are '0' 12, '2' 2 and '4' 4, with '1' and '9' unchanged;
      * any other character gives "0", and an empty mode throws.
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
