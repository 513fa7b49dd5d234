/*
 * Marks refused-document store rows as received and stamps a return date on the linked
 * underwriting job record. `result` takes an Object array whose second element is a Vector of
 * String pairs (running ID, refuse ID); the first element is only logged. For each pair it finds
 * the store row by type letter plus running ID, flips status Y to N with today's receive date,
 * then finds the document keyed by the row's refuse ID. A 9-character document reference leads to
 * a pre-underwriting helper that works on a monthly job file; an 8-character reference leads to a
 * post-underwriting helper that works on the job-process file. Each helper walks every store row
 * with the same refuse ID and updates the job only when the opposite-type row is already at N.
 * `result` and the helpers share their state through fields: `refID`, `refuseID`, the positioned
 * `doc` record and the `ok` flag.
 */
package rte.bl.underwrite.refuse;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.screen.GFX;
import utility.support.DateInfo;

public class RteUpdateReceive extends Mrte {
	static final long serialVersionUID = 25550720001L;
	
	public boolean paramOK(Object param){
		return CheckParam.checkObjectArray(param,2);
	}
	
	/**
	 * Replaced on each call by the Vector passed in at index 1.
	 */
	Vector vc = new Vector();
	/**
	 * `refuse`, `doc`, `pre` and `jobPostFile` are opened in `result`, and the helpers read
	 * whichever row each is positioned on; only the `A` pre-underwriting helper assigns `job`.
	 */
	Mrecord refuse,doc,pre,jobPostFile,job;
	/**
	 * Refuse ID of the store row just received, which the helpers use to scan its sibling rows on
	 * key 1.
	 */
	String refID="";
	String status = "";
	String refNo = "";
	String runningID = "";
	String refuseID = "";
	/**
	 * `chk` is the value `result` returns; `ok` holds the outcome of the last job update and is
	 * only logged.
	 */
	boolean chk = false,ok = false;
	/**
	 * `chk` is reassigned only for pairs that match a store row, so the returned Boolean reflects
	 * the last matched pair.
	 */
	public Object result(Object param) throws Exception{
		
			System.out.println("========== RTE UpdateReceive ==========");			
			Object ao[] = (Object[]) param;
			String type = (String)ao[0];
			vc = (Vector)ao[1];
			
			// Files are opened on every call and the helpers leave refusestore on key 1, so each
			// loop pass starts key 2 again and re-keys with equal before reading.
			refuse = Masic.opens("refusestore@cumis");
			doc = Masic.opens("document@cunderwrite");
			pre = Masic.opens("preunderwrt@cunderwrite");
			jobPostFile = CFile.opens("unwjobprocess@cunderwrite");
			// The pre-underwriting helpers look up this file by reference number with `equal`, so
			// key 1 is selected once here.
			pre.start(1);
			
			for(int i=0;i<vc.size();i++){
				refuse.start(2);
				String as[] = (String[]) vc.elementAt(i);
				runningID = as[0];
				refuseID = as[1];
				System.out.println("type >>>>> " +type);
				System.out.println("str[0] >>>>> "+runningID);
				System.out.println("str[1] >>>>> "+refuseID);
				// The key-2 value is the type letter followed by the running ID, e.g. running ID
				// 56070520 is tried as P56070520 and, only if that misses, as A56070520.
				if(refuse.equal("P"+runningID)){
					System.out.println("status PPPPPPPPPPPPPPPPP >>>>>>>>>> "+refuse.get("status"));	
					refID = refuse.get("refuseID");
					System.out.println("refuseID ===== "+" "+refuse.get("refuseID"));
					// Only a row that is out (Y) is received; a row already at N sets `chk` false
					// and skips the job update.
					if(refuse.get("status").compareTo("Y")==0){
						refuse.set("status","N");
						refuse.set("receiveDate",DateInfo.sysDate());
						chk = refuse.update();				
						// The `doc` row found here stays current, and the helpers read its
						// referenceNo, seqNo, jobNo, receiveDate and status.
						if(doc.equal(refuse.get("refuseID"))){
							System.out.println("11111111111111111111111111111111111");
							doc.get("status");
							String docRef = doc.get("referenceNo");
							// The trimmed reference length picks the path: 9 goes to
							// pre-underwriting, 8 to post-underwriting, and any other length
							// updates no job.
							if(doc.get("referenceNo").trim().length()==9)
								preUnderwrtP(docRef);
							if(doc.get("referenceNo").trim().length()==8)
								postUnderwrtP();
						}
						System.out.println("Boolean ok : "+ok);
					}else{
						chk = false;
					}
				}
				
				else if(refuse.equal("A"+runningID)){
					System.out.println("status AAAAAAAAAAAAAAA >>>>>>>>>> "+refuse.get("status"));
					
					refID = refuse.get("refuseID");
					System.out.println("refuseID ===== "+" "+refuse.get("refuseID"));
					if(refuse.get("status").compareTo("Y")==0){
						refuse.set("status","N");
						refuse.set("receiveDate",DateInfo.sysDate());
						chk = refuse.update();				
						if(doc.equal(refuse.get("refuseID"))){
							System.out.println("11111111111111111111111111111111111");
							doc.get("status");
							String docRef = doc.get("referenceNo");
							if(doc.get("referenceNo").trim().length()==9)
								preUnderwrtA(docRef);
							if(doc.get("referenceNo").trim().length()==8)
								postUnderwrtA();
						}
						System.out.println("Boolean ok : "+ok);
					}else{
						chk = false;
					}
				}
			}
		System.out.println("boolean chk : "+chk);
		return new Boolean(chk);
	}
	
	/**
	 * `substring(2)` drops the first two characters of inYYMM, so a value such as 255607 opens
	 * job5607@cunderwrite.
	 */
	public void preUnderwrtP(String refNo){
		System.out.println("============== preUnderwrtPPPPPPP =============");
		if(pre.equal(refNo)){
			String yymm = pre.get("inYYMM").substring(2);
			System.out.println("YYMM : "+yymm);
			System.out.println("refNo : : : "+refNo);
			System.out.println("refuseID : : : "+refuseID);
			Mrecord job = Masic.opens("job"+yymm+"@cunderwrite");
			
			// The file is switched to key 1 and positioned on the first row with `refID`. The loop
			// then reads rows until the refuseID field differs.
			refuse.start(1);
			refuse.equal(refID);
			while(refuse.get("refuseID").compareTo(refID)==0){
			System.out.println("runID : "+refuse.get("runningID"));
					// Receiving the P row updates the job only when an A row of the same refuse ID
					// has already been received (N).
					if(refuse.get("type").charAt(0)=='A'){
					System.out.println("::::::::::::::::: ");						
						if(refuse.get("status").compareTo("N")==0){
						System.out.println("::::::::::::::::: ");
							if(doc.get("referenceNo").trim().length()==9){
								System.out.println("======================== 9 =========================");
								System.out.println("refNo : "+doc.get("referenceNo"));
								System.out.println("receiveDate : "+doc.get("receiveDate"));
								System.out.println("jobNo : "+doc.get("jobNo"));
								System.out.println("seqNo : "+doc.get("seqNo"));
								
								// The job key is the reference passed through `GFX.setTrail` with
								// a space and width 9, followed by the document's seqNo.
								boolean jok = job.equal(GFX.setTrail(doc.get("referenceNo")," ",9)
											+doc.get("seqNo"));
								System.out.println("jok : "+jok);
								if(jok){
									System.out.println("status : "+doc.get("status"));
									// A returnDate is written only when the document status starts
									// with C; any other status sets `ok` false.
									if(doc.get("status").charAt(0)=='C'){
										job.set("returnDate",DateInfo.sysDate());
										ok = job.update();
									}else{
										ok = false;
									}
								}
							}
						}	
					}	
				refuse.next();
			}
		}
	}
	
	/**
	 * Mirrors `preUnderwrtP` with the roles swapped: receiving an A row checks for P rows already
	 * at N, and the opened job file is kept in the `job` field.
	 */
	public void preUnderwrtA(String refNo){
		System.out.println("============== preUnderwrtAAAAAAA =============");
		if(pre.equal(refNo)){
			String yymm = pre.get("inYYMM").substring(2);
			System.out.println("YYMM : "+yymm);
			System.out.println("refNo : : : "+refNo);
			System.out.println("refuseID : : : "+refuseID);
			job = Masic.opens("job"+yymm+"@cunderwrite");
			
			refuse.start(1);
			refuse.equal(refID);
			while(refuse.get("refuseID").compareTo(refID)==0){
			System.out.println("runID : "+refuse.get("runningID"));
					if(refuse.get("type").charAt(0)=='P'){
					System.out.println("::::::::::::::::: ");						
						if(refuse.get("status").compareTo("N")==0){
						System.out.println("::::::::::::::::: ");
							if(doc.get("referenceNo").trim().length()==9){
								System.out.println("======================== 9 =========================");
								System.out.println("refNo : "+doc.get("referenceNo"));
								System.out.println("receiveDate : "+doc.get("receiveDate"));
								System.out.println("jobNo : "+doc.get("jobNo"));
								System.out.println("seqNo : "+doc.get("seqNo"));
								
								boolean jok = job.equal(GFX.setTrail(doc.get("referenceNo")," ",9)
											+doc.get("seqNo"));
								System.out.println("jok : "+jok);
								if(jok){
									System.out.println("status : "+doc.get("status"));
									if(doc.get("status").charAt(0)=='C'){
										job.set("returnDate",DateInfo.sysDate());
										ok = job.update();
									}else{
										ok = false;
									}
								}
							}
						}	
					}	
				refuse.next();
			}
		}
	}
	
	/**
	 * Does no pre-underwriting lookup. The job-process key is built from the current document row:
	 * the padded reference, receiveDate, jobNo and seqNo.
	 */
	public void postUnderwrtP(){
		System.out.println("============== postUnderwrtPPPPPPP =============");
		
		System.out.println("======================== 9 =========================");
		System.out.println("refNo : "+doc.get("referenceNo"));
		System.out.println("seqNo : "+doc.get("seqNo"));
		System.out.println("refuseID : : : "+refuseID);
		
		refuse.start(1);
		refuse.equal(refID);
		while(refuse.get("refuseID").compareTo(refID)==0){
			System.out.println("runID : "+refuse.get("runningID"));
				if(refuse.get("type").charAt(0)=='A'){
				System.out.println("::::::::::::::::: ");						
					if(refuse.get("status").compareTo("N")==0){
					System.out.println("::::::::::::::::: ");

							boolean kok = jobPostFile.equal(GFX.setTrail(doc.get("referenceNo")," ",9)+doc.get("receiveDate")
										+doc.get("jobNo")+doc.get("seqNo"));
							System.out.println("kok : "+kok);
							if(kok){
								System.out.println("status : "+status);
								if(doc.get("status").charAt(0)=='C'){
									System.out.println("status : "+doc.get("status"));
									jobPostFile.set("returnDate",DateInfo.sysDate());
									ok = jobPostFile.update();
								}else{
									ok = false;
								}
							}

					}	
				}	
			refuse.next();
		}
	}
	
	/**
	 * Same as `postUnderwrtP`, but here the sibling rows checked are of type P.
	 */
	public void postUnderwrtA(){
		System.out.println("============== postUnderwrtAAAAAAA =============");
		
		System.out.println("======================== 9 =========================");
		System.out.println("refNo : "+doc.get("referenceNo"));
		System.out.println("seqNo : "+doc.get("seqNo"));
		System.out.println("refuseID : : : "+refuseID);
		
		refuse.start(1);
		refuse.equal(refID);
		while(refuse.get("refuseID").compareTo(refID)==0){
			System.out.println("runID : "+refuse.get("runningID"));
				if(refuse.get("type").charAt(0)=='P'){
				System.out.println("::::::::::::::::: ");						
					if(refuse.get("status").compareTo("N")==0){
					System.out.println("::::::::::::::::: ");

							boolean kok = jobPostFile.equal(GFX.setTrail(doc.get("referenceNo")," ",9)+doc.get("receiveDate")
										+doc.get("jobNo")+doc.get("seqNo"));
							System.out.println("kok : "+kok);
							if(kok){
							System.out.println("status : "+doc.get("status"));
								System.out.println("status : "+status);
								if(doc.get("status").charAt(0)=='C'){
									jobPostFile.set("returnDate",DateInfo.sysDate());
									ok = jobPostFile.update();
								}else{
									ok = false;
								}
							}

					}	
				}	
			refuse.next();
		}
	} 
}
