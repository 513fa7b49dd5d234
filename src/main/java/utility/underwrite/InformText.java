/*
 * Declares only public static final String keys, with no methods, instances or state; each key's
 * value is spelled exactly as its field name, so printing a key shows the name and matching one is
 * a case-sensitive String comparison on that text.
 */
package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class InformText
{
  /**
   * The value is the literal on the right, so renaming the field alone leaves the value, and the
   * text that comparisons see, unchanged.
   */
  public static final String FORM14 = "FORM14";

  public static final String FOLLOW_ATTACH = "FOLLOW_ATTACH";

  public static final String FORM04 = "FORM04";

  public static final String COUNTER_OFFER = "COUNTER_OFFER";

  public static final String FORM16Y = "FORM16Y";

  /**
   * Shares the prefix of FORM16Y, so a startsWith("FORM16Y") test matches both keys while equals
   * tells them apart.
   */
  public static final String FORM16Y_A = "FORM16Y_A";

  public static final String FORM16 = "FORM16";

  public static final String AIA_PEPQ = "AIA_PEPQ";

  public static final String AIA_DMAQ = "AIA_DMAQ";

  public static final String FORM08 = "FORM08";

  public static final String FORM09 = "FORM09";

  public static final String AIA_ASTQ = "AIA_ASTQ";

  public static final String AIA_ACCQ = "AIA_ACCQ";

  public static final String FORM12 = "FORM12";

  public static final String AIA_EPLQ = "AIA_EPLQ";

  public static final String AIA_ALCQ = "AIA_ALCQ";

  public static final String AIA_ALGQ = "AIA_ALGQ";

  public static final String AIA_AVIQ = "AIA_AVIQ";

  public static final String AIA_BLDQ = "AIA_BLDQ";

  public static final String AIA_BUJQ = "AIA_BUJQ";

  public static final String AIA_BUAQ = "AIA_BUAQ";

  public static final String AIA_CHKQ = "AIA_CHKQ";

  public static final String AIA_CHPQ = "AIA_CHPQ";

  public static final String AIA_DIVQ = "AIA_DIVQ";

  public static final String AIA_ELEQ = "AIA_ELEQ";

  public static final String AIA_FISQ = "AIA_FISQ";

  public static final String AIA_HTAQ = "AIA_HTAQ";

  public static final String AIA_LWTQ = "AIA_LWTQ";

  public static final String AIA_PARQ = "AIA_PARQ";

  public static final String AIA_PHYQ = "AIA_PHYQ";

  public static final String AIA_PPOQ = "AIA_PPOQ";

  public static final String AIA_QALQ = "AIA_QALQ";

  public static final String AIA_RACQ = "AIA_RACQ";

  public static final String AIA_SMOQ = "AIA_SMOQ";

  public static final String AIA_TUMQ = "AIA_TUMQ";

  /**
   * The three TUP keys differ only in their final digit, 1 to 3.
   */
  public static final String AIA_TUP1 = "AIA_TUP1";

  public static final String AIA_TUP2 = "AIA_TUP2";

  public static final String AIA_TUP3 = "AIA_TUP3";

  public static final String ENG_CORONARY = "ENG_CORONARY";

  public static final String FATCA = "FATCA";

  /**
   * Short keys such as this are matched in full like the others; case and underscores are part of
   * each value.
   */
  public static final String W9 = "W9";

  public static final String W8BEN = "W8BEN";

  public static final String WRITTEN_EXPLANATION = "WRITTEN_EXPLANATION";

  public static final String HOSPITAL = "HOSPITAL";

  public static final String OCC = "OCC";

  public static final String FORM23 = "FORM23";

  public static final String FORM24 = "FORM24";

  public static final String FORM25 = "FORM25";

  public static final String FORM26 = "FORM26";

  public static final String FORM27 = "FORM27";

  public static final String FORM28 = "FORM28";

  public static final String FORM29 = "FORM29";

  public static final String FORM30 = "FORM30";

  public static final String PAYMENT_ADVANCE = "PAYMENT_ADVANCE";

  public static final String FORM13 = "FORM13";

  public static final String FORM17 = "FORM17";

  public static final String FORM05 = "FORM05";

  /**
   * Like FORM16Y_A, this extends another key (FORM04) with a suffix, so only equals separates the
   * two.
   */
  public static final String FORM04_Y = "FORM04_Y";

  public static final String B_I0010_3 = "B_I0010_3";

  /**
   * Listed after B_I0010_3; declaration order has no effect, since nothing here iterates over the
   * constants.
   */
  public static final String B_I0010_2 = "B_I0010_2";
}
