package utility.underwrite.tempfile;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

/**
 * Temp-file row layout of TmpBankAppDet (fields as the callers get and set them; lengths from the same
 * fields of other layouts, else 30 for text).
 */
public class TmpBankAppDet extends RRecord
{
  public void defineLayout()
  {
    // Every field is text, so init leaves all of them as spaces, the amounts and dates included.
    field("income", 'T', 30);
    field("tempPolicyNoBalloon", 'T', 30);
    field("totalPremBalloon", 'T', 30);
    field("policyNoBalloon", 'T', 30);
    field("appStaffType", 'T', 30);
    field("appStaffID", 'T', 30);
    field("appStaffFirstName", 'T', 30);
    field("appStaffLastName", 'T', 30);
    field("appStaffSME", 'T', 30);
    field("marriageStatus", 'T', 30);
    field("uobApplicationNo", 'T', 30);
    field("zeroPercent", 'T', 30);
    field("productType", 'T', 30);
    field("financialProduct", 'T', 30);
    field("loanFirstDueDate", 'T', 8);
    field("notifyDate", 'T', 8);
    field("dmDate", 'T', 8);
    field("remark3", 'T', 30);
    field("hpa", 'T', 30);
    field("premiumInput", 'T', 30);
    field("balloonAmount", 'T', 30);
    field("waitMatch", 'T', 30);
    field("creditAppNo", 'T', 30);
    field("creditApprove", 'T', 30);
    field("creditYYMM", 'T', 30);
    field("creditAppStatus", 'T', 30);
    field("healthAppNo", 'T', 30);
    field("healthYYMM", 'T', 30);
    field("healthAppStatus", 'T', 30);
    field("healthSendHQ", 'T', 30);
    field("healthBMI", 'T', 30);
    field("healthAns", 'T', 30);
    field("beFirstName", 'T', 30);
    field("beLastName", 'T', 30);
    field("bePhone", 'T', 30);
    field("rbmFirstName", 'T', 30);
    field("rbmLastName", 'T', 30);
    field("rbmPhone", 'T', 30);
    field("remark1", 'T', 30);
    field("remark2", 'T', 30);
    field("smi", 'T', 30);
    field("familyType", 'T', 30);
    field("docType", 'T', 30);
    field("saleEmp", 'T', 30);
    field("refEmp", 'T', 30);
  }

  /**
   * Temp file of TmpBankAppDet rows, keyed on income (duplicates kept in insert order).
   */
  public static TempFile tempfile()
  {
    TempFile tempFile = new TempFile(new TmpBankAppDet());
    tempFile.setNoOfKey(1);
    // The text field income is the only key, and the other fields play no part in lookups.
    tempFile.setKey(0, new String[] { "income" });
    return tempFile;
  }

  /** Blanks the row (text spaces, numbers zeros). */
  public void init()
  {
    // No setValue exists here, so callers fill the row field by field after blanking it.
    initRecord();
  }
}
