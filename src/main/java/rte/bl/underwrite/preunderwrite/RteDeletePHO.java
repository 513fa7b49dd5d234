/*
 * Removes one application and the records tied to it from the underwriting files of the current
 * month. result takes the month suffix from the appno record for region 001 and type H. It then
 * deletes the application record, its address records, the hkbn record, every name record and
 * every rider record for the given application number. getRecord copies the current row of a
 * temporary list into a typed record, so its bean can supply the key for each delete.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.ArrayList;

import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.AppnoBean;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.HridYYMMRecord;
import layout.bean.cunderwrite.NameYYMMBean;
import layout.bean.cunderwrite.NameYYMMRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteDeletePHO extends MrteUsr {

  public boolean paramOK(Object param) {
    return param instanceof String;
  }
 
  @Override
  public Object result(Object param) throws Exception {
     
    int delcnt = 0;
    String app = (String) param;
    CunderwriteCenter cc = new CunderwriteCenter();
    AppnoBean appfile = cc.getAppnoByRegionCode(user, "001", "H");
    String yymm = "";
    if (appfile != null) {
      yymm = appfile.getYymm();
    }
         
    if(cc.getApplnYYMMByApplicationNo(user,yymm,app)!=null)
    {
      cc.deleteApplnYYMM(user,yymm,app);
      delcnt += 1;
    }
   
    //del address
    for(int i=1;i<3;i++)
    {
      String seq = M.itoc(i);
      Record adrr = cc.getAdrYYMMRecordBySequence(user,yymm,app,"I",seq);
      if(adrr!=null)
      {
        AdrYYMMBean adrBean = AdrYYMMRecord.getAdrYYMMBean(adrr);
        cc.deleteAdrYYMM(user,yymm,app,adrBean.getAddressType(),adrBean.getSequence());
      }
    }
    //delHkbn
    if(cc.getHkbnYYMMByApplicationNo(user,yymm,app)!=null){
      cc.deleteHkbnYYMM(user,yymm,app);
    }
     
    Record  r = null ;
   
    //Del Name
    SelectNameYYMMCunderwrite nyimm = new SelectNameYYMMCunderwrite();
    XTempList namelst = nyimm.selectByApplicationNo(yymm, app);
    // A fresh record is built for each name row so no field carries over from the previous row;
    // its sequence picks the name record to delete.
    for(boolean has = namelst.first();has;has=namelst.next()){
      r = NameYYMMRecord.getRecord(NameYYMMBean.newInstance());   
      r = getRecord(r, namelst);
      NameYYMMBean namebean =  NameYYMMRecord.getnameYYMMBean(r);
      cc.deleteNameYYMM(user, yymm, app, namebean.getSequence());
    }
    
    //Del Rider
    SelectHridYYMMCunderwrite hridlst = new SelectHridYYMMCunderwrite();
    XTempList lst = hridlst.selectByApplicationNo(yymm, app);
    HridYYMMBean hridbea = null;
    // Rider records are deleted by rider type, one delete per row returned for the application.
    for(boolean has = lst.first();has;has=lst.next()){
      r = HridYYMMRecord.getRecord(HridYYMMBean.newInstance());
      r = getRecord(r, lst);
      hridbea = HridYYMMRecord.getHridYYMMBean(r);
      cc.deleteHridYYMM(user, yymm, app, hridbea.getRiderType());
    }
    
    // Returns null whatever was deleted.
    return null;
  }

  /**
   * Copies every default field of the list's current row into record by field name and returns
   * that same record.
   */
  Record getRecord(Record record,XTempList list)
  {
    ArrayList flds = (ArrayList)list.getDefaultFields();
    String fld;
    for(int i=0;i<flds.size();i++){
      fld = (String)flds.get(i);
      record.set(fld, list.get(fld));
    }
    return record;
  }
  
  public static void main(String[] args) {
    try{
      System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
      RteDeletePHO x = new RteDeletePHO();
      x.result("007198520");
      System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
    }catch (Exception e) {
      System.out.println("Error : "+e.getMessage());
    }
  }
}
