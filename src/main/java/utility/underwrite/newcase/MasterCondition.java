package utility.underwrite.newcase;

import insure.Insure;
import insure.PlanSpec;
import manit.M;
import manit.Mrecord;
import manit.Record;
import utility.service.CalculatePaidUp;
import utility.support.DateInfo;

/**
 * The conditions one policy the person already holds puts on a new case (History.searchMaster):
 * whether the case must go to head office (sendToHQ), whether the policy's riders count
 * (includeRider) and the sum the policy counts with (getRealSum). The rules are those of the
 * PersonalCoverage.verifyMaster, which does the same work for the branch checks:
 * its policy-status rules for head office, its "riders count unless the policy is A, E, U or R",
 * and its sums (E the extended sum and U the paid-up sum of statusue@srvservice, R the paid-up
 * sum worked out again). Flags are "Y"/"N" as Rcover keeps them. deductBenefit and
 * noRiderBenefit stay "N": no code of the project says when a held policy cuts a benefit.
 */
public class MasterCondition
{
  public String sendToHQ = "N";

  public String deductBenefit = "N"; // no rule: no code says when a held policy deducts a benefit

  public String noRiderBenefit = "N"; // no rule: no code says when a held policy stops rider benefits

  public boolean includeRider;

  char policyType;
  char checkType;
  String checkDate;
  Record rec;

  /** policyType O, I, W or U (the master file), checkType as History passes it, the date checked at, the master record. */
  public MasterCondition(char policyType, char checkType, String checkDate, Record master, Object p4, Record[] riders)
  {
    this.policyType = policyType;
    this.checkType = checkType;
    // A null date means today.
    this.checkDate = checkDate == null ? DateInfo.sysDate() : checkDate.trim();
    this.rec = master;
  }

  public MasterCondition(char policyType, char checkType, String checkDate, Record master, Object p4, Object p5)
  {
    this(policyType, checkType, checkDate, master, p4, (Record[]) null);
  }

  private boolean onlyHQ;

  private void onlyHQ(boolean flag)
  {
    // onlyHQ only turns on within a call, so a later case can never clear what an earlier one
    // raised.
    onlyHQ = onlyHQ || flag;
  }

  private String field(String name)
  {
    // A null record or a missing field reads as "", so its status becomes ' ' and matches no case.
    return rec != null && rec.layout().indexOf(name, false) >= 0 ? rec.get(name) : "";
  }

  /**
   * Works out sendToHQ and includeRider from the policy's statuses (PersonalCoverage's switch,
   * cases falling through as there); gives sendToHQ. As in PersonalCoverage's region check, the
   * first condition raised sends the case to head office (there it throws at once), so a later
   * case of the switch does not clear it.
   */
  public String checkProcess(char type)
  {
    // This is reset so that a second call on the same object starts from nothing.
    onlyHQ = false;
    includeRider = false;
    String policyStatus1 = field("policyStatus1");
    String policyStatus2 = field("policyStatus2");
    final char status1 = policyStatus1.length() > 0 ? policyStatus1.charAt(0) : ' ';
    final char status2 = policyStatus2.length() > 0 ? policyStatus2.charAt(0) : ' ';
    final String date1 = field("policyStatusDate1");
    final String date2 = field("policyStatusDate2");
    final String effectiveDate = field("effectiveDate");
    // For I, this is payPeriod followed by effectiveDate from position 6 on (for an 8-character
    // date, its last two characters).
    final String dueDate = policyType == 'I' && effectiveDate.length() > 6
      ? field("payPeriod") + effectiveDate.substring(6) : field("dueDate");
    // A short or blank effectiveDate gives "000000", which is below "030000" wherever pensionDate
    // is tested.
    final String pensionDate = effectiveDate.trim().length() < 8 ? "000000" : DateInfo.calyymmdd(effectiveDate, checkDate);
    if ((policyType == 'I' || policyType == 'O') && field("class").compareTo("S") == 0)
      onlyHQ(true);
    // A status2 of X decides alone, and status1 is not looked at. B and D raise head office but
    // still go on to the status1 checks.
    boolean done = false;
    switch (status2) {
      case 'X':
        onlyHQ(M.cmps(date2, DateInfo.nextMonth(checkDate, -6)) >= 0);
        done = true;
        break;
      case 'B':
      case 'D':
        onlyHQ(true);
    }
    if (!done)
      switch (status1) {
        case '#':
        case 'D':
        case 'V':
        case 'W':
          onlyHQ(true);
        case 'S':
          onlyHQ(M.cmps(pensionDate, "030000") < 0);
        case 'X':
          onlyHQ(status1 == 'X' && M.cmps(date1, DateInfo.nextMonth(checkDate, -6)) >= 0);
        case '*':
          onlyHQ(status1 == '*' && M.cmps(date1, DateInfo.nextYear(checkDate, -1)) >= 0);
          break;
        case 'N':
        case 'B':
          onlyHQ(true);
        case 'E':
          onlyHQ(M.cmps(date1, DateInfo.nextYear(checkDate, -1)) >= 0);
        case 'J':
          onlyHQ(M.cmps(dueDate, DateInfo.nextYear(checkDate, -1)) >= 0);
        case 'L':
          onlyHQ(status1 == 'L' && M.cmps(dueDate, DateInfo.nextYear(checkDate, -2)) >= 0);
          onlyHQ(status1 == 'L' && M.cmps(pensionDate, "030000") < 0);
        case 'F':
        case 'I':
        case 'R':
        case 'A':
          if ((status1 == 'A' || status1 == 'E' || status1 == 'U' || status1 == 'R')
              && M.cmps(date2, checkDate) < 0 && status2 == status1)
            break; // terminated: counts nothing
        case 'U':
          // Statuses reaching this line count riders unless they are A, E, U or R. A blank or
          // unlisted status1 matches no case, raises nothing and leaves includeRider false.
          includeRider = status1 != 'A' && status1 != 'E' && status1 != 'U' && status1 != 'R';
      }
    sendToHQ = onlyHQ ? "Y" : "N";
    return sendToHQ;
  }

  /**
   * The sum the policy counts with: an extended policy (E) its extended sum and a paid-up one (U)
   * its paid-up sum from statusue; a reduced paid-up policy (R) the paid-up sum worked out again
   * (CalculatePaidUp, sex only for plans whose mortality differs by sex); else the record's sum.
   */
  public String getRealSum(Mrecord statusue, String sex)
  {
    String sum = field("sum");
    String policyStatus1 = field("policyStatus1");
    char status1 = policyStatus1.length() > 0 ? policyStatus1.charAt(0) : ' ';
    String policyNo = field("policyNo");
    try
    {
      // When statusue has no row for the policy, the record's sum is used.
      if (status1 == 'E' && statusue != null && statusue.equal(policyNo))
        return statusue.get("extend");
      if (status1 == 'U' && statusue != null && statusue.equal(policyNo))
        return statusue.get("paidUp");
      if (status1 == 'R') {
        String planCode = field("planCode").trim();
        String pfact = policyType == 'I' ? Insure.calIndPremiumAge(field("effectiveDate"), field("payPeriod"))
          : Insure.calPremiumAge(field("mode"), field("payPeriod"));
        // An unknown plan, or one whose mortality does not differ by sex, is worked out with a
        // blank sex.
        String gender = PlanSpec.getPlan(planCode) != null && PlanSpec.getPlan(planCode).MFMortality() ? sex : " ";
        return new CalculatePaidUp().findPaidUp(planCode, field("insuredAge"), gender, pfact);
      }
    }
    catch (Exception e)
    {
      // Any failure is only logged, and the record's sum is returned instead.
      System.out.println("MasterCondition.getRealSum " + policyNo + ": " + e.getMessage());
    }
    return sum;
  }
}
