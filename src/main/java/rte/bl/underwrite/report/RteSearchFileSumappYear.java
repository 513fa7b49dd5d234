/*
 * Copies every record of one yearly sumapp file whose type field matches a given value into a
 * temporary file keyed on month, type and branch. It then hands that file to RteRpt.recToTemp
 * under the requested report name and records a report status. makeReport reads four positional
 * arguments: server, report name, year and type. startSearch creates temp, so it must run before
 * makeReport touches temp.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class RteSearchFileSumappYear implements UnwRpt
{
 Mrecord sapp;
 TempMasicFile temp;
 /**
  * arg must hold at least four entries, or a missing index throws ArrayIndexOutOfBoundsException.
  * The year is appended as text, so year Y opens sumappY@cunderwrite.
  */
 public void makeReport(String[] arg) throws Exception {
  System.out.println("== RteSearch File @sumapp yyyy ==");
  System.out.println("args length = " + arg.length);
  String appserv   = arg[0];
  String filename  = arg[1];

  System.out.println("appserv  = "+appserv);
  System.out.println("filename = "+filename);

  String year = arg[2];
  String type = arg[3];
  sapp = CFile.opens("sumapp"+year+"@cunderwrite");
  System.out.println("open file = sumapp"+year+"@cunderwrite");
  startSearch(type);
  // Status 2 marks an empty result; status 1 is written after the copy only when rows were found.
  if (temp.fileSize()==0) RteRpt.insertReportStatus(appserv, filename, 2);
  System.out.println("size -->" + temp.fileSize());

  RteRpt.recToTemp(temp,filename);

  System.out.println("write record -------complete--------");
  if (temp.fileSize()!=0) RteRpt.insertReportStatus(appserv, filename, 1);
  System.out.println("write report status --------complete---------");

 }
 /**
  * Each call replaces temp with a fresh file laid out like sapp, so results never carry over. The
  * scan walks sapp from first to last and inserts a copy of each record whose type compares equal
  * to the argument under M.cmps.
  */
 private void startSearch(String type) throws Exception {
	  //build temp
	  temp = new TempMasicFile("rptcunw", sapp.layout());
   System.out.println("build temp file -----------");
  	  temp.keyField(true, true, new String[] {"month", "type", "branch"} );
      temp.buildTemp();
    System.out.println("start search to temp");
  	  for (boolean found = sapp.first(); found; found = sapp.next()) {
  	  	 if (M.cmps(sapp.get("type"), type) == 0)
  	  		 temp.insert( sapp.copy());
  	  }
 }

}
