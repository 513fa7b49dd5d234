/*
 * Finds the policies linked to one application number in a monthly history file,
 * his<yymm>@cunderwrite, and returns the holder reference IDs and birth dates for them. getApp
 * scans the history rows for the application and skips rows whose index ends in N or whose
 * infoType is not I, O or W. For each row it keeps, it reads the policy master file chosen by
 * infoType using the first eight characters of the index, then calls getPerson to go from the name
 * ID to the person. Values from all kept rows are joined with commas into four parallel lists,
 * which result returns as a Vector.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class SearchApp extends Mrte
{
  /**
   * Kept as fields so getPerson can use the person and name files opened in getApp, so getApp must
   * open them before any getPerson call.
   */
  Mrecord  historyRecord,
           individualMastRecord,
           ordinaryMastRecord,
           wholeLifeMastRecord,
           personRecord,
           nameRecord;

  /**
   * Recreated on every result call, so an instance holds the output of one search at a time and
   * should not serve overlapping calls.
   */
  Vector results;

  public boolean paramOK(Object a) {
    System.out.println("paraok");
    // result passes element 0 as the application number and element 1 as yymm.
    return CheckParam.checkStringArray(a,2);
  }

  public Object result(Object a) throws Exception
  {
    results = new Vector();
    System.out.println("----------> SearchApp");
    String[] param = (String[])a;
    System.out.println("beforegetApp");
    getApp(param[0],param[1]);
    System.out.println("before return -"+ results.size());
    return results;
  }


  /**
   * Both lookups must match, name to personID and then person, or two empty strings come back
   * instead of the reference ID and birth date.
   */
  String[] getPerson(String nameid){

    if ( ( nameRecord.equal(nameid) ) && ( personRecord.equal( nameRecord.get("personID") ) ) ){
      return new String[] {personRecord.get("referenceID"),personRecord.get("birthDate")};
    } else {
      return new String[] {"",""};
    }

  }

  void getApp(String appno,String yymm) throws Exception {

    System.out.println("open --> yymm = "+yymm);

    System.out.println("appNo"+appno);
    historyRecord = CFile.opens("his"+yymm+"@cunderwrite");
    personRecord = CFile.opens("person@mstperson");
    nameRecord = CFile.opens("name@mstperson");
    String[] str = new String[5];
    int count = 0;
    int foundApp = 0;
    // The loop count advances on every row, including skipped rows; the first row kept fills the
    // slots while str[2] is still null.
    for ( boolean key  = historyRecord.equalGreat(appno) ;  ( key ) && ( appno.compareTo(historyRecord.get("applicationNo"))==0) ; key=historyRecord.next() ,count++){
      System.out.println("---------------------count"+count);
      String indexno = historyRecord.get("index");
      // This takes the text from the last non-blank character to the end, assuming no leading
      // blanks, so "12345678N  " gives "N  "; an all-blank index makes substring(-1) throw.
      String rlastIndex = indexno.substring(indexno.trim().length()-1);
      if (M.cmps(rlastIndex,"N")!=0) {
        System.out.println("INFoTPYE"+historyRecord.get("infoType"));
        // These zero defaults remain only when the master lookup fails, whereas a found policy
        // with no person record yields empty strings from getPerson.
        String refno  = "0000000000000";
        String birthDate  = "00000000";
        String infoType = historyRecord.get("infoType").trim();
        System.out.println("111111111111");
        // Rows with any other infoType add nothing to the lists, even though they still advance
        // count.
        if ( ( infoType.compareTo("I") == 0 ) || ( infoType.compareTo("O") == 0 ) || ( infoType.compareTo("W") == 0 ) ) {
          System.out.println("2222222222------"+infoType);
          if ( infoType.compareTo("I") == 0 ) {

            // An index shorter than eight characters would make substring(0,8) throw here and in
            // the O and W branches below.
            individualMastRecord = CFile.opens("indmast@mstpolicy");
            if ( individualMastRecord.equal( historyRecord.get("index").substring(0,8) ) ) {
              // foundApp is never reset, so once any master row matches it stays 1 for the
              // remaining rows.
              foundApp = 1;
              String[] newstr   = getPerson(individualMastRecord.get("nameID"));
              refno     = newstr[0];
              birthDate = newstr[1];
              System.out.println("InLoop I---"+refno);
            }

          } else if (  infoType.compareTo("O") == 0 ) {

            ordinaryMastRecord = CFile.opens("ordmast@mstpolicy");
            if ( ordinaryMastRecord.equal( historyRecord.get("index").substring(0,8) ) ) {
              foundApp = 1;
              String[] newstr   = getPerson(ordinaryMastRecord.get("nameID"));
              refno     = newstr[0];
              birthDate = newstr[1];
              System.out.println("InLoop O---"+refno);
            }

          } else if (  infoType.compareTo("W") == 0 ) {

            wholeLifeMastRecord = CFile.opens("whlmast@mstpolicy");
            if ( wholeLifeMastRecord.equal( historyRecord.get("index").substring(0,8) ) ) {
              foundApp = 1;
              String[] newstr   = getPerson(wholeLifeMastRecord.get("nameID"));
              refno     = newstr[0];
              birthDate = newstr[1];
              System.out.println("InLoop w---"+refno);
            }

          }
          System.out.println("COUNT==="+count);
          // str[2] is null only until the first kept row, so that row fills all slots and every
          // later row falls through to the append branch.
          if ( ( str[2] == null ) || ( ( str[2] == null ) && ( str[3] == null ) && ( foundApp != 0 ) ) ) {
            System.out.println("\u00bb\u00c3\u00d0\u00e0\u00b4\u00e7\u00b9 ");
            str[0] = historyRecord.get("applicationNo");
            str[1] = historyRecord.get("infoType");
            str[2] = historyRecord.get("index").substring(0,8);
            str[3] = refno;
            str[4] = birthDate;

          } else {

            System.out.println("COUNT in else==="+count);
            str[1] = str[1] + "," + historyRecord.get("infoType");
            str[2] = str[2] + "," + historyRecord.get("index").substring(0,8);
            str[3] = str[3] + "," + refno;
            str[4] = str[4] + "," + birthDate;

          }
          System.out.println(" AFTER EXIT LOOP count = "+count+ str[2] );
        }
      }

    }
    // The output order is reference IDs, policy indexes, birth dates and info types, and an empty
    // Vector means no history row was kept.
    if ( ( count != 0 ) && ( str[2] != null ) && ( str[3] != null ) ) {
      results.addElement( str[3] );
      results.addElement( str[2] );
      results.addElement( str[4] );
      results.addElement( str[1] );
      System.out.println("STR3*****"+str[3]);
      System.out.println("STR2*****"+str[2]);
    }
    System.out.println("End of RTE v.size() = "+results.size());
  }
}
