package layout.underwrite.smartcase;

import layout.LRecord;

/**
 * Row of the smart-case export (TestCase) keyed on customerID; the caller only creates the temp
 * file, so the fields are those of the export's other rows (customer, person type, sequence).
 */
public class TLrider extends LRecord
{
  public void defineLayout()
  {
    field("customerID", 'T', 5);
    field("personType", 'T', 1);
    field("sequence", 'T', 2);
    field("riderType", 'T', 4);
    // Only premium passes the extra argument 2. Sum is declared with its length alone.
    field("sum", 'N', 11);
    field("premium", 'N', 11, 2);
  }
}
