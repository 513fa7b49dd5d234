package utility.underwrite;

import java.util.ArrayList;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import utility.cfile.CFile;

/**
 * Money-laundering and terrorist list checks of underwriting, on the list table
 * checklaunder@cunderwrite (type, preName, firstName, lastName, idNo, birthDate). A person is
 * on the list when the ID number matches a listed one, or the first and last names match (and
 * the birth date too when both are known). Each hit is reported as the row's one-letter type,
 * a politically exposed person (type P) as "PL" as CheckAMLOForUNW reports it; a hit found by ID
 * on the application is written "<type>(App)". Risky occupations and countries have their own lists (occupationrisk,
 * countryrisk @cunderwrite) keyed on the code.
 */
public class ClientMoneyLaunder
{
  static final String LIST = "checklaunder@cunderwrite";

  /** Hits of a person: idNo and rows {firstName, lastName, birthDate}; personType is not part of the rule. */
  public static Vector getMoneyLaunderingForUNW(char personType, String idNo, Vector names)
  {
    Vector v = new Vector();
    if (!CFile.isFileExist(LIST))
      return v;
    Mrecord l = CFile.opens(LIST);
    // Every list row is read. A row adds a hit either by ID or by name, never both.
    for (boolean ok = l.first(); ok; ok = l.next())
    {
      String type = l.get("type").trim();
      if (type.equals("P"))
        type = "PL";
      // An ID hit ends this row's test through continue, so its names are not matched as well.
      if (idNo != null && idNo.trim().length() > 0 && l.get("idNo").trim().equals(idNo.trim()))
      {
        add(v, type + "(App)");
        continue;
      }
      for (int i = 0; names != null && i < names.size(); i++)
      {
        String[] n = (String[]) names.elementAt(i);
        // A names row of two entries matches on names alone; with a third entry, the birth date
        // must agree too.
        if (sameName(l, n[0], n[1]) && (n.length < 3 || sameDate(l.get("birthDate"), n[2])))
          add(v, type);
      }
    }
    return v;
  }

  /**
   * A type is reported once however many rows or names hit it, in the order it was first found.
   */
  static void add(Vector v, String s)
  {
    if (!v.contains(s))
      v.addElement(s);
  }

  static boolean sameName(Record l, String fn, String ln)
  {
    // callers may pass names as TIS-620 chars (read from files); the list holds Unicode
    return fn != null && fn.trim().length() > 0 && l.get("firstName").trim().equals(M.stou(fn.trim()))
        && l.get("lastName").trim().equals(ln == null ? "" : M.stou(ln.trim()));
  }

  static boolean sameDate(String a, String b)
  {
    // A blank or all-zero date on either side counts as a match, so "00000000" against any date
    // gives true. Only two known dates are really compared.
    if (a.trim().length() == 0 || b == null || b.trim().length() == 0 || a.trim().replace("0", "").length() == 0
        || b.trim().replace("0", "").length() == 0)
      return true;
    return a.trim().equals(b.trim());
  }

  public static boolean isMoneyLaunderingForUNW(char personType, String idNo, Vector names)
  {
    return getMoneyLaunderingForUNW(personType, idNo, names).size() > 0;
  }

  /** Whether a person (first and last name) is on the list. */
  public static boolean isLaunderAndTerrorize(String firstName, String lastName)
  {
    // With a blank ID and birth date, the test is by names only.
    return isLaunderAndTerrorize("", firstName, lastName, "");
  }

  /** Whether a person (ID number, names, birth date) is on the list. */
  public static boolean isLaunderAndTerrorize(String idNo, String firstName, String lastName, String birthDate)
  {
    Vector names = new Vector();
    names.addElement(new String[] { firstName, lastName, birthDate });
    return isMoneyLaunderingForUNW(' ', idNo, names);
  }

  /** The listed rows of a person as a PepDetail (relation names are the matching list rows). */
  public static PepDetail getDetailPepList(String firstName, String lastName, String idNo)
  {
    PepDetail d = new PepDetail();
    if (!CFile.isFileExist(LIST))
      return d;
    Mrecord l = CFile.opens(LIST);
    for (boolean ok = l.first(); ok; ok = l.next())
      if (sameName(l, firstName, lastName) || (idNo != null && idNo.trim().length() > 0 && l.get("idNo").trim().equals(idNo.trim())))
        d.rows.add(l.copy());
    return d;
  }

  /** Whether an occupation code is on the risky-occupation list (occupationrisk@cunderwrite). */
  public static boolean isOccRisk(String occupationCode)
  {
    return onList("occupationrisk@cunderwrite", occupationCode);
  }

  /** Whether a country code is on the high-risk list (countryrisk@cunderwrite). */
  public static boolean isCountryRisk(String country)
  {
    return onList("countryrisk@cunderwrite", country);
  }

  static boolean onList(String file, String code)
  {
    // A null or blank code, or a missing list file, is never risky.
    if (code == null || code.trim().length() == 0 || !CFile.isFileExist(file))
      return false;
    return CFile.opens(file).equal(code.trim());
  }

  /** Detail of a listed person: the list rows that name them. */
  public static class PepDetail
  {
    ArrayList rows = new ArrayList();

    public ArrayList getRelationName()
    {
      return rows;
    }
  }
}
