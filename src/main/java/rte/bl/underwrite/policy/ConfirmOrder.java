/*
 * Applies a confirmation sent as a Vector. Element 0 is the region code, element 1 a Character
 * policy type, element 2 a Boolean isPC and element 3 a boolean flag array; every element from 4
 * on is a String array of policyNo, yymm, appNo and rpNo. Type 'R' writes a reserve rank built
 * from flags 2, 7 and 6 onto the rekpfile record of the first policy. Any other type may issue a
 * new receipt through PcCancelReceipt for each policy, then marks records according to yymm.
 * "0000" marks printord, "XXXX" marks printordx, "ZZZZ" rebuilds the print-order files from their
 * "z" copies, and any other value updates or creates the polqueue record for yymm+appNo. It
 * returns null.
 */
package rte.bl.underwrite.policy;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.PolicyFnc;
import utility.underwrite.policy.DocumentType;

public class ConfirmOrder extends	Mrte{
	public ConfirmOrder(){}
	public boolean paramOK(Object obj){
		return obj instanceof	Vector ;
	}
	public static void	main(String[] args){
	}
		
	public Object result(Object obj)
	throws Exception{
		DocumentType 	docs = new	DocumentType();
		Vector	info	=	(Vector)obj ;
		System.out.println("from Client size = "+info.size()) ;
		String	regionCode	=	info.get(0).toString() ;
		char	policyType	=	((Character)info.get(1)).charValue()	;
		boolean	isPC		=	((Boolean)info.get(2)).booleanValue() ;
		boolean[] policyFlg	=	 (boolean[])info.get(3) ;

		
		System.out.println(regionCode+" "+policyType+" "+isPC+" "+policyFlg.length) ;
		if(policyType == 'R'){
			// Flags 2, 7 and 6 are each passed as "1" or "0" in that order.
			String rank	=	PolicyFnc.getRenewReserve((policyFlg[2] ? "1" : "0"),(policyFlg[7] ? "1" : "0"),(	policyFlg[6] ? "1" : "0")) ;
			Mrecord	rekp	=	CFile.opens("cunderwrite","rekpfile") ;
			// When rekpfile has no record for the first policy, exit is called with the message
			// and code 9 before any update.
			if(rekp.equal(((String[])info.get(4))[0]) == false)
				exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00e8\u00cd\u00ca\u00d1\u00ad\u00ad\u00d2"),9) ;
			rekp.set("reserve", rank) ;
			rekp.update() ;
		}else{
			// The queue file name is lowercased, so policy type 'O' gives "polqueueo".
			Mrecord	queue	=	CFile.opens("cunderwrite",("polqueue"+policyType).toLowerCase()) ;
			queue.start(1) ;
			for(int i=4;i<info.size();i++){
				System.out.println("in for loop") ;
				// The flags are cloned again from element 3 for every policy, so changes made for
				// one policy never reach the next.
				policyFlg	=	(boolean[])((boolean[])info.get(3)).clone() ;
				String[] info2 = (String[])info.get(i) ;
				String policyNo=info2[0] ;
				String yymm = info2[1] ;
				String appNo= info2[2] ;
				String rpNo	=	info2[3] ;
				System.out.println("xrpno = "+(rpNo == null ? "XXX" : rpNo)) ;
				// A new receipt is issued only when flag 2 is set and the request is not a PC one.
				if(policyFlg[2] ){
					if(isPC == false){
						System.out.println("set new Receipt") ;
						PcCancelReceipt	newRp	=	new PcCancelReceipt() ;			
						System.out.println("set new Receipt OK") ;
						Vector	vrs	=	new Vector() ;
						// For a real yymm the request is FALSE, region, yymm and appNo, and the
						// result replaces rpNo.
						if(yymm.compareTo("0000") != 0 && yymm.compareTo("XXXX") != 0 && yymm.compareTo("ZZZZ")	!= 0){
							vrs.add(Boolean.FALSE) ;vrs.add(regionCode) ;vrs.add(yymm);vrs.add(appNo) ;
							rpNo = (String)newRp.result(vrs) ;
							System.out.println("set new Receipt OK2") ;
							// Flags already raised on an existing queue entry are ORed into the
							// local flags before the entry is deleted. The later lookup on
							// yymm+appNo then fails, so the entry is inserted again with the
							// merged flags and the new rpNo.
							if(queue.equal(yymm+appNo)){
								policyFlg[ 4]	= 	policyFlg[ 4] || queue.get("cashFlag").compareTo("1") == 0 ;
								policyFlg[ 5]	= 	policyFlg[ 5] || queue.get("cardFlag").compareTo("1") == 0  ;
								policyFlg[ 7]	= 	policyFlg[ 7] || queue.get("insuredFlag").compareTo("1") == 0  ;
								policyFlg[ 3]	= 	policyFlg[ 3] || queue.get("endorseFlag").compareTo("1") == 0  ;
								policyFlg[ 6]	= 	policyFlg[ 6] || queue.get("taxFlag").compareTo("1") == 0  ;
								queue.delete() ;
							}
						}else{
							// "0000" gives the file printord, "XXXX" gives printordx and "ZZZZ"
							// gives printordz.
							String postfix	=	yymm.compareTo("0000") == 0 ? "" : yymm.substring(0,1).toLowerCase() ;
							Mrecord	ord	=	CFile.opens("cunderwrite","printord"+postfix) ;
							ord.start(1) ;
							String key	=	"ZZZZZZZZ" ;
							// The receipt request carries whether the policy was found, the policy
							// number, the type and the old receiptNo, or "" when the policy was
							// not found.
							boolean found = ord.equal(policyNo) ;
							if(found){
								vrs.add(Boolean.TRUE )	;
							}else{
								vrs.add(Boolean.FALSE ) ;
							}
							vrs.add(policyNo)	;
							vrs.add(new Character(policyType))	;
							vrs.add(found ? ord.get("receiptNo") : "") ;
							rpNo = (String)newRp.result(vrs) ;
							// The new receipt number is written back only to a print order that
							// already existed.
							if(found){
								ord.set("receiptNo",rpNo ) ;
								ord.update() ;
							}
						}
					}
				}
				System.out.println("YYYY = "+yymm) ;
				if(yymm.compareTo("0000") == 0){
					Mrecord	ord	=	CFile.opens("cunderwrite","printord") ;
					ord.start(1) ;
					// This looks up ord by policyNo and writes the update to it.
					if(ord.equal(policyNo)){
						if(policyFlg[2]){
							ord.set("policyFlag","1") ;
						}
						if(policyFlg[4]){
							ord.set("cvFlag","1") ;
						}
						if(policyFlg[5]){
							ord.set("cardFlag","1") ;
						}						
						ord.update() ;
					}else{
						// With no printord record, the policy's records in all three print-order
						// files are replaced by copies from their "z" files.
						String[] fileName	=	{"printord","printordrider","printordextra"} ;
						for(int aa	=	0;aa<fileName.length;aa++){
							Mrecord	empty	=	CFile.opens("cunderwrite",fileName[aa]+"z") ;
							// Flag 11 redirects the target to the "x" variant of each file.
							Mrecord	target	=	CFile.opens("cunderwrite",fileName[aa]+(policyFlg[11] ? "x":"")) ;
							// start(1) is applied only to the first pair, printord and printordz.
							if(aa == 0){
								empty.start(1) ;
								target.start(1) ;
							}
							// Every existing target record for the policy is deleted first;
							// equalGreat is called again after each delete.
							for(boolean r1 = target.equalGreat(policyNo);r1;r1=target.equalGreat(policyNo) ){
								if(target.get("policyNo").compareTo(policyNo) != 0 ) 	break ;
								target.delete() ;
							}
							// Each "z" record for the policy is copied into the target, and only
							// the records of the first file get their flags raised.
							for(boolean r2	=	empty.equalGreat(policyNo);r2;r2=empty.next() ){
								if(empty.get("policyNo").compareTo(policyNo) != 0 )	break ;
								if(aa 	 == 0){
									if(policyFlg[2]){
										empty.set("policyFlag","1") ;
									}
									if(policyFlg[11]){
										empty.set("policyFlag","1") ;
									}
									if(policyFlg[4]){
										empty.set("cvFlag","1") ;										
									}
									if(policyFlg[5]){
										empty.set("cardFlag","1") ;										
									}
								}
								System.out.println("IInsert") ;
								target.insert(empty.copy()) ;
							}
						}
						
					}
				}else if(yymm.compareTo("XXXX") == 0){
					Mrecord	ord	=	CFile.opens("cunderwrite","printordx") ;
					ord.start(1) ;
					if(ord.equal(policyNo)){
						// In printordx, policyFlag follows flag 11 rather than flag 2.
						if(policyFlg[11]){
							ord.set("policyFlag","1") ;
						}
						if(policyFlg[4]){
							ord.set("cvFlag","1") ;
						}
						if(policyFlg[5]){
							ord.set("cardFlag","1") ;
						}						
						ord.update() ;
					}
				}else if(yymm.compareTo("ZZZZ") == 0){
					// The same rebuild as in the "0000" case, done here without checking for an
					// existing print order.
					String[] fileName	=	{"printord","printordrider","printordextra"} ;
					for(int aa	=	0;aa<fileName.length;aa++){
						Mrecord	empty	=	CFile.opens("cunderwrite",fileName[aa]+"z") ;
						Mrecord	target	=	CFile.opens("cunderwrite",fileName[aa]+(policyFlg[11] ? "x":"")) ;
						if(aa == 0){
							empty.start(1) ;
							target.start(1) ;
						}
						for(boolean r1 = target.equalGreat(policyNo);r1;r1=target.equalGreat(policyNo) ){
							if(target.get("policyNo").compareTo(policyNo) != 0 ) 	break ;
							target.delete() ;
						}
						for(boolean r2	=	empty.equalGreat(policyNo);r2;r2=empty.next() ){
							if(empty.get("policyNo").compareTo(policyNo) != 0 )	break ;
							if(aa 	 == 0){
								if(policyFlg[2]){
									empty.set("policyFlag","1") ;
								}
								if(policyFlg[11]){
									empty.set("policyFlag","1") ;
								}
								if(policyFlg[4]){
									empty.set("cvFlag","1") ;										
								}
								if(policyFlg[5]){
									empty.set("cardFlag","1") ;										
								}
							}
							System.out.println("FZ = insert") ;
							target.insert(empty.copy()) ;
						}
					}
					
				}else{
					System.out.println("aa ") ;
					Mrecord	appln	=	CFile.opens("cunderwrite","appln"+yymm) ;
					// When the application is missing from the file for that month, nothing is
					// written for this policy.
					if(appln.equal(appNo)){
						System.out.println("ab ") ;
						String planCode	=	appln.get("planCode") ;
						// Flags are narrowed by plan: cash needs a non-'P' type and a non-term
						// plan, endorse needs a rider record, owner card needs a non-'I' type and
						// a non-Islam plan, and tax needs plan "TN".
						policyFlg[4]	= 	policyFlg[4] && isCash(policyType,planCode) ;
						policyFlg[3]	= 	policyFlg[3] && isEndorse(yymm,appNo) ;
						policyFlg[7]	= 	policyFlg[7] && isOwnerCard(policyType,planCode) ;
						policyFlg[6]	= 	policyFlg[6] && planCode.compareTo("TN") == 0 ;
						System.out.println("ac ") ;
						// An existing queue entry only has flags raised to "1"; none are cleared.
						if(queue.equal(yymm+appNo)){
							System.out.println("Found fq") ;
							if(policyFlg[2]){
								queue.set("policyFlag","1") ;
							}
							if(policyFlg[4]){
								queue.set("cashFlag","1") ;
							}
							if(policyFlg[5]){
								queue.set("cardFlag","1") ;
							}
							if(policyFlg[7]){
								queue.set("insuredFlag","1") ;
							}
							if(policyFlg[3]){
								queue.set("endorseFlag","1") ;
							}
							if(policyFlg[6]){
								queue.set("taxFlag","1") ;
							}
							queue.update() ;
						}else{
							System.out.println("not found fq") ;
							// The new record starts from set('0'), and only the flags raised below
							// are written as "1".
							queue.set('0') ;
							queue.set("regionCode",regionCode) ;
							// rpNo drops its first four characters; when rpNo is null or the remainder
							// is all '0', policyNo is stored instead.
							queue.set("rpNo",(rpNo == null || M.itis(rpNo.substring(4),'0')) ? policyNo : rpNo.substring(4)) ;
							queue.set("policyNo",policyNo) ;
							queue.set("yymm",yymm) ;
							queue.set("appNo",appNo) ;
							if(policyFlg[2]){
								queue.set("policyFlag","1") ;
							}
							if(policyFlg[4]){
								queue.set("cashFlag","1") ;
							}
							if(policyFlg[5]){
								queue.set("cardFlag","1") ;
							}
							if(policyFlg[7]){
								queue.set("insuredFlag","1") ;
							}							
							if(policyFlg[3]){
								queue.set("endorseFlag","1") ;
							}
							if(policyFlg[6]){
								queue.set("taxFlag","1") ;
							}
							queue.insert() ;
						}
					}
				}
			}		
		}
		
		return null ;
	}
	private	boolean	isCash(char ptype,String planCode){
		// True for any policy type except 'P' when the plan is not a term plan.
		return ptype != 'P' && (PlanType.isTermPlan(planCode) == false) ;
	}
	private	boolean	isOwnerCard(char ptype,String planCode){
		// True for any policy type except 'I' when the plan is not an Islam plan.
		return ptype	!=	'I' && (PlanType.isIslamPlan(planCode) == false);
	}
	private	boolean	isEndorse(String yymm,String appno)
	throws Exception{
		Mrecord	rider	=	CFile.opens("cunderwrite","imp"+yymm) ;
		// great positions on appno, so the result is true only if the record reached in the rider
		// file for that month has the same applicationNo.
		return rider.great(appno) && rider.get("applicationNo").compareTo(appno) == 0 ;
	}
}
