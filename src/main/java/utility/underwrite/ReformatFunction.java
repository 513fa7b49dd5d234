package utility.underwrite;

import manit.Masic;
import manit.Mrecord;
import utility.prename.Prename;

/**
 * Turns the text of a loaded direct-marketing file into the codes the application files keep:
 * a title written out into its title code (Prename.getCode, the text itself when no title has
 * it), a bank name into its bank code (bank@mstcomm, "" when no bank has that name).
 */
public class ReformatFunction
{
  public static String getPreNameCode(String preName)
  {
    return Prename.getCode(preName);
  }

  public static String getBankCode(String bankName)
  {
    // A null or blank name becomes "" and returns "" below, before any row is read, so it never
    // matches a bank with a blank name.
    String n = bankName == null ? "" : bankName.trim();
    Mrecord bank = Masic.opens("bank@mstcomm");
    if (n.length() == 0 || bank.lastError() != 0)
      return "";
    // The first row whose trimmed name matches wins; if a name is listed twice, the code of the
    // first row read is returned.
    for (boolean b = bank.first(); b; b = bank.next())
      if (bank.get("bankName").trim().equals(n))
        return bank.get("bankCode").trim();
    return "";
  }
}
