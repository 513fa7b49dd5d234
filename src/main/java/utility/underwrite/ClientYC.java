package utility.underwrite;

import java.util.Vector;
import manit.M;
import manit.Mrecord;
import rte.bl.underwrite.checkapp.CheckFunction;
import utility.cfile.CFile;

/**
 * Yellow cards (health warnings) of a client, found the way CheckFunction finds them: the
 * indexes yellowindex, previousname and familyhealth of cunderwrite (key 3 idNo, key 1 lastName)
 * point through yptr into the chain of yellowinfo records (nextYptr). A birth date, when both
 * sides have one, must match too. havewhite as in CheckFunction.haveYC.
 */
public class ClientYC
{
  static final String[] INDEX = {"yellowindex", "previousname", "familyhealth"};

  /**
   * The yellow-card records of a client, one Object[] of Strings each: {claimNo, resultCode,
   * reasonCode, recordDate, companyCode, healthCode, whiteCardDate, yptr, yptr of the index}.
   * With all false only cards still active (no white-card date) are listed.
   */
  public static Vector getYCInDetail(boolean all, String idNo, String firstName, String lastName, String birthDate)
  {
    Vector v = new Vector();
    try {
      Vector ptr = pointers(idNo, firstName, lastName, birthDate);
      Mrecord r = CFile.opens("cunderwrite", "yellowinfo");
      for (int i = 0; i < ptr.size(); i++) {
        String p = (String) ptr.elementAt(i);
        int guard = 0;
        // Each step re-reads yellowinfo at p. The guard stops after 1000 records, so a chain that
        // points back on itself still ends.
        for (boolean b = r.equal(p); b && guard < 1000; b = r.equal(p), guard++) {
          String white = r.get("whiteCardDate").trim();
          // A blank or all-zero white-card date means the card is still active.
          boolean active = white.length() == 0 || M.itis(white, '0');
          if (all || active)
            v.addElement(new Object[] {r.get("claimNo"), r.get("resultCode"), r.get("reasonCode"),
              r.get("recordDate"), r.get("companyCode"), r.get("healthCode"), r.get("whiteCardDate"),
              r.get("yptr"), p});
          p = r.get("nextYptr");
          // A blank or all-zero next pointer ends the chain.
          if (p.trim().length() == 0 || M.itis(p, '0'))
            break;
        }
      }
    } catch (Exception e) {
      System.out.println("ClientYC.getYCInDetail: " + e.getMessage());
    }
    return v;
  }

  public static boolean haveYC(boolean havewhite, String idNo, String firstName, String lastName, String birthDate)
  {
    try {
      Mrecord r = CFile.opens("cunderwrite", "yellowinfo");
      Vector ptr = pointers(idNo, firstName, lastName, birthDate);
      for (int i = 0; i < ptr.size(); i++)
        if (CheckFunction.haveActiveYC(havewhite, r, (String) ptr.elementAt(i)))
          return true;
    } catch (Exception e) {
      System.out.println("ClientYC.haveYC: " + e.getMessage());
    }
    return false;
  }

  public static boolean haveYC(String idNo)
  {
    // Calls with havewhite false.
    return haveYC(false, idNo);
  }

  public static boolean haveYC(String idNo, String firstName, String lastName, String birthDate)
  {
    return haveYC(false, idNo, firstName, lastName, birthDate);
  }

  /** By first and last name, padded to the index's 30 (CheckFunction compares them whole). */
  public static boolean haveYC(String firstName, String lastName)
  {
    try {
      return CheckFunction.haveYC(M.setfill(firstName, 30, ' '), M.setfill(lastName, 30, ' '));
    } catch (Exception e) {
      System.out.println("ClientYC.haveYC: " + e.getMessage());
      return false;
    }
  }

  public static Vector getYCInDetail(boolean all, String idNo)
  {
    return getYCInDetail(all, idNo, "", "", "");
  }

  /** By first and last name and birth date. */
  public static boolean haveYC(boolean havewhite, String firstName, String lastName, String birthDate)
  {
    return haveYC(havewhite, "", firstName, lastName, birthDate);
  }

  /** Bankrupt by name (bankruptcy@mstperson), padded to its 30 as CheckFunction.isBankrupted compares them. */
  public static boolean checkBankruptcy(boolean byName, String firstName, String lastName)
  {
    try {
      return CheckFunction.isBankrupted(M.setfill(firstName, 30, ' '), M.setfill(lastName, 30, ' '));
    } catch (Exception e) {
      System.out.println("ClientYC.checkBankruptcy: " + e.getMessage());
      return false;
    }
  }

  public static boolean haveYC(boolean havewhite, String idNo)
  {
    try {
      return CheckFunction.haveYC(havewhite, idNo);
    } catch (Exception e) {
      System.out.println("ClientYC.haveYC: " + e.getMessage());
      return false;
    }
  }

  public static Vector getYCInDetail(String idNo, String firstName, String lastName, String birthDate)
  {
    return getYCInDetail(false, idNo, firstName, lastName, birthDate);
  }

  /** yptr of every index entry of the client: by id number, then by name (and birth date). */
  static Vector pointers(String idNo, String firstName, String lastName, String birthDate) throws Exception
  {
    Vector v = new Vector();
    String id = idNo == null ? "" : idNo.trim();
    String fn = firstName == null ? "" : firstName.trim();
    String ln = lastName == null ? "" : lastName.trim();
    String bd = birthDate == null ? "" : birthDate.trim();
    // Each index is opened and searched on its own, so one that fails adds nothing while the rest
    // are still searched.
    for (int i = 0; i < INDEX.length; i++) {
      try {
        addPointers(v, CFile.opens("cunderwrite", INDEX[i]), id, fn, ln, bd);
      } catch (Exception e) {
        // an index whose layout lacks these keys adds nothing
      }
    }
    return v;
  }

  static void addPointers(Vector v, Mrecord idx, String id, String fn, String ln, String bd)
  {
    {
      // A blank or all-zero ID number is not searched.
      if (id.length() > 0 && !M.itis(id, '0')) {
        idx.start(3);
        // Key 3 is positioned at the ID and read until idNo changes.
        for (boolean b = idx.equal(id); b && idx.get("idNo").trim().equals(id); b = idx.next())
          add(v, idx.get("yptr"));
      }
      if (ln.length() > 0) {
        idx.start(1);
        // Key 1 is read by last name, and the first name must also match exactly after trimming.
        for (boolean b = idx.equal(ln); b && idx.get("lastName").trim().equals(ln); b = idx.next()) {
          if (!idx.get("firstName").trim().equals(fn))
            continue;
          String ibd = idx.get("birthDate").trim();
          // A birth date rejects an entry only when both dates are known and differ.
          if (bd.length() > 0 && !M.itis(bd, '0') && ibd.length() > 0 && !M.itis(ibd, '0') && !ibd.equals(bd))
            continue;
          add(v, idx.get("yptr"));
        }
      }
    }
  }

  static void add(Vector v, String p)
  {
    // A pointer reached through several indexes or through both keys is kept once; blank pointers
    // are dropped.
    if (p.trim().length() > 0 && !v.contains(p))
      v.addElement(p);
  }
}
