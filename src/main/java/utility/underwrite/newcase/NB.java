package utility.underwrite.newcase;

import manit.Record;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class NB
{
  /**
   * Kinds of new-business information, numbered as the slots of RteBraInsert's parameter
   * (V[1] application ... V[16] sale); COUNT is one more than the last.
   */
  public static final int APP = 1, INSURED = 2, NAME = 3, ADDRESS = 4, PHONE = 5, KB = 6, DPD = 7,
    FAMILY = 8, BNF = 9, PAYER = 10, PERSON = 11, ORG = 12, POLICY = 13, RIDER = 14, IMPAIR = 15,
    SALE = 16, PAYMENT = 17, COUNT = 18;

  /**
   * Branch table of each kind (cbranch), "" where the code names none; policy and sale share the
   * application's (their fields are application fields, as BraFiles.insertApp takes them).
   */
  static final String[] TABLE = {"", "nbapplication", "nbinsured", "nbpreviousname", "nbaddress",
    "nbtelephone", "nbguardian", "nbdependent", "nbfamilypolicy", "nbbeneficiary", "nbpayer",
    "nbperson", "nborganization", "nbapplication", "nbrider", "nbimpairment", "nbapplication", ""};

  public static final String TOP_FIX = "TOP_FIX";

  public static final String TOP_ONE = "TOP_ONE";

  /**
   * An empty record of the kind's branch table (text blank, numbers zero); null for a kind with no
   * table. A rider holds besides nbrider's fields the ones RteSmRequest sets: riderYear, and EmRate,
   * EpFromEm, EpUnderwrt and year as extraYYMM@cunderwrite holds them.
   */
  public static Record initRecord(int kind)
  {
    // Kind 0 and PAYMENT have no table and give null, as does any index outside TABLE.
    if (kind < 0 || kind >= TABLE.length || TABLE[kind].length() == 0)
      return null;
    manit.Layout l = manit.Masic.layout(TABLE[kind] + "@cbranch");
    // Only riders get the extra fields; every other kind is its branch table's layout as it
    // stands.
    if (kind == RIDER)
    {
      // The extra rider fields go on a copy, not on the layout Masic returned.
      l = l.copy();
      l.field("riderYear", 'T', 2, 0);
      l.field("EmRate", 'T', 30, 0);
      l.field("EpFromEm", 'T', 20, 0);
      l.field("EpUnderwrt", 'T', 20, 0);
      l.field("year", 'N', 2, 0);
    }
    Record r = new Record(l);
    r.set(' ');
    return r;
  }


  /** Policy type of a plan ('O', 'I', ...), from the plan catalog. */
  public static char planType(String planCode)
  {
    return insure.PlanType.planType(planCode);
  }














}
