/*
 * Declares the workreins@cunderwrite row as 23 fields in catalog order. Only narLife and retLife
 * are numeric, while lifeSum, termSum and accidentSum are 10-wide text.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of workreins@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rworkreins extends LRecord
{
  public void defineLayout()
  {
    field("applicationNo", 'T', 9);
    field("birthDate", 'T', 8);
    field("policyDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("planCode", 'T', 4);
    field("referenceNo", 'T', 9);
    field("sequenceNo", 'T', 2);
    field("polYear", 'T', 2);
    field("companyCode", 'T', 2);
    field("typeOfContact", 'T', 1);
    field("cessionNo", 'T', 20);
    field("status", 'T', 1);
    field("lifeSum", 'T', 10);
    field("termSum", 'T', 10);
    field("accidentSum", 'T', 10);
    field("sex", 'T', 1);
    field("insuredAge", 'T', 2);
    field("occupation", 'T', 1);
    // This field is named class, a Java keyword, which works only because field names are passed
    // as strings.
    field("class", 'T', 1);
    field("payYear", 'T', 2);
    field("idNo", 'T', 13);
    field("narLife", 'N', 10);
    // retLife is numeric and 20 wide, the same width as retLife in Rpayment.
    field("retLife", 'N', 20);
  }
}
