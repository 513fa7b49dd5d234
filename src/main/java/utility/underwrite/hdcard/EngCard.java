package utility.underwrite.hdcard;

import java.util.Vector;
import manit.Record;

/**
 * One English health card as SearchEngByPolicy and SearchEngByName hand it to the screens: the
 * card record (hdcard_englishcard@cunderwrite) and its process rows (hdcard_engprocess, in key
 * order). The screens that read the item are not in the project, so the item carries the two
 * parts in the order the constructor takes them.
 */
public class EngCard
{
  Record card;
  Vector process;

  /** The card as one item: {card record, Vector of process records}. */
  public Vector getData()
  {
    Vector v = new Vector();
    // Readers take the card at index 0 and the process rows at index 1.
    v.addElement(card);
    v.addElement(process);
    return v;
  }

  public EngCard(Record card, Vector process)
  {
    this.card = card;
    // A null process list becomes empty, so index 1 is never null; the card itself may be.
    this.process = process == null ? new Vector() : process;
  }
}
