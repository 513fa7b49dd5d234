/*
 * Builds a replaced-benefit report. It scans replacebenefit records in a replaceDate range and
 * joins each to its refuse record, which holds the old policy. It also joins each to the per-month
 * application, rider, dpd, extra and kandate files for the new policy, writing one row per match
 * into tmpFile. makeReport sets policyType, runs startSearch and then publishes tmpFile.
 * policyTypeOK filters rows by the old plan code, so policyType must be set before startSearch
 * runs.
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
import utility.underwrite.CalAppPremium;
import utility.underwrite.UNW;
import utility.underwrite.tempfile.TmpRider;

public class RteReplaceBenefitReport implements UnwRpt {

    TempMasicFile   tmpFile;
    String policyType;

    Mrecord frf;            //ref
    Mrecord frb;            //replace benefit
    Mrecord fhp;            //Application
    Mrecord fhk;            //Kandate
    Mrecord fhrid;          //Rider
    Mrecord fhdpd;          //Dpd


  public RteReplaceBenefitReport() {
  }

  /**
   * Needs at least five arguments: server, report file name, policy type filter, start date and
   * end date. A run with rows copies tmpFile into the report file and records status 1.
   */
  public void makeReport(String[] ss) throws Exception {

    System.out.println("================ RteReplaceBenefit ===================");
    System.out.println("args length = " + ss.length);

    String appServ = ss[0];
    String fileName = ss[1];

    System.out.println("appserv  = " + appServ);
    System.out.println("filename = " + fileName);

    policyType = ss[2];

    startSearch(ss[3],ss[4]);
    System.out.println("size -->" + tmpFile.fileSize());

    // An empty result records status 2 and ends the run.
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
    // colField and colData are parallel: each name gets the width at the same index, e.g. oldName
    // 60 and oldPremium 9, so a new column must go into both arrays at the same position.
    colField =  new String[] {"branchName", "oldName", "oldPremium",
                "oldPlan", "bookNo", "cancelDate", "refuseID",
                "yymm", "newName", "newPremium",
                "newPlan", "divisionCode", "divisionName",
                "submitNo", "payDate"};
    colData =   new int[] { 30, 60, 9,
                            4, 6, 8,
                            7, 4, 60,
                            9, 4, 8,
                            60, 12, 8};

    tmpFile = new TempMasicFile("rptcunw", colField, colData);
    System.out.println("build temp file -----------");
    tmpFile.keyField(false,false,new String[] {"refuseID"});
    tmpFile.buildTemp();

    frf = CFile.opens("refuse@cunderwrite");
      frf.start(3);
    frb = CFile.opens("replacebenefit@cunderwrite");
      frb.start(2);


    // The scan starts at the first frb key not below startDate and stops at the first record whose
    // replaceDate compares above endDate. Both bounds are inclusive string comparisons, so the
    // dates must share one fixed-width format.
    for (boolean more = frb.equalGreat(startDate); more && M.cmps(frb.get("replaceDate"),endDate)<=0; more = frb.next()) {
      System.out.println("replaceDate = " + frb.get("replaceDate"));
      if (!frf.equal(frb.get("refuseID"))) { continue; }

      boolean cok = policyTypeOK(frf.get("planCode"));
      System.out.println("RefuseID="+frb.get("refuseID")+" "+frf.get("planCode")+"cok="+cok);
      if (cok == false) {
        System.out.println("continue");
        continue;
      }
      System.out.println("branchCode = "+frf.get("branchCode"));
      System.out.println("branchCode = "+M.stou(UNW.getBranchName(frf.get("branchCode"))));
      tmpFile.set("branchName","");
      tmpFile.set("branchName",UNW.getBranchName(frf.get("branchCode")));
      tmpFile.set("oldName",frf.get("preName")+frf.get("firstName").trim()+" "+frf.get("lastName").trim());
      String premium = "0";
      // For example, totalPremium 1000, spPremium 200 and vipPremium 50 give 1250 when cancelDate
      // compares at or below the cutoff, and only 1000 after it.
      if (M.cmps(frf.get("cancelDate"),"25480707")<=0) {  // up to 25480707 the special and VIP premiums are added
        premium = M.addnum(M.addnum(frf.get("totalPremium"),frf.get("spPremium")),frf.get("vipPremium"));
      } else {
        premium = frf.get("totalPremium");
      }
      // Sized to 9 characters, the width colData gives oldPremium.
      tmpFile.set("oldPremium",M.setlen(premium,9));
      tmpFile.set("oldPlan",frf.get("planCode"));
      tmpFile.set("bookNo",frf.get("bookNo"));
      tmpFile.set("cancelDate",frf.get("cancelDate"));
      tmpFile.set("refuseID",frf.get("refuseId"));
      // Characters 2 to 5 of the refuse payDate, e.g. 12345678 gives 3456. A shorter payDate
      // throws StringIndexOutOfBoundsException. The month files below are opened with the
      // replacebenefit yymm instead.
      tmpFile.set("yymm",frf.get("payDate").substring(2,6));

  System.out.println(" before open appln ");

      System.out.println("yymm = "+frb.get("yymm"));
      // The replacement's yymm picks the month files, e.g. 1234 opens appln1234@cunderwrite and
      // the matching hkbn, hrid and hdpd files.
      fhp = CFile.opens("appln"+frb.get("yymm")+"@cunderwrite");
      fhk = CFile.opens("hkbn"+frb.get("yymm")+"@cunderwrite");
      fhrid = CFile.opens("hrid"+frb.get("yymm")+"@cunderwrite");
      fhdpd = CFile.opens("hdpd"+frb.get("yymm")+"@cunderwrite");
      // If the application is not found, the new* columns are not set, but the row is still
      // inserted below.
      if (fhp.equal(frb.get("applicationNo"))) {

        tmpFile.set("newName",Prename.getFull(fhp.get("preName"))+fhp.get("firstName").trim()+" "+fhp.get("lastName").trim());

            Vector vr = null;
          String totalPremium = "0";
          Vector vRid = new Vector();
          Vector vDpd = new Vector();


          Mrecord extra = CFile.opens("extra"+frb.get("yymm")+"@cunderwrite");



          System.out.println("appNo = "+frb.get("applicationNo"));

          // Gathers this application's hrid riders: the scan starts at the first key not below
          // applicationNo and breaks at the first record with another applicationNo.
          for (boolean mor = fhrid.equalGreat(frb.get("applicationNo")); mor; mor = fhrid.next()) {
            if (!fhrid.get("applicationNo").equals(frb.get("applicationNo"))) {
              break;
            }

          TmpRider tempRider2 = new TmpRider();
          TmpRider.tempfile();

            Record rec2 = null;
            Record rec3 = null;
            // The extra key is applicationNo followed by riderType; rec2 stays null when nothing
            // matches.
            if (extra.equal(fhrid.get("applicationNo")+fhrid.get("riderType"))) {
              rec2 = extra.copy();
            }
            if (RiderType.isLife(extra.get("riderType"))) {
              rec3 = extra.copy();
            }

                tempRider2.setRider(fhrid.copy(),rec2);
                tempRider2.setLife(fhp.copy(),rec3);
                vRid.addElement(tempRider2);


          }


          // The dpd records are gathered the same way into vDpd, which CalAppPremium takes
          // separately from the riders.
          for (boolean mor = fhdpd.equalGreat(frb.get("applicationNo")); mor; mor = fhdpd.next()) {
            if (!fhdpd.get("applicationNo").equals(frb.get("applicationNo"))) {
              break;
            }

          TmpRider tempRider1 = new TmpRider();
          TmpRider.tempfile();

            Record rec2 = null;
            Record rec3 = null;
            if (extra.equal(fhdpd.get("applicationNo")+fhdpd.get("riderType"))) {
              rec2 = extra.copy();
            }
            if (RiderType.isLife(extra.get("riderType"))) {
              rec3 = extra.copy();
            }

            tempRider1.setRider(fhdpd.copy(),rec2);
            tempRider1.setLife(fhp.copy(),rec3);
            vDpd.addElement(tempRider1);

          }



          fhk.equal(frb.get("applicationNo"));
          System.out.println("fhk applicationNo = "+fhk.get("applicationNo"));
          System.out.println("vRid = "+vRid.size()+"  vDpd = "+vDpd.size());
          System.out.println("applicationNo = "+frb.get("applicationNo"));
          System.out.println("***********************************");
          CalAppPremium c = new CalAppPremium(fhp.copy(),fhk.copy(),vRid,vDpd);

              // Only the first period premium is kept, sized to 9 characters for newPremium.
              String premium2[] = c.getPeriodPremium();
          System.out.println(" before open appln 2");
              System.out.println("length premium = "+premium2.length);
              System.out.println("premium[0] = "+premium2[0]);


        tmpFile.set("newPremium",M.setlen(premium2[0],9));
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
