package layout.underwrite.smartcase;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class SaleInfo extends LRecord
{
  public void defineLayout()
  {
    field("salesID", 'T', 10);
    field("branchCode", 'T', 3);
    field("depositNo", 'T', 5);
    // firstName, lastName and licenseNo take the default width of 30.
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("licenseNo", 'T', 30);
  }
}
