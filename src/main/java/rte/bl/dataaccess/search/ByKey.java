package rte.bl.dataaccess.search;

import java.util.Vector;

import manit.Record;

/**
 * Field names with values (in the order added) and the key number of the table they go by.
 * A record matches when each field's value equals the given one, compared trimmed; a text
 * value longer than its field is cut to it, as the store's equal cuts a search value, and a
 * number is zero-filled as its field holds it.
 */
public class ByKey
{
  /**
   * names and values run in parallel: entry i of one goes with entry i of the other. A repeated
   * field is kept, and getKeyValue(field) gives its first value.
   */
  protected Vector names = new Vector();
  protected Vector values = new Vector();
  protected int keyNumber = 0;

  public ByKey()
  {
  }

  public ByKey(String field, String value)
  {
    addKey(field, value);
  }

  public void addKey(String field, String value)
  {
    names.addElement(field);
    values.addElement(value);
  }

  public void setKeyNumber(int n)
  {
    keyNumber = n;
  }

  public int getKeyNumber()
  {
    return keyNumber;
  }

  public int size()
  {
    return names.size();
  }

  public String[] getKeyName()
  {
    String[] s = new String[names.size()];
    names.copyInto(s);
    return s;
  }

  public String getKeyName(int i)
  {
    return (String)names.elementAt(i);
  }

  public String getKeyValue(int i)
  {
    return (String)values.elementAt(i);
  }

  /** The value given for field, or null. */
  public String getKeyValue(String field)
  {
    int i = names.indexOf(field);
    return i < 0 ? null : (String)values.elementAt(i);
  }

  public boolean matches(Record r)
  {
    for (int i = 0; i < names.size(); i++)
    {
      String v = getKeyValue(i);
      // Padding cuts a value longer than its field, so "ABCDEF" against a 4-wide field matches a
      // stored "ABCD".
      if (v != null)
        v = pad(r, getKeyName(i), v);
      // A null value never matches.
      if (v == null || !r.get(getKeyName(i)).trim().equals(v.trim()))
        return false;
    }
    return true;
  }

  /** The values padded to their fields in r's layout and joined (a Masic key value). */
  public String keyValue(Record r)
  {
    return keyValue(r, true);
  }

  /** As keyValue(r); unless padLast, a text last value is only cut to its field (a prefix). */
  public String keyValue(Record r, boolean padLast)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < names.size(); i++)
    {
      String f = getKeyName(i);
      String v = pad(r, f, getKeyValue(i));
      // Only the last text value, and only when padLast is false: it is cut to the field but not
      // space-filled, so the key works as a prefix. For a 6-wide field, "AB" stays "AB".
      if (!padLast && i == names.size() - 1 && r.layout().type(f) != 'N')
      {
        String g = getKeyValue(i) == null ? "" : getKeyValue(i);
        // g is longer than v only when pad cut it, so the cut v is used; otherwise the value is
        // used as given, unpadded.
        v = g.length() > v.length() ? v : g;
      }
      sb.append(v);
    }
    return sb.toString();
  }

  /** r's padded values of these fields, joined. */
  public String rowValue(Record r)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < names.size(); i++)
      sb.append(r.get(getKeyName(i)));
    return sb.toString();
  }

  /** v as the field f of r's layout holds it: text padded or cut, numbers zero-filled. */
  public static String pad(Record r, String f, String v)
  {
    if (v == null)
      v = "";
    int len = r.layout().length(f);
    if (r.layout().type(f) == 'N')
    {
      // The value is set on a copy so r's buffer is not changed; the record's own formatting
      // zero-fills it. If set throws, v is returned as given.
      Record t = r.copy();
      try
      {
        t.set(f, v);
        return t.get(f);
      }
      catch (RuntimeException e)
      {
        return v;
      }
    }
    StringBuffer sb = new StringBuffer(v);
    // Space-fills up to the field length, then setLength cuts a longer value to it.
    while (sb.length() < len)
      sb.append(' ');
    sb.setLength(len);
    return sb.toString();
  }
}
