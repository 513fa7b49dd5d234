/*
 * Declares the fields of an indmast row, one field call per name with a type letter and width, in
 * the order listed; only lifePremium and sum are declared 'N', every other field 'T'.
 */
package layout.master;

import layout.LRecord;

/**
 * Record layout of indmast@mstpolicy (fields and lengths as in its catalog layout).
 */
public class Rindmast extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("mode", 'T', 1);
    field("rpNo", 'T', 12);
    // payPeriod is 'T' 6 here, where ordmast declares it 'N' 4.
    field("payPeriod", 'T', 6);
    field("payDate", 'T', 8);
    field("dueDate", 'T', 8);
    field("nameID", 'T', 13);
    field("policyStatus1", 'T', 1);
    field("branch", 'T', 3);
    field("contactAddressID", 'T', 10);
    field("planCode", 'T', 4);
    field("insuredAge", 'T', 2);
    field("benefitRate", 'T', 3);
    // lifePremium is 'N' 4 and sum 'N' 6, narrower than the 'N' 9 both get in ordmast.
    field("lifePremium", 'N', 4);
    field("sum", 'N', 6);
    field("contractID", 'T', 20);
    field("localAddressID", 'T', 10);
    field("salesID", 'T', 10);
    field("printedReceipt", 'T', 2);
    field("occupationCode", 'T', 2);
    field("policyStatusDate1", 'T', 8);
    field("policyStatusDate2", 'T', 8);
    field("oldPolicyStatusDate1", 'T', 8);
    field("oldPolicyStatusDate2", 'T', 8);
    field("remark", 'T', 80);
    field("hivFlag", 'T', 1);
    field("lapseFlag", 'T', 1);
    field("tabianLapseFlag", 'T', 1);
    // class is passed as a plain string, so the Java keyword is usable as a field name here.
    field("class", 'T', 1);
    field("medical", 'T', 1);
    field("invalid", 'T', 20);
    field("policyStatus2", 'T', 1);
    field("oldPolicyStatus1", 'T', 1);
    field("oldPolicyStatus2", 'T', 1);
    field("channelCode", 'T', 3);
    field("agent", 'T', 30);
    field("referenceNo", 'T', 9);
    field("voidDate", 'T', 8);
    field("detail", 'T', 100);
    field("unitCode", 'T', 8);
  }
}
