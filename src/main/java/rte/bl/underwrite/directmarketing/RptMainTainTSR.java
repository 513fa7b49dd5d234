/*
 * Creates, replaces or removes one sales agent's data across the direct-marketing underwrite
 * tables. The request arrives packed in a Vector, and its first element selects the mode. paramOK
 * accepts any Vector. result unpacks the other elements into Record objects filled from byte
 * arrays, copies their fields onto beans, and hands those beans to a CunderwriteCenter to insert,
 * update or delete. Rows to clear are found through the Select...Cunderwrite helpers, whose
 * XTempList results are walked with first/next. main builds sample records and runs the update,
 * delete and insert modes in that order.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmsalenameBean;
import layout.bean.cunderwrite.DmsalenameRecord;
import layout.bean.cunderwrite.DmsalesemailBean;
import layout.bean.cunderwrite.DmsalesemailRecord;
import layout.bean.cunderwrite.DmsalesuspendedBean;
import layout.bean.cunderwrite.DmsalesuspendedRecord;
import layout.bean.cunderwrite.DmtsraddressBean;
import layout.bean.cunderwrite.DmtsraddressRecord;
import layout.bean.cunderwrite.DmtsremergencyBean;
import layout.bean.cunderwrite.DmtsremergencyRecord;
import layout.bean.cunderwrite.DmtsrhistoryworkBean;
import layout.bean.cunderwrite.DmtsrhistoryworkRecord;
import layout.bean.cunderwrite.DmtsrphoneBean;
import layout.bean.cunderwrite.DmtsrphoneRecord;
import layout.bean.cunderwrite.DmtsrstructBean;
import layout.bean.cunderwrite.DmtsrstructRecord;
import layout.underwrite.Rdmsalesemail;
import layout.underwrite.Rdmtsraddress;
import layout.underwrite.Rdmtsrphone;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmsalesemailCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmsalesuspendedCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsraddressCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsremergencyCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrhistorystructCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrhistoryworkCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrmovementCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrphoneCunderwrite;

import utility.cfile.XTempList;

/**
 * Runs as an MrteUsr. The user value passed to every CunderwriteCenter call is not declared in
 * this class, so it comes through inheritance.
 */
public class RptMainTainTSR extends MrteUsr{

	/**
	 * Only the container type is checked. Any Vector passes, even an empty one or one with wrongly
	 * typed elements. Anything else is rejected, null included, because instanceof is false for
	 * null. result relies on the caller having laid the elements out as its own comment describes.
	 */
	public boolean paramOK(Object o) {
		System.out.println("CHK ParamOK" );
		if(o instanceof Vector){
			return true;
		}
		return false;
	}

	/**
	 * Element 0 is the mode string. Mode "1" (insert): 1 sales-name bytes, 2 address list, 3 email
	 * list, 4 phone list, 5 emergency bytes, 6 work bytes, 7 struct bytes, 8 suspension list. Mode
	 * "2" (update): 1 agent code, 2 sales-name bytes, 3 address list, 4 email list, 5 phone list,
	 * 6 emergency bytes, 7 work bytes, 8 suspension list, 9 struct bytes. Mode "3" (delete): 1
	 * agent code, 2 idNo. Each list is a Vector of byte arrays, one per row. Returns a Vector
	 * holding "1" after mode 1 or 2, "3" after mode 3, and nothing otherwise.
	 */
	@Override
	public Object result(Object o) throws Exception {
		System.out.println("Rte result" );
		// The cast assumes paramOK already passed; a non-Vector argument throws ClassCastException
		// here.
		Vector vdata = (Vector)o;
		Vector vfile = new Vector();
		// A non-String first element throws ClassCastException here, and a null one throws at the
		// first equals. Modes are matched exactly, so "02" or " 2" falls through to the empty
		// result.
		String type =  (String)vdata.get(0);
		// Both strings stay empty unless mode 2 or mode 3 fills them from the request.
		String agent = "";
		String idNo = "";
		
		// Each Record starts from a fresh bean of its table. putBytes later loads the caller's
		// serialized row into it, and get then reads fields by name.
		Record rsn = DmsalenameRecord.getRecord(DmsalenameBean.newInstance());
		Record raddr = DmtsraddressRecord.getRecord(DmtsraddressBean.newInstance());
		Record rphone = DmtsrphoneRecord.getRecord(DmtsrphoneBean.newInstance());
		Record remail = DmsalesemailRecord.getRecord(DmsalesemailBean.newInstance());
		Record remer = DmtsremergencyRecord.getRecord(DmtsremergencyBean.newInstance());
		Record rwork = DmtsrhistoryworkRecord.getRecord(DmtsrhistoryworkBean.newInstance());
		Record rstc = DmtsrstructRecord.getRecord(DmtsrstructBean.newInstance());
		Record rsus = DmsalesuspendedRecord.getRecord(DmsalesuspendedBean.newInstance());
		
		// Only the header elements are unpacked here. Positions differ by mode: the sales-name
		// bytes sit at index 2 in mode 2 but at index 1 in mode 1, because mode 1 has no agent
		// element.
		if(type.equals("2")){
			System.out.println("type 2 vdata Size : "+vdata.size());
			agent = (String)vdata.get(1);
			rsn.putBytes((byte[])vdata.get(2));
		}else if(type.equals("1")){
			System.out.println("----- create rsn -----");
			rsn.putBytes((byte[])vdata.get(1));	
			System.out.println("----- after create rsn -----");
		}else if(type.equals("3")){
			agent = (String)vdata.get(1);
			idNo = (String)vdata.get(2);
		}
		// All eight Select helpers are created for every mode. Mode 3 uses all eight, mode 2 uses
		// the address, email, phone and suspension helpers, and mode 1 uses none.
		CunderwriteCenter cuCenter = new CunderwriteCenter();
		SelectDmtsraddressCunderwrite  selAdr = new SelectDmtsraddressCunderwrite();
		SelectDmsalesemailCunderwrite  selEml = new SelectDmsalesemailCunderwrite();
		SelectDmtsrphoneCunderwrite    selPne = new SelectDmtsrphoneCunderwrite();
		SelectDmsalesuspendedCunderwrite selSus = new SelectDmsalesuspendedCunderwrite();
		SelectDmtsremergencyCunderwrite  selEmy = new SelectDmtsremergencyCunderwrite();
		SelectDmtsrhistoryworkCunderwrite selHwk = new SelectDmtsrhistoryworkCunderwrite();
		SelectDmtsrmovementCunderwrite	 selMmt = new SelectDmtsrmovementCunderwrite();
		SelectDmtsrhistorystructCunderwrite selHst = new SelectDmtsrhistorystructCunderwrite();
		
			//-- update ---//
		if(type.equals("2")){
			System.out.println("--- eq type 2 + agent : "+agent );
			System.out.println("--- vdata size Rte : "+vdata.size());
			// Nothing in mode 2 is written unless a sales-name row already exists for the agent at
			// index 1. When it is missing, the whole block is skipped.
			DmsalenameBean saleBean_old = cuCenter.getDmsalenameByagent(user, agent);
			System.out.println("----- equal dmsalename : "+(saleBean_old != null));
			if(saleBean_old != null)
			{
				System.out.println("--- eq agent " + saleBean_old.getPreName() + " rsn " +rsn.get("preName"));
				System.out.println("--- eq agent "+rsn.get("trainDate") );
				// The new bean is derived from the old one through DmsalenameRecord rather than
				// made empty. setAgent is never called in this mode, so the agent value is
				// whatever that derivation carries over from the old bean.
				DmsalenameBean saleBean_new = DmsalenameRecord.getDmsalenameBean(DmsalenameRecord.getRecord(saleBean_old));
				// Every other sales-name field, idNo included, is overwritten with the incoming
				// value, blank or not.
				saleBean_new.setPreName(rsn.get("preName"));
				saleBean_new.setFirstName(rsn.get("firstName"));
				saleBean_new.setLastName(rsn.get("lastName"));
				saleBean_new.setNickName(rsn.get("nickName"));
				saleBean_new.setPrenameEng(rsn.get("prenameEng"));
				saleBean_new.setFirstNameEng(rsn.get("firstNameEng"));
				saleBean_new.setLastNameEng(rsn.get("lastNameEng"));
				saleBean_new.setLicenseNo(rsn.get("licenseNo"));
				saleBean_new.setLcEffectiveDate(rsn.get("lcEffectiveDate"));
				saleBean_new.setLcExpiryDate(rsn.get("lcExpiryDate"));
				saleBean_new.setChannelCode(rsn.get("channelCode"));
				saleBean_new.setOpCode(rsn.get("opCode"));
				saleBean_new.setIdNo(rsn.get("idNo"));
				saleBean_new.setBirthDate(rsn.get("birthDate"));
				saleBean_new.setReligion(rsn.get("religion"));
				saleBean_new.setMarriageStatus(rsn.get("marriageStatus"));
				saleBean_new.setBlood(rsn.get("blood"));
				saleBean_new.setClothesSize(rsn.get("clothesSize"));
				saleBean_new.setClothesType(rsn.get("clothesType"));
				saleBean_new.setEducationType(rsn.get("educationType"));
				saleBean_new.setEducationData(rsn.get("educationData"));
				saleBean_new.setUniversity(rsn.get("university"));
				saleBean_new.setStatus(rsn.get("status"));
				saleBean_new.setStatusDate(rsn.get("statusDate"));
				saleBean_new.setRemark(rsn.get("remark"));
				saleBean_new.setTrainDate(rsn.get("trainDate"));
				saleBean_new.setStartDate(rsn.get("startDate"));
				saleBean_new.setEndDate(rsn.get("endDate"));
				saleBean_new.setNewDate(rsn.get("newDate"));
				saleBean_new.setHaveLicense(rsn.get("haveLicense"));
				
				// The sales-name update runs first. Every child-table lookup below keys on the
				// idNo just taken from the incoming record.
				cuCenter.updateDmsalename(user, saleBean_old, saleBean_new);
				System.out.println("-- updateDmsalename OK : "+saleBean_old.getAgent());
				System.out.println("vdata Size -: "+vdata.size());
				
					//- update daddress --//
				Vector vFileAddr = (Vector)vdata.get(3);
				System.out.println("vFileAddr Size : "+vFileAddr.size());
				// Addresses are replaced wholesale. Every stored row for the incoming idNo is
				// deleted by its (idNo, addressType), then each byte array in the list is
				// inserted. An empty list therefore leaves no addresses for that idNo. If any call
				// throws, this method does not catch it, so the steps already issued stay issued.
				XTempList xtmpAdr =  selAdr.selectByIdNo(rsn.get("idNo"));
				System.out.println("----- xtmpAdr size = "+xtmpAdr.recordSize());
				// first and next each return false once no row is left, so the body never runs on
				// an empty result.
				for (boolean x = xtmpAdr.first(); x; x = xtmpAdr.next()) {
					cuCenter.deleteDmtsraddress(user, xtmpAdr.get("idNo"), xtmpAdr.get("addressType"));
					System.out.println("-- deleteDmtsraddress OK : "+xtmpAdr.get("idNo")+" "+xtmpAdr.get("addressType"));
				}
				if(vFileAddr.size() != 0){
					System.out.println("----- chk address before loop" );
					System.out.println("----- vFileAddr : "+vFileAddr.size());
					for(int j=0;j<vFileAddr.size();j++){
						System.out.println("----- chk address after loop" );
						// A new Rdmtsraddress per element holds that element's bytes. Only idNo,
						// addressType, address, tumbon and zipCode reach the bean.
						raddr = new Rdmtsraddress();
						raddr.putBytes((byte[])vFileAddr.get(j));
						DmtsraddressBean adrBean = DmtsraddressBean.newInstance();
						adrBean.setIdNo(raddr.get("idNo"));
						adrBean.setAddressType(raddr.get("addressType"));
						adrBean.setAddress(raddr.get("address"));
						adrBean.setTumbon(raddr.get("tumbon"));
						adrBean.setZipCode(raddr.get("zipCode"));
						cuCenter.insertDmtsraddress(user,adrBean);
						System.out.println("-- insertDmtsraddress OK : "+adrBean.getIdNo()+" "+adrBean.getAddressType());
					}
				}
				
				//-- update demail --//
				Vector vFileEmail = (Vector)vdata.get(4);
				System.out.println("vFileEmail Size : "+vFileEmail.size());
					// Emails follow the same delete-then-insert pattern. Stored rows are removed
					// by (idNo, seq), then every sent row is inserted, so an empty list clears
					// them all.
					XTempList xtmpEmail =  selEml.selectByIdNo(rsn.get("idNo"));
					System.out.println("----- xtmpEmail size = "+xtmpEmail.recordSize());
					for (boolean x = xtmpEmail.first(); x; x = xtmpEmail.next()) {
						cuCenter.deleteDmsalesemail(user, xtmpEmail.get("idNo"), xtmpEmail.get("seq"));
						System.out.println("-- deleteDmsalesemail OK : "+xtmpEmail.get("idNo")+" "+xtmpEmail.get("seq"));
					}
					if(vFileEmail.size()!=0){
						System.out.println("----- loop if Email ------" );
						for(int j=0;j<vFileEmail.size();j++){
							System.out.println("----- loop for Email ------" );
							remail = new Rdmsalesemail();
							remail.putBytes((byte[])vFileEmail.get(j));
							System.out.println("vFileEmail Size : "+vFileEmail.size());
							System.out.println("idNo : "+remail.get("idNo")+" seq : "+remail.get("seq")+" email : "+remail.get("email"));
							DmsalesemailBean emailBean = DmsalesemailBean.newInstance();
							emailBean.setIdNo(remail.get("idNo"));
							emailBean.setSeq(remail.get("seq"));
							emailBean.setEmail(remail.get("email"));
							cuCenter.insertDmsalesemail(user, emailBean);
							System.out.println("-- insertDmsalesemail OK : "+emailBean.getIdNo()+" "+emailBean.getSeq());
						}
					}
				
				//-- update dphone --//
				Vector vFilePhone = (Vector)vdata.get(5);
				System.out.println("vFilePhone Size : "+vFilePhone.size());
					// Phones are replaced the same way, with rows deleted by (idNo, type, seq).
					// Each sent row contributes its phoneNo and extension as well as its keys.
					XTempList xtmpPhone =  selPne.selectByIdNo(rsn.get("idNo"));
					System.out.println("----- xtmpPhone size = "+xtmpPhone.recordSize());
					for (boolean x = xtmpPhone.first(); x; x = xtmpPhone.next()) {
						cuCenter.deleteDmtsrphone(user, xtmpPhone.get("idNo"), xtmpPhone.get("type"), xtmpPhone.get("seq"));
						System.out.println("-- deleteDmtsrphone OK : "+xtmpPhone.get("idNo")+" "+xtmpPhone.get("type")+" "+xtmpPhone.get("seq"));
					}
					if(vFilePhone.size() != 0){
						for(int p=0;p<vFilePhone.size();p++){
							System.out.println("----- loop for Phone ------" );
							rphone = new Rdmtsrphone();
							rphone.putBytes((byte[])vFilePhone.get(p));
							System.out.println("vFilePhone Size : "+vFilePhone.size());
							System.out.println("idNo : "+rphone.get("idNo")+" type : "+rphone.get("type"));
							System.out.println("seq : "+rphone.get("seq")+" phoneNo : "+rphone.get("phoneNo")+
									" extension : "+rphone.get("extension"));
							DmtsrphoneBean phoneBean = DmtsrphoneBean.newInstance();
							phoneBean.setIdNo(rphone.get("idNo"));
							phoneBean.setType(rphone.get("type"));
							phoneBean.setSeq(rphone.get("seq"));
							phoneBean.setPhoneNo(rphone.get("phoneNo"));
							phoneBean.setExtension(rphone.get("extension"));
							cuCenter.insertDmtsrphone(user, phoneBean);
							System.out.println("-- insertDmtsrphone OK : "+phoneBean.getIdNo()+" "+phoneBean.getType()+" "+phoneBean.getSeq());
						}
					}
					//-- update dmtsremergency --//
				remer.putBytes((byte[])vdata.get(6));
				// The emergency contact is one record, not a list, and it is upserted by the
				// (idNo, seq) inside the sent bytes. Lookup, then update or insert, all use that
				// pair.
				DmtsremergencyBean emerBean = cuCenter.getDmtsremergencyBySeq(user, remer.get("idNo"), remer.get("seq"));
				System.out.println("----- equal dmtsremergency : "+(emerBean != null));
				if(emerBean != null)
				{
					// A row was found. The new bean is derived from it, so idNo and seq stay as
					// stored, and only preName, firstName, lastName, relationshipCo and phoneNo
					// change.
					Record rd = DmtsremergencyRecord.getRecord(emerBean);
					DmtsremergencyBean emerBean_new = DmtsremergencyRecord.getDmtsremergencyBean(rd);
					emerBean_new.setPreName(remer.get("preName"));
					emerBean_new.setFirstName(remer.get("firstName"));
					emerBean_new.setLastName(remer.get("lastName"));
					emerBean_new.setRelationshipCo(remer.get("relationshipCo"));
					emerBean_new.setPhoneNo(remer.get("phoneNo"));
					cuCenter.updateDmtsremergency(user, emerBean, emerBean_new);
					System.out.println("-- updateDmtsremergency OK : "+emerBean.getIdNo()+" "+emerBean.getSeq());
				}else{
					// No stored row for that pair. A new bean carrying the keys and the same five
					// fields is inserted.
					emerBean = DmtsremergencyBean.newInstance();
					emerBean.setIdNo(remer.get("idNo"));
					emerBean.setSeq(remer.get("seq"));
					emerBean.setPreName(remer.get("preName"));
					emerBean.setFirstName(remer.get("firstName"));
					emerBean.setLastName(remer.get("lastName"));
					emerBean.setRelationshipCo(remer.get("relationshipCo"));
					emerBean.setPhoneNo(remer.get("phoneNo"));
					cuCenter.insertDmtsremergency(user, emerBean);
					System.out.println("-- insertDmtsremergency OK : "+emerBean.getIdNo()+" "+emerBean.getSeq());
				}
					//-- update dmtsrhistorywork --//
				rwork.putBytes((byte[])vdata.get(7));
				// Work history is also one upserted record, keyed by (idNo, type, seq) from the
				// sent bytes.
				System.out.println("------ work eq --------"+rwork.get("idNo")+"  "+rwork.get("type")+"  "+rwork.get("seq"));
				DmtsrhistoryworkBean workBean = cuCenter.getDmtsrhistoryworkBySeq(user, rwork.get("idNo"), rwork.get("type"), rwork.get("seq"));
				System.out.println("----- equal dmtsrhistorywork : "+(workBean != null));
				if(workBean != null)
				{
					System.out.println("------ work eq --------");
					// A found row keeps its keys; year, month, typeWorkData, companyName and
					// position come from the request.
					Record rd = DmtsrhistoryworkRecord.getRecord(workBean);
					DmtsrhistoryworkBean wordBean_new = DmtsrhistoryworkRecord.getDmtsrhistoryworkBean(rd);
					wordBean_new.setYear(rwork.get("year"));
					wordBean_new.setMonth(rwork.get("month"));
					wordBean_new.setTypeWorkData(rwork.get("typeWorkData"));
					wordBean_new.setCompanyName(rwork.get("companyName"));
					wordBean_new.setPosition(rwork.get("position"));
					cuCenter.updateDmtsrhistorywork(user, workBean, wordBean_new);
					System.out.println("-- updateDmtsrhistorywork OK : "+workBean.getIdNo()+" "+workBean.getType()+" "+workBean.getSeq());
				}else{
					System.out.println("------ work Not eq --------");
					// Nothing stored under that key, so the whole row, keys included, is built
					// from the sent bytes and inserted.
					workBean = DmtsrhistoryworkBean.newInstance();
					workBean.setIdNo(rwork.get("idNo"));
					workBean.setType(rwork.get("type"));
					workBean.setSeq(rwork.get("seq"));
					workBean.setYear(rwork.get("year"));
					workBean.setMonth(rwork.get("month"));
					workBean.setTypeWorkData(rwork.get("typeWorkData"));
					workBean.setCompanyName(rwork.get("companyName"));
					workBean.setPosition(rwork.get("position"));
					cuCenter.insertDmtsrhistorywork(user, workBean);
					System.out.println("-- insertDmtsrhistorywork OK : "+workBean.getIdNo()+" "+workBean.getType()+" "+workBean.getSeq());
				}
				
				//-- update dmsalesuspended --//
				Vector vFileSus = (Vector)vdata.get(8);
				System.out.println("vFileSus : "+vFileSus.size());
				// Suspensions are replaced wholesale. Stored rows for the idNo are deleted by
				// (idNo, seq), then each sent array is inserted.
				XTempList xtmpSus =  selSus.selectByIdNo(rsn.get("idNo"));
				System.out.println("----- xtmpSus size = "+xtmpSus.recordSize());
				for (boolean x = xtmpSus.first(); x; x = xtmpSus.next()) {
					cuCenter.deleteDmsalesuspended(user, xtmpSus.get("idNo"), xtmpSus.get("seq"));
					System.out.println("-- deleteDmsalesuspended OK : "+xtmpSus.get("idNo")+" "+xtmpSus.get("seq"));
				}
				if(vFileSus.size()!=0){
					for(int i=0;i<vFileSus.size();i++){
						// rsus is the one template reused for every element. Its fields are read
						// right after each putBytes, before the next element overwrites it.
						rsus.putBytes((byte[])vFileSus.get(i));
						DmsalesuspendedBean susBean = DmsalesuspendedBean.newInstance();
						susBean.setIdNo(rsus.get("idNo"));
						susBean.setSeq(rsus.get("seq"));
						susBean.setStartDate(rsus.get("startDate"));
						susBean.setEndDate(rsus.get("endDate"));
						susBean.setRemark(rsus.get("remark"));
						cuCenter.insertDmsalesuspended(user,susBean);
						System.out.println("-- insertDmsalesuspended OK : "+susBean.getIdNo()+" "+susBean.getSeq());
					}
				}
				
					//-- update dmtsrstruct --//
				rstc.putBytes((byte[])vdata.get(9));
				// The struct row is looked up by the agent from index 1, not by the agentCode
				// inside the sent struct bytes. If a row is found, only positionCode and
				// parentAgentCode change.
				DmtsrstructBean stcBean = cuCenter.getDmtsrstructByAgentCode(user, agent);
				System.out.println("----- equal dmtsrstruct : "+(stcBean != null)+" "+rstc.get("agentCode"));
				if(stcBean != null)
				{
					Record rd = DmtsrstructRecord.getRecord(stcBean);
					DmtsrstructBean stcBean_new = DmtsrstructRecord.getDmtsrstructBean(rd);
					stcBean_new.setPositionCode(rstc.get("positionCode"));
					stcBean_new.setParentAgentCode(rstc.get("parentAgentCode"));
					cuCenter.updateDmtsrstruct(user, stcBean, stcBean_new);
					System.out.println("-- updateDmtsrstruct OK : "+stcBean.getAgentCode());
				}else{
					System.out.println("--- insert stc "+rstc.get("agentCode")+" "+rstc.get("channelCode")+" "+
					rstc.get("opCode")+" "+rstc.get("positionCode")+" "+rstc.get("parentAgentCode"));
					// On insert, the channel, op, position, agent and parent codes all come from
					// the sent struct bytes. So agentCode here may differ from the agent used for
					// the lookup.
					stcBean = DmtsrstructBean.newInstance();
					System.out.println("---- set Bean");
					stcBean.setChannelCode(rstc.get("channelCode"));
					stcBean.setOpCode(rstc.get("opCode"));
					stcBean.setPositionCode(rstc.get("positionCode"));
					stcBean.setAgentCode(rstc.get("agentCode"));
					stcBean.setParentAgentCode(rstc.get("parentAgentCode"));
					System.out.println("---- before insert");
					cuCenter.insertDmtsrstruct(user, stcBean);
					System.out.println("---- insertDmtsrstruct OK : "+stcBean.getAgentCode());
				}
			
			System.out.println("----------- Success ------------");
			} //saleBean_old != null
			// Reached whenever the mode is "2", including when no sales-name row was found and
			// nothing was written.
			vfile.add("1");
		}
			//-- insert --//
		else if(type.equals("1"))
		{
			// Insert mode writes every table with plain inserts and never looks for existing rows
			// first. Whatever CunderwriteCenter does with an existing key decides the outcome.
			System.out.println("insert sn");
			DmsalenameBean saleBean = DmsalenameBean.newInstance();
			// Unlike update mode, agent comes from the sent record, because mode 1 carries no
			// separate agent element.
			saleBean.setAgent(rsn.get("agent"));
			saleBean.setPreName(rsn.get("preName"));
			saleBean.setFirstName(rsn.get("firstName"));
			saleBean.setLastName(rsn.get("lastName"));
			saleBean.setNickName(rsn.get("nickName"));
			saleBean.setPrenameEng(rsn.get("prenameEng"));
			saleBean.setFirstNameEng(rsn.get("firstNameEng"));
			saleBean.setLastNameEng(rsn.get("lastNameEng"));
			saleBean.setLicenseNo(rsn.get("licenseNo"));
			saleBean.setLcEffectiveDate(rsn.get("lcEffectiveDate"));
			saleBean.setLcExpiryDate(rsn.get("lcExpiryDate"));
			saleBean.setChannelCode(rsn.get("channelCode"));
			saleBean.setOpCode(rsn.get("opCode"));
			saleBean.setIdNo(rsn.get("idNo"));
			saleBean.setBirthDate(rsn.get("birthDate"));
			saleBean.setReligion(rsn.get("religion"));
			saleBean.setMarriageStatus(rsn.get("marriageStatus"));
			saleBean.setBlood(rsn.get("blood"));
			saleBean.setClothesSize(rsn.get("clothesSize"));
			saleBean.setClothesType(rsn.get("clothesType"));
			saleBean.setEducationType(rsn.get("educationType"));
			saleBean.setEducationData(rsn.get("educationData"));
			saleBean.setUniversity(rsn.get("university"));
			saleBean.setStatus(rsn.get("status"));
			saleBean.setStatusDate(rsn.get("statusDate"));
			saleBean.setRemark(rsn.get("remark"));
			saleBean.setTrainDate(rsn.get("trainDate"));
			saleBean.setStartDate(rsn.get("startDate"));
			saleBean.setEndDate(rsn.get("endDate"));
			saleBean.setNewDate(rsn.get("newDate"));
			saleBean.setHaveLicense(rsn.get("haveLicense"));
			
			// The sales-name row goes in before its child rows. Each child row takes its idNo from
			// its own bytes, not from saleBean.
			cuCenter.insertDmsalename(user, saleBean);
			System.out.println("-- insertDmsalename OK : "+saleBean.getAgent());

			System.out.println("insert addr"); //-- insert daddress --//
			// The lists at indexes 2, 3 and 4 sit one below their mode-2 positions because there
			// is no agent element. An empty list inserts nothing.
			Vector vFileAddr = (Vector)vdata.get(2);
			if(vFileAddr.size() != 0){
			for(int j=0;j<vFileAddr.size();j++){
				raddr = new Rdmtsraddress();
				raddr.putBytes((byte[])vFileAddr.get(j));
				DmtsraddressBean adrBean = DmtsraddressBean.newInstance();
				adrBean.setIdNo(raddr.get("idNo"));
				adrBean.setAddressType(raddr.get("addressType"));
				adrBean.setAddress(raddr.get("address"));
				adrBean.setTumbon(raddr.get("tumbon"));
				adrBean.setZipCode(raddr.get("zipCode"));
				cuCenter.insertDmtsraddress(user,adrBean);
				System.out.println("-- insertDmtsraddress OK : "+adrBean.getIdNo()+" "+adrBean.getAddressType());
			}
			}
			
			System.out.println("insert email"); //-- insert demail --//
			Vector vFileEmail = (Vector)vdata.get(3);
			if(vFileEmail.size() != 0){
			for(int j=0;j<vFileEmail.size();j++){
				remail = new Rdmsalesemail();
				remail.putBytes((byte[])vFileEmail.get(j));
				DmsalesemailBean emailBean = DmsalesemailBean.newInstance();
				emailBean.setIdNo(remail.get("idNo"));
				emailBean.setSeq(remail.get("seq"));
				emailBean.setEmail(remail.get("email"));
				cuCenter.insertDmsalesemail(user, emailBean);
				System.out.println("-- insertDmsalesemail OK : "+emailBean.getIdNo()+" "+emailBean.getSeq());
			}
			}
			
			System.out.println("insert phone");//-- insert dphone --//
			Vector vFilePhone = (Vector)vdata.get(4);
			if(vFilePhone.size() != 0){
			for(int p=0;p<vFilePhone.size();p++){
				rphone = new Rdmtsrphone();
				rphone.putBytes((byte[])vFilePhone.get(p));
				DmtsrphoneBean phoneBean = DmtsrphoneBean.newInstance();
				phoneBean.setIdNo(rphone.get("idNo"));
				phoneBean.setType(rphone.get("type"));
				phoneBean.setSeq(rphone.get("seq"));
				phoneBean.setPhoneNo(rphone.get("phoneNo"));
				phoneBean.setExtension(rphone.get("extension"));
				cuCenter.insertDmtsrphone(user, phoneBean);
				System.out.println("-- insertDmtsrphone OK : "+phoneBean.getIdNo()+" "+phoneBean.getType()+" "+phoneBean.getSeq());
			}
			}
			
			System.out.println("insert emergen"); //-- insert dmtsremergency --//
			// Emergency and work history are single byte arrays at indexes 5 and 6, each inserted
			// as exactly one row.
			remer.putBytes((byte[])vdata.get(5));
			DmtsremergencyBean emerBean = DmtsremergencyBean.newInstance();
			emerBean.setIdNo(remer.get("idNo"));
			emerBean.setSeq(remer.get("seq"));
			emerBean.setPreName(remer.get("preName"));
			emerBean.setFirstName(remer.get("firstName"));
			emerBean.setLastName(remer.get("lastName"));
			emerBean.setRelationshipCo(remer.get("relationshipCo"));
			emerBean.setPhoneNo(remer.get("phoneNo"));
			cuCenter.insertDmtsremergency(user, emerBean);
			System.out.println("-- insertDmtsremergency OK : "+emerBean.getIdNo()+" "+emerBean.getSeq());
			
			System.out.println("insert work"); //-- insert dmtsrhistorywork --//
			rwork.putBytes((byte[])vdata.get(6));
			DmtsrhistoryworkBean workBean = DmtsrhistoryworkBean.newInstance();
			workBean.setIdNo(rwork.get("idNo"));
			workBean.setType(rwork.get("type"));
			workBean.setSeq(rwork.get("seq"));
			workBean.setYear(rwork.get("year"));
			workBean.setMonth(rwork.get("month"));
			workBean.setTypeWorkData(rwork.get("typeWorkData"));
			workBean.setCompanyName(rwork.get("companyName"));
			workBean.setPosition(rwork.get("position"));
			cuCenter.insertDmtsrhistorywork(user, workBean);
			System.out.println("-- insertDmtsrhistorywork OK : "+workBean.getIdNo()+" "+workBean.getType()+" "+workBean.getSeq());
			
			System.out.println("insert struct"); //-- insert dmtsrstruct --//
			// The struct bytes are at index 7 and the suspension list at 8. This reverses mode 2,
			// where the suspension list (8) comes before the struct bytes (9), so callers must
			// build the two layouts differently.
			rstc.putBytes((byte[])vdata.get(7));
			DmtsrstructBean stcBean = DmtsrstructBean.newInstance();
			stcBean.setChannelCode(rstc.get("channelCode"));
			stcBean.setOpCode(rstc.get("opCode"));
			stcBean.setPositionCode(rstc.get("positionCode"));
			stcBean.setAgentCode(rstc.get("agentCode"));
			stcBean.setParentAgentCode(rstc.get("parentAgentCode"));
			cuCenter.insertDmtsrstruct(user, stcBean);
			System.out.println("-- insertDmtsrstruct OK : "+stcBean.getAgentCode());
			
			System.out.println("insert suspended"); //-- insert dmsalesuspended --//
			Vector vFileSus = (Vector)vdata.get(8);
			if(vFileSus.size()!=0){
				for(int i=0;i<vFileSus.size();i++){
					// As in update mode, the single rsus template is refilled for each element
					// before its fields are read.
					rsus.putBytes((byte[])vFileSus.get(i));
					DmsalesuspendedBean susBean = DmsalesuspendedBean.newInstance();
					susBean.setIdNo(rsus.get("idNo"));
					susBean.setSeq(rsus.get("seq"));
					susBean.setStartDate(rsus.get("startDate"));
					susBean.setEndDate(rsus.get("endDate"));
					susBean.setRemark(rsus.get("remark"));
					cuCenter.insertDmsalesuspended(user, susBean);
					System.out.println("-- insertDmsalesuspended OK : "+susBean.getIdNo()+" "+susBean.getSeq());
				}
			}
			vfile.add("1");
		}else if(type.equals("3"))
		{
			//-- delete --//
			DmsalenameBean saleBean = cuCenter.getDmsalenameByagent(user, agent);
			System.out.println("-- saleBean = "+ (saleBean == null ? "null" : saleBean.getAgent()));
			// The sales-name row is deleted by agent only when it exists. The child tables below
			// are cleared by the idNo element either way, so a missing sales-name row does not
			// stop them.
			if(saleBean != null)
			{
				cuCenter.deleteDmsalename(user, agent);
				System.out.println("-- deleteDmsalename OK : "+agent);
			}
				//-- delete daddress --//
			XTempList xtmpAdr =  selAdr.selectByIdNo(idNo);
			// Each table is cleared by reading its rows for idNo through the matching Select
			// helper, then deleting them one by one with that table's key columns. Address uses
			// addressType, email and suspension use seq, phone and work history use type and seq,
			// movement uses statusDate and seq, and history struct uses changeDate and seq.
			System.out.println("----- xtmpAdr size = "+xtmpAdr.recordSize());
			for (boolean x = xtmpAdr.first(); x; x = xtmpAdr.next()) {
				cuCenter.deleteDmtsraddress(user, xtmpAdr.get("idNo"), xtmpAdr.get("addressType"));
				System.out.println("-- deleteDmtsraddress OK : "+xtmpAdr.get("idNo")+", "+xtmpAdr.get("addressType"));
			}
				//-- delete demail --//
			XTempList xtmpEmail =  selEml.selectByIdNo(idNo);
			System.out.println("----- xtmpEmail size = "+xtmpEmail.recordSize());
			for (boolean x = xtmpEmail.first(); x; x = xtmpEmail.next()) {
				cuCenter.deleteDmsalesemail(user, xtmpEmail.get("idNo"), xtmpEmail.get("seq"));
				System.out.println("-- deleteDmsalesemail OK : "+xtmpEmail.get("idNo")+" "+xtmpEmail.get("seq"));
			}
				//-- delete dphone --//
			XTempList xtmpPhone =  selPne.selectByIdNo(idNo);
			System.out.println("----- xtmpPhone size = "+xtmpPhone.recordSize());
			for (boolean x = xtmpPhone.first(); x; x = xtmpPhone.next()) {
				cuCenter.deleteDmtsrphone(user, xtmpPhone.get("idNo"), xtmpPhone.get("type"), xtmpPhone.get("seq"));
				System.out.println("-- deleteDmtsrphone OK : "+xtmpPhone.get("idNo")+" "+xtmpPhone.get("type")+" "+xtmpPhone.get("seq"));
			}
				//-- delete dmtsremergency --//
			XTempList xtmpEmer =  selEmy.selectByIdNo(idNo);
			// Emergency and work-history rows are deleted here as lists, even though modes 1 and 2
			// write them as one row per request.
			System.out.println("----- xtmpEmer size = "+xtmpEmer.recordSize());
			for (boolean x = xtmpEmer.first(); x; x = xtmpEmer.next()) {
				cuCenter.deleteDmtsremergency(user, xtmpEmer.get("idNo"), xtmpEmer.get("seq"));
				System.out.println("-- deleteDmtsremergency OK : "+xtmpEmer.get("idNo")+" "+xtmpEmer.get("seq"));
			}
				//-- delete dmtsrhistorywork --//
			XTempList xtmpWork =  selHwk.selectByIdNo(idNo);
			System.out.println("----- xtmpWork size = "+xtmpWork.recordSize());
			for (boolean x = xtmpWork.first(); x; x = xtmpWork.next()) {
				cuCenter.deleteDmtsrhistorywork(user, xtmpWork.get("idNo"), xtmpWork.get("type"), xtmpWork.get("seq"));
				System.out.println("-- deleteDmtsrhistorywork OK : "+xtmpWork.get("idNo")+" "+xtmpWork.get("type")+" "+xtmpWork.get("seq"));
			}
				//-- delete dmsalesuspended --//
			XTempList xtmpSus =  selSus.selectByIdNo(idNo);
			System.out.println("----- xtmpSus size = "+xtmpSus.recordSize());
			for (boolean x = xtmpSus.first(); x; x = xtmpSus.next()) {
				cuCenter.deleteDmsalesuspended(user, xtmpSus.get("idNo"), xtmpSus.get("seq"));
				System.out.println("-- deleteDmsalesuspended OK : "+xtmpSus.get("idNo")+" "+xtmpSus.get("seq"));
			}
				//-- delete dmtsrmovement --//
			XTempList xtmpMv =  selMmt.selectByIdNo(idNo);
			// Movement and history-struct rows are only touched in delete mode; modes 1 and 2
			// never write them.
			System.out.println("----- xtmpMv size = "+xtmpMv.recordSize());
			for (boolean x = xtmpMv.first(); x; x = xtmpMv.next()) {
				cuCenter.deleteDmtsrmovement(user, xtmpMv.get("idNo"), xtmpMv.get("statusDate"), xtmpMv.get("seq"));
				System.out.println("-- deleteDmtsrmovement OK : "+xtmpMv.get("idNo")+" "+xtmpMv.get("statusDate")+" "+xtmpMv.get("seq"));
			}
				//-- delete dmtsrhistorystruct --//
			XTempList xtmpHis =  selHst.selectByIdNo(idNo);
			System.out.println("----- xtmpHis size = "+xtmpHis.recordSize());
			for (boolean x = xtmpHis.first(); x; x = xtmpHis.next()) {
				cuCenter.deleteDmtsrhistorystruct(user, xtmpHis.get("idNo"), xtmpHis.get("changeDate"), xtmpHis.get("seq"));
				System.out.println("-- deleteDmtsrhistorystruct OK : "+xtmpHis.get("idNo")+" "+xtmpHis.get("changeDate")+" "+xtmpHis.get("seq"));
			}
			// Returns at once with "3", so the final return is reached only by modes 1 and 2 and
			// by unmatched modes.
			vfile.add("3");
			return vfile;
		}

		// An unmatched mode reaches here with vfile empty. A caller reading element 0 then gets
		// ArrayIndexOutOfBoundsException.
		return vfile;
	}
	
	/**
	 * Calls result three times on one instance. First an update for agent 92100024, then a delete
	 * of that agent and idNo, then an insert of the same sales-name record with a struct row for
	 * agent 92100025.
	 */
	public static void main(String[] args) {
		try {
			RptMainTainTSR rte = new RptMainTainTSR();
			// Each Record is filled with set and serialized with copy().getBytes(), the byte form
			// result reads back with putBytes.
			Record rd = DmsalenameRecord.getRecord(DmsalenameBean.newInstance());
			rd.set("agent", "92100024");
			rd.set("preName", "000001");
			rd.set("firstName", "\u0e17\u0e14\u0e2a\u0e2d\u0e1a");
			rd.set("lastName", "\u0e15\u0e31\u0e27\u0e2d\u0e22\u0e48\u0e32\u0e07");
			rd.set("licenseNo", "6000000001");
			rd.set("lcEffectiveDate", "25600222");
			rd.set("lcExpiryDate", "25610221");
			rd.set("channelCode", "921");
			rd.set("opCode", "01");
			rd.set("idNo", "1000000000001");
			rd.set("clothesSize", "1");
			rd.set("educationType", "1");
			rd.set("status", "W");
			rd.set("statusDate", "25600222");
			rd.set("haveLicense", "Y");
			Record rdAdr = DmtsraddressRecord.getRecord(DmtsraddressBean.newInstance());
			rdAdr.set("idNo", "1000000000001");
			rdAdr.set("addressType", "1");
			rdAdr.set("address", "N1/1\nM1\nS00000\nATEST");
			rdAdr.set("tumbon", "02645");
			rdAdr.set("zipCode", "11120");
			Vector vadr = new Vector();
			// List-valued tables are wrapped in a Vector even for a single row, because result
			// casts those elements to Vector.
			vadr.add(rdAdr.copy().getBytes());
			
			Record rdMail = DmsalesemailRecord.getRecord(DmsalesemailBean.newInstance());
			rdMail.set("idNo", "1000000000001");
			rdMail.set("seq", "1");
			rdMail.set("email", "test@test.com");
			Vector vmail = new Vector();
			vmail.add(rdMail.copy().getBytes());
			
			Record rdPhone = DmtsrphoneRecord.getRecord(DmtsrphoneBean.newInstance());
			rdPhone.set("idNo", "1000000000001");
			rdPhone.set("type", "M");
			rdPhone.set("seq", "1");
			rdPhone.set("phoneNo", "0800000000");
			Vector vphone = new Vector();
			vphone.add(rdPhone.copy().getBytes());
			
			// Emergency, work and struct records are passed later as bare byte arrays, matching
			// the single-record elements result expects.
			Record rdEmer = DmtsremergencyRecord.getRecord(DmtsremergencyBean.newInstance());
			rdEmer.set("idNo", "1000000000001");
			rdEmer.set("seq", "1");
			rdEmer.set("preName", "000000");
			rdEmer.set("firstName", "TEST");
			rdEmer.set("lastName", "");
			rdEmer.set("relationshipCo", "00");
			rdEmer.set("phoneNo", "");
			
			Record rdWork = DmtsrhistoryworkRecord.getRecord(DmtsrhistoryworkBean.newInstance());
			rdWork.set("idNo", "1000000000001");
			rdWork.set("type", "1");
			rdWork.set("seq", "1");
			rdWork.set("year", "1");
			rdWork.set("typeWorkData", "0");
			rdWork.set("companyName", "\u0e42\u0e23\u0e07\u0e1e\u0e22\u0e32\u0e1a\u0e32\u0e25 TEST");
			rdWork.set("position", "\u0e1c\u0e0a.\u0e1e\u0e22\u0e32\u0e1a\u0e32\u0e25");
			
			Record rdSus = DmsalesuspendedRecord.getRecord(DmsalesuspendedBean.newInstance());
			rdSus.set("idNo", "1000000000001");
			rdSus.set("seq", "1");
			rdSus.set("startDate", "25610101");
			rdSus.set("endDate", "25610101");
			rdSus.set("remark", "TEST");
			Vector vsus = new Vector();
			vsus.add(rdSus.copy().getBytes());
			
			Record rdStc = DmtsrstructRecord.getRecord(DmtsrstructBean.newInstance());
			rdStc.set("channelCode", "921");
			rdStc.set("opCode", "01");
			rdStc.set("positionCode","04");
			rdStc.set("agentCode", "92100024");
			rdStc.set("parentAgentCode","92100003");
			
			// Element order follows the mode-2 layout: mode, agent, sales name, address, email,
			// phone, emergency, work, suspension, struct.
			Vector v = new Vector();
			v.add("2");
			v.add("92100024");
			v.add(rd.copy().getBytes());
			v.add(vadr);
			v.add(vmail);
			v.add(vphone);
			v.add(rdEmer.copy().getBytes());
			v.add(rdWork.copy().getBytes());
			v.add(vsus);
			v.add(rdStc.copy().getBytes());
			
			Vector vre = (Vector)rte.result(v);
			// Prints "1" when the update call returns normally.
			System.out.println("----- vre value (2) = "+ (String)vre.get(0));
			
			// The delete request carries only the mode, the agent and the idNo strings.
			v = new Vector();
			v.add("3");
			v.add("92100024");
			v.add("1000000000001");
			vre = (Vector)rte.result(v);
			System.out.println("----- vre value (3) = "+ (String)vre.get(0));
			
			//-- insert
			rdStc = DmtsrstructRecord.getRecord(DmtsrstructBean.newInstance());
			// A new struct record with another agentCode is built for the insert run. The
			// sales-name record and the other lists and arrays from the update run are reused
			// unchanged.
			rdStc.set("channelCode", "921");
			rdStc.set("opCode", "01");
			rdStc.set("positionCode","04");
			rdStc.set("agentCode", "92100025");
			rdStc.set("parentAgentCode","92100003");
			
			// Mode-1 layout: no agent element, and the struct bytes come before the suspension
			// list.
			v = new Vector();
			v.add("1");
			v.add(rd.copy().getBytes());
			v.add(vadr);
			v.add(vmail);
			v.add(vphone);
			v.add(rdEmer.copy().getBytes());
			v.add(rdWork.copy().getBytes());
			v.add(rdStc.copy().getBytes());
			v.add(vsus);
			vre = (Vector)rte.result(v);
			System.out.println("----- vre value (1) = "+ (String)vre.get(0));
		} catch (Exception e) {
			// An exception in any run skips the runs after it, and only its message is printed.
			System.out.println("- err : "+e.getMessage());
		}
	}

}
