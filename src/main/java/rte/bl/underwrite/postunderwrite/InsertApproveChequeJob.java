package rte.bl.underwrite.postunderwrite;

import insure.PlanType;

import layout.bean.cunderwrite.AatransYYYYMMBean;
import layout.bean.cunderwrite.AatransYYYYMMRecord;
import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.CancelbookBean;
import layout.bean.cunderwrite.PostcommentBean;
import layout.bean.cunderwrite.PostcommentRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.RefuseBean;
import layout.bean.cunderwrite.ReinsureBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;
import layout.bean.sales.StructBean;
import layout.bean.sales.StructRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.book.RefuseNumber;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectAatransYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostcommentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class InsertApproveChequeJob implements TaskUsr{
	
	UserInfo user;
	
	public Result execute(UserInfo user,Object param) {
		this.user = user;
		Result result = null;
		try {
			if(!CheckParam.checkObjectArray(param,4)) {
				return new Result("Invalid Parameter",-1);
			}
			Object[] args = (Object[])param;
			boolean insertRefuse = ((Boolean)args[0]).booleanValue();
			String[] values = (String[])args[1];
			String[] detail = (String[])args[2];
			String[] ncode = (String[])args[3];
			insertApproveChequeJob(insertRefuse,
					values[0],
					values[1],
					values[2],
					values[3],
					values[4],
					values[5],
					values[6],
					values[7],
					values[8],
					values[9],
					values[10],
					values[11],
					values[12],
					values[13],
					detail,
					ncode);
			result = new Result("OK",0);
		}catch(Exception e) {
			result = new Result(e.getMessage(),-1);
		}	
		return result;
	}
	
	public void insertApproveChequeJob(boolean insertRefuse,
			String employeeID,String policyNo,String receiveDate,String jobID,String refuseId,String effDate,String plan,
			String mode,String age,String salesID,String branch,String firstpm,String nextpm,String section,String[] detail,String[] ncode) throws Exception {
		String sysdate = DateInfo.sysDate();
		// Buddhist year to Christian year
		String year = M.subnum(sysdate.substring(0,4),"543");
		if(!DBFactory.isExist("postunderwrt","cunderwrite")) throw new Exception("Open Fail Postunderwrt");
		if(!DBFactory.isExist("unwjobprocess","cunderwrite")) throw new Exception("Open Fail Unwjobprocess");
		if(!DBFactory.isExist("postcomment","cunderwrite")) throw new Exception("Open Fail Postcomment");
		if(!DBFactory.isExist("cancelbook","cunderwrite")) throw new Exception("Open Fail Cancelbook");
		if(!DBFactory.isExist("refuse","cunderwrite")) throw new Exception("Open Fail Refuse");
		if(!DBFactory.isExist("ubook"+sysdate.substring(0,4),"cunderwrite")) throw new Exception("Open Fail Ubook"+sysdate.substring(0,4));
		if(!DBFactory.isExist("bookpool","cunderwrite")) throw new Exception("Open Fail Bookpool");
		if(!DBFactory.isExist("reinsure","cunderwrite")) throw new Exception("Open Fail Reinsure");
		if(!DBFactory.isExist("aatrans"+year+sysdate.substring(4,6),"cunderwrite")) throw new Exception("Open Fail aatran"+year+sysdate.substring(4,6));
		String letterNo = "00000";
		String bookNo = BookNumber.getBookNumber();
		new RefuseNumber();
		if(insertRefuse) refuseId = RefuseNumber.getRefuseNumberForPost();
		CunderwriteCenter cunwCenter = new CunderwriteCenter();
		Record postRec,postNewRec;
		PostunderwrtBean postBean,postNewBean;
		UnwjobprocessBean unwBean;
		XTempList xtUnw;
		postBean = cunwCenter.getPostunderwrtByJobNo(user,employeeID, policyNo, receiveDate,jobID);
		postRec = PostunderwrtRecord.getRecord(postBean);
		postNewRec = postRec;
		postNewBean = PostunderwrtRecord.getPostunderwrtBean(postNewRec);
		if(postNewBean == null) throw new Exception("Get Fail Postunderwrt");
		postNewBean.setPostStatus(StatusID.APPROVED);
		postNewBean.setPostStatusDate(sysdate);
		try {
			cunwCenter.updatePostunderwrt(user,postBean,postNewBean);
		}catch(Exception e) {
			throw new Exception("Update Fail Filename postunderwrt Error No. : " + e.getMessage());
		}
		String seqno = "00";
		SelectUnwjobprocessCunderwrite unwSel = new SelectUnwjobprocessCunderwrite();
		xtUnw = unwSel.selectByJobNo(postNewBean.getPolicyNo(),postNewBean.getReceiveDate(),postNewBean.getJobNo());
		Record unwRec = null;
		if(xtUnw.first()) {
			do {
				seqno = xtUnw.get("seqNo");
				if(!xtUnw.next()) break;
				if(M.cmps(xtUnw.get("referenceNo"),postRec.get("policyNo")) != 0) break;
				if(!xtUnw.get("receiveDate").equals(postRec.get("receiveDate"))) break;
				if(!xtUnw.get("jobNo").equals(postRec.get("jobNo"))) break;
			}while(true);
		}
		unwRec = xtUnw.getRecord(UnwjobprocessRecord.getRecord(UnwjobprocessBean.newInstance()));
		unwBean = UnwjobprocessRecord.getUnwjobprocessBean(unwRec);
		unwBean.setReferenceNo(postRec.get("policyNo"));
		unwBean.setReceiveDate(postRec.get("receiveDate"));
		unwBean.setJobNo(postRec.get("jobNo"));
		unwBean.setSeqNo(M.inc(seqno));
		unwBean.setProcessNo(ProcessID.APPROVE_CHEQUE_NOT_PASS);
		unwBean.setSendDate(sysdate);
		unwBean.setPsReceiveDate(M.clears('0',8));
		unwBean.setReturnDate(M.clears('0',8));
		unwBean.setRemark(M.stou("หนังสือ ")+bookNo);
		try{
			cunwCenter.insertUnwjobprocess(user,unwBean);
		}catch(Exception e) {
			throw new Exception("Insert Fail Filename unwjobprocess Error No. : " + e.getMessage());
		}
		PostcommentBean uwcBean;
		Record uwcRec;
		String rdate = sysdate;
		seqno = "0000";
		SelectPostcommentCunderwrite postSel = new SelectPostcommentCunderwrite();
		XTempList xtSel = postSel.selectByPolicyNo(policyNo);
		if(xtSel.first()) {
			do {
				rdate = xtSel.get("recordDate");
				seqno = xtSel.get("sequenceNo");
				if(!xtSel.next()) break;
				if(!xtSel.get("policyNo").equals(policyNo)) break;
			}while(true);
		}
		seqno = rdate.equals(sysdate)?M.inc(seqno):"0001";
		uwcRec = xtSel.getRecord(PostcommentRecord.getRecord(PostcommentBean.newInstance()));
		uwcBean = PostcommentRecord.getPostcommentBean(uwcRec);
		uwcBean.setPolicyNo(postRec.get("policyNo"));
		uwcBean.setRecordDate(sysdate);
		uwcBean.setSequenceNo(seqno);
		uwcBean.setReceiveDate(postRec.get("receiveDate"));
		uwcBean.setJobNo(postRec.get("jobNo"));
		uwcBean.setProcessID(ProcessID.APPROVE_CHEQUE_NOT_PASS);
		uwcBean.setWriteBy(employeeID);
		for(int i=0;i<detail.length;i++) {
			if(M.itis(detail[i],' ')) continue; //check line space
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail(detail[i]);
			try {
				cunwCenter.insertPostcomment(user,uwcBean);
			}catch(Exception e) {
				throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
			}
			seqno = M.inc(seqno);
		}
		ReinsureBean reinBean = cunwCenter.getReinsureByPolicyNo(user,policyNo);
		if(reinBean != null){
			uwcBean.setSequenceNo(seqno);
			uwcBean.setDetail(M.stou("มีข้อมูลการส่ง reinsurance"));
			try {
				cunwCenter.insertPostcomment(user,uwcBean);
			}catch(Exception e) {
				throw new Exception("Insert Fail Filename postcomment Error No. : " + e.getMessage());
			}
		}
		CancelbookBean canBean = CancelbookBean.newInstance();
		canBean.setPolicyNo(policyNo);
		canBean.setBookNo(bookNo);
		canBean.setSendDate(sysdate);
		canBean.setOldDate(M.clears('0',8));
		canBean.setRemark(postRec.get("letterNo"));
		canBean.setEnclose1(refuseId);
		canBean.setEnclose2(M.setlen(ncode[0],9));
		try {
			cunwCenter.insertCancelbook(user,canBean);
		}catch(Exception e){
			throw new Exception("Insert Fail Filename cancelbook Error No. : " + e.getMessage());
		}
		if(insertRefuse) {
			SalesStructureData salesData = new SalesStructureData();
			String unitCode = "";
			StructBean structBean = salesData.getStructBeanBySalesID(user,salesID);
			Record structRec = StructRecord.getRecord(structBean);
			if(structRec != null) unitCode = structRec.get("personID");
			RefuseBean refBean = RefuseBean.newInstance();
			refBean.setFlag("2");
			refBean.setRefuseId(refuseId);
			if(postRec.get("typeOfPolicy").charAt(0) == 'I') refBean.setPolicyType("1");
			else if(postRec.get("typeOfPolicy").charAt(0) == 'O') refBean.setPolicyType("2");
			else refBean.setPolicyType("3");
			refBean.setPreName(postRec.get("preName"));
			refBean.setFirstName(postRec.get("firstName"));
			refBean.setLastName(postRec.get("lastName"));
			refBean.setReferenceNo(postRec.get("policyNo"));
			refBean.setEffectiveDate(effDate);
			refBean.setPlanCode(plan);
			refBean.setTotalPremium(M.setlen(firstpm,9));
			refBean.setSpPremium(M.setlen(ncode[2],5));
			refBean.setNextYearPrem(M.setlen(nextpm,9));
			refBean.setMode(mode);
			refBean.setStatus("F");
			refBean.setTempRpNo(ncode[6]);
			refBean.setUnitCode(unitCode);
			refBean.setUnitName(ncode[4].trim());
			refBean.setDivisionName(ncode[5].trim());
			refBean.setBranchCode(branch);
			refBean.setBookNo(bookNo);
			refBean.setSysDate(sysdate);
			refBean.setCancelDate(sysdate);
			refBean.setPayDate(ncode[7]);
			refBean.setSubmitNo(ncode[8]);
			refBean.setPaymentType("3");
			refBean.setCommission(age+M.clears('0',4));
			refBean.setVipPremium(M.setlen(ncode[3],6));
			try {
				cunwCenter.insertRefuse(user,refBean);
			}catch(Exception e) {	
				throw new Exception("Insert Fail Filename refuse Error No. : "+ e.getMessage());
			}
		}
		BookpoolBean bookpoolBean = BookpoolBean.newInstance();
		bookpoolBean.setYyyy(sysdate.substring(0,4));
		bookpoolBean.setBookNo(bookNo);
		bookpoolBean.setSendDocDate(sysdate);
		bookpoolBean.setReceiveDocDate(M.clears('0',8));
		bookpoolBean.setEmployeeID(employeeID);
		bookpoolBean.setPrintStatus("N");
		try {
			cunwCenter.insertBookpool(user,bookpoolBean);
		}catch(Exception e) {
			throw new Exception("Insert Fail Filename bookpool Error No. : "+ e.getMessage());
		}
		UbookYYYYBean ubookBean = UbookYYYYBean.newInstance();
		ubookBean.setBookNo(bookNo);
		ubookBean.setBookType("33");
		ubookBean.setLetterNo(letterNo);
		ubookBean.setSection(section);
		ubookBean.setReferenceNo(postRec.get("policyNo"));
		ubookBean.setPreName(postRec.get("preName"));
		ubookBean.setFirstName(postRec.get("firstName"));
		ubookBean.setLastName(postRec.get("lastName"));
		ubookBean.setSendDate(sysdate);
		ubookBean.setEmployeeID(employeeID);
		ubookBean.setInsuredType("N");
		ubookBean.setYymm(branch);
		ubookBean.setReceiveDate(unwBean.getReceiveDate());
		ubookBean.setJobNo(unwBean.getJobNo());
		ubookBean.setSeqNo(unwBean.getSeqNo());
		ubookBean.setStatus("P");
		ubookBean.setBranch(branch);
		ubookBean.setPortBranch(branch);
		try {
			cunwCenter.insertUbookYYYY(user,sysdate.substring(0,4),ubookBean);
		}catch(Exception e) {
			throw new Exception("Insert Fail Filename bookpool Error No. : "+ e.getMessage());
		}
		if(PlanType.isAgentMRTA(plan)) {
			try {
				TRToMRTAReinsure.insertMRTAAATrans("C",plan,policyNo,effDate);
			}catch(Exception e) {
				throw new Exception("Insert Fail Filename mrtaaatrans Error No. : "+ e.getMessage());
			}
			return;
		}
		String cardCode = "5CC";
		reinBean = cunwCenter.getReinsureByPolicyNo(user,policyNo);
		if(reinBean != null) {
			seqno = "0";
			SelectAatransYYYYMMCunderwrite aatranSel = new SelectAatransYYYYMMCunderwrite();
			XTempList xtAatran = aatranSel.selectByPolicyNoCardCode(year+sysdate.substring(4,6),policyNo,cardCode);
			if(xtAatran.first()) {
				do {
					seqno = xtAatran.get("sequence");
					if(!xtAatran.next()) break;
					if(!xtAatran.get("policyNo").equals(policyNo) || !xtAatran.get("cardCode").equals(cardCode)) break;
				}while(true);
			}
			seqno = M.inc(seqno);
			String eff = M.subnum(effDate.substring(0,4),"543")+effDate.substring(4);
			Record aatranRec = xtAatran.getRecord(AatransYYYYMMRecord.getRecord(AatransYYYYMMBean.newInstance()));
			AatransYYYYMMBean aatranBean = AatransYYYYMMRecord.getAatransYYYYMMBean(aatranRec);
			aatranBean.setPolicyNo(policyNo);
			aatranBean.setCardCode(cardCode);
			aatranBean.setSequence(seqno);
			aatranBean.setTransDate(year+sysdate.substring(4));
			aatranBean.setDummy(eff);
			try {
				cunwCenter.insertAatransYYYYMM(user,year+sysdate.substring(4,6),aatranBean);
			}catch(Exception e) {
				throw new Exception("Insert Fail Filename bookpool Error No. : "+ e.getMessage());
			}
		}
		System.out.println("eriutjeroitoierjtoijer");
	}
}
