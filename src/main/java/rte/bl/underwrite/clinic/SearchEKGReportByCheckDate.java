/*
 * Builds the same nine-column EKG report rows as SearchEKGReport, but selects by ekgDate. It reads
 * every EKG file record and keeps those dated from param[0] to param[1] inclusive. For each kept
 * record it loads the insured record by reference number and applies the optional insured-type
 * filter. Its helpers take the insuredType value as an argument rather than reading a shared
 * cursor.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import layout.bean.cunderwrite.Clinic_insurednameBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectClinic_ekgfileCunderwrite;

import utility.cfile.XTempList;

public class SearchEKGReportByCheckDate extends MrteUsr
{
    String[] param = new String[4];
    CunderwriteCenter unw = new CunderwriteCenter();


 
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,4);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object result(Object o) throws Exception {

		System.out.println("============  EKG Report  =============");
		param = (String[]) o;
		String startDate = param[0];
		String endDate = param[1];
		System.out.println("start date = " + startDate);
		System.out.println("end date   = " + endDate);
		
		// "t" restricts the report to the insured type given in param[3]
		boolean b = M.cmps(param[2], "t") == 0;
		Vector v = new Vector();
		
		XTempList r = new SelectClinic_ekgfileCunderwrite().selectAll();
		r.first();
		
		
		for(boolean more = r.first();more;more = r.next()) {
				
				// Out-of-range dates are skipped with continue instead of ending the loop, so the
				// whole EKG list is always read.
				if(M.cmps(r.get("ekgDate"), startDate) <0 || M.cmps(r.get("ekgDate"), endDate)>0)
					continue;
				Record f = unw.getClinic_insuredRecordByReferenceNo(user, r.get("referenceNo"));
				// An EKG entry with no matching insured record produces no row.
				if(f != null)
					if(!b || checkInsuredType(f.get("insuredType"))){
							String[] sl = new String[9];
							sl[0] = r.get("ekgDate");
				            // The number counts only rows already added, so skipped records leave
				            // no gaps.
				            sl[1] = M.itoc(v.size() + 1);
				            sl[2] = getName(r.get("referenceNo"));
				            sl[3] = f.get("age"); 
				            sl[4] = is_Insured(f.get("insuredType"));
				            sl[5] = is_Old(f.get("insuredType"));
				            sl[6] = is_New(f.get("insuredType"));
				            sl[7] = is_Sale(f.get("insuredType"));
				            sl[8] = r.get("ekgName").trim();
				            
				       		v.addElement(sl);
				            String localDate = f.get("checkDate");
				            // getName runs a second lookup here for the log line, separate from
				            // the one that filled sl[2].
				            System.out.println(f.get("referenceNo")+ " " + getName(r.get("referenceNo"))+ " "+r.get("ekgDate"));
				            
					}
		}
		return v ;
	}

	/**
	 * Uses the same param[3] mapping as SearchEKGReport: 0 is '1', 1 is '5' to '8', 2 is '2' or
	 * '3', 3 is '4', and anything else is false. An empty str would make charAt(0) throw.
	 */
	public boolean checkInsuredType(String str)
	{
		int j = M.ctoi(param[3]);
		switch(j)
		{
		default:
			return false;

		case 0:
			return str.charAt(0) == '1';

		case 1:
			return "5678".indexOf(str.charAt(0)) >= 0;

		case 2:
			return "23".indexOf(str.charAt(0)) >= 0;

		case 3:
			return str.charAt(0) == '4';
		}
	}

	/**
	 * Returns preName+firstName, a space, then lastName, or an empty string when the reference
	 * number has no name record.
	 */
	public String getName(String refNo)
			throws Exception
	{
		Clinic_insurednameBean r = unw.getClinic_insurednameByReferenceNo(user, refNo);
		return r != null?(new StringBuffer()).append(r.getPreName().trim()).append(r.getFirstName().trim()).append(" ").append(r.getLastName().trim()).toString():"";
	}

	/**
	 * Tests the whole value, so "1" gives "Y" but any longer string gives "N".
	 */
	public String is_Insured(String str)
	{
		return str.equals("1") ? "Y":"N";
	}

	public String is_Old(String str)
	{
		return "5678".indexOf(str.charAt(0)) >= 0 ? "Y" : "N";
	}

	public String is_New(String str)
	{
		return "23".indexOf(str.charAt(0)) >= 0 ? "Y" : "N";
	}

	public String is_Sale(String str)
	{
		return str.equals("4") ? "Y" : "N";
	}

	/**
	 * Runs result with the four command-line arguments and prints the first four columns of each
	 * row.
	 */
	public static void main(String[] args)
			throws Exception
	{
		String[] s = {
				args[0], args[1], args[2], args[3]
		};
		Vector v = (Vector)(new SearchEKGReportByCheckDate()).result(s);
		for(int i = 0; i < v.size(); i++)
		{
			String as[] = (String[])v.elementAt(i);
			System.out.println(as[0] + " " + as[1] + " " + as[2] + " " + as[3]);
		}

	}

	
}
