/*
 * Builds rider-offer report rows for one policy whose receipt was submitted on a given pay date.
 * result walks the dsubmit_rideroffer records for that date and matches each receipt number
 * against the orctrl, irctrl and wrctrl control files and the ordmast, indmast and whlmast
 * masters. It stops at the first receipt of the requested policy. For that receipt, the monthly
 * warn_rideroffer file, the endorsement files and the approval file give the offer rows, and the
 * rider file gives the current rider rows. The scan runs twice, first with the plain control files
 * and then with the pyear-suffixed ones.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.master.MasterPremium;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class RteSearchRiderOfferByDate extends Mrte {

	static final long serialVersionUID = 25550720001L;
	/**
	 * master and receipt are set together by the matching step in result and point at the master
	 * and the control record of the same family; every later read in that iteration goes through
	 * them.
	 */
	Mrecord master, receipt, enrider;

	/**
	 * Expects a String array of exactly two entries: the policy number, then the pay date.
	 */
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj,2);
	}
	
	public Object result (Object obj) throws Exception {
		String [] str = (String[])obj;
		String policyNo = str[0];
		String payDate = str[1];
		
		// pyear comes from the first four characters of the system date passed through M.dec, and
		// it names the second set of control files.
		String pyear = DateInfo.sysDate().substring(0,4);
		pyear = M.dec(pyear);
		
		Vector v = new Vector();
		Vector vrider = new Vector();
		
		Mrecord dsubmit = CFile.opens("dsubmit_rideroffer@receipt");
		Mrecord orctrl = CFile.opens("orctrl@receipt");
		Mrecord irctrl = CFile.opens("irctrl@receipt");
		Mrecord wrctrl = CFile.opens("wrctrl@receipt");
		Mrecord orctrl2 = CFile.opens("orctrl"+pyear+"@receipt");
		Mrecord irctrl2 = CFile.opens("irctrl"+pyear+"@receipt");
		Mrecord wrctrl2 = CFile.opens("wrctrl"+pyear+"@receipt");
		Mrecord name = CFile.opens("name@mstperson");
		Mrecord rider = CFile.opens("rider@mstpolicy");
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord indmast = CFile.opens("indmast@mstpolicy");
		Mrecord whlmast = CFile.opens("whlmast@mstpolicy");
		Mrecord endorsed = CFile.opens("endorsed@cunderwrite");
		Mrecord enrider = CFile.opens("endorsedrider@cunderwrite");
		Mrecord approve = CFile.opens("approve_rideroffer@cunderwrite");
		Mrecord addr = CFile.opens("address@mstperson");

		System.out.println("YEAR : "+DateInfo.sysDate().substring(0,4));
		
		// Pass 0 uses the plain control files; pass 1 swaps in the pyear ones and rescans dsubmit
		// from the pay date.
		for (int i=0; i<2; i++) {
			if (i==1) {
				System.out.println("YEAR : "+pyear);
				orctrl = orctrl2;
				irctrl = irctrl2;
				wrctrl = wrctrl2;
			}
			// Only dsubmit records whose sysDate equals payDate are visited; the loop ends at the
			// first record with a different date.
			boolean ok = dsubmit.equal(payDate);
			while (ok && dsubmit.get("sysDate").equals(payDate)) {
				// The three families are tried in order, and the first whose control file holds
				// rpNo and whose master holds that record's policyNo wins; a receipt found in none
				// is skipped.
				if (orctrl.equal(dsubmit.get("rpNo")) && ordmast.equal(orctrl.get("policyNo"))) {
					master = ordmast;
					receipt = orctrl;
				}
				else if (irctrl.equal(dsubmit.get("rpNo")) && indmast.equal(irctrl.get("policyNo"))) {
					master = indmast;
					receipt = irctrl;
				}
				else if (wrctrl.equal(dsubmit.get("rpNo")) && whlmast.equal(wrctrl.get("policyNo"))) {
					master = whlmast;
					receipt = wrctrl;
				}
				else {ok=dsubmit.next(); continue;	}		
				System.out.println("rpNo : "+dsubmit.get("rpNo")+"  policyNo : "+master.get("policyNo"));
				// Receipts of other policies are passed over without further work.
				if (!policyNo.equals(master.get("policyNo"))) {ok=dsubmit.next(); continue;}
				System.out.println("POL. " + master.get("policyNo"));
				// payPeriod and rpNo are read from the matched receipt control record.
				String payPeriod = receipt.get("payPeriod");
				String branch = master.get("branch");
				String rpNo = receipt.get("rpNo");
			
					
				//Address Finding
				String[] address = {"",""};
				String zipCode = "";
				String tumbon = "";
				if (addr.equal(master.get("contactAddressID"))) {
					address = AddressFnc.format2LineAddress(addr.get("address"),addr.get("tumbon"));
					zipCode = addr.get("zipCode");
					tumbon = addr.get("tumbon");	
				}
					
					
				//Loadfile warn_rideroffer
				
				String dueDate = Insure.dueDate(receipt.get("mode"),receipt.get("effectiveDate"),receipt.get("payPeriod"));
				// The warn file is chosen by the first six characters of the due date computed
				// from the receipt's mode, effective date and pay period.
				Mrecord warn = CFile.opens("warn_rideroffer"+dueDate.substring(0,6)+"@receipt");
				
				// Walks only this policy's warn records for the receipt's pay period, and each one
				// triggers a full pass over the policy's endorsements.
				for (boolean wok = warn.great(policyNo+payPeriod); wok && warn.get("policyNo").equals(policyNo) && warn.get("payPeriod").equals(payPeriod); wok = warn.next()) {
					
					for (boolean eok = endorsed.great(policyNo); eok && endorsed.get("policyNo").equals(policyNo); eok = endorsed.next()) { 
						// An offer row needs an endorsement with seqNo 00 and an endorsedrider
						// record keyed by policy number, endorsement number and the warn record's
						// rider type.
						if(endorsed.get("seqNo").equals("00") && enrider.equal(policyNo+endorsed.get("endorseNo")+warn.get("riderType"))) {
							//Name finding
							String insuredName = "";							
							if (name.equal(master.get("nameID"))) {
								insuredName = Prename.getAbb(name.get("preName"))+" "+name.get("firstName")+" "+name.get("lastName");
							}
							//approve loading
							String letterNo = "00000";
							String printDate = "0000000";
							// When several approval records share the endorsement number, the last
							// one read supplies letterNo and printDate; with none, the zero-filled
							// defaults stay.
							boolean aok = approve.equalGreat(endorsed.get("endorseNo"));							
							while(aok && approve.get("endorseNo").equals(endorsed.get("endorseNo"))) {
								letterNo = approve.get("letterNo");	
								printDate = approve.get("printDate");
								aok = approve.next();
							}
							//RiderDueDate
							String riderEff = findDueDate(master.get("payPeriod"), master.get("mode"), master.get("effectiveDate"));
							// Row layout, 21 fields: policy, insured name, rider type, old and new
							// sum, old and new premium, endorsement number, letter number, due
							// date, pay period, branch, print date, two address lines, zip code,
							// receipt number, submit date, rider due date, tumbon, insured age.
							v.addElement(new String[] {receipt.get("policyNo"),insuredName,enrider.get("riderType")
								,enrider.get("oldSum"),enrider.get("newSum")
								,enrider.get("oldPrem"),enrider.get("newPrem")
								,enrider.get("endorseNo"),letterNo
								,dueDate,payPeriod,branch,printDate
								,address[0],address[1],zipCode,rpNo
								,dsubmit.get("sysDate"),riderEff
								,tumbon,master.get("insuredAge")});
							System.out.println("1. policyNo="+receipt.get("policyNo")+"  riderType="+enrider.get("riderType")+"  oldSum="+enrider.get("oldSum")
																			+"  newSum="+enrider.get("newSum")+"   premium : "+enrider.get("newPrem")+"  "+enrider.get("oldPrem"));
						}
					}					
				}
				// vrider opens with one four-field row for the policy's base cover, built from the
				// master sum and life premium, then adds one five-field row per rider.
				vrider.addElement(new String[] {policyNo,M.stou("ชว."),master.get("sum"),master.get("lifePremium")});
				for (boolean rok = rider.great(policyNo); rok && rider.get("policyNo").equals(policyNo); rok = rider.next()) {
					// Only riders whose status starts with N or S are listed, and their premium
					// comes from getMasterPremium padded to 9 characters, not from the rider
					// record.
					if (rider.get("riderStatus").charAt(0)=='N' || rider.get("riderStatus").charAt(0)=='S') {
						vrider.addElement(new String[] {rider.get("policyNo"), rider.get("riderType"), rider.get("riderSum")
											,M.setlen(getMasterPremium(policyNo,master.get("payPeriod"),rider.get("riderType")),9)	
											,dsubmit.get("sysDate")});
						System.out.println("2. policyNo="+rider.get("policyNo")+"   riderType="+rider.get("riderType")+"   riderPremium="+rider.get("riderPremium")
								+"   getMasterPremium="+ getMasterPremium(policyNo,master.get("payPeriod"),rider.get("riderType")));
					}
				}
				// Leaves the dsubmit scan once the requested policy is handled, so the pass moves
				// on to the next set of control files.
				break;
				} //while dsubmit
			}//end for
			 
		
		// The caller receives a two-element Vector holding the offer rows, then the rider rows.
		Vector vreturn = new Vector();
		vreturn.addElement(v);
		vreturn.addElement(vrider);
		
		// vtmp only collects and prints each distinct policy number in v once; it is not part of
		// the result.
		Vector vtmp = new Vector();
		for (int i=0; i < v.size(); i++) {
			String [] row = (String[])v.elementAt(i);
			if (!vtmp.contains(row[0])) {
				System.out.println(row[0]);
				vtmp.addElement(row[0]);
			}
		}		
		
		
		return vreturn;
		
	}
	
	/**
	 * Asks MasterPremium for the policy's premium table at payPeriod and reads its first vector as
	 * pairs of rider type and premium; returns the premium of the first pair matching riderType,
	 * or 0 when none does.
	 */
	String getMasterPremium(String policyNo, String payPeriod, String riderType) throws Exception {
		String premium = "0";
		MasterPremium mp = new MasterPremium(policyNo, payPeriod);
		mp.premiumMaster(policyNo, payPeriod);
		Vector v = mp.getValue();
		System.out.println("v.size() = "+v.size());
		Vector vp = (Vector) v.elementAt(0);
		System.out.println("vp.size() = "+vp.size());
		for (int i=0; i<vp.size(); i++) {
			String[] str = (String[])vp.elementAt(i);
			System.out.println(str[0]+"   "+str[1]);
			if (str[0].equals(riderType)) {
				premium = str[1];
				break;
			}
		}
		return premium;
	}
	
	/**
	 * For pay period 0101 the rider due date is the effective date itself; any other period, for
	 * example 0203, is computed by Insure.dueDate from mode, effective date and period.
	 */
	String findDueDate(String pd, String mode, String eff) {
		if (pd.compareTo("0101")==0) {
			return eff;
		}
		return Insure.dueDate(mode, eff, pd);
	}
	
	/**
	 * Runs result with the policy number and pay date from the command line; any exception is
	 * printed as a message only.
	 */
	public static void main(String[] args) {
		try {
			RteSearchRiderOfferByDate aThis = new RteSearchRiderOfferByDate();
			aThis.result(new String[]{args[0],args[1]});
		}catch (Exception ex ) {
			System.out.println("Error : "+ex.getMessage());
		}
	}
	
}
