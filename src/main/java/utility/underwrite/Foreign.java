package utility.underwrite;


/**
 * The countries of foreign applicants, by the three-letter code that starts a passport
 * referenceID or idNo: country@cunderwrite (code, name).
 */
public class Foreign
{
  /**
   * The nationality of a three-letter country code (first three characters of a passport
   * referenceID or idNo); null when the code is not in the table (SearchPolicyForeign skips it,
   * the others print it).
   */
  public static String getName(String code)
  {
    manit.Mrecord country = manit.Masic.opens("country@cunderwrite");
    String name = null;
    // The code is padded to three characters for the key. When the table does not open or the code
    // is null, the result is null, as for an unknown code.
    if (country.lastError() == 0 && code != null && country.equal(ReinsFunction.pad(code, 3)))
      name = country.get("name").trim();
    // There is no early return, so the table is closed on every path.
    country.close();
    return name;
  }

  /** The country code of a three-letter prefix; blank when the applicant is not foreign. */
  public static String getCode(String code)
  {
    // Gives the code trimmed, not the padded key used for the lookup.
    return getName(code) == null ? "" : code.trim();
  }

  /** Whether an idNo prefix is a country code List799 reports: a code of the country table. */
  public static boolean countryOK(String code)
  {
    return getName(code) != null;
  }
}
