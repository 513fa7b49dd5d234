/*
 * Declares the layout of an applnYYMM application record: 71 fields whose widths add up to 741
 * characters, carrying applicationNo, rpNo and policyNo among others. Only lifeSum, lifePremium,
 * insureAge, totalPrem, firstPay, planPA and totalPaid are numeric. Every other field is text,
 * including totalSum, age and insuredAge.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of applnYYMM@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rapplnyymm extends LRecord
{
  public void defineLayout()
  {
    field("applicationNo", 'T', 9);
    field("sex", 'T', 1);
    field("rpNo", 'T', 12);
    field("underwriter", 'T', 7);
    field("tempPolicyNo", 'T', 8);
    field("branch", 'T', 3);
    field("planCode", 'T', 4);
    field("agent", 'T', 8);
    field("status", 'T', 1);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("lifeSum", 'N', 10);
    field("lifePremium", 'N', 9);
    field("policyNo", 'T', 8);
    field("policyDate", 'T', 8);
    field("idNo", 'T', 13);
    field("preName", 'T', 20);
    field("class", 'T', 1);
    // The record has three age fields: insureAge here is numeric, while age and insuredAge further
    // down are text, each 2 wide.
    field("insureAge", 'N', 2);
    field("attachment", 'T', 30);
    field("hivFlag", 'T', 1);
    field("totalPrem", 'N', 9);
    field("payDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("mode", 'T', 1);
    field("firstPay", 'N', 3);
    field("kbHIVFlag", 'T', 1);
    field("birthDate", 'T', 8);
    field("medical", 'T', 1);
    field("submitNo", 'T', 12);
    field("paymentType", 'T', 1);
    field("insureYear", 'T', 2);
    field("saleName", 'T', 60);
    field("planPA", 'N', 1);
    // tempRpNo has the same 12-character width as rpNo, just as tempPolicyNo has the same
    // 8-character width as policyNo.
    field("tempRpNo", 'T', 12);
    field("licenseNo", 'T', 30);
    field("totalPaid", 'N', 9);
    field("dueDate", 'T', 8);
    field("score", 'T', 2);
    field("age", 'T', 2);
    field("insuredAge", 'T', 2);
    field("occupationType", 'T', 1);
    field("occCode", 'T', 2);
    field("payYear", 'T', 2);
    field("docMedical", 'T', 1);
    field("cardType", 'T', 30);
    field("receiveDate", 'T', 8);
    field("printedDate", 'T', 8);
    // totalSum is text and 9 wide, unlike lifeSum above, which is a numeric field 10 wide.
    field("totalSum", 'T', 9);
    field("sysDate", 'T', 8);
    field("retrieveForPost", 'T', 20);
    field("caseOwnerBranch", 'T', 3);
    field("salePrivilege", 'T', 1);
    field("custPrivilege", 'T', 1);
    field("nameA", 'T', 30);
    field("nameB", 'T', 30);
    field("codeD", 'T', 30);
    field("nameD", 'T', 30);
    field("nameG", 'T', 30);
    field("nameL", 'T', 30);
    field("uApprove", 'T', 1);
    // This field is text and 20 wide, unlike the 1-character fields such as hivFlag and uApprove.
    field("isSecondPolicy", 'T', 20);
    field("regionCode", 'T', 3);
    field("policyType", 'T', 1);
    field("employeeNo", 'T', 8);
    field("startDate", 'T', 8);
    field("jclass", 'T', 1);
    field("currentStatus", 'T', 1);
    field("originalStatus", 'T', 1);
    field("code", 'T', 20);
    field("saleCode", 'T', 8);
  }
}
