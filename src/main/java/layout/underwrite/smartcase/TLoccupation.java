package layout.underwrite.smartcase;

import layout.LRecord;

/**
 * Row of the smart-case export (TestCase) keyed on customerID; the caller only creates the temp
 * file, so the fields are those of the export's other rows (customer, person type, sequence).
 */
public class TLoccupation extends LRecord
{
  public void defineLayout()
  {
    field("customerID", 'T', 5);
    field("personType", 'T', 1);
    field("sequence", 'T', 2);
    // Four characters here, against 20 for occupationCode in the unitlink layout.
    field("occupationCode", 'T', 4);
    field("occupation", 'T', 60);
    field("position", 'T', 40);
  }
}
