/*
 * Reverses a credit-card premium payment for one policy. result finds the policy in its master
 * file and looks up the receipt named by the master's rpNo, first in the current receipt control
 * file and then in the yearly one. recoverReceipt cancels the pay record and restores the
 * receipt's status. recoverMaster then winds the master's paid period, receipt number and pay date
 * back to the last payment reported by the LastPayment remote call, and may move an open loan to
 * history through recoveryLoan. addVpolicy and deleteService then hand the policy to
 * SubmitServiceCancel; the record handles are fields shared by these methods, so openMsRp must run
 * first.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.AppException;
import utility.support.BranchMsg;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class BlRteCCSubmit extends Mrte{
	final int searchCCSubmit = 1;
	final int cancelSubmit = 2;
	/**
	 * Master record handle; recoverReceipt reads its planCode, so it must already sit on the
	 * policy that result located.
	 */
	Mrecord ms;
	/**
	 * rp is the current receipt control file and rpy the one suffixed with the system year; temprp
	 * holds pending payments, whose row for the receipt is removed at the end of recoverReceipt.
	 */
	Mrecord rp,rpy,temprp;
	Mrecord precord;
	public BlRteCCSubmit(){
	}
	public boolean paramOK(Object param){
		System.out.println("-before CheckParam----------:");
		// result reads element 0 of the parameter as the policy number and casts the whole
		// parameter to String[].
		return CheckParam.checkObjectArray(param,1);		
	}
	public Object result(Object param)throws Exception{
		String[] spara = (String[]) param;
		String policyNo = spara[0];
		Vector vPolicy = new Vector();
		String policyType = DMUtility.getPolicyTypeByPolicy(policyNo);
		openMsRp(policyType);		
		temprp = CFile.opens("temprppayment@dmapp");
		if(!ms.equal(policyNo)) throw new AppException("BlRteCCSubmit:" + M.stou("ไม่สามารถยกเลิกการชำระเบี้ยได้:ไม่พบกรมธรรม์ที่ระบุ"));
			// Read before recovery because recoverMaster can overwrite the master's payDate, while
			// deleteService needs the pay date being cancelled.
			String payDate = ms.get("payDate");
			Mrecord found = rp;
			// A receipt found in neither control file makes the call fail before any file has been
			// changed.
			if(rp.equal(ms.get("rpNo")))			recoverReceipt(rp,ms.get("rpNo"),ms.get("policyNo"),"N");
			else if(rpy!=null && rpy.equal(ms.get("rpNo")))	{	recoverReceipt(rpy,ms.get("rpNo"),ms.get("policyNo"),"N");	found = rpy; }
			else throw new AppException("BlRteCCSubmit:" + M.stou("ไม่สามารถยกเลิกการชำระเบี้ยข้ามปีได้"));
			if(policyType.charAt(0)=='I')    				
								recoverMaster(ms,found.get("policyNo"),policyType,"0",found.get("payPeriod")); 
			else recoverMaster(ms,found.get("policyNo"),policyType,found.get("mode"),found.get("payPeriod"));			
			
			// Builds a 17-character key: an 8-character policy number, the one-letter type, then
			// the 8-character pay date, e.g. "12345678" + "O" + pay date.
			addVpolicy(vPolicy,ms.get("policyNo").trim(),policyType,payDate);
			deleteService(vPolicy);
			rp.close();
			ms.close();
		return null;	
	}
	public void openMsRp(String typeOfPolicy)throws Exception{
		// Only 'I', 'W' and 'O' open files. 'W' leaves rpy unset, so only the current control file
		// is searched; any other letter leaves rp and ms unset, which makes the lookups in result fail.
		switch(typeOfPolicy.charAt(0)){
			case 'I' :
				rp = CFile.opens("irctrl@receipt");
				ms = CFile.opens("indmast@mstpolicy");
				rpy = CFile.opens("irctrl"+DateInfo.sysDate().substring(0,4)+"@receipt");
				break;
			case 'W' :
				rp = CFile.opens("wrctrl@receipt");
				ms = CFile.opens("whlmast@mstpolicy");
				break;
			case 'O' :
				rp = CFile.opens("orctrl@receipt");
				ms = CFile.opens("ordmast@mstpolicy");
				rpy = CFile.opens("orctrl"+DateInfo.sysDate().substring(0,4)+"@receipt");
				break;
		}
	}
	/**
	 * Skips the add when an entry's first 8 characters already match the policy number, so each
	 * policy is cancelled once.
	 */
	public void addVpolicy(Vector vPolicy,String policyNo,String policyType,String payDate){
		for(int i=0; i<vPolicy.size();i++){
			String p = (String)vPolicy.elementAt(i);
			if(M.match(8,p,0,policyNo,0)) return ;//ตรวจสอบ ว่า มี policy อยู่แล้ว
		}
		vPolicy.addElement(policyNo+policyType+payDate);
	}
	public void deleteService(Vector vPolicy)throws Exception{
		for(int i=0; i<vPolicy.size();i++){
			String p = (String)vPolicy.elementAt(i);
			SubmitServiceCancel sc = new SubmitServiceCancel();
			// Slices the key from addVpolicy back apart: position 8 is the type, 0 to 8 the policy
			// number, 9 to 17 the pay date.
			sc.submitServiceCancel(p.substring(8,9),p.substring(0,8),p.substring(9,17));
		}
	}
	public void recoverReceipt(Mrecord rp,String rpno,String policyNo,String originalStatus)throws Exception{
		if(rp.equal(rpno)){	
			// The pay record file is chosen by the receipt's pay date and keyed by policy number
			// plus pay period; a missing record is not an error.
			precord = CFile.openbuild("payrecord"+rp.get("payDate")+"@cunderwrite");
			if(precord.equal(rp.get("policyNo")+rp.get("payPeriod")))
			{
				precord.set("status","C");
				precord.update();
			}
			// DM PA plans are handled by deleting the receipt outright and returning, so the
			// branch check, status restore and temprp cleanup below do not run for them.
			if(PlanType.isDMPAPlan(ms.get("planCode"))){
				rp.delete();
				return;
			}
			// Other plans can be reversed only when the receipt was submitted by branch "801".
			if(rp.get("submitBranch").compareTo("801")!=0)
				throw new AppException(M.stou("ไม่สามารถยกเลิกการชำระเบี้ยที่ไม่ได้ออกจากส่วนการตลาดขายตรงได้"));
			String status;
			boolean matched = false;
			// Walks consecutive receipts sharing rpNo until one has status P, B or E and belongs
			// to the policy; rp is left on that record, which is the one updated below.
			for(;;){
				status = rp.get("currentStatus");
				if((status.charAt(0)=='P'||status.charAt(0)=='B'||status.charAt(0)=='E') 
					&& M.match(rp.get("policyNo").length(),rp.get("policyNo"),0,policyNo,0)) { matched = true; break; }
				if(!rp.next() || rpno.compareTo(rp.get("rpNo"))!=0) break;
			}
			if(!matched) throw new AppException("BlRteCCSubmit:"+BranchMsg.GetEqualFail+"..receipt");
			
			// A receipt that was not originally 'B' loses its payment data, returning to status
			// 'O' when reasonCode is "99" and to its originalStatus otherwise; an originally 'B'
			// receipt keeps its payDate, copied into sysDate.
			if(rp.get("originalStatus").charAt(0)!='B'){
				rp.set("payDate","00000000");
				rp.set("sysDate","00000000");
				if(rp.get("reasonCode").compareTo("99")==0)
					rp.set("currentStatus","O");
				else
					rp.set("currentStatus",rp.get("originalStatus"));
				rp.set("submitNo","000000000000");
				rp.set("gracePeriod", " ");
				rp.set("moneyOk","0");
			}else{
				rp.set("sysDate",rp.get("payDate"));
				rp.set("currentStatus","B");
			}		
			if(!rp.update()) throw new AppException("BlRteCCSubmit:"+BranchMsg.UpdateFail+"..receipt");
		// Switches temprp to key 2 so the lookup is by receipt number.
		temprp.start(2);
		if(temprp.equal(rp.get("rpNo")))
			if(!temprp.delete()) throw new AppException("BlRteCCSubmit:"+BranchMsg.DeleteFail+"..temprppayment");
			
		}else
			throw new AppException("BlRteCCSubmit:"+BranchMsg.GetEqualFail+"..receipt(update Fail)");
	}
	
	public void recoverMaster(Mrecord ms,String policyNo,String typeOfPolicy,String rpMode,String payPeriod)throws Exception{
		if(ms.equal(policyNo)){ //get payperiod 
			System.out.println("CCSubmit.....recoveryMaster..."+ms.get("payPeriod")+" "+payPeriod);
			// Nothing is changed unless M.cmps of the master's payPeriod against the receipt's is
			// not positive.
			if(M.cmps(ms.get("payPeriod"),payPeriod) <= 0){
				// อ่าน เงินกูู้ พบรายการว่า จ่ายชำระ แล้ว
				if(ms.get("payDate").compareTo(ms.get("policyStatusDate1"))==0 &&
					ms.get("oldPolicyStatus1").charAt(0)=='Y'){   
					// The loan is restored only when the master's pay date equals
					// policyStatusDate1 and the saved old status is 'Y'; the old status fields are
					// then moved back and cleared.
					recoveryLoan(typeOfPolicy,ms.get("policyNo"));				
					ms.set("policyStatus1",ms.get("oldPolicyStatus1"));
					ms.set("policyStatusDate1",ms.get("oldPolicyStatusDate1"));
					ms.set("oldPolicyStatus1"," ");
					ms.set("oldPolicyStatusDate1","00000000");
				}	
				String[] p;
				if(typeOfPolicy.charAt(0) == 'I'||typeOfPolicy.charAt(0) == 'X')
					p = getLastPayPeriod("0",rpMode,ms.get("policyNo"),typeOfPolicy);
				else
					p = getLastPayPeriod(ms.get("mode"),rpMode,ms.get("policyNo"),typeOfPolicy);
				String xpayPeriod = p[0];
				System.out.println("getLastPayPeriod..recoveryMaster.."+xpayPeriod);
				if(M.itis(xpayPeriod,'0')){
					if(M.cmps(payPeriod,ms.get("payPeriod"))==0){
						if(typeOfPolicy.charAt(0) == 'I'||typeOfPolicy.charAt(0) == 'X')
							ms.set("payPeriod",DateInfo.previousMonth(ms.get("payPeriod")));
						else{
							ms.set("payPeriod",Insure.prevPayPeriod(ms.get("payPeriod"),ms.get("mode")));
							ms.set("dueDate",Insure.nextDueDate(ms.get("mode"),ms.get("effectiveDate"),ms.get("payPeriod")));
						}
						ms.set("payDate","00000000");
						ms.set("rpNo","00000000");	
						if(!ms.update()) throw new AppException("BlRteCCSubmit:"+BranchMsg.UpdateFail+"..master:"+ms.get("policyNo"));
					}
				}else{
					// Otherwise the master takes the period, receipt number and pay date of the
					// last payment; types O and Z also get dueDate recomputed from the new period.
					System.out.println("getLastPayPeriod....>0"+p[0]);
					ms.set("payPeriod",p[0]); 
					ms.set("rpNo",p[1]);
					ms.set("payDate",p[2]);
					if(typeOfPolicy.charAt(0) == 'O'||typeOfPolicy.charAt(0) == 'Z')
						ms.set("dueDate",Insure.nextDueDate(ms.get("mode"),ms.get("effectiveDate"),ms.get("payPeriod")));
					if(!ms.update()) throw new AppException("BlRteCCSubmit:"+BranchMsg.UpdateFail+"..master:"+ms.get("policyNo"));
				}	
			}//payperiod<=payPeriod
			System.out.println("CCSubmit...master..."+ms.get("payPeriod")+" "+payPeriod);
		}else
				 throw new AppException("BlRteCCSubmit:"+M.stou("การปรับปรุงแฟ้มข้อมูลยังไม่สมบูรณ์ : แจ้งศูนย์คอมฯ เพื่อตรวจสอบแฟ้มข้อมูล"));
	}
			 
	public String[] getLastPayPeriod(String mode,String rpMode,String policyNo,String typeOfPolicy)throws Exception{
		String payPeriod= "0000";
		if(typeOfPolicy.charAt(0) == 'I'||typeOfPolicy.charAt(0) == 'X')
			payPeriod = "000000";		
		String payDate = "00000000";
		String rpNo = "000000000000";
		String xmode = " ";
		String[] p 	= {payPeriod,rpNo,payDate,mode};	
		String[] o = null;
		o = new String[2];
		o[0] = typeOfPolicy;o[1] = policyNo;
		// The remote call receives {type, policyNo}, and its result is cast to String[], which the
		// log below reads as four entries.
		Result rs = PublicRte.getResult("blreceipt","rte.bl.receipt.LastPayment",o); //สามารถใส่ Object ได้
		p = (String[])rs.value();
		System.out.println("getLastPayPeriod..After Rte.."+p[0]+"A"+p[1]+"A"+p[2]+"A"+p[3]);
		if(!M.itis(p[0],'0')){ 
			payPeriod = p[0];
			rpNo = p[1];
			payDate = p[2];
			xmode = p[3];
			if(M.itis(payPeriod,'0'))
				return p;
			//ajust payPeriod on Ind no Ajust
			if(typeOfPolicy.charAt(0) != 'I' && typeOfPolicy.charAt(0) != 'X')
				if(rpMode.charAt(0)!=xmode.charAt(0)){
					String yymm = Insure.calPremiumAge(xmode,payPeriod);
					String newPayPeriod = Insure.yymmToyrpd(rpMode,yymm);
					if(!M.match(2,newPayPeriod,2,"00",0)) payPeriod = newPayPeriod;
				}
		}				
		p[0] = payPeriod;p[1]=rpNo;p[2] = payDate;
		System.out.println("getLastPayPeriod....End"+p[0]+" "+p[1]+" "+p[2]);
		return p;
	}
	/**
	 * Only types I, W and O select loan files; a found loan is flagged 'Y' and copied to history
	 * before the loan row is deleted.
	 */
	public void recoveryLoan(String typeOfPolicy,String policyNo)throws Exception{
		Mrecord his=null,loan=null;
		switch(typeOfPolicy.charAt(0)){
			case 'I' :
				his = CFile.opens("hisloanindind@mstpolicy");
				loan = CFile.opens("loanindind@mstpolicy");
				break;
			case 'W':
				his = CFile.opens("hisloanwhlwhl@mstpolicy");
				loan = CFile.opens("loanwhlwhl@mstpolicy");
				break;
			case 'O' :
				his = CFile.opens("hisloanordord@mstpolicy");
				loan = CFile.opens("loanordord@mstpolicy");
				break;
		}
		if(loan.equal(policyNo)){
			// The loan copy is archived with status 'Y' before the loan row is deleted, so a failed
			// insert leaves the loan row in place.
			loan.set("status","Y");
			if(!his.insert(loan.copy())) throw new AppException("BlRteCCSubmit:"+BranchMsg.InsertFail+"..hisloan:"+policyNo);
			if(!loan.delete()) throw new AppException("BlRteCCSubmit:"+BranchMsg.DeleteFail+"..loan:"+policyNo);
		}
		his.close();
		loan.close();
	}
}
