package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Foreign
{
  /**
   * The nationality of a three-letter country code (first three characters of a passport
   * referenceID or idNo); SearchPolicyForeign skips a code whose name is null, the others print it.
   */
  public static String getName(String code)
  {
    return ""; // no rule: no country table exists in the catalog or the code
  }

  /** The country code of a three-letter prefix; blank when the applicant is not foreign. */
  public static String getCode(String code)
  {
    return ""; // no rule: no country table exists in the catalog or the code
  }

  /** Whether an idNo prefix is a country code List799 reports. */
  public static boolean countryOK(String code)
  {
    return false; // no rule: no country table exists in the catalog or the code
  }
}
