/*
 * Assembles the underwriting view of one application: its summary fields, its coverage lines with
 * extra-premium figures, and its imp records, each read from the language-specific files under
 * cunderwrite. The base life coverage (non-PA plans only) and each rider not in status C become
 * Rextradetail records in livelist. For non-PA plans a parallel RriderExtra list is filled from
 * the extra file and passed to ExtraPrm2, and the results are copied back by position. Of the five
 * reply Vectors, only slots 0, 1 and 2 are filled; slots 3 and 4 stay empty.
 */
package rte.bl.underwrite.preunderwrite;

import insure.CalRiderPremium;
import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import layout.underwrite.Rextradetail;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.ExtraPrm2;
import utility.underwrite.RmainExtra;
import utility.underwrite.RriderExtra;
import utility.underwrite.UNW;

public class ExtraRetrieve2 extends Mrte {

	
	/**
	 * Expects two strings: the language suffix, which picks the file set, and the application
	 * number.
	 */
	public boolean paramOK(Object param) {
		 return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception {
		String[] check = (String[]) param;
		return retrieveExtra(check[0], check[1]);
	}

	private Vector[] retrieveExtra(String lang, String application) 
		throws Exception {
		Vector[] reply =
			{
				new Vector(),
				new Vector(),
				new Vector(),
				new Vector(),
				new Vector()};
		Mrecord appl =
			CFile.opens("cunderwrite", "appln" + lang);
		// An unknown application ends the call through exit with code 9, before any reply slot is
		// filled.
		if (!appl.equal(application))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00a4\u00d3\u00a2\u00cd"), 9);
		// Slot 0 is positional: full name, planCode, mode, payYear, mode, totalPrem, totalPaid,
		// firstPay, payDate.
		reply[0].addElement(UNW.getFullName(appl.copy()));
		reply[0].addElement(appl.get("planCode"));
		reply[0].addElement(appl.get("mode"));
		reply[0].addElement(appl.get("payYear"));
		reply[0].addElement(appl.get("mode"));
		reply[0].addElement(appl.get("totalPrem"));
		reply[0].addElement(appl.get("totalPaid"));
		reply[0].addElement(appl.get("firstPay"));
		reply[0].addElement(appl.get("payDate"));
		
		Mrecord hrid =
			CFile.opens("cunderwrite", "hrid" + lang);
		Mrecord hkbn =
			CFile.opens("cunderwrite", "hkbn" + lang);
		Mrecord exrd =
			CFile.opens("cunderwrite", "extra" + lang);

		Vector livelist = new Vector();

		// Input for ExtraPrm2 about the main plan; kbAge and kbSex keep their "00"/"M" defaults
		// unless hkbn holds this application.
		RmainExtra mr = new RmainExtra();
		mr.set("planCode", appl.get("planCode"));
		mr.set("age", appl.get("insureAge"));
		mr.set("sex", appl.get("sex"));
		mr.set("kbAge", "00");
		mr.set("kbSex", "M");
		mr.set("effectiveDate", appl.get("effectiveDate"));
		mr.set("occupation", appl.get("occupationType"));
		mr.set("mode", appl.get("mode"));
		mr.set("spouse", "N");
		mr.set("child", "N");

		Rextradetail als = new Rextradetail();
		
		// For non-PA plans the base life coverage is always the first entry of livelist.
		if (!PlanType.isPAPlan(appl.get("planCode"))) {
			als.set('0');
			als.set("riderType", RiderType.LIFE);
			als.set("riderSum", appl.get("lifeSum"));
			als.set("riderPremium", appl.get("lifePremium"));
			als.set("riderPayYear", appl.get("payYear"));
			livelist.addElement(als);
		}
		
		String insureYear = appl.get("insureYear");
		String payYear = appl.get("payYear");
		String insureAge = appl.get("insureAge");
        // A payDate of all '0' falls back to effectiveDate before it is passed to endowmentYear.
        String payDate = M.itis(appl.get("payDate"),'0') ? appl.get("effectiveDate") :appl.get("payDate");
        
		// Stays "00" when hkbn has no record, and is then passed to endowmentYear as is.
		String kbAge = "00";
		if (hkbn.equal(application)) {
			kbAge = hkbn.get("age");
			mr.set("kbAge", hkbn.get("age"));
			mr.set("kbSex", hkbn.get("sex"));
		}

		Record kb = null;
		// Scans hrid keys beyond the bare application number, stopping at the first record whose
		// applicationNo differs.
		boolean ok = hrid.great(application);
		while (ok
			&& hrid.get("applicationNo").compareTo(application) == 0) {
			if (hrid.get("status").compareTo("C") != 0) {
				Rextradetail quas = new Rextradetail();
				quas.set('0');
				quas.set("riderType", hrid.get("riderType"));
				quas.set("riderSum", hrid.get("sum"));				
				quas.set(
					"riderPremium",
					hrid.get("premium"));
 				// PA plans, and industrial plans with an Rp rider, keep insureYear; every other
 				// rider gets its year from CalRiderPremium.endowmentYear.
 				String payY = insureYear;
 
				if (!PlanType.isPAPlan(appl.get("planCode")))
				{
					if ( PlanType.isIndustrialPlan(appl.get("planCode")) && 
						 RiderType.isRp(hrid.get("riderType")))
						payY =  insureYear;
					else
					 payY = CalRiderPremium.endowmentYear( hrid.get("riderType"),
					    	insureYear,payYear,insureAge,kbAge,payDate,
							appl.get("planCode"));
				}
				quas.set("riderPayYear",payY);	
					
				// Status T marks extraYear NN, which later leaves the premium off the extra input;
				// status S marks SS.
				if ( hrid.get("status").compareTo("T") == 0)
				{
					quas.set("extraYear","NN");	
				}
				else if ( hrid.get("status").compareTo("S") == 0)
				{
					quas.set("extraYear","SS");
				}
				
				
				
				// The Kb rider is kept aside and appended after all the others, so it is last; if
				// several match, only the last one read survives.
				if (RiderType.isKb(hrid.get("riderType")))
					kb = quas.copy();
				else
					livelist.addElement(quas);
			}
			ok = hrid.next();
		}
		if (kb != null)
			livelist.addElement(kb);
		
		// PA plans return their coverage records without any extra-premium calculation.
		if (PlanType.isPAPlan(appl.get("planCode")))
		{
			for (int i = 0; i < livelist.size(); i++) {
				Record prem = (Record) livelist.elementAt(i);
				System.out.println ( "add " + prem.get("riderType"));
				reply[1].addElement(prem.getBytes());
			}
		}
		else
		{
			// Entry i of extra belongs to entry i of livelist, and the results are read back by
			// that index.
			Vector extra = new Vector();
				for (int i = 0; i < livelist.size(); i++) {
				Record prem = (Record) livelist.elementAt(i);
				// rider type padded to three characters for the extra key
				String kp= prem.get("riderType");
				// The key pads the rider type with spaces up to three characters, so "AB" becomes
				// "AB " and the lookup key is application plus "AB ".
				while(kp.length()<3)
				  kp+=" ";
			
				RriderExtra e = new RriderExtra();
				e.set('0');
				e.set("riderType", prem.get("riderType"));
				e.set("sum", prem.get("riderSum"));
				if ( prem.get("extraYear").compareTo("NN") != 0  )
				{
					e.set("premium", prem.get("riderPremium"));
				}
				e.set("payYear", prem.get("riderPayYear"));

				// When the extra file has this rider, its EM and EU rates and its year go into the
				// calculation, and a non-zero extraPremium also sets extraYear.
				if (exrd.equal(application+kp)) {
					
					String emRate = exrd.get("EmRate");
										
					exrd.get("EpFromEm");
					String eu = exrd.get("EpUnderwrt");
					if ( ! M.itis(exrd.get("extraPremium"),'0'))
						prem.set("extraYear",exrd.get("year"));
					e.set("EUYear",exrd.get("year"));
					e.set("EM", emRate);
					e.set("EU", eu);

					

					}
				
				extra.addElement(e);
			}
			System.out.println("XTRA TYPE = " + extra.size());
			// calExtra is given the main-plan data and the whole list; EMPrm and EUPrm are then
			// read back from each element.
			new ExtraPrm2(mr).calExtra(extra);
			for (int i = 0; i < livelist.size(); i++) {

				Record prem = (Record) livelist.elementAt(i);
				Record e = (Record) extra.elementAt(i);
				prem.set("extraPremium",e.get("EMPrm"));
				prem.set("extraUPremium",e.get("EUPrm"));
				// When both computed premiums are zero but the EM or EU rate (undotted) is
				// non-zero, the line is marked SS.
				if ( M.itis(prem.get("extraPremium"),'0')  
				&& M.itis(prem.get("extraUPremium"),'0')  
				&&  (!M.itis(M.undot(e.get("EM")),'0') ||  ! M.itis(M.undot(e.get("EU")),'0')))
					prem.set("extraYear","SS");
				
				System.out.println(prem.get("riderType"));
				reply[1].addElement(prem.getBytes());

			}

		}
		
				
		Mrecord imps =
			CFile.opens("cunderwrite", "imp" + lang);
		// Same prefix scan as for hrid; slot 2 gets the bytes of a copy of each imp record.
		ok = imps.great(application);
		while (ok
			&& imps.get("applicationNo").compareTo(application)
				== 0) {
			reply[2].addElement(imps.copy().getBytes());
			ok = imps.next();
		}
		return reply;
	}

	public static void main(String a[]) throws Exception {
		new ExtraRetrieve2().retrieveExtra(a[0], a[1]);
			
	}

}
