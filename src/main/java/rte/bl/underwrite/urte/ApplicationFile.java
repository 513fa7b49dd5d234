/*
 * Finds which monthly application file holds a given application number. It starts from the
 * current year and month and searches backward. The first character of the key picks a type, and
 * that chooses between openInd and openOrd. Both open the same file name, so the search is the
 * same either way.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

public class ApplicationFile {
  String srv;

  public ApplicationFile(String s) {
	srv=s;
  }

  public char whichType(String a) {
	if (a.charAt(0) == 'A' || a.charAt(0) == 'B' || a.charAt(0) == 'I')
	  return 'I';
	else if (a.charAt(0) == 'P' && a.charAt(1) == 'A')
	  return 'P';
	else
	  return 'O';
  }

  public String whichYYMM(String a) {
         char type = whichType(a);
	 System.out.println("type="+type);
	   // Takes characters 2–5 of the system date as the starting month.
	   String yymm = DateInfo.sysDate().substring(2,6);
	    // On day 10 or earlier the search starts one month back.
	    if (M.ctoi(DateInfo.sysDate().substring(6)) <= 10)
		 yymm = DateInfo.previousYYMM(yymm);
	 System.out.println("yymm="+yymm);
	 Mrecord in;
	 boolean found = false;
         try {
         // Steps back one month at a time until the key is found. Any exception ends the search
         // with null, including the one thrown when an open returns null.
         while (!found) {
                 System.out.println("yymm="+yymm);
                 if (type == 'I') {
                         in = openInd(yymm);
                         found = in.equal(a);
                         in.close();
                 }
                 else {
                         in = openOrd(yymm);
                         found = in.equal(a);
                         in.close();
                 }
                 if (!found) yymm = DateInfo.previousYYMM(yymm);// not equal to a
           }
	  }catch(Exception ex) {
		return null;
	  }
         return yymm;
  }

  private Mrecord openOrd(String yymm) {
	try {
	  // Returns null when the open fails.
	  return Masic.opens("appln"+yymm+"@cunderwrite");
	} catch (Exception ex) {}
	return null;
  }

  private Mrecord openInd(String yymm) {
	try {
	  return Masic.opens("appln"+yymm+"@cunderwrite");
	} catch (Exception ex) {}
	return null;
  }

  private void msg(String s) {
	System.out.println(s);
  }
}
