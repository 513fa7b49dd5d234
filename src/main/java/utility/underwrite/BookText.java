package utility.underwrite;

/**
 * Titles and texts of the underwriting letters (books).
 * Each field has the name of a constant of BookID and holds its display text; UnderwrtMsg pairs
 * the two classes by field name. The wording is the constant's name in words: the original
 * texts are not given anywhere in the code.
 */
public class BookText
{
  /**
   * These title and B fields have no BookID counterpart, so getBookType never returns them.
   */
  public static final String TITLE_REFUSE = "Title refuse";
  public static final String TITLE_CANCEL = "Title cancel";
  public static final String TITLE_POSTPONE = "Title postpone";
  public static final String B0001 = "B0001";
  public static final String B0002 = "B0002";
  public static final String B0003 = "B0003";
  public static final String B0004 = "B0004";
  /**
   * From here on, each name must match a BookID constant exactly. If one is renamed, getBookType
   * returns the constant's name instead of the text.
   */
  public static final String PRE_INFORM = "Pre inform";
  public static final String PRE_EXTRA = "Pre extra";
  public static final String PRE_REFUSE = "Pre refuse";
  public static final String PRE_RUSH = "Pre rush";
  public static final String PRE_RUSH_PCH = "Pre rush pch";
  public static final String BOD_REJECT_FLP = "Bod reject flp";
  public static final String POS_REJECT_FLP = "Pos reject flp";
  public static final String PRE_MED_DEBT = "Pre med debt";
  public static final String PRE_CANCEL_POLICY = "Pre cancel policy";
  public static final String PRE_CHANGE_CONCLUSION = "Pre change conclusion";
  public static final String SINGLE_DOC_BOOK = "Single doc book";
  public static final String BOD_APPROVE_FLP = "Bod approve flp";
  public static final String POS_APPROVE_FLP = "Pos approve flp";
  public static final String POST_FLP1 = "Post flp1";
}
