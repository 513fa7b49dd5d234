package utility.underwrite.hdcard;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class RemoteText
{
  /**
   * Each value equals its name, so the name can be used wherever the value is looked up.
   */
  public static final String NOT_FOUND_REQUEST = "NOT_FOUND_REQUEST";

  public static final String CARD_WITH_POLICY = "CARD_WITH_POLICY";

  public static final String POLICY_NOT_FOUND = "POLICY_NOT_FOUND";

  public static final String GOT_CARD = "GOT_CARD";

  public static final String AFTER_2543 = "AFTER_2543";

  public static final String NOT_FOUND_NAME_IN_MASTER = "NOT_FOUND_NAME_IN_MASTER";
}
