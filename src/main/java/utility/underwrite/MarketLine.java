package utility.underwrite;


/**
 * The market line of a branch (and the sales line code, an 'L' strid of struct@sales, or "00000"
 * when the caller has none): the 2-character group the refusal and claim statistics are summed
 * under, "2".."15" being the lines SearchForBranchUnderwrt checks. No catalog table or code maps a
 * branch or line code to its market line, so this gives "", which the report callers file under
 * "99" (unknown) and SearchForBranchUnderwrt treats as a line it does not check.
 */
public class MarketLine
{
  public static String getMarketLine(String branch, String lineCode)
  {
    return ""; // no rule: no table or code maps a branch or line code to its market line
  }
}
