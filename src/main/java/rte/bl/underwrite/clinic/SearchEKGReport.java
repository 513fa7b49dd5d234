/*
 * Builds EKG report rows for insured checkups whose checkDate lies between param[0] and param[1].
 * It reads clinic_insured records through CunderwriteCenter starting at the start date, optionally
 * filters them by insured type, and fetches each record's EKG entry by reference number. Each
 * match yields a nine-column row. The helper methods read the current record of the shared
 * iFileSel cursor, so they give meaningful answers only while result's loop is positioned on a
 * record.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import layout.bean.cunderwrite.Clinic_insurednameBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.cfile.XTempList;

public class SearchEKGReport extends MrteUsr
{
    /**
     * Set in result and read by checkInsuredType, getName and the is_ methods, which all refer to
     * its current record.
     */
    XTempList iFileSel;
    String[] param = new String[4];
    CunderwriteCenter unw = new CunderwriteCenter();


 
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,4);
	}

	@Override
	public Object result(Object o) throws Exception {
      System.out.println("============  XrayReport  =============");
      param = (String[]) o;
      System.out.println("start date = " + param[0]);
      System.out.println("end date   = " + param[1]);
      
		// "t" restricts the report to the insured type given in param[3]
		boolean b = M.cmps(param[2], "t") == 0;
		Vector v = new Vector();
		iFileSel = unw.selectClinic_insuredByCheckdate(param[0]);
		// The loop stops at the first record whose checkDate is after param[1], not merely
		// skipping it.
		for(boolean first = iFileSel.first();first && M.cmps(iFileSel.get("checkDate"), param[1]) <= 0;first = iFileSel.next()) {
				if(b && !checkInsuredType())
					continue;
				Record r = unw.getClinic_ekgfileRecordByReferenceNo(user, iFileSel.get("referenceNo"));
				// Insured records with no EKG file entry produce no row.
				if(r == null)
					continue;
				String[] sl = new String[9];
				sl[0] = r.get("ekgDate");
	            // The sequence number is the count of rows already added plus one, so numbering
	            // stays continuous across skipped records.
	            sl[1] = M.itoc(v.size() + 1);
	            sl[2] = getName();
	            sl[3] = iFileSel.get("age"); 
	            sl[4] = is_Insured();
	            sl[5] = is_Old();
	            sl[6] = is_New();
	            sl[7] = is_Sale();
	            sl[8] = r.get("ekgName").trim();
	            
	       		v.addElement(sl);
	            String localDate = iFileSel.get("checkDate");
	            System.out.println(iFileSel.get("referenceNo")+ " " + getName()+ " "+r.get("ekgDate"));
	            
		}
		return v ;
	}

	/**
	 * Maps param[3] to insured-type groups: 0 is type '1', 1 is '5' to '8', 2 is '2' or '3', 3 is
	 * '4'. Any other value returns false, so a "t" report with such a value comes back empty.
	 * These are the same groups as the is_ columns.
	 */
	public boolean checkInsuredType()
	{
		int j = M.ctoi(param[3]);
		switch(j)
		{
		default:
			return false;

		case 0:
			return iFileSel.get("insuredType").charAt(0) == '1';

		case 1:
			return "5678".indexOf(iFileSel.get("insuredType").charAt(0)) >= 0;

		case 2:
			return "23".indexOf(iFileSel.get("insuredType").charAt(0)) >= 0;

		case 3:
			return iFileSel.get("insuredType").charAt(0) == '4';
		}
	}

	public String getName()
			throws Exception
	{
		Clinic_insurednameBean r = unw.getClinic_insurednameByReferenceNo(user, iFileSel.get("referenceNo"));
		// Formats the name as preName and firstName joined with no space, then a space and
		// lastName. It returns an empty string when no name record exists.
		return r != null?(new StringBuffer()).append(r.getPreName().trim()).append(r.getFirstName().trim()).append(" ").append(r.getLastName().trim()).toString():"";
	}

	public String is_Insured()
	{
		// Compares the whole field, so only exactly "1" gives "Y", whereas is_Old and is_New test
		// just the first character.
		return iFileSel.get("insuredType").equals("1") ? "Y":"N";
	}

	public String is_Old()
	{
		return "5678".indexOf(iFileSel.get("insuredType").charAt(0)) >= 0 ? "Y" : "N";
	}

	public String is_New()
	{
		return "23".indexOf(iFileSel.get("insuredType").charAt(0)) >= 0 ? "Y" : "N";
	}

	public String is_Sale()
	{
		return iFileSel.get("insuredType").equals("4") ? "Y" : "N";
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
		Vector v = (Vector)(new SearchEKGReport()).result(s);
		for(int i = 0; i < v.size(); i++)
		{
			String as[] = (String[])v.elementAt(i);
			System.out.println(as[0] + " " + as[1] + " " + as[2] + " " + as[3]);
		}

	}

	
}
