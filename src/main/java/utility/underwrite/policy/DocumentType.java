package utility.underwrite.policy;

import manit.M;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class DocumentType
{
  /**
   * The policy type character of each plan index, as the laser queue (policyType) and the pending
   * counts (TskPending.findX) give it: 0 O, 1 I, 2 P, 3 T, 4 R (renewal), 5-8 the post (yymm
   * "0000") entries of O, I, P and T, 21 and 22 U, 26 "CC" (queued as "L", TskRetrieve). The
   * other indexes (9 card replacement and the rest) name no character in the program: "".
   */
  public static String[] PLAN_CHAR = { "O", "I", "P", "T", "R", "O", "I", "P", "T", "", "", "", "", "", "", "", "",
    "", "", "", "", "U", "U", "", "", "", "CC" };

  /**
   * The polqueue flag field of a document index, as ConfirmOrder sets and PcClearPrintQueue
   * clears them: 2 policy, 3 endorsement, 4 cash value, 5 card, 6 tax, 7 insured; "" for the
   * others (0 and 1 are the laser queue's waterMark and plainPaper, see laserFlag).
   */
  public static String dotFlag(int doc)
  {
    switch (doc) {
    case 2: return "policyFlag";
    case 3: return "endorseFlag";
    case 4: return "cashFlag";
    case 5: return "cardFlag";
    case 6: return "taxFlag";
    case 7: return "insuredFlag";
    default: return "";
    }
  }

  /**
   * For example, 7 gives 2, and both have PLAN_CHAR "P".
   */
  public static int toPrePlan(int plan)
  {
    // Plan entries 5 to 8 are the post-underwrite counterparts of entries 0 to 3 (PcCancelReceipt
    // maps PLAN_CHAR[5..8] onto PLAN_CHAR[0..3]); any other entry is its own.
    return plan >= 5 && plan <= 8 ? plan - 5 : plan;
  }

  /**
   * The laser print queue of a branch: laser_printqueue@cunderwrite, one file for every branch
   * (its key 1 is branch + policyType, key 0 yymm + applicationNo, as the callers read it).
   */
  public static String laserFile(String branch)
  {
    // The branch does not change the file name, so callers pick the branch through key 1.
    return "laser_printqueue@cunderwrite";
  }

  /**
   * The description of each plan index, as the print screens pass it back (PcPendingList,
   * PcLaserList, DtPendingList, PcPending2 give PLAN_DESC[0] for the ordinary plans). One entry for
   * each of the 24 plan rows of the pending counts (PcPendingJob, PcLaserJob): the texts the
   * pending count (policy.TskPending) shows for the policy types O, I, P, T and R; "" for the rows
   * it names none.
   */
  public static String[] PLAN_DESC = fill(24, new String[] { M.stou("\u00c3\u00d2\u00c2\u00a7\u00c7\u00b4"),
    M.stou("\u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9"), M.stou("PA"), M.stou("\u00b5\u00d0\u00a1\u00d2\u00bf\u00d8\u00c5"),
    M.stou("\u00b5\u00e8\u00cd\u00ca\u00d1\u00ad\u00ad\u00d2") });

  /**
   * The description of each document index (DOC_DESC[2] the policy, as the mains pass it), one
   * entry for each of the 15 document columns of the pending counts: the texts policy.TskPending
   * shows for the water mark (0), plain paper (1) and owner card (7) queues and for the replaced
   * cards (8 and 9, laser.TskPending's card columns); "" for the columns it names none.
   */
  public static String[] DOC_DESC = fill(15, new String[] { M.stou("\u00a1\u00c3\u00d0\u00b4\u00d2\u00c9\u00c5\u00d2\u00c2\u00b9\u00e9\u00d3"),
    M.stou("\u00a1\u00c3\u00d0\u00b4\u00d2\u00c9\u00a2\u00d2\u00c7"), "", "", "", "", "",
    M.stou("\u00ba\u00d1\u00b5\u00c3\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),
    M.stou("\u00ba\u00d1\u00b5\u00c3\u00ca\u00d9\u00ad\u00cb\u00d2\u00c2"), M.stou("\u00ba\u00d1\u00b5\u00c3\u00ca\u00d9\u00ad\u00cb\u00d2\u00c2") });

  static String[] fill(int n, String[] head)
  {
    // Entries after head are "", and a head longer than n is cut to n.
    String[] s = new String[n];
    for (int i = 0; i < n; i++)
      s[i] = i < head.length ? head[i] : "";
    return s;
  }

  /** Index of a plan description in PLAN_DESC (compared trimmed); -1 when it is none. */
  public int getPlanIndex(String planDesc)
  {
    // A blank description matches the first "" entry. For PLAN_DESC that is 5, because fill pads
    // after the five texts given.
    return indexOf(PLAN_DESC, planDesc);
  }

  /** Index of a document description in DOC_DESC (compared trimmed); -1 when it is none. */
  public int getDocIndex(String docDesc)
  {
    // In the same way, a blank description gives 2 for DOC_DESC.
    return indexOf(DOC_DESC, docDesc);
  }

  static int indexOf(String[] desc, String d)
  {
    // A null description compares as "", and both sides are trimmed.
    String t = d == null ? "" : d.trim();
    for (int i = 0; i < desc.length; i++)
      if (desc[i].trim().equals(t))
        return i;
    return -1;
  }

  /**
   * Whether a renewal (rekpfile) document is still to be printed, as PcPendingJob counts them:
   * the reserve's flags "policy insured tax" (PolicyFnc.getRenewReserve) give document 2
   * (policy), 7 (insured) and 6 (tax, for grateful plans only); no other document is printed.
   */
  public static boolean printThisDoc(String reserve, String planCode, int doc)
  {
    // The flags are read by position: 0 policy, 1 insured, 2 tax. A flag counts only when it is
    // '1'.
    String r = utility.underwrite.PolicyFnc.getRenewReserve(reserve);
    if (doc == 2)
      return r.charAt(0) == '1';
    if (doc == 7)
      return r.charAt(1) == '1';
    // A tax document is printed only for a grateful plan, even when its flag is set.
    if (doc == 6)
      return r.charAt(2) == '1' && insure.PlanType.isGratefulPlan(planCode);
    return false;
  }

  /**
   * The laser queue flag field of a document index, as the pending counts read the laser queue
   * (TskPending: 0 waterMark, 1 plainPaper, 7 ownerCard); "" for the others.
   */
  public static String laserFlag(int doc)
  {
    // Document indexes without a laser flag give "", the same as dotFlag and postFlag do for
    // theirs.
    return doc == 0 ? "waterMark" : doc == 1 ? "plainPaper" : doc == 7 ? "ownerCard" : "";
  }

  public static boolean isPostPlan(int plan)
  {
    // A post-underwrite entry: one of 5 to 8, which toPrePlan maps onto 0 to 3.
    return toPrePlan(plan) != plan;
  }

  /**
   * The print order (printord) flag field of a document index, as ConfirmOrder sets them: 2
   * policyFlag, 4 cvFlag, 5 cardFlag; "" for the others.
   */
  public String postFlag(int doc)
  {
    return doc == 2 ? "policyFlag" : doc == 4 ? "cvFlag" : doc == 5 ? "cardFlag" : "";
  }

  /**
   * The renewal record's reserve with the flag of one document cleared: the reserve holds the
   * flags "policy insured tax" (PolicyFnc.getRenewReserve) of documents 2, 7 and 6; another
   * document leaves it as it is.
   */
  public String updateRenewFlag(String reserve, int doc)
  {
    // Documents other than 2, 7 and 6 return the reserve unchanged without reading it.
    int k = doc == 2 ? 0 : doc == 7 ? 1 : doc == 6 ? 2 : -1;
    if (k < 0)
      return reserve;
    char[] f = utility.underwrite.PolicyFnc.getRenewReserve(reserve).toCharArray();
    // Only the chosen flag is cleared; the other two are written back as they were read.
    f[k] = '0';
    return utility.underwrite.PolicyFnc.getRenewReserve(String.valueOf(f[0]), String.valueOf(f[1]), String.valueOf(f[2]));
  }
}
