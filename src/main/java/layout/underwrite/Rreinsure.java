package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of reinsure@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rreinsure extends LRecord
{
  public void defineLayout()
  {
    field("cession", 'T', 20);
    field("birthDate", 'T', 8);
    field("pStatus", 'T', 1);
    field("flagEnd", 'T', 20);
    field("planCode", 'T', 4);
    field("commencementDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("sex", 'T', 1);
    field("payYear", 'N', 12);
    field("pvRetLife", 'N', 12);
    field("pvRetTerm", 'N', 12);
    field("pvRetAcc", 'N', 12);
    field("psRetAcc", 'N', 12);
    field("psRetLife", 'N', 12);
    field("psRetTerm", 'N', 12);
    field("insuredAge", 'N', 2);
    field("sumLife", 'T', 9);
    field("psReLife", 'N', 12);
    field("lastPaid", 'N', 20);
    field("sumTerm", 'N', 12);
    field("sumAcc", 'N', 30);
    field("companyCode", 'T', 20);
    field("reType", 'T', 20);
    field("accountCode", 'T', 20);
    field("policyNo", 'T', 8);
    field("idxName", 'T', 30);
    field("occupation", 'T', 20);
    field("psReTerm", 'T', 20);
    field("psReAcc", 'T', 20);
    field("emRate", 'T', 20);
    field("epLife", 'T', 20);
    field("epTerm", 'T', 20);
    field("epYrLife", 'T', 20);
    field("epYrTerm", 'T', 20);
    field("accTime", 'T', 6);
    field("speRate", 'T', 20);
    field("speYear", 'T', 20);
    field("reserve", 'T', 2);
    field("gteeNo", 'T', 20);
  }
}
