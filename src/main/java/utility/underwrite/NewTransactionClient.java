package utility.underwrite;

import java.io.File;
import java.util.Collections;
import java.util.Vector;

import insure.PlanType;
import manit.M;
import manit.Masic;
import manit.Mrecord;

/**
 * Client of the policy-transaction data: the application files of underwriting by month
 * (applnYYMM@cunderwrite and the files kept beside it by applicationNo: hrid, hkbn, bnf, adr,
 * extra, payer, hdpd, phone, person, organize), read in this process. The shapes are those that
 * BLTransaction and the callers read by position:
 * <ul>
 * <li>ordinary transaction (searchOrdByPolicy, searchByApplicationNo): {yymm, appln, Vector hrid,
 * hkbn record or null, Vector bnf, Vector adr, Vector extra, Vector payer, Vector hdpd, Vector
 * phone, Vector person, Vector organize}, as UpdateFromTransaction.updateMaster reads it;</li>
 * <li>industrial transaction (searchIndByPolicy): {yymm, appln, Vector bnf, Vector adr, Vector
 * phone, Vector person, Vector organize};</li>
 * <li>an empty Vector when nothing is found (callers test isEmpty / size).</li>
 * </ul>
 * The first argument of each search names the calling user or job and does not change the result.
 * Name searches (getOrdTransaction, getIndTransaction) look at the given number of latest months
 * held; industrial plans (PlanType.isIndustrialPlan) count as industrial, the rest as ordinary.
 */
public class NewTransactionClient
{
  /**
   * Table names are prefix, yymm and schema joined, e.g. appln2403@cunderwrite for month 2403.
   */
  static final String APPLN = "appln";
  static final String SCHEMA = "@cunderwrite";

  /** The transaction of the newest application that became the policy; empty when none. */
  public static Vector searchOrdByPolicy(String p0, String policyNo)
  {
    String[] ya = byPolicy(policyNo);
    return ya == null ? new Vector() : ordTransaction(ya[0], ya[1]);
  }

  /** The ordinary-shaped transaction of an application; empty when no month holds it. */
  public static Vector searchByApplicationNo(String applicationNo)
  {
    String appNo = applicationNo == null ? "" : applicationNo.trim();
    Vector m = months();
    // Months are newest first, so the newest month holding the application wins.
    for (int i = 0; appNo.length() > 0 && i < m.size(); i++)
      if (find(APPLN + m.elementAt(i) + SCHEMA, 0, appNo) != null)
        return ordTransaction((String) m.elementAt(i), appNo);
    return new Vector();
  }

  /** The industrial-shaped transaction of the newest application of the policy; empty when none. */
  public static Vector searchIndByPolicy(String p0, String policyNo)
  {
    String[] ya = byPolicy(policyNo);
    Vector v = new Vector();
    if (ya == null)
      return v;
    v.addElement(ya[0]);
    v.addElement(find(APPLN + ya[0] + SCHEMA, 0, ya[1]).copy());
    // This order fixes the positions of the industrial shape after yymm and appln.
    String[] t = {"bnf", "adr", "phone", "person", "organize"};
    for (int i = 0; i < t.length; i++)
      v.addElement(records(t[i] + ya[0] + SCHEMA, 0, ya[1]));
    return v;
  }

  /**
   * The applications of an ID number (applnYYMM key 2), every month held: one Vector {appln,
   * yymm} each. p0 names the caller; p2 is the policy type asked for ("O").
   */
  public static Vector[] searchTransactionByIDNo(String p0, String idNo, String p2)
  {
    String id = idNo == null ? "" : idNo.trim();
    Vector out = new Vector();
    Vector m = months();
    for (int i = 0; id.length() > 0 && i < m.size(); i++) {
      String yymm = (String) m.elementAt(i);
      Vector a = records(APPLN + yymm + SCHEMA, 2, id);
      for (int j = 0; j < a.size(); j++) {
        // Key 2 is scanned by prefix, so rows whose idNo only starts with id are dropped here.
        if (!((Mrecord) a.elementAt(j)).get("idNo").trim().equals(id))
          continue;
        Vector r = new Vector();
        r.addElement(a.elementAt(j));
        r.addElement(yymm);
        out.addElement(r);
      }
    }
    return toArray(out);
  }

  /** The ordinary applications of a name in the latest p3 months: {appln, Vector hrid, hkbn, Vector hdpd, yymm}. */
  public Vector[] getOrdTransaction(String p0, String firstName, String lastName, int p3)
  {
    Vector a = byName(firstName, lastName, p3, false), out = new Vector();
    for (int i = 0; i < a.size(); i++) {
      Object[] ya = (Object[]) a.elementAt(i);
      String yymm = (String) ya[0];
      Mrecord app = (Mrecord) ya[1];
      String appNo = app.get("applicationNo").trim();
      Vector r = new Vector();
      r.addElement(app);
      r.addElement(records("hrid" + yymm + SCHEMA, 0, appNo));
      Mrecord kb = find("hkbn" + yymm + SCHEMA, 0, appNo);
      // A missing hkbn record still takes its slot as null, so later positions do not shift.
      r.addElement(kb == null ? null : kb.copy());
      r.addElement(records("hdpd" + yymm + SCHEMA, 0, appNo));
      r.addElement(yymm);
      out.addElement(r);
    }
    return toArray(out);
  }

  /**
   * The applications where an ID number is a dependent (hdpdYYMM key 1), every month held: one
   * Vector {hdpd, yymm, status of the application} each.
   */
  public static Vector[] searchDependentByIDNo(String p0, String idNo)
  {
    String id = idNo == null ? "" : idNo.trim();
    Vector out = new Vector();
    Vector m = months();
    for (int i = 0; id.length() > 0 && i < m.size(); i++) {
      String yymm = (String) m.elementAt(i);
      Vector d = records("hdpd" + yymm + SCHEMA, 1, id);
      for (int j = 0; j < d.size(); j++) {
        Mrecord dp = (Mrecord) d.elementAt(j);
        if (!dp.get("idNo").trim().equals(id))
          continue;
        Mrecord app = find(APPLN + yymm + SCHEMA, 0, dp.get("applicationNo").trim());
        Vector r = new Vector();
        r.addElement(dp);
        r.addElement(yymm);
        // The status is a single blank when the application row is not found.
        r.addElement(app == null ? " " : app.get("status"));
        out.addElement(r);
      }
    }
    return toArray(out);
  }

  /** The industrial applications of a name in the latest p3 months: {appln, yymm}. */
  public Vector[] getIndTransaction(String p0, String firstName, String lastName, int p3)
  {
    Vector a = byName(firstName, lastName, p3, true), out = new Vector();
    for (int i = 0; i < a.size(); i++) {
      Object[] ya = (Object[]) a.elementAt(i);
      Vector r = new Vector();
      // The order is swapped from byName's {yymm, appln} into the {appln, yymm} shape.
      r.addElement(ya[1]);
      r.addElement(ya[0]);
      out.addElement(r);
    }
    return toArray(out);
  }

  /** The ordinary applications of a name in the latest six months (as BLTransaction's default). */
  public static Vector[] getOrdTransaction(String p0, String firstName, String lastName)
  {
    return new NewTransactionClient().getOrdTransaction(p0, firstName, lastName, 6);
  }

  // ---- the application files ----

  /** {yymm, applicationNo} of the newest month whose appln holds the policy (key 1), or null. */
  static String[] byPolicy(String policyNo)
  {
    String pol = policyNo == null ? "" : policyNo.trim();
    Vector m = months();
    for (int i = 0; pol.length() > 0 && i < m.size(); i++) {
      Mrecord a = find(APPLN + m.elementAt(i) + SCHEMA, 1, pol);
      if (a != null)
        return new String[] {(String) m.elementAt(i), a.get("applicationNo").trim()};
    }
    return null;
  }

  static Vector ordTransaction(String yymm, String appNo)
  {
    Vector v = new Vector();
    v.addElement(yymm);
    v.addElement(find(APPLN + yymm + SCHEMA, 0, appNo).copy());
    v.addElement(records("hrid" + yymm + SCHEMA, 0, appNo));
    Mrecord kb = find("hkbn" + yymm + SCHEMA, 0, appNo);
    v.addElement(kb == null ? null : kb.copy());
    // This order fixes positions 4 to 11 of the ordinary shape that callers read by index.
    String[] t = {"bnf", "adr", "extra", "payer", "hdpd", "phone", "person", "organize"};
    for (int i = 0; i < t.length; i++)
      v.addElement(records(t[i] + yymm + SCHEMA, 0, appNo));
    return v;
  }

  /**
   * Object[] {yymm, appln} of the applications whose insured has this first and last name (key 3
   * firstName), in the latest n months held (the special months such as 7777 always), industrial
   * plans or the others.
   */
  static Vector byName(String firstName, String lastName, int n, boolean industrial)
  {
    Vector out = new Vector();
    String fn = firstName == null ? "" : firstName.trim(), ln = lastName == null ? "" : lastName.trim();
    if (fn.length() == 0 || ln.length() == 0)
      return out;
    Vector m = months();
    int periods = 0;
    for (int i = 0; i < m.size(); i++) {
      String yymm = (String) m.elementAt(i);
      int mm = M.ctoi(yymm.substring(2));
      // Only real months (01 to 12) use up the n periods, and others such as 7777 are always
      // searched. With n 6 and months 7777, then 2406 down to 2312, the first month skipped is
      // 2312.
      if (mm >= 1 && mm <= 12 && periods++ >= n)
        continue;
      Vector a = records(APPLN + yymm + SCHEMA, 3, fn);
      for (int j = 0; j < a.size(); j++) {
        Mrecord r = (Mrecord) a.elementAt(j);
        if (!r.get("firstName").trim().equals(fn) || !r.get("lastName").trim().equals(ln))
          continue;
        // Industrial plans go only to the industrial search, and the rest only to the ordinary
        // one.
        if (PlanType.isIndustrialPlan(r.get("planCode")) != industrial)
          continue;
        out.addElement(new Object[] {yymm, r});
      }
    }
    return out;
  }

  /** The yymm of the application months held in the store, newest first. */
  static Vector months()
  {
    Vector v = new Vector();
    // A missing directory lists null and gives no months, so every month search returns empty.
    String[] f = new File(Masic.dataDir(), "cunderwrite").list();
    for (int i = 0; f != null && i < f.length; i++)
      if (f[i].matches("appln[0-9]{4}\\.dat"))
        v.addElement(f[i].substring(5, 9));
    // Months are sorted as strings and then reversed, so 2403 comes before 2312 and a special
    // month such as 7777 comes first.
    Collections.sort(v);
    Collections.reverse(v);
    return v;
  }

  /** The table on key number key positioned on the first record whose key starts with k, or null. */
  static Mrecord find(String table, int key, String k)
  {
    Mrecord m = Masic.opens(table);
    if (m.lastError() != 0)
      return null;
    m.start(key);
    // The open cursor itself is returned, not a copy, so callers copy what they keep before it
    // moves.
    return m.equal(k) ? m : null;
  }

  /** Copies of the records whose key number key starts with k (none when the table is missing). */
  static Vector records(String table, int key, String k)
  {
    Vector v = new Vector();
    Mrecord m = find(table, key, k);
    // The scan stops at the first key that does not start with k, so k acts as a prefix of the
    // joined key fields.
    for (boolean ok = m != null; ok && keyOf(m, key).startsWith(k); ok = m.next())
      v.addElement(m.copy());
    return v;
  }

  static String keyOf(Mrecord m, int key)
  {
    // Key fields are joined untrimmed in layout order, so k is matched first against the padded
    // value of the first key field.
    String[] f = m.layout().keyFields(key);
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < f.length; i++)
      b.append(m.get(f[i]));
    return b.toString();
  }

  static Vector[] toArray(Vector v)
  {
    Vector[] a = new Vector[v.size()];
    v.copyInto(a);
    return a;
  }
}
