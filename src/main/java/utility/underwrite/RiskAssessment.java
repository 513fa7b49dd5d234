package utility.underwrite;

import java.util.Vector;
import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.underwrite.tempfile.TmpAppln;

/**
 * The AML/CFT risk assessment of an applicant: the application, its local and office addresses
 * (either may be null) and its history of policies. The scores are those ApproveApplication rates
 * (levelRiskByChoice): AML FREEZE or 250, local, income and occupation 50; the plan, sum and
 * premium scores are the rows of riskassessment@cunderwrite.
 */
public class RiskAssessment
{
  static final String TABLE = "riskassessment@cunderwrite";

  Record app;
  Record local;
  Record office;
  TempFile hpol;

  /**
   * The risk scores ReadYesFile adds up: 0 AML ("FREEZE" stops the case), 1 local, 2 income,
   * 3 occupation, 4 plan, 5 sum, 6 premium.
   * <ul>
   * <li>AML: the CheckMoneyLaundering screening of the applicant's ID, names and birth date;
   * "FREEZE" when a freeze list names them (N1), "250" for any other hit, else "0".</li>
   * <li>local: "50" when the country of the local or office address is on countryrisk.</li>
   * <li>income: "0"; the application carries no income to score.</li>
   * <li>occupation: "50" when the occupation is on occupationrisk.</li>
   * <li>plan: the score of the plan code (riskTitle 05).</li>
   * <li>sum: the score of the life sum of this application and the history (riskTitle 06).</li>
   * <li>premium: the score of the premium a year of this application and the history, each
   * premium times its payments a year by mode (riskTitle 07).</li>
   * </ul>
   */
  public Vector getTotalRiskScore()
  {
    Vector v = new Vector();
    v.addElement(amlScore());
    // A null address counts as no country risk.
    v.addElement(isCountryRisk(local) || isCountryRisk(office) ? "50" : "0");
    v.addElement("0");
    v.addElement(ClientMoneyLaunder.isOccRisk(app.get("occCode")) ? "50" : "0");
    v.addElement(planScore(app.get("planCode")));
    String sum = ReinsFunction.num(app.get("lifeSum"));
    String premium = perYear(app.get("totalPrem"), app.get("mode"));
    // A null history adds nothing, so sum and premium then hold only this application's amounts.
    for (boolean ok = hpol != null && hpol.first(); ok; ok = hpol.next())
    {
      // the application's own row ("*" of LoadApplication), another person's or an unselected
      // row is no history of the applicant
      if (!UNW.hisTypeOK("I", hpol.get("infoType")) || hpol.get("select").trim().equals("N"))
        continue;
      sum = M.addnum(sum, ReinsFunction.num(hpol.get("sumLife")));
      // A history row adds life and rider premium together, scaled by that row's own mode rather
      // than the application's.
      premium = M.addnum(premium, perYear(M.addnum(ReinsFunction.num(hpol.get("prmLife")),
        ReinsFunction.num(hpol.get("prmRider"))), hpol.get("mode")));
    }
    v.addElement(amountScore("06", sum));
    v.addElement(amountScore("07", premium));
    return v;
  }

  public RiskAssessment(TmpAppln app, Object local, Object office, TempFile hpol)
  {
    this.app = app;
    this.local = (Record) local;
    this.office = (Record) office;
    this.hpol = hpol;
  }

  String amlScore()
  {
    Vector v = new Vector();
    v.addElement(app.get("idNo"));
    v.addElement(new String[] {app.get("firstName").trim(), app.get("lastName").trim(), app.get("birthDate")});
    Result r = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.preunderwrite.CheckMoneyLaundering", v);
    // A failed screening stops the whole assessment, and the result value becomes the message.
    if (r.status() != 0)
      throw new RuntimeException(String.valueOf(r.value()));
    Vector hits = (Vector) r.value();
    // N1 is looked for before any other hit, so FREEZE wins wherever N1 stands in the list.
    for (int i = 0; i < hits.size(); i++)
      if (((String) hits.elementAt(i)).trim().equals("N1"))
        return "FREEZE";
    // Blank entries are not hits; a list holding only blanks scores "0".
    for (int i = 0; i < hits.size(); i++)
      if (((String) hits.elementAt(i)).trim().length() > 0)
        return "250";
    return "0";
  }

  static boolean isCountryRisk(Record adr)
  {
    return adr != null && ClientMoneyLaunder.isCountryRisk(adr.get("countryCode"));
  }

  /** The score of the row of riskTitle 05 for the plan code; "0" when none. */
  static String planScore(String planCode)
  {
    Mrecord t = manit.Masic.opens(TABLE);
    String score = "0";
    // The key is "05" followed by the trimmed plan code padded to 13. When no exact row exists,
    // the score stays "0".
    if (t.lastError() == 0 && t.equal("05" + ReinsFunction.pad(planCode.trim(), 13)))
      score = ReinsFunction.num(t.get("score"));
    t.close();
    return score;
  }

  /** The score of the row of a riskTitle with the highest amount (value) not above the amount; "0" when none. */
  static String amountScore(String riskTitle, String amount)
  {
    Mrecord t = manit.Masic.opens(TABLE);
    String score = "0", best = "";
    // equalGreat lands on the first row at or after riskTitle, and the loop stops at the first row
    // of another title. A table that did not open leaves the score "0".
    for (boolean ok = t.lastError() == 0 && t.equalGreat(riskTitle); ok && t.get("riskTitle").equals(riskTitle); ok = t.next())
      if (M.cmps(ReinsFunction.num(t.get("value")), amount) <= 0
        && (best.length() == 0 || M.cmps(ReinsFunction.num(t.get("value")), best) > 0))
      {
        // A row wins only when its value is not above the amount and is above the best so far, so
        // row order does not matter. For example, rows 0 → 10 and 1000000 → 20 give "20" for an
        // amount of 1500000. An amount below every value gives "0".
        best = ReinsFunction.num(t.get("value"));
        score = ReinsFunction.num(t.get("score"));
      }
    t.close();
    return score;
  }

  /** A premium times its payments a year by mode: 0 monthly 12, 2 half-yearly 2, 4 quarterly 4, else once. */
  static String perYear(String premium, String mode)
  {
    String times = "1";
    if (mode.startsWith("0"))
      times = "12";
    else if (mode.startsWith("2"))
      times = "2";
    else if (mode.startsWith("4"))
      times = "4";
    // For example, a premium of 1000 with mode "0" gives 12000. A blank or unlisted mode counts
    // once.
    return M.multiply(ReinsFunction.num(premium), times, 0);
  }
}
