package utility.underwrite.worksheet;

import java.util.Vector;
import manit.Mrecord;

/**
 * Helpers of the post-underwriting worksheet: the master policy types it searches and reading
 * all records of one key.
 */
public class PWS
{
  /** Policy types whose master files MasterPolicy opens: ordinary, industrial, whole life, mortgage (MRTA), universal life. */
  public static char[] ALL_TYPE = {'O', 'I', 'W', 'M', 'U'};

  /** Copies of the records of file whose field equals value, found on the current key. */
  public static Vector getRecordVector(Mrecord file, String field, String value)
  {
    Vector v = new Vector();
    // A null file or value gives an empty Vector.
    if (file == null || value == null)
      return v;
    String k = value.trim();
    // equal() positions on the untrimmed value, but the loop stops at the first record whose
    // trimmed field differs. The current key must therefore keep records of one value together.
    for (boolean b = file.equal(value); b && file.get(field).trim().equals(k); b = file.next())
      v.addElement(file.copy());
    return v;
  }

  /** Plan codes that prefix the credit-life (MRTA) certificate keys of mortgage: the bank MRTA plans of the catalog. */
  public static String[] getPlanCL()
  {
    return insure.PlanType.BANK_MRTA_PLAN;
  }

  public static String getClaimInfoType(char p0)
  {
    return ""; // no rule: nothing in the code says which claim-information type a letter stands for
  }
}
