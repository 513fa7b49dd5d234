/*
 * Collects the exclusion notes recorded against an application or policy number and returns them
 * as two vectors of string rows for display. getData reads impairment records whose reference
 * number matches into the first vector. It reads claim-side exclusion records whose policy number
 * matches into the second. getRiderName turns a rider code into a contract label, and getRecord
 * copies the current temporary-list row into a typed record.
 */
package rte.bl.underwrite.preunderwrite;

import insure.RiderType;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cclaim.ExcinsurBean;
import layout.bean.cclaim.ExcinsurRecord;
import layout.bean.cclaim.ExcriderBean;
import layout.bean.cclaim.ExcriderRecord;
import layout.bean.cunderwrite.ImpairmentBean;
import layout.bean.cunderwrite.ImpairmentRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.ClaimData;
import rte.bl.underwrite.datarequest.internal.SelectImpairmentCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteEndorsed extends MrteUsr {

  public boolean paramOK(Object param) {
    return param instanceof String;
  }

  @Override
  public Object result(Object param) throws Exception {
    return getData((String)param);
  }

  Vector[] getData(String appno)throws Exception {
    Vector v1= new Vector();
    Vector v2 = new Vector();
    Record r = null;
    
    SelectImpairmentCunderwrite imp = new SelectImpairmentCunderwrite();
    XTempList lst = imp.selectByReferenceNo(appno);
    for(boolean has = lst.first();has;has=lst.next()){
      r = ImpairmentRecord.getRecord(ImpairmentBean.newInstance());
      r = getRecord(r, lst);
      ImpairmentBean impbean = ImpairmentRecord.getImpairmentBean(r);
      String riderNam = getRiderName(impbean.getRiderSequence());
      
      String strstatus = "";
      // Only a status whose first character is O maps to Operator; any other first character gets
      // the underwriting label.
      if(impbean.getStatus().charAt(0) == 'O'){
        strstatus =  "Operator";
      }else{
        strstatus =  "Underwrting";    
      }
      
      String[] z = new String[]{riderNam,DateInfo.formatDate(1, impbean.getEffectiveDate()),impbean.getMessageLine1(),strstatus,impbean.getMessageLine2(),impbean.getMessageLine3()};
      v1.addElement(z);
      
    }
    
    //excinsur
    ClaimData claiddata = new ClaimData();
    XTempList exclst = claiddata.selectExcinsurByPolicyNo(appno);
    for(boolean has = exclst.first();has;has=exclst.next()){
      r = ExcinsurRecord.getRecord(ExcinsurBean.newInstance());
      r = getRecord(r, exclst);
      ExcinsurBean expbean = ExcinsurRecord.getExcinsurBean(r);
      
      XTempList excriderlst = claiddata.selectExcriderByPolicyNo(expbean.getPolicyNo());
      // Only the first excrider row of the policy supplies the rider label, and an excinsur record
      // with no excrider row adds nothing to the second vector.
      if(excriderlst.first()){
        r = ExcriderRecord.getRecord(ExcriderBean.newInstance());
        r = getRecord(r, excriderlst);
        ExcriderBean excrider = ExcriderRecord.getExcriderBean(r);
        String rd = getRiderName(excrider.getRiderType());
        // Exclusion rows hold rider label, formatted renewal date and the two detail lines.
        String[] y ={rd,DateInfo.formatDate(1, expbean.getRenewalDate()),expbean.getDetail1(),expbean.getDetail2()}; 
        v2.addElement(y);
      } 
    }
    
    Vector[] rtnVct = {v1,v2};
    return  rtnVct;
  }
  
  String getRiderName(String code) {
    String riderNam = "";
    // Branches are tried in order, so a code that passes more than one test takes the first label.
    // Codes 01, 02 and 03 are accepted alongside the RiderType checks, and anything unmatched gets
    // the BB label.
    if(RiderType.isAnySP(code) || RiderType.isVip(code)||code.compareTo("01")==0)
      riderNam = M.stou("สัญญาสุขภาพ");
    else if(RiderType.isRp(code) ||code.compareTo("02")==0)
      riderNam = M.stou("สัญญา รพ");
    else if(RiderType.isSr(code)||code.compareTo("03")==0)
      riderNam = M.stou("สัญญา สร");
    else
      riderNam = M.stou("สัญญา BB");
   
    return riderNam;
  }
  
  /**
   * Same field-by-field copy of the list's current row into record, returned for bean conversion.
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
      RteEndorsed x = new RteEndorsed();
      Vector[] y = (Vector[])x.result("10062551");
      
      Vector v1 = y[0];
      Vector v2 = y[1];
      
      System.out.println("*-*-chk v1 size : "+ v1.size());
      for(int i=0;i<v1.size();i++){
        String[] p = (String[])v1.get(i);
        for(int j=0;j<p.length;j++){
          System.out.println("j "+j+" = "+p[j]);
        }
      }
      
      System.out.println("*-*-chk v2 size : "+ v2.size());
      for(int i=0;i<v2.size();i++){
        String[] p = (String[])v2.get(i);
        for(int j=0;j<p.length;j++){
          System.out.println("j "+j+" = "+p[j]);
        }
      }
      
      System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
    }catch (Exception e) {
      System.out.println("Error : "+e.getMessage());
    }
  }

}
