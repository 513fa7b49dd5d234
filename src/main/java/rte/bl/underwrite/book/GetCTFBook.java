package rte.bl.underwrite.book;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.ProcessID;

public class GetCTFBook extends MrteUsr {
  public boolean paramOK(Object param) { return param instanceof String; }
  public GetCTFBook() { user = UserInfo.getInstance(); }
  //
  public Object result(Object param) throws Exception {
    System.out.println("---- GetCTFBook EDM Ver...");
    String receive = "00000000";
    String policyNo = param.toString();
    //
    CbranchCenter cc = new CbranchCenter();
    SelectJobYYMMCunderwrite sj = new SelectJobYYMMCunderwrite();
    Record rac = cc.getNbapplicationRecordByTempPolicyNo(user, policyNo);
    if(rac == null)    return receive;
    XTempList  xc = sj.selectByApplicationNo(rac.get("yymm"), rac.get("applicationNo"));
    for(boolean ok = xc.first(); ok; ok = xc.next()) {
      if(xc.get("processNo").compareTo(ProcessID.INFORM_EXTRA_PREMIUM) != 0)    continue;
      if(M.itis(xc.get("psReceiveDate"), '0'))    continue;
      // reject ctf
      if(xc.get("remark").indexOf(M.stou("ยกเลิก")) >= 0)    continue;
      System.out.println("app - " + xc.get("seqNo"));
      receive = xc.get("psReceiveDate");
    }
    return receive;
  }
  //
  public static void main(String a[]) {
    try {
      System.out.println((String)(new GetCTFBook()).result(a[0]));
    }
    //
    catch(Exception e) { System.out.println(e.getMessage()); }
  }
}
