/*
 * Declares the fields of a cert row by name, type letter and width, one field call each, in the
 * order listed; the five premium fields and tpd take a fourth argument of 2 decimals.
 */
package layout.grouplife.mortgage;

import layout.LRecord;

/**
 * Record layout of cert@mortgage (fields and lengths as in its catalog layout).
 */
public class Rcert extends LRecord
{
  public void defineLayout()
  {
    // policyNo is declared 4 wide here, where the mstpolicy layouts use 8.
    field("policyNo", 'T', 4);
    field("certNo", 'T', 8);
    field("nameID", 'T', 13);
    field("policyStatus1", 'T', 1);
    field("extraPremium", 'N', 11, 2);
    field("extraTpdPremium", 'N', 11, 2);
    field("lifePremium", 'N', 11, 2);
    field("tpdPremium", 'N', 11, 2);
    field("addPremium", 'N', 11, 2);
    field("em", 'T', 3);
    field("tpd", 'N', 5, 2);
    field("statCer", 'T', 1);
    field("effectiveDate", 'T', 8);
    // payDate1 and payDate2 are 'N' fields of width 8, while the other dates in this layout are
    // 'T' 8.
    field("payDate1", 'N', 8);
    field("amount1", 'N', 12);
    field("payDate2", 'N', 8);
    field("amount2", 'N', 12);
    field("endownmentYear", 'T', 20);
    field("period", 'T', 2);
    field("lifeSum", 'N', 9);
    field("age", 'T', 2);
    field("deadDate", 'T', 8);
    field("deadCause", 'T', 20);
    field("certyyyymm", 'T', 6);
    field("appNo", 'T', 20);
    field("reqDate", 'T', 8);
    field("accidentSum", 'N', 10);
    field("loan_term", 'N', 12);
    field("matureDate", 'T', 8);
    field("premiumDate", 'T', 8);
    field("informDate1", 'T', 20);
    field("informDate2", 'T', 20);
    field("receiptFlag", 'T', 1);
    field("referenceNo", 'T', 9);
    field("reserve", 'T', 2);
    field("statCer2", 'T', 20);
    field("statDate2", 'T', 20);
    field("branch", 'T', 3);
    field("salesID", 'T', 10);
    field("planCode", 'T', 4);
    field("policyStatus2", 'T', 1);
    field("policyStatusDate1", 'T', 8);
    field("policyStatusDate2", 'T', 8);
    field("insuredAge", 'T', 2);
    // sum is 'N' 10, as is accidentSum, while lifeSum is 'N' 9.
    field("sum", 'N', 10);
    field("mode", 'T', 1);
    field("payPeriod", 'T', 6);
    field("dueDate", 'T', 8);
    field("personID", 'T', 8);
  }
}
