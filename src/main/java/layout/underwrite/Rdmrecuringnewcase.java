package layout.underwrite;

import utility.cfile.RRecord;

/** SKELETON */
public class Rdmrecuringnewcase extends RRecord
{
  public void defineLayout()
  {
  }
}
