package utility.underwrite;

import utility.cfile.RRecord;

/**
 * The policy an extra-premium calculation is for (ExtraPrm, ExtraPrm2): plan, insured age and
 * sex, the spouse's (kb) age and sex, effective date, occupation class, mode and whether spouse
 * and child covers exist ("Y"/"N"). A record in the style of the RRecord layouts (lengths as the
 * same fields of applnYYMM).
 */
public class RmainExtra extends RRecord
{
  /**
   * Ages are two-digit numeric fields. The Y/N flags, sex, occupation and mode take one character
   * each, and effectiveDate takes eight.
   */
  public void defineLayout()
  {
    field("planCode", 'T', 4);
    field("age", 'N', 2);
    field("sex", 'T', 1);
    field("kbAge", 'N', 2);
    field("kbSex", 'T', 1);
    field("effectiveDate", 'T', 8);
    field("occupation", 'T', 1);
    field("mode", 'T', 1);
    field("spouse", 'T', 1);
    field("child", 'T', 1);
  }

  /** Sets a field from any value (its text). */
  public void set(String field, Object value)
  {
    set(field, value == null ? "" : value.toString());
  }
}
