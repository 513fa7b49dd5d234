/*
 * Records, looks up and reverses card payments kept in the dmedc tables for direct-marketing
 * policies. result picks one of four operations from the opcode string and creates the
 * CunderwriteCenter that every helper reaches through the shared field unw, so the helpers work
 * only after result has run. payProcess writes one dmedcdetail row per paid period and one dmedc
 * header for the whole charge. searchEDC and checkEDC read those rows back, and when a period has
 * no detail, checkEDC marks the matching recurring or direct-debit row C. voidProcess cancels a
 * header paid either today or on a given date, and in the second case it also writes refund
 * records.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmcreditcardBean;
import layout.bean.cunderwrite.DmcreditcardRecord;
import layout.bean.cunderwrite.DmdirectdebitBean;
import layout.bean.cunderwrite.DmdirectdebitRecord;
import layout.bean.cunderwrite.DmedcBean;
import layout.bean.cunderwrite.DmedcRecord;
import layout.bean.cunderwrite.DmedcdetailBean;
import layout.bean.cunderwrite.DmedcdetailRecord;
import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmmasterRecord;
import layout.bean.cunderwrite.DmrecuringBean;
import layout.bean.cunderwrite.DmrecuringRecord;
import layout.bean.cunderwrite.DmrefundcreditBean;
import layout.bean.cunderwrite.DmrefundcreditRecord;
import layout.bean.cunderwrite.DmrefundmainBean;
import layout.bean.cunderwrite.DmrefundmainRecord;
import layout.bean.cunderwrite.DmrpinterestBean;
import layout.bean.cunderwrite.DmrpinterestRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmedcdetailCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrefundmainCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

/** รับค่ามาตรวจสอบการชำระเงินผ่าน EDC
 */
public class ProcessEDC extends MrteUsr
{
  /**
   * Set anew by each result call and read by every helper; it stays null until result runs.
   */
  CunderwriteCenter unw;
  public boolean paramOK(Object param)
  {
    if(param instanceof Object[])
      return true;
    return false;
  }
  public Object result(Object param)throws Exception
  {
    System.out.println("ProcessEDC");
    unw = new CunderwriteCenter();
    Object[] para = (Object[])param;
    String trans = (String)para[0];
    System.out.println("trans : "+trans);
    // An opcode other than "0" to "3" returns an empty string rather than failing.
    if(trans.compareTo("0")==0) //payProcess
      return new Boolean(payProcess((Vector)para[1],(String)para[2],(String)para[3],(String)para[4],(String)para[5]));
    else if(trans.compareTo("1")==0) //searchEDC
      return searchEDC((String)para[1],(String)para[2]);
    else if(trans.compareTo("2")==0) //voidProcess
      return new Boolean(voidProcess((String)para[1],(String)para[2],(String)para[3],(Vector)para[4],(Vector)para[5]));
    else if(trans.compareTo("3")==0) //checkEDC
      return checkEDC((String)para[1],(String)para[2]);
    return "";
  }
  String[] searchEDC(String policyNo,String payPeriod)throws Exception
  {
    System.out.println("policy "+policyNo+" "+payPeriod);
    // A period counts as paid only if it has a detail row and a header with the same approve code
    // paid today; otherwise null is returned. The array holds amount, approve code, invoid code
    // and pay date in that order.
    Record detail = unw.getDmedcdetailRecordByPolicyNo(user,policyNo,payPeriod);
    if(detail != null)
    {
      System.out.println("equal edc detail "+DateInfo.sysDate()+policyNo+detail.get("approveCode"));
      Record edc = unw.getDmedcRecordByPayDate(user,DateInfo.sysDate(),policyNo,detail.get("approveCode"));
      if(edc != null)
        return new String[]{edc.get("amount"),edc.get("approveCode"),edc.get("invoidCode"),edc.get("payDate")};
    }
    return null;
  }
  String checkEDC(String policyNo,String payPeriod)throws Exception
  {
    System.out.println("policy "+policyNo+" "+payPeriod);
    String approveCode ="";
    // A found detail's approve code is returned as is; "F" marks a period with no detail row, and
    // only that case touches other tables.
    Record detail = unw.getDmedcdetailRecordByPolicyNo(user,policyNo,payPeriod);
    if(detail != null)
    {
      approveCode = detail.get("approveCode");
    }
    else
    {
      approveCode = "F";
      updateData(policyNo,payPeriod);
    }
    return approveCode;
  }
  void updateData(String policyNo,String payPeriod)throws Exception
  {
    //update Dmrecuring +  Dmdirectdebit
    Record rc = unw.getDmrecuringRecordByPolciyNo(user,policyNo,payPeriod);
    // The recurring row takes precedence: the direct-debit row is read only when no recurring row
    // exists for the period, so at most one row changes. A status already C or N is left alone, so
    // repeated checks write nothing more.
    if(rc != null)
    {
      System.out.println("------- rc");
      if("C".equals(rc.get("status"))) return;
      if(rc.get("status").equals("N"))return;
      DmrecuringBean obean = DmrecuringRecord.getDmrecuringBean(rc);
      rc.set("status","C");
      DmrecuringBean nbean = DmrecuringRecord.getDmrecuringBean(rc);
      unw.updateDmrecuring(user,obean,nbean);
    }
    else
    {
      Record dd = unw.getDmdirectdebitRecordByPayPeriod(user,policyNo,payPeriod);
      if(dd != null)
      {
        System.out.println("------- dd");
        if("C".equals(dd.get("status"))) return;
        if(dd.get("status").equals("N"))return;
        DmdirectdebitBean obean = DmdirectdebitRecord.getDmdirectdebitBean(dd);
        dd.set("status","C");
        DmdirectdebitBean nbean = DmdirectdebitRecord.getDmdirectdebitBean(dd);
        unw.updateDmdirectdebit(user,obean,nbean);
      }
    }
  }
  boolean payProcess(Vector vData,String allAmount,String approveCode,String transCode,String creditNo)throws Exception
  {
    // Each vData entry is a String[] with at least 11 cells: 0 policy, 1 period, 3 premium, 7
    // interest, and 9 and 10 the covered dates; cells 5, 6 and 8 are read only from the first
    // entry, for the header.
    for(int i=0;i<vData.size();i++)
    {
      String[] row = (String[])vData.get(i);
      Record detail = DmedcdetailRecord.getRecord(DmedcdetailBean.newInstance());
      detail.set("policyNo",row[0]);
      detail.set("payPeriod",row[1]);
      detail.set("approveCode",approveCode);
      detail.set("premium",row[3]);
      detail.set("interest",row[7]);
      detail.set("fromDate",row[9]);
      detail.set("toDate",row[10]);

      // A failed insert is rethrown with only its message; detail rows inserted for earlier
      // entries are not removed here.
      try{
        DmedcdetailBean bean = DmedcdetailRecord.getDmedcdetailBean(detail);
        unw.insertDmedcdetail(user,bean);
      } catch(Exception e){throw new Exception("not insert edcdetail : "+e.getMessage());}
    }
    // One header covers the whole charge: policy and bank come from the first entry, amount is the
    // total passed in, and the header starts with status P and accFlag N. An empty vData passes
    // the loop above and fails here.
    String[] row = (String[])vData.get(0);
    Record edc = DmedcRecord.getRecord(DmedcBean.newInstance());
    edc.set("policyNo",row[0]);
    edc.set("payDate",DateInfo.sysDate());
    edc.set("bankCode",row[8]);
    edc.set("creditNo",creditNo);
    edc.set("approveCode",approveCode);
    edc.set("invoidCode",transCode);
    edc.set("accFlag","N");
    edc.set("status","P");
    edc.set("amount",allAmount);
    edc.set("time",row[5]);
    edc.set("userID",row[6]);
    try{
      DmedcBean bean = DmedcRecord.getDmedcBean(edc);
      unw.insertDmedc(user,bean);
    } catch(Exception e){throw new Exception("not insert edc : "+e.getMessage());}
    return true;
  }
  boolean voidProcess(String policyNo,String approveCode,String userID,Vector vRemark,Vector vDetail)throws Exception
  {
    // Default ID, kept when the refund table lists no rows.
    String refundID="00000001";
    String bankCode = "025";
    System.out.println("void : "+policyNo+" "+approveCode);
    BlRteCancelPremium cancel = new BlRteCancelPremium();
    SelectDmedcdetailCunderwrite selDet = new SelectDmedcdetailCunderwrite();
    SelectDmrefundmainCunderwrite selRFMain = new SelectDmrefundmainCunderwrite();
    // First case: the payment was taken today, so the void only reverses local records and writes
    // no refund.
    Record edc = unw.getDmedcRecordByPayDate(user,DateInfo.sysDate(),policyNo,approveCode);
    if(edc != null)
    {
      DmedcBean obean = DmedcRecord.getDmedcBean(edc);
      edc.set("status","C");
      DmedcBean nbean = DmedcRecord.getDmedcBean(edc);
      unw.updateDmedc(user,obean,nbean);
      XTempList xdetail = selDet.selectByPolicyNo(policyNo);
      // Details are walked from the last row backwards, and the walk stops at the first row of
      // another policy. The cancel step runs once for every row visited, whatever its approve
      // code, but only rows carrying the voided approve code are deleted.
      boolean st = xdetail.last();
      while(st)
      {
        System.out.println("cancel : "+xdetail.get("policyNo")+" "+xdetail.get("payPeriod"));
        if(!xdetail.get("policyNo").equals(policyNo)) break;
        cancel.result(new Object[]{xdetail.get("policyNo"),vRemark,userID});
        if(xdetail.get("approveCode").compareTo(approveCode)==0)
          unw.deleteDmedcdetail(user,xdetail.get("policyNo"),xdetail.get("payPeriod"));
        st = xdetail.previous();
      }
      //update dmrpinterest
      Record rpint = unw.getDmrpinterestRecordByPolicyNo(user,edc.get("policyNo"),edc.get("payDate"),"I");
      if(rpint != null)
      {
        DmrpinterestBean orpbean = DmrpinterestRecord.getDmrpinterestBean(rpint);
        rpint.set("reserve","C");
        DmrpinterestBean nrpbean = DmrpinterestRecord.getDmrpinterestBean(rpint);
        unw.updateDmrpinterest(user,orpbean,nrpbean);
      }
      return true;
    }
    else
    {
      // Second case: a payment from another day; vDetail must hold pay date, period, premium and
      // customer name at positions 0 to 3.
      String payDate = (String)vDetail.get(0);
      String payPeriod = (String)vDetail.get(1);
      String premium = (String)vDetail.get(2);
      String cusName = (String)vDetail.get(3);
      // Looked up on the date the caller supplied; if no header is found the method throws and
      // nothing has been changed.
      edc = unw.getDmedcRecordByPayDate(user,payDate,policyNo,approveCode);
      if(edc != null)
      {
        System.out.println("------ C");
        DmmasterBean msbean = unw.getDmmasterByPolicyNo(user,policyNo);
        // Thrown before the header is updated, so a missing master leaves the payment as it was.
        if(msbean==null) throw new Exception("not found dmmaster : "+policyNo);
        DmedcBean obean = DmedcRecord.getDmedcBean(edc);
        edc.set("status","C");
        DmedcBean nbean = DmedcRecord.getDmedcBean(edc);
        unw.updateDmedc(user,obean,nbean);
        DmcreditcardBean ccbean = unw.getDmcreditcardByPolicyNo(user,policyNo);
        Record ms=null,cc=null;
        if(msbean!=null) ms = DmmasterRecord.getRecord(msbean);
        if(ccbean!=null) cc = DmcreditcardRecord.getRecord(ccbean);
        XTempList xrf = selRFMain.selectAllByRefundID();
        boolean hasMaster = ms!=null;
        boolean hasCreditCard = cc!=null;
        // The next refund ID is derived by M.inc from the refundID of the last row listed; with no
        // rows the default stays.
        boolean st = xrf.last();
        if(st=xrf.last())
        {
          refundID = M.inc(xrf.get("refundID"));
        }
        //save Dmrefundmain
        Record rf = DmrefundmainRecord.getRecord(DmrefundmainBean.newInstance());
        rf.set("refundID",refundID);
        rf.set("refundType","C");
        // referenceNo joins policy and period untrimmed, while the policyNo field is stored
        // trimmed.
        rf.set("referenceNo",""+policyNo+payPeriod);
        rf.set("policyNo",policyNo.trim());
        rf.set("cusName",cusName.trim());
        // The master record was checked before the payment was marked C, so it is present here.
        rf.set("channelCode",ms.get("channelCode"));
        rf.set("refundDate",DateInfo.sysDate());
        rf.set("refundAmount",premium);
        rf.set("payType","1");
        rf.set("payType2","");
        rf.set("case","R");
        rf.set("userID",userID);
        rf.set("status","0");
        rf.set("remark",M.stou("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e01\u0e32\u0e23\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19"));
        DmrefundmainBean rfbean = DmrefundmainRecord.getDmrefundmainBean(rf);
        unw.insertDmrefundmain(user,rfbean);

        //Save Dmrefundcredit
        Record cd = DmrefundcreditRecord.getRecord(DmrefundcreditBean.newInstance());
        // The credit row shares the refund ID and copies bank code and card number from the voided
        // header.
        cd.set("refundID",refundID);
        cd.set("bankCode",edc.get("bankCode"));
        cd.set("creditID",edc.get("creditNo"));
        cd.set("creditName",cusName);
        cd.set("creditDate",payDate.trim());
        DmrefundcreditBean cdbean = DmrefundcreditRecord.getDmrefundcreditBean(cd);
        unw.insertDmrefundcredit(user,cdbean);

        // Only the detail for the given period is deleted; other periods paid with the same
        // approve code stay.
        Record detail = unw.getDmedcdetailRecordByPolicyNo(user,policyNo,payPeriod);
        if(detail != null)//del
          unw.deleteDmedcdetail(user,policyNo,payPeriod);
        return true;
      }
      else
        throw new Exception(M.stou("ไม่พบข้อมูลในแฟ็ม dmedc"));
    }
  }
}
