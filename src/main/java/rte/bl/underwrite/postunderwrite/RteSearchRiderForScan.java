/*
 * Collects rider-offer endorsement details for the submissions whose system date equals the given
 * date string, for printing or scanning. For each submission, result finds the receipt through the
 * ordinary, industrial or whole-life receipt control file and takes the policy from the matching
 * master file. It then follows the warning, endorsement and approval files to build one row per
 * warned rider that has an endorsement. It also lists the policy's base coverage and its active
 * riders, with each rider's premium looked up through getMasterPremium. Both lists are returned
 * together in one Vector.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.master.MasterPremium;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;

public class RteSearchRiderForScan extends Mrte {
	static final long serialVersionUID = 25550720001L;
	/**
	 * Set inside result to the master file and receipt control file matched for the current
	 * submission, and overwritten on every matched submission.
	 */
	Mrecord master ;
	Mrecord receipt ;
	Mrecord enrider ;

	public RteSearchRiderForScan() {
		super();
	}

	/**
	 * Only a String is accepted, because result casts the parameter to the submission date key.
	 */
	public boolean paramOK(Object param) {
		return ( param instanceof String ) ;
	}

	public Object result(Object param) throws Exception {
		String sysDate = (String)param ;
		int i;
		Vector v 		= new Vector() ;
		Vector vrider 	= new Vector() ;

		Mrecord dsubmit_rideroffer	= CFile.opens("dsubmit_rideroffer@receipt");
		Mrecord orctrl   			= CFile.opens("orctrl@receipt") ;
		Mrecord irctrl   			= CFile.opens("irctrl@receipt") ;
		Mrecord wrctrl   			= CFile.opens("wrctrl@receipt") ;

		Mrecord name					= CFile.opens("name@mstperson") ;
		Mrecord rider					= CFile.opens("rider@mstpolicy") ;
		Mrecord ordmast				= CFile.opens("ordmast@mstpolicy") ;
		Mrecord indmast				= CFile.opens("indmast@mstpolicy") ;
		Mrecord whlmast				= CFile.opens("whlmast@mstpolicy") ;
		Mrecord endorsed				= CFile.opens("endorsed@cunderwrite") ;
		Mrecord endorsedrider 		= CFile.opens("endorsedrider@cunderwrite") ;
		Mrecord approve_rideroffer 	= CFile.opens("approve_rideroffer@cunderwrite") ;
		Mrecord address				= CFile.opens("address@mstperson") ;

		// Starts at the first submission equal to sysDate and stops as soon as the sysDate field
		// no longer matches, so only that date's submissions are read.
		for (boolean ok = dsubmit_rideroffer.equal(sysDate) ; ok && dsubmit_rideroffer.get("sysDate").equals(sysDate) ;
			ok = dsubmit_rideroffer.next() ) {

			// The three receipt/master pairs are tried in this order and the first pair where both
			// lookups succeed wins; a submission matching none is skipped before anything is
			// added.
			if ( orctrl.equal(dsubmit_rideroffer.get("rpNo")) && ordmast.equal(orctrl.get("policyNo")) ) {
				master = ordmast ;
				receipt = orctrl ;
			} else if ( irctrl.equal(dsubmit_rideroffer.get("rpNo")) && indmast.equal(irctrl.get("policyNo")) ) {
				master = indmast ;
				receipt = irctrl ;
			} else if ( wrctrl.equal(dsubmit_rideroffer.get("rpNo")) && whlmast.equal(wrctrl.get("policyNo")) ) {
				master = whlmast ;
				receipt = wrctrl ;
			} else  {
				continue ;
			} 
			System.out.println("rpNo : "+dsubmit_rideroffer.get("rpNo")+"  policyNo : "+master.get("policyNo")) ;

			String policyNo 		= master.get("policyNo") ;
			String payPeriod 		= receipt.get("payPeriod") ;
			String branch 			= master.get("branch") ;
			String rpNo 			= receipt.get("rpNo") ;
			String addr 			= "" ;
			String addr2 			= "" ;
			String zipCode			= "";

			// When the contact address is not found, the address fields stay empty strings and the
			// rows are still built.
			if ( address.equal(master.get("contactAddressID")) ) {
				String [] tmp = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon")) ;
				addr = tmp[0] ;
				addr2 = tmp[1] ;
				zipCode = address.get("zipCode") ;
			}

			String dueDate = Insure.dueDate(receipt.get("mode"),receipt.get("effectiveDate"),receipt.get("payPeriod")) ;

			// The first six characters of the due date pick which warn_rideroffer file is opened,
			// so the due date decides where the warnings come from.
			Mrecord warn_rideroffer = CFile.opens("warn_rideroffer"+dueDate.substring(0,6)+"@receipt") ;

			for (boolean ok2 = warn_rideroffer.great(policyNo+payPeriod) ; ok2 && warn_rideroffer.get("policyNo").equals(policyNo) &&
				warn_rideroffer.get("payPeriod").equals(payPeriod) ; ok2 = warn_rideroffer.next() ) {
				for (boolean ok3 = endorsed.great(policyNo) ; ok3 && endorsed.get("policyNo").equals(policyNo) ; ok3 = endorsed.next() ) {
					// A row is produced only for an endorsement with seqNo "00" whose
					// endorsedrider record, keyed by policy number, endorse number and warned
					// rider type, exists.
					if ( endorsed.get("seqNo").equals("00") && endorsedrider.equal( policyNo+endorsed.get("endorseNo")+warn_rideroffer.get("riderType") )) {
						String preName = "" ;
						if ( name.equal(master.get("nameID")) ) {
							preName = Prename.getAbb(name.get("preName")) + " " + name.get("firstName") + " " + name.get("lastName") ;
						}
						// หาร endorse letter
						String endorseLetterNo = "00000" ;
						String endorseDate = "0000000" ;
						// Later approval records overwrite earlier ones, so the last letter number
						// and print date for this endorse number win; with none, the zero defaults
						// stay.
						for (boolean ok4 = approve_rideroffer.equalGreat(endorsed.get("endorseNo")) ; ok4 && approve_rideroffer.get("endorseNo").equals(endorsed.get("endorseNo")) ; ok4=approve_rideroffer.next() ) {
							endorseLetterNo = approve_rideroffer.get("letterNo") ;
							endorseDate = approve_rideroffer.get("printDate") ;
						}

						// Row of 18 fields: policy, name, rider type, old/new sum, old/new
						// premium, endorse number, letter number, due date, pay period, branch,
						// print date, two address lines, zip code, receipt number and submission
						// date.
						v.addElement( new String[] {
								receipt.get("policyNo"),preName,endorsedrider.get("riderType"),endorsedrider.get("oldSum"),endorsedrider.get("newSum")
								,endorsedrider.get("oldPrem"),endorsedrider.get("newPrem"),endorsedrider.get("endorseNo")
								,endorseLetterNo,dueDate,payPeriod,branch,endorseDate,addr,addr2,zipCode,rpNo,dsubmit_rideroffer.get("sysDate")
								 } ) ;

						System.out.println("policyNo="+receipt.get("policyNo")+"  riderType="+endorsedrider.get("riderType")+"  oldSum="+endorsedrider.get("oldSum")+"  newSum="+endorsedrider.get("newSum")
										+"   premium : "+endorsedrider.get("newPrem")+"  "+endorsedrider.get("oldPrem")) ;

					}
				}
			}
			// Rows for base coverage have 4 fields, while rider rows below have 5, so readers of
			// vrider must not assume one length; this row is added even when no endorsement row
			// was found.
			vrider.addElement( new String[] {master.get("policyNo"),M.stou("\u00aa\u00c7."),master.get("sum"),master.get("lifePremium")} ) ;
			for (boolean ok5 = rider.great(policyNo) ; ok5 && rider.get("policyNo").equals(policyNo) ; ok5 = rider.next() ) {
				// Only riders whose status starts with 'N' or 'S' are listed; an empty status
				// would throw at charAt(0).
				if ( rider.get("riderStatus").charAt(0)=='N' || rider.get("riderStatus").charAt(0)=='S' ) {
					vrider.addElement( new String[] {rider.get("policyNo"),rider.get("riderType"),rider.get("riderSum"),M.setlen(getMasterPremium(policyNo,master.get("payPeriod"),rider.get("riderType")),9),dsubmit_rideroffer.get("sysDate")} ) ;
					System.out.println("policyNo="+rider.get("policyNo")+"   riderType="+rider.get("riderType")+"   riderPremium="+rider.get("riderPremium")+"   getMasterPremium="+getMasterPremium(policyNo,master.get("payPeriod"),rider.get("riderType"))) ;
				}
			}
		}
		// Element 0 holds the endorsement rows and element 1 the coverage rows.
		Vector vresult = new Vector() ;
		vresult.addElement(v) ;
		vresult.addElement(vrider) ;

		Vector vtmp = new Vector() ;
		// Prints each distinct policy number of the endorsement rows once, in first-seen order;
		// vtmp is not returned.
		for (i=0; i<v.size() ; i++) {
			String [] s = (String []) v.elementAt(i) ;
			if ( !vtmp.contains(s[0]) ) {
				System.out.println(s[0]) ;
				vtmp.addElement(s[0]) ;
			}
		}

		return vresult ;
	}

	/**
	 * Builds the premium table for the policy and pay period, then returns the second field of the
	 * first row in its first Vector whose first field equals riderType, or "0" when no row
	 * matches; e.g. rows {"A","120"},{"B","80"} with riderType "B" give "80".
	 */
	String getMasterPremium(String policyNo,String payPeriod,String riderType) throws Exception {
		String result = "0";
		MasterPremium mp = new MasterPremium(policyNo,payPeriod);
		mp.premiumMaster(policyNo,payPeriod);
		Vector v = mp.getValue() ;

		System.out.println("v.size() = "+v.size());
		Vector vp = (Vector) v.elementAt(0);
		System.out.println("vp.size() = "+vp.size());

		String s [] = null;

		// The labelled break leaves the search at the first match, so a later duplicate rider type
		// never replaces it.
		main:{
			for (int i=0;i<vp.size();i++) {
				s = (String [])vp.elementAt(i);
				System.out.println(s[0]+"   "+s[1]) ;
				if (s[0].equals(riderType)) {
					result = s[1];
					break main;
				}
			}
		}

		return result ;
	}

	public static void main(String[] args) {
		try {
			new RteSearchRiderForScan().result(new String[]{args[0],args[1]}) ;
		} catch( Exception e ) {
			System.out.println("Error : "+e.getMessage()) ;
		}

	}
}
