package utility.underwrite.worksheet;

import java.util.Vector;
import manit.Record;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Hpolicy
{
  public void setFromCLApp(char p0, String p1, Record p2)
  {
    
  }

  public void setFromApp(char p0, String p1, Record p2, Record p3, Vector p4)
  {
    
  }

  public void setFromMaster(char p0, char p1, Record p2, Record p3, Record p4, Record p5, Record p6, Vector p7)
  {
    
  }
}
