package utility.underwrite.worksheet;

import manit.Layout;
import manit.Record;
import utility.cfile.TempFile;

/**
 * The row layouts of the post-underwriting worksheet, by number: 11 claim (main row of a claim),
 * 12 claim text (detail rows), 15 job history, 16 job process. create gives a blank row,
 * createFile an empty temp file of such rows (kept in insert order, keyed on policy number and
 * claim for the claim files).
 */
public class TmpPost
{
  /**
   * These are the only kinds, and any other number throws in layout().
   */
  public static final int CLAIM = 11, CLAIM_TEXT = 12, HISTORY_JOB = 15, JOB_PROCESS = 16;

  public static Layout layout(int kind)
  {
    // A new Layout is built on every call, so no two records or files share one.
    Layout l = new Layout();
    switch (kind) {
    case CLAIM:
      l.field("infoType", 'T', 1);
      l.field("select", 'T', 1);
      l.field("type", 'T', 1);
      l.field("sequence", 'T', 2);
      l.field("policyNo", 'T', 8);
      l.field("claimID", 'T', 40);
      l.field("claimCode", 'T', 10);
      l.field("hospital", 'T', 80);
      l.field("accDate", 'T', 8);
      l.field("dayCount", 'N', 4);
      // amount has 12 digits, 2 of them after the decimal point.
      l.field("amount", 'N', 12, 2);
      l.field("fileName", 'T', 4);
      break;
    case CLAIM_TEXT:
      l.field("policyNo", 'T', 8);
      l.field("fileName", 'T', 10);
      l.field("claimID", 'T', 40);
      l.field("sequence", 'T', 2);
      l.field("text", 'T', 200);
      break;
    case HISTORY_JOB:
      l.field("receiveDate", 'T', 8);
      l.field("jobNo", 'T', 2);
      l.field("postStatus", 'T', 1);
      l.field("postStatusDate", 'T', 8);
      l.field("underwriter", 'T', 60);
      break;
    case JOB_PROCESS:
      l.field("recordDate", 'T', 8);
      l.field("sequenceNo", 'T', 4);
      l.field("processNo", 'T', 3);
      l.field("detail", 'T', 200);
      l.field("underwriter", 'T', 60);
      break;
    default:
      throw new IllegalArgumentException("no TmpPost layout " + kind);
    }
    return l;
  }

  /** A blank row of the given kind. */
  public static Record create(int kind)
  {
    return new Record(layout(kind));
  }

  /** An empty temp file of rows of the given kind. */
  public static TempFile createFile(int kind)
  {
    TempFile t = new TempFile(layout(kind));
    t.setNoOfKey(1);
    // Every kind gets this same key. Claim rows sort by policy, then claim, then sequence, so a
    // claim's detail lines stay together.
    t.setKey(0, new String[] {"policyNo", "claimID", "sequence"});
    return t;
  }
}
