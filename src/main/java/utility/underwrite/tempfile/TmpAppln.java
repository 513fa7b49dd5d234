package utility.underwrite.tempfile;

import manit.Record;
import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpAppln (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpAppln extends RRecord
{
  public void defineLayout()
  {
    field("idNo", 'T', 13);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("birthDate", 'T', 8);
    // lifeSum and totalPrem are text, and RiskAssessment turns them into numbers with
    // ReinsFunction.num.
    field("lifeSum", 'T', 30);
    // This is one character; RiskAssessment.perYear reads only the first one.
    field("mode", 'T', 1);
    field("totalPrem", 'T', 30);
    field("weight", 'T', 30);
    field("height", 'T', 30);
    field("salesID", 'T', 30);
    field("planPA", 'T', 30);
    field("applicationDate", 'T', 8);
    field("loanApproveDate", 'T', 8);
    field("receiveApp", 'T', 30);
    field("usIndicia", 'T', 30);
    field("submitOnlineDate", 'T', 8);
    field("sendDate", 'T', 8);
    field("receiveDate", 'T', 8);
    field("cif", 'T', 30);
    field("smeCode", 'T', 30);
    field("smeName", 'T', 30);
    field("rate", 'T', 30);
    field("reqDate", 'T', 8);
    field("loan_period", 'T', 30);
    field("period", 'T', 30);
    field("cash", 'T', 30);
    field("loanNo1", 'T', 30);
    field("loanNo2", 'T', 30);
    field("loanType", 'T', 30);
    field("loanAmount", 'T', 30);
    field("loanStatus", 'T', 30);
    field("loanAcc1", 'T', 30);
    field("loanAcc2", 'T', 30);
    field("mortgageDate", 'T', 8);
    field("carType", 'T', 30);
    field("loanMonth", 'T', 30);
    field("coSum1", 'T', 30);
    field("coSum2", 'T', 30);
    field("coSum3", 'T', 30);
    field("coFirstName1", 'T', 30);
    field("coLastName1", 'T', 30);
    field("coIdNo1", 'T', 30);
    field("coBirthDate1", 'T', 8);
    field("coFirstName2", 'T', 30);
    field("coLastName2", 'T', 30);
    field("coIdNo2", 'T', 30);
    field("coBirthDate2", 'T', 8);
    field("coFirstName3", 'T', 30);
    field("coLastName3", 'T', 30);
    field("coIdNo3", 'T', 30);
    field("coBirthDate3", 'T', 8);
    field("salePrivilege", 'T', 30);
    field("custPrivilege", 'T', 30);
    field("illustID", 'T', 30);
    field("nameA", 'T', 30);
    field("nameB", 'T', 30);
    field("agent", 'T', 30);
    field("codeD", 'T', 30);
    field("nameD", 'T', 30);
    field("nameG", 'T', 30);
    field("nameL", 'T', 30);
    // mobile phones of the sale structure rows (LoadApplication phField; as person mobilePhone)
    field("phoneA", 'T', 20);
    field("phoneB", 'T', 20);
    field("phoneD", 'T', 20);
    field("phoneG", 'T', 20);
    field("phoneH", 'T', 20);
    field("phoneL", 'T', 20);
    field("saleProject", 'T', 30);
    field("national1", 'T', 30);
    field("national2", 'T', 30);
    field("totalPaid", 'T', 30);
    field("sex", 'T', 1);
    // This is four characters; RiskAssessment.planScore trims it and pads it to 13 for its key.
    field("planCode", 'T', 4);
    field("insureAge", 'T', 30);
    field("maxCV", 'T', 30);
    field("tempPolicyNo", 'T', 8);
    field("class", 'T', 1);
    field("paymentType", 'T', 30);
    field("effectiveDate", 'T', 8);
    field("branch", 'T', 3);
    field("payDate", 'T', 8);
    field("tempRpNo", 'T', 12);
    field("medical", 'T', 1);
    field("preName", 'T', 20);
    field("submitNo", 'T', 12);
    field("occupationType", 'T', 1);
    field("policyNo", 'T', 8);
    // firstPay is the only numeric field, so init sets it to zero where every other field is
    // spaces.
    field("firstPay", 'N', 3);
    field("licenseNo", 'T', 30);
    field("saleName", 'T', 60);
    field("status", 'T', 1);
    field("cardType", 'T', 30);
    field("noFreeLook", 'T', 30);
    // RiskAssessment passes occCode to ClientMoneyLaunder.isOccRisk for the occupation score.
    field("occCode", 'T', 30);
    field("insureYear", 'T', 30);
    field("lifePremium", 'T', 30);
    // fields of appln<yymm> that the checks and screens read from the set's application row
    field("applicationNo", 'T', 9);
    field("attachment", 'T', 30);
    field("dueDate", 'T', 8);
    field("hivFlag", 'T', 1);
    field("isSecondPolicy", 'T', 20);
    field("kbHIVFlag", 'T', 1);
    field("payYear", 'T', 20);
    field("policyDate", 'T', 8);
    field("uApprove", 'T', 20);
    field("underwriter", 'T', 20);
    // payment of hpayYYMM that InsertAtHQ and InsertRgApplication read from the application row
    field("cashierName", 'T', 30);
    field("chequeNo", 'T', 7);
    field("bankName", 'T', 30);
    field("bankBranch", 'T', 30);
    field("chequeAccount", 'T', 20);
    field("chequeDate", 'T', 8);
  }

  /**
   * Temp file of TmpAppln rows, keyed on policyNo (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpAppln());
    tempFile.setNoOfKey(1);
    tempFile.setKey(0, new String[] { "policyNo" });
    return tempFile;
  }

  /**
   * Fills the row from the given records: each field takes the value of the same-named field of
   * the first record that has it (records given later override earlier ones); null records are
   * skipped.  The p2 argument is not stored in this layout.
   */
  public void setValue(Record p0, Record p1, String p2)
  {
    // The row is blanked first, so a field that neither record has does not keep the previous
    // row's value.
    initRecord();
    moveFrom(p0);
    // p1 is copied after p0, so where both have a field, p1's value is the one kept.
    moveFrom(p1);
  }

  /** Copies this row's fields into the same-named fields of r. */
  public void moveToRec(Record r)
  {
    String[] f = layout().fieldName();
    for (int i = 0; i < f.length; i++)
      if (r.layout().hasField(f[i]))
        r.set(f[i], get(f[i]));
  }

  /** Fills the new application record r from this row, as moveToRec does. */
  public void newAppln(Record r)
  {
    moveToRec(r);
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    initRecord();
  }

  private void moveFrom(Record r)
  {
    // A null record is skipped, which leaves the blanks or p0's values in place.
    if (r == null)
      return;
    String[] f = layout().fieldName();
    for (int i = 0; i < f.length; i++)
    {
      if (r.layout().hasField(f[i]))
        set(f[i], r.get(f[i]));
    }
  }
}
