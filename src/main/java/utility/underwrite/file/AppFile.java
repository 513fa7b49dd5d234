package utility.underwrite.file;

import manit.Mrecord;

/**
 * A monthly application file opened by year-month. Kind 0 is the application file
 * appln<yymm>@cunderwrite (key applicationNo; RteReCheckIC reads its class and underwriter);
 * the program names no other kind, so those open nothing (null).
 */
public class AppFile
{
  int kind;

  public Mrecord getMrecord(String yymm)
  {
    if (kind != 0)
      return null; // no rule: only kind 0 (appln) is named by the callers
    Mrecord f = utility.cfile.CFile.opens("cunderwrite", "appln" + yymm);
    // Selects key 0 (applicationNo) before returning, so callers can look up by application number
    // at once.
    f.start(0);
    return f;
  }

  public AppFile(int kind)
  {
    this.kind = kind;
  }
}
