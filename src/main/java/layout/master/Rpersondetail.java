package layout.master;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rpersondetail extends LRecord
{
  public void defineLayout()
  {
    field("idNo", 'T', 13);
    field("birthDate", 'T', 8);
    field("sex", 'T', 1);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("nameID", 'T', 13);
    field("citizenID", 'T', 20);
    // referenceID is 20 wide here, but 13 in Rperson.
    field("referenceID", 'T', 20);
  }
}
