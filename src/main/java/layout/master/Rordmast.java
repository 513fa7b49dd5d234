/*
 * Declares the fields of an ordmast row by name, type letter and width, one field call each, in
 * the order listed; the 'N' fields are payPeriod, lifePremium, insuredAge, sum and
 * accidentPremium.
 */
package layout.master;

import layout.LRecord;

/**
 * Record layout of ordmast@mstpolicy (fields and lengths as in its catalog layout).
 */
public class Rordmast extends LRecord
{
  public void defineLayout()
  {
    field("policyNo", 'T', 8);
    field("planCode", 'T', 4);
    field("mode", 'T', 1);
    field("policyStatus1", 'T', 1);
    field("contactAddressID", 'T', 10);
    field("effectiveDate", 'T', 8);
    field("nameID", 'T', 13);
    field("payDate", 'T', 8);
    field("dueDate", 'T', 8);
    // payPeriod is 'N' 4 here, unlike the 'T' 6 it gets in indmast and whlmast.
    field("payPeriod", 'N', 4);
    field("branch", 'T', 3);
    field("lifePremium", 'N', 9);
    // insuredAge is 'N' 2, where indmast and whlmast declare it 'T' 2.
    field("insuredAge", 'N', 2);
    field("rpNo", 'T', 12);
    field("sum", 'N', 9);
    field("salesID", 'T', 10);
    field("policyStatus2", 'T', 1);
    field("policyStatusDate1", 'T', 8);
    field("medical", 'T', 1);
    field("class", 'T', 1);
    field("planPA", 'T', 1);
    field("occupationType", 'T', 1);
    field("policyDate", 'T', 8);
    field("localAddressID", 'T', 10);
    field("policyStatusDate2", 'T', 8);
    field("oldPolicyStatusDate1", 'T', 8);
    field("oldPolicyStatusDate2", 'T', 8);
    field("occupationCode", 'T', 2);
    field("remark", 'T', 80);
    field("lapseFlag", 'T', 1);
    field("tabianLapseFlag", 'T', 1);
    field("benefitRate", 'T', 3);
    field("hivFlag", 'T', 1);
    field("invalid", 'T', 20);
    field("contractID", 'T', 20);
    field("submitNo", 'T', 12);
    field("firstPay", 'T', 3);
    field("docMedical", 'T', 20);
    field("salesChannel", 'T', 20);
    field("oldPolicyStatus1", 'T', 1);
    field("oldPolicyStatus2", 'T', 1);
    // policyStatus and policyStatusDate are declared as separate fields from policyStatus1,
    // policyStatus2 and their dates.
    field("policyStatus", 'T', 1);
    field("policyStatusDate", 'T', 8);
    field("policyType", 'T', 15);
    field("premType", 'T', 2);
    // accidentPremium is the only field here with an explicit fourth argument, 0 decimals.
    field("accidentPremium", 'N', 9, 0);
    field("unitCode", 'T', 8);
  }
}
