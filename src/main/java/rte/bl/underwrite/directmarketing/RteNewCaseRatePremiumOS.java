/*
 * Lists, for one channel, each direct-marketing application whose deciding date lies in a given
 * date range. Each row carries {dateType, effDate, policyNo, planCode, firstName, lastName, FYP,
 * AFYP, "1"}. The request is a Vector giving the year-month, the range ends, a report type, the
 * channel and a policy-series selector. The report type sets how many monthly tables before the
 * year-month are scanned and whether the day-11 split applies. Figures come from getPremiumMode
 * and a policy-age period count, and plans DB, DC and DN are recomputed in mode "1".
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

public class RteNewCaseRatePremiumOS extends MrteUsr {

    /**
     * Only the container type is checked; result then casts elements 0-5 to String, so a shorter
     * Vector or a non-String element throws there.
     */
    public boolean paramOK(Object param) {
          if(param instanceof Vector)
              return true;
          return false;
      }

      public Object result(Object param) throws Exception {
          Vector vdata = (Vector) param;
          // Element order is yymm, sDate, eDate, type, channelCode, policy; yymm is a
          // six-character year-month, and the dates are compared as text against eight-character
          // dates.
          String yymm=(String)vdata.get(0),YYMMX="",effDate="";
          String sDate=(String)vdata.get(1),eDate=(String)vdata.get(2);
          String type=(String)vdata.get(3),channelCode=(String)vdata.get(4);
          String policy=(String)vdata.get(5);
          
          String dateType="";
          String periodNo="",polAge="",FYP="0",AFYP="0";
          // Start offset c is -1 by default, -2 for type "2" and -14 for type "3", so those types
          // scan 3, 4 or 16 monthly tables respectively.
          int c=-1;
          if(type.equals("2"))
              c=-2;
          if(type.equals("3"))
              c=-14;
          
          XTempList xapp = null;
          String[] data=null;
          Vector vFile=new Vector();
          SelectDmapplicationYYMMCunderwrite selApp = new SelectDmapplicationYYMMCunderwrite();

          for(int i=c;i<=1;i++) {
              YYMMX = DateInfo.nextMonth(yymm+"01", i).substring(2, 6);
              System.out.println("YYMM : "+YYMMX);
              if(DBFactory.isExist("dmapplication"+YYMMX,"@cunderwrite")){
                  xapp = selApp.selectAllByPolicyNo(YYMMX);
                  for(boolean more=xapp.first();more;more=xapp.next()){
                      // The record's channelCode must match the requested one exactly, character
                      // for character, since the field is not trimmed here.
                      if(channelCode.compareTo(xapp.get("channelCode"))==0){
                          // policy "1"/"2"/"3" select the 90/91/92 series; any other value takes all
                          if((policy.equals("1")?xapp.get("policyNo").startsWith("90"):policy.equals("2")?xapp.get("policyNo").startsWith("91"):(policy.equals("3")?xapp.get("policyNo").startsWith("92"):true))){
                              effDate = xapp.get("effectiveDate");
                              if(xapp.get("policyNo").startsWith("92"))
                                  effDate = xapp.get("policyDate");
                              // Both range ends are inclusive, as plain text comparison; for
                              // example, sDate "20240301" and eDate "20240331" admit "20240301"
                              // through "20240331".
                              if(sDate.compareTo(effDate)<=0 && eDate.compareTo(effDate)>=0) {
                                  dateType="1";
                                  // dateType becomes "2" for any effDate on or after day 11 of
                                  // yymm, including later months, unless type is "3"; for example,
                                  // with yymm "202403", "20240310" gives "1" and "20240405" gives
                                  // "2".
                                  if(effDate.compareTo(yymm+"11")>=0 && !type.equals("3"))
                                      dateType="2";
                                  periodNo="00";
                                  polAge=Insure.calPolicyAge(xapp.get("effectiveDate"), xapp.get("dueDate"));
                                  FYP=M.addnum(xapp.get("lifePremium"), xapp.get("riderPremium"));
                                  AFYP=getPremiumMode(FYP,xapp.get("mode"));
                                  System.out.println("polAge:"+polAge);
                                  if(!M.itis(polAge.substring(4),'0'))
                                      periodNo="01";
                                  // Mode '0' sets periodNo to polAge characters 2-3 added to "00"
                                  // or "01"; every other mode uses "01".
                                  if(xapp.get("mode").charAt(0)=='0')
                                      periodNo=M.addnum(polAge.substring(2,4),periodNo);
                                  else 
                                      periodNo="01";
                                  FYP=M.multiply(FYP,periodNo,0);
                                  
                                  // Only mode "1" of DB, DC and DN is recomputed: FYP becomes the
                                  // premium sum times 12, less a 0.05 share for DN, and AFYP
                                  // equals it; DN2 is not listed.
                                  if("DB".equals(xapp.get("planCode").trim()) || "DC".equals(xapp.get("planCode").trim()) || "DN".equals(xapp.get("planCode").trim()) ){
                                      if("1".equals(xapp.get("mode").trim())){
                                          System.out.println("policyNo : "+xapp.get("policyNo")+" planCode : "+xapp.get("planCode"));
                                          //Annual Mode
                                          FYP=M.addnum(xapp.get("lifePremium"), xapp.get("riderPremium"));
                                          FYP=M.multiply(FYP,"12",0);
                                          if("DN".equals(xapp.get("planCode").trim()))
                                              FYP=M.subnum(FYP, M.multiply(FYP,"0.05",0));
                                          AFYP=FYP;
                                      }
                                  }
                                  // policyNo, firstName and lastName are stored untrimmed, while
                                  // planCode is trimmed.
                                  data = new String[]{dateType,effDate, xapp.get("policyNo"),
                                          xapp.get("planCode").trim(),xapp.get("firstName"),
                                          xapp.get("lastName"),FYP,AFYP,"1"};
                                  vFile.add(data);
                              }
                          }
                      }
                  }
              }
          }
          return vFile;
      }

     /**
      * Returns FYP times 12, 2 or 4 for modes '0', '2' and '4', and FYP unchanged for '1' and '9'.
      * Any other first character returns "0", and an empty mode throws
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
