package layout.branch;

import layout.LRecord;

/**
 * Temp-file row of the sale benefit report detail (RptPostSaleBenefit): one per submit, with
 * the sales structure (G, D and B levels) the benefit goes to.
 */
public class Rsalerptdsm extends LRecord
{
  public void defineLayout()
  {
    field("submitNo", 'T', 12);
    field("policyNo", 'T', 8);
    field("payDate", 'T', 8);
    field("tempRpNo", 'T', 12);
    field("status", 'T', 1);
    field("submitLinker", 'T', 12);
    // premium, commission and payComm are 12 wide with 2 decimals.
    field("premium", 'N', 12, 2);
    field("commission", 'N', 12, 2);
    field("payComm", 'N', 12, 2);
    // benefitDate is text of 30, wider than the 8 of the other dates here.
    field("benefitDate", 'T', 30);
    field("codeG", 'T', 30);
    field("nameG", 'T', 30);
    field("codeD", 'T', 30);
    field("nameD", 'T', 30);
    field("codeB", 'T', 30);
    field("nameB", 'T', 30);
  }
}
