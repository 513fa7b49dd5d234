/*
 * Finds the data needed to print a receipt for one policy and pay period, and returns it as a
 * Vector whose element positions are fixed by the order of the addElement calls. A pending record
 * in the temporary receipt file, matched on policy number alone, takes precedence. Otherwise the
 * direct-marketing payment file is searched on policy plus period. A match with status 'C' is
 * used, and status 'P' is rejected as already printed. The shared receipt-number range record
 * supplies the receipt number, and an exhausted range is flagged and refused.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.underwrite.DMUtility;

public class SearchPrintRpNo extends Mrte {
 
 /**
  * param = String[] {policyNo , payPeriod}
  */
   public boolean paramOK(Object param) {
    // The caller must pass something that CheckParam accepts as a two-element String array,
    // because result casts param to String[] and reads indexes 0 and 1.
    return CheckParam.checkStringArray(param,2);
   }
   
 /**
  * param = String[] {policyNo , payPeriod}
  * ค้นหา Policy ที่ต้องการพิมพ์ใบเสร็จ
  */
  public Object result(Object param) throws Exception {
   boolean foundPol = false;
   boolean foundReceipt = false;
   Vector vResult = new Vector();
   String[] st = (String[])param;
   String policyNo = st[0];
   String payPeriod = st[1];
   int count = 0;
   // These are only initial values: every path that reaches the result list has overwritten them,
   // since a miss throws at the foundPol check.
   String pperiod = "0000",mode="0",premium="000000000",dueDate="00000000",payDate="00000000";
   String errReq = M.stou("ไม่พบชื่อผู้เอาประกันในข้อมูลหลัก");
   String errAmt = M.stou("ไม่พบที่อยู่ผู้เอาประกันในข้อมูลหลัก");
   String foundRP = M.stou("พิมพ์ใบเสร็จงวดนี้ไปแล้ว");
   String errRec = M.stou("ยังไม่ได้ระบุวันชำระเบี้ยประกัน");
   Mrecord trpno = CFile.opens("temprppayment@unwmarketmaster");
   Mrecord dmpay = CFile.opens("dmrppayment@unwmarketmaster");
   Mrecord range = CFile.opens("trprange@unwmarketmaster");
   Record ord = DMUtility.getMasterByPolicy(policyNo);
   if(ord == null)
    throw new RteException(M.stou("ไม่พบเลขที่กรมธรรม์"+policyNo+M.stou("นี้")),9);
   // equalGreat positions on the first key not below policyNo, so the exact compare is what
   // confirms a hit. This file ignores the requested payPeriod and uses the period stored in its
   // record.
   boolean status = (trpno.equalGreat(policyNo) && policyNo.compareTo(trpno.get("policyNo")) == 0);
   if(status) {
    foundPol = true;
    pperiod=trpno.get("payPeriod");
    mode=trpno.get("mode");
    premium=trpno.get("premium");
    dueDate=trpno.get("dueDate");
    payDate=trpno.get("payDate");
   }
   else if(dmpay.equalGreat(policyNo+payPeriod) && policyNo.compareTo(dmpay.get("policyNo")) == 0 && payPeriod.compareTo(dmpay.get("payPeriod")) == 0) {
    if(dmpay.get("status").charAt(0) == 'P') {
     throw new RteException(policyNo+" "+foundRP,9);
    }
    else if(dmpay.get("status").charAt(0) == 'C') {
     foundPol = true;
     pperiod=dmpay.get("payPeriod");
     mode=dmpay.get("mode");
     premium=dmpay.get("premium");
     dueDate=dmpay.get("dueDate");
     payDate=dmpay.get("payDate");
    }
   }
   if(!foundPol) {
    throw new RteException(M.stou("ไม่พบข้อมูลสำหรับการพิมพ์ใบเสร็จ"),9);
   }
   
   String currentRpno = "000000000000";
   int rpremain = 0;
   if(range.equal("*")) {
    currentRpno = range.get("current");
    // The count is inclusive of both ends; for example current 98 and maxRpno 100 gives 100-98+1 =
    // 3 numbers left, and it reaches 0 only once current passes maxRpno.
    rpremain = Integer.parseInt(range.get("maxRpno")) - Integer.parseInt(currentRpno)+1;
    if(rpremain <= 0) {
     // The flag is written to the range record before the exception, so the exhausted state
     // persists for later calls.
     range.set("flag","X");
     range.update();
     throw new RteException(M.stou("ช่วงเลขที่ใบเสร็จหมด กำหนดใหม่"),9);
    }
    TLPlan tlp = PlanSpec.getPlan(ord.get("planCode"));
    String[] addr = DMUtility.getMasterAddress2Line(policyNo);
    vResult.addElement(policyNo);
    vResult.addElement(pperiod);
    vResult.addElement(DMUtility.getMasterName(policyNo,0));
    vResult.addElement(ord.get("planCode"));
    vResult.addElement(tlp.name());
    vResult.addElement(ord.get("unitCode"));
    vResult.addElement(mode);
    vResult.addElement(tlp.endowmentYear(ord.get("insuredAge")));
    vResult.addElement(tlp.payYear(ord.get("insuredAge")));
    vResult.addElement(ord.get("effectiveDate"));
    // The current receipt number is only read here; result does not change the range record when
    // it succeeds.
    vResult.addElement(currentRpno);
    vResult.addElement(ord.get("sum"));
    vResult.addElement(premium);
    vResult.addElement(dueDate);
    vResult.addElement(ord.get("branch"));
    vResult.addElement(Branch.getBranchName(ord.get("branch")));
    vResult.addElement(Branch.getBranchPhone(ord.get("branch")));
    vResult.addElement(addr[0]);
    vResult.addElement(addr[1]);
    // Empty strings hold the fixed positions of fields that have no value, so the later elements
    // keep their indexes.
    vResult.addElement("");//tumbon
    vResult.addElement("");//amphur
    vResult.addElement("");//province
    vResult.addElement("");//zipcode
    vResult.addElement(ord.get("medical"));
    vResult.addElement("");//อสม.รับผิดชอบ
    vResult.addElement("");
    vResult.addElement(payDate);
    
    return vResult;
   }
   else
    throw new RteException(M.stou("ไม่พบช่วงเลขที่ใบเสร็จ"),9);
  }
}
