/*
 * Holds the letter form codes as string constants, each equal to its own name, so a code can be
 * written or compared through its constant; the class has no state and no methods.
 */
package utility.underwrite;


/**
 * Codes of the questionnaire/document forms asked for in letters; each value is the constant's
 * own name (the code shows four-letter form codes such as APSQ), as nothing else implies them.
 */
public class FormCode
{
  public static final String APSQ = "APSQ";

  public static final String GHTH = "GHTH";

  /**
   * OLD_PE breaks the four-letter pattern of APSQ and its neighbours; the value keeps the
   * underscore, so any text matched against it must carry it too.
   */
  public static final String OLD_PE = "OLD_PE";

  public static final String BUJQ = "BUJQ";

  public static final String DISCLOSE = "DISCLOSE";

  /**
   * DISCLOSE_CH and DISCLOSE are separate values, so a check against one does not match the other.
   */
  public static final String DISCLOSE_CH = "DISCLOSE_CH";

  public static final String HPTQ = "HPTQ";

  public static final String PEPQ = "PEPQ";

  public static final String DMAQ = "DMAQ";

  public static final String ADDQ = "ADDQ";

  public static final String UTOQ = "UTOQ";

  public static final String ASTQ = "ASTQ";

  public static final String ACCQ = "ACCQ";

  public static final String EMPQ = "EMPQ";

  public static final String EPLQ = "EPLQ";

  public static final String ALCQ = "ALCQ";

  public static final String ALGQ = "ALGQ";

  public static final String AVIQ = "AVIQ";

  public static final String BLDQ = "BLDQ";

  public static final String BUAQ = "BUAQ";

  public static final String CHKQ = "CHKQ";

  public static final String CHPQ = "CHPQ";

  public static final String DIVQ = "DIVQ";

  public static final String ELEQ = "ELEQ";

  public static final String FISQ = "FISQ";

  public static final String HTAQ = "HTAQ";

  public static final String LWTQ = "LWTQ";

  public static final String PARQ = "PARQ";

  public static final String PHYQ = "PHYQ";

  public static final String PPOQ = "PPOQ";

  public static final String QALQ = "QALQ";

  public static final String RACQ = "RACQ";

  public static final String SMOQ = "SMOQ";

  public static final String TUMQ = "TUMQ";

  /**
   * ACCD differs from ACCQ only in its last letter, so the two must not be swapped when a code is
   * entered.
   */
  public static final String ACCD = "ACCD";

  public static final String SAIL = "SAIL";

  public static final String STDF = "STDF";

  public static final String CORONARY = "CORONARY";

  public static final String FATCA = "FATCA";

  /**
   * W9 and W8BEN hold digits and are kept exactly as written, case included.
   */
  public static final String W9 = "W9";

  public static final String W8BEN = "W8BEN";

  public static final String WRITTEN_EXPLANATION = "WRITTEN_EXPLANATION";

  public static final String HOSPITAL = "HOSPITAL";

  public static final String OCC = "OCC";

  public static final String AUTH = "AUTH";

  /**
   * TKFATCA contains FATCA, so a substring test instead of equality would match both.
   */
  public static final String TKFATCA = "TKFATCA";

  public static final String PAYMENT_ADVANCE = "PAYMENT_ADVANCE";

  public static final String APSP = "APSP";

  /**
   * DISCLOSE_DEATH starts with DISCLOSE, so a prefix test would match both.
   */
  public static final String DISCLOSE_DEATH = "DISCLOSE_DEATH";
}
