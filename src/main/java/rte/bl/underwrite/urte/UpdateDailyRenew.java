/*
 * Writes or refreshes a renewal line in a monthly daily-report file for one policy. It runs either
 * as an Mrte service, where paramOK accepts two strings and result passes them on, or from the
 * command line with the same two arguments. updateDailyRenew reads the renewal and master records,
 * the insured's name and person data, and the riders returned by a remote search. From these it
 * works out the accident sum and splits the premium. It then fills a report record and inserts it,
 * returning early when the policy already appears in that month's file.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;

import java.util.Vector;

import layout.master.Rrider;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class UpdateDailyRenew extends Mrte {
  private String regionCode;
  private String policyNo;
  
  /**
   * check param by
   * 0 regionCode
   * 1 policyNo
   */ 
  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param,2);
  }
  
  public Object result(Object param) throws Exception {
    String[] data = (String[])param;
    updateDailyRenew(data[0],data[1]);
    return null;
  }
  
  public static void main(String[] argc) throws Exception {
    new UpdateDailyRenew().updateDailyRenew(argc[0],argc[1]);
  }
  
  /**
   * Throws UnwException with code 2 when the policy is missing from the renewal or master file.
   */
  public void updateDailyRenew(String regionCode,String policyNo) throws Exception {
    System.out.println("a "+regionCode+" "+policyNo);
    this.policyNo = policyNo;
    Mrecord renewal = CFile.opens("unwrenewal","rekpfile");
    if (!renewal.equal(policyNo))
      throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8. \u00e3\u00b9 rekpfile"),2);
    Mrecord master = CFile.opens("mstpolicy","ordmast");
    if (!master.equal(policyNo))
      throw new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8. \u00e3\u00b9 ordmast"),2);
    Record insured = null;
    Mrecord name = CFile.opens("mstperson","name");
    Mrecord person = CFile.opens("mstperson","person");
    // The name record is copied into insured. If no name matches, insured stays null, and
    // insuredName, idNo and birthDate keep their defaults.
    if (name.equal(master.get("nameID")))
      insured = name.copy();
    String accidentSum = "0";
    // A non-zero status from the rider search ends the service through Mrte.exit, passing the
    // returned value as the message.
    Result result = PublicRte.getResult("searchmaster","rte.search.master.SearchRider",policyNo);
    if (result.status() != 0)
      Mrte.exit(result.value().toString(),result.status());
      
    String riderPremium = "0";
    Vector ridervec = (Vector)result.value();
    // Every rider's premium is added to riderPremium. A DD or DM rider overwrites accidentSum, so
    // the last one found wins. For example, riders DD (sum 100000, premium 500) and another
    // (premium 300) give accidentSum 100000 and riderPremium 800. A renewal premium of 5000 then
    // leaves a lifePremium of 4200.
    for (int i = 0; i < ridervec.size(); i++) {
      Rrider rider = new Rrider();
      rider.putBytes((byte[])ridervec.get(i));
      if (rider.get("riderType").trim().compareTo("DD") == 0) {
        accidentSum = rider.get("riderSum");
      } else if (rider.get("riderType").trim().compareTo("DM") == 0) {
        accidentSum = rider.get("riderSum");
      }
      riderPremium = M.addnum(riderPremium,rider.get("riderPremium"));
    }
    String lifePremium = M.subnum(renewal.get("premium"),riderPremium);
    Mrecord report = CFile.opens("unwreport","daily"+renewal.get("policyDate").
      substring(0,6));
    // Index 1 is selected before the lookup, and a policy already in the report returns without
    // any change.
    report.start(1);
    if (report.equal(policyNo))
      return;
    // getSales returns a table of rows. Column 1 of rows 1 to 3 is joined with "/" to form
    // saleName, and row 1 also supplies the agent name parts.
    String[][] obj = new GetSaleStruct().getSales("0000",master.get("salesID"));
    String sales = obj[1][1]+"/"+obj[2][1]+"/"+obj[3][1];
    String agName = UNW.getFullName(obj[1][3],obj[1][1],obj[1][2]);
    report.set(' ');
    report.set("regionCode",regionCode);
    report.set("policyType","R");
    report.set("policyDate",renewal.get("policyDate").substring(6));
    report.set("branch",renewal.get("branch"));
    report.set("policyNo",renewal.get("policyNo"));
    report.set("effectiveDate",renewal.get("effectiveDate"));
    report.set("matureDate",DateInfo.nextYear(renewal.get("effectiveDate"),1));
    if (insured != null)
      report.set("insuredName",UNW.getFullName(insured));
    // agent takes characters 1 through 8 of the first cell in row 1.
    report.set("agent",obj[1][0].substring(1,9));
    report.set("agentName",agName);
    report.set("saleName",sales);
    report.set("planCode",master.get("planCode"));
    report.set("mode","1");
    report.set("package",master.get("planPA"));
    report.set("lifeSum", master.get("sum"));
    report.set("totalPremium" , renewal.get("premium"));
    report.set("accidentSum" , accidentSum);
    report.set("healthSum", "0");
    report.set("otherSum", "0");
    report.set("lifePremium",lifePremium);
    // For a PA plan the summed rider premium counts as accident premium; otherwise it goes to
    // otherPremium.
    report.set("accidentPremium",PlanType.isPAPlan(master.get("planCode")) ? riderPremium : "0");
    report.set("otherPremium",PlanType.isPAPlan(master.get("planCode")) ? "0" : riderPremium);
    report.set("healthPremium","0");
    report.set("commission","0");
    report.set("rpNo",renewal.get("receipt"));
    report.set("tempRpNo",renewal.get("receipt"));
    report.set("submitNo", "000000");
    report.set("payDate", "00000000");
    report.set("age", "00");
    // age is taken from the first two characters of payPeriod.
    report.set("age",master.get("payPeriod").substring(0,2));
    report.set("firstPay","1");
    report.set("attachment","");
    report.set("applicationNo","");
    report.set("cheque","N");
    report.set("difPrem","0");
    report.set("yymm","0");
    report.set("idNo","");
    report.set("birthDate","00000000");
    // idNo and birthDate replace their blank and zero defaults only when an insured was found and
    // a person record matches its personID.
    if (insured != null && person.equal(insured.get("personID"))) {
      report.set("idNo",person.get("referenceID"));
      report.set("birthDate",person.get("birthDate"));
    }
    // The filled buffer is saved because report.equal loads the found record into it. putBytes
    // restores the new values before the update.
    byte[] bytes = report.getBytes();
    if (report.equal(renewal.get("policyNo"))) {
      report.putBytes(bytes);
      CFile.update(report);
    } else {
      CFile.insert(report);
    }
  }
}
