/*
 * Counts policies per plan type by sex and age band, then adds row totals and a grand total.
 * ordmast policies from 90000000 up to below 91000000 count as plan 90, the rest of ordmast below
 * 92000000 as plan 91, and indmast policies from 92000000 up to below 93000000 as plan 92. setTemp
 * creates one zeroed row per plan, and startCreateFile tallies each policy's owner through the
 * name and person files. It then fills the total columns and appends a G.Tol row. Ages are
 * computed against the system date at run time.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RtePlanTypeDivideSex  implements UnwRpt {
  Mrecord ordmast,indmast,name,person;
  TempMasicFile temp;

  /**
   * The four files are opened here because startCreateFile reads them through the fields. Status 2
   * means temp is empty, and 1 means it was copied to filename. Exceptions are not caught here;
   * they reach the caller.
   */
  public void makeReport(String[] param) throws Exception {
    String appserv = param[0];
    String filename = param[1];
    ordmast = CFile.opens("ordmast@mstpolicy");
    indmast = CFile.opens("indmast@mstpolicy");
    name = CFile.opens("name@mstperson");
    person = CFile.opens("person@mstperson");
    setTemp();
    startCreateFile();

    if (temp.fileSize() == 0) {
      RteRpt.insertReportStatus(appserv, filename, 2);
      return;
    }else{
      RteRpt.recToTemp(temp, filename);
      RteRpt.insertReportStatus(appserv, filename, 1);
    }
  }

  private void setTemp() throws Exception{
    String[] fieldName = {"planType","m0-19","m20-29","m30-39","m40-49","m>50","mTol","f0-19","f20-29","f30-39","f40-49","f>50","fTol"
                            ,"t0-19","t20-29","t30-39","t40-49","t>50","tTol"};
    // Each count column is 9 wide; planType is 20 wide and holds both the plan codes and the G.Tol
    // label.
    int[] lenField = {20,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9};
    String[] key = {"planType"};
    temp = new TempMasicFile("rptcunw",fieldName,lenField);
    temp.keyField(false,false,key);
    temp.buildTemp();
    // M.addnum("90", x) yields plan rows 90, 91 and 92. Every counter starts at "0", so later
    // M.addnum increments begin from a number.
    for (int x=0;x<3;x++) {
      temp.set("planType",M.addnum("90",x+""));
      temp.set("m0-19","0");
      temp.set("m20-29","0");
      temp.set("m30-39","0");
      temp.set("m40-49","0");
      temp.set("m>50","0");
      temp.set("mTol","0");
      temp.set("f0-19","0");
      temp.set("f20-29","0");
      temp.set("f30-39","0");
      temp.set("f40-49","0");
      temp.set("f>50","0");
      temp.set("fTol","0");
      temp.set("t0-19","0");
      temp.set("t20-29","0");
      temp.set("t30-39","0");
      temp.set("t40-49","0");
      temp.set("t>50","0");
      temp.set("tTol","0");
      temp.insert();
    }
  }

  private void startCreateFile() throws Exception{
    // ordmast is read from key 90000000 and stops at the first policy not below 92000000. The
    // comparison with 91000000 then splits plan 90 from plan 91.
    for (boolean forOrdmast=ordmast.equalGreat("90000000");forOrdmast && M.cmps(ordmast.get("policyNo"),"92000000")==-1;forOrdmast=ordmast.next()) {
      if (M.cmps(ordmast.get("policyNo"),"91000000")==-1) {
        // A policy adds to the count only when both its name record and its person record are
        // found; otherwise it is skipped.
        if (name.equal(ordmast.get("nameID"))) {
          if (person.equal(name.get("personID"))) {
            // getFill names the column to increment, so a 35-year-old male gives m30-39.
            // temp.equal("90") positions on that plan's row before the update.
            String fill = getFill(Insure.getAge(person.get("birthDate"),DateInfo.sysDate()),person.get("sex"));
            temp.equal("90");
            temp.set(fill,M.addnum("1",temp.get(fill)));
            temp.update();
          }
        }
      }else {
        if (name.equal(ordmast.get("nameID"))) {
          if (person.equal(name.get("personID"))) {
            String fill = getFill(Insure.getAge(person.get("birthDate"),DateInfo.sysDate()),person.get("sex"));
            temp.equal("91");
            temp.set(fill,M.addnum("1",temp.get(fill)));
            temp.update();
          }
        }
      }
    }
    // All indmast policies from 92000000 up to below 93000000 count as plan 92.
    for (boolean forIndmast=indmast.equalGreat("92000000");forIndmast && M.cmps(indmast.get("policyNo"),"93000000")==-1;forIndmast=indmast.next()) {
      if (name.equal(indmast.get("nameID"))) {
        if (person.equal(name.get("personID"))) {
          String fill = getFill(Insure.getAge(person.get("birthDate"),DateInfo.sysDate()),person.get("sex"));
          temp.equal("92");
          temp.set(fill,M.addnum("1",temp.get(fill)));
          temp.update();
        }
      }
    }
    String sm19="0";
    String sm29="0";
    String sm39="0";
    String sm49="0";
    String sm50="0";
    String smt="0";
    String sf19="0";
    String sf29="0";
    String sf39="0";
    String sf49="0";
    String sf50="0";
    String sft="0";
    String st19="0";
    String st29="0";
    String st39="0";
    String st49="0";
    String st50="0";
    String stTol="0";
    // For each plan row, the sex totals and the t band columns are written and saved first,
    // because tTol is summed from those t columns in a second update. The running sums collect
    // every row for the grand total; for example, m0-19 of 3 and f0-19 of 2 give t0-19 of 5.
    for (boolean forTemp = temp.first();forTemp;forTemp=temp.next()) {
      temp.set("mTol",M.addnum(temp.get("m>50"),M.addnum(temp.get("m40-49"),M.addnum(temp.get("m30-39"),M.addnum(temp.get("m0-19"),temp.get("m20-29"))))));
      temp.set("fTol",M.addnum(temp.get("f>50"),M.addnum(temp.get("f40-49"),M.addnum(temp.get("f30-39"),M.addnum(temp.get("f0-19"),temp.get("f20-29"))))));
      temp.set("t0-19",M.addnum(temp.get("m0-19"),temp.get("f0-19")));
      temp.set("t20-29",M.addnum(temp.get("m20-29"),temp.get("f20-29")));
      temp.set("t30-39",M.addnum(temp.get("m30-39"),temp.get("f30-39")));
      temp.set("t40-49",M.addnum(temp.get("m40-49"),temp.get("f40-49")));
      temp.set("t>50",M.addnum(temp.get("m>50"),temp.get("f>50")));
      temp.update();

      temp.set("tTol",M.addnum(temp.get("t>50"),M.addnum(temp.get("t40-49"),M.addnum(temp.get("t30-39"),M.addnum(temp.get("t0-19"),temp.get("t20-29"))))));
      temp.update();

      sm19=M.addnum(sm19,temp.get("m0-19"));
      sm29=M.addnum(sm29,temp.get("m20-29"));
      sm39=M.addnum(sm39,temp.get("m30-39"));
      sm49=M.addnum(sm49,temp.get("m40-49"));
      sm50=M.addnum(sm50,temp.get("m>50"));
      smt=M.addnum(smt,temp.get("mTol"));
      sf19=M.addnum(sf19,temp.get("f0-19"));
      sf29=M.addnum(sf29,temp.get("f20-29"));
      sf39=M.addnum(sf39,temp.get("f30-39"));
      sf49=M.addnum(sf49,temp.get("f40-49"));
      sf50=M.addnum(sf50,temp.get("f>50"));
      sft=M.addnum(sft,temp.get("fTol"));
      st19=M.addnum(st19,temp.get("t0-19"));
      st29=M.addnum(st29,temp.get("t20-29"));
      st39=M.addnum(st39,temp.get("t30-39"));
      st49=M.addnum(st49,temp.get("t40-49"));
      st50=M.addnum(st50,temp.get("t>50"));
      stTol=M.addnum(stTol,temp.get("tTol"));
    }
      // The G.Tol row is filled from the sums gathered over the detail rows.
      temp.set("planType","G.Tol");
      temp.set("m0-19",sm19);
      temp.set("m20-29",sm29);
      temp.set("m30-39",sm39);
      temp.set("m40-49",sm49);
      temp.set("m>50",sm50);
      temp.set("mTol",smt);
      temp.set("f0-19",sf19);
      temp.set("f20-29",sf29);
      temp.set("f30-39",sf39);
      temp.set("f40-49",sf49);
      temp.set("f>50",sf50);
      temp.set("fTol",sft);
      temp.set("t0-19",st19);
      temp.set("t20-29",st29);
      temp.set("t30-39",st39);
      temp.set("t40-49",st49);
      temp.set("t>50",st50);
      temp.set("tTol",stTol);
      // The G.Tol row is inserted after the scan ends, so it is never added into its own sums.
      temp.insert();
  }

  /**
   * Any sex other than M goes to the female columns. Ages under 20 fall in 0-19, then come 20-29,
   * 30-39 and 40-49, and 50 or more goes to >50. For age 35, cmps against 29 gives 1 and against
   * 40 gives -1, so the 30-39 column is chosen.
   */
  private String getFill(String age,String sex) {
    if (sex.equals("M")) {
      if (M.cmps(age,"20")==-1) {
        return "m0-19";
      }else if (M.cmps(age,"19")==1 && M.cmps(age,"30")==-1) {
        return "m20-29";
      }else if (M.cmps(age,"29")==1 && M.cmps(age,"40")==-1) {
        return "m30-39";
      }else if (M.cmps(age,"39")==1 && M.cmps(age,"50")==-1) {
        return "m40-49";
      }else {
        return "m>50";
      }
    }else {
      if (M.cmps(age,"20")==-1) {
        return "f0-19";
      }else if (M.cmps(age,"19")==1 && M.cmps(age,"30")==-1) {
        return "f20-29";
      }else if (M.cmps(age,"29")==1 && M.cmps(age,"40")==-1) {
        return "f30-39";
      }else if (M.cmps(age,"39")==1 && M.cmps(age,"50")==-1) {
        return "f40-49";
      }else {
        return "f>50";
      }
    }
  }
}
