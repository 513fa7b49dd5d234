package utility.underwrite.bankassurecomps;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class PartnerConfig
{
  /**
   * Each value equals its name, so passing the name or the value gives the same key.
   */
  public static final String TLBRANCH_AEON_POS = "TLBRANCH_AEON_POS";

  public static final String AEON_POS = "AEON_POS";

  public static final String TLBRANCH_AEON_TMK = "TLBRANCH_AEON_TMK";

  public static final String AEON_TMK = "AEON_TMK";
}
