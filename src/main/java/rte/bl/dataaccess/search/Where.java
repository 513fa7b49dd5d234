package rte.bl.dataaccess.search;

import manit.Record;

/**
 * What a selector keeps: with one ByKey, the records whose fields equal its values
 * (compared trimmed; an empty ByKey or none keeps all); with two, the records whose key
 * (the ByKey fields' padded values joined) lies between the two, both included, the last
 * text value of each bound read as a prefix (from "Ann" to "Ann" gives every "Ann..."), and
 * whose fields given the same value at both ends hold that value.
 */
public class Where
{
  private ByKey from;
  private ByKey to;

  public Where()
  {
    this(new ByKey());
  }

  public Where(ByKey key)
  {
    // A null key becomes an empty ByKey, which keeps every record.
    from = key == null ? new ByKey() : key;
  }

  public Where(ByKey from, ByKey to)
  {
    this.from = from;
    this.to = to;
  }

  public ByKey getKey()
  {
    return from;
  }

  public ByKey getToKey()
  {
    return to;
  }

  public int getKeyNumber()
  {
    return from.getKeyNumber();
  }

  /**
   * On a key other than the first, zeros after the other fields' values ("00000000") are the
   * lowest start of the last field, as a Masic equalGreat of the joined key: PendingQuery's
   * section, process and lastDate (PendingQuery0407 reads the same key so). On the first key so
   * only when the values name its every field, a whole-key equalGreat:
   * SelectUnwjobprocessCunderwrite.selectBySeqNo's seqNo 00 (InsertBorrowDocument takes the last
   * seqNo of the job's rows it answers); zeros in a part of it stay a match (GetForwardList's year
   * 0000 of the forward applications no book holds yet). One value alone on the first key stays a
   * match (an application number of zeros is one not given yet); on another key it is the lowest
   * start too: SelectDocumentCunderwrite reads borrowNo 00000000 on key 2 onward (its :15-16).
   */
  boolean lowestStart(Record r)
  {
    // There is no candidate when there are no values, or only one on the first key.
    String v = from.size() == 0 || from.size() < 2 && from.getKeyNumber() == 0 ? null : from.getKeyValue(from.size() - 1);
    // Only a non-empty value made of zeros alone, such as "0000", counts.
    if (v == null || v.length() == 0 || v.replace('0', ' ').trim().length() > 0)
      return false;
    if (from.getKeyNumber() > 0)
      return true;
    String[] k = r.layout().keyFields(0);
    // On the first key the values must name its fields exactly, in order.
    if (k.length != from.size())
      return false;
    for (int i = 0; i < k.length; i++)
      if (!k[i].equals(from.getKeyName(i)))
        return false;
    return true;
  }

  public boolean isRange()
  {
    return to != null;
  }

  public boolean matches(Record r)
  {
    if (to == null && lowestStart(r))
    {
      // from the lowest start on: the other fields equal, the last one at or after its zeros
      String lo = from.keyValue(r);
      String k = from.rowValue(r);
      // n is the joined length before the last field: fields 6 and 8 wide give 14 - 8 = 6.
      int n = lo.length() - ByKey.pad(r, from.getKeyName(from.size() - 1), "").length();
      return k.regionMatches(0, lo, 0, n) && k.compareTo(lo) >= 0;
    }
    if (to == null)
      return from.matches(r);
    String lo = from.keyValue(r, false);
    String hi = to.keyValue(r, false);
    String k = to.rowValue(r);
    // Cutting the row key to hi's length makes hi a prefix bound: "Ann" keeps "Annie".
    if (k.length() > hi.length())
      k = k.substring(0, hi.length());
    // a field given the same value at both ends holds it, also after a field that ranges
    // (SelectDmnewcasepaymentCunderwrite.selectBetweenKey1: the dates of one channel)
    for (int i = 0; i < from.size() && i < to.size(); i++)
    {
      String v = from.getKeyValue(i);
      if (v == null || !v.equals(to.getKeyValue(i)) || !from.getKeyName(i).equals(to.getKeyName(i)))
        continue;
      String f = from.getKeyName(i);
      String p = ByKey.pad(r, f, v);
      // The last text field, given shorter than its width, is tested as a prefix; other fields are
      // tested padded.
      if (!r.get(f).startsWith(i == from.size() - 1 && r.layout().type(f) != 'N' && v.length() < p.length() ? v : p))
        return false;
    }
    // The low bound compares the whole row key; only the high bound uses the cut one.
    return from.rowValue(r).compareTo(lo) >= 0 && k.compareTo(hi) <= 0;
  }
}
