package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class MarketLine
{
  public static String getMarketLine(String p0, String p1)
  {
    return ""; // no rule: nothing in the callers implies a rule
  }
}
