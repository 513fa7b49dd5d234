/*
 * Collects direct-marketing applications for one channel whose effective date lies between a start
 * date and an end date, returning them as six-field rows for export. The four string parameters
 * are channel, a yymm period, start date and end date. Up to three monthly dmapplication tables
 * are scanned.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class GetTextToOutSource extends MrteUsr {
  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param, 4);
  }
  public Object result(Object param) throws Exception {
    String [] pSt = (String []) param;
    String channel=pSt[0];
    String yymm = pSt[1];
    String sDate = pSt[2];
    String eDate = pSt[3];
    Vector vResult = new Vector();
    // Steps the period back one month. For 6801 the month 01 becomes 00, so the year is
    // decremented and the month set to 12, giving 6712.
    yymm = yymm.substring(0,2)+M.dec(yymm.substring(2));
    if(M.match(2,yymm.substring(2),0,"00",0))
      yymm = M.dec(yymm.substring(0,2))+"12";
    // Pass 0 reads the month before the given period. Pass 1 reads the month of sDate, taken from
    // characters 2 to 5, so sDate must carry the period there. Pass 2 reads the month after it.
    // Any table that does not exist is skipped.
    for(int i=0;i<=2;i++){
      if(i==1)
        yymm = sDate.substring(2,6);
      else if(i==2)
        yymm = DateInfo.nextMonth(sDate,1).substring(2,6);
      System.out.println(">>> yymm : "+yymm);
      if(DBFactory.isExist("dmapplication"+yymm,"cunderwrite")){
        XTempList appFile = new  SelectDmapplicationYYMMCunderwrite().selectAllByPolicyNo(yymm);
        boolean st = appFile.first();
        while(st){
          // The date bounds are inclusive and compared as strings, so both dates need the same
          // fixed-width layout as effectiveDate.
          if(!(M.itis(appFile.get("policyNo"),'0')) &&
          M.cmps(channel,appFile.get("channelCode"))==0 &&
              !(M.itis(appFile.get("effectiveDate"),'0')) && 
          M.cmps(sDate,appFile.get("effectiveDate"))<=0 &&
          M.cmps(eDate,appFile.get("effectiveDate"))>=0){
            String [] data = new String[6];
            data[0] = appFile.get("policyNo");
            data[1] = appFile.get("appRefNo");
            // Names are trimmed and then right-padded with spaces to 30 characters for the
            // fixed-width output.
            int len = appFile.get("firstName").trim().length();
            int blen = 30 - len;
            data[2] = appFile.get("firstName").trim()+M.clears(' ',blen);
            len = appFile.get("lastName").trim().length();
            blen = 30 - len;
            data[3] = appFile.get("lastName").trim()+M.clears(' ',blen);
            data[4] = appFile.get("soundApp").charAt(0)=='S'?"S":"N";
            data[5] = appFile.get("effectiveDate");
            vResult.addElement(data);
          }
          st = appFile.next();
        }
      }
    }
    return vResult;
  }
}
