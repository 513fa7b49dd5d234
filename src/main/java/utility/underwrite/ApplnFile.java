package utility.underwrite;

import java.util.Hashtable;

import manit.Mrecord;

import utility.cfile.CFile;

/**
 * The monthly files of the underwriting schema by yymm: the application file appln<yymm> and the
 * job file job<yymm> of cunderwrite. Each month's file is opened once and kept for later calls.
 */
public class ApplnFile
{
  /**
   * Maps each file name, such as "appln6304", to its open file.
   */
  Hashtable files = new Hashtable();

  /** The application file of the month yymm. */
  public Mrecord getFile(String yymm) throws Exception
  {
    return open("appln", yymm);
  }

  /** The job (process history) file of the month yymm. */
  public Mrecord getJobFile(String yymm) throws Exception
  {
    return open("job", yymm);
  }

  Mrecord open(String table, String yymm) throws Exception
  {
    // yymm is trimmed, so "6304 " and "6304" share one entry.
    String name = table + yymm.trim();
    Mrecord m = (Mrecord) files.get(name);
    // Nothing here closes the kept files; they stay open as long as this object holds them.
    if (m == null)
    {
      m = CFile.opens("cunderwrite", name);
      files.put(name, m);
    }
    return m;
  }
}
