/*
 * Declares the universallife record as 32 named text fields in a fixed order, 309 characters in
 * all; policyNo, effectiveDate, mode, payPeriod, dueDate, rpNo and payDate have the same lengths
 * as in Rulrctrl.
 */
package layout.universal;

import layout.LRecord;

/**
 * Record layout of universallife@universal (fields and lengths as in its catalog layout).
 */
public class Runiversallife extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("nameID", 'T', 20);
    field("topUpPremium", 'T', 9);
    field("planCode", 'T', 4);
    field("effectiveDate", 'T', 8);
    field("contactAddressID", 'T', 10);
    field("localAddressID", 'T', 10);
    field("salesID", 'T', 10);
    field("branch", 'T', 3);
    field("policyStatus1", 'T', 1);
    field("policyStatusDate1", 'T', 8);
    field("policyStatusDate2", 'T', 8);
    field("oldPolicyStatusDate1", 'T', 8);
    field("oldPolicyStatusDate2", 'T', 8);
    field("medical", 'T', 1);
    field("class", 'T', 1);
    field("occupationCode", 'T', 20);
    field("occupationType", 'T', 1);
    field("insuredAge", 'T', 2);
    field("sum", 'T', 10);
    field("regularPremium", 'T', 20);
    field("mode", 'T', 1);
    field("payPeriod", 'T', 6);
    field("dueDate", 'T', 8);
    field("rpNo", 'T', 12);
    field("payDate", 'T', 8);
    // At 80 characters, remark is the widest field of the layout.
    field("remark", 'T', 80);
    field("tabianLapseFlag", 'T', 1);
    field("benefitRate", 'T', 20);
    field("hivFlag", 'T', 1);
    field("planPA", 'T', 1);
    // policyStatus2 comes last in the declared order, not next to policyStatus1.
    field("policyStatus2", 'T', 1);
  }
}
