package utility.underwrite;

import manit.M;

import rte.bl.underwrite.urte.GetMarketLine;

/**
 * The market line of a branch (and the sales line code, an 'L' strid of struct@sales, or "00000"
 * when the caller has none): the group the refusal and claim statistics are summed under, "2".."15"
 * being the lines SearchForBranchUnderwrt checks. GetMarketLine gives it from the live struct@sales
 * (an all-zero date): the line code's structure when there is one, else the branch's; "" when the
 * walk finds no 'N' parent, which the report callers file under "99".
 */
public class MarketLine
{
  public static String getMarketLine(String branch, String lineCode)
  {
    // A blank or all-zero line code becomes "", so GetMarketLine works from the branch's structure
    // alone.
    String strid = lineCode == null || M.itis(lineCode.trim(), '0') ? "" : lineCode.trim();
    try {
      Object line = new GetMarketLine().result(new String[] { "00000000", branch, strid });
      // A null result and any exception both give "", the same as a walk with no parent, so
      // callers file all three under "99".
      return line == null ? "" : line.toString();
    }
    catch (Exception e) {
      return "";
    }
  }
}
