package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of an impairment row of impYYMM@cunderwrite, in its order and widths (ExtraRetrieve
 * sends those rows, ExtraBook builds them, UpdateExtraBook reads them).
 */
public class Rimp extends LRecord
{
  public void defineLayout()
  {
    // Fields are not listed here; they follow the catalog layout of impYYMM@cunderwrite.
    fieldsOf("impYYMM@cunderwrite");
  }
}
