package rte.bl.underwrite.ul;

/**
 * The files of one universal-life application: the new-business files by temporary policy
 * number, and the application files of a period by application number (see NBInfo).
 */
public class Application extends NBInfo
{
  /**
   * Both constructors only pass their arguments to NBInfo.
   */
  public Application(){ super(); }

  public Application(String yymm, String appno){ super(yymm, appno); }
}
