/*
 * Looks up a customer by ID number on behalf of a sales agent and returns one row of that
 * customer's personal and contact details. execute unpacks the request and calls doProcess, which
 * first confirms the agent's person ID exists and then fetches master policy records of several
 * plan kinds for the customer ID. searchCustomer keeps, per plan kind, the latest-paid policy
 * whose sales ID maps back to the requesting person ID, and okData picks the latest-paid one
 * across kinds. getCustomerData then fills the 22-slot field str from name, person, address, phone
 * and email lookups. Fields such as status, personID, policyType and occCode carry state between
 * these steps, so the calls must run in this order.
 */
package rte.bl.underwrite.ws;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.mortgage.CertBean;
import layout.bean.mortgage.CertRecord;
import layout.bean.mstperson.AddressBean;
import layout.bean.mstperson.AddressRecord;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.mstpolicy.WhlmastBean;
import layout.bean.mstpolicy.WhlmastRecord;
import layout.bean.sales.PersonBean;
import layout.bean.unitlink.UnitlinkBean;
import layout.bean.unitlink.UnitlinkRecord;
import layout.bean.universal.UniversallifeBean;
import layout.bean.universal.UniversallifeRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.servicerequest.external.PolicyService;

import utility.address.AddressFnc;
import utility.cfile.XTempList;
import utility.personnel.address.Damphur;
import utility.personnel.address.Dprovince;
import utility.personnel.address.Dtambon;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.UNW;

/**
 * Task entry point run through execute; one instance keeps per-request state in its fields, so a
 * call's results depend on fields set by earlier steps of the same call.
 */
public class RteTlpromptCustomer implements TaskUsr {
	
	
	/**
	 * Caller passed to execute; every policyData and salesStructureData lookup uses it.
	 */
	private UserInfo 					user;
	/**
	 * Returned as the Result code: 0 when a row is found, 1 when no customer or no policy of this
	 * agent is found.
	 */
	private int							status 				= 0 ;  	  
    private PolicyService 				policyService;
	private PolicyData					policyData;
	private SalesStructureData			salesStructureData ;
    private String 						personID;
    private String 	                    occupationCode;
    private String 	                    policyType;
    private String 	                    occCode;
    
    /**
     * Result row of 22 strings: name parts in 0 to 2, sex, birth date, age and occupation type in
     * 3 to 6, phones in 7, 9 and 10, reference ID in 11, address parts in 12 to 16, email in 17.
     */
    private String[] str ;
	
////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
	 * [0] ID or salesID 
	 */
////////////////////////////////////////////////////////////////////////////////////////////////////////
    
	public Result execute(UserInfo usr, Object param) {
        // param must be an Object[] whose first element is a String[] of {sales person ID,
        // customer ID number}; any exception, including a wrong cast, becomes a Result with its
        // message and code -1.
        System.out.println("================== RteTlpromptCustomer =======================");
		ArrayList<String[]> arlResult;
		try {
			//private processor
			Object[] obj = (Object[]) param;			
			if (obj.length == 0) {
				return (new Result("RteTlpromptCustomer : Invalid parameter",-1));
			}
			if (usr == null) {
				return (new Result("RteTlpromptCustomer : not user ",-1));
			}			
			user = usr; 
			// user must be set before doProcess, because the lookups made inside it take this
			// user.
			arlResult = doProcess((String[]) obj[0]);
		}catch(Exception e){
			System.out.println(e.getMessage());
			return (new Result(e.getMessage(),-1));
		}	
		// A found row comes back with status 0; an empty list comes back with status 1.
		return (new Result(arlResult,status)); 
	}
	
    /*
     * str[0] - sales person ID
     * str[1] - customer ID number 
     * status - 1 search customer is null. 
     */
	
	private ArrayList<String[]> doProcess(String[] str) throws Exception { 		
		ArrayList<String[]> 	arlReList;
		Vector[]				vSearch;    
		// Created before the agent check because both checkSalesDataBypersonID and later
		// okPersonID read from it.
		salesStructureData	= new SalesStructureData();

		// An unknown agent ID stops the request with an exception, which execute turns into code
		// -1.
		if(!checkSalesDataBypersonID(str[0])){
			throw new Exception("ไม่พบข้อมูลตัวแทน รหัส "+ str[0]);	
		}
		// Kept so okPersonID can match each policy's sales ID against this agent.
		setPersonID(str[0]);
		String idNo	 = str[1] ;	//รหัสลูกค้า
		
		policyService	= new PolicyService();
		policyData		= new PolicyData();
		// Each element of the returned array is a vector of raw master records for one plan kind;
		// an empty array means no master data for this ID.
		vSearch 		= policyService.searchMasterByIDNo(idNo) ;
		if(vSearch.length == 0 ){ 		//Customer is null.
		  status 		= 1;			  
		  return new ArrayList();
		}else{
		  arlReList 	= searchCustomer(vSearch) ;
		}
	return arlReList;
	}

	
	/**
	 * Reduces the per-kind record vectors to one chosen policy and builds the customer row from
	 * it, or sets status 1 when nothing remains.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList<String[]> searchCustomer(Vector[] vData) throws Exception{
		System.out.println("searchMasterByIDNo >>> "+vData.length);
		ArrayList<String[]> 	arlCheck;
		ArrayList<String[]> 	arlReList = null;
		arlCheck 				= new ArrayList() ;
		String[] 				str ;
		String[] 				strS ;
		// vData must hold at least six vectors; index 4 is read for its size only and never
		// checked, so its records never take part.
		for(int i=0;i<6;i++){
			if(vData[i].size() > 0 ){
				if(i == 0){							//ดูว่ามี master First Year ไหม
					str = checkLatestPolicy("O",vData[i]);
					arlCheck.add(str);
				}else if(i == 1){					//ดูว่ามี master Renew ไหม
					str = checkLatestPolicy("I",vData[i]);
					arlCheck.add(str);
				}else if(i == 2){					//ดูว่ามี master Whole ไหม
					str = checkLatestPolicy("W",vData[i]);
					arlCheck.add(str);
				}else if(i == 3){					//ดูว่ามี master Universal ไหม
					str = checkLatestPolicy("U",vData[i]);
					arlCheck.add(str);				
				}else if(i == 5){					//ดูว่ามี master UnitLink ไหม (MRTA ที่ index 4 ไม่ตรวจ)
					str = checkLatestPolicy("L",vData[i]);			
					arlCheck.add(str);							
				}			
			}
		}
		// Walks backwards so removals do not shift entries still to be visited; drops null results
		// and entries whose slot 3 is empty, meaning no policy of that kind was sold by this
		// agent.
		for(int j=arlCheck.size()-1;j>=0;j--){
			if(arlCheck.get(j) == null || arlCheck.get(j)[3].length() == 0){arlCheck.remove(j);}
		}
		if (arlCheck.isEmpty()||arlCheck.size()==0){
			status = 1;		  
		    return new ArrayList();
		}else{
			// Only entries sold by this agent reach okData, so the chosen policy always belongs to
			// the requesting agent.
			strS = okData(arlCheck);
			arlReList = getCustomerData(strS);
		}
		return arlReList;
	}
	
	/**
	 * Resolves a policy's sales ID to a person and returns that person ID only when it equals the
	 * stored agent ID after trimming; any other case gives an empty string, which later marks the
	 * policy as not this agent's.
	 */
	@SuppressWarnings("unused")
	private String okPersonID(String salesID)throws Exception{		
		PersonBean personBean = salesStructureData.getPersonBySalesID(user,salesID);

		if(personBean != null){
			if(personBean.getPersonID().equals(getPersonID().trim())){
				return personBean.getPersonID();
			}
		}
	return "";
	}
	
	/**
	 * Returns false when the person ID has no record; lookup errors are printed and rethrown so
	 * execute reports them.
	 */
	@SuppressWarnings("unused")
	private boolean checkSalesDataBypersonID(String personID) throws Exception{
		try {
			XTempList xtl  = salesStructureData.selectPersonByPersonID(personID);
		    if(xtl.recordSize() == 0){return false;}
		} catch (Exception e) {
			System.out.println("checkSalesDataBypersonID Exception >>> "+e.getMessage());
			throw e ;
		}
	return true;
	}
	
	/**
	 * Returns {type, policyNo, payDate, salesID, nameID, occCode} for the latest-paid record of
	 * one plan kind.
	 */
	private String[] checkLatestPolicy(String policyType, Vector<byte[]> vData) throws Exception{
		// A single record is returned as is, even with an empty sales ID; searchCustomer filters
		// that case out.
		if(vData.size() == 1){
			String[]twon = getDataCheck(policyType,vData.get(0));
			return twon == null ? null : new String[]{policyType,twon[0],twon[1],twon[2],twon[3],twon[4]};
		}else{
			// Starts blank so that if no record belongs to this agent, slot 3 stays empty and
			// searchCustomer drops the entry.
			String[] str = {policyType,"","","","",""};
			byte[] byt;
			String[] strGet = null;
			// Start value for the first comparison when record 0 is skipped, so any later record
			// of this agent can still be taken.
			String lastPayDate = "00000000";
			for(int i=0;i<vData.size();i++){
				byt 		= vData.get(i);
				strGet 	= getDataCheck(policyType,byt);
				// Records with an empty sales ID are not this agent's and are ignored.
				if(strGet != null && strGet[2].length() > 0){
					if(i == 0){
						str[1]  = strGet[0];
						str[2]  = strGet[1];	//paydate
						str[3]  = strGet[2];	//salesid
						str[4]  = strGet[3];	//nameid
						str[5]  = strGet[4];	//occCode
						lastPayDate = strGet[1];
					}else{
						// A record replaces the kept one when M.cmps of its pay date against the
						// kept pay date is not negative, so with equal dates the later record
						// wins.
						if(M.cmps(strGet[1],lastPayDate)>=0){
							str[1]  = strGet[0];
							str[2]  = strGet[1];
							str[3]  = strGet[2];
							str[4]  = strGet[3];
							str[5]  = strGet[4];	//occCode
							lastPayDate = strGet[1];
						}
					}
				}
			}
		return str;
		}
	}
	
	/**
	 * Picks the entry with the latest pay date in slot 2 using the same M.cmps test; ties go to
	 * the later entry, and entries arrive in the order O, I, W, U, L. The list must not be empty,
	 * or the blank six-slot array is returned.
	 */
	private String[] okData(ArrayList<String[]> arl)throws Exception {
		int i = 0;
		String[] str = new String[6];
		for (String[] str2 : arl) {
			if(i == 0){
				str = str2;
			}
			if(i > 0){
				if(M.cmps(str2[2], str[2])>=0){
					str = str2;
				}
			}
			i++;
		}
		return str;
	}
	
	private ArrayList<String[]> getCustomerData(String[] str )throws Exception{
		ArrayList<String[]> arl= new ArrayList ();
		System.out.println(" check customerData personID is >>> "+str[3] +"|"+ str[0] +"|"+ str[5]);
		// Type and occupation code must be stored before getStrArrPart1, because setFromPerson
		// reads them to work out the occupation type.
		setPolicyType(str[0]);
		setOccCode(str[5]);
		getStrArrPart1(str[4]);
		// When the submit search finds a name record, this call rebuilds str from that record and
		// replaces what getStrArrPart1 just filled.
		getStrArrPart2(str[0],str[1]);
		arl.add(this.str);
	return arl;
	}  
	
	/**
	 * Decodes one raw master record by plan kind into {policyNo, payDate, salesID-or-empty,
	 * nameID, occCode}; U and M give an empty occupation code, M an empty sales ID, and an unknown
	 * kind gives null.
	 */
	private String[] getDataCheck(String policyType, byte[] byt) throws Exception{
		if(policyType.equals("O")){
			OrdmastBean ordmastBean   = getOrdmastBean(byt);
			String salesID  = okPersonID(ordmastBean.getSalesID());
			return new String[]{ordmastBean.getPolicyNo(),ordmastBean.getPayDate(),salesID,ordmastBean.getNameID(),ordmastBean.getOccupationCode()};
		}else if(policyType.equals("I")){
			IndmastBean indmastBean = getIndmastBean(byt);
			String salesID = okPersonID(indmastBean.getSalesID());
			return new String[]{indmastBean.getPolicyNo(),indmastBean.getPayDate(),salesID,indmastBean.getNameID(),indmastBean.getOccupationCode()};
		}else if(policyType.equals("W")){  
			 WhlmastBean 	whBean   = getWhlmastBean(byt);
			 String salesID = okPersonID(whBean.getSalesID());
			 return new String[]{whBean.getPolicyNo(),whBean.getPayDate(),salesID,whBean.getNameID(),whBean.getOccupationCode()};
		}else if(policyType.equals("U")){					
			UniversallifeBean univ   = getUniversallifeBean(byt);
			String salesID = okPersonID(univ.getSalesID());
			return new String[]{univ.getPolicyNo(),univ.getPayDate(),salesID,univ.getNameID(),""}; 		
		}else if(policyType.equals("M")){					
			CertBean mrta   = getcBean(byt);
			return new String[]{mrta.getPolicyNo(),mrta.getPayDate2(),"",mrta.getNameID(),""}; 		
		}else if(policyType.equals("L")){					 //unitlink 
			UnitlinkBean unitlinkBean   = getcUnitlinkBean(byt);			
			String salesID = okPersonID(unitlinkBean.getSalesID());																	
			return new String[]{unitlinkBean.getPolicyNo(),unitlinkBean.getPayDate(),salesID,unitlinkBean.getNameID(),unitlinkBean.getOccupationCode()}; 		  
		}  
	return null;
	}   
	
	/**
	 * Loads raw bytes into a record of the matching layout and reads them back as a bean; the
	 * converters below repeat these same three steps for their own layouts.
	 */
	private OrdmastBean getOrdmastBean(byte[] byt)throws Exception{
		Record rec = OrdmastRecord.getRecord(OrdmastBean.newInstance());
		rec.setBuffer();
		rec.putBytes(byt);
	return OrdmastRecord.getOrdmastBean(rec);
	}
	
	private IndmastBean getIndmastBean(byte[] byt)throws Exception{
		Record rec = IndmastRecord.getRecord(IndmastBean.newInstance());
		rec.setBuffer();
		rec.putBytes(byt);
	return IndmastRecord.getIndmastBean(rec);
	}
	
	private WhlmastBean getWhlmastBean(byte[] byt)throws Exception{
		 Record whlRec = WhlmastRecord.getRecord(WhlmastBean.newInstance());
		 whlRec.setBuffer();
		 whlRec.putBytes(byt);
	return WhlmastRecord.getWhlmastBean(whlRec);
	} 
	
	private UniversallifeBean getUniversallifeBean(byte[] byt)throws Exception{
		Record rec = UniversallifeRecord.getRecord(UniversallifeBean.newInstance());
		 rec.setBuffer();
		 rec.putBytes(byt);
	return UniversallifeRecord.getUniversallifeBean(rec);
	}
	
	private CertBean getcBean(byte[] byt)throws Exception{
		Record rec = CertRecord.getRecord(CertBean.newInstance());
		  rec.setBuffer();
		 rec.putBytes(byt);
	return CertRecord.getCertBean(rec);
	}
	
	private UnitlinkBean getcUnitlinkBean(byte[] byt)throws Exception{
		Record rec = UnitlinkRecord.getRecord(UnitlinkBean.newInstance());
		  rec.setBuffer();
		 rec.putBytes(byt);
	return UnitlinkRecord.getUnitlinkBean(rec);
	}
	
	/**
	 * Resets str to 22 empty strings on each call, so values from an earlier call are discarded
	 * before name and person data are filled in.
	 */
	private void getStrArrPart1(String nameID) throws Exception {
		NameBean nameBean = policyData.getNameByNameID(user,nameID);
		str		= new String[]{"","","","","","","","","","","",""
				              ,"","","","","","","","","",""};
		if(nameBean != null){
			setFromNameperson(nameBean);
			// Person details are read only when a name record exists, and slots 3 to 6 stay empty
			// when no person is found.
			layout.bean.mstperson.PersonBean personBean = policyData.getPersonByPersonID(user,nameBean.getPersonID());
			if(personBean != null ){
			   setFromPerson(personBean);
			}
		}
	}
	
	/**
	 * Reads the submit-search vector, where element 1 is a name record and element 2, when the
	 * vector holds three or four elements, is an address record.
	 */
	private void getStrArrPart2(String type ,String policyNo) throws Exception{
		System.out.println("searchMasterForSubmit >>> "+type +"|"+ policyNo);
		Vector<byte[]> vSearch = policyService.searchMasterForSubmit(type,policyNo);
		if(!vSearch.isEmpty()){
			System.out.println("vector searchMasterForSubmit >>> " + vSearch.size());
			// A non-empty vector with only one element would make this read throw.
			NameBean nameBean = getNameBeanMsrperson(vSearch.get(1));
			AddressBean addressBeanC;
			String[] adr;
			if(nameBean != null){
				getStrArrPart1(nameBean.getNameID());
				setReferenceID(nameBean.getPersonID());
				// Sizes other than 3 or 4 leave the address, phone and email slots empty.
				if(vSearch.size() == 3){
					addressBeanC = getAddressBeanMsrperson(vSearch.get(2));
					adr = getAddress(addressBeanC.getAddress(),addressBeanC.getTumbon());
					str[12] = addressBeanC.getAddress();
			    	str[13] = adr[0];
			    	str[14] = adr[1];
			    	str[15] = adr[2];
			    	str[16] = addressBeanC.getZipCode();
					setTelephone(addressBeanC.getAddressID());
					setEmail(addressBeanC.getAddressID());	
				}else if(vSearch.size() == 4){
					addressBeanC = getAddressBeanMsrperson(vSearch.get(2));
					adr = getAddress(addressBeanC.getAddress(),addressBeanC.getTumbon());
					str[12] = addressBeanC.getAddress();
			    	str[13] = adr[0];
			    	str[14] = adr[1];
			    	str[15] = adr[2];
			    	str[16] = addressBeanC.getZipCode();
					setTelephone(addressBeanC.getAddressID());
					setEmail(addressBeanC.getAddressID());
					System.out.println("C Address >>>>>>>>>>>>>>>>>>> "+addressBeanC.getAddressID());
					printAddress(str);	
				}			  
			}
		}
	}
	
	/**
	 * Prints each slot with a 1-based position, so slot 0 appears as 1.
	 */
	private void printAddress(String[] str){
		System.out.println("Customer Data -----------------------------------------------");
		int i = 1;
		for (String s : str) {
			System.out.println(i +" : "+ s);
			i++;	
		}
	}
	
	/**
	 * Slot 0 holds the full prename text, not the stored code.
	 */
	private void setFromNameperson(NameBean nameBean)throws Exception{
		str[0] = Prename.getFull(nameBean.getPreName());
    	str[1] = nameBean.getFirstName();
    	str[2] = nameBean.getLastName();
	}
	
	
    private void setFromPerson(layout.bean.mstperson.PersonBean personBean) throws Exception{
		// Age is M.subnum applied to the first four characters of today's date and of the birth
		// date; it is computed again for slot 5 below.
		String age  = M.subnum(DateInfo.sysDate().substring(0,4),personBean.getBirthDate().substring(0,4));  
    	str[3] = personBean.getSex();
    	str[4] = personBean.getBirthDate();
    	str[5] = M.subnum(DateInfo.sysDate().substring(0,4),personBean.getBirthDate().substring(0,4));
		// Depends on occCode and policyType set in getCustomerData before this runs.
		str[6] = UNW.getoccupationType(getOccCode(),getPolicyType(),age); 
	}
    
	private void setReferenceID(String personID) throws Exception {//เก็บ referenceID ของ person ลง str[11]
		layout.bean.mstperson.PersonBean personBean = policyData.getPersonByPersonID(user,personID);	
		if(personBean != null){
			str[11] = personBean.getReferenceID();
		}
	}

	/**
	 * Turns the tambon key into {tambon, amphur, province} names by splitting the formatted text
	 * on spaces; for example "A B C" gives {"A","B","C"}, while a lone tambon name or a name with
	 * a space inside gives three empty strings.
	 */
	private String[] getAddress(String address,String tambol)throws Exception{
		String[] adr1 = new String[]{AddressFnc.formatFieldAddress(address),formatFieldTumbon(tambol)};
		String[] adr2 = adr1[1].split(" ");  //Format Address 
			for (String s : adr1) {
				// Appends only to the loop copy for printing; adr1 itself is not changed.
				s += "|";
				System.out.print(s);
			}
		System.out.println();
		return (adr2.length == 3?(new String[]{adr2[0],adr2[1],adr2[2]}):(new String[]{"","",""}));
	}
	 
	/**
	 * Each pass keeps the last number of one phone type, so with two M records the second wins; M
	 * goes to slot 7, H to slot 9 and F to slot 10, and a missing type leaves an empty string.
	 */
	private void setTelephone(String addressID) throws Exception { 
		XTempList xtl = policyData.selectTelephoneByAddressID(addressID);
        String ph_h = "";
        String ph_m = "";
        String ph_f = "";
   		for (boolean b=xtl.first(); b; b=xtl.next()) {
               if (xtl.get("phoneType").equals("H")) {
                   ph_h = xtl.get("phoneNo");
               }
   		}
   		for (boolean b=xtl.first(); b; b=xtl.next()) {
               if (xtl.get("phoneType").equals("M")) {
                   ph_m = xtl.get("phoneNo");
               }
   		}
   		for (boolean b=xtl.first(); b; b=xtl.next()) {
               if (xtl.get("phoneType").equals("F")) {
                   ph_f = xtl.get("phoneNo");
               }
   		}
   		str[7] 	= ph_m ;
   		str[9] 	= ph_h ;
   		str[10] = ph_f ;
   	}
	
	private void setEmail(String addressID) throws Exception{
		XTempList xtl = policyData.selectEmailMstpersonByAddressID(addressID);
   		// Only the last email record is used; with no records slot 17 keeps its empty value.
   		if(xtl.last()){
   			str[17] = xtl.get("emailAddress");
   		}
	}
	
	/**
	 * Gives "tambon amphur province" when all three lookups succeed, only the tambon name when its
	 * amphur is not found, and an empty string when the tambon is not found or the amphur is found
	 * but its province is not.
	 */
	private String formatFieldTumbon(String str) {
		String address = "";
		Dtambon tumbon = new Dtambon();
		Damphur amphur = new Damphur();
		Dprovince province = new Dprovince();
		if (tumbon.equal(str)) {
			if (amphur.equal(tumbon.get("amphur"))) {
				if (province.equal(amphur.get("province"))) {
					address = tumbon.get("name") + " " + amphur.get("name")
							+ " " + province.get("name");
				}
			} else {
				address = tumbon.get("name");
			}
		}
		return address;
	}  
	
	/**
	 * Decodes the name record bytes from the submit search with the same record-to-bean steps as
	 * the policy converters.
	 */
	private NameBean getNameBeanMsrperson(byte[] byt)throws Exception{
		Record rec = NameRecord.getRecord(NameBean.newInstance());
		   rec.setBuffer();
		   rec.putBytes(byt);
	return NameRecord.getNameBean(rec);
	}
	
	private AddressBean getAddressBeanMsrperson(byte[] byt)throws Exception{
		Record rec = AddressRecord.getRecord(AddressBean.newInstance());
		   rec.setBuffer();
		   rec.putBytes(byt);
	return AddressRecord.getAddressBean(rec);
	} 
	public String getOccupationCode() {
		return occupationCode;
	}
	public void setOccupationCode(String occupationCode) {
		this.occupationCode = occupationCode;
	}

	public String getPersonID() {
		return personID;
	}
	
	public void setPersonID(String personID) {
		this.personID = personID;
	}

	public PolicyData getPolicyData() {
		return policyData;
	}

	public void setPolicyData(PolicyData policyData) {
		this.policyData = policyData;
	}

	/**
	 * Holds the chosen policy's plan kind letter, passed to UNW.getoccupationType together with
	 * occCode.
	 */
	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getOccCode() {
		return occCode;
	}

	public void setOccCode(String occCode) {
		this.occCode = occCode;
	}
	
	/**
	 * Runs doProcess directly with a sales person ID and a customer ID, bypassing execute, so user
	 * stays null and results are seen only through console output.
	 */
	public static void main(String[] args) {
		try {
			RteTlpromptCustomer rteTlpromptCustomer = new RteTlpromptCustomer();
			rteTlpromptCustomer.doProcess(new String[]{"14213766","UL10000014337"});	
		} catch (Exception e) {
			System.out.println("err >>>>>>>>>>>>>>>>>>>>>>>>>>>>> "+e.getMessage());
		} 
	}
}
