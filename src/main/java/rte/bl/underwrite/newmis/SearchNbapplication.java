/*
 * Builds a list of paid new-business applications for one branch from two sources. First it
 * selects nbapplication rows whose tempRpNo lies between 800000000000 and 899999999999, fetches
 * payment records for each, and adds a row for every record with status 1 or 9 whose application
 * belongs to the requested branch. Then it asks EpaymentService for QR collections and resolves
 * each one's application and insured through CbranchCenter. Both parts add six-element rows (temp
 * policy number, insured name, tempRpNo, application status, record date, payment label) to one
 * vector.
 */
package rte.bl.underwrite.newmis;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.collection.QrcollectionbraXXXYYYYBean;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.billingcollection.epayment.serviceintegration.EpaymentService;
import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CbranchCenter;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class SearchNbapplication extends MrteUsr {
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,2);
	}
	
	public Object result(Object param) throws Exception{	
		System.out.println("========== SearchNbapplication ==========");		
		String s[] = (String[])param;
		// Element 0 is the branch code, compared with caseOwnerBranch and passed to both payment
		// lookups; element 1 goes first in the QR service request.
		String str = s[0];	
		String secCode = s[1];
		System.out.println("str branch: "+str+" "+secCode);
		Vector v = new Vector();
		String applStatus = "";
		String ownerName = "";
		String ownerSurName ="";
		
		///BEFORE QR oper
		
		ByKey pk = new ByKey();
		pk.addKey("tempRpNo","800000000000");
		pk.setKeyNumber(1);
		
		ByKey pk1 = new ByKey();
		pk1.addKey("tempRpNo","899999999999");
		pk.setKeyNumber(1);
		// The two boundary keys limit the selection to tempRpNo values from 800000000000 to
		// 899999999999.
		Where w = new Where(pk,pk1);
		SelectorOneTable selectTempRpNo = new SelectorOneTable("nbapplication", "cbranch", w);
		XTempList tempRpNo = selectTempRpNo.select();
			for(boolean e = tempRpNo.first();e;e = tempRpNo.next()){
				String polNo = tempRpNo.get("tempPolicyNo");
				
				// The insured is fetched once per application, before its payments are checked;
				// when it is null the name column becomes a single space.
				NbinsuredBean nbin = (new CbranchCenter()).getNbinsuredByTempPolicyNo(user, polNo);
				System.out.println("policyNo : "+polNo);
				new BillingCollectionData();
				// Payment records are fetched by branch and this application's tempRpNo.
				XTempList tempList = new BillingCollectionData().selectKrungsri_payByRpNo(str, tempRpNo.get("tempRpNo"));
				 for(boolean b = tempList.first(); b; b = tempList.next()){
					 System.out.println("========= krungsri_pay ++++++++++");
					// Only records with the same rpNo and status 1 or 9 count; any other status
					// adds nothing.
					if( tempList.get("rpNo").compareTo(tempRpNo.get("tempRpNo")) == 0 && (tempList.get("status").compareTo("1") == 0 || tempList.get("status").compareTo("9") == 0)){
						System.out.println("------*----****");
					applStatus = "";
					ownerName = "";
					ownerSurName = "";
					String branch = "";
					branch = tempRpNo.get("caseOwnerBranch");
					// Paid records are still skipped when caseOwnerBranch differs from the
					// requested branch.
					if(str.compareTo(branch) == 0){
						if(nbin != null){
							ownerName = nbin.getFirstName();
							ownerSurName = nbin.getLastName();
						}
						applStatus = "ชำระผ่าน MPOS";
						// One row is added per qualifying payment record, so two matching records
						// for one application give two rows.
						String[] next = {tempRpNo.get("tempPolicyNo"), ownerName+" "+ownerSurName, tempRpNo.get("tempRpNo"), tempRpNo.get("applicationStatus"), tempRpNo.get("recordDate"), applStatus};
						System.out.println("param 4 : "+next[4]);
						v.add(next);
					}
				}
				}
			}	
		
		///Servise QR Code
		System.out.println("before QR + "+str);
		
		EpaymentService es = new EpaymentService();
		// The request carries the section code, the branch, a fixed date string and today's date;
		// reply element 0 is a Boolean success flag and element 1 a list of collection beans.
		Object[] objArr = es.doProcess(user,new Object[]{secCode,str,"25620114",DateInfo.sysDate()});
		System.out.println("before if "+objArr[0]);
		CbranchCenter cbranch = new CbranchCenter();
		// When the flag is false the QR part adds nothing and only the rows from the first part
		// are returned.
		if((Boolean)objArr[0]){
			ArrayList arr = (ArrayList)objArr[1];
			System.out.println("size Arr : "+arr.size());
			Iterator itr = arr.iterator();
			while(itr.hasNext()){ 
				QrcollectionbraXXXYYYYBean qra403Bean = (QrcollectionbraXXXYYYYBean )itr.next();
				System.out.println("DATA --- "+qra403Bean.getPayCode()+" "+qra403Bean.getCollectionID()+" "+qra403Bean.getRpNo());
				// The bean's first reference number serves as the tempRpNo for finding the
				// application.
				String tempRpNoQR = qra403Bean.getReferenceNo1();
				NbapplicationBean nbapQR = cbranch.getNbapplicationByTempRpNo(user, tempRpNoQR);
				// A QR row is added only when both the application and its insured are found.
				if(nbapQR!= null){
					String tempPnoQR = nbapQR.getTempPolicyNo();
					NbinsuredBean nbinQR = cbranch.getNbinsuredByTempPolicyNo(user, tempPnoQR);
					if(nbinQR != null){
						String[] nextQR = {nbapQR.getTempPolicyNo(), nbinQR.getFirstName()+" "+nbinQR.getLastName(), nbapQR.getTempRpNo(), nbapQR.getApplicationStatus(), nbapQR.getRecordDate(), null};
						String payCode = qra403Bean.getPayCode();
						// Pay codes other than 03 and 04 leave the label null.
						if(payCode.equals("03")){
							nextQR[5] = "QR Code หักผ่านบัญชี";
						}else if(payCode.equals("04")){
							nextQR[5] = "QR Code หักผ่านบัตรเครดิต";
						}
						v.add(nextQR);	
					}
				}
			}
		}	
		System.out.println("size : "+objArr.length);
		return v;
	}  
}
