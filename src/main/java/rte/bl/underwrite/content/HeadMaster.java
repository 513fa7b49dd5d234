/*
 * Looks up policy master records and writes intake rows for an underwriting workflow. Policy
 * lookups go through a shared PolicyData, and typeOfMaster probes the master kinds in turn,
 * returning a one-letter code (O, I, W, U, L, or a blank when none) that most other methods switch
 * on. searchMasterPolicy and insertPostUnderwrt first call initTempPost to rebuild the shared
 * tmppostBean and jobprocessBean, then insert a temporary post row, an optional claim-number row
 * and a job-process row through the DAOs. The claimNo and tvec fields carry state from one method
 * to another within a call, so each call reuses and overwrites them. Most methods catch
 * exceptions, print them and return null, an empty vector or a default code instead of throwing.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.ClaimnumberBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.TmppostunderwrtBean;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.mstperson.AddressBean;
import layout.bean.mstperson.AddressRecord;
import layout.bean.mstperson.BeneficiaryBean;
import layout.bean.mstperson.BeneficiaryRecord;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstperson.PersonRecord;
import layout.bean.mstpolicy.GuardianRecord;
import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.RiderBean;
import layout.bean.mstpolicy.RiderRecord;
import layout.bean.mstpolicy.WhlmastBean;
import layout.bean.unitlink.UnitlinkBean;
import layout.bean.unitlink.UnitlinkRecord;
import layout.bean.universal.UniversallifeBean;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ClaimnumberDAO;
import rte.bl.dataaccess.cunderwrite.PostunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.TmppostunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.UnwjobprocessDAO;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class HeadMaster {

	UserInfo user;
	PolicyData pol;
	/**
	 * Rebuilt by initTempPost before each insert; the insert methods then fill the policy and name
	 * fields on top of its defaults.
	 */
	TmppostunderwrtBean tmppostBean;
	/**
	 * Rebuilt alongside tmppostBean; its reference number is set to the policy number just before
	 * each insert.
	 */
	UnwjobprocessBean jobprocessBean;
	
	/**
	 * Takes the user from UserInfo.getInstance(), where the other constructor takes it from the
	 * caller; both start with empty beans that initTempPost replaces before any insert.
	 */
	public HeadMaster() throws Exception{
		user = UserInfo.getInstance();
		pol= new PolicyData();
		tmppostBean = TmppostunderwrtBean.newInstance();
		jobprocessBean = UnwjobprocessBean.newInstance();
	}
	
	public HeadMaster(UserInfo user) throws Exception{
		this.user = user;
		pol = new PolicyData();
		tmppostBean = TmppostunderwrtBean.newInstance();
		jobprocessBean = UnwjobprocessBean.newInstance();
	}
	
	
	
	/**
	 * Replaces both shared beans with fresh ones holding fixed defaults: score 00, print flag and
	 * reserve 0, send and return dates all zeros, sequence 01. The given date becomes the receive
	 * date of the post bean and both receive dates of the job-process bean. The third argument
	 * becomes the policy period, and every caller here passes 000000. Post status and process
	 * number are derived from the job number.
	 */
	private void initTempPost(String yyyyddmm,String inwardno,String unknown,String who,String jobno){
		tmppostBean = TmppostunderwrtBean.newInstance();
		tmppostBean.setScore("00");
		tmppostBean.setFlagPrintTabian("0");
		tmppostBean.setReserve("0");
		tmppostBean.setReceiveDate(yyyyddmm);
		tmppostBean.setLetterNo(inwardno);
		tmppostBean.setJobNo(jobno);
		tmppostBean.setPolicyPeriod(unknown);
		tmppostBean.setSender(who);
		tmppostBean.setPostStatus(getPostStatus(jobno));
		
		jobprocessBean = UnwjobprocessBean.newInstance();
		jobprocessBean.setSendDate("00000000");
		jobprocessBean.setSeqNo("01");
		jobprocessBean.setReceiveDate(yyyyddmm);
		jobprocessBean.setJobNo(jobno);
		jobprocessBean.setReturnDate("00000000");
		jobprocessBean.setPsReceiveDate(yyyyddmm);
		jobprocessBean.setProcessNo(getProcessID(jobno));
	}
	
	/**
	 * Job 11 rows are written as already passed; any other job number, 15 included, starts as a
	 * new record. compareTo needs a non-null jobNo.
	 */
	private String getPostStatus(String jobNo){
		if(jobNo.compareTo("11")==0)
			return StatusID.PASSED;
		else
			return StatusID.NEW_RECORD;
	}
	
	
	/**
	 * Writes one temporary post row and one job-process row from caller-supplied name fields,
	 * without looking up a master; the prefix is converted with Prename.getAbb. Unlike
	 * insertTempPost it neither reads nor writes claimNo, and any DAO exception propagates to the
	 * caller, after the first insert has already been sent if the second one fails.
	 */
	public void insertPostUnderwrt(String yyyyddmm,String inwardNo,String who,String jobNo
	,String policyNo,String firstName,String lastName,String preName,String policyType) throws Exception{
		initTempPost(yyyyddmm,inwardNo,"000000",who,jobNo);
		tmppostBean.setPolicyNo(policyNo);
		tmppostBean.setTypeOfPolicy(policyType);
		tmppostBean.setPreName(Prename.getAbb(preName));
		tmppostBean.setFirstName(firstName);
		tmppostBean.setLastName(lastName);
		
		
		DAOInterface tmphere = new TmppostunderwrtDAO(user);
		tmphere.insert(tmppostBean);
		// The job-process row is tied back to the policy through its reference number.
		jobprocessBean.setReferenceNo(policyNo);
		DAOInterface jobhere = new UnwjobprocessDAO(user);
		jobhere.insert(jobprocessBean);
		
	}
		
	/**
	 * Works on vec in place: each entry whose policy is found in some master gets its rows
	 * inserted and its slot set to an empty string, while unknown policies are left untouched. The
	 * returned vector is the same object, so it ends up holding only the unmatched entries; for
	 * entries A and B where only B exists in a master, the result is A followed by an empty
	 * string.
	 */
	public Vector searchMasterPolicy(String yyyyddmm,String inwardNo,String who,Vector vec,String jobNo) throws Exception{
		String trim = " ";
		String type = "";
		String mast[];
		for(int i = 0;i<vec.size();i++){
			// job 15 entries carry the claim number on the first line and the policy number on the second
			mast = ((String)vec.elementAt(i)).split("\n");
			String policyNo ;
			// Reset for every entry so a claim number from an earlier job 15 entry is not carried
			// into the next one; insertTempPost reads this field.
			claimNo = "00";
			// A job 15 entry without a newline has no mast[1]; the resulting exception escapes
			// this method.
			if((jobNo.compareTo("15"))==0){
				claimNo = mast[0];
				policyNo = mast[1];
				
			}
			else
				policyNo = mast[0];
			type = typeOfMaster(policyNo);
			// typeOfMaster returns a blank both on no match and on a lookup error, so such entries
			// are skipped and stay in vec.
			if(type.charAt(0)!=' '){
					// Beans are rebuilt per matched policy so no field from the previous insert
					// survives into this one.
					initTempPost(yyyyddmm,inwardNo,"000000",who,jobNo);
					switch(type.charAt(0)){
					case 'O':
								insertTempPost(pol.getOrdmastRecordByPolicyNo(user,policyNo),policyNo,type);break;
					case 'I':	
								insertTempPost(pol.getIndmastRecordByPolicyNo(user,policyNo),policyNo,type);break;
					case 'W':	
								insertTempPost(pol.getWhlmastRecordByPolicyNo(user,policyNo),policyNo,type);break;
					case 'U':	
								insertTempPost(pol.getUniversallifeRecordByPolicyNo(user,policyNo),policyNo,type);break;
					case 'L':	
								// The unit-linked master comes back as a bean, so it is wrapped in
								// a Record to give insertTempPost the same get("nameID") access as
								// the others.
								insertTempPost(UnitlinkRecord.getRecord(pol.getUnitlinkByPolicyNo(user,policyNo)),policyNo,type);break;
					}
					vec.setElementAt("",i);
			}
		}
		return vec;	
	}
	
	/**
	 * Fills the post bean from the name linked to the master record's nameID, then inserts the
	 * post row, a claim row when claimNo is not 00, and the job-process row, in that order. An
	 * exception at any step is printed and swallowed, so the later inserts are skipped and the
	 * caller is not told.
	 */
	private void insertTempPost(Record tempRecord,String policyNo,String master){
		try{
			tmppostBean.setPolicyNo(policyNo);
			tmppostBean.setTypeOfPolicy(master);
			NameBean name = pol.getNameByNameID(user,tempRecord.get("nameID"));
			if(name!=null){
				tmppostBean.setPreName(Prename.getAbb(name.getPreName()));
				tmppostBean.setFirstName(name.getFirstName());
				tmppostBean.setLastName(name.getLastName());
			}
			else{
				// When no name is found, the name fields are filled with spaces rather than left
				// unset.
				tmppostBean.setPreName("    ");
				tmppostBean.setFirstName("      ");
				tmppostBean.setLastName("       ");
			}
			DAOInterface tmphere = new TmppostunderwrtDAO(user);
			tmphere.insert(tmppostBean);
			
			// claimNo is set back to "00" for each entry, so only job 15 entries write a claim row.
			if(claimNo.compareTo("00")!=0){
				ClaimnumberBean tmp = ClaimnumberBean.newInstance();
				tmp.setClaimNo(claimNo);
				tmp.setPolicyNo(policyNo);
				((DAOInterface) new ClaimnumberDAO(user)).insert(tmp);
			}
			
			jobprocessBean.setReferenceNo(policyNo);
			DAOInterface jobhere = new UnwjobprocessDAO(user);
			jobhere.insert(jobprocessBean);
		}
		catch(Exception exc){
			System.out.println("Error insertTempPost : "+exc.getMessage());
		}
	}
	
	public String[] getStatusAndDueDate(String policyNo){
	try{
		String type = typeOfMaster(policyNo);
		if(type.charAt(0)==' '){
			return null;
		}
		Record hereRec;
		
		// getMasterRecord starts its search at the type just detected, so it reads the same master
		// typeOfMaster found; a null here throws on get and ends in the null return.
		hereRec = getMasterRecord(policyNo,type);
		String st[] = new String[2];
		
		st[0] = hereRec.get("policyStatus1");
		// type is a single letter here, so indexOf tests whether it is one of O, W or U.
		if("OWU".indexOf(type)>=0){
			st[1] = hereRec.get("dueDate");
		}
		else{
			st[1] = nextMonth(hereRec.get("payPeriod")) + "01";
		}
		return st;
		}
		catch(Exception exc){
			System.out.println("Error getStatusAndDueDate : "+exc.getMessage());
			return null;
		}
	}	
	
	/**
	 * Returns the raw bytes of a record copy for each rider row of the policy. When there are no
	 * rows the vector is empty; when a read fails partway, the rows already added are still
	 * returned.
	 */
	public Vector getRider(String policyNo){
		XTempList xlist;
		Vector vec = new Vector();
		boolean b;
		Record ridRec;
		try{
			xlist = pol.selectRiderByPolicyNo(policyNo);
			if(xlist.recordSize()!=0){
			b = xlist.first();
			while(b){
				// A fresh record is built for every row so each byte array holds only that row's
				// fields.
				ridRec = RiderRecord.getRecord(RiderBean.newInstance());
				ridRec = getRecord(ridRec,xlist);
				// riders with status 'T' are left out
				if(RiderRecord.getRiderBean(ridRec).getRiderStatus().charAt(0)!='T'){
					vec.addElement(ridRec.copy().getBytes());
					}
				b = xlist.next();
				}
			}
		}
		catch(Exception exc){
			System.out.println("Error getRider : "+exc.getMessage());
		}
		return vec;
		
	}
	
	/**
	 * Looks the person up through getPersonByIdNo and returns a copied record, or null when absent
	 * or on error.
	 */
	public Record getPersonByNameID(String personID){
		try{
			PersonBean bean = pol.getPersonByIdNo(user,personID);
			if(bean==null)
				return null;
			return PersonRecord.getRecord(bean).copy();
		}
		catch(Exception exc){
			System.out.println("Error getPersonByNameID : "+exc.getMessage());
			return null;
		}
	
	}
	
	
	/**
	 * Collects every master row for a name id from the master kind named by the first letter of
	 * type. L or any other letter leaves xlist null and yields an empty vector. Each element is
	 * xlist.copy() taken while the list sits on that row.
	 */
	public Vector getMasterByNameID(String type,String nameID){
		XTempList xlist = null;
		Vector vec = new Vector();
		try{
			switch(type.charAt(0)){
			case 'O':
						xlist = pol.selectOrdmastByNameID(nameID);break;
			case 'I':	
						xlist = pol.selectIndmastByNameID(nameID);break;
			case 'W':	
						xlist = pol.selectWhlmastByNameID(nameID);break;
			case 'U':	
						xlist =pol.selectUniversallifeByNameID(nameID);break;
					
			}
			if(xlist!=null){
				boolean b = xlist.first();
				while(b){
					vec.add(xlist.copy());
					b = xlist.next();
				}
			
			}
			
		}
		catch(Exception exc){
			System.out.println("Error getMasterByNameID : "+exc.getMessage());
			}
	
	
	return vec;
	}
	/**
	 * Returns a copy of the contact address of the policy's master, detecting the type first when
	 * the given one is blank. The search runs in the order O, I, W, U, L starting from the given
	 * letter; for example, type W with no Whlmast row goes on to Universallife and then Unitlink.
	 * A blank from typeOfMaster matches no case and gives null.
	 */
	public Record getMasterAddress(String policyNo,String type){
		if(type.trim().length() == 0)
			type = typeOfMaster(policyNo);
		try{
			// when nothing is found, each case falls through to the next master type
			switch(type.charAt(0)){
			case 'O':
				OrdmastBean ordmast = pol.getOrdmastByPolicyNo(user,policyNo);
				// Declared in the first case but in scope for the whole switch; each later case
				// assigns it before reading it.
				AddressBean addr ;
				if(ordmast!=null){
					addr = pol.getAddressByAddressID(user,ordmast.getContactAddressID());
					if(addr!=null){
						return AddressRecord.getRecord(addr).copy();
					}
				}
							
			case 'I':	
				IndmastBean indmast = pol.getIndmastByPolicyNo(user,policyNo);
				if(indmast!=null){
					addr = pol.getAddressByAddressID(user,indmast.getContactAddressID());
					if(addr!=null){
						return AddressRecord.getRecord(addr).copy();
					}
				}
							
			case 'W':	
				WhlmastBean whlmast = pol.getWhlmastByPolicyNo(user,policyNo);
				if(whlmast!=null){
					addr = pol.getAddressByAddressID(user,whlmast.getContactAddressID());
					if(addr!=null){
					return AddressRecord.getRecord(addr).copy();
					}
				}
			case 'U':	
				UniversallifeBean univ = pol.getUniversallifeByPolicyNo(user,policyNo);
				if(univ!=null){
					addr = pol.getAddressByAddressID(user,univ.getContactAddressID());
					if(addr!=null){
						return AddressRecord.getRecord(addr).copy();
					}
				}
			// Last case: a missing unit-linked master or address breaks out to the null return.
			case 'L':	
				UnitlinkBean unit = pol.getUnitlinkByPolicyNo(user,policyNo);
				if(unit==null)
					break;
				addr = pol.getAddressByAddressID(user,unit.getContactAddressID());
				if(addr==null)
					break;
				return AddressRecord.getRecord(addr).copy();
			}
			return null;
		}catch(Exception exc){
			System.out.println("Error getMasterAddress : "+exc.getMessage());
			return null;
		}						
	}	
	
	/**
	 * Returns a copy of the guardian record, or null when none exists or the lookup fails.
	 */
	public Record getGuardianRecord(String policyNo){
		try{
			Record rec = pol.getGuardianRecordByPolicyNo(user,policyNo);
			if(rec==null)
				return null;
			return rec.copy();
		}
		catch(Exception exc){
			System.out.println("Error getGuardianRecord : "+exc.getMessage());
			return null;
		}
	}
	
	/**
	 * Gives 00 both when the policy has no guardian record and when the lookup throws, so callers
	 * cannot tell the two apart.
	 */
	public String getParentAge(String policyNo){
		try{
			Record rec = pol.getGuardianRecordByPolicyNo(user,policyNo);
			if(rec==null)
				return "00";
			return GuardianRecord.getGuardianBean(rec).getParentAge();
		}
		catch(Exception exc){
			System.out.println("Error getParentAge : "+exc.getMessage());
			return "00";
		}
	}
	
	/**
	 * Unlike getMasterAddress, every case breaks, so only the master kind named by type is tried,
	 * a blank type is not detected, and L or any other letter gives null. An empty type string
	 * throws in charAt and is reported as null.
	 */
	public Record searchAddressByPolicy(String policyNo,String type){
		try{
			switch(type.charAt(0)){
			
				case 'I':	
							IndmastBean tmind = pol.getIndmastByPolicyNo(user,policyNo);
							if(tmind!=null){
								AddressBean bean = pol.getAddressByAddressID(user,tmind.getContactAddressID());
								if(bean!= null)
									return AddressRecord.getRecord(bean).copy();
							}
							break;
				
				case 'O':	
							OrdmastBean tmpord = pol.getOrdmastByPolicyNo(user,policyNo);
							if(tmpord!=null){
								AddressBean bean = pol.getAddressByAddressID(user,tmpord.getContactAddressID());
								if(bean!= null)
									return AddressRecord.getRecord(bean).copy();
							}
							break;
							
							
				
				case 'U':	
							UniversallifeBean tmpuni = pol.getUniversallifeByPolicyNo(user,policyNo);
							if(tmpuni!=null){
								AddressBean bean = pol.getAddressByAddressID(user,tmpuni.getContactAddressID());
								if(bean!= null)
									return AddressRecord.getRecord(bean).copy();
							}
							break; 

				case 'W':	
							WhlmastBean tmpwhl = pol.getWhlmastByPolicyNo(user,policyNo);
							if(tmpwhl!=null){
								AddressBean bean = pol.getAddressByAddressID(user,tmpwhl.getContactAddressID());
								if(bean!= null)
									return AddressRecord.getRecord(bean).copy();
							}
							break;
				}
				return null;
		}
		catch(Exception exc){
			System.out.println("Error searchAddressByPolicy : "+exc.getMessage());
			return null;
		}
	}

	
	/**
	 * Returns every beneficiary row for the policy and master type as record bytes, with no status
	 * filter; as in getRider, rows gathered before an error are still returned.
	 */
	public Vector getBeneficiary(String policyNo,String type){
		XTempList xlist ;
		Vector vec = new Vector();
		boolean b;
		Record ridRec;
		try{
			xlist = pol.selectBeneficiaryByPolicyNo(type,policyNo);
			if(xlist.recordSize()!=0){
				b = xlist.first();
				while(b){
					ridRec = BeneficiaryRecord.getRecord(BeneficiaryBean.newInstance());
					ridRec = getRecord(ridRec,xlist);
					vec.addElement(ridRec.copy().getBytes());
					b= xlist.next();
				}
			}
		}
		catch(Exception exc){
			System.out.println("Error getBeneficiary : "+exc.getMessage());
	
		}
		return vec;
	}
	/**
	 * Returns the branch field of the master named by type, or 000 when the type is L or unknown,
	 * the master is absent, or a lookup fails.
	 */
	public String getPolicyBranch(String policyNo,String type){
		Record hereRec = null;
		try{
		switch(type.charAt(0)){
				case 'I':	
							hereRec = pol.getIndmastRecordByPolicyNo(user,policyNo);
							break;
				case 'O':	
							hereRec = pol.getOrdmastRecordByPolicyNo(user,policyNo);
							break;
							
				case 'U':	
							hereRec = pol.getUniversallifeRecordByPolicyNo(user,policyNo);
							break;
							
				case 'W':	
							hereRec = pol.getWhlmastRecordByPolicyNo(user,policyNo);
							break;
				}
				if(hereRec ==null)
					return "000";
				return hereRec.get("branch");
		}
		catch(Exception exc){
			System.out.println("Error getPolicyBranch : "+exc.getMessage());
			return "000";
		}
	}
	
	/**
	 * Probes Ordmast, Indmast, Whlmast, Universallife and Unitlink in that order and returns the
	 * letter of the first that holds the policy, so a number present in two masters is reported as
	 * the earlier one. A single blank means none matched or a lookup threw; callers test charAt(0)
	 * against a space.
	 */
	public String typeOfMaster(String policyNo){
		try{
		OrdmastBean bean = pol.getOrdmastByPolicyNo(user,policyNo);
		if(bean != null){
			return "O";
			
		}
		else{
			IndmastBean tmp = pol.getIndmastByPolicyNo(user,policyNo);
			if(tmp != null)
				return "I";
			else{
				WhlmastBean tmpWhl = pol.getWhlmastByPolicyNo(user,policyNo);
				if(tmpWhl != null)
					return "W";
				else{
					UniversallifeBean tmpUni = pol.getUniversallifeByPolicyNo(user,policyNo);
					if(tmpUni != null)
						return "U";
					else{
						UnitlinkBean tmpUnit = pol.getUnitlinkByPolicyNo(user,policyNo);
						if(tmpUnit != null)
							return "L";
						else
							return " ";
					}
				}	
			}
			}
			}
		catch(Exception exc){
			System.out.println("Error typeOfMaster "+exc.getMessage());
			return " ";
		} 
	
	}
	
	/**
	 * Returns a copy of the master record, trying from the given letter onward in the order I, O,
	 * W, U, L, which differs from typeOfMaster's order. The unit-linked record is returned as
	 * wrapped, without a copy. Null means none of the remaining kinds matched or a lookup threw.
	 */
	public Record getMasterRecord(String policyNo,String type){
		try{
			System.out.println("type==="+type+"  "+policyNo);
			// when nothing is found, each case falls through to the next master type
			switch(type.charAt(0)){
			case 'I':	
				Record hereRec2 = pol.getIndmastRecordByPolicyNo(user,policyNo);
				if(hereRec2!=null)
					return hereRec2.copy();
				
			case 'O':
				Record hereRec = pol.getOrdmastRecordByPolicyNo(user,policyNo);
				if(hereRec!=null)
					return hereRec.copy();
			
							
			case 'W':	
				Record hereRec3 = pol.getWhlmastRecordByPolicyNo(user,policyNo);
				if(hereRec3!=null)
					return hereRec3.copy();
				
			case 'U':	
				Record hereRec4 = pol.getUniversallifeRecordByPolicyNo(user,policyNo);
				if(hereRec4!=null)
					return hereRec4.copy();
				
			case 'L':	
				UnitlinkBean hereRec5 = pol.getUnitlinkByPolicyNo(user,policyNo);
				if(hereRec5!=null)
					return UnitlinkRecord.getRecord(hereRec5);
						
			}System.out.println("ddddddddddddddddddddddddddddddddddd");
			return null;
		}
		catch(Exception exc){
			System.out.println("Error getMasterRecord "+exc.getMessage());
		}
		return null;
	}
	
	
	

	
	/**
	 * Returns the name record of the policy's master. A missing master passes on to the next kind
	 * in the order I, O, W, U, L, but a master found without a name returns null at once. The
	 * result wraps the bean without copying it.
	 */
	public Record searchByPolicy(String policyNo,String type){
		try{
			// a missing master falls through to the next master type
			switch(type.charAt(0)){
			
				case 'I':	
							IndmastBean tmpind = pol.getIndmastByPolicyNo(user,policyNo);
							if(tmpind!=null){
								NameBean bean = pol.getNameByNameID(user,tmpind.getNameID());
								if(bean!= null)
									return NameRecord.getRecord(bean);
								return null;
							}
				
				case 'O':	
							OrdmastBean tmpord = pol.getOrdmastByPolicyNo(user,policyNo);
							if(tmpord!=null){
								NameBean bean = pol.getNameByNameID(user,tmpord.getNameID());
								if(bean!= null)
									return NameRecord.getRecord(bean);
								return null;
							}

				case 'W':	
							WhlmastBean tmpwhl = pol.getWhlmastByPolicyNo(user,policyNo);
							if(tmpwhl!=null){
								NameBean bean = pol.getNameByNameID(user,tmpwhl.getNameID());
								if(bean!= null)
									return NameRecord.getRecord(bean);
								return null;
							}
				
				case 'U':	
							UniversallifeBean tmpuni = pol.getUniversallifeByPolicyNo(user,policyNo);
							if(tmpuni!=null){
								NameBean bean = pol.getNameByNameID(user,tmpuni.getNameID());
								if(bean!= null)
									return NameRecord.getRecord(bean);
								return null;
							}
							
				case 'L':	
							UnitlinkBean tmpunit = pol.getUnitlinkByPolicyNo(user,policyNo);
							if(tmpunit!=null){
								NameBean bean = pol.getNameByNameID(user,tmpunit.getNameID());
								if(bean!= null)
									return NameRecord.getRecord(bean);
							}
							break;
							
				}
				return null;
		}
		catch(Exception exc){
			System.out.println("Error searchByPolicy "+exc.getMessage());
			return null;
		}
	}
	
	/**
	 * Resets tvec and returns what getByName leaves in it. The returned vector is the field
	 * itself, and the next name search assigns a new vector rather than clearing this one.
	 */
	public Vector searchByName(String firstName,String lastName,String sex){
		try{
			tvec = new Vector();
			getByName(firstName,lastName);
		}
		catch(Exception exc){
			System.out.println("Error searchByName " +exc.getMessage());
		}
		return tvec;
	}
	
	/**
	 * Same pattern as searchByName, but first names must match exactly, through getByNameForPakee.
	 */
	public Vector searchByNameForPakee(String firstName,String lastName,String sex){
		try{
			tvec = new Vector();
			getByNameForPakee(firstName,lastName);
		}
		catch(Exception exc){
			System.out.println("Error searchByNameForPakee "+exc.getMessage());
		}
		return tvec;
	}
	
	/**
	 * Reads every name row with last name l and keeps copies of those whose first name equals f
	 * once both are trimmed; a blank f matches only blank stored first names.
	 */
	private void getByNameForPakee(String f,String l){
		boolean b;
		try{ tvec = new Vector();
			XTempList xlist = pol.selectNameByLastName(l);
			Record test;
			if(xlist.recordSize()!=0){
				 b = xlist.first();
				while(b){
					test = getRecord(NameRecord.getRecord(NameBean.newInstance()),xlist);
					NameBean bn = NameRecord.getNameBean(test);
					System.out.println("lname == "+l+"fname = "+f+"master name = "+bn.getFirstName());
					if(f.trim().compareTo(bn.getFirstName().trim())==0)
						tvec.addElement(test.copy());
					b = xlist.next();
				}
			}
		}catch(Exception exc){
			System.out.println("Error getByNameForPakee "+exc.getMessage());
		}
	}
	/**
	 * With a non-blank last name, keeps the rows with that last name whose stored first name
	 * starts with f exactly as given, untrimmed and case-sensitive; f = An keeps Ann and Anna.
	 * With a blank last name and a non-blank f, it searches by first name instead. When both are
	 * blank, tvec stays empty.
	 */
	public void getByName(String f,String l){
		boolean b;
		
		 try{ tvec = new Vector(); System.out.println("GetByName");
		 	if(l.trim().length()!=0){
			XTempList xlist = pol.selectNameByLastName(l);
			Record test;
			if(xlist.recordSize()!=0){
				// An empty first name skips the scan, so a last name given alone finds nothing.
				if(f.length()!=0){
					
				 b = xlist.first();
				while(b){
					test = getRecord(NameRecord.getRecord(NameBean.newInstance()),xlist);
					NameBean bn = NameRecord.getNameBean(test);
					// first name given as a prefix of the stored first name
					if(f.length()<=bn.getFirstName().length()){
						if(f.compareTo(bn.getFirstName().substring(0,f.length()))==0)
						tvec.addElement(test.copy());
					}
				
					b = xlist.next();
					}
				}
			}
		 	}
		 	else if(f.trim().length()!=0)
		 	{
		 		System.out.println("Lname = 0");
		 		XTempList xlist = pol.selectNameByFirstName(f);
		 		Record test;
				if(xlist.recordSize()!=0){
					// Only one row is read, from the list's current position; first() is not
					// called and the rest of the list is ignored.
					test = getRecord(NameRecord.getRecord(NameBean.newInstance()),xlist);
					tvec.addElement(test.copy());
				}
		 	}
		}
		catch(Exception exc){
			System.out.println("Error getByName "+exc.getMessage());
		}
	}
	
	/**
	 * True only when a temporary post row exists for the job and policy and its receive date
	 * equals DateInfo.sysDate(); an older row or a failed lookup gives false.
	 */
	public boolean searchInTmpPost(String jobNo,String policyNo){
		try{
			PrimaryKey key = new PrimaryKey();
			key.addKey("jobNo",jobNo);
			key.addKey("policyNo",policyNo);
			DAOInterface hereTmp = new TmppostunderwrtDAO(user);
			TmppostunderwrtBean tmp = (TmppostunderwrtBean)hereTmp.equal(key);
			if(tmp!=null){
				if((DateInfo.sysDate().compareTo(tmp.getReceiveDate()))==0)
					return true;
			}
		}
		catch(Exception exc){
			System.out.println("Error searchInTmpPost "+exc.getMessage());
		}
		return false;
	}

	/**
	 * Looks up a post row keyed by policy, today's date and job; true when one is found, false
	 * when absent or on error.
	 */
	public boolean searchInPost(String jobNo,String policyNo){
		boolean b = false;
		try{
			PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo",policyNo);
			key.addKey("receiveDate",DateInfo.sysDate());
			key.addKey("jobNo",jobNo);
			DAOInterface hereTmp = new PostunderwrtDAO(user);
			PostunderwrtBean tmp = (PostunderwrtBean)hereTmp.equal(key);
			if(tmp != null)
				b = true;
		}catch(Exception exc){
			System.out.println("Error searchInPost "+exc.getMessage());
		}
		return b;
		
	}
	/**
	 * Returns ProcessID.GOT_DOCUMENT whatever the job number.
	 */
	private String getProcessID(String jobNo){
		return ProcessID.GOT_DOCUMENT;
	}
	
	/**
	 * Splits a yyyymm string at position 4 and passes the month part through M.inc. When that
	 * yields 13, the month wraps to 01 and the year part is passed through M.inc as well. For
	 * 202412 the parts are 2024 and 12, and the 13 check is what carries the result into the next
	 * year. Input shorter than four characters throws.
	 */
	public static String nextMonth(String yyyymm){
		String mm = yyyymm.substring(4);
		String yyyy = yyyymm.substring(0,4);
		String thisMonth = M.inc(mm);
		if((thisMonth.compareTo("13"))==0){
			thisMonth = "01";
			yyyy = M.inc(yyyy);
		}
		return yyyy+ thisMonth;
	
	}
	public void closeAllFile(){
	}
	// copies every field of the list's current row into the record
	Record getRecord(Record r,XTempList xlist){
		// r is changed in place and returned. It must accept every name in the list's default
		// fields.
		ArrayList arr = (ArrayList) xlist.getDefaultFields();
		for(Object s:arr){
			r.set((String)s,xlist.get((String) s));
		}
		return r;
	}
	
	/**
	 * Claim number for the entry being processed: set by searchMasterPolicy and read by
	 * insertTempPost, where 00 means no claim row.
	 */
	String claimNo = "00";
	/**
	 * Result list of the name searches, assigned a new Vector at the start of every search.
	 */
	Vector tvec;
}
