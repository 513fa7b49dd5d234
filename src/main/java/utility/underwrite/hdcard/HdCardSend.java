package utility.underwrite.hdcard;

import manit.Record;
import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class HdCardSend
{
  public static String getDataItem()
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  Record card;
  Vector items;

  /** A health-card send request: the card record and its item rows. */
  public HdCardSend(Record card, Vector items)
  {
    this.card = card;
    this.items = items;
  }
}
