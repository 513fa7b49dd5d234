/*
 * Handles a bancassurance case whose documents have arrived. It takes six strings: the record key,
 * the attachment reference, the employee ID, a reserve value, the underwriter and the pre-score.
 * It finds the key in nbapplication@cbranch and requires the record's tempRpNo to equal the
 * attachment reference. If an application number is recorded (M.itis('0') fails) and no policy
 * number is (M.itis('0') passes), it stamps underwriter and score on the monthly application
 * record. It then requeues that application in preunderwrt and logs a got-document job. The
 * returned Vector is always empty, and every rejection is thrown as an exception.
 */
package rte.bl.underwrite.queue;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.preunderwrite.InsertJob;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class RetrieveBancaCase extends Mrte {
  /**
   * Reassigned on each call and closed in the finally block, so no open file outlives a request.
   */
  Mrecord nbapp;

  /**
   * The data must pass CheckParam's six-element String array check, because retrieveBancCase reads
   * data[0] to data[5] directly.
   */
  public boolean paramOK(Object data) {
    return CheckParam.checkStringArray(data, 6);
  }

  public Object result(Object data) throws Exception {
    return retrieveBancCase((String[]) data);
  }

  Vector retrieveBancCase(String[] data) throws Exception {
    Vector result = new Vector();

    String chqNo = data[0];
    String attach = data[1];
    String employeeID = data[2];
    String reserve = data[3];
    String underwriter = data[4];
    String preScore = data[5];
    System.out.println("AAA1");

    nbapp = CFile.opens("nbapplication@cbranch");

    // used for the Toyota and Nissan leasing check
    Mrecord applinker = CFile.opens("applinker@adc");
    try {

    // equal positions nbapp on the key and returns false on a miss, so the case is rejected before
    // any field is read.
    if (!nbapp.equal(chqNo)) {
      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"));
    }
    System.out.println("AAA2");
    //check tempRpNo
    if (M.cmps(nbapp.get("tempRpNo"), attach) != 0) {
      throw new Exception(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7\u00e4\u00c1\u00e8\u00b5\u00c3\u00a7\u00a1\u00d1\u00b9"));
    }
    System.out.println("AAA3");
    //check applicationNo and policyNo
    if (!M.itis(nbapp.get("applicationNo"), '0')) {
      if (!M.itis(nbapp.get("policyNo"), '0')) {
        throw new Exception(M.stou("\u00e0\u00a4\u00ca\u00b9\u00d5\u00e9\u00c1\u00d5\u00a1\u00d2\u00c3\u00e3\u00cb\u00e9\u00e0\u00c5\u00a2\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e1\u00c5\u00e9\u00c7 ") +
                            nbapp.get("policyNo"));
      }

      // The monthly file name comes from yymm; for example, yymm "6703" opens
      // "appln6703@cunderwrite".
      Mrecord appln = Masic.opens("appln" + nbapp.get("yymm") +
                                  "@cunderwrite");

      if (!appln.equal(nbapp.get("applicationNo"))) {
        throw new Exception(M.stou("\u00c2\u00d1\u00a7\u00e4\u00c1\u00e8\u00c1\u00d5\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00a4\u00d3\u00a2\u00cd"));
      }
      System.out.println("AAA3.1 attach " + appln.get("attachment"));
      // An application whose attachment field is blank or only spaces is rejected before anything
      // is written.
      if (appln.get("attachment").trim().length() == 0) {
        throw new Exception(M.stou("\u00c2\u00d1\u00a7\u00e4\u00c1\u00e8\u00c1\u00d5\u00a1\u00d2\u00c3\u00b9\u00d3\u00ca\u00e8\u00a7\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"));
      }

      appln.set("underwriter", underwriter);
      appln.set("score", preScore);
      appln.update();

      // The underwriter is passed where saveToPreunderwrt expects employeeID, so the queue entry
      // carries the underwriter.
      saveToPreunderwrt(appln.get("applicationNo"), nbapp.get("yymm"),
                        underwriter, preScore);

      // Each equal call repositions its file. When the plan passes either leasing test and the
      // linker chain resolves, nbapp moves to the record named by tempPolicyNoCP and appln moves
      // to that record's application. The update below, and the job logged afterward, then apply
      // to the linked application.
      if ( (BankAssure.isTOYOTALeasing(appln.get("planCode")) || BankAssure.isNISSANLeasing(appln.get("planCode"))) &&
           applinker.equal(appln.get("tempPolicyNo")) &&
           nbapp.equal(applinker.get("tempPolicyNoCP")) &&
           appln.equal(nbapp.get("applicationNo"))) {

        // The linked application gets attachment "N" plus the same underwriter and score.
        appln.set("attachment", "N");
        appln.set("underwriter", underwriter);
        appln.set("score", preScore);
        appln.update();

      }

      // Both date arguments are today's date from DateInfo.sysDate().
      InsertJob.insertJob(nbapp.get("yymm"), appln.get("applicationNo"),
                          ProcessID.GOT_DOCUMENT, DateInfo.sysDate(), DateInfo.sysDate(),
                          "00000000", employeeID);

      appln.close();

    }
    System.out.println("AAA4");
    return result;
    } finally {
      applinker.close();
      nbapp.close();
    }
  }

  /**
   * Removes any existing entry for appNo from tmppreunderwrt and preunderwrt, both searched on key
   * 1, then inserts a fresh preunderwrt row. Because of this, repeated calls leave exactly one
   * entry per application.
   */
  void saveToPreunderwrt(String appNo, String yymm, String employeeID,
                         String score) throws Exception {
    Mrecord tmppreunderwrt = CFile.opens("tmppreunderwrt@cunderwrite");
    tmppreunderwrt.start(1);
    if (tmppreunderwrt.equal(appNo)) {
      tmppreunderwrt.delete();
    }
    Mrecord preunderwrt = CFile.opens("preunderwrt@cunderwrite");
    preunderwrt.start(1);
    if (preunderwrt.equal(appNo)) {
      preunderwrt.delete();
    }
    // Blanks every field first, so columns not set below hold spaces rather than values from the
    // deleted row.
    preunderwrt.set(' ');

    preunderwrt.set("employeeID", employeeID);
    preunderwrt.set("applicationNo", appNo);
    preunderwrt.set("jobStatus", StatusID.NEW_RECORD);
    // Prefixes "25" to the four-character yymm; for example, "6703" becomes "256703".
    preunderwrt.set("inYYMM", "25" + yymm);
    preunderwrt.set("reserve", "1"); //banca
    preunderwrt.set("queueDate", DateInfo.sysDate());
    preunderwrt.set("score", score);
    preunderwrt.insert();

    tmppreunderwrt.close();
    preunderwrt.close();

  }

}
