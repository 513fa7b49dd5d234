/*
 * Checks that a sales illustration matches a universal-life application keyed by temporary policy
 * number, and submits the application when it does. result loads the application, insured and
 * illustration, and exits with a message when one is missing or the plan is not UL. It then
 * compares plan, mode, age, sex, life-rider sum and premium, top-up and extra-mortality rate in
 * turn. The first mismatch returns Boolean.FALSE, and only a full match calls submitApplication
 * and returns Boolean.TRUE.
 */
package rte.bl.underwrite.newcase;

import insure.PlanType;
import insure.RiderType;
import insure.UL;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cunderwrite.ExtraYYMMRecord;
import layout.bean.universal.UlillustrationBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.servicerequest.external.PolicyService;

import utility.support.DateInfo;

public class CheckIllustration extends MrteUsr{
	public CheckIllustration(){}
	public boolean paramOK(Object o){
		return  CheckParam.checkStringArray(o,0);
	}
	public Object result(Object  o)  throws Exception{
		// Element 0 is the temporary policy number and element 1 is the illustration ID; oa2 is
		// the argument array later passed to the submit service.
		String[] oa = (String[])o;
		String temppolicyno = oa[0],
				illustID = oa[1];
		Object[] oa2 = {new Character('N'),illustID,temppolicyno};
		PolicyData pd = new PolicyData();
		CbranchCenter cc = new CbranchCenter();
		NbapplicationBean nb = cc.getNbapplicationByTempPolicyNo(user,temppolicyno);
		if (nb==null)
			exit("ไม่พบข้อมูล nbapplication");
		if (!PlanType.isUL(nb.getPlanCode())){
			exit("ไม่ใช่แบบประกัน "+UL.NAME);
		}
		NbinsuredBean ni = cc.getNbinsuredByTempPolicyNo(user,temppolicyno);
		if (ni==null)
			exit("ไม่พบข้อมูล nbinsured");

		UlillustrationBean ui = pd.getUlillustrationByIllustID(user,illustID);
		if (ui==null)
			exit("ไม่พบข้อมูลเอกสารประกอบการขาย");
		// When M.itis on the illustration's policy number is false, the illustration must already
		// belong to this same temporary policy, otherwise processing exits.
		if (!M.itis(ui.getPolicyNo(), '0')){
			if (ui.getPolicyNo().compareTo(temppolicyno)!=0)
				exit("เอกสารนี้นำส่งเป็น กธ."+ui.getPolicyNo()+" แล้ว");
		}

		if (	nb.getPlanCode().compareTo(ui.getPlanCode())!=0 ||
				nb.getMode().compareTo(ui.getMode())!=0 ||
				M.cmps(ni.getAge(), ui.getAge())!=0 ||
				ni.getSex().compareTo(ui.getSex())!=0 
				)
			return  Boolean.FALSE;
		Record ri = cc.getNbriderRecordByContract(user,temppolicyno,RiderType.LIFE),
			to = cc.getNbriderRecordByContract(user,temppolicyno,"TO1"),
			tf = cc.getNbriderRecordByContract(user,temppolicyno,"TOF");
		Record rri=ri!=null ? ri.copy() : null ,
			rto = to!=null? to.copy():null,
			rtf = tf!=null ? tf.copy():null;
		if (rri==null)
			exit("ไม่พบรายการเบี้ยประกันภัยหลัก");
		//-------------------------- Sum -----------------------
		System.out.println("1. SUM  "+rri.get("sum")+" "+ui.getSumAssured());
		if (M.cmps(rri.get("sum"),ui.getSumAssured())!=0) return Boolean.FALSE;
		System.out.println("2. premium  "+rri.get("premium")+" "+ui.getRegular());
		if (M.cmps(rri.get("premium"),ui.getRegular())!=0) return Boolean.FALSE;
		System.out.println("3. topup  "+ui.getTopupType()+" "+rto+" "+rtf);
		// Top-up type N allows neither a TO1 nor a TOF rider. Type 1 needs a TO1 rider and type Y
		// a TOF rider whose premium equals the illustration top-up. Other types skip this check.
		if (ui.getTopupType().compareTo("N")==0){
			if (rto!=null || rtf!=null)
				return Boolean.FALSE;
		}
		System.out.println("4. premium topup  "+rto);
		if (ui.getTopupType().compareTo("1")==0){
			if (rto==null || M.cmps(rto.get("premium"),ui.getTopup())!=0)
				return Boolean.FALSE;
		}
		if (ui.getTopupType().compareTo("Y")==0){
			if (rtf==null || M.cmps(rtf.get("premium"),ui.getTopup())!=0)
				return Boolean.FALSE;
		}
		System.out.println("5. "+nb.getApplicationNo()+" "+ui.getRateEM());
		// When M.itis is true for the application number, only a zero EM rate in the illustration
		// matches. Otherwise the rate must equal the life-rider extra record for the application's
		// yymm, or be zero when there is no such record.
		if (M.itis(nb.getApplicationNo(),'0')){
			if (M.cmps(ui.getRateEM(),"0")==0){
				submitApplication(oa2);
				return Boolean.TRUE;
			}else return Boolean.FALSE;
		}else{
			CunderwriteCenter uw = new CunderwriteCenter();
			Record rem = uw.getExtraYYMMRecordByRiderType(user,nb.getYymm(),nb.getApplicationNo(),RiderType.LIFE);
			if (rem!=null){
				if (M.cmps(ExtraYYMMRecord.getExtraYYMMBean(rem).getEmRate(),ui.getRateEM())!=0)
					return Boolean.FALSE;
			}else{
				if (M.cmps(ui.getRateEM(),"0")!=0)
					return Boolean.FALSE;
			}
		}
		submitApplication(oa2);
		return Boolean.TRUE;
	}
	public void submitApplication(Object[] oa) throws Exception{
		Object[] obj = new PolicyService().updateSubmitApplication(oa);
		// A non-zero status in element 0 ends processing with the service's message from element
		// 1.
		if (((Integer)obj[0]).intValue()!=0){
			exit(obj[1].toString());
		}
	}

	public static void main(String a[]){
		try{
			System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
			Object o = new CheckIllustration().result(new String[]{"TG068873","255400000001"});
			System.out.println("*-*-chk "+((Boolean)o).booleanValue());
			System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
		}catch(Exception e){}
	}
}
