package utility.underwrite;

import utility.cfile.RRecord;

/**
 * One cover of a policy handed to the extra-premium calculation (ExtraPrm.calExtra): the rider
 * type, sum, premium and pay years, the underwriting extra year, EM rate and EU (extra per
 * thousand), and the extra premiums worked out for it (EMPrm, EUPrm). A record in the style of
 * the RRecord layouts (lengths as the same fields of extraYYMM and hridYYMM); the callers read
 * the rows back as Records.
 */
public class RriderExtra extends RRecord
{
  /**
   * sum and premium hold up to nine digits and the worked-out EMPrm and EUPrm hold eight. EM and
   * EU are kept as text, not numbers.
   */
  public void defineLayout()
  {
    field("riderType", 'T', 4);
    field("sum", 'N', 9);
    field("premium", 'N', 9);
    field("payYear", 'T', 2);
    field("EUYear", 'T', 2);
    field("EM", 'T', 30);
    field("EU", 'T', 20);
    field("EMPrm", 'N', 8);
    field("EUPrm", 'N', 8);
  }
}
