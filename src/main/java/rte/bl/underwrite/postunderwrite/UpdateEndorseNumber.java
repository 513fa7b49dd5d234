/*
 * Renames one endorsement number across the related cunderwrite files. execute takes a
 * three-string array (policy, old number, new number) and reports any exception as a result with
 * code -1. updateEndorseNumber first checks that all five files exist, then loads the endorsed
 * record. If that record is absent, it changes nothing. Otherwise it updates the endorsed record,
 * then the consult remark when the status is blank, then the job-process remark, and then, by
 * endorse type, the app or kb record. Each failed update is rethrown with its file name.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.ConsultBean;
import layout.bean.cunderwrite.ConsultRecord;
import layout.bean.cunderwrite.EndorsedBean;
import layout.bean.cunderwrite.EndorsedRecord;
import layout.bean.cunderwrite.EndorsedappBean;
import layout.bean.cunderwrite.EndorsedappRecord;
import layout.bean.cunderwrite.EndorsedkbBean;
import layout.bean.cunderwrite.EndorsedkbRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class UpdateEndorseNumber implements TaskUsr {
	UserInfo user;

	public UpdateEndorseNumber() {
		user = UserInfo.getInstance();
	}
	public Result execute(UserInfo user, Object param) {
		this.user = user;
		Result result = null;
		try {

			// Anything other than a string array of length three returns "Invalid Parameter" with
			// code -1, before any file is checked.
			if (!CheckParam.checkStringArray(param, 3)) {
				return new Result("Invalid Parameter", -1);
			}

			String params[] = (String[]) param;

			updateEndorseNumber(params[0],params[1],params[2]);

			result = new Result("OK", 0);
		} catch (Exception e) {
			// Exceptions from the update path become a -1 result that carries their message, so
			// callers receive results rather than exceptions.
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}


	public void updateEndorseNumber(String policyNo,String endorseNo,String newEndorseNo) throws Exception{

		// Every file is checked before any read or write, so a missing file stops the method
		// before any partial update.
		if(!DBFactory.isExist("endorsed", "cunderwrite"))
			throw new Exception("Open Fail Endorsed");

		if(!DBFactory.isExist("consult", "cunderwrite"))
			throw new Exception("Open Fail Consult");

		if(!DBFactory.isExist("unwjobprocess", "cunderwrite"))
			throw new Exception("Open Fail Unwjobprocess");

		if(!DBFactory.isExist("endorsedapp", "cunderwrite"))
			throw new Exception("Open Fail Endorsedapp");

		if(!DBFactory.isExist("endorsedkb", "cunderwrite"))
			throw new Exception("Open Fail Endorsedkb");

		CunderwriteCenter cunderwrite = new CunderwriteCenter();

			Record endRec = cunderwrite.getEndorsedByEndorseNo(user, policyNo, endorseNo);
			// A missing endorsed record ends the method with no change and no error.
			if(endRec == null){

			}else{
				// Two beans are built from the same record: endBean keeps the old values that
				// identify the row, and endBean_new carries the new number. updateEndorsed needs
				// both.
				EndorsedBean endBean = EndorsedRecord.getEndorsedBean(endRec);
				EndorsedBean endBean_new = EndorsedRecord.getEndorsedBean(endRec);
				endBean_new.setEndorseNo(newEndorseNo);

				try{
					cunderwrite.updateEndorsed(user, endBean, endBean_new);

					// endBean is rebuilt from the updated bean, so the lookups that follow use its
					// fields after the change.
					endBean = EndorsedRecord.getEndorsedBean(EndorsedRecord.getRecord(endBean_new));
				}catch(Exception e){
					throw new Exception("Update Fail Filename endorsed Error No. : "+e.getMessage());
				}

				// The consult record is touched only when the status starts with a space. An empty
				// status makes charAt throw.
				if(endBean.getStatus().charAt(0)==' '){
					// The policy number gets a trailing space to form the key. The receive date,
					// job and sequence numbers come from the endorsed record.
					ConsultBean csBean =cunderwrite.getConsultBeanBySeqNo(user, endBean.getPolicyNo()+" ", endBean.getReceiveDate(), endBean.getJobNo(), endBean.getSeqNo());
					if(csBean==null){
					}else{
						String remark = csBean.getRemark();

						// Copying through a Record gives a separate bean, so csBean keeps the old
						// values needed to locate the row.
						ConsultBean csBean_new = ConsultRecord.getConsultBean(ConsultRecord.getRecord(csBean));

						// The first six characters of the remark are replaced by the new number.
						// For example, "000123 note" becomes newEndorseNo followed by " note". A
						// remark of six or fewer non-blank characters is replaced entirely.
						if(remark.trim().length()>6){
							csBean_new.setRemark(newEndorseNo+remark.substring(6));
						}else{
							csBean_new.setRemark(newEndorseNo);
						}

						try{
							cunderwrite.updateConsult(user, csBean, csBean_new);
						}catch(Exception e){
							throw new Exception("Update Fail Filename consult Error No. : "+e.getMessage());
						}
					}
				}

				// The job-process record is looked up for every status, unlike the consult record.
				UnwjobprocessBean pcBean = cunderwrite.getUnwjobprocessBySeqNo(user, endBean.getPolicyNo()+" ", endBean.getReceiveDate(), endBean.getJobNo(), endBean.getSeqNo());
				if(pcBean==null){

				}else{

					UnwjobprocessBean pcBean_new = UnwjobprocessRecord.getUnwjobprocessBean(UnwjobprocessRecord.getRecord(pcBean));

					if(pcBean.getRemark().trim().length()>6){
						pcBean_new.setRemark(newEndorseNo+pcBean.getRemark().substring(6));
					}else{
						pcBean_new.setRemark(newEndorseNo);
					}

					try{
						cunderwrite.updateUnwjobprocess(user, pcBean, pcBean_new);
					}catch(Exception e){
						throw new Exception("Update Fail Filename unwjobprocess Error No. : "+e.getMessage());
					}
				}

				// The type decides which extra file is updated, and types other than A and K
				// update nothing more. These lookups use the original policyNo and the old
				// endorseNo.
				switch(endBean.getEndorseType().charAt(0)){
					case 'A':
						EndorsedappBean eappBean = cunderwrite.getEndorsedapp(user, policyNo, endorseNo);
						if(eappBean!=null){
							EndorsedappBean eappBean_new = EndorsedappRecord.getEndorsedappBean(EndorsedappRecord.getRecord(eappBean));
							eappBean_new.setEndorseNo(newEndorseNo);
							try{
								cunderwrite.updateEndorsedapp(user, eappBean, eappBean_new);
							}catch(Exception e){
								throw new Exception("Update Fail Filename endorsedapp Error No. : "+e.getMessage());
							}
						}
						break;
					case 'K':
						Record ekbRec = cunderwrite.getEndorsedkbByEndorseNo(user, policyNo, endorseNo);
						if(ekbRec != null ){
							EndorsedkbBean ekbBean = EndorsedkbRecord.getEndorsedkbBean(ekbRec);
							EndorsedkbBean ekbBean_new = EndorsedkbRecord.getEndorsedkbBean(ekbRec);
							ekbBean_new.setEndorseNo(newEndorseNo);
							try{
								cunderwrite.updateEndorsedkb(user, ekbBean, ekbBean_new);
							}catch(Exception e){
								throw new Exception("Update Fail Filename endorsedkb Error No. : "+e.getMessage());
							}
						}
						break;
				}
			}
			System.out.println("hhhhhhhhhhh");
	}
}
