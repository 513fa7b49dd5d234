package utility.underwrite;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class NewTransactionClient
{
  public static Vector searchOrdByPolicy(String p0, String p1)
  {
    return null; // no rule: client of the policy-transaction service of another system, absent here (callers treat null as a failed call)
  }

  public static Vector searchByApplicationNo(String p0)
  {
    return null; // no rule: client of the policy-transaction service of another system, absent here (callers treat null as a failed call)
  }

  public static Vector searchIndByPolicy(String p0, String p1)
  {
    return null; // no rule: client of the policy-transaction service of another system, absent here (callers treat null as a failed call)
  }

  public static Vector[] searchTransactionByIDNo(String p0, String p1, String p2)
  {
    return null; // no rule: client of the policy-transaction service of another system, absent here (callers treat null as a failed call)
  }

  public Vector[] getOrdTransaction(String p0, String p1, String p2, int p3)
  {
    return null; // no rule: client of the policy-transaction service of another system, absent here (callers treat null as a failed call)
  }

  public static Vector[] searchDependentByIDNo(String p0, String p1)
  {
    return null; // no rule: client of the policy-transaction service of another system, absent here (callers treat null as a failed call)
  }

  public Vector[] getIndTransaction(String p0, String p1, String p2, int p3)
  {
    return null; // no rule: client of the policy-transaction service of another system, absent here (callers treat null as a failed call)
  }

  public static Vector[] getOrdTransaction(String p0, String p1, String p2)
  {
    return null; // no rule: client of the policy-transaction service of another system, absent here (callers treat null as a failed call)
  }
}
