package layout.branch;

import layout.LRecord;

/**
 * Temp-file row of the sale benefit report (RptPostSaleBenefit), one per policy paid.
 */
public class Rsalerpt extends LRecord
{
  public void defineLayout()
  {
    field("codeL", 'T', 20);
    field("branch", 'T', 3);
    field("payDate", 'T', 8);
    field("saleCode", 'T', 20);
    field("policyDate", 'T', 8);
    field("policyNo", 'T', 8);
    field("tempPolicyNo", 'T', 8);
    field("benefitRate", 'T', 20);
    // preName is 40 wide here, against 20 in Nguardian, Ninsured and Rname.
    field("preName", 'T', 40);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    // premium and commission are 12 wide with 2 decimals.
    field("premium", 'N', 12, 2);
    field("commission", 'N', 12, 2);
  }
}
