package utility.cfile;

import manit.Record;

/**
 * A record of text fields given by name and width (a row of a temp file or a work buffer).
 */
public class Rtemp extends Record
{
  public Rtemp(String[] fields, int[] lengths)
  {
    // Every field is text; lengths[i] is the width of fields[i], so it must be at least as long.
    super(TempFile.textLayout(fields, lengths));
  }

  /** The width of a field. */
  public int length(String field)
  {
    return layout().length(field);
  }
}
