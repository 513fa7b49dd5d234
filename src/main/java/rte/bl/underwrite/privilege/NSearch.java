/*
 * Searches sales either by one ID or by first- and last-name prefixes, then sorts each hit into
 * main privilege sale, sub sale, or neither, and keeps rows by three Y/N flags. result builds rows
 * in two passes. The first pass collects ten-string rows into searchResult. The second pass fills
 * columns 6 to 9 from privilege_mainsale or privilege_subsale and chooses which rows to return.
 * main runs one sample name search and prints each row.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class NSearch extends Mrte {
//***************************************************************************************************************************
  public static void main(String[] a){
    try {
      String ID =                                       null;
      String firstName =          M.stou("\u00ca\u00d8");   //S
      String lastName =           M.stou("\u00c1\u00b3\u00d5");   //M
      String mainFlag =                                "Y";   //R
      String subFlag =                                 "Y";   //R
      String mFlag =                                   "N";   //R

      // The array order must match the pickUp indices read in result: ID, first name, last name,
      // then the three flags.
      Vector result =  (Vector)(new NSearch().result(new String[]{ID,firstName,lastName,mainFlag,subFlag,mFlag}));

      System.out.println("SIZE = "+ result.size());
      for (int i=0; i<result.size(); i++) {
        String[] record = (String[]) result.get(i);
        for (int j=0; j<record.length; j++)
          System.out.print(record[j]+" : ");
        System.out.println("");
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
//***************************************************************************************************************************
  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param,0);
  }

  /**
   * Searches sales by ID or by name and marks their privilege membership
   * @param param  String[]{ID, firstName, lastName, mainFlag, subFlag, mFlag}
   * @return Vector of search result
   * @exception Exception
   */
  public Object result(Object param) throws Exception {
    String[] pickUp = (String[])param;
    String ID =                      pickUp[0];
    // Only the names are trimmed; the ID is used exactly as given.
    String firstName =               pickUp[1]==null?null:pickUp[1].trim();
    String lastName =                pickUp[2]==null?null:pickUp[2].trim();
    // A flag is true only for exactly "Y"; any other value, such as "N" or "y", counts as false.
    boolean mainFlag =               pickUp[3].compareTo("Y")==0;
    boolean subFlag =                pickUp[4].compareTo("Y")==0;
    boolean mFlag =                  pickUp[5].compareTo("Y")==0;

    Vector searchResult = new Vector();

    // Pass 1 reads the current name and person tables and tags rows "N"; pass 2 reads the old
    // tables and tags rows "O" in column 5.
    for(int rNo = 1; rNo <=2 ; rNo++) {
      Mrecord name = CFile.opens("sales", rNo==1?"name":"oldname");
      Mrecord person = CFile.opens("sales",rNo==1?"person":"oldperson");
      String msg = rNo==1?"N":"O";

      if(ID==null) {
        // Name search runs only on pass 1, so the old tables contribute only to searches by ID.
        if (rNo != 2) {
          System.out.println("Search By Name : 1");
          // Scans by the longer prefix and uses the shorter one only as a filter. For first name
          // "ab" and last name "c", the scan uses index 2 seeded with "ab", and last names are
          // checked for "c".
          if(firstName.length()>lastName.length()) {
            System.out.println("Search By Name : 2");
            name.start(2);
            // The loop stops at the first key whose trimmed first name no longer starts with the
            // prefix.
            for (boolean execute = name.equalGreat(firstName); execute && name.get("firstName").trim().startsWith(firstName); execute= name.next()) {
              // person.equal both filters out names with no person row and positions person so its
              // fields can be read below.
              if(name.get("lastName").trim().startsWith(lastName) && person.equal(name.get("salesID"))) {
                // Row layout: salesID, personID, pre, first and last name, N/O tag, type "O",
                // project "000", status "N", main salesID null; the second pass may overwrite the
                // last four.
                searchResult.add(new String[]{person.get("salesID"),person.get("personID"),name.get("preName"),name.get("firstName"),name.get("lastName"),msg,"O","000","N",null});
              }
            }
          } else {
            System.out.println("Search By Name : 3");
            name.start(3);
            for (boolean execute = name.equalGreat(lastName); execute && name.get("lastName").trim().startsWith(lastName); execute= name.next()) {
              if(name.get("firstName").trim().startsWith(firstName) && person.equal(name.get("salesID"))) {
                searchResult.add(new String[]{person.get("salesID"), person.get("personID"), name.get("preName"), name.get("firstName"), name.get("lastName"), msg, "O", "000", "N", null});
              }
            }
          }
        }
      } else {
        System.out.println("Search By ID : 1");
        person.start(1);
        if(person.equal(ID)) {
          System.out.println("EQU");
          // The name row is fetched through the person's nameID.
          if (name.equal(person.get("nameID"))) {
            System.out.println("Search By ID : 2");
            searchResult.add(new String[]{person.get("salesID"), person.get("personID"), name.get("preName"), name.get("firstName"), name.get("lastName"), msg, "O", "000", "N", null});
          }
        }
      }
    }

    System.out.println("TOTAL SIZE : "+ searchResult.size()+" "+mainFlag +" "+subFlag);

    Vector result = new Vector();
    Mrecord mainSale =CFile.opens("cunderwrite","privilege_mainsale");
    Mrecord subSale = CFile.opens("cunderwrite","privilege_subsale");

    for(int i=0; i<searchResult.size(); i++) {
      String[] record = (String[]) searchResult.get(i);
      String dep = record[0];

      System.out.println("Search info  "+ dep);
      // Rows with a blank personID, or where M.itis(personID,'0') holds, are dropped whatever the
      // flags.
      if(record[1].trim().length()==0||M.itis(record[1], '0')) continue;

      // equalGreat followed by an exact salesID compare makes this an exact match; the row becomes
      // type M and takes the project, status and salesID from its own main-sale row.
      if(mainSale.equalGreat(dep)&&(mainSale.get("salesID").compareTo(dep)==0)) {
        System.out.println("EQU 2 "+ mainFlag +" " +record[1]);
        record[6]="M";
        record[7]=mainSale.get("projectNo");
        record[8]=mainSale.get("status");
        record[9]=mainSale.get("salesID");
        if(mainFlag) {
          result.add(record);
        }
      } else if(subSale.equal(dep)&&mainSale.equalGreat(subSale.get("parentSalesID"))&&(mainSale.get("salesID").compareTo(subSale.get("parentSalesID"))==0)) {
        System.out.println("EQU 3");
        record[6]="S";
        record[7]= mainSale.get("projectNo");
        record[8]= mainSale.get("status");
        record[9]= mainSale.get("salesID");

        if(subFlag) {
          result.add(record);
        }
      } else {
        // Rows that are neither main nor sub keep type "O" and are returned only when mFlag is
        // set.
        if(mFlag) {
          result.add(record);
        }
      }
    }
    return result;
  }
}
