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
  /**
   * The risk scores ReadYesFile adds up: 0 AML ("FREEZE" stops the case), 1 local, 2 income,
   * 3 occupation, 4 plan, 5 sum, 6 premium.
   */
  public Vector getTotalRiskScore()
  {
    // no rule: the score tables of the risk assessment are in no table or code here; each 0.
    Vector v = new Vector();
    for (int i = 0; i < 7; i++)
      v.addElement("0");
    return v;
  }

  public RiskAssessment(TmpAppln p0, Object p1, Object p2, TempFile p3)
  {
  }
}
