/*
 * Runs as a batch job for one date argument, collecting consent details for policies from the
 * monthly daily list and from the DM master list approved on that date, and handing them, grouped
 * by customer reference, to the consent insert service. readCall builds one 17-element string
 * array per policy from master, application, case movement, name, person, telephone and email
 * lookups, and writes one text line per daily policy to a file named from the argument.
 * setTempFile loads the arrays into a keyed temp file and showData walks it, grouping consecutive
 * rows with the same referenceID. insertConsent then sends each group with one summary row.
 */
package rte.bl.underwrite.newmis;

import java.io.FileOutputStream;
import java.util.Vector;

import layout.bean.adc.BankmovementBean;
import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbnewappfieldBean;
import layout.bean.cumis.CasemovementBean;
import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.mortgage.CertBean;
import layout.bean.mortgage.CertRecord;
import layout.bean.mortgage.DetcertBean;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;
import layout.bean.mstpolicy.WhlmastBean;
import layout.bean.mstpolicy.WhlmastRecord;
import layout.bean.unitlink.UnitlinkBean;
import layout.bean.unitlink.UnitlinkRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cumis.CasemovementDAO;
import rte.bl.service.consent.RteInsertConsent;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.MortgageData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.external.SelectEmailMstperson;
import rte.bl.underwrite.datarequest.external.SelectTelephoneMstperson;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;

public class ReadCallInsertService {
	/**
	 * Passed as the first argument to every data lookup made by readCall.
	 */
	UserInfo			user;

	public static void main(String[] args) {
		// The first argument is the date string that readCall splits; running with no argument
		// fails here before the constructor runs.
		new ReadCallInsertService(args[0]);
	}

	/**
	 * Does all the work and then ends the JVM, so control never returns to main: exit code 0 on
	 * success, 1 after any exception from readCall.
	 */
	ReadCallInsertService(String args) {
		try {
			readCall(args);
			
		}catch(Exception ex) {
			ex.printStackTrace();
			System.out.println("ERROR : "+ex.getMessage());
			System.exit(1);
		}
		System.exit(0);
	}

	/**
	 * Lookup helpers created once per instance and reused for every row of both passes.
	 */
	CunderwriteCenter			cunwCenter = new CunderwriteCenter();
	SelectDailyYYYYMMCunderwrite		selDaily = new SelectDailyYYYYMMCunderwrite();
	SelectDmmasterCunderwrite		selDmmaster = new SelectDmmasterCunderwrite();
	CbranchCenter				cbranchCenter = new CbranchCenter();
	PolicyData				polData = new PolicyData();
	MortgageData				mortData = new MortgageData();
	AdcCenter                            adcCenter          = new AdcCenter();

	/**
	 * Two passes fill one vector: daily policies for the month and day in args, then DM
	 * applications approved on args. The vector is then handed to setTempFile. Any exception is
	 * printed and rethrown to the constructor.
	 */
	public void readCall(String args) throws Exception {
		try {
			// Receives one line per daily policy whose consent array is built; DM rows write
			// nothing here.
			FileOutputStream outfile = new FileOutputStream("consent"+args+".txt");

			// Declared outside both loops, so values carry from row to row unless a row overwrites
			// them; the daily loop resets the name fields, referenceNo and signDate at its top.
			String referenceNo = "", taxID = "", taxStatus = "", type = "";
			String preName = "", firstName = "", lastName = "";
			String nameID ="";
			String[] telephone = {"", ""}; //0-type 1-phoneNo
			String contactAddressID = "";
			String signDate = "00000000";
			String userID = "", orgCode = "", policyNo = "";
			// The whole argument is kept and becomes the last element of every consent array.
			String policyDate = args, planCode = "";
			String policyType = "", selectTax = "";

			// A shorter args throws StringIndexOutOfBoundsException, and the catch at the end of
			// this method prints it and passes it on.
			String	yearMonth = args.substring(0,6);
			// For an eight-character argument YYYYMMDD, yearMonth is YYYYMM and policyDate2 is the
			// two-character day.
			String	policyDate2 = args.substring(6);
			String[] parm = new String[17];
			
			XTempList		dailyList = selDaily.selectByPolicyDate(yearMonth,policyDate2);
			Vector	vConsent = new Vector();
			for (boolean cursor = dailyList.first(); cursor; cursor = dailyList.next()) {
				System.out.println("------daily------");

				// Reset on every row so a failed lookup cannot reuse the previous policy's record.
				Record masterRecord = null;
				Record certmast = null;
				Record unitlink = null;

				OrdmastBean ordmastBean 	= null;
				IndmastBean indmastBean 	= null;
				WhlmastBean whlmastBean 	= null;
				CertBean certBean		= null;
				UnitlinkBean unitlinkBean 	= null;
				
				String personID = "";
				referenceNo = "";
				preName = "";
				firstName = "";
				lastName = "";
				signDate = "00000000";

				policyNo = dailyList.get("policyNo");
				policyType = dailyList.get("policyType");
				planCode = dailyList.get("planCode");
				orgCode = dailyList.get("branch");
				
				System.out.println("policyNo === "+policyNo+" "+policyNo+" "+policyType+"  >>> "+dailyList.get("planCode"));
				
				if (policyType.charAt(0)=='O') {
					ordmastBean = polData.getOrdmastByPolicyNo(user, policyNo);
					if (ordmastBean != null)
						masterRecord = OrdmastRecord.getRecord(ordmastBean);
				}else			
				if (policyType.charAt(0)=='I') {
					indmastBean = polData.getIndmastByPolicyNo(user, policyNo);
					if (indmastBean != null)
						masterRecord = IndmastRecord.getRecord(indmastBean);
				}else
				if (policyType.charAt(0)=='W') {
					whlmastBean = polData.getWhlmastByPolicyNo(user, policyNo);
					if (whlmastBean != null)
						masterRecord = WhlmastRecord.getRecord(whlmastBean);
				}else
				if (policyType.charAt(0)=='M') {
					certBean = mortData.getCertByCertNo(user, planCode, policyNo);
					if (certBean != null)
						certmast = CertRecord.getRecord(certBean);
					// Later branches test for C, and C is what goes into the consent array for
					// certificates.
					policyType = "C"; //change M to C
					
				}else
				if (policyType.charAt(0)=='L') {
					unitlinkBean = polData.getUnitlinkByPolicyNo(user, policyNo);
					if (unitlinkBean != null)
						unitlink = UnitlinkRecord.getRecord(unitlinkBean);
				}
	
				System.out.println(" === "+policyNo+" "+policyNo+" "+policyType+"  >>> "+orgCode);

				NbapplicationBean	nbappBean = cbranchCenter.getNbapplicationByPolicyNo(user, policyNo);
				
				// A row yields a consent array only when a record was found, an application
				// exists, and its new-application fields exist.
				if((masterRecord!=null)||(certmast!=null)||(unitlink!=null)){
				
					if(nbappBean != null){
						System.out.println("nbappBean +++--- ");
					
						// The temporary policy number is the key for the new-application fields,
						// the case movement and the bank movement lookups.
						String	tempPolicyNo = nbappBean.getTempPolicyNo();
						userID = nbappBean.getUserID();


						NbnewappfieldBean newappBean = cbranchCenter.getNbnewappfieldByTempPolicyNo(user, tempPolicyNo);
					
						CasemovementDAO	casemovementDAO = new CasemovementDAO(user);
						PrimaryKey	primaryKey = new PrimaryKey();
						primaryKey.addKey("tempPolicyNo", tempPolicyNo);
						CasemovementBean	casemovementBean= (CasemovementBean)casemovementDAO.equal(primaryKey);
						
						String	bankCode = "";
						// A bank code is derived only for ADC case-owner branches; otherwise the
						// bank movement lookup gets an empty code.
						if (Branch.isADC(nbappBean.getCaseOwnerBranch())) {
							bankCode = BankAssure.bankCodeFromPlan(planCode);
						}

						System.out.println("nbappBean === "+bankCode+" "+tempPolicyNo);

						BankmovementBean bankBean = adcCenter.getBankmovementByTempPolicyNo(user, bankCode, tempPolicyNo);

						// Sign date preference: case movement first, then bank movement, otherwise
						// the "00000000" set at the top of the row.
						if (casemovementBean != null)
							signDate = casemovementBean.getAppsignDate(); //format YYYYMMDD
						else
						if (bankBean != null) signDate = bankBean.getSignDate();
					
						if(newappBean != null){
							taxStatus = newappBean.getTaxStatus();
						
							System.out.println("taxStatus ===== "+taxStatus);
							// Tax status 1 maps to Y and anything else to N; an empty status
							// throws and aborts the run.
							if(taxStatus.charAt(0) == '1'){
								selectTax = "Y";
							}else{
								selectTax = "N";
							}
																
							System.out.println("before  ");

							String	email = "";
							// Each branch fills name, referenceNo, telephone and email from its
							// own record; certificates read the phone from the certificate details
							// instead of the address lookups.
							if (policyType.charAt(0)=='C') {
								DetcertBean	detcertBean = mortData.getDetcertByCertNo(user, planCode, policyNo);
	
								String	pnoTelephone = "";
								
								// From here policyNo is policyNo-certNo for the text file and the
								// array; the lookups above used the plain number from the list.
								policyNo = certmast.get("policyNo")+"-"+certmast.get("certNo");

								nameID = certmast.get("nameID");					

								NameBean	nameBean = polData.getNameByNameID(user, nameID);
								if (nameBean != null) {
									preName = nameBean.getPreName();
									firstName = nameBean.getFirstName();
									lastName = nameBean.getLastName();
									personID = nameBean.getPersonID();

								}

								// If the name was not found, personID is still empty and the
								// person lookup is made with "".
								PersonBean	personBean = polData.getPersonByPersonID(user, personID);
								if (personBean != null) {
									referenceNo = personBean.getReferenceID();
								}	
							
								if (detcertBean != null) pnoTelephone = detcertBean.getTelephoneNo();
								System.out.println("detcert policyNo "+planCode+policyNo);
					
								// Cleared because telephone may still hold the previous row's
								// values.
								telephone[0] = "";
								telephone[1] = "";
								email = "";

								// 10 digits -> mobile (1), 9 digits -> telephone (2); the last match wins
								String[] temp = pnoTelephone.split(",");
								System.out.println("phone Cert "+temp.length);
								for(int i=0; i<temp.length; i++){
									// Digits only, so "02 123 4567" becomes "021234567", nine
									// digits, giving type 2; a part of any other length is
									// ignored.
									String cutPhone = cutWord(temp[i].trim());
									System.out.println("telephone ++"+temp[i]+" "+cutPhone);
									if(cutPhone.length() == 10){
										telephone[0] = "1";
										telephone[1] = cutPhone;
									}else if(cutPhone.length() == 9){
										telephone[0] = "2";
										telephone[1] = cutPhone;
									}
								}
							}else
							if (policyType.charAt(0)=='L') { // unitlink
								nameID = unitlink.get("nameID");					
								contactAddressID = unitlink.get("contactAddressID");

								NameBean	nameBean = polData.getNameByNameID(user, nameID);
								if (nameBean != null) {
									preName = nameBean.getPreName();
									firstName = nameBean.getFirstName();
									lastName = nameBean.getLastName();
									personID = nameBean.getPersonID();

								}

								PersonBean	personBean = polData.getPersonByPersonID(user, personID);
								if (personBean != null) {
									referenceNo = personBean.getReferenceID();
								}	
							
								// Unit links, like the master records below, get phone and email
								// through the contact address.
								telephone = getTelephone(contactAddressID);

								email = getEmail(contactAddressID);
							}else
							{	//other ex. ordmast indmast whlmast
								nameID = masterRecord.get("nameID");					
								contactAddressID = masterRecord.get("contactAddressID");		
								
								NameBean	nameBean = polData.getNameByNameID(user, nameID);
								if (nameBean != null) {
									preName = nameBean.getPreName();
									firstName = nameBean.getFirstName();
									lastName = nameBean.getLastName();
									personID = nameBean.getPersonID();

								}

								PersonBean	personBean = polData.getPersonByPersonID(user, personID);
								if (personBean != null) {
									referenceNo = personBean.getReferenceID();
								}	
							
								telephone = getTelephone(contactAddressID);
					
								email = getEmail(contactAddressID);						
							}
																		
							// Taken from the new-application fields regardless of policy type.
							taxID = newappBean.getTaxID();
							// TaxType T -> taxID R -> referenceNo
							if(referenceNo.length() >= 3 && M.numeric(referenceNo.substring(0,3))){
								// For example, a referenceNo starting "123" gives R; one starting
								// with letters, or shorter than three characters, gives T.
								type = "R";
							}else{
								type = "T";
							}
											
							System.out.println("+++++++"+taxID+" -----"+telephone[0]+" "+telephone[1]+" "+signDate);

							// Format is policyNo:taxStatus:formatted date, written just before the
							// row's array is stored.
							outfile.write(M.utos(policyNo+":"+taxStatus+":"+DateInfo.formatDate(1, policyDate)+"\n"));
									
							// Index order matters: setTempFile reads 9 as sign date, 10 policyNo,
							// 12 userID, 13 orgCode, 15 the Y/N selection and 16 the date.
							String[] str = {referenceNo, taxID, type, preName, firstName, lastName, telephone[0], telephone[1], email, signDate, policyNo, policyType, userID, orgCode, taxStatus,selectTax, policyDate};
							vConsent.addElement(str);
						}
					}
				}
			}

			// Second pass over DM master rows whose approve date equals the whole argument.
			XTempList		dmList = selDmmaster.selectByApproveDate(args);
			for (boolean cursor = dmList.first(); cursor; cursor = dmList.next()) {
				System.out.println("------DM+++++++");
					
				Record masterRecord = null;
					
				OrdmastBean ordmastBean 	= null;
				IndmastBean indmastBean 	= null;

				// Rows for which M.itis(policyNo, '0') holds are skipped.
				if(!M.itis(dmList.get("policyNo"),'0')){
					// The reference number is split after four characters into the two parts of
					// the application key; a value shorter than four characters throws.
					String subStrNo = dmList.get("referenceNo").substring(0, 4);
					String subStrNo2 = dmList.get("referenceNo").substring(4);
					DmapplicationYYMMBean	dmApplicationBean = cunwCenter.getDmapplicationYYMMByApplicationNo(user, subStrNo, subStrNo2);
					if(dmApplicationBean == null) continue;

					if(dmApplicationBean != null){
						// The ID number serves as both reference and tax ID, and type is fixed at
						// R, so showData uses the reference ID as the tax number.
						referenceNo = dmApplicationBean.getIdNo(); //for refNo
						taxID = dmApplicationBean.getIdNo();
						type = "R";
						preName = dmApplicationBean.getPreName();
						firstName = dmApplicationBean.getFirstName();
						lastName = dmApplicationBean.getLastName();
						signDate = dmApplicationBean.getApplicationDate();
						policyNo = dmApplicationBean.getPolicyNo();
						userID = "9004493";
						orgCode = dmApplicationBean.getBranch();
						taxStatus = dmApplicationBean.getConsent();

						if (dmApplicationBean.getApplicationNo().startsWith("I")){
							policyType = "I";
						}else{
							policyType = "O";
						}

						if(taxStatus.charAt(0) == '1'){
							selectTax = "Y";
						}else{
							selectTax = "N";
						}
							
					}
					
					if (policyType.charAt(0)=='O') {
						ordmastBean = polData.getOrdmastByPolicyNo(user, policyNo);
						if (ordmastBean != null)
							masterRecord = OrdmastRecord.getRecord(ordmastBean);
					}else			
					if (policyType.charAt(0)=='I') {
						indmastBean = polData.getIndmastByPolicyNo(user, policyNo);
						if (indmastBean != null)
							masterRecord = IndmastRecord.getRecord(indmastBean);
					}
														
					// Rows whose master record is not found for O or I are skipped.
					if (masterRecord == null) continue;
					// Only phone and email come from the master record; names and dates were taken
					// from the DM application above.
					contactAddressID = masterRecord.get("contactAddressID");						
					telephone = getTelephone(contactAddressID);
					String email = getEmail(contactAddressID);
						
					String[] dm = {referenceNo, taxID, type, preName, firstName, lastName, telephone[0], telephone[1], email, signDate, policyNo, policyType, userID, orgCode, taxStatus, selectTax, policyDate};
					vConsent.addElement(dm);

				}
			}			
					
			// setTempFile also drives grouping and insertion, so nothing is inserted until both
			// passes finish.
			setTempFile(vConsent);
			}catch(Exception ex) {
			System.out.println("ERROR "+ex.getMessage());
			// Rethrown so the constructor exits with status 1.
			throw ex;
		}		
	}		

	/**
	 * Keeps, in order, each non-blank character other than "." that M.cmps places between "0" and
	 * "9", so "(02) 123-4567" gives "021234567".
	 */
	private String cutWord(String word){
		int size = word.trim().length();
		String str2 = "";
		String str = "";
		String numberPhone = "";
		for(int i=0; i<size; i++){
			str = word.substring(i,(i+1));
			if((str.trim().length()>0)&&(!str.equals("."))){
				if((M.cmps(str,"0")>=0)&&(M.cmps(str,"9")<=0)) numberPhone = numberPhone + str;
			}
		}
		return numberPhone.trim();
	}

	/**
	 * Returns the first address phone row, in list order, whose type starts with M, H or O, as
	 * code 1, 2 or 3 with its number, so a home row listed before a mobile row wins. If no row
	 * matches, or a lookup fails, it returns two empty strings.
	 */
	public String[] getTelephone(String contactAddressID){
		String type = "";
		String phoneInfo = "";
		try{
			System.out.println("getTelephone = "+contactAddressID);
			String type1 = "M";
			String type2 = "H";
			String type3 = "O";
			SelectTelephoneMstperson	telephoneSelect = new SelectTelephoneMstperson();
			XTempList		phoneList = telephoneSelect.selectByAddressID(contactAddressID);

			for (boolean cursor = phoneList.first(); cursor; cursor = phoneList.next()){
				// An empty phoneType throws here; the catch turns that into the empty result.
				if(phoneList.get("phoneType").charAt(0) == 'M'){	//set mobile
					type = "1";
					phoneInfo = phoneList.get("phoneNo");
					return new String[]{type, phoneInfo};
				}
				if(phoneList.get("phoneType").charAt(0) == 'H'){	//set telephone
					type = "2";
					phoneInfo = phoneList.get("phoneNo");
					return new String[]{type, phoneInfo};
				}
				if(phoneList.get("phoneType").charAt(0) == 'O'){	//set other
					type = "3";
					phoneInfo = phoneList.get("phoneNo");
					return new String[]{type, phoneInfo};
				}
			}
		}catch(Exception ex) {
			System.out.println("ERROR "+ex.getMessage());
		}
	return new String[]{type, phoneInfo};
	}

	
	/**
	 * Returns the first email address listed for the contact address, or "" when there is none or
	 * the lookup fails.
	 */
	public String getEmail(String contactAddressID){
		String email = "";
		try{
			System.out.println("getEmail = "+contactAddressID);

			SelectEmailMstperson	emailSelect = new SelectEmailMstperson();
			XTempList		emailList = emailSelect.selectByAddressID(contactAddressID);
			for (boolean cursor = emailList.first(); cursor; cursor = emailList.next()){
				email = emailList.get("emailAddress");
				return email;
			}
		}catch(Exception ex) {
			System.out.println("ERROR "+ex.getMessage());
		}
		return email;
	}
	
	/**
	 * Copies each 17-element array into an 18-column temp file, then passes it to showData.
	 */
	public void setTempFile(Vector dataList){
		// Column names pair with the widths below by position, for example referenceID 13,
		// firstName 100, requestDate 8.
		TempFile dataFile = new TempFile(new String[] {"referenceID", "taxID", "type", "preName", "firstName", "lastName", "phoneType", "phone", "email", "userID", "orgCode", "requestDate", "policyNo", "policyType", "taxStatus", "select", "selectType", "policyDate"}, new int[] {13, 13, 1, 30, 100, 100, 1, 30, 100, 8, 4, 8, 13, 1, 1, 1, 1, 8});
		dataFile.setNoOfKey(1);
		String[] colName = {"referenceID","policyNo"};
		// The one key is referenceID then policyNo; showData treats consecutive records with equal
		// referenceID as one customer.
		dataFile.setKey(0,colName);

		dataFile.newRecord();
		for(int i=0; i<dataList.size(); i++){
			String[] temp = (String[]) dataList.elementAt(i);
				
			dataFile.initRecord('0');
			dataFile.set("referenceID", temp[0]);
			dataFile.set("taxID", temp[1]);
			dataFile.set("type", temp[2]);
			dataFile.set("preName", temp[3]);
			dataFile.set("firstName", temp[4]);
			dataFile.set("lastName", temp[5]);
			dataFile.set("phoneType", temp[6]);
			dataFile.set("phone", temp[7]);
			dataFile.set("email", temp[8]);
			// Array order differs from column order: index 12 is userID, 13 orgCode, and index 9,
			// the sign date, goes to requestDate.
			dataFile.set("userID", temp[12]);
			dataFile.set("orgCode", temp[13]);
			dataFile.set("requestDate", temp[9]);
			dataFile.set("policyNo", temp[10]);
			dataFile.set("policyType", temp[11]);
			dataFile.set("taxStatus", temp[14]);
			dataFile.set("selectType", temp[15]);
			dataFile.set("policyDate", temp[16]);
			dataFile.add();
		}
		showData(dataFile);
	}
	
	/**
	 * Walks the temp file and buffers the kept records of one referenceID. When the referenceID
	 * changes it sends the buffered group, then sends the last group after the loop.
	 */
	public void showData(TempFile dataFile){
		System.out.println("showData "+dataFile.fileSize());

		String selectType = "";
		String referenceNo = "";

		Vector liveSubCo = new Vector();
		Vector liveCon = new Vector();
		
		boolean bfirst = dataFile.first();

		// One array, reused for every group, holds the group's last record plus the combined
		// selection code in slot 12.
		String[] row  = {"","","","","","","","","","","","","",""};

		// Seeded from the first record so that the first record does not flush an empty group.
		referenceNo = dataFile.get("referenceID");
		
		int k = 1;
		selectType = "";

		while (bfirst) {
			System.out.println("TEST : "+dataFile.get("referenceID")+":"+dataFile.get("type")+":"+dataFile.get("taxID")+":"+dataFile.get("policyNo")+" "+referenceNo+" "+dataFile.get("userID").trim()+" "+dataFile.get("orgCode").trim()+" "+k+" "+dataFile.get("selectType")+" "+dataFile.get("taxStatus"));

			String taxNo;
			// Type T reports the tax ID, any other type the reference ID.
			if(dataFile.get("type").charAt(0) == 'T'){
				taxNo = dataFile.get("taxID");
			}else{
				taxNo = dataFile.get("referenceID");
			}
			System.out.println("taxID ------------------------------------------------"+taxNo);

			// tax status 3 and 4 are skipped
			if ((dataFile.get("taxStatus").charAt(0) != '3') && (dataFile.get("taxStatus").charAt(0) != '4')){

				// a new referenceID: insert the consent collected for the previous one
				if(referenceNo.compareTo(dataFile.get("referenceID")) != 0){
					// Combined code from the group's Y/N letters: "YNY" gives 2, "YY" gives 1, and
					// "NN" gives 3.
					int y = selectType.indexOf("Y");
					int n = selectType.indexOf("N");
					System.out.println("y = "+y+", n = "+n+" "+selectType);
					String newSelectType = "";
					if ((y>=0) && (n>=0)){
						newSelectType = "2";
					}else
					if (y>=0) {
						newSelectType = "1";
					}else
					{
						newSelectType = "3";
					}
					row[12] = newSelectType;

					// Exactly one summary row goes with each group.
					liveCon.add(row);
					insertConsent(liveSubCo, liveCon);

					System.out.println("insert ----------------- "+row[0]);
					// Fresh vectors so the next group's policies are not mixed with those just
					// sent.
					liveSubCo = new Vector();
					liveCon = new Vector();
					selectType = "";

				}
				// One Y or N per kept record of the current group.
				selectType = selectType + dataFile.get("selectType");

				row[0] = dataFile.get("referenceID");		//reference
				row[1] = taxNo.trim();		//taxID
				row[2] = dataFile.get("type").trim();		//type
				row[3] = dataFile.get("preName");		//preName
				row[4] = dataFile.get("firstName").trim();		//first
				row[5] = dataFile.get("lastName").trim();		//last
				row[6] = dataFile.get("phoneType").trim();		//phoneType
				row[7] = dataFile.get("phone").trim();		//phone
				row[8] = dataFile.get("email").trim();		//email
				row[9] = dataFile.get("requestDate").trim();		//create_date
				row[10] = dataFile.get("userID").trim();		//maker_id
				row[11] = dataFile.get("orgCode").trim();		//orgCode
				row[13] = dataFile.get("policyDate");
		
				// One entry per policy: referenceID, an empty slot, policyNo, policyType and that
				// policy's Y/N.
				liveSubCo.addElement(new String[]{dataFile.get("referenceID"), "", dataFile.get("policyNo"), dataFile.get("policyType"), dataFile.get("selectType")});
				referenceNo = dataFile.get("referenceID");				
			
				// Counts kept records; used only in the TEST printout.
				k = k+1;				
			}
			bfirst = dataFile.next();
		}

		// Sends the final group, which no referenceID change follows; skipped when no record was
		// kept.
		if(liveSubCo.size() != 0){
			int y = selectType.indexOf("Y");
			int n = selectType.indexOf("N");
			System.out.println("y = "+y+", n = "+n+" "+selectType);
			String newSelectType = "";
			if ((y>=0) && (n>=0)){
				newSelectType = "2";
			}else
			if (y>=0) {
				newSelectType = "1";
			}else
			{
				newSelectType = "3";
			}
			row[12] = newSelectType;
				
			liveCon.add(row);
			insertConsent(liveSubCo, liveCon);
		}
	}
	
	/**
	 * Builds one 17-field consent header from the summary row and passes it, with the per-policy
	 * vector, to RteInsertConsent.
	 */
	public void insertConsent(Vector liveSub, Vector liveCon){
		System.out.println("size vn ===  "+liveSub.size());
		System.out.println("size vc ===  "+liveCon.size());

		String referenceNo = "";
		String taxID = "";
		String type = "";
		String preName = "";
		String firstName = "";
		String lastName = "";
		String phoneType= ""; 
		String phoneNo = "";
		String email= "";
		String requestDate = "00000000";
		String policyNo = "";
		String policyType = "";
		String payerBranch = "";
		String contactPhoneNo = "";
		String refPolicyNo = "00000000";
		String userID = "";
		String[] row = new String[14];

		// If several rows were given, the last one's values win; callers pass exactly one.
		for(int i=0; i<liveCon.size(); i++){
			row = (String[]) liveCon.elementAt(i);
			referenceNo = row[0];		//reference 
			taxID = row[1];		//taxID 
			type = row[2];		//type
			preName = row[3];		//preName	
			firstName = row[4];		//first
			lastName = row[5];		//last
			phoneType = row[6];		//phoneType
			phoneNo = row[7];		//phoneNo
			email = row[8];		//email
			requestDate = row[9];		//requestDate
			userID = row[10];		//maker_id
			// Slot 13 holds the run's date argument, carried into the refPolicyNo position.
			refPolicyNo = row[13];
		}
		
		String	maker_id = "";

		maker_id = userID;

		// Fixed field order: reference, empty, tax ID, type, names, phone type and number, email,
		// request date, maker, selection code, policyNo and policyType (still empty), refPolicyNo,
		// then DateInfo.sysTime(0).
		String[] str = new String[] {referenceNo, "", taxID, type, preName, firstName, lastName, phoneType, phoneNo, email, requestDate, maker_id, row[12], policyNo, policyType, refPolicyNo, DateInfo.sysTime(0)};

		RteInsertConsent	insertConsentService = new RteInsertConsent();
		insertConsentService.insertConsent(str,liveSub);
	}
}
