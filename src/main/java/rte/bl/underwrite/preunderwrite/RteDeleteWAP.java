/*
 * Deletes a single application record from the current month's underwriting file, accepting only
 * application numbers that begin with WAP.
 */
package rte.bl.underwrite.preunderwrite;

import layout.bean.cunderwrite.AppnoBean;

import manit.Mrecord;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.DateInfo;

public class RteDeleteWAP extends MrteUsr {
  
  public boolean paramOK(Object param) {
    return param instanceof String;
  }
  
  Mrecord appFile;
  Mrecord hpolFile;
  
  @Override
  public Object result(Object param) throws Exception {
    int delcnt=0;
    String app = (String) param;
    CunderwriteCenter cc = new CunderwriteCenter();
    AppnoBean appfile = cc.getAppnoByRegionCode(user, "001", "H");
    
    // If no appno record exists for region 001 and type H, nothing is checked or deleted and null
    // is returned.
    if (appfile != null) {
      String yymm = appfile.getYymm();
      // The existence check runs before the prefix check, so a missing number gets the not-found
      // message whatever its prefix.
      if(cc.getApplnYYMMByApplicationNo(user,yymm,app)==null){
        throw new Exception("ไม่พบเลขคำขอที่ต้องการลบ");
      }
      
      if( !app.substring(0, 3).equals("WAP") ){
        throw new Exception("ลบเฉพาะคำขอ WAP เท่านั้น");
      }
      
      cc.deleteApplnYYMM(user,yymm,app);
    }
  
    return null;
  }
  
  public static void main(String[] args) {
    try{
      System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
      RteDeleteWAP x = new RteDeleteWAP();
      x.result("WAP057975");
      System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
    }catch (Exception e) {
      System.out.println("Error : "+e.getMessage());
    }
  }

}
