/*
 * Checks one application by its number against the underwriting application file chosen by a
 * policy suffix. The suffix is the first argument and the application number is the second. It
 * exits with status 9 when the number is not found, then opens the name, address and other record
 * files that carry the same suffix.
 */
package rte.bl.underwrite.checkapp;

import insure.PlanType;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class CheckAppln extends Mrte {
 public static void main(String[] args) {
  try {
   CheckAppln checkAppln = new CheckAppln();
   checkAppln.result(args);
  }
  catch (Exception e) {
   System.out.println("Exception = " + e.getMessage());
  }
 }

 public boolean paramOK(Object param) {
  return CheckParam.checkStringArray(param, 2);
 }

 public Object result(Object param) throws Exception {
  String[] tmp = (String[]) param;
  String tmppol = tmp[0];
  String appno = tmp[1];
  // The file name is "appln" plus the first argument, so a suffix of "X1" opens "applnX1". Each
  // file opened below is named with the same suffix.
  Mrecord tunwapp = CFile.opens("cunderwrite", "appln" + tmppol);

  // equal looks up the application number as a key and reports whether it was found; when it is
  // not, exit is called with status 9.
  if (!tunwapp.equal(appno)) {
   exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"), 9);
  }
  CFile.opens("cunderwrite", "name" + tmppol);
  CFile.opens("cunderwrite", "adr" + tmppol);
  CFile.opens("cunderwrite", "hrid" + tmppol);
  CFile.opens("cunderwrite", "hdpd" + tmppol);
  CFile.opens("cunderwrite", "hkbn" + tmppol);

   if (PlanType.isIndustrialPlan(tunwapp.get("planCode")) || PlanType.isPAPlan(tunwapp.get("planCode"))) {

   }


  return null;
 }

}
