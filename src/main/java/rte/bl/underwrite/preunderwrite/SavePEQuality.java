/*
 * Records a physician-examination quality check for an application, keyed by yymm in element 0 and
 * application number in element 1 of an 11-string array. Five comment lines are built from the
 * date, hospital, doctor name, license, type, quality and result fields before anything is
 * written. An existing physician-performance row is updated in place; otherwise the application
 * must exist in appln<yymm>@cunderwrite, and a new row is inserted with that application's branch.
 * Both successful paths then create a PHY_PERFORM job and attach the comment lines to it.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;
import rte.bl.underwrite.application.InsertComment;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.UNW;

public class SavePEQuality extends Mrte {

  /**
   * result reads indices 0 through 10, so the array must carry all 11 strings.
   */
  public boolean paramOK(Object p) {
    return CheckParam.checkStringArray(p,11);
  }

  public Object result(Object p) throws Exception {
    String[] parameter = (String[])p;
    // One timestamp is used for both job dates, while recordDate is read again from sysDate inside
    // setToRecord.
    String today = DateInfo.sysDate();
    Mrecord physicianRecord=CFile.opens("physicianperformance"+"@"+"cunderwrite");
    Vector comments = new Vector();
    // The comment lines are built once, before the branch, so the update and insert paths attach
    // identical text to their jobs.
    comments.addElement(M.stou("\u00b5\u00c3\u00c7\u00a8 PE \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+DateInfo.formatDate(1,parameter[2])+
                        M.stou(" \u00b7\u00d5\u00e8 ")+parameter[7]);
    comments.addElement(M.stou("\u00b5\u00c3\u00c7\u00a8\u00e2\u00b4\u00c2 ")+UNW.getFullName(parameter[3],parameter[4],parameter[5])
                        +"("+parameter[6]+")");
    comments.addElement(M.stou("\u00bb\u00c3\u00d0\u00e0\u00c0\u00b7\u00e1\u00be\u00b7\u00c2\u00ec : ")+UNW.doctorType(parameter[8]));
    comments.addElement(M.stou("\u00a4\u00d8\u00b3\u00c0\u00d2\u00be\u00bc\u00c5\u00a7\u00d2\u00b9 : ")+UNW.peQuality(parameter[9]));
    comments.addElement(M.stou("\u00bc\u00c5\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2 : ")+UNW.peResult(parameter[10]));
    // The key is the two strings joined, so yymm "6101" and application "12345" look up
    // "610112345".
    if (physicianRecord.equal(parameter[0]+parameter[1])) {
      setToRecord(physicianRecord,parameter);
      if (!physicianRecord.update())
        throw new RteException(M.stou("\u00bb\u00c3\u00d1\u00ba\u00bb\u00c3\u00d8\u00a7\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 ")+physicianRecord.lastError(),9);
      // This job is created only after the update succeeds, so a failed update leaves no job or
      // comment behind.
      String jobId = InsertJob.insertJob(parameter[0],parameter[1], ProcessID.PHY_PERFORM, today, today,"00000000",M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"));
      InsertComment ic = new InsertComment();
      ic.insertComment(parameter[0],parameter[1],jobId,comments);
    }
    else {
      // The application file is chosen by yymm, so parameter[0] also selects which monthly appln
      // file is checked.
      Mrecord applnRecord = CFile.opens("appln"+parameter[0]+"@cunderwrite");
      if (applnRecord.equal(parameter[1])) {
        // This branch builds a new row rather than editing a found one, so the record is filled
        // with ' ' before the key and branch fields are set.
        physicianRecord.set(' ');
        physicianRecord.set("yymm",parameter[0]);
        physicianRecord.set("applicationNo",parameter[1]);
        // branchCode is set only when the row is inserted; an update keeps whatever branch the row
        // already had.
        physicianRecord.set("branchCode",applnRecord.get("branch"));
        setToRecord(physicianRecord,parameter);  
        if (!physicianRecord.insert())
          throw new RteException(M.stou("\u00e0\u00be\u00d4\u00e8\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 ")+physicianRecord.lastError(),9);  
        String jobId = InsertJob.insertJob(parameter[0],parameter[1], ProcessID.PHY_PERFORM, today, today,"00000000","");
        InsertComment ic = new InsertComment();
        ic.insertComment(parameter[0],parameter[1],jobId,comments);
      }
      else throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"),9);
    }

    // Success is signalled only by the absence of an exception.
    return null;
  }
  
  /**
   * Shared by both paths, so any field added to the physician row needs one line here to appear in
   * both updates and inserts.
   */
  private void setToRecord(Record rd,String[] param) {
    rd.set("checkDate",param[2]);
    rd.set("preName",param[3]);
    rd.set("firstName",param[4]);
    rd.set("lastName",param[5]);
    rd.set("medicalLicense",param[6]);
    rd.set("hospital",param[7]);  
    rd.set("physicianType",param[8]);
    rd.set("performance",param[9]);
    rd.set("result",param[10]);
    rd.set("recordDate",DateInfo.sysDate());
  }
}
