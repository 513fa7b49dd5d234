/*
 * Declares the fields of a whlmast row by name, type letter and width, one field call each, in the
 * order listed; sum, 'N' 10, is the only 'N' field.
 */
package layout.master;

import layout.LRecord;

/**
 * Record layout of whlmast@mstpolicy (fields and lengths as in its catalog layout).
 */
public class Rwhlmast extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("nameID", 'T', 13);
    field("contactAddressID", 'T', 10);
    field("policyStatus1", 'T', 1);
    field("salesID", 'T', 10);
    // sum is 'N' 10, one wider than the 'N' 9 in ordmast.
    field("sum", 'N', 10);
    field("dueDate", 'T', 8);
    field("planCode", 'T', 4);
    field("effectiveDate", 'T', 8);
    field("insuredAge", 'T', 2);
    field("policyStatusDate1", 'T', 8);
    field("branch", 'T', 3);
    field("payPeriod", 'T', 6);
    field("mode", 'T', 1);
    field("oldPolicyStatus1", 'T', 1);
    field("payDate", 'T', 8);
    field("oldPolicyStatusDate1", 'T', 8);
    field("policyStatus2", 'T', 1);
    field("oldPolicyStatus2", 'T', 1);
    field("policyStatusDate2", 'T', 8);
    field("oldPolicyStatusDate2", 'T', 8);
    field("rpNo", 'T', 12);
    // occupationCode is 20 wide here, against 2 in indmast and ordmast.
    field("occupationCode", 'T', 20);
    field("planPA", 'T', 1);
    field("occupationType", 'T', 1);
    field("hivFlag", 'T', 1);
    field("lapseFlag", 'T', 1);
    field("medical", 'T', 1);
    field("class", 'T', 1);
    // lifePremium is 'T' 9 here, while ordmast declares it 'N' 9.
    field("lifePremium", 'T', 9);
    field("unitCode", 'T', 8);
    field("localAddressID", 'T', 10);
  }
}
