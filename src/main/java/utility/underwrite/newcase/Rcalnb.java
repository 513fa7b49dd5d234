package utility.underwrite.newcase;

import utility.cfile.RRecord;

/**
 * The input record of the new-business premium calculation (NBCal), as RteSmRequest fills it:
 * plan, PA plan, insured age and sex, occupation type, mode, first pay, the guardian's (KB) age
 * and sex, the youngest child's and the spouse's age, effective and pay dates. A record in the
 * style of the RRecord layouts, lengths as the same fields of nbapplication, nbinsured,
 * nbguardian and nbdependent (cbranch).
 */
public class Rcalnb extends RRecord
{
  public void defineLayout()
  {
    field("planCode", 'T', 4);
    field("planPA", 'T', 1);
    field("age", 'T', 2);
    field("sex", 'T', 1);
    field("occupationType", 'T', 1);
    field("mode", 'T', 1);
    // firstPay is the only numeric field (N 3). Ages are two-character text.
    field("firstPay", 'N', 3);
    field("kbAge", 'T', 2);
    field("kbSex", 'T', 1);
    field("childAge", 'T', 2);
    field("spouseAge", 'T', 2);
    // The two dates take eight characters each.
    field("effectiveDate", 'T', 8);
    field("payDate", 'T', 8);
  }
}
