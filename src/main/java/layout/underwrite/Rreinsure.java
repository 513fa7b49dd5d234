/*
 * Declares the reinsure@cunderwrite row as 39 fields in catalog order. The sum*, pvRet*, psRet*
 * and psRe* amounts, insuredAge, payYear and lastPaid are numeric. emRate, the ep* fields,
 * accTime, speRate and speYear are text.
 */
package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of reinsure@cunderwrite (fields and lengths as in its catalog layout).
 */
public class Rreinsure extends LRecord
{
  public void defineLayout()
  {
    field("cession", 'T', 6);
    field("birthDate", 'T', 8);
    field("pStatus", 'T', 1);
    field("flagEnd", 'T', 1);
    field("planCode", 'T', 4);
    field("commencementDate", 'T', 8);
    field("effectiveDate", 'T', 8);
    field("sex", 'T', 1);
    field("payYear", 'N', 2);
    field("pvRetLife", 'N', 12);
    field("pvRetTerm", 'N', 12);
    field("pvRetAcc", 'N', 12);
    // psRetAcc comes before psRetLife and psRetTerm, so the psRet* group does not follow the life,
    // term, acc order of the pvRet* group above.
    field("psRetAcc", 'N', 12);
    field("psRetLife", 'N', 12);
    field("psRetTerm", 'N', 12);
    field("insuredAge", 'N', 2);
    field("sumLife", 'N', 9);
    field("psReLife", 'N', 10);
    field("lastPaid", 'N', 2);
    field("sumTerm", 'N', 12);
    field("sumAcc", 'N', 9);
    field("companyCode", 'T', 2);
    field("reType", 'T', 1);
    field("accountCode", 'T', 3);
    field("policyNo", 'T', 8);
    // idxName is 8 wide here but 30 in Rrename.
    field("idxName", 'T', 8);
    field("occupation", 'T', 1);
    field("psReTerm", 'N', 10);
    field("psReAcc", 'N', 10);
    field("emRate", 'T', 5);
    field("epLife", 'T', 7);
    field("epTerm", 'T', 7);
    field("epYrLife", 'T', 2);
    field("epYrTerm", 'T', 2);
    field("accTime", 'T', 6);
    field("speRate", 'T', 7);
    field("speYear", 'T', 2);
    field("reserve", 'T', 2);
    field("gteeNo", 'T', 20);
  }
}
