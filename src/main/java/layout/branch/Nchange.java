/*
 * Lists the sixteen fields of a nbchange row, each declared through field with a name, the letter
 * 'T' and a width; the widths add up to 76.
 */
package layout.branch;

import layout.LRecord;

/**
 * Record layout of nbchangeYYYYMM@cbranch (fields and lengths as in its catalog layout).
 */
public class Nchange extends LRecord
{
  public void defineLayout()
  {
    field("tempPolicyNo", 'T', 8);
    field("sequence", 'T', 1);
    field("submitNo", 'T', 12);
    field("modifyDate", 'T', 8);
    field("employeeNo", 'T', 8);
    field("reference", 'T', 20);
    field("planCode", 'T', 4);
    field("mode", 'T', 1);
    field("occupationType", 'T', 1);
    field("sex", 'T', 1);
    // Ages are declared 'T' with width 2, as are kbAge, spouseAge and childAge.
    field("age", 'T', 2);
    field("kbSex", 'T', 1);
    field("kbAge", 'T', 2);
    field("spouseAge", 'T', 2);
    field("childAge", 'T', 2);
    field("firstPay", 'T', 3);
  }
}
