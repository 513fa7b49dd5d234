/*
 * Declares the layout of a dailyYYYYMM record: 48 fields whose widths add up to 561 characters.
 * The numeric fields are lifePremium, accidentPremium, healthPremium, firstPay, totalPremium,
 * lifeSum and accidentSum. otherPremium, healthSum, otherSum and sum are text, so not every
 * premium or sum field is numeric.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of dailyYYYYMM@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rdaily extends LRecord
{
  public void defineLayout()
  {
    field("regionCode", 'T', 3);
    field("policyType", 'T', 1);
    // policyDate is only 2 wide here, against 8 for the other dates such as birthDate and
    // effectiveDate, and yymm is 4 wide.
    field("policyDate", 'T', 2);
    field("branch", 'T', 3);
    field("policyNo", 'T', 8);
    field("age", 'T', 2);
    field("yymm", 'T', 4);
    field("applicationNo", 'T', 9);
    field("mode", 'T', 1);
    field("planCode", 'T', 4);
    field("lifePremium", 'N', 9);
    field("accidentPremium", 'N', 9);
    field("healthPremium", 'N', 9);
    field("otherPremium", 'T', 9);
    // insuredName is a single 90-character field, whereas Rapplnyymm holds names in separate
    // 30-character firstName and lastName fields.
    field("insuredName", 'T', 90);
    field("birthDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("payDate", 'T', 8);
    field("attachment", 'T', 30);
    field("firstPay", 'N', 3);
    field("idNo", 'T', 13);
    field("difPrem", 'T', 10);
    field("totalPremium", 'N', 9);
    field("lifeSum", 'N', 9);
    field("rpNo", 'T', 12);
    field("extraPremium", 'T', 6);
    field("agent", 'T', 8);
    field("policyStatus1", 'T', 1);
    field("policyStatusDate1", 'T', 8);
    field("payPeriod", 'T', 6);
    field("dueDate", 'T', 8);
    field("class", 'T', 1);
    field("nameID", 'T', 20);
    field("sum", 'T', 10);
    field("agentName", 'T', 30);
    field("saleName", 'T', 60);
    field("tempRpNo", 'T', 12);
    field("submitNo", 'T', 12);
    field("commission", 'T', 9);
    field("medical", 'T', 1);
    field("matureDate", 'T', 8);
    field("licenseNo", 'T', 30);
    field("accidentSum", 'N', 9);
    field("healthSum", 'T', 9);
    field("otherSum", 'T', 9);
    field("salesID", 'T', 10);
    field("code", 'T', 20);
    field("inform", 'T', 1);
  }
}
