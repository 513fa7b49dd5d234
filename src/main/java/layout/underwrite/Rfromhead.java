package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30; bookType as ubook, compared with the BookID codes).
 */
public class Rfromhead extends LRecord
{
  public void defineLayout()
  {
    field("bookType", 'T', 2);
    field("printStatus", 'T', 1);
    field("bookNo", 'T', 20);
    // referenceNo is 9, the width of applicationNo elsewhere.
    field("referenceNo", 'T', 9);
    field("sendDate", 'T', 8);
    field("underwriterName", 'T', 30);
    field("branch", 'T', 3);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("section", 'T', 20);
    field("planCode", 'T', 4);
    field("phoneNumber", 'T', 20);
    // tempPolicyNo is 8, like policyNo and the same field in getsaliva.
    field("tempPolicyNo", 'T', 8);
  }
}
