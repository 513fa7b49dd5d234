package utility.underwrite;

import utility.support.CodeGroups;

/**
 * The post-underwriting jobs (jobNo of postunderwrt): their numbers, names, standard days and
 * scores, and which post statuses close a job. Job numbers the code uses all lie in 11 to 26;
 * names, days and scores are not in the program and are read from code groups
 * (underwrtjob.id, underwrtjob.time, underwrtjob.score as jobNo=score, underwrtjob.name.JOBNO);
 * a day count of "99" means no standard, as MISTable3 and CalPoint read it.
 */
public class UnderwrtJob
{
  /** Post statuses after which the job is finished (StatusID); the others are still open. */
  static final String[] CONCLUDED = {
    StatusID.APPROVED, StatusID.REJECT, StatusID.ALREADY_APPROVED, StatusID.CONCLUSION,
    StatusID.PRINT_ENDORSEMENT, StatusID.CANCEL_ENDORSEMENT, StatusID.PASSED,
    StatusID.UPDATE_FACESHEET_POLICY, StatusID.PROCESS_ALREADY, StatusID.NON_APPROVE,
    StatusID.VOIDABLE, StatusID.CANCEL_POLICY, StatusID.VOID, StatusID.DECLINE,
    StatusID.REJECT_CASE, StatusID.APPROVED_CONCLUDE, StatusID.RECOVERED_POLICY,
    StatusID.SUBSTANDARD, StatusID.VOIDABLE_RIDER};

  /**
   * The status is compared trimmed, and null is compared as "".
   */
  public static boolean isConclude(String postStatus)
  {
    String s = postStatus == null ? "" : postStatus.trim();
    for (int i = 0; i < CONCLUDED.length; i++)
      if (CONCLUDED[i].equals(s))
        return true;
    return false;
  }

  /**
   * Entries read "jobNo=score"; for example, "15=3" gives "3" for job 15. Matching on k plus "="
   * keeps job 1 from taking "11=...". A job with no entry scores "0".
   */
  public static String getJobScore(String jobNo)
  {
    String k = jobNo == null ? "" : jobNo.trim();
    String[] s = CodeGroups.codes("underwrtjob.score");
    for (int i = 0; i < s.length; i++)
      if (s[i].startsWith(k + "="))
        return s[i].substring(k.length() + 1);
    return "0";
  }

  /**
   * This must stay above jobTime. Static fields initialize in text order, and times() sizes its
   * array from jobId, so moving it below would fail with jobId still null.
   */
  public static String[] jobId = ids();

  /**
   * The group's entries are joined by single spaces; an empty group gives "".
   */
  public static String getJobName(String jobNo)
  {
    String[] s = CodeGroups.codes("underwrtjob.name." + (jobNo == null ? "" : jobNo.trim()));
    String n = "";
    for (int i = 0; i < s.length; i++)
      n = n + (i > 0 ? " " : "") + s[i];
    return n;
  }

  /** Standard days of each job of jobId, in the same order. */
  public static String[] jobTime = times();

  public static String getTime(String jobNo)
  {
    String k = jobNo == null ? "" : jobNo.trim();
    for (int i = 0; i < jobId.length; i++)
      if (jobId[i].equals(k))
        return jobTime[i];
    // An unknown job gets "99", the no-standard day count.
    return "99";
  }

  static String[] ids()
  {
    String[] s = CodeGroups.codes("underwrtjob.id");
    // With no underwrtjob.id group, the ids are the 16 numbers 11 to 26.
    if (s.length > 0)
      return s;
    s = new String[16];
    for (int i = 0; i < s.length; i++)
      s[i] = String.valueOf(11 + i);
    return s;
  }

  static String[] times()
  {
    String[] t = CodeGroups.codes("underwrtjob.time");
    String[] s = new String[jobId.length];
    // Times pair with jobId by position. Missing times become "99" and extra ones are dropped.
    for (int i = 0; i < s.length; i++)
      s[i] = i < t.length ? t[i] : "99";
    return s;
  }
}
