package layout.underwrite.smartcase;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rrptsmc extends LRecord
{
  public void defineLayout()
  {
    // bcode and rcode are three characters each.
    field("bcode", 'T', 3);
    field("rcode", 'T', 3);
    field("name", 'T', 60);
    // Counts and statistics from here on are text at the default width of 30, not numeric fields.
    field("appCount", 'T', 30);
    field("ordCount", 'T', 30);
    field("braCount", 'T', 30);
    field("tlfCount", 'T', 30);
    field("lateCount", 'T', 30);
    field("sSum", 'T', 30);
    field("sCount", 'T', 30);
    field("sMin", 'T', 30);
    field("sMax", 'T', 30);
    field("cSum", 'T', 30);
    field("cCount", 'T', 30);
    field("cMin", 'T', 30);
    field("cMax", 'T', 30);
    field("sStd", 'T', 30);
    field("cStd", 'T', 30);
  }
}
