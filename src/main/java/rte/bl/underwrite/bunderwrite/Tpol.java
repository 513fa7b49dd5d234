/*
 * Builds one flat policy-summary row, keyed by referenceNo, from one of three sources: a branch
 * record, an underwriting application or a master policy record. Each from method resets the row
 * with initRecord and copies the header fields. It then passes the rider slot array to setRider,
 * which writes each slot's type, sum and status into fixed columns chosen by slot index. kbDate is
 * cleared to zeros and replaced by the KB record's birthDate when one is given. getTempFile
 * supplies an empty TempFile of this layout.
 */
package rte.bl.underwrite.bunderwrite;

import insure.PlanType;
import insure.RiderType;

import manit.M;
import manit.Record;

import utility.cfile.RRecord;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class Tpol extends RRecord
{
  public void defineLayout()
  {
    field("referenceNo", 'T', 9);
    field("class", 'T', 1);
    field("status1", 'T', 1);
    field("status2", 'T', 1);
    field("statusDate1", 'T', 8);
    field("statusDate2", 'T', 8);
    field("birthDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("dueDate", 'T', 8);
    field("mode", 'T', 1);
    field("medical", 'T', 1);
    field("occupationType", 'T', 1);
    field("age", 'N', 2);
    field("planCode", 'T', 4);
    field("sumLife", 'N', 9);
    field("prmLife", 'N', 9);
    field("sumAcc1", 'N', 9);
    field("sumAcc2", 'N', 9);
    field("sumAcc3", 'N', 9);
    field("sumKj1", 'N', 9);
    field("sumKj2", 'N', 9);
    field("sumJp", 'N', 9);
    field("sumTr2", 'N', 9);
    field("sumTr3", 'N', 9);
    field("sumRp", 'N', 9);
    // sumDD, sumMA, sumHB and sumBB are width 10, unlike the width-9 sums above, and are filled
    // only from rider slots 14, 15, 20 and 19.
    field("sumDD", 'N', 10);
    field("sumMA", 'N', 10);
    field("sumHB", 'N', 10);
    field("sumBB", 'N', 10);
    field("spType", 'T', 5);
    field("vipType", 'T', 5);
    field("sumSr", 'N', 2);
    field("statTp", 'T', 1);
    field("statTr2", 'T', 1);
    field("statTr3", 'T', 1);
    field("statSp", 'T', 1);
    field("statVp", 'T', 1);
    field("statRp", 'T', 1);
    field("statKb", 'T', 1);
    field("statAcc1", 'T', 1);
    field("statAcc2", 'T', 1);
    field("statAcc3", 'T', 1);
    field("statKj1", 'T', 1);
    field("statKj2", 'T', 1);
    field("statJp", 'T', 1);
    field("statSr", 'T', 1);
    field("statBB", 'T', 1);
    field("kbDate", 'T', 8);
    field("firstPay", 'N', 3);
    // mstType is set only by fromMaster, to the master type character.
    field("mstType", 'T', 1);
    field("policyNo", 'T', 8);
  }

  /**
   * Returns an empty TempFile laid out as a Tpol row, with a single key on referenceNo.
   */
  public static TempFile getTempFile()
  {
    Tpol tpol = new Tpol();
    TempFile tempFile = new TempFile(tpol);
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "referenceNo" });
    return tempFile;
  }

  /**
   * Fills the row from a branch record: referenceNo is the tempPolicyNo, status1 is I, and
   * statusDate1 and dueDate are zero-filled. age and birthDate come from personRecord instead of
   * the branch row.
   */
  public void fromBranch(Record branchRecord, Record personRecord, Record[] riders, Record kbRecord)
  {
    initRecord();

    set("referenceNo", branchRecord.get("tempPolicyNo"));
    set("status1", "I");
    set("status2", branchRecord.get("applicationStatus"));
    set("statusDate1", M.clears('0', 8));
    set("statusDate2", branchRecord.get("payDate"));
    set("effectiveDate", branchRecord.get("effectiveDate"));
    set("class", branchRecord.get("class"));
    set("dueDate", M.clears('0', 8));
    set("mode", branchRecord.get("mode"));
    set("medical", branchRecord.get("medical"));
    set("occupationType", branchRecord.get("occupationType"));
    set("class", branchRecord.get("class"));
    set("planCode", branchRecord.get("planCode"));
    set("age", personRecord.get("age"));
    set("birthDate", personRecord.get("birthDate"));
    set("firstPay", branchRecord.get("firstPay"));

    // Slot 22 supplies the life sum and premium. When that slot is empty, both become nine zeros,
    // the width of sumLife and prmLife.
    if (riders[22] != null)
    {
    	System.out.println("brack 1");
      set("sumLife", riders[22].get("sum"));

      set("prmLife", riders[22].get("premium"));
      System.out.println("brack 2");
    }
    else
    {
      set("sumLife", M.clears('0', 9));
      set("prmLife", M.clears('0', 9));
    }

    // Branch riders name their type field contract rather than riderType.
    setRider(riders, "contract", "sum", "status");
    set("kbDate", M.clears('0', 8));
    if (kbRecord != null)
      set("kbDate", kbRecord.get("birthDate"));
  }

  public void fromUnw(Record applicationRecord, Record[] riders, Record kbRecord)
  {
  	System.out.println("funw 1");
    initRecord();

    set("referenceNo", applicationRecord.get("applicationNo"));

    if (BU.oneOf(applicationRecord.get("status").charAt(0), "PNO#"))
      set("status1", "I");
    else
      set("status1", "X");
    System.out.println("funw 2");
    set("status2", applicationRecord.get("status"));
    set("statusDate2", applicationRecord.get("sysDate"));
    set("birthDate", applicationRecord.get("birthDate"));

    // Status P also stores policyNo and puts policyDate into both status dates. For other statuses
    // statusDate1 is not set.
    if (applicationRecord.get("status").compareTo("P") == 0)
    {
      set("policyNo", applicationRecord.get("policyNo"));
      set("status1", "I");

      set("statusDate1", applicationRecord.get("policyDate"));

      set("statusDate2", applicationRecord.get("policyDate"));
    }
    System.out.println("funw 3");
    set("medical", applicationRecord.get("medical"));
    set("effectiveDate", applicationRecord.get("effectiveDate"));
    set("class", applicationRecord.get("class"));
    set("dueDate", applicationRecord.get("dueDate"));
    set("mode", applicationRecord.get("mode"));
    set("age", applicationRecord.get("insureAge"));
    set("occupationType", applicationRecord.get("occupationType"));
    set("class", applicationRecord.get("class"));
    set("planCode", applicationRecord.get("planCode"));
    System.out.println("funw 4");
    set("sumLife", applicationRecord.get("lifeSum").trim().length() == 0 ? M.clears('0', 9) : applicationRecord.get("lifeSum"));

    set("prmLife", applicationRecord.get("lifePremium").trim().length() == 0 ? M.clears('0', 9) : applicationRecord.get("lifePremium"));

    // For plans PlanType.isPAPlan accepts, the premium is zeroed after the blank check, so any
    // lifePremium is discarded.
    if (PlanType.isPAPlan(applicationRecord.get("planCode")))
    {
      set("prmLife", M.clears('0', 9));
    }
    System.out.println("funw 5");
    // Application riders use riderType, sum and status as field names.
    setRider(riders, "riderType", "sum", "status");
    System.out.println("funw 6");
    set("kbDate", M.clears('0', 8));
    set("firstPay", applicationRecord.get("firstPay"));

    if (kbRecord != null)
      set("kbDate", kbRecord.get("birthDate"));
  }

  /**
   * Fills the row from a master policy record. referenceNo is policyNo, the status and status-date
   * fields are copied straight across, birthDate is zero-filled and masterType is kept in mstType.
   */
  public void fromMaster(char masterType, Record masterRecord, Record[] riders, Record kbRecord)
  {
    initRecord();

    set("referenceNo", masterRecord.get("policyNo"));
    set("status1", masterRecord.get("policyStatus1"));
    set("status2", masterRecord.get("policyStatus2"));
    set("statusDate1", masterRecord.get("policyStatusDate1"));
    set("statusDate2", masterRecord.get("policyStatusDate2"));
    set("effectiveDate", masterRecord.get("effectiveDate"));
    set("age", masterRecord.get("insuredAge"));
    set("birthDate", M.clears('0', 8));
    set("mstType", String.valueOf(masterType));

    // For POLICY_IND, dueDate is payPeriod with 01 appended, advanced one month by
    // DateInfo.nextMonth. mode and occupationType are fixed at 0 and 2, and medical is not set.
    if (masterType == SearchMaster.POLICY_IND)
    {
      set("class", masterRecord.get("class"));

      set("dueDate", DateInfo.nextMonth(new StringBuffer().append(masterRecord.get("payPeriod")).append("01").toString(), 1));

      set("mode", "0");
      set("occupationType", "2");
    }
    else {
      set("dueDate", masterRecord.get("dueDate"));
      set("mode", masterRecord.get("mode"));
      set("occupationType", masterRecord.get("occupationType"));
      set("medical", masterRecord.get("medical"));

      // class is copied only for POLICY_ORD; other types that are not POLICY_IND leave class
      // unset.
      if (masterType == SearchMaster.POLICY_ORD)
        set("class", masterRecord.get("class"));
    }
    set("planCode", masterRecord.get("planCode"));
    set("sumLife", masterRecord.get("sum"));
    set("prmLife", masterRecord.get("lifePremium"));

    // terminated riders that carry a marker are reported as "W"
    for (int i = 0; i < riders.length; ++i)
    {
      // This rewrites riderStatus in the records of the caller's array, so the W is still there
      // after this method returns.
      if ((riders[i] != null) && (riders[i].get("riderStatus").compareTo("T") == 0) && 
        (riders[i].get("marker").trim().length() != 0))
      {
        riders[i].set("riderStatus", "W");
      }
    }

    // Master riders use riderSum and riderStatus as field names.
    setRider(riders, "riderType", "riderSum", "riderStatus");
    set("kbDate", M.clears('0', 8));
    if (kbRecord != null)
      set("kbDate", kbRecord.get("birthDate"));
  }

  // copies type, sum and status of each rider slot into the matching layout fields
  private void setRider(Record[] riders, String typeField, String sumField, String statusField)
  {
    // A null array writes no rider fields, and null slots are skipped.
    for (int i = 0; (riders != null) && (i < riders.length); ++i)
    {
      if (riders[i] == null)
        continue;
      // values holds the type, sum and status in that order. The targetFields entry at the same
      // position names the column that receives each value, and a null entry drops that value.
      String[] values = { riders[i].get(typeField), riders[i].get(sumField), riders[i].get(statusField) };

      String[] targetFields = null;
      // Slots 0 to 4 give a sum and status for the Acc1 to Acc3 and Kj1, Kj2 columns; slot 5 gives
      // only statTp, with no sum column.
      if (i == 0)
      {
        targetFields = new String[] { null, "sumAcc1", "statAcc1" };
      }
      else if (i == 1)
      {
        targetFields = new String[] { null, "sumAcc2", "statAcc2" };
      }
      else if (i == 2)
      {
        targetFields = new String[] { null, "sumAcc3", "statAcc3" };
      }
      else if (i == 3)
      {
        targetFields = new String[] { null, "sumKj1", "statKj1" };
      }
      else if (i == 4)
      {
        targetFields = new String[] { null, "sumKj2", "statKj2" };
      }
      else if (i == 5)
      {
        targetFields = new String[] { null, null, "statTp" };
      } else {
        if (i == 7)
        {
          // Slot 7 goes to the Tr2 columns when RiderType.isTr accepts its type, otherwise to the
          // Tr3 columns.
          if (RiderType.isTr(values[0]))
          {
            targetFields = new String[] { null, "sumTr2", "statTr2" };
          }
          else
          {
            targetFields = new String[] { null, "sumTr3", "statTr3" };
          }

        }
        else if (i == 6)
        {
          targetFields = new String[] { null, "sumJp", "statJp" };
        }
        else if (i == 8)
        {
          targetFields = new String[] { null, "sumRp", "statRp" };
        }
        else if (i == 9)
        {
          // Slots 9 and 10 store the rider type in spType or vipType instead of a sum.
          targetFields = new String[] { "spType", null, "statSp" };
        }
        else if (i == 10)
        {
          targetFields = new String[] { "vipType", null, "statVp" };
        }
        else if (i == 14)
        {
          // Slots 14, 15 and 20 give only a sum; slot 19 gives a sum and statBB.
          targetFields = new String[] { null, "sumDD", null };
        }
        else if (i == 15)
        {
          targetFields = new String[] { null, "sumMA", null };
        }
        else if (i == 20)
        {
          targetFields = new String[] { null, "sumHB", null };
        }
        else if (i == 19)
        {
          targetFields = new String[] { null, "sumBB", "statBB" };
        } }
      // Slots 11 to 13, 16 to 18 and 21 upward, including slot 22 used for the life sum, have no
      // columns and are skipped.
      if (targetFields == null)
        continue;
      for (int j = 0; (targetFields != null) && (j < targetFields.length); ++j)
      {
        if (targetFields[j] == null)
          continue;
        set(targetFields[j], values[j]);
      }
    }
  }
}
