package rte.bl.underwrite.book;

import insure.PlanSpec;
import insure.PlanType;

import java.util.Vector;

import layout.underwrite.Rpremiumreturn;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.BookText;
import utility.underwrite.UNW;

public class GetReturnPremium extends MrteUsr {
  public boolean paramOK(Object param) { return CheckParam.checkStringArray(param, 2); }
  //
  public static void main(String arg[]) throws Exception {
    try {
      GetReturnPremium grp = new GetReturnPremium();
      String res[] = (String[])grp.result(arg);
      for(int i = 0; i<res.length; i++)
        System.out.println(res[i]);
    }
    catch(Exception e) {
      System.out.println("Exception = " + e.getMessage());
    }
  }
  //
  public Object result(Object param) throws Exception {
    String param_array[] = (String[])param;
    String strYYMM   = param_array[0];
    String strBookNo = param_array[1];
    //
    CunderwriteCenter cc = new CunderwriteCenter();
    Record fu = cc.getUbookYYYYRecordByBookNo(user, strYYMM, strBookNo);
    if(fu == null)    exit(M.stou("ไม่พบหนังสือ"), 9);
    //
    if(fu.get("bookType").compareTo("03") != 0)    exit(M.stou("ประเภทหนังสือไม่ถูกต้อง"), 9);
    String applnYYMM   = fu.get("yymm");
    String referenceNo = fu.get("referenceNo");
    //
    Record fap = cc.getApplnYYMMRecordByApplicationNo(user, applnYYMM, referenceNo);
    System.out.println("YYMM = " + applnYYMM + " APPNO = " + referenceNo);
    if(fap == null)    exit(M.stou("ไม่พบคำขอที่ระบุ"), 9);
    //
    System.out.println("fap = " + fap.get("status"));
    //
    if("ABCZ".indexOf(fap.get("status")) < 0)    exit(M.stou("สถานะคำขอไม่ถูกต้อง"), 9);
    //
    SelectRefuseCunderwrite sr = new SelectRefuseCunderwrite();
    XTempList    ref = sr.selectByReferenceNo(referenceNo);
    if(!ref.first())    exit(M.stou("ไม่พบรายการปฏิเสธ refuse"), 9);
    /////////////////////////////////////////////
    String period[] = {"", ""};
    if(PlanType.isIndustrialPlan(fap.get("planCode"))) {
      period[0] = fap.get("effectiveDate");
      period[1] = DateInfo.nextMonth(fap.get("effectiveDate"), M.ctoi(fap.get("firstPay")) - 1);
      //
      period[0] = period[0].substring(4,6) + "/" + period[0].substring(0,4);
      period[1] = period[1].substring(4,6) + "/" + period[1].substring(0,4);
    }
    else {
      period[0] = "01/01";
      String payPeriod = UNW.getPayPeriod(fap.get("mode"), fap.get("firstPay"));
      //
      period[1] = payPeriod.substring(0,2) + "/" + payPeriod.substring(2);
    }
    //
    totalPaid(fap.get("tempPolicyNo"));
    //
    Rpremiumreturn rpr = new Rpremiumreturn();
    rpr.set("bookNo",   ref.get("bookNo"));
    rpr.set("refuseID", ref.get("refuseId"));
    rpr.set("branch",   ref.get("branchCode"));
    rpr.set("sendDate", ref.get("cancelDate"));
    rpr.set("insuredName", UNW.getFullName(fap.copy()));
    //
    String planName = PlanSpec.getPlan(ref.get("planCode")).name();
    if(ref.get("planCode").trim().startsWith("ZR"))
      planName = planName.substring(0, planName.lastIndexOf("("));
    //
    rpr.set("planName", planName);
    rpr.set("policyNo", ref.get("tempPolicyNo"));
    rpr.set("amount",   M.setlen(fap.get("totalPaid"), rpr.layout().length("amount")));
    rpr.set("firstPeriod", period[0]);
    rpr.set("lastPeriod",  period[1]);
    rpr.set("tempRpNo", ref.get("tempRpNo"));
    switch(ref.get("status").charAt(0)) {
      case 'A':
      case 'B' :
        if(PlanType.isIslamPlan(fap.get("planCode")))
          rpr.set("cause", M.stou("ปฏิเสธการรับเป็นสมาชิกตะกาฟุล"));
        else rpr.set("cause", BookText.TITLE_REFUSE);
        break;
      case 'C' :
        if(PlanType.isIslamPlan(fap.get("planCode")))
          rpr.set("cause", M.stou("ยกเลิกการรับเป็นสมาชิกตะกาฟุล"));
        else rpr.set("cause", BookText.TITLE_CANCEL);
        break;
      case 'Z' :
        if(PlanType.isIslamPlan(fap.get("planCode")))
          rpr.set("cause", M.stou("เลื่อนการรับเป็นสมาชิกตะกาฟุล"));
        else rpr.set("cause", BookText.TITLE_POSTPONE);
        break;
      default  :    rpr.set("cause", "");
    }
    //
    Vector v = new Vector();
    //
    v.add(new Boolean(PlanType.isIslamPlan(fap.get("planCode"))));
    v.add(rpr.toStrings());
    //
    return v;
  }
  ////////////////////////////////////////////////////////////
  private String totalPaid(String tempPolicyNo) throws Exception {
    if(tempPolicyNo.trim().length() == 0)    return "0";
    //
    Result re = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.GetPayment", "CHQ" + tempPolicyNo);
    if(re.status() != 0)    exit(re.value().toString(), re.status());
    return ((Object[])re.value())[1].toString();
  }
}
