/*
 * Declares the application record's layout by calling LRecord's field method once per field with a
 * name, a type letter and a length. The 45 calls add up to 462 in declared lengths.
 */
package layout.branch;

import layout.LRecord;

/**
 * Record layout of nbapplication@cbranch (fields and lengths as in its catalog layout).
 */
public class Nappln extends LRecord
{
  /**
   * The calls run top to bottom, giving each field's place after the one before it. Inserting a
   * field in the middle moves every later field.
   */
  public void defineLayout()
  {
    field("tempPolicyNo", 'T', 8);
    field("caseOwnerBranch", 'T', 3);
    field("submitType", 'T', 1);
    field("salesID", 'T', 10);
    field("tempRpNo", 'T', 12);
    field("payDate", 'T', 8);
    field("policyNo", 'T', 8);
    field("planCode", 'T', 4);
    field("medical", 'T', 1);
    field("applicationNo", 'T', 9);
    field("planPA", 'T', 1);
    field("applicationStatus", 'T', 1);
    field("yymm", 'T', 4);
    // totalPremium and firstPay are the only fields declared with 'N'. All the others use 'T'.
    field("totalPremium", 'N', 9);
    field("firstPay", 'N', 3);
    field("occupationType", 'T', 1);
    field("mode", 'T', 1);
    field("effectiveDate", 'T', 8);
    field("cardType", 'T', 30);
    field("licenseNo", 'T', 30);
    field("salesName", 'T', 30);
    field("occupationCode", 'T', 20);
    field("originSalesID", 'T', 10);
    field("policyDate", 'T', 8);
    field("recordDate", 'T', 8);
    field("approveLocation", 'T', 1);
    field("benefitRate", 'T', 3);
    field("recorderBranch", 'T', 3);
    // The name "class" is just a string argument here, so the Java keyword causes no conflict.
    field("class", 'T', 1);
    field("hivFlag", 'T', 1);
    field("hivLocation1", 'T', 1);
    field("hivLocation2", 'T', 1);
    field("hivLocation3", 'T', 1);
    field("hivLocation4", 'T', 1);
    field("userID", 'T', 7);
    field("province1", 'T', 20);
    field("province2", 'T', 20);
    field("tabianLapseFlag", 'T', 1);
    field("document", 'T', 20);
    field("attachment", 'T', 30);
    field("idNo", 'T', 13);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("jclass", 'T', 20);
    field("national1", 'T', 30);
  }
}
