/*
 * Builds rider-offer rows for GIO cancer endorsements across all dsubmit_rideroffer records whose
 * printEndorse is N, rather than for one policy. Each record's receipt number is matched against
 * the orctrl, irctrl and wrctrl control files and their masters, and only receipts whose
 * currentStatus starts with B, E or P go on. For such a receipt, the monthly warn_giocancer file
 * is checked against the receipt's rprider text by getGIOPlan, which leads to endorsements with
 * seqNo 99 whose rows fill v. When that warn file exists, the policy's rider rows also fill
 * vrider. The scan repeats with the pyear control files.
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
import utility.support.DateInfo;

public class RteSearchRiderOfferGIOCancer extends Mrte {

	static final long serialVersionUID = 25550720001L;
	/**
	 * rprider is opened in result and read by getGIOPlan; master and receipt hold the matched
	 * master and control record for the current dsubmit record.
	 */
	Mrecord master, receipt, enrider, rprider;

	/**
	 * Accepts any argument; result never reads it.
	 */
	public boolean paramOK(Object obj) {
		return true;
	}
	
	public Object result (Object obj) throws Exception {
		
		Vector v = new Vector();
		Vector vrider = new Vector();
		
		// pyear comes from the first four characters of the system date passed through M.dec, and
		// it selects the second set of control files.
		String pyear = M.dec(DateInfo.sysDate().substring(0,4));
		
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
		rprider = CFile.opens("rprider@receipt");
		
		// dsubmit is set up with start(2) before the scan below, which seeks N and reads records
		// while printEndorse stays N.
		dsubmit.start(2);
		// Pass 0 uses the plain control files and pass 1 the pyear ones; each pass rescans the N
		// records from the start.
		for (int i=0; i<2; i++) {
			if (i==1) {
				System.out.println("1. YEAR : "+pyear);
				orctrl = orctrl2;
				irctrl = irctrl2;
				wrctrl = wrctrl2;
			}else if(i==2){
				pyear = M.dec(pyear);
				System.out.println("2. YEAR : "+pyear);

				orctrl = CFile.opens("orctrl"+pyear+"@receipt");
				irctrl = CFile.opens("irctrl"+pyear+"@receipt");
				wrctrl = CFile.opens("wrctrl"+pyear+"@receipt");
			}
			boolean ok = dsubmit.great("N");
			while (ok && dsubmit.get("printEndorse").equals("N")) {
				// The first family whose control file holds rpNo and whose master holds the policy
				// wins; otherwise the record is skipped.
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
				// Only receipts whose currentStatus starts with B, E or P are processed; the
				// others fall through to the next dsubmit record.
				if( "BEP".indexOf(receipt.get("currentStatus").charAt(0)) >= 0){
					String policyNo = receipt.get("policyNo");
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
						
						
					//Loadfile warn_giocancer
					
					String dueDate = Insure.dueDate(receipt.get("mode"),receipt.get("effectiveDate"),receipt.get("payPeriod"));
					// If no warn_giocancer file exists for the due month, the receipt is skipped
					// entirely, including its vrider rows.
					if(CFile.isFileExist("warn_giocancer"+dueDate.substring(0,6)+"@receipt")){
						Mrecord warn = CFile.opens("warn_giocancer"+dueDate.substring(0,6)+"@receipt");
						loop2: for (boolean wok = warn.great(policyNo+payPeriod); wok && warn.get("policyNo").equals(policyNo) && warn.get("payPeriod").equals(payPeriod); wok = warn.next()) {
							// riderKey joins riderType and cancerplan; it is both the text looked
							// for in the receipt's rprider records and the tail of the
							// endorsedrider key.
							String riderKey = warn.get("riderType") + warn.get("cancerplan");
							
							// A warn record whose key does not appear in this receipt's rider text
							// is skipped, and the next one is tried.
							if( !getGIOPlan(rpNo, riderKey)){
								continue;
							}
							
							for (boolean eok = endorsed.great(policyNo); eok && endorsed.get("policyNo").equals(policyNo); eok = endorsed.next()) { 
								// Only endorsements with seqNo 99 and a matching endorsedrider
								// record for policy, endorsement number and riderKey yield a row.
								if(endorsed.get("seqNo").equals("99") && enrider.equal(policyNo+endorsed.get("endorseNo")+riderKey)) {
									//Name finding
									System.out.println("In endorsed rider : ");
									String insuredName = "";							
									if (name.equal(master.get("nameID"))) {
										insuredName = Prename.getAbb(name.get("preName"))+" "+name.get("firstName")+" "+name.get("lastName");
									}
									//approve loading
									String letterNo = "00000";
									String printDate = "0000000";
									// The last approval record with this endorsement number
									// supplies letterNo and printDate; without one, the
									// zero-filled defaults are kept.
									boolean aok = approve.equalGreat(endorsed.get("endorseNo"));							
									while(aok && approve.get("endorseNo").equals(endorsed.get("endorseNo"))) {
										letterNo = approve.get("letterNo");	
										printDate = approve.get("printDate");
										aok = approve.next();
									}
									//RiderDueDate
									String riderEff = findDueDate(master.get("payPeriod"), master.get("mode"), master.get("effectiveDate"));
									// Uses the same 21-field row layout as the by-date search,
									// with riderEff from findDueDate on the master's pay period.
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
							
							// Only the first warn record that passes getGIOPlan is expanded into
							// endorsement rows; the labelled loop ends there.
							break loop2;
						}
						
						// vrider gets one base-cover row from the master sum and life premium,
						// then a row for each rider with status N or S, priced by getMasterPremium
						// and padded to 9 characters.
						vrider.addElement(new String[] {policyNo,M.stou("ชว."),master.get("sum"),master.get("lifePremium")});
						for (boolean rok = rider.great(policyNo); rok && rider.get("policyNo").equals(policyNo); rok = rider.next()) {
							if (rider.get("riderStatus").charAt(0)=='N' || rider.get("riderStatus").charAt(0)=='S') {
								vrider.addElement(new String[] {rider.get("policyNo"), rider.get("riderType"), rider.get("riderSum")
													,M.setlen(getMasterPremium(policyNo,master.get("payPeriod"),rider.get("riderType")),9)	
													,dsubmit.get("sysDate")});
								System.out.println("2. policyNo="+rider.get("policyNo")+"   riderType="+rider.get("riderType")+"   riderPremium="+rider.get("riderPremium")
										+"   getMasterPremium="+ getMasterPremium(policyNo,master.get("payPeriod"),rider.get("riderType")));
							}
						}
					}
				}//if( "BEP"...
				// Advances dsubmit for matched receipts; unmatched ones advance in the else branch
				// above.
				ok=dsubmit.next();
			} //while (ok && dsubmit...
		}//for ( i... )
			
		System.out.println("v : "+v.size());
		System.out.println("vrider : "+vrider.size());
		
		// Returns a two-element Vector with the offer rows first and the rider rows second.
		Vector vreturn = new Vector();
		vreturn.addElement(v);
		vreturn.addElement(vrider);
		
		// vtmp only prints each distinct policy number in v once and is not returned.
		Vector vtmp = new Vector();
		for (int i=0; i < v.size(); i++) {
			String [] str = (String[])v.elementAt(i);
			if (!vtmp.contains(str[0])) {
				System.out.println(str[0]);
				vtmp.addElement(str[0]);
			}
		}		
		
		
		return vreturn;
		
	}
	
	/**
	 * Reads the first vector of MasterPremium's result for the policy and pay period as pairs of
	 * rider type and premium, and returns the first premium whose type equals riderType, or 0.
	 */
	String getMasterPremium(String policyNo, String payPeriod, String riderType) throws Exception {
		String premium = "0";
		MasterPremium mp = new MasterPremium(policyNo, payPeriod);
		mp.premiumMaster(policyNo, payPeriod);
		Vector value = mp.getValue();
		System.out.println("v.size() = "+value.size());
		Vector vp = (Vector) value.elementAt(0);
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
	 * Pay period 0101 returns the effective date unchanged; other periods go through
	 * Insure.dueDate with mode, effective date and period.
	 */
	String findDueDate(String pd, String mode, String eff) {
		if (pd.compareTo("0101")==0) {
			return eff;
		}
		return Insure.dueDate(mode, eff, pd);
	}
	
	/**
	 * Searches the rprider records of rpNo for one whose riderText contains riderKey as a
	 * substring, returning true on the first hit and false when the receipt's records run out or
	 * none exist; it moves the shared rprider cursor.
	 */
	boolean getGIOPlan( String rpNo, String riderKey) {
		boolean ok = rprider.great(rpNo);
		while( ok && rprider.get("rpNo").equals(rpNo)){
			String riderText = rprider.get("riderText");
			System.out.println(riderKey + " >> "+riderText);
			System.out.println("indexOf : "+riderText.indexOf(riderKey));
			if(riderText.indexOf(riderKey) >= 0){
				return true;
			}
			ok = rprider.next();
		}
		return false;
	}
	
	/**
	 * Runs result with the first command-line argument and prints only the message of any
	 * exception.
	 */
	public static void main(String[] args) {
		try {
			RteSearchRiderOfferGIOCancer aThis = new RteSearchRiderOfferGIOCancer();
			aThis.result(args[0]);
		}catch (Exception ex ) {
			System.out.println("Error : "+ex.getMessage());
		}
	}
	
}
