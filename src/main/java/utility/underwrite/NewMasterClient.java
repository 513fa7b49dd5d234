package utility.underwrite;

import java.util.Vector;

import manit.Mrecord;

/**
 * Client of the policy masters (schema mstpolicy, universal life in universallife@universal),
 * read in this process. A person is found as the master jobs find one: by name through
 * name@mstperson (key 2 firstName, the last name equal) or by ID number through person@mstperson
 * (key 1 referenceID) and the names of that personID (name key 1); each nameID gives the policies
 * of the master (key 1 nameID). Every search returns a Vector of master records (empty when none).
 */
public class NewMasterClient
{
  static final String ORD = "ordmast@mstpolicy", IND = "indmast@mstpolicy", WHL = "whlmast@mstpolicy",
      UL = "universallife@universal";

  /** Ordinary masters of a name (p0 the policy type "O"). */
  public Vector get_ORD_Master(String p0, String firstName, String lastName)
  {
    return masters(ORD, nameIDsOfName(firstName, lastName));
  }

  public Vector getOrdByIDNo(String idNo)
  {
    return masters(ORD, nameIDsOfID(idNo));
  }

  public Vector get_UL_Master(String p0, String firstName, String lastName)
  {
    return masters(UL, nameIDsOfName(firstName, lastName));
  }

  /** The dependent rows (dependent@mstpolicy) where the person of the ID number is a dependent. */
  public Vector getDependentByIDNo(String idNo)
  {
    // Rows are appended as found, not merged by policy number, so one policy can appear once for
    // each dependent nameID.
    Vector ids = nameIDsOfID(idNo), out = new Vector();
    for (int i = 0; i < ids.size(); i++)
      addAll(out, records("dependent@mstpolicy", 1, (String) ids.elementAt(i), "nameID"));
    return out;
  }

  public Vector get_IND_Master(String p0, String firstName, String lastName)
  {
    return masters(IND, nameIDsOfName(firstName, lastName));
  }

  public Vector get_WHL_Master(String p0, String firstName, String lastName)
  {
    return masters(WHL, nameIDsOfName(firstName, lastName));
  }

  public Vector getULByIDNo(String idNo)
  {
    return masters(UL, nameIDsOfID(idNo));
  }

  /**
   * The guardian rows (guardian@mstpolicy) naming this person as guardian: by parent ID number
   * (key 3) and by first and last name (key 1), one row per policy.
   */
  public Vector getGuardian(String idNo, String firstName, String lastName)
  {
    Vector out = new Vector();
    String id = trim(idNo), fn = trim(firstName), ln = trim(lastName);
    // ID rows go in first, so a name row for a policy already found by ID number is dropped by
    // addPolicies.
    if (id.length() > 0)
      addPolicies(out, records("guardian@mstpolicy", 3, id, "parentIdNo"));
    if (fn.length() > 0 && ln.length() > 0) {
      Vector g = records("guardian@mstpolicy", 1, fn, "firstName");
      for (int i = 0; i < g.size(); i++)
        if (((Mrecord) g.elementAt(i)).get("lastName").trim().equals(ln))
          addPolicies(out, single(g.elementAt(i)));
    }
    return out;
  }

  public Vector getIndByIDNo(String idNo)
  {
    return masters(IND, nameIDsOfID(idNo));
  }

  public Vector getWhlByIDNo(String idNo)
  {
    return masters(WHL, nameIDsOfID(idNo));
  }

  /** The riders (rider@mstpolicy) of every policy number in the Vector. */
  public Vector get_All_Rider(Vector policyNos)
  {
    Vector out = new Vector();
    // A null Vector gives an empty result.
    for (int i = 0; policyNos != null && i < policyNos.size(); i++)
      addAll(out, getRider((String) policyNos.elementAt(i)));
    return out;
  }

  /** The riders (rider@mstpolicy, key 0 policyNo riderType) of a policy. */
  public Vector getRider(String policyNo)
  {
    return records("rider@mstpolicy", 0, trim(policyNo), "policyNo");
  }

  // ---- persons and masters ----

  /** The nameIDs whose first and last name are these (name@mstperson key 2). */
  static Vector nameIDsOfName(String firstName, String lastName)
  {
    Vector out = new Vector();
    String fn = trim(firstName), ln = trim(lastName);
    // Both names are required. A blank first or last name returns no nameIDs without reading the
    // table.
    if (fn.length() == 0 || ln.length() == 0)
      return out;
    Vector n = records("name@mstperson", 2, fn, "firstName");
    for (int i = 0; i < n.size(); i++) {
      Mrecord r = (Mrecord) n.elementAt(i);
      // The last name is checked here because key 2 is searched on first name only. A nameID seen
      // on several rows is kept once.
      if (r.get("lastName").trim().equals(ln) && !out.contains(r.get("nameID").trim()))
        out.addElement(r.get("nameID").trim());
    }
    return out;
  }

  /** The nameIDs of the persons whose reference ID (ID card number) is this. */
  static Vector nameIDsOfID(String idNo)
  {
    Vector out = new Vector();
    String id = trim(idNo);
    if (id.length() == 0)
      return out;
    Vector p = records("person@mstperson", 1, id, "referenceID");
    for (int i = 0; i < p.size(); i++) {
      String person = ((Mrecord) p.elementAt(i)).get("personID").trim();
      Vector n = records("name@mstperson", 1, person, "personID");
      for (int j = 0; j < n.size(); j++) {
        String nameID = ((Mrecord) n.elementAt(j)).get("nameID").trim();
        // A nameID reached through several persons with the same ID number is listed once.
        if (!out.contains(nameID))
          out.addElement(nameID);
      }
    }
    return out;
  }

  /** The master records of the nameIDs (key 1 nameID), one per policy number. */
  static Vector masters(String table, Vector nameIDs)
  {
    Vector out = new Vector();
    // A policy reached through several nameIDs is kept once, as the record of the first nameID
    // that reached it.
    for (int i = 0; i < nameIDs.size(); i++)
      addPolicies(out, records(table, 1, (String) nameIDs.elementAt(i), "nameID"));
    return out;
  }

  /** Copies of the records on key number key whose field equals value. */
  static Vector records(String table, int key, String value, String field)
  {
    Vector v = new Vector();
    // An empty value returns nothing before the table is opened: every field starts with "", so
    // the prefix test would never end the scan.
    if (value.length() == 0)
      return v;
    Mrecord m = manit.Masic.opens(table);
    if (m.lastError() != 0)
      return v;
    m.start(key);
    // The scan runs while the field still starts with value but keeps only exact matches, so a
    // search for AB passes over ABC rows without returning them.
    for (boolean ok = m.equal(value); ok && m.get(field).trim().startsWith(value); ok = m.next())
      if (m.get(field).trim().equals(value))
        v.addElement(m.copy());
    return v;
  }

  static void addPolicies(Vector out, Vector recs)
  {
    for (int i = 0; i < recs.size(); i++) {
      Mrecord r = (Mrecord) recs.elementAt(i);
      boolean have = false;
      for (int j = 0; j < out.size() && !have; j++)
        have = ((Mrecord) out.elementAt(j)).get("policyNo").equals(r.get("policyNo"));
      if (!have)
        out.addElement(r);
    }
  }

  static void addAll(Vector out, Vector recs)
  {
    for (int i = 0; i < recs.size(); i++)
      out.addElement(recs.elementAt(i));
  }

  static Vector single(Object o)
  {
    Vector v = new Vector();
    v.addElement(o);
    return v;
  }

  static String trim(String s)
  {
    return s == null ? "" : s.trim();
  }

  /**
   * A master record of the policy type ("O" ordinary, "I" industrial, "W" whole life, "U" unit
   * link) read from its bytes as the master search returns them.
   */
  public manit.Record getMasterRecord(String typeOfPolicy, byte[] b) throws Exception
  {
    // A null or blank type, and any type not starting with I, W or U, reads as ordinary.
    String t = typeOfPolicy == null ? "" : typeOfPolicy.trim();
    String table = t.startsWith("I") ? "indmast@mstpolicy" : t.startsWith("W") ? "whlmast@mstpolicy"
        : t.startsWith("U") ? "universallife@universal" : "ordmast@mstpolicy";
    // The bytes are read against the layout of the chosen table, so the type must match the record
    // they came from.
    manit.Record r = new manit.Record(manit.Masic.layout(table));
    r.putBytes(b);
    return r;
  }
}
