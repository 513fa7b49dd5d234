package utility.underwrite;

import java.util.Vector;
import utility.cfile.TempFile;
import utility.underwrite.tempfile.TmpAppln;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class RiskAssessment
{
  public Vector getTotalRiskScore()
  {
    return null; // no rule: nothing in the callers implies a rule
  }

  public RiskAssessment(TmpAppln p0, Object p1, Object p2, TempFile p3)
  {
  }
}
