package layout.underwrite;

import layout.LRecord;

/**
 * Record layout of the values the callers set and get (lengths from the same fields elsewhere, else 30).
 */
public class Rgetsaliva extends LRecord
{
  public void defineLayout()
  {
    field("getTubeDate", 'T', 8);
    field("fromLabDate", 'T', 8);
    field("branch", 'T', 3);
    field("tempPolicyNo", 'T', 8);
    field("preName", 'T', 20);
    field("firstName", 'T', 30);
    field("lastName", 'T', 30);
    field("idNo", 'T', 13);
    // The p_ fields repeat the name fields, but p_preName is 30 where preName is 20.
    field("p_preName", 'T', 30);
    field("p_firstName", 'T', 30);
    field("p_lastName", 'T', 30);
    field("applicationNo", 'T', 9);
    field("policyDate", 'T', 8);
    field("result", 'T', 20);
  }
}
