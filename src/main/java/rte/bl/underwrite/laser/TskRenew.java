/*
 * Lists policy numbers for renewal printing. For each portbook record flagged as a region branch,
 * it scans a daily file and collects the policyNo of every record whose region code, policy type
 * and policy date, joined together, equal a search prefix. The first six characters of the
 * parameter pick the daily file, and the rest is appended to the region code and the letter R.
 */
package rte.bl.underwrite.laser;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class TskRenew extends Mrte
{
 public static void main (String ss[])
 {
  try
  {
   Vector	x = (Vector) new TskRenew().result(ss[0]);

   System.out.println("SIZE = "+x.size());
   for (int i=0;i<x.size();i++) System.out.print(x.get(i).toString()+"\r");
  }
  catch (Exception E)
  {
   System.out.println("Exception = "+E.getMessage());
  }
 }

 public boolean paramOK	(Object param) { return param instanceof String;  }
 public Object result		(Object param) throws Exception
 {
  String		key = param.toString();
  Mrecord	portbook = CFile.opens("cunderwrite","portbook"),
			daily = CFile.opens("cunderwrite","daily"+key.substring(0,6));
  Vector	v = new Vector();

  for (boolean eof=portbook.first();eof;eof=portbook.next())
   if (portbook.get("isRegionBranch").compareTo("Y")==0)
   {
    // With key 2401150115, region code 12 gives the prefix 12R0115, which a record with region 12,
    // policy type R and policy date 0115 matches.
    String region = portbook.get("regionCode")+"R"+key.substring(6);

    // The scan stops at the first record whose joined fields differ from the prefix, or at the end
    // of the file.
    for (eof=daily.equalGreat(region);
	 eof&&(daily.get("regionCode")+daily.get("policyType")+daily.get("policyDate")).
	      compareTo(region)==0;
	 eof = daily.next()) v.add(daily.get("policyNo"));
   }

  return v;
 }
}
