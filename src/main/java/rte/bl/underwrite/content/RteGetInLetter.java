/*
 * Builds an eight-element text summary of an incoming letter. result casts the parameter, which
 * paramOK has required to be a String, and getInLetter fetches the letter through
 * CunderwriteCenter. It then resolves the sender and receiver department names through
 * getDepartName and the subject title through a second lookup.
 */
package rte.bl.underwrite.content;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class RteGetInLetter extends MrteUsr {
	CunderwriteCenter cunwCenter = new CunderwriteCenter();
	public boolean paramOK(Object parameter) {
			return parameter instanceof String;
	}

	@Override
	public Object result(Object parameter) throws Exception {
		return getInLetter((String)parameter);
	}
	
	/**
	 * @return String[0] = receiveDate
	 * @return String[1] = iLetterNo
	 * @return String[2] = sendDate
	 * @return String[3] = senderCode
	 * @return String[4] = senderDescription 
	 * @return String[5] = receiverCode
	 * @return String[6] = receiverDescription
	 * @return String[7] = subjectDescription 
	 */	
	public String[] getInLetter(String iLetterNo) throws Exception{
		System.out.println("--- RteGetInLetter EDM ver...");
		Record record = cunwCenter.getInletterRecordByILetterNo(user,iLetterNo);
		// Every slot starts empty, so a missing letter or title yields empty strings rather than
		// nulls.
		String[] value = {"","","","","","","","" };
		if(record !=null){
	        value[0] = record.get("receiveDate");
	        value[1] = record.get("iLetterNo");
	        value[2] = record.get("sendDate");
	        value[3] = record.get("sender");
	        value[4] = getDepartName(record.get("sender"));
	        value[5] = record.get("receiver");
	        value[6] = getDepartName(record.get("receiver"));
	        // The title key is the first character of subjectCode plus "I", followed by the rest
	        // of the code, so "A12" gives "AI" and "12". subjectCode needs at least one character
	        // or substring throws.
	        Record rec = cunwCenter.getLettertitleRecordBySequenceNo(user,
	        							record.get("subjectCode").substring(0, 1)+"I", 
										record.get("subjectCode").substring(1));
	        if(rec !=null){
	        	value[7] = rec.get("titleName");
	        }
		}
		return value;
	}
	public String getDepartName(String departCode)throws Exception{
		// An unknown department code gives an empty name.
		Record record = cunwCenter.getDepartRecordByCode(user,departCode);
			if(record !=null){
				return record.get("departName");
			}
		return "";
	}

}
