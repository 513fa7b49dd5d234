package utility.underwrite.worksheet;

import java.util.Vector;

import manit.Record;

import rte.bl.underwrite.postunderwrite.worksheet.DataRec;
import utility.cfile.CFile;

/**
 * The worksheet of a post-underwriting job made ready for the client: getVector gives the sheet's
 * parts in a fixed order, a record as its values (String[], null when missing), a list as a Vector
 * of such values, a text as it is:
 * job {policyNo, receiveDate, jobNo, policyType}, nbRec, appCLRec, mstRec, nameRec, persRec,
 * guardRec, familyRec, bankRec, dcertRec, vCoDebt, vRider, vExtra, vImpair, vDepend, vPayment,
 * vHJob, vProcess, saleProj, saleStr, vHpolicy, vHIC, vHICDetail, vHclaim, vHclaimDet.
 */
public class PostApp
{
  private DataRec d;

  /**
   * d is read only when getVector is called, so fields filled later still appear.
   */
  public PostApp(DataRec d)
  {
    this.d = d;
  }

  /**
   * The client reads the parts by position, so adding or reordering one shifts every later part.
   */
  public Vector getVector()
  {
    Vector v = new Vector();
    // policyType goes out as a one-character string, which is " " when no master holds the policy.
    v.add(new String[] { d.policyNo, d.receiveDate, d.jobNo, String.valueOf(d.policyType) });
    Record[] r = { d.nbRec, d.appCLRec, d.mstRec, d.nameRec, d.persRec, d.guardRec, d.familyRec, d.bankRec,
        d.dcertRec };
    for (int i = 0; i < r.length; i++)
      v.add(values(r[i]));
    Vector[] l = { d.vCoDebt, d.vRider, d.vExtra, d.vImpair, d.vDepend, d.vPayment, d.vHJob, d.vProcess };
    for (int i = 0; i < l.length; i++)
      v.add(list(l[i]));
    v.add(d.saleProj);
    // saleStr goes in as the String[][] it is.
    v.add(d.saleStr);
    Vector[] h = { d.vHpolicy, d.vHIC, d.vHICDetail, d.vHclaim, d.vHclaimDet };
    for (int i = 0; i < h.length; i++)
      v.add(list(h[i]));
    return v;
  }

  static Object values(Object o)
  {
    // A null record stays null, and anything that is not a Record passes through unchanged.
    return o instanceof Record ? CFile.toString((Record) o) : o;
  }

  static Vector list(Vector l)
  {
    Vector v = new Vector();
    // A null list gives an empty Vector, never null.
    for (int i = 0; l != null && i < l.size(); i++)
      v.add(values(l.get(i)));
    return v;
  }
}
