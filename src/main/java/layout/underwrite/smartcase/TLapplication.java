/*
 * Declares the application row as 47 text fields in defineLayout, each by name, the type code 'T'
 * and a length, through the field method inherited from LRecord; the lengths add up to 430.
 */
package layout.underwrite.smartcase;

import layout.LRecord;

/**
 * Application row of the smart-case export (TestCase, table "applicationfile") keyed on customerID:
 * the fields TestCase sets, at the widths of applnYYMM and of the branch case fields it copies.
 */
public class TLapplication extends LRecord
{
  public void defineLayout()
  {
    // customerID is 20 long here and in TLaddress, but 5 in TLname, TLbeneficiary, TLdependent and
    // TLoccupation.
    field("customerID", 'T', 20);
    field("typeApp", 'T', 1);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("preNameCode", 'T', 20);
    field("preNameCode2", 'T', 20);
    field("preName", 'T', 20);
    field("hight", 'T', 3);
    field("weight", 'T', 3);
    field("planCode", 'T', 4);
    field("branch", 'T', 3);
    field("medical", 'T', 1);
    field("docMedical", 'T', 1);
    field("occupationType", 'T', 1);
    field("class", 'T', 1);
    field("mode", 'T', 1);
    field("sex", 'T', 1);
    field("insureAge", 'T', 2);
    field("birthDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("dueDate", 'T', 8);
    field("policyDate", 'T', 8);
    field("sysDate", 'T', 8);
    // lifeSum is 9 long here but 10 in DtPrintord.
    field("lifeSum", 'T', 9);
    field("lifePremium", 'T', 9);
    field("tempRpNo", 'T', 12);
    field("insureYear", 'T', 2);
    field("payYear", 'T', 2);
    field("firstPay", 'T', 3);
    field("totalSum", 'T', 9);
    field("paymentType", 'T', 1);
    field("status", 'T', 1);
    field("hivFlag", 'T', 1);
    field("policyhis", 'T', 1);
    field("policyhisKB", 'T', 1);
    field("kbHIVFlag", 'T', 1);
    field("uApprove", 'T', 1);
    field("submitNo", 'T', 6);
    field("payDate", 'T', 8);
    field("idNo", 'T', 13);
    field("cardType", 'T', 30);
    field("totalPrem", 'T', 9);
    field("totalPaid", 'T', 9);
    field("licenseNo", 'T', 30);
    // saleName is 60 long here, against 200 in the policy print rows.
    field("saleName", 'T', 60);
    field("occCode", 'T', 2);
    // effDate and effectiveDate are separate fields of length 8, and nothing here ties their
    // values together.
    field("effDate", 'T', 8);
  }
}
