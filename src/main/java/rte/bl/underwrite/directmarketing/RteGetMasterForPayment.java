/*
 * Builds a fixed-width payment summary for one direct-marketing policy, and checks whether a
 * policy may take a premium payment. result creates fresh helper objects on each call and then,
 * for operation code search, runs searchDetailForPayment. That method reads the individual or
 * ordinary master record, the name record, the dmmaster record and, when needed, the credit card
 * record. It returns them as byte records in a Vector. checkMasterForPayment stores the POS
 * service's reply in vpolicyErr, which getMasterRecord also replaces.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.servicerequest.external.POSService;

import utility.branch.sales.BraSales;
import utility.cfile.Rtemp;
import utility.underwrite.DMUtility;

public class RteGetMasterForPayment extends MrteUsr{

	BraSales bsale;
	String branch, userID,userName;
	String queueFile="",flagRp="P"; 
	Vector vreturn;
	String typeOfPol = "O"; 
	CunderwriteCenter unw;
	PolicyData polData;
	POSService posService;
	
	/**
	 * Operation codes read from pa[0]: paramOK wants 2 array elements for search and 10 for
	 * updateForAgentChange. result acts only on search and returns null for any other code.
	 */
	final int search=1,updateForAgentChange=2;
	Vector vpolicyErr;
	
	public boolean paramOK(Object param){
		Object pa[] = (Object[])param;
		int op = ((Integer)pa[0]).intValue();
		switch(op){
			case search: return CheckParam.checkObjectArray(param, 2);
			case updateForAgentChange: return CheckParam.checkObjectArray(param, 10);				
			default: return false;
		}
	}
	
	public Object result(Object param) throws Exception {
		Object pa[]= (Object[])param;
		// These fields must be set here before searchDetailForPayment or checkMasterForPayment
		// runs, because both read them without creating them.
		unw = new CunderwriteCenter();		
		polData = new PolicyData();
		posService = new POSService();
		
		int op = ((Integer)pa[0]).intValue();
		switch(op){
			case search: 
				Vector vds = searchDetailForPayment(((String)pa[1]));
				return vds;
			default: return null;
		}
	}
	
	/**
	 * @param policyNo:	String
	 * @return: Vector ของ record bytes{
	 * 									policyNo,
	 * 									payPeriod,
	 * 									mode,
	 * 									policyStatus1,
	 * 									planCode,
	 * 									effectiveDate,
	 * 									insuredAge,
	 * 									firstName,
	 * 									lastName,
	 * 									paymentType,
	 * 									premium
	 * 								}, followed by the credit card record when paymentType is '1'
	 */	
	public Vector searchDetailForPayment(String policyNo)throws Exception {
		String[] mfield = 	{"policyNo",
							 "payPeriod",
							 "mode",
							 "policyStatus1",
							 "planCode",							
							 "effectiveDate",
							 "insuredAge",									
							 "firstName",
							 "lastName",
							 "paymentType",
							 "premium"};
		// Lengths pair with mfield by index, for example policyNo 8 and premium 9, so each record
		// is 100 bytes.
		int[] mlen = 		{8,6,1,1,4,8,2,30,30,1,9};
		Vector vec =new Vector();
		// Only the first character of the policy type matters here: 'I' selects the individual
		// master file, the 'mode' override below and the month-by-month step in nextPeriod. Any
		// other character means the ordinary file.
		String policyType=DMUtility.getPolicyTypeByPolicy(policyNo);
		try{
				Record master = null;							
				if(policyType.charAt(0)=='I') master = polData.getIndmastRecordByPolicyNo(user, policyNo);
				else master = polData.getOrdmastRecordByPolicyNo(user, policyNo);
				Rtemp trec = new Rtemp(mfield,mlen);
				// Pre-filling with '0' means any field not set later still holds zeros rather than
				// leftover content.
				trec.set('0');
				if(master==null)
					throw new Exception(M.stou("ไม่มีข้อมูลกรมธรรม์ที่ระบุ"));
				// Only policies whose branch is 801, 802 or 803 are accepted; any other branch
				// throws.
				if(!master.get("branch").equals("801") && !master.get("branch").equals("802") && !master.get("branch").equals("803") ) 
					throw new Exception(M.stou("กรมธรรม์ที่ระบุไม่ใช่กรมธรรม์ที่ออกโดยการตลาด"));
				// Copies only the first seven fields, policyNo to insuredAge, straight from the
				// master. Names, paymentType and premium are filled separately below. For 'I'
				// policies mode is forced to "0" instead of being read.
				for(int i=0;i<mfield.length-4;i++){
					if(policyType.charAt(0)=='I'&&mfield[i].compareTo("mode")==0) 
						trec.set(mfield[i],"0");
					else trec.set(mfield[i],master.get(mfield[i]));
				}				
				Record nameMaster = polData.getNameRecordByNameID(user, master.get("nameID"));
				// A missing name record gives blank names rather than an error.
				if ( nameMaster != null ) {
					trec.set("firstName",nameMaster.get("firstName"));
					trec.set("lastName",nameMaster.get("lastName"));
				}
				else {
					trec.set("firstName"," ");
					trec.set("lastName"," ");
				}
				System.out.println("-----RteGetMasterForPayment getMasterPremium :"+master.get("payPeriod") +
								   " "+master.get("payPeriod")+ " "+ trec.get("mode") );
				//premium of the next pay period
				trec.set("premium",DMUtility.getMasterPremium(master.get("policyNo"),nextPeriod(policyType,master.get("payPeriod"),trec.get("mode"))));
				// "2" is the default when there is no dmmaster record; an existing record
				// overrides it.
				trec.set("paymentType","2");
				Record dmmaster = unw.getDmmasterRecordByPolicyNo(user,master.get("policyNo"));
				if(dmmaster!=null) trec.set("paymentType",dmmaster.get("paymentType"));
				System.out.println("-----RteGetMasterForPayment policyNo:"+trec.get("policyNo")+" premium:"+trec.get("premium"));
				vec.addElement(trec.getBytes());
				//add Credit Card ข้อมูลบัตร		
				if(trec.get("paymentType").charAt(0)=='1'){				
					Record dmcredit = unw.getDmcreditcardRecordByPolicyNo(user,master.get("policyNo"));
					if(dmcredit!=null){
						Record crRec = dmcredit.copy();
						vec.addElement(crRec.getBytes());
						return vec;
					}	
				}
				return vec;	
		}catch(Exception e){
			// Every failure is rethrown as a plain Exception with "Error :" prefixed to the
			// message, including the two checks above, so callers cannot tell the causes apart by
			// type.
			throw new Exception("Error :"+e.getMessage());	
		}
	}
	
	/**
	 * The premium is priced for the period after payPeriod: 'I' policies step one month, and other
	 * policies step by their mode through Insure.nextPayPeriod.
	 */
	String nextPeriod(String type, String payPeriod, String mode){
		if(type.charAt(0)=='I'){
			payPeriod = nextYYYYMM(payPeriod);
		}else{				
			payPeriod = Insure.nextPayPeriod(payPeriod,mode);
		}	
		return payPeriod;
	}
	
	/**
	 * payPeriod is read as YYYYMM: the first four characters are the year and the rest is the
	 * month. When the incremented month compares above "12", the month becomes "01" and the year
	 * is incremented too.
	 */
	private String nextYYYYMM(String payPeriod) {		
		String mm = payPeriod.substring(4);
		String yyyy = payPeriod.substring(0,4);		
		mm = M.inc(mm);
		if(M.cmps(mm,"12")>0) {		
			mm = "01";			
			yyyy = M.inc(yyyy);			
		}
		return yyyy+mm;
	}
	/**
	 * Resets vpolicyErr.
	 * 
	 * @param type
	 * @param policyNo
	 * @param flagChkMst
	 * @return always true
	 * @throws Exception
	 */
	public boolean getMasterRecord(String type, String policyNo,boolean flagChkMst)throws Exception{
		vpolicyErr = new Vector();
		return true;
	}
	
	/**
	 * The POS reply's first element is a String[] whose index 2 is the input status and index 3
	 * the pay status. For input 'P' with pay 'R', the method returns true only when the second
	 * element lists more than one entry. Otherwise it falls through: input 'P' clears vpolicyErr
	 * and returns false. Input A, D, H, R or S, or pay R or C, returns true. Anything else returns
	 * false.
	 */
	public boolean checkMasterForPayment(String typeOfPol,String policyNo,String payDate )throws Exception{
		System.out.println("before rte.bl.service.renew.CheckPayPremium.........................................");
		String [] param = {typeOfPol,policyNo,payDate,"N","P"};
		vpolicyErr = posService.getCheckPayPremium(param);				
		String [] str = (String[])vpolicyErr.elementAt(0);
		System.out.println("after rte.bl.service.renew.CheckPayPremium.....................inputStatus="+str[2]+" PayStatus="+str[3]);
		if(str[2].charAt(0)=='P' && str[3].charAt(0)=='R') {
			Vector vE1 = (Vector)vpolicyErr.elementAt(1);

			String payPd = "0000";
			System.out.println("vE1.size="+vE1.size());
			for(int i=0;i<vE1.size();i++){
				String[] s2 = (String[])vE1.elementAt(i);
				System.out.println("payPeriod--="+s2[1]);
			}
			if(vE1.size()>1) return true;
		}
		// Reached with input 'P' and pay 'R' when vE1 has one entry or none, so that case also
		// clears the list and returns false.
		if("P".indexOf(str[2].charAt(0))>=0 ){	
			vpolicyErr.removeAllElements();		
		} 
		else if("ADHRS".indexOf(str[2].charAt(0))>=0 || "RC".indexOf(str[3].charAt(0))>=0){
				return true;
		}
		return false;
	}
	
	
	// first entry is fixed; after the first 15 chars, each 18-char block starts with a 3-char rider code
	private String[] splitRider(String strRid){
		// Trimmed length decides the short case, but the count below uses the untrimmed length.
		if(strRid.trim().length()<15) return new String[]{M.stou("ชว")};
		int len = strRid.length();
		len = len - 15;
		// Example: a 51-character string leaves 36 after the first 15, giving 1+36/18 = 3 entries.
		// rid[1] is characters 15-17 and rid[2] is characters 33-35.
		String[] rid = new String[1+len/18];
		rid[0] = M.stou("ชว");
		for(int i=1;i<rid.length;i++){
			len = 15+(i-1)*18;
			rid[i] = strRid.substring(len,len+3);
		}
		return rid;
	}
}
