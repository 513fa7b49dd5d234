/*
 * Builds a monthly report file of direct-marketing policies whose effective month matches the
 * requested month, renewing qualifying policies along the way. makeReport calls startSearch, which
 * creates the temp file and opens the renewal file into the fields temp and renew. searchQuery,
 * and conditionOK in turn, need both fields to be set first. searchQuery walks dmmaster in key
 * order, filters by policy prefix and plan, and finds the application in the dmapplication file
 * for its yymm. It then lets conditionOK classify the policy, possibly advancing it a year, and
 * inserts a temp row with name, address and premium. makeReport then records status 2 for an empty
 * result, 1 after copying rows out, or 9 on any exception.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchQueryPolicy implements UnwRpt {
 TLPlan tlplan;
 Mrecord dmapp;
 Mrecord omast;
 Mrecord renew;
 Mrecord dmast;
 Mrecord address;
 TempMasicFile temp;
 String[] tfield = {"policyNo","yymm","firstName","lastName","name","effectiveDate","flag","address1","address2","address3","planCode","premium",
                         "addrType","payPeriod","type","seqNo","sendDate","receiveDate","receiveName","rdNo","status","rejectDetail","comment"};
 /**
  * Each length pairs by position with the name at the same index in tfield, so both arrays must
  * change together.
  */
 int[] tlen = {8,4,30,30,150,8,1,200,200,200,4,9,1,6,2,1,8,8,60,13,1,30,30};
 boolean remote = false;
 public SearchQueryPolicy() throws Exception {
  omast = CFile.opens("ordmast@mstpolicy");
  dmast = CFile.opens("dmmaster@cunderwrite");
  address = CFile.opens("address@mstperson");
 }
 /**
  * args = appserv,filename,String month(yyyymm)
  */
 public void makeReport(String[] args) {
  String appserv = args[0];
  String filename = args[1];
  try {
   startSearch(args[2]);
   // An empty temp file is reported with status 2 and is not copied.
   if(temp.fileSize() == 0) {
    RteRpt.insertReportStatus(appserv,filename,2);
   }
   else {
    System.out.println("End startSearch process! ");
    RteRpt.recToTemp(temp,filename);
    System.out.println("write record --> complete");
    RteRpt.insertReportStatus(appserv,filename,1);
   }
   System.out.println("write status report --> complete");
   temp.close();
  }
  catch(Exception e) {
   System.out.println("Error : "+e.getMessage());
   System.out.println("fileName : "+filename);
   RteRpt.insertReportStatus(appserv,filename,9);
  }
 }
 private void startSearch(String month) throws Exception {
  // The temp file has two key definitions: policy/yymm/effectiveDate, and
  // policy/payPeriod/type/seqNo.
  temp = new TempMasicFile("dmapp",tfield,tlen);
  temp.keyField(false, false,new String[]{"policyNo","yymm","effectiveDate"});
  temp.keyField(false, true,new String[]{"policyNo","payPeriod","type","seqNo"});
  temp.buildTemp();
  System.out.println(" can build Temp in startSearch---"+" month:"+month);
  String year = DateInfo.nextYear(month+"01",1);
  System.out.println(" can build Temp in startSearch--"+"  year:"+year);
  // The first four characters of the date that DateInfo.nextYear returns for the first day of the
  // month choose which yearly renewal file conditionOK checks.
  renew = CFile.opens("dmrenewpa"+year.substring(0,4)+"@cunderwrite");
  searchQuery(month);
  System.out.println(" temp size = "+temp.fileSize());
 }
 /**
  * เงื่อนไข user คีย์ Month
  * policy 90 (Cancer YRT), 91 (DM PA), อื่น ๆ เฉพาะ PA
  * หยุดเมื่อถึง policy 92
  */
 public void searchQuery(String month) throws Exception{
  String condOK;
  System.out.println("======== SearchQuery =========");
  System.out.println("------month "+month);
  String yymm = "";
  Mrecord dmapp = null;
  for(boolean ok = dmast.first();ok;ok = dmast.next()) {
   // Because dmast is read in key order, the loop stops at the first policy starting with "92",
   // and nothing after it is examined.
   if(dmast.get("policyNo").startsWith("92")) break;
   if(M.itis(dmast.get("policyNo"),'0')) continue;
   // Policies starting with "90" must be Cancer YRT plans, those starting with "91" must be DM PA
   // plans, and other "9" prefixes pass unchecked. Non-"9" policies must be PA plans.
   if(dmast.get("policyNo").startsWith("9")) {
    if(dmast.get("policyNo").startsWith("90") && !insure.PlanType.isCancerYRT(dmast.get("planCode"))) continue;
    if(dmast.get("policyNo").startsWith("91") && !insure.PlanType.isDMPAPlan(dmast.get("planCode"))) continue;
   }
   else if(PlanType.isPAPlan(dmast.get("planCode") )== false)  continue;
   System.out.println("CHECK : "+dmast.get("policyNo")+" "+dmast.get("planCode"));
   // The first four characters of referenceNo choose the application file. If that file does not
   // exist, the policy is passed over without a message.
   yymm = dmast.get("referenceNo").substring(0,4);
   System.out.println("yymm "+yymm);
   if(CFile.isFileExist("dmapplication"+yymm+"@cunderwrite")) {
    dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
    dmapp.start(1);
    System.out.println("yymm : "+yymm);
    if(!dmapp.equal(dmast.get("policyNo"))) {
     System.out.println("con dmapp");
     continue;
    }
    // conditionOK runs after the effective-month check and may update the renewal records, so
    // only policies of the report month are rewritten by it.
    if(dmast.get("effectiveDate").substring(0,6).compareTo(month) !=0) {
     System.out.println("con eff : "+dmast.get("effectiveDate"));
     continue;
    }
    // conditionOK runs before the ordmast, age, name and premium checks, so a renewal it writes
    // stays even when the policy is then left out of the report.
    condOK = conditionOK(dmapp,month);
    System.out.println("----conditionOk:"+condOK);
    System.out.println("policy:"+dmapp.get("policyNo")+"Condition = "+condOK+"status:"+dmapp.get("status")+"effectiveDate:"+dmapp.get("effectiveDate"));
    if(!omast.equal(dmast.get("policyNo"))) continue;
    tlplan = PlanSpec.getPlan(omast.get("planCode"));
    // The first two characters of the next pay period are added to the stored insured age. The
    // policy is dropped when M.cmps finds the sum above the plan's maximum age for its effective
    // date.
    String insuredAge = M.addnum(omast.get("insuredAge"),Insure.nextPayPeriod(omast.get("payPeriod"),omast.get("mode")).substring(0,2));
    System.out.println("maxAge : "+tlplan.maxAge(omast.get("effectiveDate"))+"    insuredAge : "+insuredAge);
    if(M.cmps(insuredAge,tlplan.maxAge(omast.get("effectiveDate"))) > 0) {
     System.out.println("return max age");
     continue;
    }
    // A '0' result means status X or no ordmast record, and such policies are not written.
    if(condOK.charAt(0) != '0') {
    Vector vname = DMUtility.getMasterNameVector(dmapp.get("policyNo"));
    String nameFL = "";
    String policyType = "";
    // When the name vector is empty, the policy is skipped.
    if(vname.size() == 0) continue;
    // At least three name elements are needed: the full name joins elements 0 and 1 and then
    // element 2, while firstName and lastName take elements 1 and 2.
    if(vname.size() != 0) nameFL = (String)vname.elementAt(0)+(String)vname.elementAt(1)+"  "+(String)vname.elementAt(2);
    if(dmapp.get("policyNo").startsWith("92"))
     policyType = "I";
    else
     policyType = "O"; //กรณี 92 เป็น I กรณีอื่น ๆ เป็น O
    String name = DMUtility.getMasterName(dmapp.get("policyNo"));
    Record ms = DMUtility.getMasterByPolicy(policyType,dmapp.get("policyNo"));
    // For plan DT the name comes from getNameForPost, with sName[1] first and sName[0] inside the
    // parentheses.
    if(ms.get("planCode").equals("DT")) {
    String[] sName = DMUtility.getNameForPost(dmapp.get("policyNo"));
    name = sName[1]+"  "+M.stou("( ผู้ปกครอง ")+sName[0]+" )";
    }
    temp.set("policyNo",dmapp.get("policyNo"));
    temp.set("yymm",yymm);
    temp.set("firstName",(String)vname.elementAt(1));
    temp.set("lastName",(String)vname.elementAt(2));
    temp.set("name",name);
    temp.set("effectiveDate",dmapp.get("effectiveDate"));
    temp.set("flag",condOK);

    String[] saddr = new String[]{"",""};
    String addrType = ""; 
    // When the contact address is not found, both address lines stay empty and addrType stays "".
    if(address.equal(omast.get("contactAddressID"))) {
     saddr = AddressFnc.format2LineAddress(true,address.get("address"),address.get("tumbon"),address.get("zipCode"));
     addrType = getAddressType(omast.get("policyNo"),omast,address);
    }
    System.out.println("address1:"+saddr[0]);
    System.out.println("address2:"+saddr[1]);
    System.out.println("planCode:"+omast.get("planCode"));
    
    temp.set("addrType",addrType);//0 กรุงเทพฯ 1 ในเขตพื้นที่ 2 นอกเขตพื้นที่
    temp.set("address1",saddr[0].trim());
    temp.set("address2",saddr[1].trim());
    temp.set("address3","");
    temp.set("planCode",omast.get("planCode"));
    temp.set("premium",DMUtility.getMasterPremium(omast.get("policyNo"),omast.get("payPeriod")));
    temp.set("payPeriod",omast.get("payPeriod"));
    temp.set("type","04");
    temp.set("seqNo","1");
    temp.set("sendDate","00000000");
    temp.set("receiveDate","00000000");
    temp.set("receiveName","");
    temp.set("rdNo","");
    temp.set("status","");
    temp.set("rejectDetail","");
    temp.set("comment","");
    System.out.println("premium:"+temp.get("premium"));
    // A zero or negative premium skips the insert. The fields already set are simply overwritten
    // by the next policy.
    if(M.ctoi(temp.get("premium")) <= 0) continue;
    temp.insert();
    }
    System.out.println("=================check===================="+dmapp.get("policyNo"));
    System.out.println("=================  Ok ===================="+dmapp.get("policyNo")+"  "+ok);
   }
  }
 }
 public String getAddressType(String policyNo,Mrecord ordmast,Mrecord addr) throws Exception {
  // When the contact address is not found, the result stays "1". A found address gives "0" for
  // Bangkok, "1" inside the parcel boundary, or "2" otherwise.
  String addrType = "1";
  if(addr.equal(ordmast.get("contactAddressID"))) {
   System.out.println("------itisBangkok--");
   if(AddressFnc.itisBangkok(addr.get("tumbon"))) {
    addrType = "0";
   }
   else if(AddressFnc.itisBoundaryForParcel(addr.get("tumbon") ) ) {
    addrType = "1";
   }
   else addrType = "2";
   System.out.println("------itisBoundary--");
  }
  return addrType;
 }
 /**
  * return "0" กรณีสถานะ X หรือไม่พบกรมธรรม์
  * return "Y" กรณีพบในไฟล์ต่ออายุ
  * นอกนั้น return policyStatus1 ของ ordmast
  */
 private String conditionOK(Mrecord rc,String yyyymm) throws Exception{
  
  // Order matters: status X wins before the ordmast lookup, which sets omast's position for the
  // policyStatus1 read at the end.
  if(rc.get("status").charAt(0) == 'X') return "0";//X
  if(!omast.equal(rc.get("policyNo"))) return "0";// ไม่พบกรมธรรม์
  if(renew.equal(rc.get("policyNo"))) {
   // An effective year at or after the current year means the policy was already renewed, so "Y"
   // is returned without writing anything.
   if(M.cmps(rc.get("effectiveDate").substring(0,4),DateInfo.sysDate().substring(0,4)) >= 0)  return "Y";
   String period = "0101";
   // paymentType '2' uses period "0112" for the next due date, and every other type uses "0101".
   if(rc.get("paymentType").charAt(0) == '2')
    period = "0112";
   rc.set("dueDate",Insure.nextDueDate("0",DateInfo.sysDate(),period));
   System.out.println("----- dueDate "+Insure.nextDueDate("0",DateInfo.sysDate(),period));
   String eff = rc.get("effectiveDate");
   System.out.println("    effective "+eff);
   // A 29 February date in a leap year becomes the 28th so the next year's date exists; for
   // example 20240229 becomes 20240228, then 20250228.
   if(M.cmps(eff.substring(4),"0229") == 0 && DateInfo.leapYear(eff.substring(0,4)))
    eff = eff.substring(0,6)+"28";
   // The renewal moves the effective date one year on, so a later run finds it renewed.
   eff = M.inc(eff.substring(0,4))+eff.substring(4);
   rc.set("insuredAge",M.inc(rc.get("insuredAge")));// เพิ่มอายุ
   // Only the part of the system date from index 6 on is stored.
   rc.set("sysDate",DateInfo.sysDate().substring(6));
   rc.set("effectiveDate",eff);
   // The application was found by dmast's own policy number, so this re-seeks dmast to its current
   // record, and the scan's next() carries on from the same place.
   if(dmast.equal(rc.get("policyNo"))) {
    dmast.set("effectiveDate",eff);
    dmast.update();
   }
   rc.update();
   return "Y";
  }
  // With no renewal record, the result is ordmast's policyStatus1, trimmed.
  return omast.get("policyStatus1").trim();
 }
}
