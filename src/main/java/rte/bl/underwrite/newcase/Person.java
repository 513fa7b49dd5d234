/*
 * Holds one ID number with an ordered list of first/last name pairs.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import manit.Record;

public class Person
{
  public String idno;
  public Vector vname;
  
  public Person ( String id ) {
    idno = id;
    vname = new Vector();
  }
  
  public int getNameCount ( ) { return vname.size(); }
  
  /**
   * Returns null rather than an empty array when no name was added; each row is {first, last}. An
   * index out of range in firstName or lastName makes Vector.get throw.
   */
  public String[][] names ( ) {
    if (vname.isEmpty()) return null;
    String[][] mn = new String[vname.size()][];
    for (int i=0; i<mn.length; i++)
      mn[i] = (String[])vname.get(i);
    return mn;
  }
  
  public String firstName ( int index ) {
    return ((String[])vname.get(index))[0];
  }
  
  public String lastName ( int index ) {
    return ((String[])vname.get(index))[1];
  }
  
  public void addName ( String fn, String ln ) {
    vname.add(new String[]{fn,ln});
  }
  
  public void addName ( Record r ) {
    addName(r.get("firstName"),r.get("lastName"));
  }
}
