/*
 * Collects the idNo and preName of each checklaunder@cunderwrite record reached from great("H")
 * while type starts with H. They are returned as a Vector of two-element String arrays. paramOK
 * accepts any argument.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

// Lists the ID and pre-name of entries marked H in the launder check file.

public class RteSearchHRJC extends Mrte
{
  Mrecord flaunder;
  Vector rows;

  public boolean paramOK(Object obj)
  {
		return true;
  }

  public Object result(Object obj) throws Exception
  {
    rows = new Vector();
    System.out.println("------------------ check ok");
	flaunder = CFile.opens("checklaunder@cunderwrite");
	for ( boolean f = flaunder.great("H"); f &&
	  flaunder.get("type").charAt(0) == 'H'; f=flaunder.next()) {
    System.out.println("------------------ ok "+f);
	 rows.addElement(new String[] {flaunder.get("idNo"),flaunder.get("preName")});
    }
   return rows;
  }
}
