/*
 * Builds a temporary keyed file of billing rows for direct-marketing policies and returns its name
 * and layout to the caller. result stores the request parameters in fields, then picks one of
 * three searches: a scan of dmmaster over a reference-month window, a single policy, or a
 * policy-number range. The first and third only collect policy numbers; all three end in
 * searchByPolicy. searchByPolicy creates the temp file, then for each policy reads the master,
 * head master, monthly application and renewal payment records, applies filters, works out the
 * next pay period, due date and premium, and inserts one row. The parameter fields are set in
 * result and read by the searches, so result must run first.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmrnpaymentYYMMBean;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.DBFactory;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmapplicationYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;
import rte.bl.dataaccess.cunderwrite.DmrnpaymentYYMMDAO;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Each call to result overwrites the parameter fields, and createTemp overwrites the temp file
 * fields, so an instance holds only the state of its latest request.
 */
public class RtePrintBill extends MrteUsr
{
	/**
	 * temp, field, len and key are all set by createTemp and returned together by searchByPolicy
	 * so the caller can read the file; field and len are parallel arrays.
	 */
	TempMasicFile temp;
	String[] field;
	String[] key;
    int[] len;

	// parameter
	String startPolicy;
	String endPolicy;
	/**
	 * Only the first character is used, and only in searchAll: 'O', 'P' and 'I' keep policy
	 * numbers starting "90", "91" and "92"; any other letter keeps every policy starting with "9".
	 */
	String policyType;
	String startDate;
	String endDate;
	String payBy;
	/**
	 * Compared with the "0" or "1" from getAddressType in searchByPolicy; a first character of '9'
	 * turns the filter off.
	 */
	String addressType;

	//---------------------------------------------
	public boolean paramOK(Object x)			// override
	{
		boolean ok = CheckParam.checkObjectArray(x,2);
		System.out.println("----- paramOK = "+ok);
		return ok;
	}
	//---------------------------------------------
	public Object result(Object x) throws Exception 	// override
	{
		// return temp file
		System.out.println("----------------- RtePrintBill ---------------"+M.systime());
		Object res = new Object();
		Vector <String> vpolicy = new Vector<String> ();
		// The argument must be an Object array whose first element is an Integer mode and whose
		// second is a String array of at least eight entries, in the order read below.
		Object[] obj = (Object[]) x;
		int searchBy      = (Integer)obj[0];
		String [] param   =  (String[]) obj[1];
		String policyNo   = param[0];
		startPolicy       = param[1];
		endPolicy         = param[2];
		policyType        = param[3];
		startDate         = param[4];
		endDate           = param[5];
		payBy             = param[6];
		addressType       = param[7];
		// This one-element vector is used only by mode 1.
		vpolicy.add(policyNo);
		//---
		System.out.println("----- searchBy    = "+searchBy);
		System.out.println("----- policyNo    = "+policyNo);
		System.out.println("----- startPolicy = "+startPolicy);
		System.out.println("----- endPolicy   = "+endPolicy);
		System.out.println("----- policyType  = "+policyType);
		System.out.println("----- startDate   = "+startDate);
		System.out.println("----- endDate     = "+endDate);
		System.out.println("----- payBy       = "+payBy);
		System.out.println("----- addressType = "+addressType);
		//---
		
		switch(searchBy)
		{
		case 0 : // search all
			res = searchAll(); 
			break;
		case 1 : // search by policyNo
			res = searchByPolicy(vpolicy); 
			break;
		case 2 : // seach more policy
			res = searchMorePolicy(); 
			break;
		}
		return res;
	}
	//---------------------------------------------
	void createTemp() throws Exception
	{
		System.out.println("----- createTemp");
		field = new String[]
		       { "dueDate","addressType","policyNo","branch","insName",
					"address1","address2","effectiveDate","mode","planCode",
					"payPeriod","premium","paymentType" };
		// Widths line up with field by position, for example insName 80 and premium 9; getAddress
		// cuts each address line to 80 to fit address1 and address2.
		len = new int[]
		       {   8  ,1, 8, 3,  80, 80, 80, 8, 1,  4,  6,  9, 1 };
		// Rows are keyed by addressType, then policyNo, then dueDate, so all "0" rows come before
		// all "1" rows.
		key = new String[]{ "addressType","policyNo","dueDate" };
		temp = new TempMasicFile("rptcunw",field,len);
		temp.keyField(false,false,key);
		temp.buildTemp();
	}
	//---------------------------------------------
	Object[] searchAll() throws Exception
	{
		System.out.println("----- searchAll START");
		Mrecord dmmast = CFile.opens("dmmaster@cunderwrite");
        dmmast.start(1);
		boolean x;
		Vector <String> vpolicy = new Vector <String> ();
		System.out.println("----- searchAll : STEP 1 : startDate = "+startDate+", endDate = "+endDate+", policyType = "+policyType);
		// The month window is widened by one month on each side. substring(2,6) keeps the
		// two-digit year and the month of an eight-digit date, which matches the four-character
		// prefix of referenceNo.
		String yymmStart = DateInfo.nextMonth(startDate,-1).substring(2,6);
		String yymmEnd   = DateInfo.nextMonth(endDate,1).substring(2,6);
		System.out.println("----- searchAll : STEP 2 : yymmStart = "+yymmStart+", yymmEnd = "+yymmEnd);
		// search dmmaster -> vpolicy
		for(x=dmmast.equalGreat(yymmStart) ; 
						x && 
						M.cmps(dmmast.get("referenceNo").substring(0,4),yymmStart)>=0 && 
						M.cmps(dmmast.get("referenceNo").substring(0,4),yymmEnd)<=0 ; 
						x=dmmast.next())
		{   
			if (!dmmast.get("policyNo").startsWith("9")) continue;
			System.out.println("----- searchAll : STEP 3 : policyNo "+dmmast.get("policyNo"));
			if ((policyType.charAt(0)=='O' && !dmmast.get("policyNo").startsWith("90")) ||
				(policyType.charAt(0)=='P' && !dmmast.get("policyNo").startsWith("91")) ||
				(policyType.charAt(0)=='I' && !dmmast.get("policyNo").startsWith("92")) )
				continue;
			String yymm = dmmast.get("referenceNo").substring(0,4);
			String appNo= dmmast.get("referenceNo").substring(4).trim();
			System.out.println("----- searchAll : STEP 4 : yymm = "+yymm+", appNo = "+appNo );
			// Months with no dmapplication file are skipped. Both monthly files are opened again
			// for every dmmaster record that reaches this point and are closed below.
			if (CFile.isFileExist("dmapplication"+yymm+"@cunderwrite"))
			{
				System.out.println("----- searchAll : STEP 5 : open dmapplication"+yymm+", dmrnpayment"+yymm );
				Mrecord dmapp  = CFile.opens("dmapplication"+yymm+"@cunderwrite");
				Mrecord rnpay  = CFile.opens("dmrnpayment"+yymm+"@cunderwrite");
				if (dmapp.equal(appNo))
				{
					System.out.println("----- searchAll : STEP 6 : policyDate = "+dmapp.get("policyDate") );
					// The policy date is checked against the unwidened startDate and endDate, both
					// inclusive.
					if (M.cmps(dmapp.get("policyDate"),startDate)>=0 && M.cmps(dmapp.get("policyDate"),endDate)<=0)
					{
						if (rnpay.equal(appNo))
						{
							System.out.println("----- searchAll : STEP 7 : paymentType = "+rnpay.get("paymentType") );			
							// payBy must equal paymentType exactly; this filter exists only in
							// this search.
							if (M.cmps(rnpay.get("paymentType"),payBy)==0)
							{
								System.out.println("----- searchAll : STEP 8: add vpolicy : "+dmmast.get("policyNo") );
								// The check stops a policy found under more than one dmmaster
								// record from being added twice.
								if (!vpolicy.contains(dmmast.get("policyNo")))
									vpolicy.add(dmmast.get("policyNo"));
							}
						} // end if payment
					} // end if date
				} // end if app no
				dmapp.close();
				rnpay.close();
			}
			
        } // end for dmmaster
		dmmast.close();
		System.out.println("----- searchAll : STEP 9 : vpolicy size = "+vpolicy.size() );
		
		// searchByPolicy reads each policy again and applies its own filters, so a policy kept
		// here can still be left out of the file.
		Object[] ob = searchByPolicy(vpolicy) ;
		System.out.println("----- searchAll END");
		return ob;
	}
	//---------------------------------------------
	Object[] searchByPolicy(Vector <String> vpolicy) throws Exception
	{
		System.out.println("----- searchByPolicy START");
		DAOInterface dmmast = new DmmasterDAO(user);
		// A fresh temp file is built on every search, so an empty vpolicy still returns a valid
		// but empty file.
		createTemp();
		System.out.println("----- searchByPolicy : STEP 1 : vpolicy size = "+vpolicy.size() );
		for(String policyNo:vpolicy)
		{
			System.out.println("--------------------------------------------- searchByPolicy : STEP 2 : policyNo = "+policyNo );
			PrimaryKey key = new PrimaryKey();
		    key.addKey("policyNo",policyNo);
		    DmmasterBean msBean = (DmmasterBean) dmmast.equal(key);
		    if (msBean==null) continue;
		    // Type 'I' policies are read from the indmast head master, and all others from
		    // ordmast.
		    String polType = DMUtility.getPolicyTypeByPolicy(policyNo);
		    System.out.println("----- searchByPolicy : STEP 3 : dmmaster : planCode = "+msBean.getPlanCode()+", effectiveDate = "+msBean.getEffectiveDate() );
		    Record rec = null;
		    PolicyData data = new PolicyData();
		    if (polType.charAt(0)=='I') rec = data.getIndmastRecordByPolicyNo(user,policyNo);
		    else rec = data.getOrdmastRecordByPolicyNo(user,policyNo);
		    if (rec==null) continue;
		    
		    System.out.println("----- searchByPolicy : STEP 4 : head master : policyStatus1 = "+rec.get("policyStatus1") );
		    // Only head master records whose policyStatus1 starts with 'I' are billed.
		    if (rec.get("policyStatus1").charAt(0)!='I') continue;
		    
		    System.out.println("----- searchByPolicy : STEP 5 : dmmaster : referenceNo = "+msBean.getReferenceNo() );
		    // referenceNo holds yymm in its first four characters and the application number after
		    // them; for example "ABCD  77" gives yymm "ABCD" and appNo "77".
		    String yymm = msBean.getReferenceNo().substring(0,4);
			String appNo= msBean.getReferenceNo().substring(4).trim();	
			System.out.println("----- searchByPolicy : STEP 6 : yymm = "+yymm+", appNo = "+appNo );
			// Both monthly files must exist before their DAOs are built.
			if (!DBFactory.isExist("dmapplication"+yymm,"cunderwrite") || 
				!DBFactory.isExist("dmrnpayment"+yymm,"cunderwrite")   ) continue;
				
			DAOInterface dmapp = new DmapplicationYYMMDAO(user,yymm);
			DAOInterface rnpay = new DmrnpaymentYYMMDAO(user,yymm);
			
			// STEP 1 : read dmapplication
		    System.out.println("----- searchByPolicy : STEP 7 : applicationNo = "+appNo );
			PrimaryKey appK = new PrimaryKey();
			appK.addKey("applicationNo",appNo);	
			DmapplicationYYMMBean appBean = (DmapplicationYYMMBean) dmapp.equal(appK);
			if (appBean==null)	continue;
			
			//   mode = 0
			System.out.println("----- searchByPolicy : STEP 8 : dmapplication"+yymm+" : mode = "+appBean.getMode() );
			// Only applications with mode '0' go on, so the mode passed to Insure.dueDate below is
			// always '0'.
			if (appBean.getMode().charAt(0) != '0') continue;
			System.out.println("----- searchByPolicy : STEP 9 : dmapplication"+yymm+" : branch = "+appBean.getBranch() );
			
			// STEP 2 : read dmrnpayment YYMM
			DmrnpaymentYYMMBean rnBean = (DmrnpaymentYYMMBean) rnpay.equal(appK);
			if (rnBean==null)	continue;
			
			
			// STEP 3 : read head master
			System.out.println("----- searchByPolicy : STEP 10 : head master : contactAddressID = "+rec.get("contactAddressID") );
			// 3.1 get address type
			String adrType = getAddressType(rec.get("contactAddressID"));
			System.out.println("----- searchByPolicy : STEP 11 : adrType = "+adrType );
			if (addressType.charAt(0)!='9' && M.cmps(addressType,adrType)!=0) continue;
			
			// 3.2 take next payPeriod and due date
			String payPeriod = "0";
			String dueDate   = "00000000";
			// For 'I' policies the period is moved on with DateInfo.nextMonth, and the due date is
			// the first day of the stored period moved one month on. Other policies step the
			// period by the head master mode and take the due date from the application's mode and
			// effective date.
			if (polType.charAt(0)=='I')
			{
				System.out.println("----- searchByPolicy : STEP 12 : head master : payPeriod = "+rec.get("payPeriod")+", mode = "+"0" );
				payPeriod= DateInfo.nextMonth(rec.get("payPeriod"));
				dueDate = DateInfo.nextMonth(rec.get("payPeriod")+"01",1);
			}			
			else
			{
				System.out.println("----- searchByPolicy : STEP 12 : head master : payPeriod = "+rec.get("payPeriod")+", mode = "+rec.get("mode") );
				payPeriod = Insure.nextPayPeriod(rec.get("payPeriod"),rec.get("mode"));
				dueDate =Insure.dueDate(appBean.getMode(),appBean.getEffectiveDate(),payPeriod);
			}
			System.out.println("----- searchByPolicy : STEP 13 : payPeriod = "+payPeriod+", dueDate = "+dueDate );
				
			// 2. get premium
			String premium = DMUtility.getMasterPremium(rec.get("policyNo"),payPeriod);
			System.out.println("----- searchByPolicy : STEP 14 : PolicyNo = "+policyNo+", premium = "+premium );
			// The string comparison with "0" drops rows whose premium is empty or "0".
			if (M.cmps(premium,"0")<=0) continue;
			
			// 1. get display address
			String address[] = getAddress(rec.get("contactAddressID"));
			// 2. get name
			String name = DMUtility.getMasterName(rec.get("policyNo"));
		    System.out.println("----- searchByPolicy : STEP 15 : name = "+name );
		    
			// PUSH temp file
			temp.set("addressType",adrType);
		    temp.set("policyNo",msBean.getPolicyNo());
		    temp.set("branch",appBean.getBranch());
		    temp.set("insName",name);
		    temp.set("address1",address[0]);
		    temp.set("address2",address[1]);
		    temp.set("effectiveDate",appBean.getEffectiveDate());
		    temp.set("mode",appBean.getMode());
		    temp.set("planCode",appBean.getPlanCode());
		    temp.set("payPeriod",payPeriod);
		    temp.set("premium",premium);
		    temp.set("paymentType",rnBean.getPaymentType());
		    temp.set("dueDate",dueDate);
		    // The insert result is only logged, so a row that fails to insert is left out without
		    // notice.
		    boolean insert = temp.insert();
		    System.out.println("----- searchByPolicy : STEP 16 : insert temp : "+temp.get("policyNo")+" "+temp.get("payPeriod")+" --->> " + insert );
			} // end for vpolicy
			
		System.out.println("----- searchByPolicy END : temp size = "+temp.fileSize() );
		// The caller receives the temp file name together with its field names, widths and key
		// fields, which it needs to read the rows.
		return new Object[]{temp.name(),field,len,this.key};	
	}
	//---------------------------------------------
	Object[] searchMorePolicy() throws Exception
	{
		System.out.println("----- searchMorePolicy START");
		System.out.println("----- searchMorePolicy : STEP 1 : policy "+startPolicy+" to "+endPolicy );
		Vector <String> vpolicy = new Vector <String> ();
		// selectBetweenPolicyNo returns matching dmmaster rows as a list. A policy number that
		// appears more than once is added only once.
		XTempList out = new SelectDmmasterCunderwrite().selectBetweenPolicyNo(startPolicy,endPolicy);
		for (boolean x=out.first() ; x ; x=out.next())
		{
			System.out.println("----- searchMorePolicy : STEP 2 : add policy : "+out.get("policyNo") );
			if (!vpolicy.contains(out.get("policyNo")))
				vpolicy.add(out.get("policyNo"));
		}
		System.out.println("----- searchMorePolicy : STEP 3 : vpolicy size = "+vpolicy.size() );
		Object[] ob = searchByPolicy(vpolicy) ;
		System.out.println("----- searchMorePolicy END");
		return ob;
	}

	//---------------------------------------------
	public String[] getAddress(String addressID) throws Exception
	{
		PolicyData data = new PolicyData();
		// When no address record is found, two empty lines are returned.
		String[] address = {"","",}; 
		Record addr = data.getAddressRecordByAddressID(user,addressID);
		if (addr!=null)
		{
			address = AddressFnc.format2LineAddress(addr.get("address"),addr.get("tumbon"),addr.get("zipCode"));
			// Length is tested on the trimmed line, but the untrimmed line is cut to its first 80
			// characters.
			if (address[0].trim().length()>80) address[0] = address[0].substring(0,80);
			if (address[1].trim().length()>80) address[1] = address[1].substring(0,80);
		}
		return address;
	}
	//---------------------------------------------
	public String getAddressType(String addressID) throws Exception
	{
		// The type is "0" when either AddressFnc check accepts the tumbon. It is "1" otherwise,
		// including when the address record is missing.
		String addrType = "1";
		PolicyData data = new PolicyData();
		Record addr = data.getAddressRecordByAddressID(user,addressID);
		if (addr!=null && (AddressFnc.itisBangkok(addr.get("tumbon")) || AddressFnc.itisBoundaryForParcel(addr.get("tumbon"))))
				addrType = "0";
		return addrType;
	}
	//--------------------------------------------
	
}
