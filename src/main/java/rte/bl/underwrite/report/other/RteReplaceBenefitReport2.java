/*
 * Builds the replaced-benefit report with zone and policy-service data. It scans replacebenefit
 * records in a replaceDate range and joins each to its refuse record for the old policy and its
 * monthly application. It then fetches the new policy's application, riders, kandate, extras and
 * dpd through NewTransactionClient by policy number. makeReport sets policyType, runs startSearch
 * and publishes tmpFile with a status. startSearch fills the shared tmpFile row by row, and
 * policyTypeOK filters on the old plan code.
 */
package rte.bl.underwrite.report.other;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.sales.SM;
import utility.underwrite.CalAppPremium;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.UNW;
import utility.underwrite.tempfile.TmpRider;

public class RteReplaceBenefitReport2 implements UnwRpt {

    TempMasicFile   tmpFile;
    String policyType;

    Mrecord frf;            //ref
    Mrecord frb;            //replace benefit


  public RteReplaceBenefitReport2() {
  }

  /**
   * Arguments are server, report file name, policy type filter, start date and end date. Status 2
   * marks an empty result, which leaves the report file unwritten; otherwise rows are copied and
   * status 1 is recorded.
   */
  public void makeReport(String[] ss) throws Exception {

    System.out.println("================ RteReplaceBenefitReport2 ===================");
    System.out.println("args length = " + ss.length);

    String appServ = ss[0];
    String fileName = ss[1];

    System.out.println("appserv  = " + appServ);
    System.out.println("filename = " + fileName);

    policyType = ss[2];

    startSearch(ss[3],ss[4]);
    System.out.println("size -->" + tmpFile.fileSize());

    if (tmpFile.fileSize() == 0) {
      RteRpt.insertReportStatus(appServ,fileName,2);
      return;
    }
    RteRpt.recToTemp(tmpFile,fileName);
    System.out.println("write record -------complete--------");

    RteRpt.insertReportStatus(appServ,fileName,1);
    System.out.println("write report status --------complete---------");
  }

  public void startSearch(String startDate,String endDate) throws Exception {
    String[]    colField;
    int[]       colData;

    System.out.println("== Start Search Replace ==");
    // Two columns lead the layout compared with RteReplaceBenefitReport, so colField and colData
    // must stay the same length, each name paired with the width at its index, e.g. zone 1 and
    // departCode 3.
    colField =  new String[] {"zone", "departCode",
                              "branchName", "oldName", "oldPremium",
                              "oldPlan", "bookNo", "cancelDate", "refuseID",
                              "yymm", "newName", "newPremium",
                              "newPlan", "divisionCode", "divisionName",
                              "submitNo", "payDate"};
    colData =   new int[] {1, 3,
                            30, 60, 9,
                            4, 6, 8,
                            7, 4, 60,
                            9, 4, 8,
                            60, 12, 8};

    tmpFile = new TempMasicFile("rptcunw", colField, colData);
    System.out.println("build temp file -----------");
    tmpFile.keyField(true,true,new String[] {"refuseID"});
    tmpFile.buildTemp();

    frf = CFile.opens("refuse@cunderwrite");
      frf.start(3);
    frb = CFile.opens("replacebenefit@cunderwrite");
      frb.start(2);


    // Both bounds are inclusive string comparisons on replaceDate, so the scan stops at the first
    // record that compares above endDate.
    for (boolean more = frb.equalGreat(startDate); more && M.cmps(frb.get("replaceDate"),endDate)<=0; more = frb.next()) {
      System.out.println("replaceDate = " + frb.get("replaceDate"));
      if (!frf.equal(frb.get("refuseID"))) { continue; }

      String yymm = frb.get("yymm");

      boolean cok = policyTypeOK(frf.get("planCode"));
      System.out.println("RefuseID="+frb.get("refuseID")+" "+frf.get("planCode")+"cok="+cok);
      if (cok == false) {
        System.out.println("continue");
        continue;
      }

      // Zone 1 marks metropolitan branches and 2 all others.
      if (SM.isMetropolitanBranch(frf.get("branchCode"))) {
    		tmpFile.set("zone","1");
      } else {
        tmpFile.set("zone","2");
      }


      System.out.println("branchCode = "+frf.get("branchCode"));
      System.out.println("branchCode = "+M.stou(UNW.getBranchName(frf.get("branchCode"))));
      tmpFile.set("branchName","");
      tmpFile.set("branchName",UNW.getBranchName(frf.get("branchCode")));
      tmpFile.set("oldName",frf.get("preName")+frf.get("firstName").trim()+" "+frf.get("lastName").trim());
      String premium = "0";
      // Example: totalPremium 1000, spPremium 200 and vipPremium 50 give 1250 up to the cutoff,
      // and 1000 after it.
      if (M.cmps(frf.get("cancelDate"),"25480707")<=0) {  // up to 25480707 the special and VIP premiums are added
        premium = M.addnum(M.addnum(frf.get("totalPremium"),frf.get("spPremium")),frf.get("vipPremium"));
      } else {
        premium = frf.get("totalPremium");
      }
      tmpFile.set("oldPremium",M.setlen(premium,9));
      tmpFile.set("oldPlan",frf.get("planCode"));
      tmpFile.set("bookNo",frf.get("bookNo"));
      tmpFile.set("cancelDate",frf.get("cancelDate"));
      tmpFile.set("refuseID",frf.get("refuseId"));
      // Characters 2 to 5 of payDate, e.g. 12345678 gives 3456.
      tmpFile.set("yymm",frf.get("payDate").substring(2,6));

  System.out.println(" before open appln ");

      // The application file is chosen by the replacement's yymm, e.g. 1234 opens
      // appln1234@cunderwrite.
      Mrecord fhp = CFile.opens("appln"+yymm+"@cunderwrite");
      fhp.equal(frb.get("applicationNo"));

      System.out.println("appNo = "+frb.get("applicationNo"));
      tmpFile.set("newName",Prename.getFull(fhp.get("preName"))+fhp.get("firstName").trim()+" "+fhp.get("lastName").trim());

      Vector v;
      // Policy type O searches with searchOrdByPolicy and every other type with searchIndByPolicy.
      // policyTypeOK lets O through, since it only filters P and I.
      if (policyType.charAt(0) == 'O') {
        v = NewTransactionClient.searchOrdByPolicy("abc",fhp.get("policyNo"));
      } else {
        v = NewTransactionClient.searchIndByPolicy("abc",fhp.get("policyNo"));
      }

      // With no data for the policy, the replacement is skipped entirely and no row is inserted.
      if (v.size() == 0) {
        System.out.println("continue");
        continue;
      }

      // 0: yymm, 1: application, 2: riders, 3: kandate, 6: extras, 8: dpd
      String yymm2 = (String)v.elementAt(0);
      System.out.println("yymm = " + yymm2);
      System.out.println("yymm = " + yymm);
      Record application = (Record)v.elementAt(1);
      Vector vRider = (Vector)v.elementAt(2);
      Record kd = (Record)v.elementAt(3);
      Vector vExtra = (Vector)v.elementAt(6);
      Vector vDpd = (Vector)v.elementAt(8);

      // A null yymm leaves newPremium, newPlan, submitNo and payDate unset, yet the row is still
      // inserted.
      if (yymm2 != null) {
        // Old policies whose policyType starts with 1 reuse their own totalPremium as newPremium;
        // all others recompute it from the fetched policy data.
        if (frf.get("policyType").charAt(0) != '1') {
          try {
            Record rid = null;
            Vector vRid = new Vector();
            String totalPremium = "0";
            Vector vTmp = new Vector();

            TmpRider tempRider2 = new TmpRider();
            TmpRider.tempfile();

            // rec3 is the first extra whose riderType is a life type; the loop stops once one is
            // found.
            Record rec3 = null;
            System.out.println("Extra Vector - "+vExtra.size());
            for (int i=0; i < vExtra.size(); i++) {
              if (rec3 != null) { break; }
              Record rx = (Record)vExtra.elementAt(i);
              System.out.println("in ve = "+rx.get("riderType"));
              if (RiderType.isLife(rx.get("riderType"))) {
                rec3 = rx.copy();
              }
            }
            // The life entry goes first in vRid, ahead of one entry per rider.
            tempRider2.setLife(application, rec3);
            vRid.addElement(tempRider2);

            for (int i=0; i < vRider.size(); i++) {
              rid = (Record)vRider.elementAt(i);

              TmpRider tempRider1 = new TmpRider();
              TmpRider.tempfile();

              Record rec2 = null;
              // Each rider takes the first extra with the same riderType, or null when none
              // matches.
              for (int j=0; j < vExtra.size(); j++) {
                Record rr = (Record)vExtra.elementAt(j);
                if (rec2 != null) { break; }
                if (rid.get("riderType").compareTo(rr.get("riderType")) == 0) {
                  rec2 = rr.copy();
                }
              }

              tempRider1.setRider(rid,rec2);
              vRid.addElement(tempRider1);
            }

            System.out.println("***********************************");
            String premium2[] = null;

              // CalAppPremium works from the fetched application, kandate, riders and dpd records;
              // only the first period premium is stored.
              CalAppPremium c = new CalAppPremium(application,kd,vRid,vDpd);
              premium2 = c.getPeriodPremium();

              System.out.println("cal length = "+premium2.length+"   cal[0] = "+premium2[0]);

            tmpFile.set("newPremium",premium2[0]);

          } catch (Exception e) {
            System.out.println("yymm="+yymm2+"ref-"+frf.get("referenceNo"));
            System.out.println("Err-"+e.getMessage());
          }
        } else {
          tmpFile.set("newPremium",M.setlen(frf.get("totalPremium"),9));
        }
        tmpFile.set("newPlan",fhp.get("planCode"));
        tmpFile.set("submitNo",fhp.get("submitNo"));
        tmpFile.set("payDate",fhp.get("payDate"));
      }
      tmpFile.set("divisionCode",frf.get("divisionCode").trim());
      tmpFile.set("divisionName",frf.get("divisionName").trim());
      tmpFile.insert();
    }
  }

  boolean policyTypeOK(String pCode) {
    System.out.println("policyType="+policyType);
    System.out.println("planCode="+pCode);
    if (policyType.charAt(0) == 'P') {   // PA only
      if (PlanType.isPAPlan(pCode)) {
        return(true);
      } else {
        return(false);
      }
    } else if (policyType.charAt(0) == 'I') {  // Individual only
      if (pCode.charAt(0) == 'M') {
        return(true);
      } else {
        return(false);
      }
    }
    // General Report
    return(true);
  }
}
