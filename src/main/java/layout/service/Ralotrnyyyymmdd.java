/*
 * Declares the layout of an alotrn service transaction record: 41 text fields whose widths add up
 * to 215 characters. It has every field of Ralitrnyyyymmdd, some in a different order, and adds 10
 * more: policyType, refund, the due-date, mode and occupation-type pairs, ownBranch and
 * authorizeID. Unlike Ralitrnyyyymmdd, it places policyStatusDate1 and policyStatusDate2 last.
 */
package layout.service;

import layout.LRecord;

/**
 * Record layout of alotrnYYYYMMDD@srvservice (fields and lengths as in its catalog layout).
 */
public class Ralotrnyyyymmdd extends LRecord
{
  public void defineLayout()
  {
    field("policyType", 'T', 1);
    field("policyNo", 'T', 8);
    field("inputDate", 'T', 8);
    field("submitBranch", 'T', 3);
    field("policyStatus1", 'T', 1);
    field("policyStatus2", 'T', 1);
    field("oldSex", 'T', 1);
    field("newSex", 'T', 1);
    field("documentDate", 'T', 8);
    field("documentNo", 'T', 5);
    field("registerNo", 'T', 6);
    field("printDate", 'T', 8);
    field("changePeriod", 'T', 6);
    field("refund", 'T', 9);
    field("oldPlanCode", 'T', 4);
    field("newPlanCode", 'T', 4);
    field("oldEffectiveDate", 'T', 8);
    field("newEffectiveDate", 'T', 8);
    field("oldDueDate", 'T', 8);
    field("newDueDate", 'T', 8);
    field("oldPayPeriod", 'T', 6);
    field("newPayPeriod", 'T', 6);
    field("oldMode", 'T', 1);
    field("newMode", 'T', 1);
    field("oldSum", 'T', 9);
    field("newSum", 'T', 9);
    field("oldOccupationType", 'T', 1);
    field("newOccupationType", 'T', 1);
    field("oldInsuredAge", 'T', 2);
    field("newInsuredAge", 'T', 2);
    field("oldBirthDate", 'T', 8);
    field("newBirthDate", 'T', 8);
    field("oldLifePremium", 'T', 9);
    field("newLifePremium", 'T', 9);
    // ownBranch and ownerBranch, which follows a few fields down, are declared as two separate
    // 3-character fields.
    field("ownBranch", 'T', 3);
    field("transactionType", 'T', 1);
    field("userID", 'T', 7);
    field("ownerBranch", 'T', 3);
    field("authorizeID", 'T', 7);
    field("policyStatusDate1", 'T', 8);
    field("policyStatusDate2", 'T', 8);
  }
}
