package utility.underwrite;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;

/**
 * Client side of an application: loads the whole application set (AppSet) through the
 * LoadApplication task, finds the month (yymm) an application is filed under, and a few lookups
 * on the application files.
 */
public class ClientApp
{
  static final String SERVICE = "blcunderwrite";
  static final String LOAD_TASK = "rte.bl.underwrite.application.LoadApplication";

  /** Loads application appno of month yymm as an AppSet; null when the task fails. */
  public static AppSet getApplication(String yymm, String appno)
  {
    return getApplication(false, yymm, appno);
  }

  /**
   * As getApplication(yymm, appno); with throwError a failure of the load throws a
   * RuntimeException carrying the task's message instead of giving null.
   */
  public static AppSet getApplication(boolean throwError, String yymm, String appno)
  {
    Result r = PublicRte.getResult(SERVICE, LOAD_TASK, new String[] { yymm, appno });
    // A null result, a nonzero status or a value that is not an ArrayList all count as a failed
    // load.
    if (r == null || r.status() != 0 || !(r.value() instanceof ArrayList))
    {
      if (throwError)
        throw new RuntimeException("LoadApplication " + yymm + " " + appno + ": " + (r == null ? "" : String.valueOf(r.value())));
      return null;
    }
    AppSet set = new AppSet((ArrayList) r.value());
    // The AppSet is built from the task's list alone, so the month and number are set on it
    // afterwards.
    set.yymm = yymm;
    set.appno = appno;
    return set;
  }

  /**
   * The month (yymm) whose application file appln<yymm>@cunderwrite holds the application,
   * searching the months present in the data store from the newest; null when none does.
   */
  public static String getYYMM(String applicationNo)
  {
    String[] months = applnMonths();
    // Months are sorted ascending, so walking from the end finds the newest file holding the
    // number first.
    for (int i = months.length - 1; i >= 0; i--)
    {
      Mrecord a = CFile.opens("cunderwrite", "appln" + months[i]);
      if (a.equal(applicationNo.trim()))
        return months[i];
    }
    return null;
  }

  static String[] applnMonths()
  {
    File dir = new File(Masic.dataDir(), "cunderwrite");
    String[] f = dir.list();
    Vector v = new Vector();
    for (int i = 0; f != null && i < f.length; i++)
      if (f[i].matches("appln[0-9]{4}\\.dat") && !f[i].equals("appln0000.dat"))
        v.addElement(f[i].substring(5, 9));
    String[] r = new String[v.size()];
    v.copyInto(r);
    Arrays.sort(r);
    return r;
  }

  /**
   * The job rows of an application (job<yymm>@cunderwrite), in file order, each as GetJobYYMM
   * gives them: {processNo, sendDate, psReceiveDate}.
   */
  public static Vector getJobYYMM(String yymm, String applicationNo)
  {
    Vector v = new Vector();
    Mrecord j = CFile.opens("cunderwrite", "job" + yymm);
    // Rows are read from the first key match until applicationNo changes, so an application's rows
    // must lie together in key order.
    for (boolean ok = j.equal(applicationNo.trim()); ok && j.get("applicationNo").trim().equals(applicationNo.trim()); ok = j.next())
      v.addElement(new String[] { j.get("processNo"), j.get("sendDate"), j.get("psReceiveDate") });
    return v;
  }

  /**
   * {yymm, applicationNo} of a policy's application: the month its files are filed under (the
   * caller opens "appln" + yymm, "name" + yymm, ...) and its number; {"", applNo} when not found.
   */
  public static String[] getPolicyApp(String applNo)
  {
    String yymm = getYYMM(applNo);
    return new String[] { yymm == null ? "" : yymm, applNo };
  }

  /**
   * The six limits of an underwriter's position, section (the callers pass it as decisionType)
   * and grade, from limitauthorize@cunderwrite (key 0 position + section + grade): {insured sum,
   * accident sum, PA sum, EM rate, GIO sum, credit sum}; "0" each when there is no limit row.
   */
  public static String[] limitSumAndEM(String position, String decisionType, String grade)
  {
    String[] none = { "0", "0", "0", "0", "0", "0" };
    // A missing limit file gives all zeros, the same as having no limit row.
    if (!CFile.isFileExist("limitauthorize@cunderwrite"))
      return none;
    Mrecord l = CFile.opens("limitauthorize@cunderwrite");
    // The three parts are joined as passed, without padding.
    if (l.equal(position + decisionType + grade))
      return new String[] { l.get("maxSum").trim(), l.get("maxAccSum").trim(), l.get("maxPASum").trim(), l.get("maxEM").trim(),
        l.get("maxGIOSum").trim(), l.get("maxCreditSum").trim() };
    return none;
  }

  /**
   * Whether a person layout is of the newer kind, carrying the idNo and birthDate fields (the
   * callers copy those fields only when both layouts have them).
   */
  public static boolean isNewPerson(manit.Layout l)
  {
    String[] f = l.fieldName();
    boolean id = false, birth = false;
    for (int i = 0; i < f.length; i++)
    {
      // Both fields must be present; either one alone is not the newer layout.
      id |= f[i].equals("idNo");
      birth |= f[i].equals("birthDate");
    }
    return id && birth;
  }

  /**
   * The risk-assessment scores of this application set (RiskAssessment of its application,
   * local and office addresses and history), one String a question; empty for a set of no
   * application.
   */
  public Vector<String> getRiskAssessment()
  {
    // Only an AppSet carries application data; a plain ClientApp gives an empty list.
    if (!(this instanceof AppSet))
      return new Vector<String>();
    AppSet set = (AppSet) this;
    return new RiskAssessment(set.app, set.local, set.office, set.tHpol).getTotalRiskScore();
  }
}
