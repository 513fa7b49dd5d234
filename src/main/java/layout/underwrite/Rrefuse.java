/*
 * Declares the refuse@cunderwrite row as 39 fields in catalog order: ids and dates, unit and
 * division, address, the person's name and the payment fields. Only totalPremium (9 wide) and
 * spPremium (5 wide) are numeric; nextYearPrem, commission and vipPremium are text.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of refuse@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rrefuse extends LRecord
{
  public void defineLayout()
  {
    field("flag", 'T', 1);
    // refuseId is 7 wide here, while Rpremiumreturn declares refuseID 20 wide with a different
    // capital letter.
    field("refuseId", 'T', 7);
    field("cancelDate", 'T', 8);
    field("branchCode", 'T', 3);
    field("planCode", 'T', 4);
    field("referenceNo", 'T', 9);
    field("yyyy", 'T', 4);
    field("bookNo", 'T', 6);
    field("tempPolicyNo", 'T', 8);
    field("policyType", 'T', 1);
    field("payDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("status", 'T', 1);
    field("unitCode", 'T', 8);
    field("unitName", 'T', 30);
    field("divisionCode", 'T', 8);
    field("divisionName", 'T', 30);
    field("reserve", 'T', 1);
    // address is 128 wide and addressType 100, far wider than the 5-character tumbon and zipCode
    // between them.
    field("address", 'T', 128);
    field("tumbon", 'T', 5);
    field("zipCode", 'T', 5);
    field("addressType", 'T', 100);
    field("sequence", 'T', 2);
    field("applicationNo", 'T', 9);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("totalPremium", 'N', 9);
    field("tempRpNo", 'T', 12);
    field("mode", 'T', 1);
    field("nextYearPrem", 'T', 9);
    field("spPremium", 'N', 5);
    field("paymentType", 'T', 1);
    field("sysDate", 'T', 8);
    field("submitNo", 'T', 12);
    field("commission", 'T', 9);
    field("vipPremium", 'T', 6);
    field("icCard", 'T', 20);
    field("performance", 'T', 1);
  }
}
