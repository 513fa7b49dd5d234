package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class BlackCode
{
  /**
   * The action texts of a blacklist code's first digit (CheckForBranch, CheckNewBranch): entry d
   * is "d " followed by the text, callers take substring(2).
   */
  public static String[] getFirstBlackCode()
  {
    return digits(); // no rule: the texts are in no table or code here; each entry is "d "
  }

  /** The family texts of a blacklist code's second digit, in the same form. */
  public static String[] getSecondBlackCode()
  {
    return digits(); // no rule: the texts are in no table or code here; each entry is "d "
  }

  static String[] digits()
  {
    String[] s = new String[10];
    for (int i = 0; i < 10; i++)
      s[i] = i + " ";
    return s;
  }
}
