/*
 * Builds the report data for a receipt number given as the parameter. It looks the number up in a
 * submission file, finds its receipt in one of three receipt control files and the policy in the
 * matching master file, and goes on only for receipts whose status starts with B, E or P. When a
 * warning file exists for the due date, a rider plan listed there that also appears in the
 * receipt's rider text leads to the policy's endorsed rider rows, each added with name, address
 * and approval letter data. The policy's basic coverage and active riders are then collected with
 * their premiums. Both lists are returned together.
 */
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

public class TestRteSearchRiderOfferGIOCancer extends Mrte {

  static final long serialVersionUID = 25550720001L; 

  /**
   * master and receipt are set per lookup to the pair of files that matched, and rprider is shared
   * with getGIOPlan, which moves its cursor.
   */
  Mrecord master, receipt, enrider, rprider;
  //-------------------------------------------------------------------------
  public boolean paramOK (Object param) {
  	return true;
  }
  //-------------------------------------------------------------------------
  public Object result (Object param) throws Exception {
  	String rpNo = (String)param;
	  Vector v = new Vector();
	  Vector vrider = new Vector();
	  String address = "";
	  
	  // previous year, used for the yearly receipt control files
	  String yearB = M.dec(DateInfo.sysDate().substring(0,4));
	  Mrecord dsubmit  = CFile.opens("dsubmit_rideroffer@receipt");
	  Mrecord orctrl   = CFile.opens("orctrl@receipt");
	  Mrecord irctrl   = CFile.opens("irctrl@receipt");
	  Mrecord wrctrl   = CFile.opens("wrctrl@receipt");
	  Mrecord orctrlB  = CFile.opens("orctrl"+yearB+"@receipt");
	  Mrecord irctrlB  = CFile.opens("irctrl"+yearB+"@receipt");
	  Mrecord wrctrlB  = CFile.opens("wrctrl"+yearB+"@receipt");
	  
	  Mrecord name = CFile.opens("name@mstperson");
	  Mrecord rider = CFile.opens("rider@mstpolicy");
	  Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
	  Mrecord indmast = CFile.opens("indmast@mstpolicy");
	  Mrecord whlmast = CFile.opens("whlmast@mstpolicy");
	  Mrecord endorse = CFile.opens("endorsed@cunderwrite");
	  Mrecord endrider = CFile.opens("endorsedrider@cunderwrite");	  
	  Mrecord approve = CFile.opens("approve_rideroffer@cunderwrite");
	  Mrecord address_rec = CFile.opens("address@mstperson");
	  rprider  = CFile.opens("rprider@receipt");


	  dsubmit.start(1);
	  for (int i = 0; i < 1; i++)
	  {
		  if (i == 1) {			//  previous year control files
			  System.out.println("1. YEAR : " + yearB);
			  orctrl = orctrlB;
			  irctrl = irctrlB;
			  wrctrl = wrctrlB;
		  }else if(i == 2) {
			  yearB = M.dec(yearB);
			  System.out.println("2. YEAR : " + yearB);
			  orctrl  = CFile.opens("orctrl"+yearB+"@receipt");
			  irctrl  = CFile.opens("irctrl"+yearB+"@receipt");
			  wrctrl  = CFile.opens("wrctrl"+yearB+"@receipt");
		  }
		  if(dsubmit.equal(rpNo))
		  {
			  System.out.println("rpNo : " + dsubmit.get("rpNo"));
			  // The three control files are tried in a fixed order, and the first one holding the
			  // receipt number whose policy also exists in its own master file wins, so the later
			  // reads of master and receipt come from one consistent pair.
			  if (orctrl.equal(dsubmit.get("rpNo")) && ordmast.equal(orctrl.get("policyNo"))) {
				  master = ordmast;
				  receipt = orctrl;
			  }else if (irctrl.equal(dsubmit.get("rpNo")) && indmast.equal(irctrl.get("policyNo"))) {
				  master = indmast;
				  receipt = irctrl;
			  }else if (wrctrl.equal(dsubmit.get("rpNo")) && whlmast.equal(wrctrl.get("policyNo"))) {
				  master = whlmast;
				  receipt = wrctrl;
			  }else {
				  continue;
			  }
		      // Only the first status character is tested: for example "E" gives index 1 and
		      // passes, while "N" gives -1 and the receipt is skipped.
		      int bs = "BEP".indexOf(receipt.get("currentStatus").charAt(0));
		      if(bs >= 0) { 
				  String policyNo = receipt.get("policyNo");
				  String payPeriod = receipt.get("payPeriod");
				  String agentNo = master.get("branch");
				  String rprNo = receipt.get("rpNo");
		  		  String doc_date = dsubmit.get("sysDate");
					// These defaults leave columns 13, 14, 15 and 19 empty when the contact
					// address record is not found.
					String[] addr = {"",""};
					String tmbLn = "", tmb = "";
				  if(address_rec.equal(master.get("contactAddressID"))){
						address = address_rec.get("address");
						addr = AddressFnc.format2LineAddress(address,address_rec.get("tumbon"));
						tmbLn = address_rec.get("zipCode"); 
						tmb = address_rec.get("tumbon");
				  }
				  String due_date = Insure.dueDate(receipt.get("mode"),
									   receipt.get("effectiveDate"),
									   receipt.get("payPeriod"));
				  System.out.println("dueDate :: " + due_date);
				  // The warning file name takes the first six characters of the computed due date,
				  // so each six-character prefix has its own file.
				  String _giocancer = "warn_giocancer"+due_date.substring(0, 6);
	////******************** Search GIOCancer *****************////	
				  if(CFile.isFileExist(_giocancer+"@receipt")) {
					  Mrecord giocncr = CFile.opens(_giocancer+"@receipt");
				
					  // Reading stops as soon as the policy number or pay period changes, so only
					  // the warning rows of this policy and period are used.
					  for ( boolean ok =  giocncr.great(policyNo+payPeriod);
								ok && giocncr.get("policyNo").equals(policyNo) && giocncr.get("payPeriod").equals(payPeriod); 
								ok = giocncr.next()) {
						// This riderType plus cancerplan text is searched for in the receipt's
						// rider text and also forms the tail of the endorsed-rider key below.
						String ridercan = giocncr.get("riderType") + giocncr.get("cancerplan");
						 System.out.println("in warn_giocancer >> "+giocncr.get("policyNo")+" "+ridercan+"  "+rprNo );
						
						if(getGIOPlan(rprNo, ridercan)) {	//  rider plan found in rprider of this rpNo
							
							for (boolean itr =  endorse.great(policyNo);
									  itr && endorse.get("policyNo").equals(policyNo); 
									  itr = endorse.next()) {
								System.out.println("seqNo : "+endorse.get("seqNo")+" "+endorse.get("jobNo"));
								 // Only endorsements with sequence "00" are checked for the rider.
								 if(endorse.get("seqNo").equals("00")) {
									System.out.println("equal : "+policyNo+endorse.get("endorseNo")+ridercan);
									// The endorsed-rider key is policyNo, then endorseNo, then the
									// rider text, for example policy P, endorsement E and rider R
									// give the key "PER".
									if(endrider.equal(policyNo+endorse.get("endorseNo")+ridercan) ){			// found in endorsed rider
										System.out.println("In endorsed rider : ");
										String csa = "", Firstname = "";
										if(name.equal(master.get("nameID"))) {
											Firstname = name.get("firstName");
											csa = Prename.getAbb(name.get("preName"))+" "+Firstname+" "+name.get("lastName");
										}
										// last letterNo and printDate of the approval
										String letterNo = "00000";
										String printDate = "0000000";
										for(boolean okApprove = approve.equalGreat(endorse.get("endorseNo")); 
											 okApprove && approve.get("endorseNo").equals(endorse.get("endorseNo")); 
																				 okApprove = approve.next()) {
											letterNo = approve.get("letterNo");
											printDate = approve.get("printDate");
										}
										String next_due = master.get("payPeriod");
										// Mode and effective date come from the same master
										// record as the pay period.
										String paydue = master.get("mode");
										String efDate = master.get("effectiveDate");
										// A pay period of "0101" returns the effective date
										// itself; any other period goes through Insure.dueDate.
										next_due = findDueDate(next_due, paydue, efDate);
										
										// Each row has 21 positional columns, 0 to 20, and readers
										// of the result pick fields by these indexes.
										v.addElement( new String[] { 
														receipt.get("policyNo"),					//0
														csa,				//1 
														endrider.get("riderType"),   				// 2
														endrider.get("oldSum"),						// 3
														endrider.get("newSum"),						// 4
														endrider.get("oldPrem"),			// 5
														endrider.get("newPrem"),			// 6
														endrider.get("endorseNo"),	//7	
														letterNo,					//8	
														due_date,					// 9
														payPeriod, 				// 10
														agentNo, 					// 11
														printDate,					// 12
														addr[0] ,					// 13
														addr[1] ,						// 14
														tmbLn,  							// 15
														rprNo,							// 16
														doc_date,					// 17
														next_due,						// 18
														tmb,        						// 19
														master.get("insuredAge") });    	// 20
												 
										System.out.println("1. policyNo="+receipt.get("policyNo")+"  riderType="+
														endrider.get("riderType")+"  oldSum="+endrider.get("oldSum")+"  newSum="+endrider.get("newSum")+
														"   premium : "+endrider.get("newPrem") +"  "+endrider.get("oldPrem"));
									}	// if endorsedRider Cancer found
									
								 } // if first seq
							} //  for endorse loop
							// Leaving the warning loop after the first rider plan that matches
							// keeps endorsement rows for one plan per receipt.
							break;
							
						} // if getGIOPlan 
					}  // for loop GIOCancer
					
					// This four-column row is added whenever the warning file exists, whether or
					// not any plan matched, and it always comes before the five-column rider rows
					// of the same policy.
					vrider.addElement( new String[] { 					// basic coverage of the policy
												policyNo,					//0
												M.stou("ชว."),				//1
												master.get("sum"),   				// 2
												master.get("lifePremium")});	//3 

					//********  Search Minor Rider **********
					
					for (boolean ok =  rider.great(policyNo); 
								ok && rider.get("policyNo").equals(policyNo); ok = rider.next())
					{
						// Only riders whose status starts with N or S are listed; every other
						// status is skipped.
						if(rider.get("riderStatus").charAt(0) != 'N'
								&& rider.get("riderStatus").charAt(0) != 'S')	continue;
						
						vrider.addElement( new String[] { 
												   rider.get("policyNo"),				//0
												   rider.get("riderType"),				//1
												   rider.get("riderSum"),			//2
												   M.setlen(getMasterPremium(policyNo, 
																			master.get("payPeriod"),
																			rider.get("riderType")), 9) ,		//3  riderPremium
												   dsubmit.get("sysDate")});		//4
					System.out.println("2. policyNo="+rider.get("policyNo")+"   riderType="+
												   rider.get("riderType")+"   riderPremium="+
												   rider.get("riderPremium") + "   getMasterPremium="+
												   getMasterPremium(policyNo, master.get("payPeriod"),rider.get("riderType")));
					
					}	// for search rider
				}  // if exist warn_giocancer
			}  // if BEP
		 
		  } // if dsubmit found
		 
	  } // for year
    // ---------
	System.out.println("v : "+v.size());
	System.out.println("vrider : "+vrider.size());
	// Index 0 of the result holds the endorsement rows and index 1 holds the coverage rows.
	Vector r = new Vector();
	r.addElement(v);
	r.addElement(vrider);

	// ---------
      
	Vector vs = new Vector();
	// The distinct policy numbers, taken from column 0, are collected and printed once each but
	// are not part of the result.
	for ( int k=0;k<v.size();k++ ) {
		String[] s = (String[])v.elementAt(k);
		if(!vs.contains(s[0])) {
			System.out.println(s[0]);
			vs.addElement(s[0]); 
		}
	}

	return r;
  }
  //---------------------------------------------------------------------
	String getMasterPremium(String policy, String paid, String ridercode) throws Exception {

		 // The first element of the premium vector is a list of code and premium pairs, and the
		 // premium of the first pair whose code matches is returned, or "0" when none does.
		 MasterPremium mpremium = new MasterPremium(policy, paid);  
		 String premium = "0";
		 mpremium.premiumMaster(policy, paid);
		 Vector vp = (Vector)mpremium.getValue();
		 System.out.println("v.size() = "+vp.size());
		 vp = (Vector)vp.elementAt(0);
		 System.out.println("vp.size() = "+vp.size());
		 for (int i=0; i<vp.size(); i++)
		 {
			String[] s = (String[])vp.elementAt(i);
			System.out.println(s[0] + "   " + s[1]);

			if (s[0].equals(ridercode) ){
				premium = s[1];
				break;
			}	
		 }
		 
		return premium;
   }
   //---------------------------------------------------------------------
   String findDueDate(String due_date, String paydue, String efDate){
		// For example, a period of "0101" with effective date D returns D unchanged.
		if(due_date.compareTo("0101") == 0) return efDate;
		else due_date = Insure.dueDate(paydue, efDate, due_date);

		return due_date;
   }
   //---------------------------------------------------------------------
	boolean getGIOPlan(String rpNo, String ridertype){
		// Returns true when any rider text row of the receipt contains the plan text anywhere,
		// since indexOf accepts a match at any position, and false when there are no rows or none
		// contain it.
		for (boolean ok =  rprider.great(rpNo); 
						ok && rprider.get("rpNo").equals(rpNo); ok = rprider.next())
		{
			String s = rprider.get("riderText");
				System.out.println(ridertype+" >> "+s);
			System.out.println(
						 "indexOf : " + s.indexOf(ridertype));
			if(s.indexOf(ridertype) >= 0) return true;
		}

		return false;
	}
  
// ---------- MAIN -------------

public static void main (String arg[]) {

	try {
	  // The first command-line argument is the receipt number, and any exception is only printed.
	  new TestRteSearchRiderOfferGIOCancer().result(arg[0]);
    }
    catch (Exception e) {
      System.out.println("Error : " + e.getMessage());
    }
}
}
