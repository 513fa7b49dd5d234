package utility.cfile;

import manit.Layout;
import manit.Record;

/**
 * A record whose fixed layout a subclass gives in defineLayout() through field(name, type,
 * length[, decimals]) calls: 'T' text, 'N' numeric. A new RRecord starts blank.
 */
public abstract class RRecord extends Record
{
  private Layout building;

  public RRecord()
  {
    super();
    // building is set before defineLayout so its field() calls reach this layout, and nulled
    // after, so later field() calls do nothing.
    building = new Layout();
    // Called from the constructor, defineLayout runs before the subclass's own field initialisers,
    // so it can use only constants.
    defineLayout();
    setLayout(building);
    building = null;
  }

  public abstract void defineLayout();

  // defineLayout() called again on a built record (callers do so after new) leaves its layout as it is
  protected void field(String name, char type, int length)
  {
    if (building != null)
      building.field(name, type, length);
  }

  protected void field(String name, char type, int length, int decimals)
  {
    if (building != null)
      building.field(name, type, length, decimals);
  }

  /** Clears every field: text to spaces, numbers to zeros. */
  public void initRecord()
  {
    Layout l = layout();
    String[] f = l.fieldName();
    for (int i = 0; i < f.length; i++)
    {
      StringBuffer sb = new StringBuffer();
      // An 'N' field of width 5 becomes "00000", a 'T' field of width 5 five spaces.
      for (int j = l.length(f[i]); j > 0; j--)
        sb.append(l.type(f[i]) == 'N' ? '0' : ' ');
      set(f[i], sb.toString());
    }
  }

  /** The field values in layout order (the form a task returns a record in). */
  public String[] toStrings()
  {
    String[] f = layout().fieldName();
    String[] v = new String[f.length];
    for (int i = 0; i < f.length; i++)
      v[i] = get(f[i]);
    return v;
  }

  /** Sets the fields from values in layout order, as toStrings gives them. */
  public void fromStrings(String[] values)
  {
    String[] f = layout().fieldName();
    // Fields beyond the values given keep their contents, a null array changes nothing, and a null
    // value becomes "".
    for (int i = 0; i < f.length && values != null && i < values.length; i++)
      set(f[i], values[i] == null ? "" : values[i]);
  }
}
