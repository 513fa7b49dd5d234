package utility.underwrite.newcase;

import utility.underwrite.UnderwrtMsg;

/**
 * The condition messages of the new-case checks (NewCaseCondition, RteCheckBranch): a check names
 * its message by the constant name (e.g. "PLAN_NOT_SALE_IN_BRANCH"), getID gives the message ID
 * stored in the message temp file (4 characters) and getText the text written for an ID. IDs and
 * texts are those of utility.underwrite.MessageID and MessageText, paired by field name as
 * UnderwrtMsg pairs them. A name MessageID does not hold (TRAINEE_SALE, SALE_DOC, BNF_AUTH,
 * AGE_0_MONTH, IND_100, ...) has no ID in the project: it gives "".
 */
public class ConditionText
{
  /**
   * MessageText supplies the texts and MessageID the IDs, paired by field name.
   */
  private UnderwrtMsg msg = new UnderwrtMsg("utility.underwrite.MessageText", "utility.underwrite.MessageID");

  /** The message ID of a message name; "" for a name MessageID does not hold. */
  public String getID(String name)
  {
    if (name == null)
      return "";
    try
    {
      // Reads MessageID by field name directly, because the caller passes the constant name, not
      // its value.
      Object v = utility.underwrite.MessageID.class.getField(name.trim()).get(null);
      return v == null ? "" : v.toString();
    }
    catch (Exception e)
    {
      return ""; // no rule: a name MessageID lacks has no ID anywhere in the project
    }
  }

  /** The text of a message ID; "" for an unknown ID. */
  public String getText(String id)
  {
    // A blank id gives "" before any reflection.
    if (id == null || id.trim().length() == 0)
      return "";
    return msg.getTextByID(id);
  }
}
