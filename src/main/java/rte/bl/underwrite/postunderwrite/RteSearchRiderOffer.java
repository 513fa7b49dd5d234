/*
 * Collects rider-offer endorsement details for submissions whose printEndorse flag is "N",
 * filtered by a type code. Each of three passes matches those submissions against a different set
 * of receipt control files: first the current files, then two year-suffixed sets. For a matched
 * submission it follows the warning, endorsement and approval files to build endorsement rows. It
 * also lists the policy's base coverage and its rider premiums. The type code's first character
 * drops GIO cancer riders ('1') or keeps only them ('2').
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.master.MasterPremium;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class RteSearchRiderOffer extends Mrte {
	static final long serialVersionUID = 25550720001L;
	Mrecord master ;
	Mrecord receipt ;
	Mrecord enrider ;

	public RteSearchRiderOffer() {
		super();
	}

	public boolean paramOK(Object param) {
		return ( param instanceof String ) ;
	}

	public Object result(Object param) throws Exception {
		String xtype = (String) param ;
		System.out.println("TYPE : "+xtype) ;
		int i;
		Vector v 		= new Vector() ;
		Vector vrider 	= new Vector() ;

		// The first four characters of the system date, passed through M.dec, name the
		// year-suffixed receipt control files opened below.
		String year = M.dec(DateInfo.sysDate().substring(0,4)) ;

		Mrecord dsubmit_rideroffer	= CFile.opens("dsubmit_rideroffer@receipt");
		Mrecord orctrl   			= CFile.opens("orctrl@receipt") ;
		Mrecord irctrl   			= CFile.opens("irctrl@receipt") ;
		Mrecord wrctrl   			= CFile.opens("wrctrl@receipt") ;
		// receipt files of the previous year
		Mrecord orctrl_year   	= CFile.opens("orctrl"+year+"@receipt") ;
		Mrecord irctrl_year   	= CFile.opens("irctrl"+year+"@receipt") ;
		Mrecord wrctrl_year   	= CFile.opens("wrctrl"+year+"@receipt") ;

		Mrecord name					= CFile.opens("name@mstperson") ;
		Mrecord rider					= CFile.opens("rider@mstpolicy") ;
		Mrecord ordmast				= CFile.opens("ordmast@mstpolicy") ;
		Mrecord indmast				= CFile.opens("indmast@mstpolicy") ;
		Mrecord whlmast				= CFile.opens("whlmast@mstpolicy") ;
		Mrecord endorsed				= CFile.opens("endorsed@cunderwrite") ;
		Mrecord endorsedrider 		= CFile.opens("endorsedrider@cunderwrite") ;
		Mrecord approve_rideroffer 	= CFile.opens("approve_rideroffer@cunderwrite") ;
		Mrecord address				= CFile.opens("address@mstperson") ;

		// Index 2 is selected once here, and every pass below rescans the same printEndorse "N"
		// submissions from the start.
		dsubmit_rideroffer.start(2) ;
		// Pass 0 uses the unsuffixed files, pass 1 the files opened above, and pass 2 applies
		// M.dec to year again and opens another set; a submission matched in several passes yields
		// rows from each.
		for ( i=0 ; i<3 ; i++ ) {
			if ( i==1 ) {
				System.out.println("1. YEAR : "+year);
				orctrl = orctrl_year;
				irctrl = irctrl_year;
				wrctrl = wrctrl_year;
			}
			else if ( i==2 ) {
				year = M.dec(year) ;
				System.out.println("2. YEAR : "+year);
				orctrl = CFile.opens("orctrl"+year+"@receipt") ;
				irctrl = CFile.opens("irctrl"+year+"@receipt") ;
				wrctrl = CFile.opens("wrctrl"+year+"@receipt") ;
			}
			for (boolean ok = dsubmit_rideroffer.great("N") ; ok && dsubmit_rideroffer.get("printEndorse").equals("N") ;
				ok = dsubmit_rideroffer.next() ) {

				System.out.println("rpNo : "+dsubmit_rideroffer.get("rpNo"));
				// The pairs are tried in this order and the first pair where both the receipt and
				// the policy are found wins; unmatched submissions are skipped.
				if( orctrl.equal(dsubmit_rideroffer.get("rpNo")) && ordmast.equal(orctrl.get("policyNo")) ) {
					master  = ordmast ;
					receipt = orctrl ;
				} else if( irctrl.equal(dsubmit_rideroffer.get("rpNo")) && indmast.equal(irctrl.get("policyNo")) ) {
					master  = indmast ;
					receipt = irctrl ;
				} else if( wrctrl.equal(dsubmit_rideroffer.get("rpNo")) && whlmast.equal(wrctrl.get("policyNo")) ) {
					master  = whlmast ;
					receipt = wrctrl ;
				} else  {
					continue ;
				}

				String policyNo 		= receipt.get("policyNo") ;
				String payPeriod 		= receipt.get("payPeriod") ;
				String branch 			= master.get("branch") ;
				String rpNo 			= receipt.get("rpNo") ;
				String addr 			= "" ;
				String addr2 			= "" ;
				String zipCode			= "";
				String tumbon			= "";

				if( address.equal(master.get("contactAddressID")) ) {
					String [] tmp = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon")) ;
					addr = tmp[0] ;
					addr2 = tmp[1] ;
					zipCode = address.get("zipCode") ;
					tumbon = address.get("tumbon");
				}
				String dueDate = Insure.dueDate(receipt.get("mode"),receipt.get("effectiveDate"),receipt.get("payPeriod")) ;
				System.out.println("dueDate : "+dueDate);
				// When no warning file exists for the due date's first six characters, the
				// submission is skipped entirely, including its coverage rows.
				if (!CFile.isFileExist("warn_rideroffer"+dueDate.substring(0,6)+"@receipt"))
					continue ;
				Mrecord warn_rideroffer = CFile.opens("warn_rideroffer"+dueDate.substring(0,6)+"@receipt") ;

				for (boolean ok2 = warn_rideroffer.great(policyNo+payPeriod) ; ok2 && warn_rideroffer.get("policyNo").equals(policyNo) &&
					warn_rideroffer.get("payPeriod").equals(payPeriod) ; ok2 = warn_rideroffer.next() ) {

					// Type '1' skips GIO cancer riders and type '2' keeps only them; any other
					// first character keeps all; an empty type string throws at charAt(0).
					if ((xtype.charAt(0)=='1' && RiderType.isGIO_Cancer(warn_rideroffer.get("riderType")) ) ||
							(xtype.charAt(0)=='2' && !RiderType.isGIO_Cancer(warn_rideroffer.get("riderType")) ) )
						continue ;
					for (boolean ok3 = endorsed.great(policyNo) ; ok3 && endorsed.get("policyNo").equals(policyNo) ; ok3 = endorsed.next() ) {
						// Only endorsements with seqNo "00" whose endorsedrider record for this
						// policy, endorse number and warned rider type exists produce a row.
						if ( endorsed.get("seqNo").equals("00") && endorsedrider.equal( policyNo+endorsed.get("endorseNo")+warn_rideroffer.get("riderType") )) {
							String preName = "" ;
							if ( name.equal(master.get("nameID")) ) {
								preName = Prename.getAbb(name.get("preName")) + " " + name.get("firstName") + " " + name.get("lastName") ;
							}
							// หาร endorse letter
							String endorseLetterNo = "00000" ;
							String endorseDate = "0000000" ;
							// The last approval record for the endorse number supplies the letter
							// number and print date; with none, the zero defaults stay.
							for (boolean ok4 = approve_rideroffer.equalGreat(endorsed.get("endorseNo")) ; ok4 && 
								approve_rideroffer.get("endorseNo").equals(endorsed.get("endorseNo")) ; ok4=approve_rideroffer.next() ) {
								endorseLetterNo = approve_rideroffer.get("letterNo") ;
								endorseDate = approve_rideroffer.get("printDate") ;
							}
							// Unlike dueDate, which uses the receipt's fields, this second due
							// date is taken from the master record's pay period, mode and
							// effective date.
							String dueDate2 = findDueDate(master.get("payPeriod"),master.get("mode"),master.get("effectiveDate")) ;
							// Same 18 fields as in the scan search, plus the master-based due
							// date, the tumbon and the insured age, for 21 in all.
							v.addElement( new String[] {
									receipt.get("policyNo"),preName,endorsedrider.get("riderType"),endorsedrider.get("oldSum"),endorsedrider.get("newSum")
									,endorsedrider.get("oldPrem"),endorsedrider.get("newPrem"),endorsedrider.get("endorseNo")
									,endorseLetterNo,dueDate,payPeriod,branch,endorseDate,addr,addr2,zipCode,rpNo,dsubmit_rideroffer.get("sysDate")
									,dueDate2,tumbon,master.get("insuredAge")
									} ) ;
								
							System.out.println("1. policyNo="+receipt.get("policyNo")+"  riderType="+endorsedrider.get("riderType")+"  oldSum="+endorsedrider.get("oldSum")+"  newSum="+endorsedrider.get("newSum")
											+"   premium : "+endorsedrider.get("newPrem")+"  "+endorsedrider.get("oldPrem")) ;

						}
					}
				}
				// This base-coverage row has 4 fields and is added for every submission that
				// reaches this point, whether or not any endorsement row was found; it is not
				// filtered by type.
				vrider.addElement( new String[] {policyNo,M.stou("ชว."),master.get("sum"),master.get("lifePremium")} ) ;
				for (boolean ok5 = rider.great(policyNo) ; ok5 && rider.get("policyNo").equals(policyNo) ; ok5 = rider.next() ) {
					// Riders get the same type filter as the warnings, then only statuses starting
					// with 'N' or 'S' are listed.
					if ((xtype.charAt(0)=='1' && RiderType.isGIO_Cancer(rider.get("riderType")) ) ||
								(xtype.charAt(0)=='2' && !RiderType.isGIO_Cancer(rider.get("riderType")) ) )
						continue ;
					if ( rider.get("riderStatus").charAt(0)=='N' || rider.get("riderStatus").charAt(0)=='S' ) {
						vrider.addElement( new String[] {rider.get("policyNo"),rider.get("riderType"),rider.get("riderSum"),M.setlen(getMasterPremium(policyNo,master.get("payPeriod"),rider.get("riderType")),9),dsubmit_rideroffer.get("sysDate")} ) ;
						System.out.println("2. policyNo="+rider.get("policyNo")+"   riderType="+rider.get("riderType")+"   riderPremium="+rider.get("riderPremium")+"   getMasterPremium="+getMasterPremium(policyNo,master.get("payPeriod"),rider.get("riderType"))) ;
					}
				}
			}
		}
		System.out.println("v : "+v.size()) ;
		System.out.println("vrider : "+vrider.size()) ;

		// Element 0 holds the endorsement rows and element 1 the coverage rows.
		Vector vresult = new Vector() ;
		vresult.addElement(v) ;
		vresult.addElement(vrider) ;

		Vector vtmp = new Vector() ;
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
	 * Returns the premium paired with riderType in the first table of the policy's premium data,
	 * or "0" when no row matches; it is called twice per listed rider, once for the row and once
	 * for the log line.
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

	/**
	 * For the first pay period "0101" the effective date itself is the due date, e.g.
	 * effectiveDate "2550101" is returned unchanged; any other period is computed from mode and
	 * effective date.
	 */
	String findDueDate(String payPeriod,String mode,String effectiveDate) {
		if ( payPeriod.compareTo("0101") == 0 ) {	// ตรวจสอบกรณีเบี้ยแรก
			return effectiveDate ;
		} else {
			return Insure.dueDate(mode,effectiveDate,payPeriod) ;
		}
	}
	
	public static void main(String[] args) {
		try {
			// The first command-line argument is used as the type code.
			new RteSearchRiderOffer().result(args[0]) ;
		} catch( Exception e ) {
			System.out.println("Error : "+e.getMessage()) ;
		}

	}
}
