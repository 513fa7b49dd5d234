/*
 * Builds per-policy reinsurance rows for one reinsurer across a set of months of one year. execute
 * opens the accounting list and the reinsurance table, then runs four scans in a fixed order: new
 * business, renewal, term and claim. A scan runs for a month only when that month's file of its
 * kind exists. Each scan walks records in file order, asks isWantedData for the reinsurer's share,
 * keeps full-share and partial-share totals apart, and writes a 13-column row whenever the policy
 * number changes and once more after the last record. updateVector merges rows of the same policy,
 * and the shared instance fields are reset by each scan, so the scans run one after another.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.underwrite.HUtility;
import utility.underwrite.MrtaReinsFunction;

public class MrtaRteReFacesheet implements Task{
	static final long serialVersionUID = 25550720001L;

	Vector	vnb	= new Vector();									// newbusiness
	Vector	vrn	= new Vector();
	Vector	vtm	= new Vector();
	Vector	vcm	= new Vector();									// claim

	/**
	 * Running totals for records counted at the full "1.00" share in the policy group being built.
	 * Each scan resets them at its start and again after it writes a row.
	 */
	String	sumAmt					= M.clears('0',13)
									,	sumPreLife				= M.clears('0',13)
									,	sumPreTPD					= M.clears('0',13)
									,	sumPreAcc					= M.clears('0',13)
									,	sumComm						= M.clears('0',13)			// commission Amount
									,	sumAll						= M.clears('0',13);

	/**
	 * Totals for records counted at a partial share. When a row is written they are passed with
	 * xpercent to M.multiply before any full-share totals are combined in. That is why they must
	 * stay separate from the sum fields.
	 */
	String	xsumAmt					= M.clears('0',13)
									,	xsumPreLife				= M.clears('0',13)
									,	xsumPreTPD				= M.clears('0',13)
									,	xsumPreAcc				= M.clears('0',13)
									,	xsumComm					= M.clears('0',13)			// commission Amount
									,	xsumAll						= M.clears('0',13);

	/**
	 * Per-coverage accumulators for the full share, indexed as the comments state. The claim scan
	 * uses them differently: pre[0] holds DE life claims, pre[2] holds other life claims and
	 * pre[1] holds accident claims.
	 */
	String[]	amt					= { 	M.clears('0',13)
										,	M.clears('0',13)
										,	M.clears('0',13) }	//	Amount Life TPD Acc
					,	pre 				= { 	M.clears('0',13)
										,	M.clears('0',13)
										,	M.clears('0',13) }	//	premium     Life TPD Acc
					,	ex 					= { 	M.clears('0',13)
										,	M.clears('0',13)
										,	M.clears('0',13) };	//	extra    Life TPD Acc 
	/**
	 * Partial-share counterparts of amt, pre and ex. They are filled only for records whose share
	 * is not "1.00"; in practice that means "0.60" or "0.40".
	 */
	String[]	xamt					= { 	M.clears('0',13)
										,	M.clears('0',13)
										,	M.clears('0',13) }	//	Amount Life TPD Acc
					,	xpre 				= { 	M.clears('0',13)
										,	M.clears('0',13)
										,	M.clears('0',13) }	//	premium     Life TPD Acc
					,	xex 					= { 	M.clears('0',13)
										,	M.clears('0',13)
										,	M.clears('0',13) };	//	extra    Life TPD Acc 

	/**
	 * yyyy is part of every file name opened. policy holds the policy number of the group being
	 * accumulated and is compared with each new record to detect a change of group.
	 */
	String	quarter
									, month
									, yyyy							= ""
									, reinsurer
									, policy						= "";
									

									
	/**
	 * Each flag is overwritten before every call of its scan, so it only reflects the last month
	 * checked.
	 */
	boolean	nbFileExists		= false
									,	rnFileExists		= false
									,	tmFileExists		= false
									,	cmFileExists		= false;

	Mrecord	tmm				;

	/**
	 * Expects an Object[] holding, in this order, the month codes as String[], a quarter, the year
	 * and the reinsurer name. Returns -1 when param is not an array. Returns code 2 with the
	 * exception message for any failure, such as a missing element or a wrong type. Returns 9 when
	 * no scan produced a row, and otherwise 0 with a Vector of the non-empty result vectors.
	 */
	public Result execute(Object param) {
		if (!(param instanceof Object[])) {
			return new Result("Invalid Parameter  : Object [] " , -1);
		}

		try {

			Vector vr = new Vector();
			String[] obj;
			
			{
				Object[] o = (Object[]) param;
				obj = (String[]) o[0];
				quarter = (String) o[1];
				yyyy	= (String) o[2];
				reinsurer = (String) o[3];

				// Both are opened once and passed to the scans. acc is reread from its first
				// record by every term scan, and reins is looked up by policy and certificate
				// number in the renewal, term and claim scans.
				Mrecord acc 	= CFile.opens("mrtaacclist" + yyyy + "@cunderwrite");
				Mrecord reins = CFile.opens("mrtareinsure@cunderwrite");
	
				
				// A fresh vector for this call collects new-business rows from every month.
				// Because of that, updateVector joins one policy's months into a single row, which
				// keeps the month of its first row.
				Vector vnb = new Vector();
				for (int i = 0; i < obj.length; i++) {
					
					nbFileExists = CFile.isFileExist("mrtanbtrans" + yyyy + obj[i] + "@cunderwrite");
					if (nbFileExists){
						startSearchNB(obj[i],reinsurer,acc,vnb);
					}
				}
				if(vnb.size() != 0){
					// The sort is asked for with column index 1, the policy number column, and
					// only after all months have been merged.
					vnb	= HUtility.sortVectorOfArray(vnb, 1);
					// Only non-empty vectors are added, so a vector's position in vr does not tell
					// its case. Column 0 of each row, "nb", "rn", "tm" or "cm", does.
					vr.add(vnb);
				}
				
				Vector vrn = new Vector();
				for (int i = 0; i < obj.length; i++) {
					rnFileExists = CFile.isFileExist("mrtarntrans" + yyyy + obj[i] + "@cunderwrite");
					if (rnFileExists){					
						startSearchRN(obj[i],reinsurer, reins,vrn);
					}
				}
				if(vrn.size() != 0){
					vrn	= HUtility.sortVectorOfArray(vrn, 1);
					vr.add(vrn);
				}
				
				Vector vtm = new Vector();
				for (int j = 0; j < obj.length; j++) {
					// The term scan is gated on the month's term file existing, but it reads its
					// records from the accounting list, not from that file.
					tmFileExists = CFile.isFileExist("mrtatmtrans" + yyyy + obj[j] + "@cunderwrite");
					if (tmFileExists){	
						startSearchTM(obj[j],reinsurer, acc, reins, vtm);
					}
				}
				
				if(vtm.size() != 0){
					vtm	= HUtility.sortVectorOfArray(vtm, 1);
					vr.add(vtm);
				}
				
				Vector vcm = new Vector();
				for (int k = 0; k < obj.length; k++) {
					cmFileExists = CFile.isFileExist("mrtaclaim" + yyyy + obj[k] + "@cunderwrite");
					if (cmFileExists){		
						startSearchCM(obj[k],reinsurer, reins, vcm);
					}
				}
				
				if(vcm.size() != 0){
					vcm	= HUtility.sortVectorOfArray(vcm, 1);
					vr.add(vcm);
				}
			
				acc.close();
				reins.close();
				
				if (vr.size() == 0)
					return new Result("No Data", 9);

				return new Result(vr, 0);
			}
			
			
		} catch (Exception e) {
		
			return new Result(e.getMessage(), 2);

		} 
	}
	
	/**
	 * Scans one month's renewal file and adds one "rn" row per policy to vrn. A record's share
	 * comes from its reinsurance table entry, and a record with no entry counts at "1.00". No
	 * commission is derived for renewals, so column 8 is a fixed string of zeros.
	 */
	private void startSearchRN(String month, String reinsurer, Mrecord reins, Vector vrn) throws Exception{
		// Every shared accumulator is cleared here because the previous scan breaks out right
		// after writing its last row, leaving that policy's totals in the fields.
		policy = ""
				;
				 sumAmt 					= M.clears('0',13);
				 sumPreLife 			= M.clears('0',13);
				 sumPreTPD	 			= M.clears('0',13);
				 sumPreAcc 				= M.clears('0',13);

				 amt[0] 	      	  			= M.clears('0',13);
				 amt[1] 	      	  			= M.clears('0',13);
				 amt[2] 	      	  			= M.clears('0',13);
				
				 pre[0]  	      	 		 	= M.clears('0',13);
				 pre[1]  	      	 		 	= M.clears('0',13);
				 pre[2]  	      	 		 	= M.clears('0',13);
				
				 ex[0]         		 			= M.clears('0',13);
				 ex[1]         		 			= M.clears('0',13);
				 ex[2]         		 			= M.clears('0',13);
				 
				 xsumAmt 					= M.clears('0',13);
				 xsumPreLife 			= M.clears('0',13);
				 xsumPreTPD	 			= M.clears('0',13);
				 xsumPreAcc 				= M.clears('0',13);

				 xamt[0] 	      	  			= M.clears('0',13);
				 xamt[1] 	      	  			= M.clears('0',13);
				 xamt[2] 	      	  			= M.clears('0',13);
				
				 xpre[0]  	      	 		 	= M.clears('0',13);
				 xpre[1]  	      	 		 	= M.clears('0',13);
				 xpre[2]  	      	 		 	= M.clears('0',13);
				
				 xex[0]         		 			= M.clears('0',13);
				 xex[1]         		 			= M.clears('0',13);
				 xex[2]         		 			= M.clears('0',13);
				// percent is the current record's share. percent100 and xpercent mark whether the
				// group has any full or partial records yet; both at "0.00" means there is nothing
				// to write.
				String percent = "0.00";
				String xpercent 			= "0.00";
				String percent100 				= "0.00";
				
	
				// Any exception thrown from here on propagates to execute, which answers with code
				// 2.
				Mrecord rn 	= CFile.opens("mrtarntrans" + yyyy + month + "@cunderwrite");
				boolean con=false;

				
				
				{
					
					// An empty renewal file adds no rows.
					con = rn.first();
					if (con){
						
						// Seeding policy with the first record's number makes that record count as
						// the same policy, so it simply starts the first group.
						policy = rn.get("policyNo");
						// runs once more after the last record so that the last policy is written
						while(true){

							// The lookup key is policyNo immediately followed by certNo.
							if (reins.equal(rn.get("policyNo") + rn
									.get("certNo"))) {
								percent = isWantedData(reinsurer, rn
										.get("policyNo"),
										reins.get("commencementDate"), reins
												.get("reType"), reins.get("companyCode"));
								// Records the reinsurer does not share in are skipped without
								// touching the totals. At end of file the loop breaks only if
								// nothing is pending; otherwise it falls through with con false so
								// the pending group is still written.
								if(M.cmps(percent,"0.00")==0){
									con = rn.next();
									if (con)
										continue;
									if(M.cmps(percent100,"0.00")==0 && M.cmps(xpercent,"0.00")==0)
										break;
								}
							} else {
								percent  	= "1.00";
							}
							
							// Example: records P1, P1, P2, all at "1.00". Both P1 records match
							// policy and only accumulate. At P2 the write branch emits the P1 row,
							// resets, sets policy to P2, and P2 then accumulates. After next()
							// fails, the extra pass reaches this test with con false, writes the
							// P2 row and breaks.
							if(rn.get("policyNo").equals(policy) && con == true){
								//	in the same policy
							}else if(M.cmps(percent100,"0.00")==0 && M.cmps(xpercent,"0.00")==0){
								//	*********  DONT UPDATE DATA  ***************
								if(con==false)
									break;
								// Nothing is pending, so a new group starts at this record and no
								// empty row is written.
								policy	= rn.get("policyNo");
							}else{
								// In this scan the full-share totals are built only at write time,
								// from the per-coverage accumulators.
								if(M.cmps(percent100,"1.00")==0){
									sumAmt = M.addnum(amt[0], amt[1]);
									sumAmt = M.addnum(amt[2], sumAmt);
									
								  sumPreLife = M.addnum(pre[0],ex[0]);
								  sumPreTPD = M.addnum(pre[1],ex[1]);
								  sumPreAcc = M.addnum(pre[2],ex[2]);
								}
								

								String[] str = {"0"//	case
										,"0"	//	policyNo
										,"0"	//	month
										,"0"	//	sum of amount
										,"0"	//	sum of premium Life
										,"0"	//	sum of premium TPD
										,"0"	//	sum of premium Acc
										,"0"	//	sum of total premium
										,"0"	//	sum of commission
										,"0"
										,"0"
										,"0"
										,"0" };
								
								// Partial totals go through M.multiply with the share: the amount
								// with 0 as the last argument, the premiums with 2. Only "0.60"
								// and "0.40" are checked because those are the only partial shares
								// isWantedData returns. Within one reinsurer only one of them can
								// occur.
								if(M.cmps(xpercent,"0.60")==0 || M.cmps(xpercent,"0.40")==0 ){

									xsumAmt = M.addnum(xamt[0], xamt[1]);
									xsumAmt = M.addnum(xamt[2], xsumAmt);
									
								  xsumPreLife = M.addnum(xpre[0],xex[0]);
								  xsumPreTPD  = M.addnum(xpre[1],xex[1]);
								  xsumPreAcc  = M.addnum(xpre[2],xex[2]);

								  str[3]	=  M.multiply(xsumAmt, xpercent ,0);
								  str[4]	=  M.multiply(xsumPreLife, xpercent ,2);
								  str[5]	=  M.multiply(xsumPreTPD , xpercent ,2);
								  str[6] 	=  M.multiply(xsumPreAcc , xpercent ,2);
								  str[7] =  		M.addnum(str[4], 	str[5]);
								  str[7] =  		M.addnum(str[7], 	str[6]);

								}
								
								str[0] = "rn"
								;
								
								str[1] = policy	
								;
								str[2] = month
								;
								// Full-share totals are combined with M.addnum onto the partial
								// figures already in columns 3 to 6. A policy with both kinds of
								// record therefore gets one combined row, and column 7 is rebuilt
								// from columns 4 to 6.
								if(M.cmps(percent100,"1.00")==0){
								str[3] = M.addnum(sumAmt, str[3],0)
								;
								str[4] = M.addnum(sumPreLife, str[4],2)
								;
								str[5] = M.addnum(sumPreTPD, str[5],2)
								;
								str[6] = M.addnum(sumPreAcc, str[6],2)
								;
									str[7] =  M.addnum(str[4], str[5]);
									str[7] =  M.addnum(str[7], str[6]);
								}								
								str[8] = "00000000000000"
								;
								
								// Merged into an existing row when the policy already has one, for
								// example from an earlier month.
								updateVector(vrn,str);

								// At end of file the last row has now been written, so the loop
								// ends before the reset and before any accumulation.
								if(con==false)
								break;
								
								sumAmt 			      = M.clears('0',13);
								sumPreLife 		= M.clears('0',13);
								sumPreTPD    	= M.clears('0',13);
								sumPreAcc 		= M.clears('0',13);
											
								xsumAmt 			      = M.clears('0',13);
								xsumPreLife 		= M.clears('0',13);
								xsumPreTPD    	= M.clears('0',13);
								xsumPreAcc 		= M.clears('0',13);

								amt[0]	=  M.clears('0',13);
								amt[1]	=  M.clears('0',13);
								amt[2]	=  M.clears('0',13);
																																	 
								pre[0]	= M.clears('0',13);
								pre[1]	= M.clears('0',13);
								pre[2]	= M.clears('0',13);
																																	 
								ex[0]	= M.clears('0',13);
								ex[1]	= M.clears('0',13);
								ex[2]	= M.clears('0',13);

								xamt[0]	= M.clears('0',13);
								xamt[1]	= M.clears('0',13);
								xamt[2]	= M.clears('0',13);
								xpre[0]	= M.clears('0',13);
								xpre[1]	= M.clears('0',13);
								xpre[2]	= M.clears('0',13);
								xex[0]	= M.clears('0',13);
								xex[1]	= M.clears('0',13);
								xex[2]	= M.clears('0',13);

								// The record that triggered the write becomes the first member of
								// the new group and is accumulated below.
								policy	= rn.get("policyNo");
								percent100 = "000";
								xpercent = "000";
							
							}
								
							// Each record feeds exactly one of the two sets, chosen by its share.
							// Setting percent100 or xpercent then marks the group as pending. The
							// extra pass after the last record always breaks before reaching this
							// point.
							if(M.cmps(percent,"1.00")==0){
								amt[0] = M.addnum(rn.get("amtRiskLife"), amt[0]);
								pre[0] = M.addnum(rn.get("premiumLife"), pre[0]);
								 ex[0] = M.addnum(rn.get("extraPmLife"), 	ex[0]);

								amt[1] = M.addnum("0"							, amt[1]);
								pre[1] = M.addnum(rn.get("premiumTPD"), pre[1]);
								 ex[1] = M.addnum(rn.get("extraPmTPD"), 	ex[1]);

								amt[2] = M.addnum(rn.get("amtRiskAcc"), amt[2]);
								pre[2] = M.addnum(rn.get("premiumAcc"), pre[2]);
								 ex[2] = M.addnum(rn.get("extraPmAcc"), 	ex[2]);
								 
								 percent100	  = percent;
								
							}else{
								xamt[0] = M.addnum(rn.get("amtRiskLife"), xamt[0]);
								xpre[0] = M.addnum(rn.get("premiumLife"), xpre[0]);
								 xex[0] = M.addnum(rn.get("extraPmLife"), 	xex[0]);

								xamt[1] = M.addnum("0"							, xamt[1]);
								xpre[1] = M.addnum(rn.get("premiumTPD"), xpre[1]);
								 xex[1] = M.addnum(rn.get("extraPmTPD"), 	xex[1]);

								xamt[2] = M.addnum(rn.get("amtRiskAcc"), xamt[2]);
								xpre[2] = M.addnum(rn.get("premiumAcc"), xpre[2]);
								 xex[2] = M.addnum(rn.get("extraPmAcc"), 	xex[2]);
								 
								 xpercent	  = percent;
							}
							
							con = rn.next();
						}
						
					}
					
					
				}
				rn.close();
			
	}
	
	/**
	 * Scans one month's new-business file and adds one "nb" row per policy to vnb. The share is
	 * taken from the record's own commencement date, reType and company code, so every record goes
	 * through isWantedData and none defaults to "1.00". Commission is derived per record and
	 * written to column 8.
	 */
	private void startSearchNB(String month, String reinsurer, Mrecord acc, Vector vnb) throws Exception{
		policy  		    = ""
								;
				 sumAmt 					= M.clears('0',13);
				 sumPreLife 					= M.clears('0',13);
				 sumPreTPD    				= M.clears('0',13);
				 sumPreAcc 					= M.clears('0',13);
				 sumComm 						= M.clears('0',13);

				 amt[0]	=  M.clears('0',13);
				 amt[1]	=  M.clears('0',13);
				 amt[2]	=  M.clears('0',13);
														
				 pre[0]	= M.clears('0',13);
				 pre[1]	= M.clears('0',13);
				 pre[2]	= M.clears('0',13);
														
				 ex[0]	= M.clears('0',13);
				 ex[1]	= M.clears('0',13);
				 ex[2]	= M.clears('0',13);

			 xsumAmt 					= M.clears('0',13);
			 xsumPreLife 					= M.clears('0',13);
			 xsumPreTPD    				= M.clears('0',13);
			 xsumPreAcc 					= M.clears('0',13);
			 xsumComm 						= M.clears('0',13);

			 xamt[0]	=  M.clears('0',13);
			 xamt[1]	=  M.clears('0',13);
			 xamt[2]	=  M.clears('0',13);
													
			 xpre[0]	= M.clears('0',13);
			 xpre[1]	= M.clears('0',13);
			 xpre[2]	= M.clears('0',13);
													
			 xex[0]	= M.clears('0',13);
			 xex[1]	= M.clears('0',13);
			 xex[2]	= M.clears('0',13);

			String				percent   				= "0.00"
								,	xpercent   				= "0.00"
								,	percent100   				= "0.00";
								
			
			Mrecord nb =
					CFile.opens("mrtanbtrans" + yyyy + month + "@cunderwrite");

					boolean con = false;
					
					{
						con = nb.first();
						if (con){
							policy  = nb.get("policyNo");
							// runs once more after the last record so that the last policy is written
							while (true) {
									percent = isWantedData(reinsurer, nb
											.get("policyNo"), nb
											.get("commencementDate"), nb
											.get("reType"), nb.get("companyCode"));
									// Same skip-or-write rule as the renewal scan: a skipped
									// record leaves the pending totals as they are.
									if(M.cmps(percent,"0.00")==0){
										con = nb.next();
										if (con)
											continue;
										if(M.cmps(percent100,"0.00")==0 && M.cmps(xpercent,"0.00")==0)
											break;
									}
								// A change of policy, or the extra pass after the last record with
								// con false, ends the group.
								if(nb.get("policyNo").equals(policy) && con == true){
									//	in the same policy
								}else if(M.cmps(percent100,"0.00")==0 && M.cmps(xpercent,"0.00")==0){

									if(con==false)
										break;
									policy  = nb.get("policyNo")	
									;
								}else{
									String[] snb = {"0"	//	case
											,"0"	//	policyNo
											,"0"	//	month
											,"0"	//	sum of amount
											,"0"	//	sum of premium Life
											,"0"	//	sum of premium TPD
											,"0"	//	sum of premium Acc
											,"0"	//	sum of total premium less commission
											,"0"	//	sum of commission
											,"0"
											,"0"
											,"0"
											,"0" };

									snb[0] = "nb";
									
									snb[1] = policy
									;
									snb[2] = month;		
									// Commission is scaled by the same share as the premiums.
									// Column 7 is then formed from columns 4 to 6 and 8.
									if(M.cmps(xpercent,"0.60")==0 || M.cmps(xpercent,"0.40")==0 ){
									snb[3] = M.multiply(xsumAmt, xpercent, 0);
									
									snb[4] = M.multiply( xsumPreLife, xpercent,2);
									snb[5] = M.multiply( xsumPreTPD , xpercent,2);
									snb[6] = M.multiply( xsumPreAcc , xpercent,2);
									
									snb[8] = M.multiply( xsumComm , xpercent,2);
									snb[7] = M.addnum(snb[4], snb[5]);
									snb[7] = M.addnum(snb[7], snb[6]);
									snb[7] = M.subnum(snb[7], snb[8]);
									
									}
									
																		
									
									// Unlike the renewal scan, the full-share sums are already
									// current here because they are rebuilt on every full-share
									// record.
									if(M.cmps(percent100,"1.00")==0){
									snb[3] = M.addnum(sumAmt, snb[3],0);
									
									snb[4] = M.addnum(sumPreLife, snb[4],2);
									snb[5] = M.addnum(sumPreTPD , snb[5],2);
									snb[6] = M.addnum(sumPreAcc , snb[6],2);
									
									snb[8] = M.addnum(sumComm , snb[8],2);
									
									snb[7] = M.addnum(snb[4], snb[5]);
									snb[7] = M.addnum(snb[7], snb[6]);
									snb[7] = M.subnum(snb[7], snb[8]);
									}
								
									updateVector(vnb,snb);
									if(con==false)
									break;
									
									sumPreLife	= M.clears('0',13);
									sumPreAcc	= M.clears('0',13);
									sumAmt	= M.clears('0',13);
									sumPreTPD	= M.clears('0',13);
									sumComm	= M.clears('0',13);
											
									xsumPreLife	= M.clears('0',13);
									xsumPreAcc	= M.clears('0',13);
									xsumAmt	= M.clears('0',13);
									xsumPreTPD	= M.clears('0',13);
									xsumComm	= M.clears('0',13);

									amt[0]	=  M.clears('0',13);
									amt[1]= M.clears('0',13);
									amt[2]= M.clears('0',13);
											
									pre[0]	= M.clears('0',13);
									pre[1]= M.clears('0',13);
									pre[2]= M.clears('0',13);
											
									ex[0]	= M.clears('0',13);
									ex[1]	= M.clears('0',13);
									ex[2]	= M.clears('0',13);
									
									xamt[0]	=  M.clears('0',13);
									xamt[1]= M.clears('0',13);
									xamt[2]= M.clears('0',13);
											
									xpre[0]	= M.clears('0',13);
									xpre[1]= M.clears('0',13);
									xpre[2]= M.clears('0',13);
											
									xex[0]	= M.clears('0',13);
									xex[1]	= M.clears('0',13);
									xex[2]	= M.clears('0',13);
									// policy moves to the triggering record, and both share
									// markers go back to "0.00" so an empty group is not written
									// again.
									policy  = nb.get("policyNo")	
									;
									xpercent  = "0.00";
									percent100  = "0.00";
								}
								
									// Amounts come from psReLife and psReAcc, not from the amtRisk
									// fields that renewals use.
									if(M.cmps(percent,"1.00")==0){
										amt[0]	= M.addnum(nb.get("psReLife"), amt[0]);
										pre[0]	= M.addnum(nb.get("premiumLife"), pre[0]);
										 ex[0]	= M.addnum(nb.get("extraPmLife"), 	ex[0]);
									
									
										amt[1]	= M.addnum("0", amt[1]);
										pre[1]	= M.addnum(nb.get("premiumTPD"), pre[1]);
										 ex[1]	= M.addnum(nb.get("extraPmTPD"), 	ex[1]);

										amt[2]	= M.addnum(nb.get("psReAcc"), amt[2]);
										pre[2]	= M.addnum(nb.get("premiumAcc"), pre[2]);
										 ex[2]	= M.addnum(nb.get("extraPmAcc"), 	ex[2]);
										 

										sumAmt 	= M.addnum(amt[0],amt[1]);
		 								sumAmt 	= M.addnum(amt[2],sumAmt);
										 
										sumPreLife 	= M.addnum(pre[0],ex[0]);
		 								sumPreTPD 	= M.addnum(pre[1],ex[1]);
		 								sumPreAcc 	= M.addnum(pre[2],ex[2]);
										 
										// Life and TPD commission are requested separately from
										// MrtaReinsFunction.getCommissionAmount. Each call gets
										// the pay year and p, built from the premium and extra
										// premium fields, with "-" in front. Accident premium gets
										// no commission in this scan.
										String p 	= M.addnum(	nb.get("premiumLife"),nb.get("extraPmLife"));
							
										String 
										commLife= MrtaReinsFunction.getCommissionAmount(nb
												.get("payYear"), "-" + p);
									p 	= M.addnum(	nb.get("premiumTPD"),nb.get("extraPmTPD"));
		
									String 
										commTpd	= MrtaReinsFunction.getCommissionAmount(nb
												.get("payYear"), "-" + p);
									
									sumComm	= M.addnum(sumComm, commLife);
									sumComm	= M.addnum(sumComm, commTpd);

									percent100 = percent;
									
									}else{
										
										
										xamt[0]	= M.addnum(nb.get("psReLife"), xamt[0]);
										xpre[0]	= M.addnum(nb.get("premiumLife"), xpre[0]);
										 xex[0]	= M.addnum(nb.get("extraPmLife"), 	xex[0]);
									
									
										xamt[1]	= M.addnum("0", xamt[1]);
										xpre[1]	= M.addnum(nb.get("premiumTPD"), xpre[1]);
										 xex[1]	= M.addnum(nb.get("extraPmTPD"), 	xex[1]);

										xamt[2]	= M.addnum(nb.get("psReAcc"), xamt[2]);
										xpre[2]	= M.addnum(nb.get("premiumAcc"), xpre[2]);
										 xex[2]	= M.addnum(nb.get("extraPmAcc"), 	xex[2]);
										 

										xsumAmt 	= M.addnum(xamt[0],xamt[1]);
		 								xsumAmt 	= M.addnum(xamt[2],xsumAmt);
										 
										xsumPreLife 	= M.addnum(xpre[0],xex[0]);
		 								xsumPreTPD 	= M.addnum(xpre[1],xex[1]);
		 								xsumPreAcc 	= M.addnum(xpre[2],xex[2]);
										 
										String p 	= M.addnum(	nb.get("premiumLife"),nb.get("extraPmLife"));
							
										String 
										commLife= MrtaReinsFunction.getCommissionAmount(nb
												.get("payYear"), "-" + p);
									p 	= M.addnum(	nb.get("premiumTPD"),nb.get("extraPmTPD"));
		
									String 
										commTpd	= MrtaReinsFunction.getCommissionAmount(nb
												.get("payYear"), "-" + p);
									
									xsumComm	= M.addnum(xsumComm, commLife);
									xsumComm	= M.addnum(xsumComm, commTpd);

									xpercent = percent;
									
									}									
									
								con = nb.next();
							}
							
							
						}
						
					}
					nb.close();
					// vnb is shared across months, so this prints every row collected so far,
					// including rows from earlier months.
					for(int i=0; i<vnb.size(); i++){
						String[] st = (String[]) vnb.elementAt(i);
						System.out.println("last NewBusiness ---->"+st[1]+" "+st[2]);
						
					}
	}

	/**
	 * Builds "tm" rows for one month from the accounting list. It keeps only records of that month
	 * whose certificate number M.match pairs with neither "NB" nor "RN", and whose claim figures
	 * do not compare above "0". The share comes from the reinsurance table and defaults to "1.00".
	 * Commission is read from the commLife and commTpd fields and joined into column 7 with the
	 * premiums. Errors are printed and swallowed here.
	 */
	private void startSearchTM(String month, String reinsurer, Mrecord acc, Mrecord reins, Vector vtm) throws Exception{
		try{
		policy  = ""
				;
		 sumAmt 					= M.clears('0',13);
		 sumPreLife 			= M.clears('0',13);
		 sumPreTPD    		= M.clears('0',13);
		 sumPreAcc 			= M.clears('0',13);
		 sumComm	= M.clears('0',13);

		 pre[0]	= M.clears('0',13);
		 pre[1]	= M.clears('0',13);
		 pre[2]	= M.clears('0',13);
												
		 ex[0]	= M.clears('0',13);
		 ex[1]	= M.clears('0',13);
		 ex[2]	= M.clears('0',13);
		 	
		 xsumAmt 				= M.clears('0',13);
		 xsumPreLife 	= M.clears('0',13);
		 xsumPreTPD    	= M.clears('0',13);
		 xsumPreAcc 		= M.clears('0',13);
		 xsumComm	= M.clears('0',13);

		 xpre[0]	= M.clears('0',13);
		 xpre[1]	= M.clears('0',13);
		 xpre[2]	= M.clears('0',13);
												
		 xex[0]	= M.clears('0',13);
		 xex[1]	= M.clears('0',13);
		 xex[2]	= M.clears('0',13);
		
		 
		String		percent   				= "0.00"
		,	percent100  				= "0.00"
		,	xpercent  					= "0.00";
		
		boolean con = false
		;		
		{
			
			// acc is shared by every term call, so each call rewinds it to the first record. An
			// empty list only prints a message.
			con = acc.first();
			if (con == false) {
				System.out.println("error : No Accounting List Data");
			}
			policy  = acc.get("policyNo")	
			
			;
			// runs once more after the last record so that the last policy is written
			while (true) {
					// Filtered records are passed over like unwanted shares. When next() fails
					// here, control falls through with con false so a pending policy is still
					// written.
					if((acc.get("month").compareTo(month)!=0 ) ||  (M.match(2, acc.get("certNo"), 0, "NB", 0)) || (M.match(2, acc.get("certNo"), 0, "RN", 0)) || M.cmps(acc.get("claimLife"),"0")>0 || M.cmps(acc.get("claimAcc"),"0")>0 ){
						con = acc.next();
						if (con)
						continue;
					}

					if (reins.equal(acc.get("policyNo") + acc
							.get("certNo"))) {
						percent = isWantedData(reinsurer, acc
								.get("policyNo"), reins
										.get("commencementDate"), reins
										.get("reType"), reins.get("companyCode"));
						
					if(M.cmps(percent,"0.00")==0){
							con = acc.next();
							if (con)
								continue;
							if(M.cmps(percent100,"0.00")==0 && M.cmps(xpercent,"0.00")==0)
								break;
						}
					} else {
						
						percent   = "1.00";
					}
					
					if(acc.get("policyNo").equals(policy) && con == true){
						//	in the same policy
					}else if(M.cmps(percent100,"0.00")==0 && M.cmps(xpercent,"0.00")==0){

						if(con == false)
							break;
						policy  = acc.get("policyNo")	
						;
					}else{
						
										String[] sac = {"0"   //	case
												,"0"	//	policyNo
												,"0"	//	month
												,"0"	//	sum of amount
												,"0"	//	sum of premium Life
												,"0"	//	sum of premium TPD
												,"0"	//	sum of premium Acc
												,"0"	//	sum of total premium plus commission
												,"0"	//	sum of commission
												,"0"
												,"0"
												,"0"
												,"0" };

										sac[0] = "tm";
										
										sac[1] = policy	
										;
										sac[2] = month;		
										// Commission is scaled together with the premiums. Column
										// 7 is then built from columns 4, 5, 6 and 8, all through
										// M.addnum.
										if(M.cmps(xpercent,"0.60")==0 || M.cmps(xpercent,"0.40")==0 ){
										sac[3] = M.multiply(xsumAmt, xpercent, 0);
										
										sac[4] = M.multiply( xsumPreLife, xpercent,2);
										sac[5] = M.multiply( xsumPreTPD , xpercent,2);
										sac[6] = M.multiply( xsumPreAcc , xpercent,2);
										
										sac[8] = M.multiply( xsumComm , xpercent,2);
										
										sac[7] = M.addnum(sac[4], sac[5]);															
										sac[7] = M.addnum(sac[7], sac[6]);
										sac[7] = M.addnum(sac[7], sac[8]);
										}
										
										if(M.cmps(percent100,"1.00")==0){
										sac[3] = M.addnum(sumAmt, sac[3],0);

										sac[4] = M.addnum(sumPreLife, sac[4],2);
										sac[5] = M.addnum(sumPreTPD , sac[5],2);
										sac[6] = M.addnum(sumPreAcc , sac[6],2);
										
										sac[8] = M.addnum(sumComm , sac[8],2);
										
										sac[7] = M.addnum(sac[4], sac[5]);															
										sac[7] = M.addnum(sac[7], sac[6]);
										sac[7] = M.addnum(sac[7], sac[8]);
										}
										
									updateVector(vtm,sac);

									if(con == false)
									break;

									sumPreLife	=  M.clears('0',13);
									sumPreAcc	=  M.clears('0',13);
									sumAmt	=  M.clears('0',13);
									sumPreTPD	=  M.clears('0',13);
									sumComm	=  M.clears('0',13);
									sumAll	=  M.clears('0',13);
									
									pre[0]	=  M.clears('0',13);
									pre[1]	=  M.clears('0',13);
									pre[2]	=  M.clears('0',13);
		
									ex[0]	=  M.clears('0',13);
									ex[1]	=  M.clears('0',13);
									ex[2]	=  M.clears('0',13);

									xsumPreLife	=  M.clears('0',13);
									xsumPreAcc	=  M.clears('0',13);
									xsumAmt	=  M.clears('0',13);
									xsumPreTPD	=  M.clears('0',13);
									xsumComm	=  M.clears('0',13);
									xsumAll	=  M.clears('0',13);
									
									xpre[0]	=  M.clears('0',13);
									xpre[1]	=  M.clears('0',13);
									xpre[2]	=  M.clears('0',13);
		
									xex[0]	=  M.clears('0',13);
									xex[1]	=  M.clears('0',13);
									xex[2]	=  M.clears('0',13);
									
									policy  = acc.get("policyNo")
									;
									percent100  = "0.00";
									xpercent  = "0.00";
						
					}

							// This scan accumulates only premiums, extra premiums and commission;
							// the amount accumulators are not touched here.
							if(M.cmps(percent,"1.00")==0){
							pre[0] 	= M.addnum(acc.get("premiumLife"), pre[0]);
							 ex[0] 	= M.addnum(acc.get("extraPmLife"), ex[0]);
							 
							pre[1] 	= M.addnum(acc.get("premiumTpd"), pre[1]);
							 ex[1] 	= M.addnum(acc.get("extraPmTpd"), ex[1]);
							 
							pre[2] 	= M.addnum(acc.get("premiumAcc"), pre[2]);
							 ex[2] 	= M.addnum(acc.get("extraPmAcc"), ex[2]);
							 
							sumPreLife = M.addnum(pre[0],ex[0]);
							sumPreTPD = M.addnum(pre[1],ex[1]);
							sumPreAcc = M.addnum(pre[2],ex[2]);

							 // Commission is taken from the list as stored rather than derived as
							 // in the new-business scan.
							 sumComm = M.addnum(acc.get("commLife"), sumComm);
							 sumComm = M.addnum(sumComm, acc.get("commTpd"));
							
							percent100  = percent;
							 
						}else{
							
							xpre[0] 	= M.addnum(acc.get("premiumLife"), xpre[0]);
							 xex[0] 	= M.addnum(acc.get("extraPmLife"), xex[0]);
							 
							xpre[1] 	= M.addnum(acc.get("premiumTpd"), xpre[1]);
							 xex[1] 	= M.addnum(acc.get("extraPmTpd"), xex[1]);
							 
							xpre[2] 	= M.addnum(acc.get("premiumAcc"), xpre[2]);
							 xex[2] 	= M.addnum(acc.get("extraPmAcc"), xex[2]);
							 
							xsumPreLife = M.addnum(xpre[0],xex[0]);
							xsumPreTPD = M.addnum(xpre[1],xex[1]);
							xsumPreAcc = M.addnum(xpre[2],xex[2]);

							 xsumComm = M.addnum(acc.get("commLife"), xsumComm);
							 xsumComm = M.addnum(xsumComm, acc.get("commTpd"));
							
							xpercent  = percent;
						}	
							con = acc.next();
					}
			
			
		}
		
		}catch(Exception e){
			// Reporting and discarding the error lets the remaining months and the claim scan
			// still run.
			System.out.println("error : "+e.getMessage());
		}
	}

	/**
	 * Builds "cm" rows per policy from one month's claim file. altCode "DE" routes reinsured life
	 * claims into column 4, and any other code routes them into column 5. totalLife and totalAcc
	 * make up the amount column. Column 3 is passed 2 as the last argument and columns 4 to 6 are
	 * passed 0, the reverse of the other scans. Column 8 is fixed zeros.
	 */
	private void startSearchCM(String month, String reinsurer, Mrecord reins, Vector vcm) throws Exception{
		
			policy  = ""
				;
				 sumAmt 					= M.clears('0',13);
				 sumPreLife 			= M.clears('0',13);
				 sumPreTPD	 			= M.clears('0',13);
				 sumPreAcc 				= M.clears('0',13);

				 amt[0] 	      	  			= M.clears('0',13);
				 amt[1] 	      	  			= M.clears('0',13);
				 amt[2] 	      	  			= M.clears('0',13);
				
				 pre[0]  	      	 		 	= M.clears('0',13);
				 pre[1]  	      	 		 	= M.clears('0',13);
				 pre[2]  	      	 		 	= M.clears('0',13);
				 
				 xsumAmt 					= M.clears('0',13);
				 xsumPreLife 			= M.clears('0',13);
				 xsumPreTPD	 			= M.clears('0',13);
				 xsumPreAcc 				= M.clears('0',13);

				 xamt[0] 	      	  			= M.clears('0',13);
				 xamt[1] 	      	  			= M.clears('0',13);
				 xamt[2] 	      	  			= M.clears('0',13);
				
				 xpre[0]  	      	 		 	= M.clears('0',13);
				 xpre[1]  	      	 		 	= M.clears('0',13);
				 xpre[2]  	      	 		 	= M.clears('0',13);
				
				String		percent   				= "0.00"
				,	xpercent 						= "0.00"
				,	percent100					= "0.00"
				;
			
		Mrecord cm = CFile.opens("mrtaclaim" + yyyy + month + "@cunderwrite");
		{
			// An empty claim file yields no rows.
			boolean con = cm.first();
					if (con){
						policy  = cm.get("policyNo")
						;
						
						// runs once more after the last record so that the last policy is written
						while (true) {
							if (reins.equal(cm.get("policyNo") + cm
									.get("certNo"))) {
								percent = isWantedData(reinsurer, cm
										.get("policyNo"), reins
												.get("commencementDate"), reins
												.get("reType"), reins.get("companyCode"));
								
								if(M.cmps(percent,"0.00")==0){
									con = cm.next();
									if (con)
										continue;
									if(M.cmps(percent100,"0.00")==0 && M.cmps(xpercent,"0.00")==0)
										break;
							
								}
							} else {
								percent   = "1.00";
							}

							
							// The same grouping test as the other scans, written with compareTo.
							if(policy.compareTo(cm.get("policyNo"))==0 && con == true){
								//	in the same policy
							}else if(M.cmps(percent100,"0.00")==0 && M.cmps(xpercent,"0.00")==0){
								//	***********    DON'T UPDATE DATA    *********
								if(con==false)
									break;
								policy  = cm.get("policyNo")
								;
							}else{
								
								String[] scm = {"0"	//	case
										,"0"	//	policyNo
										,"0"	//	month
										,"0"	//	sum of amount
										,"0"	//	sum of reinsured claim Life
										,"0"	//	sum of reinsured claim other than DE
										,"0"
										,"0"	//	sum of total claim
										,"0"
										,"0"
										,"0"
										,"0"
										,"0" };

								scm[0] = "cm";
								
								scm[1] = policy
								;
								scm[2] = month;	

								if(M.cmps(xpercent,"0.60")==0 || M.cmps(xpercent,"0.40")==0 ){
								scm[3] = M.multiply(xsumAmt, xpercent,2);
								
								scm[4] = M.multiply( xsumPreLife, xpercent,0);
								scm[5] = M.multiply( xsumPreTPD , xpercent,0);
								scm[6] = M.multiply( xsumPreAcc , xpercent,0);
								
								scm[7] = M.addnum(scm[4], scm[5]);															
								scm[7] = M.addnum(scm[7], scm[6]);
								}
								
								if(M.cmps(percent100,"1.00")==0){
								scm[3] = M.addnum(sumAmt, scm[3],2);

								scm[4] = M.addnum(sumPreLife, scm[4],0);
								scm[5] = M.addnum(sumPreTPD , scm[5],0);
								scm[6] = M.addnum(sumPreAcc , scm[6],0);
								
								scm[7] = M.addnum(scm[4], scm[5]);															
								scm[7] = M.addnum(scm[7], scm[6]);
								
								}
								
								scm[8] = "00000000000000"
								;
								
								updateVector(vcm,scm);

							if(con==false)
								break;
							
							sumPreLife  = M.clears('0',13);
							sumPreAcc 		= M.clears('0',13);
							sumAmt 			  = M.clears('0',13);
							sumPreTPD    	  = M.clears('0',13);
									
							xsumPreLife = M.clears('0',13);
							xsumPreAcc 	= M.clears('0',13);
							xsumAmt 		= M.clears('0',13);
							xsumPreTPD  = M.clears('0',13);
								
							amt[0] 		      = M.clears('0',13);
							amt[1]	=M.clears('0',13);
							pre[0]  			=M.clears('0',13);
							pre[1]		=M.clears('0',13);
							pre[2]		=M.clears('0',13);

							xamt[0] 		= M.clears('0',13);
							xamt[1]		=M.clears('0',13);
							xpre[0]  		=M.clears('0',13);
							xpre[1]	=M.clears('0',13);
							xpre[2]		=M.clears('0',13);
							
							percent100		= "0.00";
							xpercent		= "0.00";
							
							policy  = cm.get("policyNo");
						}
	
							if(M.cmps(percent,"1.00")==0){
							// sumPreLife and sumPreTPD are set directly from pre[0] and pre[2],
							// which already hold the policy's running totals, so nothing is
							// combined here.
							if (cm.get("altCode").equals("DE")) {

								amt[0] = M.addnum(cm.get("totalLife"), amt[0]);
								pre[0] = M.addnum(cm.get("reinsLife"), pre[0]);

								amt[1] = M.addnum(cm.get("totalAcc"), amt[1]);
								pre[1] = M.addnum(cm.get("reinsAcc"), pre[1]);

								sumAmt = M.addnum(amt[0], amt[1]);
								sumPreLife = pre[0];
								
							} else {

								amt[0] = M.addnum(cm.get("totalLife"), amt[0]);
								pre[2] = M.addnum(cm.get("reinsLife"), pre[2]);

								amt[1] = M.addnum(cm.get("totalAcc"), amt[1]);
								pre[1] = M.addnum(cm.get("reinsAcc"), pre[1]);

								sumAmt = M.addnum(amt[0], amt[1]);
								sumPreTPD = pre[2];
							}
							percent100 = percent;
						}else{
							
							if (cm.get("altCode").equals("DE")) {

								xamt[0] = M.addnum(cm.get("totalLife"), xamt[0]);
								xpre[0] = M.addnum(cm.get("reinsLife"), xpre[0]);

								xamt[1] = M.addnum(cm.get("totalAcc"), xamt[1]);
								xpre[1] = M.addnum(cm.get("reinsAcc"), xpre[1]);

								xsumAmt = M.addnum(xamt[0], xamt[1]);
								xsumPreLife = xpre[0];
								
							} else {

								xamt[0] = M.addnum(cm.get("totalLife"), xamt[0]);
								xpre[2] = M.addnum(cm.get("reinsLife"), xpre[2]);

								xamt[1] = M.addnum(cm.get("totalAcc"), xamt[1]);
								xpre[1] = M.addnum(cm.get("reinsAcc"), xpre[1]);

								xsumAmt = M.addnum(xamt[0], xamt[1]);
								xsumPreTPD = xpre[2];
							}
							xpercent = percent;
						}
							
							
							con = cm.next();
						}

					}
					cm.close();
		}
	}

	// share of the reinsurer: "1.00" whole, "0.60" / "0.40" part, "0.00" not reinsured by it
	private String isWantedData(String reinsurer, String policyNo, String commencementDate, String reType, String companyCode)
	throws Exception {

				// The account code from MrtaReinsFunction.getMrtaAccountCode decides the share in
				// three of the four reinsurer branches. Reinsurer names are matched with equals,
				// so spelling, case and spacing must be exact. Example: in the branch that returns
				// "0.40" for SC02, code SC02 gives "0.40", SR01 or SR99 gives "1.00", and any
				// other code gives "0.00".
				String accountCode = MrtaReinsFunction.getMrtaAccountCode(policyNo,
						commencementDate, reType, companyCode);
				/********** SCOR ****************************/
				if (reinsurer.equals("SCOR Global Life SE")) {
					// In this branch the only partial share is "0.60". Each branch has at most one
					// partial value, which is why a policy needs only one xpercent.
					if (accountCode.equals("SR01") || accountCode.equals("SR99")
							|| accountCode.equals("TR99"))
						return "0.00";
					if (accountCode.equals("SC02") || accountCode.equals("SC03"))
						return "0.60";
					return "1.00";
				}
				/**************** Thai Cardif Life ******************************/
				if (reinsurer.equals("Thai Cardif Life Insurance CO.,LTD")) {
					// This branch ignores the account code. Only policy numbers M005 and M006 can
					// get "1.00", and only when M.cmps puts the commencement date at or above the
					// literal.
					if ((policyNo.compareTo("M005") == 0
							|| policyNo.compareTo("M006") == 0)
							&& M.cmps(commencementDate, "20110101") >= 0)
						return "1.00";
					else
						return "0.00";
				}
				/********** SWISS *********************************/
				if (reinsurer.equals("SWISS REINSURANCE COMPANY")) {
					if (accountCode.equals("SC02"))
						return "0.40";
					if (accountCode.equals("SR01") || accountCode.equals("SR99"))
						return "1.00";
					else
						return "0.00";
				}
				/************** THAI RE *********************************/
				if (reinsurer.equals("THAI REINSURANCE PUBLIC CO., LTD.")) {
					if (accountCode.equals("SC03"))
						return "0.40";
					if (accountCode.equals("TR99"))
						return "1.00";
					else
						return "0.00";
				}
				// A reinsurer name that matches no branch gets "0.00" for every record, so every
				// scan returns no rows.
				return "0.00";
	}

	// adds the amounts into the row of the same policy, or appends the row
	public void updateVector(Vector v, String[] in){
		// Matching is on column 1 only. Columns 0 and 2 of a stored row keep their first values,
		// and columns 3 to 8 are combined with M.addnum in the stored array itself. Example: v
		// holds P1 and P2 and in is for P2. At i=0 there is no match; at i=1 there is a match, the
		// P2 row takes in's figures and the loop stops. Because every row is merged on arrival, a
		// vector never holds two rows for one policy.
		int i = 0
		 , len =  in.length;
		boolean found=false;
		{
			if(v.size()>0){
				// The do-while tests the current row before moving on, and stops once i reaches
				// the size of v.
				String[] st = (String[])v.elementAt(i);
				do{
					if(in[1].compareTo(st[1])==0){
						
						st[3] = M.addnum(st[3], in[3]);
						st[4] = M.addnum(st[4], in[4]);
						st[5] = M.addnum(st[5], in[5]);
						st[6] = M.addnum(st[6], in[6]);
						
						st[7] = M.addnum(st[7], in[7]);
						st[8] = M.addnum(st[8], in[8]);
						
						// The same array is set back at the same index, since the update already
						// happened through st.
						v.setElementAt(st, i);
						found=true;
						break;
					}
					i++;
					if(i==v.size())
						break;
					st = (String[])v.elementAt(i);
				}while(true);
			}
			// An unmatched row is appended as the same array object that was passed in.
			if(found==false)
				v.addElement(in);
    }
	}



}
