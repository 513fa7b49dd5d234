package utility.underwrite;

import java.util.Vector;

/**
 * Auto-underwriting outcome of a unit-linked (ULIP) application: the application is loaded and
 * run through the common condition check. vUnw holds its error texts (plus errMsg when given);
 * autoUnw is true when there is none. Auto approval additionally needs autoChk: vApp holds the
 * reasons it is refused. sendHQ is set when the case cannot be underwritten automatically.
 */
public class ULIPCondition
{
  public boolean autoUnw;
  public boolean autoApp;
  public boolean sendHQ;
  public Vector vUnw = new Vector();
  public Vector vApp = new Vector();

  public ULIPCondition(String yymm, String applicationNo, boolean autoChk, String errMsg)
  {
    AppSet set = ClientApp.getApplication(yymm, applicationNo);
    if (set == null)
      vUnw.addElement("application " + applicationNo + " not found");
    else
    {
      CheckCondition c = new CheckCondition();
      c.startCheck(set);
      vUnw.addAll(c.getErrorText());
    }
    // A blank errMsg is ignored and does not block auto underwriting.
    if (errMsg != null && errMsg.trim().length() > 0)
      vUnw.addElement(errMsg.trim());
    autoUnw = vUnw.isEmpty();
    if (!autoChk)
      vApp.addElement("auto approve not requested");
    // vApp lists the refusal of auto approval first, then every underwriting error.
    vApp.addAll(vUnw);
    // Auto approval needs both a clean check and autoChk. sendHQ depends only on the check and
    // errMsg, never on autoChk.
    autoApp = autoUnw && autoChk;
    sendHQ = !autoUnw;
  }
}
