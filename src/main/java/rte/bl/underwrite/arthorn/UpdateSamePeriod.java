/*
 * Applies an edited insured record and policy record within the same period, following the same
 * steps as UpdateDifPeriod without the careedit row. execute unpacks userID, the previous idNo and
 * the two byte images, and maps any exception to a Result with code 1. One caremodify row and the
 * history copies share a single modSeq.
 */
package rte.bl.underwrite.arthorn;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class UpdateSamePeriod implements Task{

    public Result execute(Object o){
	Result	result;
	
	result = null;
	try{
	    Object[]	o2;
	    
	    o2 = (Object[])o;
	    updateSamePeriod(o2[0].toString(),o2[1].toString(),(byte[])o2[2],(byte[])o2[3]);
	    result = new Result(null,0);
	}catch(Exception e){
	    result = new Result(e.getMessage(),1);
	}
	return result;
    }
    
    void updateSamePeriod(String userID,String xidNo,byte[] bInsured,byte[] bPolicy)  throws Exception{
	String		currentTime;
	Mrecord		insured,histInsured,policy,histPolicy,modify;
	Record		recInsured,recPolicy;
	String		modSeq;
	
	// The first eight characters are used as the date and characters 8 to 12 as the time.
	currentTime = Masic.time("cunderwrite");
	
	insured = CFile.opens("cunderwrite","careinsured");
	histInsured = CFile.opens("cunderwrite","histcareinsured");
	policy = CFile.opens("cunderwrite","carepolicy");
	histPolicy = CFile.opens("cunderwrite","histcarepolicy");
	modify = CFile.opens("cunderwrite","caremodify");

	modSeq = CareRte.getModSeq();
   
	insured.putBytes(bInsured);
	policy.putBytes(bPolicy);
	// The snapshots hold the incoming values, since later equal() calls replace the buffer
	// contents with stored rows.
	recInsured = insured.copy();
	recPolicy = policy.copy();

	modify.set(' ');
	modify.set("modSeq",modSeq);
	modify.set("modifyDate",currentTime.substring(0,8));
	modify.set("modifyTime",currentTime.substring(8,12));
	modify.set("modifyBranch",recPolicy.get("branch"));
	modify.set("modifyUserID",userID);
	modify.set("branch",recPolicy.get("branch"));
	modify.set("rpNo",recPolicy.get("rpNo"));
	CFile.insert(modify);
	    
	// The stored expireDate is kept on update; a new insured row gets an expireDate one year after
	// the policy's effectiveDate.
	if(insured.equal(recInsured.get("idNo"))){
	    recInsured.set("expireDate",insured.get("expireDate"));
	    if(!CareRte.matchField(insured,recInsured))
		insertModifyInsured(histInsured,modSeq,insured.copy());
	    CFile.update(insured,recInsured);
	}else{
		recInsured.set("expireDate",DateInfo.nextYear(recPolicy.get("effectiveDate"),1));
	    CFile.insert(insured,recInsured);
	}

	// Policies are keyed by branch plus rpNo, and the stored originalDate, originalTime and userID
	// are carried into the new values.
	if(policy.equal(recPolicy.get("branch")+recPolicy.get("rpNo"))){
	    recPolicy.set("originalDate",policy.get("originalDate"));
	    recPolicy.set("originalTime",policy.get("originalTime"));
	    recPolicy.set("userID",policy.get("userID"));
	    if(!CareRte.matchField(policy,recPolicy))
		insertModifyPolicy(histPolicy,modSeq,policy.copy());
	    CFile.update(policy,recPolicy);
	}

	// On an idNo change, the old insured row is archived and deleted, and each policy found
	// through index 2 under the old idNo is moved to the new one.
	if(M.cmps(xidNo,recInsured.get("idNo")) != 0){
	    if(insured.equal(xidNo)){
		insertModifyInsured(histInsured,modSeq,insured.copy());
		CFile.delete(insured);
	    }
	    policy.start(2);
	    while(policy.equal(xidNo)){
		// Here idNo is set before the history copy, so the history row already shows the new idNo.
		policy.set("idNo",recInsured.get("idNo"));
		insertModifyPolicy(histPolicy,modSeq,policy.copy());
		CFile.update(policy);
	    }
	    // Index 0 is restored after the idNo pass.
	    policy.start(0);
	}
    }

    /**
     * Blanks histRec, stamps modSeq and copies each same-named field from rec before inserting it.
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
