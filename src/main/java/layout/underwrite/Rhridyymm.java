/*
 * Declares the hridYYMM@cunderwrite rider row as 45 fields in catalog order, with widths adding up
 * to 578 characters. Only sum and premium are numeric ('N'). Every other field is text ('T'),
 * including the split amounts from lifeSum to commission, so callers read and write those amounts
 * as strings.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of hridYYMM@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rhridyymm extends LRecord
{
  public void defineLayout()
  {
    // applicationNo is 9 wide, the same width as the applicationNo of the other YYMM layouts in
    // this package.
    field("applicationNo", 'T', 9);
    field("riderType", 'T', 4);
    field("sum", 'N', 10);
    field("status", 'T', 1);
    field("premium", 'N', 9);
    field("regionCode", 'T', 3);
    field("policyType", 'T', 1);
    field("policyDate", 'T', 8);
    field("branch", 'T', 3);
    field("policyNo", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("matureDate", 'T', 8);
    field("insuredName", 'T', 90);
    field("agent", 'T', 30);
    field("agentName", 'T', 30);
    field("saleName", 'T', 60);
    field("planCode", 'T', 4);
    field("mode", 'T', 1);
    field("package", 'T', 30);
    // lifeSum is 10 wide like sum, while each of the sums and premiums after it up to commission
    // is 9 wide.
    field("lifeSum", 'T', 10);
    field("totalPremium", 'T', 9);
    field("accidentSum", 'T', 9);
    field("otherSum", 'T', 9);
    field("healthSum", 'T', 9);
    field("lifePremium", 'T', 9);
    field("accidentPremium", 'T', 9);
    field("otherPremium", 'T', 9);
    field("healthPremium", 'T', 9);
    field("commission", 'T', 9);
    field("rpNo", 'T', 12);
    field("tempRpNo", 'T', 12);
    field("submitNo", 'T', 12);
    field("payDate", 'T', 8);
    field("age", 'T', 2);
    field("firstPay", 'T', 3);
    field("attachment", 'T', 30);
    field("cheque", 'T', 30);
    field("difPrem", 'T', 10);
    field("medical", 'T', 1);
    field("yymm", 'T', 4);
    field("extraPremium", 'T', 6);
    field("licenseNo", 'T', 30);
    field("inform", 'T', 1);
    field("tempPolicyNo", 'T', 8);
    field("denyPolicy", 'T', 1);
  }
}
