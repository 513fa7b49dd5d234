package utility.underwrite.checkview;

import java.util.Vector;

import manit.Mview;

/**
 * The check paper of an application: a printable view listing the conditions the application
 * still has to meet (vCond, message IDs), under the application reference and a message. The
 * conditions come from the caller's checks; a new paper has none.
 */
public class CheckPaper extends Mview
{
  public Vector vCond = new Vector();

  /** The paper of application appNo of month yymm; print true keeps a page for printing. */
  public CheckPaper(boolean print, String yymm, String appNo)
  {
    // With print false nothing is drawn. vCond is still empty here, so a page drawn now lists no
    // conditions.
    if (print)
      draw(yymm + " " + appNo, "");
  }

  /** A one-page paper of the reference no with the message msg. */
  public CheckPaper(String no, String msg)
  {
    draw(no, msg);
  }

  void draw(String no, String msg)
  {
    // Clears earlier drawing so a redraw does not stack pages.
    reset();
    setLocation(1f, 1f);
    drawText(no == null ? "" : no);
    setLocation(1f, 2f);
    drawText(msg == null ? "" : msg);
    for (int i = 0; i < vCond.size(); i++) {
      setLocation(1f, 3f + i);
      drawText(String.valueOf(vCond.elementAt(i)));
    }
    savePage();
  }
}
