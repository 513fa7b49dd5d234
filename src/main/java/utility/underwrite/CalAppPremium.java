package utility.underwrite;

import java.util.Vector;
import manit.M;
import manit.Record;
import insure.PlanType;
import insure.RiderType;

/**
 * The premiums of an application (or policy) by installment, from its own cover rows: each
 * TmpRider row (the life row and every rider, as the callers build them from hrid and the
 * extra rows) holds the premium of one installment in the application's mode and the extra
 * premium of its extra row, which is paid for the extra row's years (year 0 all years). The
 * mode gives the installments a year as getPayPeriod counts them (0 monthly 12, 9 single 1,
 * else the digit); the application pays firstPay installments.
 */
public class CalAppPremium
{
  private Record application;
  private Vector riders;
  private int perYear;
  private int installments;

  /** Premium of each installment (index installment - 1), as InsertLostRP and UpdateLossData write them into orctrl. */
  public String[] getPeriodPremium()
  {
    String[] p = new String[installments];
    // Every installment carries the same premium, the sum of the row premiums.
    for (int i = 0; i < p.length; i++)
      p[i] = premium();
    return p;
  }

  /** Extra premium of each installment (index installment - 1), the extras whose years cover its policy year. */
  public String[] getPeriodExtra()
  {
    String[] p = new String[installments];
    for (int i = 0; i < p.length; i++)
      p[i] = extra(i / perYear + 1);
    return p;
  }

  /**
   * The rider rows UpdateRP writes into rprider for the installments of the first year: one
   * {installment of the year, rider type (3), premium (9), discount (6, none here)} a cover row.
   * Industrial plans, as insertIndReceipt reads them: one Vector an installment (firstPay) of those
   * rows, each starting with the installment's month from the effective date.
   */
  public Vector getForRp()
  {
    Vector v = new Vector();
    boolean ind = PlanType.isIndustrialPlan(field("planCode"));
    // Ordinary plans get at most the first year's installments. Industrial plans get all paid
    // installments. Both are capped at installments.
    for (int pp = 1; pp <= (ind ? installments : perYear) && pp <= installments; pp++) {
      Vector in = ind ? new Vector() : v;
      for (int i = 0; i < riders.size(); i++) {
        Record r = (Record) riders.elementAt(i);
        // Industrial rows start with the month offset (pp - 1) * 12 / perYear; quarterly,
        // installment 2 gives 3. Ordinary rows start with the installment number.
        in.addElement(new String[] {M.itoc(ind ? (pp - 1) * 12 / perYear : pp), M.setlen(r.get("riderType").trim(), 3), M.setlen(M.addnum("0", r.get("premium")), 9), M.clears('0', 6)});
      }
      if (ind)
        v.addElement(in);
    }
    return v;
  }

  /**
   * The premiums RefuseRecord keeps for a refused application: 1 total (premium and extra of the
   * first installment), 2 the same for the first installment of the next year, 3 sp (the Acc3, SP
   * and Sr riders of the first installment), 4 vip (the VIP riders), as Refuse2.fromDsubmit
   * splits them; slot 0 unread.
   */
  public String[] getForRefuse()
  {
    String sp = "0", vip = "0";
    for (int i = 0; i < riders.size(); i++) {
      Record r = (Record) riders.elementAt(i);
      String type = r.get("riderType");
      String prem = M.addnum(r.get("premium"), extraOf(r, 1));
      if (RiderType.isAcc3(type) || RiderType.isAnySP(type) || RiderType.isSr(type))
        sp = M.addnum(sp, prem);
      else if (RiderType.isVip(type))
        vip = M.addnum(vip, prem);
    }
    String total = M.addnum(premium(), extra(1));
    String next = M.addnum(premium(), extra(2));
    // Slots 0 and 1 both hold the first installment's total.
    return new String[] {total, total, next, sp, vip};
  }

  /**
   * application (or policy) record, its guardian/kbn record, the TmpRider rows, the extras. The
   * application's totalPrem becomes the total of its first installment (premiums and extras).
   */
  public CalAppPremium(Record application, Record guardian, Vector riders, Vector extras)
  {
    this.application = application;
    this.riders = riders == null ? new Vector() : riders;
    int mode = M.ctoi(field("mode"));
    // Mode 0 means 12 installments a year and mode 9 means 1; any other mode is its own count.
    perYear = mode == 0 ? 12 : mode == 9 ? 1 : mode;
    installments = M.ctoi(field("firstPay"));
    // A missing or zero firstPay counts as one installment.
    if (installments <= 0)
      installments = 1;
    // The caller's record is changed, and only when it has a totalPrem field.
    if (application != null && application.layout().hasField("totalPrem"))
      application.set("totalPrem", M.addnum(premium(), extra(1)));
  }

  private String field(String name)
  {
    // A missing field or a blank value reads as "0".
    return application != null && application.layout().hasField(name) && application.get(name).trim().length() > 0 ? application.get(name).trim() : "0";
  }

  private String premium()
  {
    String sum = "0";
    for (int i = 0; i < riders.size(); i++)
      sum = M.addnum(sum, ((Record) riders.elementAt(i)).get("premium"));
    return sum;
  }

  private String extra(int year)
  {
    String sum = "0";
    for (int i = 0; i < riders.size(); i++)
      sum = M.addnum(sum, extraOf((Record) riders.elementAt(i), year));
    return sum;
  }

  /** The extra premium of a cover row in a policy year: paid through its extra year (0 all years). */
  private String extraOf(Record r, int year)
  {
    if (!r.layout().hasField("extraPremium") || r.get("extraPremium").trim().length() == 0)
      return "0";
    int y = r.layout().hasField("year") ? M.ctoi(r.get("year")) : 0;
    // Extra year 0 applies to every year. Extra year 3 applies to years 1 to 3.
    return y == 0 || year <= y ? M.addnum("0", r.get("extraPremium")) : "0";
  }
}
