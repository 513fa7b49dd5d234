/*
 * Answers a search request about direct-marketing sales agents: element 0 of the request Vector is
 * a type code, the remaining elements are that type's criteria, and the reply is a Vector built by
 * running the matching selects. Types 1 and 4 return a fixed sequence of sections for each matched
 * person (the name record's bytes followed by twelve nested Vectors of related records). Types 2
 * and 8 return a flat list of name-record bytes. Types 3, 5 and 6 return a flat list of
 * structure-record bytes, read from the current table or a per-month table depending on the
 * requested yymm. The `user` referenced in types 1 and 4 is not declared here, so it comes from
 * MrteUsr.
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
import layout.bean.cunderwrite.DmtsrhistorystructBean;
import layout.bean.cunderwrite.DmtsrhistorystructRecord;
import layout.bean.cunderwrite.DmtsrhistoryworkBean;
import layout.bean.cunderwrite.DmtsrhistoryworkRecord;
import layout.bean.cunderwrite.DmtsrmovementBean;
import layout.bean.cunderwrite.DmtsrmovementRecord;
import layout.bean.cunderwrite.DmtsrphoneBean;
import layout.bean.cunderwrite.DmtsrphoneRecord;
import layout.bean.cunderwrite.DmtsrstructBean;
import layout.bean.cunderwrite.DmtsrstructRecord;
import layout.bean.cunderwrite.DmtsrstructYYMMBean;
import layout.bean.cunderwrite.DmtsrstructYYMMRecord;
import layout.bean.license.HistoryBean;
import layout.bean.license.HistoryRecord;
import layout.bean.license.LicenseBean;
import layout.bean.license.LicenseRecord;
import layout.bean.license.TrainBean;
import layout.bean.license.TrainRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmsalesemailCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmsalesuspendedCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsraddressCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsremergencyCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrhistorystructCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrhistoryworkCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrmovementCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrphoneCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrstructCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtsrstructYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

/**
 * Request handler with no fields of its own; each call to result builds a fresh reply Vector, so
 * calls share no state inside this class.
 */
public class SearchDataSaleName extends MrteUsr {
	
	/**
	 * Accepts any Vector, including an empty one, and rejects null because instanceof is false for
	 * null. Neither the size nor the element types are checked, so a Vector that passes can still
	 * make result throw ClassCastException or ArrayIndexOutOfBoundsException.
	 */
	public boolean paramOK(Object obj) {
		if(obj instanceof Vector){
				return true;
		}else{
			return false;	
		}	
	}		
	
	/**
	 * The first block copies the positional criteria into local strings. Each later `if` block
	 * then runs only for the type it matches and appends to vfile. An unrecognised type skips
	 * every block and returns an empty Vector.
	 */
	public Object result(Object obj) throws Exception {
		
		Vector vdata = (Vector)obj;
		Vector vfile = new Vector();
		// Element 0 must be a non-null String; a null type makes the equals calls below throw
		// NullPointerException.
		String type =  (String)vdata.get(0);	
		
		String  idNo = ""; 
		String	 position = ""; 
		String  firstName = "";
		String  lastName = "";
		String  channelCode = "";
		String  opCode = "";
		String 	yymm = "";
		String 	agent = "";
		String 	licenseNo = "";
		
		System.out.println("----- type = "+type);
		// Criteria layout by type. Type 1 is [type, idNo]; type 2 is [type, firstName, lastName];
		// type 3 is [type, channelCode, opCode, optional yymm]; types 4 and 6 are [type, yymm,
		// agent]; type 5 is [type, yymm, channelCode, opCode, position]; type 8 is [type,
		// channelCode]. Criteria that a type does not set stay as empty strings.
		if (type.equals("1")){			
			idNo = (String)vdata.get(1);						
		}else if (type.equals("2")){			
			firstName = (String)vdata.get(1);
			lastName = (String)vdata.get(2);		
		}else if (type.equals("3")){
			System.out.println("before add data in type 3");		
			channelCode =  (String)vdata.get(1);  
			opCode =  (String)vdata.get(2);   
			// A three-element type 3 request leaves yymm empty, which the type 3 block below
			// treats the same as the current month.
			if (vdata.size() == 4){
				yymm =  (String)vdata.get(3);	  
			}
			System.out.println("after add data in type 3");
		}else if (type.equals("4")){
			yymm =  (String)vdata.get(1);
			agent =  (String)vdata.get(2);
		}else if (type.equals("5")){
			yymm =  (String)vdata.get(1);
			channelCode =  (String)vdata.get(2);  
			opCode =  (String)vdata.get(3); 
			position =  (String)vdata.get(4);
			System.out.println("PositionCode : "+position);  			
		}else if (type.equals("6")){			
			yymm =  (String)vdata.get(1);
			agent =  (String)vdata.get(2);
		}else if (type.equals("7")){
			licenseNo =  (String)vdata.get(1);
		}else if (type.equals("8")){			
			channelCode =  (String)vdata.get(1);  			
		}
						

		// For each name row returned for idNo whose status is not "U", thirteen entries are
		// appended in this order. The first is the name record's bytes. Then come Vectors for
		// address, email, phone, emergency, work history, structure, license, license history,
		// training, suspension, movement and structure history. Each section Vector is added even
		// when empty, so a reader can walk the reply in fixed steps of thirteen.
		if (type.equals("1")){
			
			System.out.println("--- idNo --- : "+idNo);
			
			// The selectors and helpers are created once and reused for every matching name row
			// inside the loop.
			SalesStructureData ssData = new SalesStructureData();
	    	CunderwriteCenter cuCenter = new CunderwriteCenter();
	    	
	    	SelectDmsalenameCunderwrite selSnm = new SelectDmsalenameCunderwrite();
	    	SelectDmtsraddressCunderwrite selAdr = new SelectDmtsraddressCunderwrite();
	    	SelectDmsalesemailCunderwrite selMal = new SelectDmsalesemailCunderwrite();
	    	SelectDmtsrphoneCunderwrite selPhn = new SelectDmtsrphoneCunderwrite();
	    	SelectDmtsremergencyCunderwrite selEmr = new SelectDmtsremergencyCunderwrite();
	    	SelectDmtsrhistoryworkCunderwrite selHsw = new SelectDmtsrhistoryworkCunderwrite();
	    	SelectDmsalesuspendedCunderwrite selSus = new SelectDmsalesuspendedCunderwrite();
	    	SelectDmtsrmovementCunderwrite selMvm = new SelectDmtsrmovementCunderwrite();
	    	SelectDmtsrhistorystructCunderwrite selHst = new SelectDmtsrhistorystructCunderwrite();

	    	//Sales Name 
	    	XTempList xtmpSale = selSnm.selectByIdNo(idNo);
	    	System.out.println("----- xtmpSale size = "+xtmpSale.recordSize());
	   
	    	// first() returning false on an empty list means no iterations and an empty reply;
	    	// next() ends the loop after the last row.
	    	for (boolean x=xtmpSale.first(); x; x=xtmpSale.next()){
	    		// Rows with status exactly "U" contribute nothing, not even their thirteen
	    		// entries.
	    		if (!xtmpSale.get("status").equals("U")){
					// A fresh bean-backed record is passed as the template that the current row is
					// read into, so each appended byte array comes from its own record object.
					Record rdSale = xtmpSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));	
					vfile.add(rdSale.copy().getBytes());
					
					//addressListForm
					Vector vAdd = new Vector();
					// Address, emergency, work, training, suspension, movement and
					// structure-history lookups use this row's idNo column. The email and phone
					// lookups below use the requested idNo instead.
					XTempList xtmpAdr = selAdr.selectByIdNo(xtmpSale.get("idNo"));
					System.out.println("----- xtmpAdr size = "+xtmpAdr.recordSize());
					
					for (boolean z=xtmpAdr.first(); z; z=xtmpAdr.next()){	
						System.out.println("--- loop add ---");
			    		Record rdAdr = xtmpAdr.getRecord(DmtsraddressRecord.getRecord(DmtsraddressBean.newInstance()));
						vAdd.add(rdAdr.copy().getBytes());
					}						
					vfile.add(vAdd);
					
					//EmailListForm
					Vector vemail = new Vector();
					// Queried with the idNo taken from the request, not the current row's idNo
					// value.
					XTempList xtmpMail = selMal.selectByIdNo(idNo);
					System.out.println("----- xtmpMail size = "+xtmpMail.recordSize());
					
					for (boolean z=xtmpMail.first(); z; z=xtmpMail.next()){		
						System.out.println("--- loop email ---");
			    		Record rdMain = xtmpMail.getRecord(DmsalesemailRecord.getRecord(DmsalesemailBean.newInstance()));
						vemail.add(rdMain.copy().getBytes());
					}					
					vfile.add(vemail);
					
					//PhoneListForm
					Vector vphone = new Vector();
					// Like email, the phone lookup uses the requested idNo.
					XTempList xtmpPhone = selPhn.selectByIdNo(idNo);
					System.out.println("----- xtmpPhone size = "+xtmpPhone.recordSize());
					
					for (boolean z=xtmpPhone.first(); z; z=xtmpPhone.next()){	
						System.out.println("--- loop phone ---");
			    		Record rdPhone = xtmpPhone.getRecord(DmtsrphoneRecord.getRecord(DmtsrphoneBean.newInstance()));
						vphone.add(rdPhone.copy().getBytes());
					}					
					vfile.add(vphone);
					
					//EmergencyForm 
					Vector vemer = new Vector();
					XTempList xtmpEmer = selEmr.selectByIdNo(xtmpSale.get("idNo"));
					System.out.println("----- xtmpEmer size = "+xtmpEmer.recordSize());
					
					// Only the first emergency row is kept, so this Vector holds zero or one
					// element.
					if (xtmpEmer.first()){
			    		Record rdEmer = xtmpEmer.getRecord(DmtsremergencyRecord.getRecord(DmtsremergencyBean.newInstance()));
						vemer.add(rdEmer.copy().getBytes());
					}					
					vfile.add(vemer);
					
					//WorkHistoryForm
					Vector vwork = new Vector();
					XTempList xtmpWork = selHsw.selectByIdNo(xtmpSale.get("idNo"));
					System.out.println("----- xtmpWork size = "+xtmpWork.recordSize());
					
					// As with emergency, at most one work-history row is taken.
					if (xtmpWork.first()){
			    		Record rdWork = xtmpWork.getRecord(DmtsrhistoryworkRecord.getRecord(DmtsrhistoryworkBean.newInstance()));
						vwork.add(rdWork.copy().getBytes());
					}					
					vfile.add(vwork);
						
					// get data DmtsrstructBean
					Vector vStruct = new Vector();
					// Structure is looked up through CunderwriteCenter by the row's agent code,
					// with the inherited user. A null bean leaves vStruct empty, but the Vector is
					// still appended to keep the section order.
					DmtsrstructBean strBean =  cuCenter.getDmtsrstructByAgentCode(user,xtmpSale.get("agent"));
					System.out.println("----- equal DmtsrstructBean null : "+(strBean == null));
					if (strBean != null){
						Record rdStruct = DmtsrstructRecord.getRecord(strBean);
						vStruct.add(rdStruct.copy().getBytes());
					}					
					vfile.add(vStruct);	
					
					// get data LicenseBean
					Vector vlic = new Vector();
					// vhis is filled only when a license is found, because history is keyed on
					// that license's link number. Both Vectors are always appended, so a missing
					// license yields two empty sections.
					Vector vhis = new Vector();
					LicenseBean lcBean = ssData.getLicenseByCitizenID(user, xtmpSale.get("idNo"));
					System.out.println("----- equal LicenseBean null : "+(lcBean == null));
					if (lcBean != null){
						Record rdLc = LicenseRecord.getRecord(lcBean);
						vlic.add(rdLc.copy().getBytes());
						
						// get history By LinkNo
						XTempList xtmpHis = ssData.selectHistoryByLinkNo(lcBean.getLinkNo());
						System.out.println("----- xtmpHis size = "+xtmpHis.recordSize());
						for (boolean z=xtmpHis.first(); z; z = xtmpHis.next()){
							Record rdHis = xtmpHis.getRecord(HistoryRecord.getRecord(HistoryBean.newInstance()));
							vhis.add(rdHis.copy().getBytes());	
						}
					}						
					vfile.add(vlic);	
					vfile.add(vhis);	
					
					// get history By TrainingByCitizenID
					Vector vtrain = new Vector();
					XTempList xtmpTrain = ssData.selectTrainByCitizenID(xtmpSale.get("idNo"));
					System.out.println("----- xtmpTrain size = "+xtmpTrain.recordSize());
					
					for (boolean z=xtmpTrain.first(); z; z = xtmpTrain.next()){
						Record rdTrain = xtmpTrain.getRecord(TrainRecord.getRecord(TrainBean.newInstance()));
						vtrain.add(rdTrain.copy().getBytes());	
					}					
					vfile.add(vtrain);	
					
					// get SaleSuspended By IdNo
					Vector vSus = new Vector();
					XTempList xtmpSus = selSus.selectByIdNo(xtmpSale.get("idNo"));
					System.out.println("----- xtmpSus size = "+xtmpSus.recordSize());
					
					for (boolean z=xtmpSus.first(); z; z = xtmpSus.next()){
						Record rdSus = xtmpSus.getRecord(DmsalesuspendedRecord.getRecord(DmsalesuspendedBean.newInstance()));
						vSus.add(rdSus.copy().getBytes());	
					}					
					vfile.add(vSus);
					
					// get Movement By IdNo
					Vector vMove = new Vector();
					XTempList xtmpMove = selMvm.selectByIdNo(xtmpSale.get("idNo"));
					System.out.println("----- xtmpMove size = "+xtmpMove.recordSize());
					
					for (boolean z=xtmpMove.first(); z; z = xtmpMove.next()){
						Record rdMove = xtmpMove.getRecord(DmtsrmovementRecord.getRecord(DmtsrmovementBean.newInstance()));
						vMove.add(rdMove.copy().getBytes());	
					}					
					vfile.add(vMove);
					
					// get Hisstructure By IdNo
					Vector vHisStruct = new Vector();
					XTempList xtmpHisStr = selHst.selectByIdNo(xtmpSale.get("idNo"));
					System.out.println("----- xtmpHisStr size = "+xtmpHisStr.recordSize());
					
					for (boolean z=xtmpHisStr.first(); z; z = xtmpHisStr.next()){
						Record rdHisStr = xtmpHisStr.getRecord(DmtsrhistorystructRecord.getRecord(DmtsrhistorystructBean.newInstance()));
						vHisStruct.add(rdHisStr.copy().getBytes());	
					}					
					vfile.add(vHisStruct);
		    	}
	    	}
	    }
	    		
		// Type 2 selects by trimmed last name and then filters in memory. firstName matches when
		// it occurs anywhere inside the stored first name, so an empty firstName keeps every row.
		// Rows are dropped when the status starts with 'U', when M.itis on idNo is true, or when
		// idNo is blank. charAt(0) throws if a status value is empty. Only name-record bytes are
		// appended, with no nested sections.
		if (type.equals("2")){
			
			SelectDmsalenameCunderwrite selSnm = new SelectDmsalenameCunderwrite();	    	
	    	System.out.println("---- firstname lastname ----: "+firstName+"  "+lastName);
	    	
	    	XTempList xtmpSale = selSnm.selectByLastName(lastName.trim());
			System.out.println("----- xtmpSale size = "+xtmpSale.recordSize());
			
	    	for (boolean x=xtmpSale.first();x;x= xtmpSale.next()){
	    		if ((xtmpSale.get("firstName").indexOf(firstName.trim()) >= 0) && 
	    			!(xtmpSale.get("status").charAt(0) == 'U')&& !M.itis(xtmpSale.get("idNo"),'0') && !(xtmpSale.get("idNo").trim().length()==0)	    		
	    		   ){    			  		
	    			Record rdSale = xtmpSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));	
					vfile.add(rdSale.copy().getBytes());
	    		}	    		
	    	}    	
		}
		
	if (type.equals("3")){		
			// Takes four characters, indexes 2 through 5, of the system date string; for an
			// eight-character string this drops the first two and last two characters. The result
			// is compared with the requested yymm to choose the table.
			String today = DateInfo.sysDate().substring(2,6);
			XTempList xtmpStr = null;
			Record rdStr = null;
			
			// An empty yymm, or one equal to today's value, reads the current structure table by
			// channel and op code. Any other value queries the month table for that yymm.
			if (yymm.equals("") ||  yymm.equals(today)){
				
				SelectDmtsrstructCunderwrite selStr = new SelectDmtsrstructCunderwrite();
				//ChannelCode and OpCode
				xtmpStr = selStr.selectByOpCode(channelCode, opCode);
				System.out.println("----- xtmpStr size = "+xtmpStr.recordSize());
				
				// Each matching structure row is appended as bytes. rdStr is reused across
				// iterations, but each copy's bytes are what get stored.
				for (boolean x=xtmpStr.first(); x; x=xtmpStr.next()){
		    		rdStr = xtmpStr.getRecord(DmtsrstructRecord.getRecord(DmtsrstructBean.newInstance()));
						vfile.add(rdStr.copy().getBytes());
					
				}
			}else{
				
				SelectDmtsrstructYYMMCunderwrite selStr = new SelectDmtsrstructYYMMCunderwrite();
				//ChannelCode and OpCode old
				xtmpStr = selStr.selectByOpCode(yymm,channelCode, opCode);
				System.out.println("----- xtmpStr "+yymm+" size = "+xtmpStr.recordSize());
				
				for (boolean x=xtmpStr.first(); x; x=xtmpStr.next()){
		    		// The month table is read with its own YYMM record layout, so these byte
		    		// arrays differ in type from those of the current-table branch.
		    		rdStr = xtmpStr.getRecord(DmtsrstructYYMMRecord.getRecord(DmtsrstructYYMMBean.newInstance()));
					vfile.add(rdStr.copy().getBytes());				
				}
			}			
		}

		// Type 4 finds a single name bean by agent code. When it is null nothing is appended and
		// the reply is empty. Otherwise the same thirteen-entry layout as type 1 is produced once,
		// with every sub-lookup keyed by the bean's idNo. The status filter of type 1 is not
		// applied.
		if (type.equals("4")){
						
			SalesStructureData ssData = new SalesStructureData();
	    	CunderwriteCenter cuCenter = new CunderwriteCenter();
	    	
	    	SelectDmtsraddressCunderwrite selAdr = new SelectDmtsraddressCunderwrite();
	    	SelectDmsalesemailCunderwrite selMal = new SelectDmsalesemailCunderwrite();
	    	SelectDmtsrphoneCunderwrite selPhn = new SelectDmtsrphoneCunderwrite();
	    	SelectDmtsremergencyCunderwrite selEmr = new SelectDmtsremergencyCunderwrite();
	    	SelectDmtsrhistoryworkCunderwrite selHsw = new SelectDmtsrhistoryworkCunderwrite();
	    	SelectDmsalesuspendedCunderwrite selSus = new SelectDmsalesuspendedCunderwrite();
	    	SelectDmtsrmovementCunderwrite selMvm = new SelectDmtsrmovementCunderwrite();
	    	SelectDmtsrhistorystructCunderwrite selHst = new SelectDmtsrhistorystructCunderwrite();
	    	
			//Sales Name by agent
	    	DmsalenameBean snBean = cuCenter.getDmsalenameByagent(user,agent); 
	    	System.out.println("----- equal DmsalenameBean null : "+(snBean == null));
	    	if (snBean != null){
	    		Record rdSale = DmsalenameRecord.getRecord(snBean);
				vfile.add(rdSale.copy().getBytes());
				
				System.out.println("--- idNo --- : "+snBean.getIdNo());
				//addressListForm
				Vector vAdd = new Vector();
				
				XTempList xtmpAdr = selAdr.selectByIdNo(snBean.getIdNo());
				System.out.println("----- xtmpAdr size = "+xtmpAdr.recordSize());
				
				for (boolean z=xtmpAdr.first(); z; z=xtmpAdr.next()){	
					System.out.println("--- loop add ---");
		    		Record rdAdr = xtmpAdr.getRecord(DmtsraddressRecord.getRecord(DmtsraddressBean.newInstance()));
					vAdd.add(rdAdr.copy().getBytes());
				}						
				vfile.add(vAdd);
				
				//EmailListForm
				Vector vemail = new Vector();
				XTempList xtmpMail = selMal.selectByIdNo(snBean.getIdNo());
					
				System.out.println("----- xtmpMail size = "+xtmpMail.recordSize());
				
				for (boolean z=xtmpMail.first(); z; z=xtmpMail.next()){		
					System.out.println("--- loop email ---");
		    		Record rdMain = xtmpMail.getRecord(DmsalesemailRecord.getRecord(DmsalesemailBean.newInstance()));
					vemail.add(rdMain.copy().getBytes());
				}					
				vfile.add(vemail);
				
				//PhoneListForm
				Vector vphone = new Vector();
				XTempList xtmpPhone = selPhn.selectByIdNo(snBean.getIdNo());
				System.out.println("----- xtmpPhone size = "+xtmpPhone.recordSize());
				
				for (boolean z=xtmpPhone.first(); z; z=xtmpPhone.next()){	
					System.out.println("--- loop phone ---");
		    		Record rdPhone = xtmpPhone.getRecord(DmtsrphoneRecord.getRecord(DmtsrphoneBean.newInstance()));
					vphone.add(rdPhone.copy().getBytes());
				}					
				vfile.add(vphone);
				
				//EmergencyForm 
				Vector vemer = new Vector();
				XTempList xtmpEmer = selEmr.selectByIdNo(snBean.getIdNo());
				System.out.println("----- xtmpEmer size = "+xtmpEmer.recordSize());
				
				if (xtmpEmer.first()){
		    		Record rdEmer = xtmpEmer.getRecord(DmtsremergencyRecord.getRecord(DmtsremergencyBean.newInstance()));
					vemer.add(rdEmer.copy().getBytes());
				}					
				vfile.add(vemer);
				
				//WorkHistoryForm
				Vector vwork = new Vector();
				XTempList xtmpWork = selHsw.selectByIdNo(snBean.getIdNo());
				System.out.println("----- xtmpWork size = "+xtmpWork.recordSize());
				
				if (xtmpWork.first()){
		    		Record rdWork = xtmpWork.getRecord(DmtsrhistoryworkRecord.getRecord(DmtsrhistoryworkBean.newInstance()));
					vwork.add(rdWork.copy().getBytes());
				}					
				vfile.add(vwork);	
				
				
				// get data DmtsrstructBean
				String today = DateInfo.sysDate().substring(2,6);	
				Vector vStruct = new Vector();
				// Any yymm different from today, an empty one included, reads the month table
				// through getDmtsrstructYYMMByAgentCode with that yymm. Only an exact match with
				// today uses the current table. Either branch appends vStruct, empty when no bean
				// is returned.
				if (!yymm.equals(today)){
					DmtsrstructYYMMBean strBean =  cuCenter.getDmtsrstructYYMMByAgentCode(user,yymm,snBean.getAgent());
					System.out.println("----- equal DmtsrstructYYMMBean null : "+(strBean == null));
					if (strBean != null){
						Record rdStruct = DmtsrstructYYMMRecord.getRecord(strBean);
						vStruct.add(rdStruct.copy().getBytes());				
					}
				}else{
					DmtsrstructBean strBean =  cuCenter.getDmtsrstructByAgentCode(user,snBean.getAgent());
					System.out.println("----- equal DmtsrstructBean null : "+(strBean == null));
					if (strBean != null){
						Record rdStruct = DmtsrstructRecord.getRecord(strBean);
						vStruct.add(rdStruct.copy().getBytes());				
					}
				}
				vfile.add(vStruct);	
				
				// get data LicenseBean
				Vector vlic = new Vector();
				Vector vhis = new Vector();
				// As in type 1, the license and its history fill two sections that are appended
				// even when no license exists.
				LicenseBean lcBean = ssData.getLicenseByCitizenID(user, snBean.getIdNo()); 
				System.out.println("----- equal LicenseBean null : "+(lcBean == null));
				if (lcBean != null){
					Record rdLc = LicenseRecord.getRecord(lcBean);
					vlic.add(rdLc.copy().getBytes());				
					// get history By LinkNo
					XTempList xtmpHis = ssData.selectHistoryByLinkNo(lcBean.getLinkNo());
					System.out.println("----- xtmpHis size = "+xtmpHis.recordSize());
					for (boolean z=xtmpHis.first(); z; z = xtmpHis.next()){
						Record rdHis = xtmpHis.getRecord(HistoryRecord.getRecord(HistoryBean.newInstance()));
						vhis.add(rdHis.copy().getBytes());	
					}
				}						
				vfile.add(vlic);	
				vfile.add(vhis);	
				
				// get history By TrainingByCitizenID
				Vector vtrain = new Vector();
				XTempList xtmpTrain = ssData.selectTrainByCitizenID(snBean.getIdNo());
				System.out.println("----- xtmpTrain size = "+xtmpTrain.recordSize());
	    		
				for (boolean z=xtmpTrain.first(); z; z = xtmpTrain.next()){
					Record rdTrain = xtmpTrain.getRecord(TrainRecord.getRecord(TrainBean.newInstance()));
					vtrain.add(rdTrain.copy().getBytes());	
				}					
				vfile.add(vtrain);
				
				// get SaleSuspended By IdNo
				Vector vSus = new Vector();
				XTempList xtmpSus = selSus.selectByIdNo(snBean.getIdNo());
				System.out.println("----- xtmpSus size = "+xtmpSus.recordSize());
				
				for (boolean z=xtmpSus.first(); z; z = xtmpSus.next()){
					Record rdSus = xtmpSus.getRecord(DmsalesuspendedRecord.getRecord(DmsalesuspendedBean.newInstance()));
					vSus.add(rdSus.copy().getBytes());	
				}					
				vfile.add(vSus);	
				
				// get Movement By IdNo
				Vector vMove = new Vector();
				XTempList xtmpMove = selMvm.selectByIdNo(snBean.getIdNo());
				System.out.println("----- xtmpMove size = "+xtmpMove.recordSize());
				
				for (boolean z=xtmpMove.first(); z; z = xtmpMove.next()){
					Record rdMove = xtmpMove.getRecord(DmtsrmovementRecord.getRecord(DmtsrmovementBean.newInstance()));
					vMove.add(rdMove.copy().getBytes());	
				}					
				vfile.add(vMove);						
							
				// get Hisstructure By IdNo
				Vector vHisStruct = new Vector();
				XTempList xtmpHisStr = selHst.selectByIdNo(snBean.getIdNo());
				System.out.println("----- xtmpHisStr size = "+xtmpHisStr.recordSize());
				
				for (boolean z=xtmpHisStr.first(); z; z = xtmpHisStr.next()){
					Record rdHisStr = xtmpHisStr.getRecord(DmtsrhistorystructRecord.getRecord(DmtsrhistorystructBean.newInstance()));
					vHisStruct.add(rdHisStr.copy().getBytes());	
				}					
				vfile.add(vHisStruct);	
			}
		}
		
		// Type 5 narrows the type 3 search by position code. The same rule chooses between the
		// current table and the month table: empty or current yymm goes to the current table. The
		// result is a flat list of structure-record bytes.
		if (type.equals("5")){
			
			System.out.println("--------- type 5 ----------");
			System.out.println("PositionCode : "+position);
			
			String today = DateInfo.sysDate().substring(2,6);
			XTempList xtmpStr = null;
			Record rdStr = null;
			
			if (yymm.equals("") || (yymm.equals(today))){
				
				SelectDmtsrstructCunderwrite selStr = new SelectDmtsrstructCunderwrite();
				//ChannelCode and OpCode and position
				xtmpStr = selStr.selectByPositionCode(channelCode, opCode,position);
				System.out.println("----- xtmpStr size = "+xtmpStr.recordSize());
				
				for (boolean x=xtmpStr.first(); x;x=xtmpStr.next()){
		    		rdStr = xtmpStr.getRecord(DmtsrstructRecord.getRecord(DmtsrstructBean.newInstance()));
						vfile.add(rdStr.copy().getBytes());					
				}
			}else{
				SelectDmtsrstructYYMMCunderwrite selStr = new SelectDmtsrstructYYMMCunderwrite();
				//ChannelCode and OpCode old and position
				xtmpStr = selStr.selectByPositionCode(yymm,channelCode, opCode,position);
				System.out.println("----- xtmpStr "+yymm+" size = "+xtmpStr.recordSize());
				
				for (boolean x=xtmpStr.first(); x; x=xtmpStr.next()){
		    		rdStr = xtmpStr.getRecord(DmtsrstructYYMMRecord.getRecord(DmtsrstructYYMMBean.newInstance()));
						vfile.add(rdStr.copy().getBytes());
					
				}	
			}
		}
		
		// Type 6 lists structure rows whose parent agent code equals the requested agent, from the
		// current table or the yymm month table. The choice follows the same empty-or-today rule
		// as types 3 and 5.
		if (type.equals("6")){
			
			System.out.println("--------- type 6 ----------");			
			
			String today = DateInfo.sysDate().substring(2,6);
			XTempList xtmpStr = null;
			Record rdStr = null;
			
			if (yymm.equals("") || (yymm.equals(today))){				
				SelectDmtsrstructCunderwrite selStr = new SelectDmtsrstructCunderwrite();
				//parent agent code
				xtmpStr = selStr.selectByParentAgentCode(agent);
				
				System.out.println("----- xtmpStr size = "+xtmpStr.recordSize());
				
				for (boolean x=xtmpStr.first(); x;x=xtmpStr.next()){
		    		rdStr = xtmpStr.getRecord(DmtsrstructRecord.getRecord(DmtsrstructBean.newInstance()));
						vfile.add(rdStr.copy().getBytes());					
				}
			}else{
				SelectDmtsrstructYYMMCunderwrite selStr = new SelectDmtsrstructYYMMCunderwrite();
				//parent agent code old
				xtmpStr = selStr.selectByParentAgentCode(yymm,agent);
				System.out.println("----- xtmpStr "+yymm+" size = "+xtmpStr.recordSize());
				
				for (boolean x=xtmpStr.first(); x; x=xtmpStr.next()){
		    		rdStr = xtmpStr.getRecord(DmtsrstructYYMMRecord.getRecord(DmtsrstructYYMMBean.newInstance()));
						vfile.add(rdStr.copy().getBytes());					
				}	
			}			
		}
		
		if (type.equals("7")){
			
			System.out.println("--------- type 7 ----------");
			System.out.println("--- licenseNo --- : "+licenseNo);
		}
		
		else if (type.equals("8")){
			
			System.out.println("--------- type 8 ----------");
			System.out.println("--------- channelCode = "+channelCode);
			//select by channel code
			SelectDmsalenameCunderwrite selSnm = new SelectDmsalenameCunderwrite();
			
			// Every name row for the channel code is read and then filtered in memory.
			XTempList xtmpSale = selSnm.selectByChannelCode(channelCode);
			System.out.println("----- xtmpSale size = "+xtmpSale.recordSize());
			
	    	for(boolean x=xtmpSale.first();x;x=xtmpSale.next()){
	    		// Same exclusions as type 2 (status starting with 'U', blank idNo, or idNo for
	    		// which M.itis is true) but with no name match. An empty status string makes
	    		// charAt(0) throw, and blank idNo rows are rejected before M.itis is called.
	    		if (!(xtmpSale.get("status").charAt(0) == 'U') && !(xtmpSale.get("idNo").trim().length()==0) && !M.itis(xtmpSale.get("idNo"),'0')){   			  		
	    			Record rdSale = xtmpSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));	
					vfile.add(rdSale.copy().getBytes());
	    		}	    		
	    	}    	
		}
		
		
		// The reply is empty when no block matched or no rows passed the filters. For types 1 and
		// 4 its length is a multiple of thirteen.
		return vfile;	
		
	
}
}
