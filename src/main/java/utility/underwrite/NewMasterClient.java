package utility.underwrite;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class NewMasterClient
{
  public Vector get_ORD_Master(String p0, String p1, String p2)
  {
    return null; // no rule: client of the master-policy service of another system, absent here
  }

  public Vector getOrdByIDNo(String p0)
  {
    return null; // no rule: client of the master-policy service of another system, absent here
  }

  public Vector get_UL_Master(String p0, String p1, String p2)
  {
    return null; // no rule: client of the master-policy service of another system, absent here
  }

  public Vector getDependentByIDNo(String p0)
  {
    return null; // no rule: client of the master-policy service of another system, absent here
  }

  public Vector get_IND_Master(String p0, String p1, String p2)
  {
    return null; // no rule: client of the master-policy service of another system, absent here
  }

  public Vector get_WHL_Master(String p0, String p1, String p2)
  {
    return null; // no rule: client of the master-policy service of another system, absent here
  }

  public Vector getULByIDNo(String p0)
  {
    return null; // no rule: client of the master-policy service of another system, absent here
  }

  public Vector getGuardian(String p0, String p1, String p2)
  {
    return null; // no rule: client of the master-policy service of another system, absent here
  }

  public Vector getIndByIDNo(String p0)
  {
    return null; // no rule: client of the master-policy service of another system, absent here
  }

  public Vector getWhlByIDNo(String p0)
  {
    return null; // no rule: client of the master-policy service of another system, absent here
  }

  public Vector get_All_Rider(Vector p0)
  {
    return null; // no rule: client of the master-policy service of another system, absent here
  }

  public Vector getRider(String p0)
  {
    return null; // no rule: client of the master-policy service of another system, absent here
  }
  /**
   * A master record of the policy type ("O" ordinary, "I" industrial, "W" whole life, "U" unit
   * link) read from its bytes as the master search returns them.
   */
  public manit.Record getMasterRecord(String typeOfPolicy, byte[] b) throws Exception
  {
    String t = typeOfPolicy == null ? "" : typeOfPolicy.trim();
    String table = t.startsWith("I") ? "indmast@mstpolicy" : t.startsWith("W") ? "whlmast@mstpolicy"
        : t.startsWith("U") ? "universallife@universal" : "ordmast@mstpolicy";
    manit.Record r = new manit.Record(manit.Masic.layout(table));
    r.putBytes(b);
    return r;
  }
}
