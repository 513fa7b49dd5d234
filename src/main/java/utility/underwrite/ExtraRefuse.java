package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class ExtraRefuse
{
  /**
   * Each value equals its constant's name, so a stored code reads the same as the constant in
   * code.
   */
  public static final String E_R0001_1 = "E_R0001_1";

  public static final String E_R0001_2 = "E_R0001_2";

  public static final String E_R0002 = "E_R0002";

  public static final String E_R0003 = "E_R0003";

  public static final String E_A0001 = "E_A0001";

  public static final String E_A0002 = "E_A0002";

  public static final String E_A0003 = "E_A0003";
}
