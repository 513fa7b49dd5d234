package layout.unitlink.master;

import java.util.ArrayList;

/**
 * The master of one unit-linked policy as the unit-link system returns it: the policy row, its
 * premium parts (one SubUnitlink per premium type, e.g. RSP) and its riders.
 */
public class UnitLinkMaster
{
  /**
   * Null until setUnitLink is called. The lists start empty, but their setters accept any list,
   * null included.
   */
  private UnitLink unitLink;
  private ArrayList<SubUnitlink> subUnitlink = new ArrayList<SubUnitlink>();
  private ArrayList<Rider> rider = new ArrayList<Rider>();

  public UnitLink getUnitLink()
  {
    return unitLink;
  }

  public void setUnitLink(UnitLink unitLink)
  {
    this.unitLink = unitLink;
  }

  /**
   * Returns the held list itself, not a copy, so changes the caller makes alter this master.
   */
  public ArrayList<SubUnitlink> getSubUnitlink()
  {
    return subUnitlink;
  }

  /** The premium part of the given premium type, or null when the policy has none. */
  public SubUnitlink getSubUnitlink(String premiumType)
  {
    // A linear scan where the first match wins if two parts share a premium type. An empty list
    // gives null. A null argument, or a stored part whose premium type is null, throws
    // NullPointerException on trim.
    for (int i = 0; i < subUnitlink.size(); i++)
    {
      SubUnitlink s = subUnitlink.get(i);
      if (s.getPremiumType().trim().equals(premiumType.trim()))
        return s;
    }
    return null;
  }

  public void setSubUnitlink(ArrayList<SubUnitlink> subUnitlink)
  {
    this.subUnitlink = subUnitlink;
  }

  public ArrayList<Rider> getRider()
  {
    // Returns the held list itself, so caller changes alter this master.
    return rider;
  }

  public void setRider(ArrayList<Rider> rider)
  {
    this.rider = rider;
  }
}
