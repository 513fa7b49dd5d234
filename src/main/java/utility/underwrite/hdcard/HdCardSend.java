package utility.underwrite.hdcard;

import manit.Record;
import java.util.Vector;

/**
 * One book of health cards sent to a branch, as SearchBook gathers it: the book record
 * (hdcard_booksign@cunderwrite) and its cards, each an Object[] {replace record, insured name}.
 * The screens that read the item are not in the project, so the item carries the two parts in
 * the order the constructor takes them.
 */
public class HdCardSend
{
  Record card;
  Vector items;

  /** The book as one item: {book record, Vector of the cards' Object[] {replace record, insured name}}. */
  public Vector getDataItem()
  {
    Vector v = new Vector();
    // Readers take the book record at index 0 and the cards at index 1.
    v.addElement(card);
    v.addElement(items);
    return v;
  }

  /** A health-card send request: the card record and its item rows. */
  public HdCardSend(Record card, Vector items)
  {
    this.card = card;
    // A null card list becomes empty, so the item's second element is never null.
    this.items = items == null ? new Vector() : items;
  }
}
