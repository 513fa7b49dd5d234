/*
 * Looks up underwriting records kept in monthly files of the cunderwrite store, each file named by
 * a prefix plus a period string. getGuardian, getRider and getExtra read one given period.
 * iamGuardian, iamDependent and searchAppln start at AppFnc.currentYM() and step back with
 * DateFnc.decMonth through six periods, gathering matches into a TempFile. The guardian and
 * dependent searches join each id hit to its application row and to a rider row of a required
 * kind, while searchAppln matches applications by citizen id and by first and last name.
 */
package rte.bl.underwrite.bunderwrite;

import insure.RiderType;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.CitizenID;
import utility.underwrite.AppFnc;
import utility.underwrite.DateFnc;

public class SearchUnderwrite
{
  private static final int BACK_YYMM = 6;

  /**
   * Returns the result of copy() on the row that equal finds for key in that period's hkbn file,
   * or null when equal finds nothing.
   */
  public static Record getGuardian(String period, String key)
    throws Exception
  {
    Mrecord guardianFile = CFile.opens("cunderwrite", new StringBuffer().append("hkbn").append(period).toString());

    if (guardianFile.equal(key))
    {
      return guardianFile.copy();
    }
    return null;
  }

  /**
   * Collects, for a citizen id, each application in the last six periods whose hkbn row carries
   * that id and which has a KB rider. A blank id returns the empty TempFile at once.
   */
  public static TempFile iamGuardian(String idNo)
    throws Exception
  {
    TempFile tempFile = CKguardian.getTempFile();
    if (idNo.compareTo(CitizenID.BLANK_ID) == 0)
    {
      return tempFile;
    }
    String period = AppFnc.currentYM();
    // walk back month by month through the monthly files
    for (int i = 1; i <= 6; ++i)
    {
      Mrecord guardianFile = CFile.opens("cunderwrite", new StringBuffer().append("hkbn").append(period).toString());
      Mrecord applicationFile = CFile.opens("cunderwrite", new StringBuffer().append("appln").append(period).toString());
      Mrecord riderFile = CFile.opens("cunderwrite", new StringBuffer().append("hrid").append(period).toString());
      // The loop reads forward with next from the first idNo match and stops once idNo differs, so
      // it visits only rows sharing that id; start(1) picks the key the walk uses.
      guardianFile.start(1);
      for (boolean found = guardianFile.equal(idNo); found && guardianFile.get("idNo").compareTo(idNo) == 0; found = guardianFile.next())
      {
        String applicationNo = guardianFile.get("applicationNo");
        // The application row is taken only when the lookup finds applicationNo. The rider check seeks
        // applicationNo plus the KB name and accepts it only if it stays on the same application
        // and is a KB type.
        if ((applicationFile.equal(applicationNo)) && 
          (riderFile.equalGreat(new StringBuffer().append(applicationNo).append(BU.KB_NAME).toString())) && 
          (riderFile.get("applicationNo").compareTo(applicationNo) == 0) && 
          (RiderType.isKb(riderFile.get("riderType"))))
        {
          // Each match becomes a new row: initRecord('0') fills it first, then the application's
          // status and dates and the rider's status are copied in, with policyStatus1 fixed at U.
          tempFile.newRecord();
          tempFile.initRecord('0');
          tempFile.set("referenceNo", applicationNo);
          tempFile.set("policyStatus1", "U");
          tempFile.set("policyStatus2", applicationFile.get("status"));
          tempFile.set("effectiveDate", applicationFile.get("effectiveDate"));
          tempFile.set("dueDate", applicationFile.get("dueDate"));
          tempFile.set("riderStatus", riderFile.get("status"));
          tempFile.add();
        }
      }
      // Six passes with this step cover the current period and the five before it.
      period = DateFnc.decMonth(period);
    }
    return tempFile;
  }

  /**
   * Application rows whose status is exactly M are left out of searchAppln's results.
   */
  private static boolean exclude(Record record) {
    return record.get("status").compareTo("M") == 0;
  }

  /**
   * Runs the same six-period walk as iamGuardian, but over the hdpd file and requiring an SR
   * rider. Each result also carries the dependent row's status and the rider's sum.
   */
  public static TempFile iamDependent(String idNo)
    throws Exception {
    TempFile tempFile = CKdependent.getTempFile();
    if (idNo.compareTo(CitizenID.BLANK_ID) == 0)
    {
      return tempFile;
    }
    String period = AppFnc.currentYM();
    // walk back month by month through the monthly files
    for (int i = 1; i <= 6; ++i)
    {
      Mrecord dependentFile = CFile.opens("cunderwrite", new StringBuffer().append("hdpd").append(period).toString());
      Mrecord applicationFile = CFile.opens("cunderwrite", new StringBuffer().append("appln").append(period).toString());
      Mrecord riderFile = CFile.opens("cunderwrite", new StringBuffer().append("hrid").append(period).toString());
      dependentFile.start(1);
      for (boolean found = dependentFile.equal(idNo); found && dependentFile.get("idNo").compareTo(idNo) == 0; found = dependentFile.next())
      {
        String applicationNo = dependentFile.get("applicationNo");
        // The rider seek uses applicationNo plus BU.SR_NAME and keeps the row only if it still
        // belongs to this application and RiderType.isSr accepts its type.
        if ((applicationFile.equal(applicationNo)) && 
          (riderFile.equalGreat(new StringBuffer().append(applicationNo).append(BU.SR_NAME).toString())) && 
          (riderFile.get("applicationNo").compareTo(applicationNo) == 0) && 
          (RiderType.isSr(riderFile.get("riderType"))))
        {
          tempFile.newRecord();
          tempFile.initRecord('0');
          tempFile.set("referenceNo", applicationNo);
          tempFile.set("policyStatus1", "U");
          tempFile.set("policyStatus2", applicationFile.get("status"));
          tempFile.set("effectiveDate", applicationFile.get("effectiveDate"));
          tempFile.set("dueDate", applicationFile.get("dueDate"));
          tempFile.set("riderStatus", riderFile.get("status"));
          tempFile.set("dependentStatus", dependentFile.get("status"));
          tempFile.set("sum", riderFile.get("sum"));

          tempFile.add();
        }
      }
      period = DateFnc.decMonth(period);
    }
    return tempFile;
  }

  /**
   * Fills the slot array from BU.initRider with each rider of the application, placed at
   * BU.getRiderIndex of its riderType. equalGreat finds the first row at or after applicationNo,
   * and the loop ends when applicationNo changes. When two riders map to one slot, the later one
   * wins, and empty slots keep what initRider put there.
   */
  public static Record[] getRider(String period, String applicationNo)
    throws Exception
  {
    Record[] riders = BU.initRider();
    Mrecord riderFile = CFile.opens("cunderwrite", new StringBuffer().append("hrid").append(period).toString());

    for (boolean found = riderFile.equalGreat(applicationNo); (found) && 
      (riderFile.get("applicationNo").compareTo(applicationNo) == 0); found = riderFile.next())
    {
      riders[BU.getRiderIndex(riderFile.get("riderType"))] = 
        riderFile.copy();
    }

    return riders;
  }

  /**
   * Runs the same scan as getRider over the period's extra file, using the same slot indexes.
   */
  public static Record[] getExtra(String period, String applicationNo)
    throws Exception
  {
    Record[] extras = BU.initRider();
    Mrecord extraFile = CFile.opens("cunderwrite", new StringBuffer().append("extra").append(period).toString());

    for (boolean found = extraFile.equalGreat(applicationNo); (found) && 
      (extraFile.get("applicationNo").compareTo(applicationNo) == 0); found = extraFile.next())
    {
      extras[BU.getRiderIndex(extraFile.get("riderType"))] = 
        extraFile.copy();
    }

    return extras;
  }

  /**
   * Returns applications from the last six periods that match idNo, or that match a first name in
   * firstNames together with any last name in lastNames. Each row gets rpNo set to the period it
   * was read from.
   */
  public static TempFile searchAppln(String idNo, String[] firstNames, String[] lastNames)
    throws Exception
  {
    String period = AppFnc.currentYM();
    TempFile resultFile = null;

    for (int i = 1; i <= 6; ++i)
    {
      Mrecord applicationFile = CFile.opens("cunderwrite", new StringBuffer().append("appln").append(period).toString());

      // The result file is built only on the first pass, from the current period's application
      // layout and keyed on applicationNo; later passes add into it.
      if (i == 1)
      {
        resultFile = new TempFile(applicationFile);
        resultFile.setNoOfKey(1);
        resultFile.setKey(0, new String[] { "applicationNo" });
      }

      // search by citizen id
      if (idNo.compareTo(CitizenID.BLANK_ID) != 0)
      {
        // start(2) selects the key for this walk, which reads from the first idNo match until idNo
        // changes.
        applicationFile.start(2);

        for (boolean found = applicationFile.equal(idNo); (found) && 
          (applicationFile.get("idNo").compareTo(idNo) == 0); found = applicationFile.next())
        {
          // Matching rows are copied whole and stamped with their period, except those exclude
          // drops.
          if (((i <= 6) || (applicationFile.get("status").compareTo("O") != 0)) && 
            (!(exclude(applicationFile))))
          {
            resultFile.newRecord();
            resultFile.copyRecord(applicationFile.copy());
            resultFile.set("rpNo", period);
            resultFile.add();
          }
        }
      }

      // search by first name, then match any of the last names
      applicationFile.start(3);

      // Each first name is searched on its own; an empty firstNames array reads no name rows.
      for (int j = 0; j < firstNames.length; ++j)
      {
        for (boolean found = applicationFile.equal(firstNames[j]); (found) && 
          (applicationFile.get("firstName").compareTo(firstNames[j]) == 0); found = applicationFile.next())
        {
          if ((i <= 6) || 
            (applicationFile.get("status").compareTo("O") != 0))
          {
            int lastNameMatched = 0;
            // The loop stops at the first last name equal to the trimmed stored lastName. With an
            // empty lastNames array nothing matches and the row is skipped.
            for (int l = 0; (lastNameMatched == 0) && (l < lastNames.length); ++l)
            {
              lastNameMatched = (applicationFile.get("lastName").trim().compareTo(lastNames[l]) == 0) ? 1 : 0;
            }
            // A name match is added only when the stored idNo is blank or the search had no id. So
            // a row already found by a non-blank idNo search is not added again here: its idNo
            // equals that id, which is not blank.
            if ((lastNameMatched != 0) && (((applicationFile.get("idNo").compareTo(CitizenID.BLANK_ID) == 0)) || 
              ((idNo.compareTo(CitizenID.BLANK_ID) == 0))) && 
              (!(exclude(applicationFile.copy()))))
            {
              resultFile.newRecord();
              resultFile.copyRecord(applicationFile.copy());
              resultFile.set("rpNo", period);
              resultFile.add();
            }
          }
        }
      }
      period = DateFnc.decMonth(period);
    }
    return resultFile;
  }
}
