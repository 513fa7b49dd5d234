/*
 * Builds one refusal record for an application from the monthly underwrite files for period yymm.
 * The constructor reads the main application, then its riders, dependants and optional extra
 * record, and passes them to CalAppPremium to get the premium figures. It then adds sales-unit and
 * division details from GetSaleStruct, and getRecord returns the finished record. Every file
 * opened here is closed before the constructor ends, whether or not it fails.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import java.util.Vector;

import layout.underwrite.Rrefuse;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.RteException;
import rte.bl.underwrite.urte.GetSaleStruct;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.CalAppPremium;
import utility.underwrite.tempfile.TmpDpd;
import utility.underwrite.tempfile.TmpRider;

public class RefuseRecord {
	Record ref =null;
	public  RefuseRecord(String yymm,String applicationNo)throws Exception{
		Mrecord appln = CFile.opens("unwmainapplication", "appln"+yymm);
		Mrecord hridFile = null, hkbnFile = null, hdpdFile = null;
		try{
		// Fails with RteException code 9 when the application number has no record in the period's
		// application file, so no fields are filled.
		if(!appln.equal(applicationNo))throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd"),9);
		ref=new Rrefuse();
		ref.set(' ');
		ref.set("flag","1");
		// Policy type is "1" for industrial plans and "2" for all others.
		String policyType="2";
		if(PlanType.isIndustrialPlan(appln.get("planCode"))){
			policyType = "1";
		}
		ref.set("policyType",policyType);
		String prename=Prename.getAbb(appln.get("preName"));
		ref.set("preName",prename);
		ref.set("firstName",appln.get("firstName") );
		ref.set("lastName",appln.get("lastName"));
		ref.set("referenceNo",applicationNo);	
		ref.set("effectiveDate",appln.get("effectiveDate"));
		ref.set("planCode",appln.get("planCode"));
		
		hridFile = CFile.opens("unwapplication", "hrid"+yymm);		
		hkbnFile = CFile.opens("unwapplication", "hkbn"+yymm);		
		hdpdFile = CFile.opens("unwapplication", "hdpd"+yymm);
		
		Vector riders = new Vector();
		Vector dpds = new Vector();

		TmpRider rl= new TmpRider() ;	
		// The life coverage built from the application is always the first entry in riders, ahead
		// of any rider rows.
		rl.setLife(appln.copy(),null);
		riders.addElement(rl);
		// equalGreat positions at the first key not below applicationNo. The loop keeps reading
		// while the row's applicationNo still matches, so it collects every rider row for this
		// application and stops at the first row of another one.
		for(boolean rider = hridFile.equalGreat(applicationNo);rider && hridFile.get("applicationNo").compareTo(applicationNo) == 0 ;
				rider = hridFile.next()) {
			TmpRider rtr=new TmpRider();
			rtr.setRider(hridFile.copy(),null);
			rtr.set("status","N");
			riders.addElement(rtr);
		}
		for(boolean dpd = hdpdFile.equalGreat(applicationNo);dpd && hdpdFile.get("applicationNo").compareTo(applicationNo) == 0 ;
				dpd = hdpdFile.next()) {
			TmpDpd tdpd = new TmpDpd();
			tdpd.setValue(hdpdFile.copy(),"0");
			tdpd.set("status","N") ;
			dpds.addElement(tdpd) ; 
		}
		// hkbn stays null when the application has no row in that file, and CalAppPremium receives
		// null.
		Record hkbn = null;
		if(hkbnFile.equal(applicationNo))
			hkbn = hkbnFile.copy();
		System.out.println("before cal");	
		CalAppPremium cal=new CalAppPremium(appln.copy(),  hkbn, riders, dpds);
		System.out.println("CAL Premium OK");	
		// Only indexes 1 to 4 of the returned array are used: total premium, next-year premium,
		// single premium and VIP premium.
		String []prem=cal.getForRefuse();
		System.out.println("FOR REFUSE OK");	
		
		ref.set("totalPremium",prem[1] );
		System.out.println("a1");	
		ref.set("spPremium",prem[3] );
		ref.set("nextYearPrem",prem[2] );
		System.out.println("a2");	
		ref.set("vipPremium",prem[4] );
		ref.set("mode",appln.get("mode")  );
		System.out.println("a3");	
		ref.set("tempRpNo",appln.get("tempRpNo") );
		ref.set("paymentType",appln.get("paymentType")  );
		System.out.println("a4");	
		String [][]result=null;
		GetSaleStruct getSale=new GetSaleStruct();
		
		System.out.println("a5");	
		// When payDate holds only '0' characters, the sales structure is looked up by agent;
		// otherwise it is looked up by temporary policy number.
		if(M.itis(appln.get("payDate"),'0')){
			result=getSale.getMasterSales(appln.get("agent")); 
		}else{
			result=getSale.getSales(appln.get("tempPolicyNo"));
		}
		if(result==null){
			ref.set("unitCode", "");
			ref.set("unitName", "");
			ref.set("divisionCode","");
			ref.set("divisionName", "");
		}else{
			System.out.println("a6 "+(result==null));
			// Row 1 of the result is the unit and row 2 is the division. substring(1, 9) keeps the
			// 8 characters after the first one, so a code of at least 9 characters is needed.
			// Names are built as column 3 + column 1 + space + column 2.
			ref.set("unitCode", result[1][0].substring(1, 9));
			ref.set("unitName", result[1][3]+result[1][1]+" "+result[1][2]);
			ref.set("divisionCode",result[2][0].substring(1, 9));
			ref.set("divisionName", result[2][3]+result[2][1]+" "+result[2][2]);
		}
		System.out.println("a7");	
		ref.set("branchCode",appln.get("branch"));
		ref.set("submitNo",appln.get("submitNo"));
		System.out.println("a8");	
		ref.set("payDate",appln.get("payDate"));
		// Commission is insureAge fitted to 2 characters followed by "0000"; for example, age "35"
		// gives "350000".
		ref.set("commission", M.setlen(appln.get("insureAge"),2)+"0000");
		ref.set("tempPolicyNo", appln.get("tempPolicyNo"));
		System.out.println("a9");	
		}finally{
			// The three files below are null-checked because the not-found exception can be thrown
			// before they are opened.
			appln.close();
			if(hridFile!=null)hridFile.close();
			if(hkbnFile!=null)hkbnFile.close();
			if(hdpdFile!=null)hdpdFile.close();
		}
		
		
	}
	public Record getRecord(){return ref;}
}
