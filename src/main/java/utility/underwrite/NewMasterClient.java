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
    return null;
  }

  public Vector getOrdByIDNo(String p0)
  {
    return null;
  }

  public Vector get_UL_Master(String p0, String p1, String p2)
  {
    return null;
  }

  public Vector getDependentByIDNo(String p0)
  {
    return null;
  }

  public Vector get_IND_Master(String p0, String p1, String p2)
  {
    return null;
  }

  public Vector get_WHL_Master(String p0, String p1, String p2)
  {
    return null;
  }

  public Vector getULByIDNo(String p0)
  {
    return null;
  }

  public Vector getGuardian(String p0, String p1, String p2)
  {
    return null;
  }

  public Vector getIndByIDNo(String p0)
  {
    return null;
  }

  public Vector getWhlByIDNo(String p0)
  {
    return null;
  }

  public Vector get_All_Rider(Vector p0)
  {
    return null;
  }

  public Vector getRider(String p0)
  {
    return null;
  }
}
