package utility.underwrite.newcase;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Faddress
{
  /**
   * The province code of a tumbon (sub-district) code, as the address catalog gives it
   * (AddressFnc: through the amphur table, else the first two digits); "" for a blank code.
   */
  public static String provinceCode(String tumbon)
  {
    if (tumbon == null || tumbon.trim().length() == 0)
      return "";
    // Index 5 of the returned array is taken as the province code.
    return utility.address.AddressFnc.getTAPNameAndCode(tumbon)[5];
  }
}
