/*
 * Queues a DM07 birthday SMS for dmmaster policies whose policyStatus1 starts with 'I' and whose
 * person's birth month and day equal today's. The constructor opens the policy, person, telephone
 * and dmmaster files and the three cusms files. It scans ordmast from key 90000000 and indmast
 * from key 92000000 while policy numbers begin with '9'. It then checks two fixed policy and
 * number pairs and queues fixed extra messages. The run always ends through System.exit: 0 on
 * success, 1 after any exception.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SMSBirthDate{
	/**
	 * fsms, fsend and fseq are opened in the constructor and used by addToForSend, so they must be
	 * open before any call to it.
	 */
	Mrecord fsms;
	Mrecord fsend;
	Mrecord fseq;
	SMSBirthDate(){
		try{
			Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
			Mrecord indmast = CFile.opens("indmast@mstpolicy");
			Mrecord phonemst = CFile.opens("telephone@mstperson");
			Mrecord person = CFile.opens("person@mstperson");
			Mrecord name = CFile.opens("name@mstperson");
			Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");

			fsms = Masic.opens("shortmsg@cusms");
			fsend = Masic.opens("forsend@cusms");
			fseq = Masic.opens("seqno@cusms");
		
			String nextDate = DateInfo.sysDate();
			String message = M.stou("\u0e2d\u0e33\u0e19\u0e27\u0e22\u0e1e\u0e23\u0e2a\u0e38\u0e02\u0e2a\u0e31\u0e19\u0e15\u0e4c\u0e43\u0e19\u0e27\u0e31\u0e19\u0e40\u0e01\u0e34\u0e14 \u0e0a\u0e35\u0e1e\u0e1a\u0e23\u0e23\u0e40\u0e08\u0e34\u0e14\u0e2a\u0e38\u0e02\u0e2a\u0e01\u0e32\u0e27\u0e23\u0e32\u0e27\u0e1f\u0e49\u0e32\u0e43\u0e2a \u0e01\u0e49\u0e32\u0e27\u0e1c\u0e48\u0e32\u0e19\u0e1e\u0e49\u0e19\u0e2d\u0e38\u0e1b\u0e2a\u0e23\u0e23\u0e04\u0e20\u0e22\u0e31\u0e19\u0e20\u0e31\u0e22 \u0e2d\u0e32\u0e22\u0e38\u0e43\u0e2b\u0e49\u0e22\u0e32\u0e27\u0e22\u0e37\u0e19\u0e16\u0e36\u0e07\u0e2b\u0e21\u0e37\u0e48\u0e19\u0e1b\u0e35 \u0e08\u0e32\u0e01\u0e43\u0e08\u0e1a\u0e23\u0e34\u0e29\u0e31\u0e17\u0e15\u0e31\u0e27\u0e2d\u0e22\u0e48\u0e32\u0e07 \u0e14\u0e39\u0e41\u0e25\u0e04\u0e38\u0e13\u0e15\u0e25\u0e2d\u0e14\u0e44\u0e1b");
			// The loop condition stops the scan at the first policyNo that does not begin with
			// '9'.
			boolean st = ordmast.great("90000000");
			String phoneNo = "";
			for(;st && ordmast.get("policyNo").charAt(0)=='9';st=ordmast.next()){
				if(ordmast.get("policyStatus1").charAt(0)!='I') continue; //ไม่ใช่ in force 
				if(!dmmast.equal(ordmast.get("policyNo"))) continue; //ไม่ใช้ direct marketing

				// The telephone record keyed by contactAddressID plus "M1" wins when its number
				// trims to 10 characters; otherwise dmmaster's mobilePhone is used.
				if(phonemst.equal(ordmast.get("contactAddressID")+"M1") && phonemst.get("phoneNo").trim().length()==10)
					phoneNo = phonemst.get("phoneNo");
				else	phoneNo = dmmast.get("mobilePhone");				
				if(phoneNo.trim().length()!=10) continue;
				if(!name.equal(ordmast.get("nameID"))) continue;	//ไม่เจอ mstperson
				if(!person.equal(name.get("personID"))) continue;
				// Characters 4 to 7 hold month and day, so birthDate "25200215" and today
				// "25590215" both give "0215" and match.
				if(person.get("birthDate").substring(4,8).compareTo(nextDate.substring(4,8))!=0) continue;
				System.out.println( "PolicyNo:"+dmmast.get("policyNo")+"---BirthDate:"+person.get("birthDate")+"---phone:"+phoneNo);	
				// For policy "90001234" on "25590215" this gives "90001234B5902".
				String referenceNo =  dmmast.get("policyNo")+"B"+nextDate.substring(2,6);
				addToForSend(phoneNo,name.get("firstName")+" "+name.get("lastName"),message,referenceNo,nextDate);
			}
			// pol and phn are parallel arrays read by the same index; these entries skip the
			// status and dmmaster checks and use the listed number.
			String[]pol = {"21336464","21332955"};
			String[]phn = {"0800000001","0800000002"};
			for(int i=0;i<pol.length;i++){
				if(!ordmast.equal(pol[i])) continue;
				// Checks the listed number for this entry.
				if(phn[i].trim().length()!=10) continue;
				if(!name.equal(ordmast.get("nameID"))) continue;	//ไม่เจอ mstperson
				if(!person.equal(name.get("personID"))) continue;
				// The number is assigned before the birthday test, but it is only sent when that
				// test passes.
				phoneNo = phn[i];
				if(person.get("birthDate").substring(4,8).compareTo(nextDate.substring(4,8))!=0) continue;
				System.out.println( "PolicyNo:"+pol[i]+"---BirthDate:"+person.get("birthDate")+"---phone:"+phoneNo);	
				String referenceNo =  pol[i]+"B"+nextDate.substring(2,6);
				addToForSend(phoneNo,name.get("firstName")+" "+name.get("lastName"),message,referenceNo,nextDate);
			}

			// indmast gets the same checks as ordmast, starting from key 92000000.
			st = indmast.great("92000000");
			for(;st && indmast.get("policyNo").charAt(0)=='9';st=indmast.next()){
				if(indmast.get("policyStatus1").charAt(0)!='I') continue; //ไม่ใช่ in force 
				if(!dmmast.equal(indmast.get("policyNo"))) continue; //ไม่ใช้ direct marketing
				if(phonemst.equal(indmast.get("contactAddressID")+"M1") && phonemst.get("phoneNo").trim().length()==10)
					phoneNo = phonemst.get("phoneNo");
				else	phoneNo = dmmast.get("mobilePhone");				
				if(phoneNo.trim().length()!=10) continue;
				if(!name.equal(indmast.get("nameID"))) continue;	//ไม่เจอ mstperson
				if(!person.equal(name.get("personID"))) continue;
				if(person.get("birthDate").substring(4,8).compareTo(nextDate.substring(4,8))!=0) continue;
				System.out.println( "PolicyNo:"+dmmast.get("policyNo")+"---BirthDate:"+person.get("birthDate")+"---phone:"+phoneNo);	
				String referenceNo =  dmmast.get("policyNo")+"B"+nextDate.substring(2,6);
				addToForSend(phoneNo,name.get("firstName")+" "+name.get("lastName"),message,referenceNo,nextDate);
			}
			String referenceNo =  dmmast.get("policyNo")+"B"+nextDate.substring(2,6);
			// Queued on every run with an empty referenceNo, regardless of any birthday check.
			addToForSend("0800000003",M.stou("\u0e2a\u0e21\u0e2b\u0e0d\u0e34\u0e07 \u0e43\u0e08\u0e14\u0e35"),message,"",nextDate);
			// This extra message goes out only when today's month and day are "0201".
			if(nextDate.substring(4,8).compareTo("0201")==0){
				addToForSend("0800000004",M.stou("\u0e04\u0e38\u0e13\u0e2a\u0e21\u0e0a\u0e32\u0e22"),message,"",nextDate);
			}

			// Ending the JVM here means main never returns normally.
			System.exit(0);
		}catch(Exception e){
			System.out.println("ERROR:"+e.getMessage());
			System.exit(1);
		}
	}

	/**
	 * Takes the next sequence number and writes a shortmsg record and a matching forsend record.
	 * The lock on fseq spans both the read and the update of the counter. If fseq has no last
	 * record, "00001" is used and nothing is stored back. Failed inserts are only printed, and
	 * forsend is still inserted even when the shortmsg insert failed.
	 */
	void addToForSend(String phoneNo,String name,String message,String referenceNo,String sendDate){
		String lastSeq = "00001";
		fseq.lock();
		if(fseq.last()){
			lastSeq = M.inc(fseq.get("seqNo"));
			fseq.set("seqNo",lastSeq);
			fseq.update();
		}
		fseq.release();
			
		// set('0') fills the record before the named fields are set, so fields not listed keep
		// that value.
		fsms.set('0');
		fsms.set("sendDate",sendDate);
		fsms.set("transDate",DateInfo.sysDate());
		fsms.set("seqNo",lastSeq);
		fsms.set("receiver",phoneNo);
		fsms.set("smsType","DM07");
		fsms.set("message",message);
		fsms.set("salesName",name);
		fsms.set("referenceNo",referenceNo);
		if(!fsms.insert()) System.out.println("fail to insert shortmsg:"+fsms.lastError());

		fsend.set(' ');
		fsend.set("transDate",fsms.get("transDate"));
		fsend.set("seqNo",fsms.get("seqNo"));
		if(!fsend.insert()) System.out.println("fail to insert forsend:"+fsend.lastError());


	}

	public static void main(String[]arg){
		new SMSBirthDate();
	}
}
