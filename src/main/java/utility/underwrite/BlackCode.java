package utility.underwrite;


/**
 * The texts of the blacklist codes that CheckBlackList returns (two digits), as the checkers print
 * them: blackcode@cunderwrite holds one row per digit value, codeDigit "1" for the first digit
 * (the action) and "2" for the second (the family).
 */
public class BlackCode
{
  /**
   * The action texts of a blacklist code's first digit (CheckForBranch, CheckNewBranch): entry d
   * is "d " followed by the text, callers take substring(2).
   */
  public static String[] getFirstBlackCode()
  {
    return digits("1");
  }

  /** The family texts of a blacklist code's second digit, in the same form. */
  public static String[] getSecondBlackCode()
  {
    return digits("2");
  }

  /** Entry d is "d " and the text of digit d in blackcode@cunderwrite (none: "d "). */
  static String[] digits(String codeDigit)
  {
    String[] s = new String[10];
    manit.Mrecord code = manit.Masic.opens("blackcode@cunderwrite");
    // If the table did not open, every entry stays "d ", so callers' substring(2) gives "".
    boolean open = code.lastError() == 0;
    for (int i = 0; i < 10; i++) {
      s[i] = i + " ";
      // The key is the digit kind and then the value: kind "1" and value 7 give "17".
      if (open && code.equal(codeDigit + i))
        s[i] = s[i] + code.get("description").trim();
    }
    code.close();
    return s;
  }
}
