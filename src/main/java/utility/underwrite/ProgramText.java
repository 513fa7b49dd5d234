package utility.underwrite;


/**
 * Fixed texts of some programs (cheque cancel, change, insist); the wording is the constant's
 * name in words, the original texts are not given in the code.
 */
public class ProgramText
{
  /**
   * The values are display wording made from the constant names.
   */
  public static final String CHEQUE_CANCEL = "Cheque cancel";

  public static final String CHANGE = "Change";

  public static final String INSIST = "Insist";
}
