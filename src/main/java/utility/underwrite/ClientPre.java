package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class ClientPre
{

  /**
   * Adds a job row to job<yymm>@cunderwrite for an application: process, send and receive dates
   * and remark; the sequence is one past the application's last job. Returns the sequence number
   * written (RteSaveReplace reads a number above zero as success), "0" when nothing was written.
   */
  public String insertJob(String yymm, String applicationNo, String processNo, String sendDate, String receiveDate, String remark)
  {
    manit.Mrecord j = utility.cfile.CFile.opens("cunderwrite", "job" + yymm);
    // With no job yet, seq stays "00" and the new row takes its increment. Otherwise the last row
    // read, which must hold the highest sequence, is incremented.
    String seq = "00";
    for (boolean ok = j.equal(applicationNo.trim()); ok && j.get("applicationNo").trim().equals(applicationNo.trim()); ok = j.next())
      seq = j.get("seqNo");
    // Clears the buffer so no field of the last job read is written again.
    j.set(' ');
    j.set("applicationNo", applicationNo.trim());
    j.set("seqNo", manit.M.inc(seq));
    j.set("processNo", processNo);
    j.set("sendDate", sendDate);
    j.set("psReceiveDate", receiveDate);
    j.set("remark", remark);
    // The sequence returned is the one read back from the inserted row.
    return j.insert() ? j.get("seqNo") : "0";
  }
}
