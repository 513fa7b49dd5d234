/*
 * Static lookups on the cbranch files. Single-record fetches return copies by ID. The guardian and
 * dependent searches join nbguardian or nbdependent entries to nbapplication and to a matching
 * nbrider row. getRider gathers riders by temp policy number, and searchNewCase finds applications
 * by ID or by name. Each search opens its own cursors with CFile.opens, positions with equal or
 * equalGreat, and walks with next until the key field stops matching, collecting rows into a
 * TempFile.
 */
package rte.bl.underwrite.bunderwrite;

import insure.RiderType;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.CitizenID;

public class SearchBranch
{
  /**
   * Returns a copy of the matching record or null. No start call is made, so the lookup uses
   * whatever key the cursor opens with.
   */
  public static Record getGuardian(String _idNo) throws Exception
  {
    Mrecord guard = CFile.opens("cbranch","nbguardian");
    if (guard.equal(_idNo)) return guard.copy();
    return null;
  }
  public static Record getInsured(String _idNo) throws Exception
  {
    Mrecord insured = CFile.opens("cbranch","nbinsured");
    if (insured.equal(_idNo)) return insured.copy();
    return null;
  }
  /**
   * Lists applications where _idNo is a guardian and the application carries a KB rider. A blank
   * ID returns the empty TempFile at once. An entry is skipped if its application is missing or
   * excluded, or if the first nbrider row at or after rcode+BU.KB_NAME belongs to another temp
   * policy or is not a KB type.
   */
  public static TempFile iamGuardian(String _idNo)
  throws Exception
  {
    Mrecord guard, app, rider;
    boolean have;
    TempFile tempGuard = CKguardian.getTempFile();
    String rcode = "";

    if (_idNo.compareTo(CitizenID.BLANK_ID) == 0) return tempGuard;
    guard = CFile.opens("cbranch","nbguardian");
    app = CFile.opens("cbranch","nbapplication");
    rider = CFile.opens("cbranch","nbrider");
    // Key 1 lets equal position on idNo, and the loop ends as soon as idNo changes.
    guard.start(1);
    for (have = guard.equal(_idNo); have && guard.get("idNo").compareTo(_idNo) == 0;
         have = guard.next()) {
      rcode = guard.get("tempPolicyNo");
      if (!app.equal(rcode) || exclude(app)) continue;
      if (!rider.equalGreat(rcode+BU.KB_NAME) || rider.get("tempPolicyNo").compareTo(rcode) != 0 ||
          !RiderType.isKb(rider.get("riderType"))) continue;
      tempGuard.newRecord();
      // initRecord('0') fills every field first, so fields not set below keep that fill.
      tempGuard.initRecord('0');
      tempGuard.set("referenceNo", rcode);
      tempGuard.set("policyStatus1", "C");
      tempGuard.set("policyStatus2", app.get("applicationStatus"));
      tempGuard.set("effectiveDate", app.get("effectiveDate"));
      tempGuard.set("riderStatus", rider.get("status"));
      tempGuard.add();
    }
    return tempGuard;
  }
  private static boolean exclude(Record app)
  {
    return !M.itis(app.get("yymm"),'0');
  }
  /**
   * Same join as iamGuardian, but guard here is the nbdependent cursor and the rider must be an SR
   * type. Each row also carries the dependent's status and the rider's sum.
   */
  public static TempFile iamDependent(String _idNo)
  throws Exception
  {
    Mrecord guard, app, rider;
    boolean have;
    TempFile tempDpd = CKdependent.getTempFile();
    String rcode = "";

    if (_idNo.compareTo(CitizenID.BLANK_ID) == 0) return tempDpd;
    guard = CFile.opens("cbranch","nbdependent");
    app = CFile.opens("cbranch","nbapplication");
    rider = CFile.opens("cbranch","nbrider");
    guard.start(1);
    for (have = guard.equal(_idNo); have && guard.get("idNo").compareTo(_idNo) == 0;
         have = guard.next()) {
      rcode = guard.get("tempPolicyNo");
      if (!app.equal(rcode) || exclude(app)) continue;
      if (!rider.equalGreat(rcode+BU.SR_NAME) || rider.get("tempPolicyNo").compareTo(rcode) != 0 ||
          !RiderType.isSr(rider.get("riderType"))) continue;
      tempDpd.newRecord();
      tempDpd.initRecord('0');
      tempDpd.set("referenceNo", rcode);
      tempDpd.set("policyStatus1", "C");
      tempDpd.set("policyStatus2", app.get("applicationStatus"));
      tempDpd.set("effectiveDate", app.get("effectiveDate"));
      tempDpd.set("riderStatus", rider.get("status"));
      tempDpd.set("dependentStatus", guard.get("status"));
      tempDpd.set("sum", rider.get("sum"));
      tempDpd.add();
    }
    return tempDpd;
  }
  /**
   * Starts from BU.initRider() and stores a copy of each nbrider row for _rcode in the slot that
   * BU.getRiderIndex picks from its contract field. A later row that maps to the same slot
   * replaces the earlier one.
   */
  public static Record[] getRider(String _rcode) throws Exception
  {
    Mrecord rider;
    Record[] r = BU.initRider();
    boolean have;

    rider = CFile.opens("cbranch","nbrider");
    for (have = rider.equalGreat(_rcode); have &&
         rider.get("tempPolicyNo").compareTo(_rcode) == 0;
         have = rider.next()) {
      r[BU.getRiderIndex(rider.get("contract"))] = rider.copy();
    }
    return r;
  }
  /**
   * Gathers nbapplication records into a TempFile keyed on tempPolicyNo. It first scans insureds
   * by ID on key 2, then by name on key 1, where the trimmed lastName must equal an entry of
   * _lName and firstName an entry of _fName.
   */
  public static TempFile searchNewCase(String _id, String[] _fName, String[] _lName)
  throws Exception
  {
    Mrecord app, guard;
    TempFile temp;
    boolean have;
    int i, j;

    guard = CFile.opens("cbranch","nbinsured");
    app = CFile.opens("cbranch","nbapplication");
    temp = new TempFile(app);
    temp.setNoOfKey(1);
    temp.setKey(0,new String[]{"tempPolicyNo"});

    if (_id.compareTo(CitizenID.BLANK_ID) != 0) {
      guard.start(2);
      for (have = guard.equal(_id); have && // have id
           guard.get("idNo").compareTo(_id) == 0;
           have = guard.next()) {
        if (!app.equal(guard.get("tempPolicyNo")) || exclude(app.copy())) continue;
        temp.insertRecord(app.copy());
      }
    }
    guard.start(1);
    for (i = 0; i < _lName.length; i++) {
      // This loop checks the result of equal and next as well as the last name, so it stops when
      // no record is found or the key moves past the name.
      for (have = guard.equal(_lName[i]); have &&
           guard.get("lastName").trim().compareTo(_lName[i]) == 0;
           have = guard.next()) {
        // have is reused as the first-name match flag; the outer loop recomputes it with next()
        // after continue, so a mismatch does not end the scan.
        for (j = 0, have = false; !have && j < _fName.length; j++)
          have = guard.get("firstName").compareTo(_fName[j]) == 0;
        if (!have) continue;
        // When both the search ID and the insured's idNo are non-blank, name hits are skipped,
        // leaving such cases to the ID scan.
        if (guard.get("idNo").compareTo(CitizenID.BLANK_ID) != 0 && _id.compareTo(CitizenID.BLANK_ID) != 0)
          continue;
        if (!app.equal(guard.get("tempPolicyNo")) || exclude(app.copy())) continue;
        temp.insertRecord(app.copy());
      }
    }
    return temp;
  }
}
