/*
 * Lists non-'R' policies from the monthly daily files whose full policy date falls between two
 * yyyymmdd bounds. It opens the pre-underwrite, employee and sales files once. It then scans one
 * daily file per month from the start month to the end month. For each row it looks up queue date,
 * agent name and phone, and the underwriter from the month's appln file. Each match adds a
 * 17-element String array to the returned Vector.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class RteReportBCPForApprove extends Mrte {

    Mrecord emp, name, person ;

    public boolean paramOK (Object obj) {
        // Only a String array of exactly two entries, start date then end date, is accepted.
        return CheckParam.checkStringArray (obj,2);
    }

    public Object result (Object obj) throws Exception {
        String[] inputs = (String[])obj;
        String stDate = inputs[0];
        String enDate = inputs[1];
        Vector l = new Vector ();

		Mrecord preunderwrt = CFile.opens ("preunderwrt@cunderwrite");
		Mrecord emp = CFile.opens ("employee@cunderwrite");
		person = CFile.opens ("person@sales");
		name = CFile.opens ("name@sales");
		person = CFile.opens ("person@sales");
  
        boolean first;

		preunderwrt.start (1);
		name.start (1);
        person.start (1);
        
        // The months are compared as yyyymm strings and advanced with nextMonth, so a start in one
        // month and an end two months later opens three daily files.
        String tDate = stDate.substring(0,6);
        String nDate = enDate.substring(0, 6);

        while (M.cmps (tDate, nDate) <= 0) {
            Mrecord daily = CFile.opens ("daily" + tDate + "@cunderwrite");
            System.out.println ("open daily"+tDate);
            first = daily.first();
            // Only the first month positions at the start day with equalGreat; later months read
            // from their first record.
            if (tDate.equals (stDate.substring (0, 6))) first = daily.equalGreat (stDate.substring (6, 8));

			System.out.println ( "stDate : " + stDate );
            while (first) {
                if (daily.get ("policyType").charAt (0) != 'R') {
                    // The date tested is the month prefix joined to the row's policyDate, so both
                    // bounds apply even within the first and last months.
                    if ((M.cmps( tDate+daily.get ("policyDate"), stDate ) >= 0) &&
                            (M.cmps ( tDate+daily.get ("policyDate"), enDate ) <= 0)) {
						
						String [] sales = getSales (daily.get ("agent"));

						// An all-zero recDate means no pre-underwrite row exists for the
						// application.
						String recDate = "00000000";
						if (preunderwrt.equal (daily.get ("applicationNo"))) {
							recDate =  preunderwrt.get ("queueDate");
						}
												
						
						String depart = "";  
						String div = "";
						String grp = "";
						String cons = "";
						
						// When the appln file for the row's yymm does not exist, depart, div and
						// cons stay empty strings.
						if (CFile.isFileExist ("appln" + daily.get ("yymm") + "@cunderwrite")) {
							Mrecord appln = CFile.opens ("appln" + daily.get ("yymm") + "@cunderwrite");
							if (appln.equal (daily.get ("applicationNo"))) {
								cons = appln.get ("underwriter");
							}
							if (emp.equal (appln.get ("underwriter")))
								depart = emp.get ("firstName") + " " + emp.get ("lastName");
							if (emp.equal (appln.get ("underwriter")) ) {
								div = emp.get ("section");
							}
						}

						// Columns by position: branch, two fixed zero fields, queue date, policy
						// date, policy number, insured name, plan, life sum, tempRpNo, life
						// premium, agent name, agent mobile, underwriter name, an always-empty
						// group, underwriter section, underwriter code.
						l.addElement(
									new String[] { 
								  		daily.get ("branch"), 
								  		"000000", 
								  		"00000000", 

										recDate,
								  		tDate+daily.get ("policyDate"), 
								  		daily.get ("policyNo"), 
								  		daily.get ("insuredName"),
										daily.get ("planCode"), 
										daily.get ("lifeSum"), 
										daily.get ("tempRpNo"), 
										daily.get ("lifePremium"), 
										sales[0],sales[1],depart,grp,div,cons
							});
                    }
                }
                first = daily.next();
            }
            tDate = DateInfo.nextMonth (tDate);
        }
		System.out.println ( "return size : " + l.size() );
        return l;
    }

	String getSection (String salesId) {
		if (emp.equal (salesId)) return emp.get ("section");
		return "";
	}


	/**
	 * Returns the agent's abbreviated-prefix full name and mobile phone, each left as an empty
	 * string when the person or name record is not found.
	 */
	String[] getSales (String id) {
		String[] s = {"",""};
        if (person.equal (id)) {
            if (name.equal (person.get ("salesID")))
                s[0] = Prename.getAbb (name.get ("preName")) +
                       name.get ("firstName") + " " +
                       name.get ("lastName");
            if (person.equal (id))
                s[1] = person.get ("mobilePhone");
        }
		return s;
	}
   
	/**
	 * Runs result with the first two command-line arguments as start and end dates, discards the
	 * Vector and prints any error message.
	 */
	public static void main (String[] arg) {
        //create object
        try {
            RteReportBCPForApprove app = new RteReportBCPForApprove ();
            app.result (new String[] {arg[0],arg[1]});
        } catch (Exception e) {
            System.out.println ("Error " + e.getMessage ());
        }
    }
}
