/*
 * Applies an edited insured record and policy record, passed in as raw byte images, to careinsured
 * and carepolicy, and logs the change. execute unpacks an Object[] of userID, previous idNo,
 * insured bytes and policy bytes, then calls updateDifPeriod. updateDifPeriod writes one
 * caremodify row under a fresh modSeq and may write a careedit row. It then updates or inserts the
 * insured, updates the policy if it is found, and when the idNo changed, retires the old insured
 * row and repoints policies still keyed by the old idNo. Each history row carries the same modSeq
 * as the caremodify row.
 */
package rte.bl.underwrite.arthorn;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class UpdateDifPeriod implements Task{
    /**
     * o must be an Object[] of at least four elements; any exception, including a bad cast, is
     * returned as a Result holding its message with code 1, and success returns code 0.
     */
    public Result execute(Object o){
	Result	result;
	
	result = null;
	try{
	    Object[]	o2;
	    
	    o2 = (Object[])o;
	    updateDifPeriod(o2[0].toString(),o2[1].toString(),(byte[])o2[2],(byte[])o2[3]);
	    result = new Result(null,0);
	}catch(Exception e){
	    result = new Result(e.getMessage(),1);
	}
	return result;
    }
    
    void updateDifPeriod(String userID,String xidNo,byte[] bInsurd,byte[] bPolicy)  throws Exception{
	String		currentTime;
	Mrecord		insured,histInsured,policy,histPolicy,modify,careEdit;
	Record		recInsured,recPolicy;
	String		modSeq,editSeq;
	
	// date (8 chars) followed by the unformatted time
	currentTime = DateInfo.sysDate("cunderwrite")+DateInfo.unformatTime(DateInfo.sysTime("cunderwrite",6));
	
	insured = CFile.opens("cunderwrite","careinsured");
	histInsured = CFile.opens("cunderwrite","histcareinsured");
	policy = CFile.opens("cunderwrite","carepolicy");
	histPolicy = CFile.opens("cunderwrite","histcarepolicy");
	modify = CFile.opens("cunderwrite","caremodify");
	careEdit = CFile.opens("cunderwrite","careedit");

	modSeq = CareRte.getModSeq();
   
	// putBytes loads the incoming images into the file buffers, and copy() snapshots them, because
	// each later equal() lookup overwrites the buffer with the stored row.
	insured.putBytes(bInsurd);
	policy.putBytes(bPolicy);
	recInsured = insured.copy();
	recPolicy = policy.copy();

	modify.set(' ');
	modify.set("modSeq",modSeq);
	modify.set("modifyDate",currentTime.substring(0,8));
	// Characters 8 to 12 keep only the first four characters of the unformatted time.
	modify.set("modifyTime",currentTime.substring(8,12));
	modify.set("modifyBranch",recPolicy.get("branch"));
	modify.set("modifyUserID",userID);
	modify.set("branch",recPolicy.get("branch"));
	modify.set("rpNo",recPolicy.get("rpNo"));
	CFile.insert(modify);
	    
	// A careedit row is written only when reportChange says a reported field changed from the
	// row under the previous idNo, using the new name and birth values plus the previous idNo.
	if(insured.equal(xidNo) && CareRte.reportChange(insured,recInsured)){
	    editSeq = CareRte.getEditSeq();
		
	    careEdit.set(' ');
	    careEdit.set("sequence",editSeq);
	    careEdit.set("modifiedDate",currentTime.substring(0,8));
	    careEdit.set("idNo",recInsured.get("idNo"));
	    careEdit.set("preName",recInsured.get("preName"));
	    careEdit.set("firstName",recInsured.get("firstName"));
	    careEdit.set("lastName",recInsured.get("lastName"));
	    careEdit.set("birthDate",recInsured.get("birthDate"));
	    careEdit.set("xIdNo",xidNo);
	    careEdit.set("modifyBranch",recPolicy.get("branch"));
	    careEdit.set("userID",userID);
	    CFile.insert(careEdit);
	}

	// An existing row under the new idNo keeps its stored expireDate, and a history copy of the
	// stored row is written only when matchField reports a difference; a new row gets an
	// expireDate one year after its own effectiveDate.
	if(insured.equal(recInsured.get("idNo"))){
	    recInsured.set("expireDate",insured.get("expireDate"));
	    if(!CareRte.matchField(insured,recInsured))
		insertModifyInsured(histInsured,modSeq,insured.copy());

	    CFile.update(insured,recInsured);
	}else{
		recInsured.set("expireDate",DateInfo.nextYear(recInsured.get("effectiveDate"),1));
	    CFile.insert(insured,recInsured);
	}

	// The policy key is branch followed by rpNo, and the stored originalDate, originalTime and
	// userID survive the update; when no row matches, the policy is left unwritten.
	if(policy.equal(recPolicy.get("branch")+recPolicy.get("rpNo"))){
	    recPolicy.set("originalDate",policy.get("originalDate"));
	    recPolicy.set("originalTime",policy.get("originalTime"));
	    recPolicy.set("userID",policy.get("userID"));
	    if(!CareRte.matchField(policy,recPolicy))
		insertModifyPolicy(histPolicy,modSeq,policy.copy());
	    CFile.update(policy,recPolicy);
	}

	// When the idNo changed, the insured row under the old idNo is archived and deleted. Index 2
	// is then used to find policies by the old idNo.
	if(M.cmps(xidNo,recInsured.get("idNo")) != 0){
	    if(insured.equal(xidNo)){
		insertModifyInsured(histInsured,modSeq,insured.copy());
		CFile.delete(insured);
	    }
	    policy.start(2);
	    // equal() seeks again on each pass; after the update the row no longer carries xidNo, so
	    // the next seek finds another match or ends the loop.
	    while(policy.equal(xidNo)){
		// The history copy is taken before idNo is reassigned, so it keeps the old idNo.
		insertModifyPolicy(histPolicy,modSeq,policy.copy());
		policy.set("idNo",recInsured.get("idNo"));
		CFile.update(policy);
	    }
	    // Switches back to index 0, the branch plus rpNo key used above.
	    policy.start(0);
	}
    }

    /**
     * Blanks histRec, stamps modSeq, then copies every field of rec by name, so the history file
     * needs fields with the same names.
     */
    private void insertModifyPolicy(Mrecord histRec,String modSeq,Record rec)  throws Exception{
	String[]	fields;

	fields = rec.layout().fieldName();
	histRec.set(' ');
	histRec.set("modSeq",modSeq);
	for(int i = 0;i < fields.length;i ++)
	    histRec.set(fields[i],rec.get(fields[i]));
	CFile.insert(histRec);
    }

    private void insertModifyInsured(Mrecord histRec,String modSeq,Record rec)  throws Exception{
	String[]	fields;

	fields = rec.layout().fieldName();
	histRec.set(' ');
	histRec.set("modSeq",modSeq);
	for(int i = 0;i < fields.length;i ++)
	    histRec.set(fields[i],rec.get(fields[i]));
	CFile.insert(histRec);
    }
    
}
